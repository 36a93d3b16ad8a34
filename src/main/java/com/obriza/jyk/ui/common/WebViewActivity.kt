/*
 * Hosts one web page with an optional title bar and a progress bar. startActivity puts title, url
 * and showTitle into the Intent extras, which the activity reads back later. onCreate only
 * inflates the layout and assigns binding. The BaseActivity hooks initUI and initData then set up
 * the views and load the page, and both depend on binding being assigned.
 */
package com.obriza.jyk.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsazo.commonlib.base.BaseActivity
import com.obriza.jyk.databinding.ActivityWebViewBinding
import com.obriza.jyk.utils.bind

/**
 * H5 页面：标题栏 + 进度条 + WebView。返回键先回退网页历史
 */
class WebViewActivity : BaseActivity() {

    companion object {
        /** showTitle 为 false 时隐藏标题栏 */
        @JvmStatic
        fun startActivity(context: Context, title: String, url: String, showTitle: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("showTitle", showTitle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.title.bind(intent.getStringExtra("title") ?: "", backBlock = { finish() })
        // A missing showTitle extra defaults to true, so the title bar is shown.
        binding.title.root.visibility =
            if (intent.getBooleanExtra("showTitle", true)) View.VISIBLE else View.GONE
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // passing them to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // lower progress.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initData() {
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Each back press steps back one page of web history; only with no history left does the
     * activity close.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
