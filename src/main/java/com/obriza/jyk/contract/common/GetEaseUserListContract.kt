/*
 * Loads the friend list through a presenter on CommonModel; the call takes no arguments. The
 * matching view receives FriendInfo entries through showFriendList.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.message.FriendInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetEaseUserListContract {

    interface View : BaseView {
        fun showFriendList(list: List<FriendInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun getFriendList()
    }

}
