/*
 * Keeps the running Application in a static field so code without a Context, such as ToastUtils,
 * can reach it.
 */
package com.ixsazo.commonlib.base

import android.app.Application

/**
 * Application基类，提供全局的 application
 * @className: com.ixsazo.commonlib.base.BaseApplication
 */
open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
