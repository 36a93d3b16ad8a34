/*
 * Lets the user change their password. The title bar's second action runs checkData and, only when
 * it passes, submit, which sends the trimmed old and new passwords to ModifyPwdPresenter. The
 * presenter reports success through showModifyPwdSuccess, which shows a toast and closes the
 * screen. modifyPwdPresenter is lateinit and assigned only in initData, so a submit before
 * initData has run would throw.
 */
package com.obriza.jyk.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.common.ModifyPwdContract
import com.obriza.jyk.databinding.ActivityModifyPwdBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.common.ModifyPwdPresenter
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils

class ModifyPwdActivity : BaseActivity(),ModifyPwdContract.View {

    private lateinit var binding:ActivityModifyPwdBinding

    private lateinit var modifyPwdPresenter: ModifyPwdPresenter

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context, ModifyPwdActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // The first lambda just finishes the screen; the second submits only when every field
        // check passes.
        binding.titleLayout.bind("修改密码","确定",{finish()},{
            if(checkData()) submit()
        })
    }

    override fun initData() {
        modifyPwdPresenter = ModifyPwdPresenter(this,MineModel)
        addPresenter(modifyPwdPresenter)
    }

    /**
     * Checks stop at the first failure and show one error, so an empty old password is reported
     * even if the new passwords also differ. Trimming means a whitespace-only entry counts as
     * empty.
     */
    private fun checkData():Boolean{
        val oldPwd = binding.oldPwdEdit.text.toString().trim()
        val newPwd = binding.newPwdEdit.text.toString().trim()
        val newPwdAgain = binding.newPwdAgainEdit.text.toString().trim()
        if(oldPwd.isEmpty()){
            showError("请输入原密码")
            return false
        }
        // Only newPwd goes through RegexUtil.isRightPwd; newPwdAgain is checked for emptiness and
        // equality, which makes it meet the same rule.
        if(!RegexUtil.isRightPwd(newPwd)){
            showError("新密码需为6-20位字母数字组合")
            return false
        }
        if(newPwdAgain.isEmpty()){
            showError("请再次输入新密码")
            return false
        }
        if (newPwd != newPwdAgain){
            showError("两次输入的密码不一样")
            return false
        }
        return true;
    }

    private fun submit(){
        // The fields are read and trimmed exactly as in checkData, so the values sent are the ones
        // just validated.
        val oldPwd = binding.oldPwdEdit.text.toString().trim()
        val newPwd = binding.newPwdEdit.text.toString().trim()
        modifyPwdPresenter.modifyPwd(oldPwd,newPwd)
    }

    override fun showModifyPwdSuccess() {
        ToastUtils.showShort("密码修改成功")
        finish()
    }
}
