// Stands in for the SmartRefreshLayout library's OnRefreshListener (obfuscated names).
package com.scwang.smartrefresh.layout.OooO0o0;

import com.scwang.smartrefresh.layout.OooO0OO.OooOOOO;

public interface OooO0o_2 {
    /** onRefresh */
    void OooO0O0(OooOOOO refreshLayout);
}
