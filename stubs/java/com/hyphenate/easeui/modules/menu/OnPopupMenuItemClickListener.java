/* Stand-in for EaseIMKit's popup menu listener (com.hyphenate.easeui.modules.menu.OnPopupMenuItemClickListener). */
package com.hyphenate.easeui.modules.menu;

import android.view.MenuItem;

public interface OnPopupMenuItemClickListener {
    boolean onMenuItemClick(MenuItem item, int position);
}
