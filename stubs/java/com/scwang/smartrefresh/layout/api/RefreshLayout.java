// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh (or load more); success picks the "完成"/"失败" text shown while the content returns. */
    RefreshLayout finishRefresh(boolean success);
}
