/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * the layout as the listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
