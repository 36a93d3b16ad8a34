package com.obriza.jyk.view

/**
 * 页面内的 Fragment 处理返回键：返回 true 表示已处理
 */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
