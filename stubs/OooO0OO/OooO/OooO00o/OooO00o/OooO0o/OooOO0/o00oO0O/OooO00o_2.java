// Stand-in for DBFlow's IProperty: a column that renders as its quoted name (toString).
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O;

public interface OooO00o_2 {
}
