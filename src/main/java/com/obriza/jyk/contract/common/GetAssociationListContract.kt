/*
 * Fetches the association list through a CommonModel-backed presenter without parameters. The
 * result reaches the view as a List of AssociationInfo via showAssociationList.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.mine.AssociationInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetAssociationListContract {

    interface View : BaseView {
        fun showAssociationList(list: List<AssociationInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {
        abstract fun getAssociationList()
    }

}
