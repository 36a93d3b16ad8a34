/*
 * A class with no members of its own that groups a no-argument View callback with an abstract
 * HomeModel-based Presenter taking one dynamic activity id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class DeleteMyDynamicContract {


    interface View:BaseView{
        fun showDeleteMyDynamic()
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun deleteMyDynamic(dynamicActivityId:String)
    }
}
