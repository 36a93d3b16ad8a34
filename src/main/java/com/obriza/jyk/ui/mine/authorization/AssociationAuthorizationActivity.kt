/*
 * Lets a user apply for club authorization by entering a club name and photographing their
 * president's credential. Only users who pass UserManager.isCertification() reach the form. On
 * confirm, the form is validated and the photo is uploaded. The upload presenter then calls
 * showUploadSuccess, which sends the name and the returned URL through the authorization
 * presenter. showAuthorizationSuccess closes the screen. The picked photo is held in cardMedia
 * between the picker callback, validation and upload.
 */
package com.obriza.jyk.ui.mine.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.mine.AssociationAuthorizationContract
import com.obriza.jyk.databinding.ActivityAssociationAuthorizationBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.mine.AssociationAuthorizationPresenter
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.showImage
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils

class AssociationAuthorizationActivity: BaseActivity(), UploadFileContract.View,
    AssociationAuthorizationContract.View {

    companion object {
        /**
         * Users who are not certified get a confirm dialog that leads to
         * RealNameAuthenticationActivity instead of this form.
         */
        fun startActivity(context: Context){
            if(!UserManager.isCertification()) {
                PopupHelper.showConfirmDialog(context, "提示",
                    "您还未进行学生认证，请前往学生认证",
                    confirmBtnText = "前往", confirmListener = {
                    RealNameAuthenticationActivity.startActivity(context)
                })
            }else{
                context.startActivity(Intent(context, AssociationAuthorizationActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityAssociationAuthorizationBinding
    private lateinit var uploadPresenter: UploadFilePresenter
    private lateinit var authPresenter: AssociationAuthorizationPresenter
    /**
     * Stays null until the camera returns at least one item. checkData treats null as a missing
     * credential.
     */
    private var cardMedia: LocalMedia? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociationAuthorizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        binding.backImage.setOnClickListener { finish() }
    }

    override fun initData() {
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        authPresenter = AssociationAuthorizationPresenter(this, MineModel)
        addPresenter(authPresenter)
        addPresenter(uploadPresenter)

        binding.cardImage.setOnClickListener {
            // Only the first returned item is kept. An empty result leaves any earlier photo in
            // place.
            ImagePickerHelper.takePhoto(this){
                if(it.isNotEmpty()){
                    cardMedia = it[0]
                    showImage(cardMedia!!, binding.cardImage)
                }
            }
        }
        binding.confirmButton.setOnClickListener {
            if(checkData()){
                // The association request is not sent here. It goes out from showUploadSuccess
                // once the file URL exists. checkData has already made sure cardMedia is set, so
                // the non-null assertion holds.
                uploadPresenter.uploadFiles(5, listOf(cardMedia!!.getImagePath()))

            }
        }
    }

    /**
     * Checks run in order, so a blank or whitespace-only name is reported before a missing photo.
     * Returns true only when both are present.
     */
    private fun checkData(): Boolean {
        if(binding.nameEdit.text.toString().trim().isEmpty()){
            showError("请输入社团名称")
            return false
        }
        if(cardMedia == null) {
            showError("请上传您的社长证件")
            return false
        }
        return true
    }

    override fun showUploadSuccess(list: List<String>) {
        // Uses the first uploaded URL. An empty list still submits, with an empty string as the
        // image.
        submit(list.getOrNull(0) ?: "")
    }

    private fun submit(imageUrl: String) {
        // The name is read again at submit time, so edits made while the upload runs are included.
        val name = binding.nameEdit.text.toString().trim()
        authPresenter.associationAuth(name, imageUrl)
    }

    override fun showAuthorizationSuccess() {
        ToastUtils.showShort("提交成功")
        finish()
    }
}
