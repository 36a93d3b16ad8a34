/*
 * Collects a student's education level, school, major, grade, class, a card photo and optional
 * invite entries, then submits them together with the EditAuthorizationInfo passed in through the
 * intent. Presenters report back through the View callbacks: the education list fills
 * educationTypeList, a finished upload stores the returned URL in cardUrl, and a successful
 * submission posts an event and closes the screen. School, major and invite choices come back from
 * child activities through onActivityResult and are told apart by request code. A major can only
 * be picked after a school, and switching to a different school clears the major. The confirm
 * button submits only when checkData passes, and checkData requires that a card upload has
 * finished.
 */
package com.obriza.jyk.ui.mine.authorization

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.obriza.jyk.contract.common.GetEducationTypeListContract
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.message.SubmitCertificationContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.EducationTypeInfo
import com.obriza.jyk.data.SchoolInfo
import com.obriza.jyk.data.SchoolMajorInfo
import com.obriza.jyk.data.event.SubmitCertificationSuccessEvent
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.databinding.ActivityStudentAuthorizationBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.common.GetEducationTypeListPresenter
import com.obriza.jyk.presenter.common.GetMajorListPresenter
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.message.SubmitCertificationPresenter
import com.obriza.jyk.utils.SpanUtils
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.showImage
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class StudentAuthorizationActivity : BaseActivity(),
    UploadFileContract.View,
    SubmitCertificationContract.View,
    GetEducationTypeListContract.View {

    companion object {
        /**
         * Callers must supply this extra, because initData reads it back under the same key with
         * !! and fails if it is missing.
         */
        fun startActivity(context: Context, editAuthorizationInfo: EditAuthorizationInfo) {
            val intent = Intent(context, StudentAuthorizationActivity::class.java)
            intent.putExtra("editAuthorizationInfo", editAuthorizationInfo)
            context.startActivity(intent)
        }

        /**
         * These codes route results in onActivityResult; the invite screen uses the literal 100
         * instead.
         */
        const val REQUEST_CODE_SCHOOL = 10
        const val REQUEST_CODE_MAJOR = 20

    }

    private lateinit var binding: ActivityStudentAuthorizationBinding
    private lateinit var editAuthorizationInfo: EditAuthorizationInfo

    /**
     * Holds the server URL of the uploaded card and stays empty until showUploadSuccess sets it,
     * so submission is blocked until then.
     */
    private var cardUrl = ""
    /**
     * Holds the picked photo so its preview can be drawn only after the upload succeeds.
     */
    var cardMedia: LocalMedia? = null

    private var selectSchoolInfo: SchoolInfo? = null
    private var selectMajorInfo: SchoolMajorInfo? = null

    /**
     * The invite screen's result replaces this list wholesale, and it becomes empty if that screen
     * returns nothing.
     */
    private var inviteAuthList: ArrayList<String> = ArrayList()
    /**
     * Stays null until the presenter answers, and while null a tap on the education field requests
     * the list again instead of opening the popup.
     */
    private var educationTypeList: List<EducationTypeInfo>? = null

    var selectEducationInfo: EducationTypeInfo? = null

    private var majorPresenter: GetMajorListPresenter? = null
    private lateinit var uploadPresenter: UploadFilePresenter
    private lateinit var submitPresenter: SubmitCertificationPresenter
    private lateinit var educationListPresenter: GetEducationTypeListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStudentAuthorizationBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(title = "学籍认证", backBlock = { finish() })

        binding.cardTitleText.text = SpanUtils()
            .append("请上传有效认证")
            .append("（选其一）").setFontSize(12, true)
            .setForegroundColor(Color.parseColor("#B3B3B3"))
            .create()
    }

    override fun initData() {
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        submitPresenter = SubmitCertificationPresenter(this, MessageModel)
        educationListPresenter = GetEducationTypeListPresenter(this, CommonModel)

        addPresenter(educationListPresenter)
        addPresenter(submitPresenter)
        addPresenter(uploadPresenter)

        // Requested at once so the list is usually ready by the time the education field is
        // tapped.
        educationListPresenter.getEducationTypeList()

        editAuthorizationInfo =
            intent.getParcelableExtra<EditAuthorizationInfo>("editAuthorizationInfo")!!

        binding.cardImage.setOnClickListener {

            ImagePickerHelper.takePhoto(this) { item ->

                if (item.isNotEmpty()) {
                    // Only the first picked item is used.
                    cardMedia = item[0]

                    // 上传图片
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_CARD, listOf(cardMedia!!.getImagePath()))
                }
            }
        }

        binding.schoolText.setOnClickListener {
            SelectSchoolActivity.startActivity(this, REQUEST_CODE_SCHOOL)
        }

        binding.majorText.setOnClickListener {
            if (selectSchoolInfo != null) {
                // A school without a key opens the major screen with an empty key.
                SelectMajorActivity.startActivity(this, selectSchoolInfo!!.key ?: "", REQUEST_CODE_MAJOR)
            } else {
                showError("请先选择学校!")
            }
        }

        binding.educationText.setOnClickListener {

            if (educationTypeList == null) {
                educationListPresenter.getEducationTypeList()
            } else {

                // The labels map one-to-one onto educationTypeList, so the chosen position indexes
                // straight back into it; a null desc shows as an empty label.
                PopupHelper.showBottomListPopup(
                    this,
                    educationTypeList!!.map { it.desc ?: "" },
                    0
                ) { position, text ->
                    binding.educationText.text = text
                    selectEducationInfo = educationTypeList!![position]
                }
            }
        }

        binding.inviteLayout.setOnClickListener {
            InviteAuthorizationActivity.startActivity(this, 100)
        }


        binding.confirmButton.setOnClickListener {

            if (checkData()) {

                // The arguments are positional and the grade text fills both the third and the
                // last slot. The !! calls depend on checkData, which has confirmed that a school
                // is chosen and that the education label, set by the popup together with
                // selectEducationInfo, is not empty.
                val data = EditStdAuthInfo(
                    binding.classEdit.text.toString(),
                    selectMajorInfo?.label ?: "",
                    binding.gradeEdit.text.toString(),
                    selectEducationInfo!!.key ?: "",
                    cardUrl,
                    inviteAuthList,
                    selectSchoolInfo!!.label ?: "",
                    binding.gradeEdit.text.toString(),
                )
                //请求认证接口
                submitPresenter.submitCertification(
                    editAuthorizationInfo,
                    data
                )
            }
        }
    }

    /**
     * Runs the checks in order, stops at the first failure and shows only its message. For
     * example, with no school and grade "23" only the school message appears. The grade check
     * counts characters only, so "2023" passes and "23" fails.
     */
    private fun checkData(): Boolean {

        if (binding.educationText.text.toString().isEmpty()) {
            showError("请选择学历")
            return false
        }

        if (selectSchoolInfo == null) {
            showError("请选择学校")
            return false
        }

        if (binding.majorText.text.toString().trim().isEmpty()) {
            showError("请输入专业")
            return false
        }

        if (binding.gradeEdit.text.toString().length != 4) {
            showError("请输入4位数字的年级")
            return false
        }

        if (binding.classEdit.text.toString().trim().isEmpty()) {
            showError("请输入班级")
            return false
        }

        if (cardUrl.isEmpty()) {
            showError("请上传有效认证")
            return false
        }

        return true
    }

    override fun showEducationTypeList(list: List<EducationTypeInfo>) {
        educationTypeList = list
    }

    /**
     * Posts the event so other screens can react, then closes this one.
     */
    override fun showSubmitCertificationSuccess() {

        ToastUtils.showShort("提交成功！")

        EventBus.getDefault().post(SubmitCertificationSuccessEvent())

        finish()
    }

    /**
     * Draws the preview only now, so the image shows only once an upload has finished. Only the
     * first URL is kept, and an empty list leaves cardUrl empty, which checkData treats as no
     * upload.
     */
    override fun showUploadSuccess(list: List<String>) {
        cardMedia!!.showImage(binding.cardImage)
        cardUrl = list.firstOrNull() ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch requires RESULT_OK and non-null data; everything else, including a cancelled
        // screen, goes to super.
        if (resultCode == RESULT_OK && data != null && requestCode == 100) {
            inviteAuthList = data.getStringArrayListExtra("data") ?: ArrayList()

        } else if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SCHOOL) {
            val newSchoolInfo = data.getParcelableExtra<SchoolInfo>("data")
            // Compares keys, so picking the same school again keeps the major. Moving to a
            // different school, or to a null result, clears it, because a major belongs to the
            // school it was chosen under.
            if (newSchoolInfo?.key != selectSchoolInfo?.key) {
                selectMajorInfo = null
                binding.majorText.text = ""
            }
            selectSchoolInfo = newSchoolInfo
            binding.schoolText.text = selectSchoolInfo?.label ?: ""

        } else if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_MAJOR) {
            selectMajorInfo = data.getParcelableExtra<SchoolMajorInfo>("data")
            binding.majorText.text = selectMajorInfo?.label ?: ""

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
