/*
 * Collects an avatar photo, a name and a sex, uploads each picked image through an upload
 * presenter, and passes the result on to StudentAuthorizationActivity. Each picker callback stores
 * the picked media, clears that slot's URL, sets uploadType and starts an upload.
 * showUploadSuccess then reads uploadType to choose which URL field and image view the returned
 * list fills. Confirm passes checkData only once an avatar upload has succeeded. The screen
 * registers with EventBus in initUI, unregisters in onDestroy, and closes itself on a
 * certification-submit success event.
 */
package com.obriza.jyk.ui.mine.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.event.SubmitCertificationSuccessEvent
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.databinding.ActivityRealNameAuthenticationBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.imagePath
import com.obriza.jyk.utils.showImage
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ImagePickerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealNameAuthenticationActivity : BaseActivity(), UploadFileContract.View {
    private lateinit var binding: ActivityRealNameAuthenticationBinding
    private lateinit var uploadPresenter: UploadFilePresenter
    /**
     * showUploadSuccess dereferences these with !!, so each one is set before its upload is
     * started.
     */
    var avatarMedia: LocalMedia? = null
    var frontIdCardMedia: LocalMedia? = null
    var backIdCardMedia: LocalMedia? = null

    /**
     * Each URL stays empty until its upload succeeds, and checkData treats an empty avatarUrl as
     * no avatar yet.
     */
    var avatarUrl = ""
    var idCardFrontUrl = ""
    var idCardBackUrl = ""
    /**
     * Records which slot the pending upload belongs to, so the shared success callback knows where
     * to put the result.
     */
    var uploadType = UPLOAD_AVATAR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealNameAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        binding.titleLayout.bind("学生认证") {
            finish()
        }
    }

    override fun initData() {
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)
        binding.avatarLayout.setOnClickListener {
            ImagePickerHelper.chooseImage(this, mutableListOf(), 1) {
                if (it.isNotEmpty()) {
                    avatarMedia = it[0]
                    // Clearing the old URL makes confirm fail again until the newly picked avatar
                    // has uploaded.
                    avatarUrl = ""
                    uploadType = UPLOAD_AVATAR
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_AVATAR, listOf(avatarMedia!!.imagePath))
                }
            }
        }

        binding.frontIDCardImage.setOnClickListener {
            ImagePickerHelper.takePhoto(this) {
                if (it.isNotEmpty()) {
                    frontIdCardMedia = it[0]
                    idCardFrontUrl = ""
                    uploadType = UPLOAD_IDCARD_FRONT
                    // Both ID-card sides upload with the same type value, so only uploadType tells
                    // their results apart.
                    uploadPresenter.uploadFiles(5, listOf(frontIdCardMedia!!.imagePath))
                }
            }
        }

        binding.backIdCardImage.setOnClickListener {
            ImagePickerHelper.takePhoto(this) {
                if (it.isNotEmpty()) {
                    backIdCardMedia = it[0]
                    idCardBackUrl = ""
                    uploadType = UPLOAD_IDCARD_BACK
                    uploadPresenter.uploadFiles(5, listOf(backIdCardMedia!!.imagePath))
                }
            }
        }

        binding.confirmButton.setOnClickListener {
            if (checkData()) {
                val name = binding.nameEdit.text.toString().trim()
                // checkData has already ensured one radio is checked: women gives "2", otherwise
                // "1".
                val sex = if (binding.womenRadio.isChecked) "2" else "1"
                StudentAuthorizationActivity.startActivity(this, EditAuthorizationInfo(avatarUrl,name,sex,"","",""))
            }
        }
    }

    private fun checkData(): Boolean {
        if (avatarUrl.isEmpty()) {
            showError("请选择真实头像")
            return false
        }
        if (binding.nameEdit.text.toString().trim().isEmpty()) {
            showError("请输入姓名")
            return false
        }
        // Both radios unchecked means no sex has been chosen.
        if (!binding.womenRadio.isChecked && !binding.manRadio.isChecked) {
            showError("请选择性别")
            return false
        }
        return true
    }

    /**
     * Only the first URL is kept, and an empty list stores "". For example, ["u"] with
     * UPLOAD_AVATAR sets avatarUrl to "u" and shows the local avatarMedia.
     */
    override fun showUploadSuccess(list: List<String>) {
        if (uploadType == UPLOAD_AVATAR) {
            avatarUrl = list.firstOrNull() ?: ""
            binding.avatarImage.showImage(avatarMedia!!)
        } else if (uploadType == UPLOAD_IDCARD_FRONT) {
            idCardFrontUrl = list.firstOrNull() ?: ""
            binding.frontIDCardImage.showImage(frontIdCardMedia!!)
        } else if (uploadType == UPLOAD_IDCARD_BACK) {
            idCardBackUrl = list.firstOrNull() ?: ""
            binding.backIdCardImage.showImage(backIdCardMedia!!)
        }
    }

    /**
     * Delivered on the main thread, where finish() is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdateEvent(event: SubmitCertificationSuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val UPLOAD_AVATAR = 1
        private const val UPLOAD_IDCARD_FRONT = 2
        private const val UPLOAD_IDCARD_BACK = 3

        /**
         * Starts the screen with no extras, so every field begins empty.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RealNameAuthenticationActivity::class.java))
        }
    }
}
