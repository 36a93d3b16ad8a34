/*
 * Lets the user edit a club's description, join requirements and logo, starting from the
 * AssociationDetail passed in the launch intent. The screen is filled from that detail. The title
 * bar's confirm action checks the two text fields. If no new logo was picked, it submits straight
 * away with the current logo; otherwise it uploads the picked image first, and showUploadSuccess
 * then calls submit with the returned URL. On success a refresh event is posted on EventBus and
 * the screen closes.
 */
package com.obriza.jyk.ui.home.association

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.home.EditAssociationContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.event.AssociationDetailRefreshEvent
import com.obriza.jyk.data.home.AssociationDetail
import com.obriza.jyk.databinding.ActivityEditAssociationBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.home.EditAssociationPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.showImage
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class EditAssociationActivity : BaseActivity(), EditAssociationContract.View ,UploadFileContract.View{
    companion object {
        /**
         * The detail goes in under the key "detail", which initUI reads back with !!, so the key
         * must match and the extra must be present or initUI throws.
         */
        fun startActivity(context: Context, detail: AssociationDetail) {
            val intent = Intent(context, EditAssociationActivity::class.java)
            intent.putExtra("detail", detail)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityEditAssociationBinding

    private lateinit var detail: AssociationDetail

    private lateinit var uploadPresenter: UploadFilePresenter


    private lateinit var editPresenter: EditAssociationPresenter

    /**
     * Stays null until the user picks an image, and null means the existing clubLogo is kept on
     * submit.
     */
    var avatarMedia: LocalMedia? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityEditAssociationBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initUI() {
        detail = intent.getParcelableExtra("detail")!!
        binding.titleLayout.bind("编辑社团", "完成", {
            finish()
        }, {
            // checkData shows an error and returns false if either field is empty, so nothing is
            // sent until both are filled.
            if (checkData()) {
                if (avatarMedia == null) {
                    submit(detail.clubLogo ?: "")
                } else {
                    // A new logo was picked: upload it first, submit continues in showUploadSuccess
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_AVATAR, listOf(avatarMedia!!.getImagePath()))
                }
            }
        })
        GlideHelper.loadClubAvatar(this,binding.avatarImage,detail.clubLogo)
        binding.nameText.setText(detail.clubName)
        binding.leaderText.text = "社长：" + detail.userName
        binding.memberCountText.text = "社员：" + detail.memberCount

        binding.descEdit.setText(detail.clubDescribe)
        binding.conditionEdit.setText(detail.joinRequire)

    }

    override fun initData() {
        editPresenter = EditAssociationPresenter(this, HomeModel)
        addPresenter(editPresenter)
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)

        binding.avatarImage.setOnClickListener {
            // Allows a single image; an empty or null result leaves the earlier choice and the
            // shown image unchanged.
            ImagePickerHelper.chooseImage(this, arrayListOf(), 1) {
                if (!it.isNullOrEmpty()) {
                    avatarMedia = it[0]
                    avatarMedia!!.showImage(binding.avatarImage)
                }
            }
        }
    }

    /**
     * Fields are trimmed before the check, so whitespace-only input counts as empty; it stops at
     * the first empty field.
     */
    private fun checkData(): Boolean {
        val desc = binding.descEdit.text.toString().trim()
        val condition = binding.conditionEdit.text.toString().trim()

        if (desc.isEmpty()) {
            showError("请输入社团描述")
            return false
        }
        if (condition.isEmpty()) {
            showError("请输入入团条件")
            return false
        }
        return true
    }


    /**
     * Re-reads the fields rather than reusing checkData's values; a null clubId is sent as an
     * empty string.
     */
    private fun submit(logoUrl: String) {
        val desc = binding.descEdit.text.toString().trim()
        val condition = binding.conditionEdit.text.toString().trim()
        editPresenter.editAssociation(desc, condition, logoUrl, detail.clubId ?: "")
    }

    override fun showEditAssociationSuccess() {
        ToastUtils.showShort("提交成功")
        // The event is posted before finish so detail screens listening on EventBus can reload the
        // edited data.
        EventBus.getDefault().post(AssociationDetailRefreshEvent())
        finish()
    }

    override fun showUploadSuccess(list: List<String>) {
        // Only the first URL is used; if the list is empty, the old clubLogo, then an empty
        // string, is submitted instead.
        val logoUrl = list.getOrNull(0)
        submit(logoUrl ?: detail.clubLogo ?: "")
    }
}
