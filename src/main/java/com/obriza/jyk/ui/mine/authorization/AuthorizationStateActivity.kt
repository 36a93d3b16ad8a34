/*
 * Shows the result of student certification, chosen by an int passed in the intent's "state"
 * extra. The success state hides the status scroll view and shows the user's profile from
 * UserManager.personalInfo. The other states show a status image and a confirm button. Submitted
 * and reviewing only close the screen. Failed restarts real-name authentication.
 */
package com.obriza.jyk.ui.mine.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivityAuthorizationStateBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper

class AuthorizationStateActivity: BaseActivity() {
    companion object {
        /**
         * These values travel in the "state" extra. handleStateUi has branches only for submit,
         * review and failed, because success is routed to showSuccessInfo instead.
         */
        const val STATE_SUBMIT = 1
        const val STATE_REVIEW = 2
        const val STATE_FAILED = 3
        const val STATE_SUCCESS = 4

        fun startActivity(context: Context, state: Int){
            val intent = Intent(context, AuthorizationStateActivity::class.java)
            intent.putExtra("state", state)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAuthorizationStateBinding
    private var state = STATE_SUBMIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorizationStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("学生认证", backBlock = {
            finish()
        })
        // A missing extra falls back to STATE_SUBMIT, so the submitted view is shown.
        state = intent.getIntExtra("state", STATE_SUBMIT)
        if(state == STATE_SUCCESS){
            binding.scrollView.visibility = View.GONE
            binding.successLayout.visibility = View.VISIBLE
            showSuccessInfo()
        }else {
            binding.scrollView.visibility = View.VISIBLE
            binding.successLayout.visibility = View.GONE
            handleStateUi()
        }
    }

    private fun showSuccessInfo() {
        // Each field falls back to an empty string when personalInfo or the value is null. With no
        // grade, the label still shows its prefix and suffix with nothing between.
        GlideHelper.loadImage(this, binding.avatarImage, UserManager.personalInfo?.avatar ?: "")
        binding.nameText.text = UserManager.personalInfo?.realName ?: ""
        binding.educationText.text = "学历：${UserManager.personalInfo?.educationTypeStr ?: ""}"
        binding.majorText.text = "专业：${UserManager.personalInfo?.schoolMajor ?: ""}"
        binding.gradeText.text = "年级：${UserManager.personalInfo?.grade ?: ""}级"
        binding.classText.text = "班级：${UserManager.personalInfo?.stuClass ?: ""}"
    }

    override fun initData() {

    }

    private fun handleStateUi() {
        // Any other int leaves the image and button as the layout defines them, with no click
        // listener attached.
        when(state){
            STATE_SUBMIT -> {
                binding.stateImage.setImageResource(R.mipmap.bg_authorization_submit)
                binding.confirmButton.text ="我知道了"
                binding.confirmButton.setOnClickListener { finish() }
            }
            STATE_REVIEW -> {
                binding.stateImage.setImageResource(R.mipmap.bg_authorization_reviewing)
                binding.confirmButton.text ="我知道了"
                binding.confirmButton.setOnClickListener { finish() }
            }
            STATE_FAILED -> {
                binding.stateImage.setImageResource(R.mipmap.bg_authorization_fail)
                binding.confirmButton.text ="重新认证"
                binding.confirmButton.setOnClickListener {
                    // Finishing here keeps Back from returning to the failed-state screen after
                    // re-certification opens.
                    RealNameAuthenticationActivity.startActivity(this)
                    finish()
                }
            }
        }
    }
}
