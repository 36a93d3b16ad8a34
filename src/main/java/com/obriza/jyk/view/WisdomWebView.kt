/*
 * A WebView that enables JavaScript and DOM storage, fits pages to its width, and keeps link
 * navigation inside itself.
 */
package com.obriza.jyk.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 加载 H5 页面的 WebView：开启 JS 与 DOM 存储，链接在本 WebView 内打开
 */
@SuppressLint("SetJavaScriptEnabled")
class WisdomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together with loadWithOverviewMode, a page wider than the view is zoomed out to fit its
        // width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // With a plain client set, links load in this view rather than being handed to another
        // app.
        webViewClient = WebViewClient()
    }
}
