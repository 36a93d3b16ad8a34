/*
 * Looks up schools by a keywords string through a CommonModel-backed presenter. The matching
 * SchoolInfo items are handed to the view through showSchoolList.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.SchoolInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetSchoolListContract {

    interface View : BaseView {
        fun showSchoolList(list: List<SchoolInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun getSchoolList(keywords: String)
    }

}
