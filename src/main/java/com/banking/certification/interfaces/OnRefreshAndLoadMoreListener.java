/*
 * Callbacks for pull-to-refresh and load-more, each given the firing RefreshLayout.
 */
package com.banking.certification.interfaces;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshAndLoadMoreListener {
    void OnRefresh(RefreshLayout refreshLayout);

    void LoadMore(RefreshLayout refreshLayout);
}
