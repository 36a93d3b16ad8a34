/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * refresh, load-more and header-movement callbacks, each empty until overridden. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshListener, OnLoadMoreListener {
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                               int maxDragHeight) {
    }
}
