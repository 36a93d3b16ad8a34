/*
 * A no-argument function object that, when invoked, starts the real-name authentication screen
 * from the stored context.
 */
package com.obriza.jyk.ui.home

import android.content.Context
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity

// 开始实名认证的具体方法
internal class StartRealNameAuthAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        RealNameAuthenticationActivity.startActivity(context)
    }
}
