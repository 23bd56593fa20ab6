// Stand-in for DBFlow's TypeConverter: a model value to its database value.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0OO;

public abstract class OooOOO0<DB, M> {
    /** getDBValue */
    public abstract DB OooO00o(M model);
}
