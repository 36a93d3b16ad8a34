package com.obriza.jyk.data.event

/**
 * @Description: 首页切换到第 index 页
 */
data class HomeFragmentIndexEvent(var index: Int)
