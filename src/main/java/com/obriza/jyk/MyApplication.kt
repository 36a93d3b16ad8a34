/*
 * Sets up app-wide state and third-party libraries when the process starts. The companion's static
 * block installs a Material-style default refresh header for every SmartRefreshLayout. onCreate
 * then publishes the application instance and a main-thread Handler through the companion, and
 * registers one shared activity lifecycle callback object. It then initializes push, crash
 * display, HTTP, IM, Umeng analytics with WeChat sharing config, and the LitePal database, in that
 * order. getLifecycleCallbacks hands out the same callback object that was registered, so callers
 * see whatever activity state it has recorded.
 */
package com.obriza.jyk

import android.os.Handler

import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.JPushManager
import com.obriza.jyk.utils.HttpHelper
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.UserActivityLifecycleCallbacks
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.simple.spiderman.SpiderMan
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import org.litepal.LitePal

/**
 * @desc App
 */
class MyApplication : BaseApplication() {

    companion object {

        //类似Android.jar 对外提供的上下文
        lateinit var instance: MyApplication

        /**
         * Set only in onCreate; reading it before then throws
         * UninitializedPropertyAccessException, as does reading instance.
         */
        @JvmStatic
        lateinit var mainHandler: Handler

        /**
         * Runs once when the class is loaded, which is before onCreate, so every refresh layout
         * created later picks up this header.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context, layout ->
                //创建 Material风格 的顶部 刷新Header
                MaterialHeader(context).setColorSchemeResources(R.color.mainColor)
            })
        }
    }

    private val mLifecycleCallbacks = UserActivityLifecycleCallbacks()

    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(mLifecycleCallbacks)
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        PopupHelper.setPopupPrimaryColor(resources.getColor(R.color.mainColor))
        registerActivityLifecycleCallbacks()

        JPushManager.initPush(this)

        SpiderMan.init(this)

        // A no-argument Handler binds to the calling thread's Looper; onCreate runs on the main
        // thread, so posts run there.
        mainHandler = Handler()

        HttpHelper.initHttp()

        IMManager.initSdk(applicationContext)

        initUmeng()

        //初始化 LitePal 数据库管理器
        LitePal.initialize(this)
    }

    /**
     * 初始化友盟
     */
    private fun initUmeng() {
        // preInit is called before init, with the same key and channel.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "oppo")
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            "oppo",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.obriza.jyk.android7.fileprovider")
    }

    fun getLifecycleCallbacks(): UserActivityLifecycleCallbacks {
        return mLifecycleCallbacks
    }
}
