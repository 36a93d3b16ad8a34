/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * a refresh header; implementations are Views. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
