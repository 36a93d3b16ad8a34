/*
 * Base activity that registers itself with AppManager when created and removes itself when
 * destroyed. It passes the create, resume, pause, stop and destroy callbacks to every presenter
 * added through addPresenter. Both setContentView overloads set a white status bar and then run
 * initUI followed by initData. It implements BaseView with a loading dialog and toasts, and keeps
 * text at the default font scale by overriding getResources.
 */
package com.ixsazo.commonlib.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.ixsazo.commonlib.R
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.mvp.IModel
import com.ixsazo.commonlib.utils.AppManager
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.commonlib.view.MLoadingDialog

/**
 * Activity基类
 * @className: com.ixsazo.commonlib.base.BaseActivity
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {
    /**
     * Presenters are called in the order they were added, and the list is cleared on destroy.
     */
    private val presenterList: ArrayList<BasePresenter<*, *>> = ArrayList<BasePresenter<*, *>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)

        // Only presenters added before this loop runs get onCreate; a presenter added later in
        // initUI or initData misses it.
        if (presenterList.isNotEmpty()) {
            presenterList.forEach { it.onCreate() }
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // This white colour overrides the mainColor default. initUI runs before initData, so data
        // loading can rely on the views already existing.
        setStatusBarColor(Color.WHITE)
        initUI()
        initData()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setStatusBarColor(Color.WHITE)
        initUI()
        initData()
    }

    /**
     * Called without an argument, this uses the library's mainColor resource.
     */
    protected fun setStatusBarColor(color: Int = ContextCompat.getColor(this, R.color.mainColor)) {
        StatusBarUtil.setColor(this, color)
    }

    override fun onResume() {
        super.onResume()
        if (presenterList.isNotEmpty()) {
            presenterList.forEach {
                it.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (presenterList.isNotEmpty()) {
            presenterList.forEach {
                it.pause()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (presenterList.isNotEmpty()) {
            presenterList.forEach {
                it.stop()
            }
        }
    }

    /**
     * The dialog is dismissed before super.onDestroy. Presenters are then destroyed and released
     * before the activity leaves AppManager.
     */
    override fun onDestroy() {
        //隐藏进度框
        hideProgress()
        super.onDestroy()
        if (presenterList.isNotEmpty()) {
            presenterList.forEach {
                it.destroy()
            }
            presenterList.clear()
        }
        AppManager.getAppManager().destroyActivity(this)
    }

    abstract fun initUI()

    abstract fun initData()

    override fun showProgress(message: String) {
        MLoadingDialog.show(this, message)
    }

    override fun hideProgress() {
        // Any exception from dismiss is swallowed, so calling this when no dialog is showing
        // cannot break onDestroy.
        try {
            MLoadingDialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message?.let {
            ToastUtils.showShort(it)
        }
    }

    protected fun addPresenter(presenter: BasePresenter<*, *>) {
        presenterList.add(presenter)
    }

    protected fun removePresenter(presenter: BasePresenter<BaseView, IModel>) {
        presenterList.remove(presenter)
    }

    private var mLastClickTime: Long = 0
    open fun isFastDoubleClick(): Boolean {
        var flag = false
        val current = System.currentTimeMillis()
        val timeD = current - mLastClickTime
        // If the clock has moved backwards, the stored time is reset and the call counts as a
        // normal click. A fast click leaves mLastClickTime unchanged: with last=1000, a click at
        // 1300 returns true, and a click at 1600 returns false because 600 ≥ 500.
        if (mLastClickTime > current) {
            mLastClickTime = current
        } else if (timeD < 500) {
            flag = true
        } else {
            mLastClickTime = current
        }
        return flag
    }

    fun isDarkTheme(context: Context): Boolean {
        // Masking keeps only the night bits, so NIGHT_UNDEFINED counts as light.
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return uiMode == Configuration.UI_MODE_NIGHT_YES
    }

    /** 复制到粘贴板  */
    fun doCopy(content: String) {
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.primaryClip = ClipData.newPlainText("冂一口", content)
        // The toast shows after the clip is set, whatever the content.
        ToastUtils.showShort("复制成功")
    }

    /** 显示全局灰色  */
    private fun setGlobalGreyUI() {
        val paint = Paint()
        val cm = ColorMatrix()
        // Zero saturation turns every colour grey. The hardware layer paint applies this to the
        // whole decor view.
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1f) {//非默认值
            // Reading resources goes through the override below, which resets the scale.
            resources
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Any font scale other than 1 resets the whole configuration to defaults, not only
        // fontScale. For example, a scale of 1.3 makes text draw at 1.0.
        if (res.configuration.fontScale != 1f) {//非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults()//设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

}
