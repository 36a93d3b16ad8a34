/*
 * Response envelope whose success is judged by code alone.
 */
package com.ixsazo.commonlib.network

/**
 * 接口返回的外层数据：{code, msg, data}
 * @className: com.ixsazo.commonlib.network.ResponseData
 */
class ResponseData<T>(
    val code: String?,
    val msg: String?,
    val data: T,
) {
    /**
     * Compared as a string, so a null code or anything other than exactly "200" counts as failure.
     */
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = "200"
    }
}
