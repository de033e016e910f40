// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): the multi-purpose listener, reduced to refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
