/*
 * Declared as a class rather than an interface, it only namespaces its nested View and Presenter.
 * Majors are requested per school id and delivered as SchoolMajorInfo items.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.SchoolMajorInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class GetMajorListContract {
    interface View : BaseView {
        fun showMajorList(list: List<SchoolMajorInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun getMajorList(schoolId: String)
    }

}
