/*
 * Offers two upload paths through one CommonModel-backed presenter. A flat list of file paths is
 * answered through showUploadSuccess with a list of strings. A map from string keys to path lists
 * is answered through showMultiTypeUploadSuccess with a map of the same shape.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface OssUploadContract {

    interface View : BaseView {
        fun showUploadSuccess(list: List<String>)
        fun showMultiTypeUploadSuccess(resultMap: HashMap<String, MutableList<String>>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun uploadFiles(filePaths: List<String>)

        abstract fun uploadMultiTypeFiles(fileHashMap: HashMap<String, MutableList<String>>)
    }

}
