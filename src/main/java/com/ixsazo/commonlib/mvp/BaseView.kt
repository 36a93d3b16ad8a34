/*
 * Progress and error callbacks that a presenter's view implements, as BaseFragment does.
 */
package com.ixsazo.commonlib.mvp

/**
 * View基类：进度框与错误提示
 * @className: com.ixsazo.commonlib.mvp.BaseView
 */
interface BaseView {
    fun showProgress(message: String)

    fun hideProgress()

    fun showError(message: String?)
}
