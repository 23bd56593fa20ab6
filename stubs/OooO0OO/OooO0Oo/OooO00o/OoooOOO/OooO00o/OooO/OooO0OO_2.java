// Stands in for the list adapter library's multi-item entity: the item's view type.
package OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO;

public interface OooO0OO_2 {
    int getItemType();
}
