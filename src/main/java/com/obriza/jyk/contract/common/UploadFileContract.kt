/*
 * Uploads a list of file paths tagged with an Int type through a CommonModel-backed presenter. The
 * view receives the resulting strings, one list per call, through showUploadSuccess.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface UploadFileContract {

    interface View : BaseView {
        fun showUploadSuccess(list: List<String>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun uploadFiles(type: Int, filePaths: List<String>)
        
    }

}
