/*
 * Base fragment that runs initUI and then initData once its view exists, and forwards lifecycle
 * events to the presenters registered through addPresenter. Progress and errors from BaseView are
 * shown with the shared MLoadingDialog and a short toast. On destroy the dialog is closed first,
 * then each presenter is destroyed and the list is emptied.
 */
package com.ixsazo.commonlib.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.commonlib.view.MLoadingDialog

/**
 * Fragment基类：子类在 onCreateView 中创建布局，视图创建后依次调用 initUI、initData
 * @className: com.ixsazo.commonlib.base.BaseFragment
 */
abstract class BaseFragment : Fragment(), BaseView {
    /** Presenters added here get the lifecycle callbacks below, as in BaseActivity. */
    private val presenterList: ArrayList<BasePresenter<*, *>> = ArrayList<BasePresenter<*, *>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment onCreate runs before onViewCreated, so presenters added in initUI or initData
        // never receive this call.
        presenterList.forEach { it.onCreate() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI comes first so that initData can rely on views it has prepared.
        initUI()
        initData()
    }

    override fun onResume() {
        super.onResume()
        presenterList.forEach { it.resume() }
    }

    override fun onPause() {
        super.onPause()
        presenterList.forEach { it.pause() }
    }

    override fun onStop() {
        super.onStop()
        presenterList.forEach { it.stop() }
    }

    override fun onDestroy() {
        //隐藏进度框：直接关闭对话框，子类 hideProgress 里的视图操作此时可能已无视图可用
        dismissLoading()
        super.onDestroy()
        // Destroying a presenter cancels its job and drops its view; clearing the list then
        // releases the fragment's references to them.
        presenterList.forEach { it.destroy() }
        presenterList.clear()
    }

    abstract fun initUI()

    abstract fun initData()

    override fun showProgress(message: String) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        MLoadingDialog.show(requireContext(), message)
    }

    override fun hideProgress() {
        dismissLoading()
    }

    private fun dismissLoading() {
        // As in BaseActivity, hiding with no dialog shown must not break onDestroy.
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
}
