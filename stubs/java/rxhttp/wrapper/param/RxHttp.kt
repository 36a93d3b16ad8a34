/*
 * Stand-in for RxHttp 2.x's generated rxhttp.wrapper.param.RxHttp, RxHttpJsonParam and
 * RxHttpFormParam: a POST with a JSON body or a multipart form, sent through OkHttp. Only the
 * members the app calls.
 */
package rxhttp.wrapper.param

import com.google.gson.Gson
import java.io.File
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory

abstract class RxHttp(private val url: String) : Param, CallFactory {
    private val headers = Headers.Builder()
    protected val params = LinkedHashMap<String, Any?>()

    override fun addHeader(key: String, value: String): Param {
        // Replaces any header already set under the same name, as RxHttp's setHeader does;
        // RxHttp's addHeader instead appends another value and keeps the earlier ones.
        headers.set(key, value)
        return this
    }

    protected abstract fun body(): RequestBody

    override fun newCall(): Call {
        RxHttpPlugins.paramAssembly?.apply(this)
        val request = Request.Builder().url(url).headers(headers.build()).post(body()).build()
        return RxHttpPlugins.okClient.newCall(request)
    }

    companion object {
        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(url)

        @JvmStatic
        fun postForm(url: String) = RxHttpFormParam(url)
    }
}

class RxHttpJsonParam(url: String) : RxHttp(url) {
    fun addAll(map: Map<String, Any?>): RxHttpJsonParam {
        params.putAll(map)
        return this
    }

    override fun body(): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}

class RxHttpFormParam(url: String) : RxHttp(url) {
    private val files = LinkedHashMap<String, File>()

    fun addAll(map: Map<String, Any?>): RxHttpFormParam {
        params.putAll(map)
        return this
    }

    fun addFile(key: String, file: File): RxHttpFormParam {
        files[key] = file
        return this
    }

    override fun body(): RequestBody {
        // Always a multipart form, even when no file was added, whereas RxHttp sends a URL-encoded
        // form body unless a file is added or a multipart form is asked for.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (key, value) -> builder.addFormDataPart(key, value?.toString() ?: "") }
        files.forEach { (key, file) ->
            builder.addFormDataPart(key, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
        }
        return builder.build()
    }
}
