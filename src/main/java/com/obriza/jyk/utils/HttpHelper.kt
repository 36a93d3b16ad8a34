/*
 * Sets up RxHttp's global client once, using an OkHttp client with 60-second connect, read and
 * write timeouts. The assembly callback adds fixed and per-user headers to each request as RxHttp
 * builds it. Because the callback reads UserManager when it runs, later changes to location, user
 * id or token reach later requests without calling initHttp again.
 */
package com.obriza.jyk.utils

import com.obriza.jyk.manager.UserManager
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

object HttpHelper {
    fun initHttp() {
        RxHttpPlugins.init(getDefaultOkHttpClient())
            .setDebug(false)
            .setOnParamAssembly { p ->
                p.addHeader("deviceType", "android")
                p.addHeader("versionCode", "2")
                // With no known location, latitude and longitude are sent as empty strings instead
                // of being left out.
                p.addHeader("latitude", UserManager.userLocation?.latitude?.toString()?:"")
                p.addHeader("longitude", UserManager.userLocation?.longitude?.toString()?:"")
                // The city and province names are URL-encoded so that non-ASCII names travel as
                // ASCII percent escapes, because OkHttp rejects non-ASCII header values. An empty
                // name encodes to an empty string.
                p.addHeader("city", URLEncoder.encode(UserManager.userLocation?.city?:""))
                p.addHeader("channel", "oppo")
                p.addHeader("province", URLEncoder.encode(UserManager.userLocation?.province?:""))
                p.addHeader("userId", UserManager.userId)
                p.addHeader("token", UserManager.getToken())
            }
    }

    /**
     * Builds the client without extra interceptors or certificate settings.
     */
    private fun getDefaultOkHttpClient(): OkHttpClient {
        // 使用系统默认的证书与主机名校验
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }
}
