/*
 * Turns a response into ResponsePageData of the parser's types and returns its page. A failed
 * response, or a missing page, throws ParseException with errCode and errMsg. The protected
 * constructor lets anonymous subclasses supply the type argument.
 */
package com.ixsazo.commonlib.network

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class PageParse<T> : TypeParser<T> {
    protected constructor():super()

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val data: ResponsePageData<T> = response.convertTo<ResponsePageData<T>>(ResponsePageData::class, *types)
        val page = data.page

        // A successful response whose page is null still throws.
        if (data.isSuccess && page != null) {
            page.let {
                return it
            }
        } else {
            throw ParseException(data.errCode.toString(), data.errMsg, response)
        }
    }

    constructor(type: Type) : super(type)
}
