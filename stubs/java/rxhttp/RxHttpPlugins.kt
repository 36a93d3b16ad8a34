/*
 * Stand-in for RxHttp 2.x (rxhttp.RxHttpPlugins), which no registry here serves: only the members
 * the app calls. Requests go through OkHttp; replies are parsed with Gson.
 */
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.Function
import rxhttp.wrapper.param.Param

class RxHttpPlugins private constructor() {

    fun setDebug(debug: Boolean): RxHttpPlugins {
        isDebug = debug
        return this
    }

    /** Called on every request's params just before it is sent, e.g. to add common headers. */
    fun setOnParamAssembly(onParamAssembly: Function<Param, Param>): RxHttpPlugins {
        paramAssembly = onParamAssembly
        return this
    }

    companion object {
        private val instance = RxHttpPlugins()
        internal var okClient: OkHttpClient = OkHttpClient()
        internal var isDebug = false
        internal var paramAssembly: Function<Param, Param>? = null

        @JvmStatic
        fun init(client: OkHttpClient): RxHttpPlugins {
            okClient = client
            return instance
        }
    }
}
