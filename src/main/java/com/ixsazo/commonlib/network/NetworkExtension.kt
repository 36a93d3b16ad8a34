/*
 * Turns request exceptions into user-facing messages and adds a parse call that reads responses
 * through ResponseParser.
 */
package com.ixsazo.commonlib.network

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rxhttp.toParser
import rxhttp.wrapper.await.Await
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp

/**
 * 异常对应的提示文字：服务端的错误信息，或网络错误的说明
 */
fun Throwable.getMsg(): String {
    // A ParseException shows its own message, or 请求失败 when it has none; any other type uses its
    // message or, failing that, toString.
    return when (this) {
        is ParseException -> message ?: "请求失败"
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is SocketTimeoutException -> "网络连接超时"
        is JsonParseException -> "数据解析失败"
        else -> message ?: toString()
    }
}

/**
 * 以 ResponseParser 解析返回的数据
 */
inline fun <reified T> RxHttp.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})
