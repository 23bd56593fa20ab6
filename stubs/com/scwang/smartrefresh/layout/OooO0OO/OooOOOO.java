// Stands in for the SmartRefreshLayout library's RefreshLayout interface (obfuscated names).
package com.scwang.smartrefresh.layout.OooO0OO;

public interface OooOOOO {
}
