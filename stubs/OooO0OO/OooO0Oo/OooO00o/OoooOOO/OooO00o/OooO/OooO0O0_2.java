// Stands in for the list adapter library's expandable item: a row whose sub-items expand below it.
package OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO;

import java.util.List;

public interface OooO0O0_2<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
