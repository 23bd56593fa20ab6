// Stand-in for DBFlow's AutoIncrementModelSaver: the ModelSaver's insert already leaves a 0 id to AUTOINCREMENT.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0;

public class OooO00o_2<T> extends OooO0OO_2<T> {
}
