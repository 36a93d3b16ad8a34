/*
 * Paged response envelope; success uses the same "200" code as ResponseData.
 */
package com.ixsazo.commonlib.network

/**
 * 分页接口返回的外层数据：{errCode, errMsg, page}
 * @className: com.ixsazo.commonlib.network.ResponsePageData
 */
class ResponsePageData<T>(
    val errCode: String?,
    val errMsg: String?,
    val page: T?,
) {
    /**
     * Success says nothing about page, which may still be null.
     */
    val isSuccess: Boolean
        get() = errCode == ResponseData.SUCCESS_CODE
}
