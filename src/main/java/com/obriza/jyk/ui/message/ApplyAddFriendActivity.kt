/*
 * Lets the user send a friend request with a message and a remark. startActivity passes the target
 * id and the source as extras. initData reads them back, using empty strings when they are
 * missing, and then creates the presenter on MessageModel. The title bar's send button calls
 * submit, which passes the trimmed fields to the presenter. On success the presenter calls
 * showApplyAddSuccess, which shows a toast and closes the screen.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.message.ApplyAddFriendContract
import com.obriza.jyk.databinding.ActivityApplyAddFriendBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.ApplyAddFriendPresenter
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * @description  申请添加好友 （搜索打开）
 */
class ApplyAddFriendActivity : BaseActivity(),ApplyAddFriendContract.View {

    companion object{

        /**
         * @param userId 要申请的用户ID
         * @param source 来源 （方式）
         */
        fun startActivity(context: Context,userId:String,source:String){
            val intent = Intent(context,ApplyAddFriendActivity::class.java)
            intent.apply {
                // These extra keys must match the keys that initData reads.
                putExtra("userId",userId)
                putExtra("source",source)
            }
            context.startActivity(intent)
        }

    }

    private lateinit var binding: ActivityApplyAddFriendBinding
    private lateinit var applyPresenter: ApplyAddFriendPresenter

    private var userId = ""
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyAddFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(title = "",rightText = "发送", backBlock = {
            finish()
        }, rightBlock = {
            submit()
        })
    }

    override fun initData() {
        source = intent.getStringExtra("source") ?: ""
        userId = intent.getStringExtra("userId") ?: ""
        applyPresenter = ApplyAddFriendPresenter(this,MessageModel)
        addPresenter(applyPresenter)
    }

    /**
     * 提交申请
     */
    private fun submit(){
        // Both fields are trimmed, so input that is only whitespace is sent as an empty string.
        // submit needs applyPresenter, which initData assigns.
        val content = binding.contentEdit.text.toString().trim()
        val remark = binding.remarkEdit.text.toString().trim()
        applyPresenter.applyAddFriend(content,userId,source,remark)
    }

    override fun showApplyAddSuccess() {
        ToastUtils.showShort("发送申请成功！")
        finish()
    }
}
