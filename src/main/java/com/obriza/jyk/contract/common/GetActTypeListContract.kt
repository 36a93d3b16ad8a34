/*
 * Lets a presenter built on CommonModel fetch every ActTypeInfo entry with no filter. The view
 * receives the whole list at once through showTypeList.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.ActTypeInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetActTypeListContract {

    interface View : BaseView {
        fun showTypeList(list: List<ActTypeInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun getActTypeList()
    }

}
