package com.obriza.jyk.data.mine

/**
 * @description: 我的收藏的动态
 */
data class MyCollectInfo(
    var id:String?
)
