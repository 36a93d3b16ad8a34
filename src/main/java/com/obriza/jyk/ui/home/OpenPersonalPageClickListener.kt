/*
 * Opens the personal page of the row's member. A missing userId is passed as an empty string
 * instead of skipping navigation.
 */
package com.obriza.jyk.ui.home

import android.view.View
import com.obriza.jyk.data.home.ActivityMemberInfo
import com.obriza.jyk.ui.mine.PersonalPageActivity

internal class OpenPersonalPageClickListener(
    private val adapter: ActDetailActivity.PersonAdapter,
    private val item: ActivityMemberInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        PersonalPageActivity.startActivity(adapter.activity, item.userId ?: "")
    }
}
