/*
 * Declares the view and presenter pair for sending a suggestion, made of a type, text and image
 * strings; success comes back through showSuggestSuccess.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface SuggestContract {

    interface View : BaseView {
        fun showSuggestSuccess()
    }

    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun suggest(suggestType: String, content: String, imageList: List<String>)
    }

}
