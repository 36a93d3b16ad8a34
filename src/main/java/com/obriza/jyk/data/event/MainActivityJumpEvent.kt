package com.obriza.jyk.data.event

/**
 *
 * 主页面跳转
 */
data class MainActivityJumpEvent(var jumpType:Int)
