/*
 * Asks a CommonModel-backed presenter for every EducationTypeInfo through the parameterless
 * getEducationTypeList. The view is handed the full list via showEducationTypeList.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.EducationTypeInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetEducationTypeListContract {

    interface View : BaseView {
        fun showEducationTypeList(list: List<EducationTypeInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {
        abstract fun getEducationTypeList()
    }

}
