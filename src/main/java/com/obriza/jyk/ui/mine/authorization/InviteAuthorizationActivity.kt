/*
 * Lets the user photograph two student cards, uploads both and hands the upload results back to
 * the screen that launched it. Each image tap takes a photo, keeps the first returned item in its
 * own field and previews it in that tap's image view. The confirm button runs checkData and then
 * asks the upload presenter to upload both image paths. The result arrives in showUploadSuccess,
 * which sets RESULT_OK with a "data" string list and closes the screen only when exactly two
 * results come back.
 */
package com.obriza.jyk.ui.mine.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.databinding.ActivityInviteAuthorizationBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.showImage
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.ToastUtils

class InviteAuthorizationActivity : BaseActivity(), UploadFileContract.View {

  companion object {
    /**
     * Uses startActivityForResult, so the caller receives the result under this requestCode;
     * RESULT_OK with the "data" list is set only after a successful two-file upload.
     */
    fun startActivity(activity: Activity, requestCode: Int) {
      val intent = Intent(activity, InviteAuthorizationActivity::class.java)
      activity.startActivityForResult(intent, requestCode)
    }
  }

  private lateinit var binding: ActivityInviteAuthorizationBinding
  private lateinit var uploadPresenter: UploadFilePresenter

  /**
   * Null until a photo is taken for that card, and checkData treats null as missing; a later photo
   * replaces the earlier selection.
   */
  private var cardOneMedia: LocalMedia? = null
  private var cardTwoMedia: LocalMedia? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityInviteAuthorizationBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun initUI() {
    binding.titleLayout.bind("同学助认证", backBlock = { finish() })
  }

  override fun initData() {
    uploadPresenter = UploadFilePresenter(this, CommonModel)
    addPresenter(uploadPresenter)

    binding.cardOneImage.setOnClickListener {
      // Only the first item of the returned list is used; an empty list keeps the previous
      // selection and preview unchanged.
      ImagePickerHelper.takePhoto(this) { list ->
        if (list.isNotEmpty()) {
          cardOneMedia = list[0]
          cardOneMedia!!.showImage(binding.cardOneImage)
        }
      }
    }
    binding.cardTwoImage.setOnClickListener {
      ImagePickerHelper.takePhoto(this) { list ->
        if (list.isNotEmpty()) {
          cardTwoMedia = list[0]
          cardTwoMedia!!.showImage(binding.cardTwoImage)
        }
      }
    }
    binding.confirmButton.setOnClickListener {
      if (checkData()) {
        // The non-null assertions rely on checkData having returned true, and the paths are passed
        // in the order card one, then card two.
        uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_CARD, listOf(cardOneMedia!!.getImagePath(),cardTwoMedia!!.getImagePath()))
      }
    }
  }

  /**
   * Card one is checked first, so when both are missing only the card-one error is shown.
   */
  private fun checkData(): Boolean {
    if (cardOneMedia == null) {
      showError("请上传学生证1")
      return false
    }
    if (cardTwoMedia == null) {
      showError("请上传学生证2")
      return false
    }

    return true
  }

  override fun showUploadSuccess(list: List<String>) {
    // Any other size, including an empty list, is reported as an error and the screen stays open
    // with its selections kept.
    if (list.size == 2) {
      ToastUtils.showShort("证件提交成功")
      val intent = Intent().apply {
        putStringArrayListExtra("data", arrayListOf(list[0], list[1]))
      }
      setResult(Activity.RESULT_OK, intent)
      finish()
    } else {
      showError("上传证件出错!")
    }
  }
}
