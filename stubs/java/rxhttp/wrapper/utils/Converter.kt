/*
 * Stand-in for RxHttp 2.x (rxhttp.wrapper.utils.convertTo): reads a reply body with Gson as
 * rawType<types...>.
 */
package rxhttp.wrapper.utils

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response

fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    val type = object : ParameterizedType {
        override fun getRawType(): Type = rawType.java
        override fun getActualTypeArguments(): Array<Type> = arrayOf(*types)
        override fun getOwnerType(): Type? = null
    }
    val body = body?.string() ?: throw java.io.IOException("empty body")
    return Gson().fromJson(body, type)
}
