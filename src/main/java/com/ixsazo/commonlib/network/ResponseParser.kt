/*
 * Turns a response into ResponseData of the parser's types and returns its data field. A
 * PLEASE_LOGIN code posts a TokenInvalidEvent on the default EventBus. A failed response throws
 * ParseException with code and msg.
 */
package com.ixsazo.commonlib.network

import com.ixsazo.commonlib.data.TokenInvalidEvent

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * API解析类
 * @className: com.ixsazo.commonlib.network.ResponseParser
 */
open class ResponseParser<T>  : TypeParser<T> {

    protected constructor():super()

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val data: ResponseData<T> = response.convertTo<ResponseData<T>>(ResponseData::class, *types)
        val t = data.data

        // The event is posted before the success check, so it fires whether the response then
        // returns or throws.
        if (data.code == "PLEASE_LOGIN") {
            EventBus.getDefault().post(TokenInvalidEvent())
        }

        if (data.isSuccess) {
            // A successful response returns data as it is, with no null check.
            t.let {
                return it
            }
        } else {
            throw ParseException(data.code.toString(), data.msg, response)
        }
    }

    constructor(type: Type) : super(type)
}
