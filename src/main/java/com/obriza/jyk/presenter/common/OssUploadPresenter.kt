/*
 * Passes uploads through OssManager to the view, either as a flat list of paths or as path lists
 * grouped by string key. OssManager reports start, finish, success and error through callbacks, so
 * no coroutine job is stored. Every callback checks isAttach first, so an upload that reports
 * after the view has detached changes nothing on screen.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.OssUploadContract
import com.obriza.jyk.manager.OssManager
import com.obriza.jyk.model.CommonModel

class OssUploadPresenter(view: OssUploadContract.View, model: CommonModel) : OssUploadContract.Presenter(view, model) {
    override fun uploadFiles(filePaths: List<String>) {
        OssManager.uploadFiles(filePaths, object : OssManager.OssResultCallback {
            override fun onStart() {
                if (isAttach) view?.showProgress("上传文件中，请耐心等待上传成功...")
            }

            override fun onFinish() {
                if (isAttach) view?.hideProgress()
            }

            override fun onSuccess(urlList: MutableList<String>) {
                // The list of URL strings is passed unchanged to showUploadSuccess.
                if (isAttach) view?.showUploadSuccess(urlList)
            }

            override fun onError(msg: String) {
                if (isAttach) view?.showError(msg)
            }
        })
    }

    /**
     * Uses the same flow as uploadFiles, but calls OssManager's map overload with
     * OssResultCallback2. Its success result is a map of the same shape, which goes to
     * showMultiTypeUploadSuccess.
     */
    override fun uploadMultiTypeFiles(fileHashMap: HashMap<String, MutableList<String>>) {
        OssManager.uploadFiles(fileHashMap, object : OssManager.OssResultCallback2 {
            override fun onStart() {
                if (isAttach) view?.showProgress("上传文件中，请耐心等待上传成功...")
            }

            override fun onFinish() {
                if (isAttach) view?.hideProgress()
            }

            override fun onSuccess(resultMap: HashMap<String, MutableList<String>>) {
                if (isAttach) view?.showMultiTypeUploadSuccess(resultMap)
            }

            override fun onError(msg: String) {
                if (isAttach) view?.showError(msg)
            }
        })
    }
}
