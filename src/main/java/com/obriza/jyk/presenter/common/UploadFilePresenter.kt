package com.obriza.jyk.presenter.common

import android.util.Log
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope
import kotlinx.coroutines.async

class UploadFilePresenter(view: UploadFileContract.View, model: CommonModel) :
    UploadFileContract.Presenter(view, model) {
    override fun uploadFiles(type: Int, filePaths: List<String>) {
        job = RxLifeScope().launch(
            {
                val urlList = ArrayList<String>()
                // Files are uploaded one after another, each result awaited in order
                for (path in filePaths) {
                    val deferred = async {
                        CommonModel.uploadFile(type, path)
                    }
                    // Awaiting here keeps urlList in the same order as filePaths. A failed upload
                    // ends the loop, so the view gets an error instead of a partial list.
                    urlList.add(deferred.await())
                }
                // An empty filePaths still reports success, with an empty list.
                view?.showUploadSuccess(urlList)
                Log.e("lxx", "上传文件成功---->${urlList.toString()}")
            },
            {
                view?.showError(it.msg)
            },
            {
                view?.showProgress("上传文件中...")
            },
            {
                view?.hideProgress()
            })
    }
}
