// Stands in for the SmartRefreshLayout library's RefreshLayout interface (obfuscated names).
package com.scwang.smartrefresh.layout.OooO0OO;

public interface OooOOOO {
    /** finishRefresh after the given delay in ms */
    OooOOOO OooOOOO(int delayed);
}
