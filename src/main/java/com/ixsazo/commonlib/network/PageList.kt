package com.ixsazo.commonlib.network

/**
 * 分页列表
 * @className: com.ixsazo.commonlib.network.PageList
 */
class PageList<T>(
    val list: List<T>,
    val total: Int,
    val pageIndex: Int,
)
