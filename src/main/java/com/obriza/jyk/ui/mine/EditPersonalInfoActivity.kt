/*
 * Profile-editing screen that loads the current user's profile into a list of rows and saves each
 * change as it is made. initData creates the three presenters, wires the row listeners and asks
 * for the user's profile; showUserInfo then fills every row and restores selectSchoolKey. Picked
 * background or avatar images are uploaded first, and showUploadSuccess turns the returned URL
 * into an edit request, using the shared uploadType to decide which field it belongs to. Text
 * fields are edited on child screens whose results come back through onActivityResult, while
 * school, major and subject changes are sent to editPresenter from this class.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.contract.mine.GetUserInfoContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.SchoolInfo
import com.obriza.jyk.data.SchoolMajorInfo
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.data.mine.PersonalProfileInfo
import com.obriza.jyk.databinding.ActivityEditPersonalInfoBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.presenter.mine.GetUserInfoPresenter
import com.obriza.jyk.ui.mine.authorization.SelectMajorActivity
import com.obriza.jyk.ui.mine.authorization.SelectSchoolActivity
import com.obriza.jyk.ui.mine.person.EditPersonClassActivity
import com.obriza.jyk.ui.mine.person.EditPersonGradeActivity
import com.obriza.jyk.ui.mine.person.EditPersonHighSchoolActivity
import com.obriza.jyk.ui.mine.person.EditPersonHobbyActivity
import com.obriza.jyk.ui.mine.person.EditPersonHometownActivity
import com.obriza.jyk.ui.mine.person.EditPersonNameActivity
import com.obriza.jyk.ui.mine.person.EditPersonNickNameActivity
import com.obriza.jyk.ui.mine.person.EditPersonSignActivity
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.showImage
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonalInfoActivity : BaseActivity(), UploadFileContract.View, GetUserInfoContract.View,
    EditPersonInfoContract.View {
    /**
     * Request codes passed to the child screens, so that onActivityResult can tell which screen
     * returned a result.
     */
    companion object {
        const val REQUEST_CODE_NAME = 1
        const val REQUEST_CODE_SCHOOL = 2
        const val REQUEST_CODE_COLLEGE = 3
        const val REQUEST_CODE_STU_NO = 4
        const val REQUEST_CODE_STU_CLASS = 5
        const val REQUEST_CODE_HIGH_SCHOOL = 6
        const val REQUEST_CODE_HOBBY = 7
        const val REQUEST_CODE_MAJOR = 8
        const val REQUEST_CODE_GRADE = 9
        const val REQUEST_CODE_SUBJECT = 10
        const val REQUEST_CODE_HOMETOWN = 11
        const val REQUEST_CODE_SIGN = 12
        const val REQUEST_CODE_NICKNAME = 13

        /**
         * Opens the screen with a plain Intent and no extras, because the profile is fetched by
         * user id after the screen starts.
         */
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    EditPersonalInfoActivity::class.java
                )
            )
        }
    }

    private lateinit var binding: ActivityEditPersonalInfoBinding
    lateinit var editPresenter: EditPersonInfoPresenter

    lateinit var uploadPresenter: UploadFilePresenter

    private lateinit var userInfoPresenter: GetUserInfoPresenter

    // 1: background image upload, 2: avatar upload
    var uploadType = 1

    /**
     * Last avatar picked by the user, assigned in the picker callback before its path is handed to
     * the upload.
     */
    var avatarMedia:LocalMedia?=null

    /**
     * binding is lateinit, so every other method that reads it relies on this assignment having
     * run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * For certified users, the name, school, major, grade and class rows lose their arrow and are
     * disabled, so taps on them do not open the editors wired in setListener.
     */
    override fun initUI() {
        binding.titleLayout.bind(title = "编辑资料", backBlock = {
            finish()
        })
        if (UserManager.isCertification()) {
            binding.nameItem.apply {
                showArrow(false)
                isEnabled = false
            }
            binding.schoolItem.apply {
                showArrow(false)
                isEnabled = false
            }
            binding.majorItem.apply {
                showArrow(false)
                isEnabled = false
            }
            binding.gradeItem.apply {
                showArrow(false)
                isEnabled = false
            }
            binding.classItem.apply {
                showArrow(false)
                isEnabled = false
            }
        }
    }

    /**
     * Key of the currently chosen school. An empty value means no school is known yet, which
     * blocks the major picker. It is filled by showUserInfo and by a school result.
     */
    private var selectSchoolKey = ""

    /**
     * Presenters are created before setListener because the listeners call uploadPresenter and
     * editPresenter. The profile request goes out last, and its answer arrives in showUserInfo.
     */
    override fun initData() {
        userInfoPresenter = GetUserInfoPresenter(this, MineModel)
        addPresenter(userInfoPresenter)
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)
        setListener()
        userInfoPresenter.getUserInfo(UserManager.userId)
    }

    private fun setListener() {
        binding.bgImage.setOnClickListener {
            // Opens the picker with no preselected items and a limit of one image. An empty result
            // list means nothing was chosen, so nothing is uploaded.
            ImagePickerHelper.chooseImage(this, ArrayList(), 1) {
                if (it.isNotEmpty()) {
                    val media = it[0]
                    // The local image is shown at once as a preview. uploadType = 1 makes
                    // showUploadSuccess save the returned URL as the background image.
                    media.showImage(binding.bgImage)
                    uploadType = 1
                    uploadPresenter.uploadFiles(5, listOf(media.getImagePath()))
                }
            }
        }
        binding.avatarImage.setOnClickListener {
            ImagePickerHelper.chooseImage(this, ArrayList(), 1) {
                if (it.isNotEmpty()) {
                    // Unlike the background, the avatar pick is kept in a field. uploadType = 2
                    // routes the upload result to the avatar field.
                    avatarMedia=it[0]
                    avatarMedia!!.showImage(binding.avatarImage)
                    uploadType = 2
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_AVATAR, listOf(avatarMedia!!.getImagePath()))
                }
            }
        }
        binding.nameItem.setOnClickListener {
            EditPersonNameActivity.startActivity(this, REQUEST_CODE_NAME, binding.nameItem.content)
        }
        binding.schoolItem.setOnClickListener {
            SelectSchoolActivity.startActivity(this, REQUEST_CODE_SCHOOL)
        }
        binding.majorItem.setOnClickListener {
            // SelectMajorActivity needs the school key to list majors, so without a school only an
            // error is shown.
            if(selectSchoolKey.isNotEmpty()){
                SelectMajorActivity.startActivity(this,selectSchoolKey,REQUEST_CODE_MAJOR)
            }else{
                showError("请先选择大学!")
            }
        }
        binding.gradeItem.setOnClickListener {
            EditPersonGradeActivity.startActivity(this, REQUEST_CODE_GRADE, binding.gradeItem.content)
        }
        binding.classItem.setOnClickListener {
            EditPersonClassActivity.startActivity(
                this,
                REQUEST_CODE_STU_CLASS,
                binding.classItem.content
            )
        }
        binding.nickNameItem.setOnClickListener {
            EditPersonNickNameActivity.startActivity(
                this,
                REQUEST_CODE_NICKNAME,
                binding.nickNameItem.content
            )
        }
        binding.subjectItem.setOnClickListener {
            val list = listOf("理科", "文科", "艺术生", "工科")
            // Subject is picked from a fixed local list rather than a child screen. The row text
            // changes immediately and the edit is sent without waiting for the server.
            PopupHelper.showBottomListPopup(this, list, 0) { _, data ->
                binding.subjectItem.content = data
                editPresenter.editPersonInfo(
                    EditUserInfo(
                        subject = data
                    )
                )
            }
        }
        binding.highSchoolItem.setOnClickListener {
            EditPersonHighSchoolActivity.startActivity(
                this,
                REQUEST_CODE_HIGH_SCHOOL,
                binding.highSchoolItem.content
            )
        }
        binding.hometownItem.setOnClickListener {
            EditPersonHometownActivity.startActivity(
                this,
                REQUEST_CODE_HOMETOWN,
                binding.hometownItem.content
            )
        }
        binding.hobbyItem.setOnClickListener {
            EditPersonHobbyActivity.startActivity(
                this,
                REQUEST_CODE_HOBBY,
                binding.hobbyItem.content
            )
        }
        // Tapping the signature row forwards the click to the text view, so both open the same
        // editor with the text's current content.
        binding.signItem.setOnClickListener {
            binding.signContentText.performClick()
        }
        binding.signContentText.setOnClickListener {
            EditPersonSignActivity.startActivity(
                this,
                REQUEST_CODE_SIGN,
                binding.signContentText.text.toString()
            )
        }
    }

    /**
     * Only the first returned URL is used. With an empty list, or a uploadType other than 1 or 2,
     * no edit is sent. For example, after an avatar pick uploadType is 2, so list[0] becomes
     * EditUserInfo(avatar = list[0]).
     */
    override fun showUploadSuccess(list: List<String>) {
        if (list.isNotEmpty()) {
            if (uploadType == 1) {
                editPresenter.editPersonInfo(EditUserInfo(backgroundImageUrl = list[0]))
            } else if (uploadType == 2) {
                editPresenter.editPersonInfo(EditUserInfo(avatar = list[0]))
            }
        }
    }

    /**
     * Each branch matches only when resultCode is RESULT_OK and data is not null; any other
     * combination, such as a cancelled name edit, falls through to super. Every child screen
     * returns its value under the "data" extra. Only the school and major branches send an edit
     * from here; the other branches only refresh the row text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_NAME && resultCode == RESULT_OK && data != null) {
            val name = data.getStringExtra("data")
            binding.nameItem.content = name
        } else if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SCHOOL) {
            val schoolInfo = data.getParcelableExtra<SchoolInfo>("data")
            // A missing SchoolInfo yields an empty key and label. Storing the key here is what
            // unlocks the major picker after a school is chosen.
            selectSchoolKey = schoolInfo?.key ?: ""
            binding.schoolItem.content = schoolInfo?.label ?: ""
            // School name and key are saved together. For example, a result with label "A" and key
            // "k1" sends EditUserInfo(school = "A", schoolKey = "k1").
            editPresenter.editPersonInfo(
                EditUserInfo(
                    school = schoolInfo?.label ?: "",
                    schoolKey = selectSchoolKey
                )
            )
        } else if (requestCode == REQUEST_CODE_MAJOR && resultCode == RESULT_OK && data != null) {
            // Only the major's label is displayed and saved; any other fields of SchoolMajorInfo
            // are ignored.
            val result = data.getParcelableExtra<SchoolMajorInfo>("data")
            binding.majorItem.content = result?.label ?: ""
            editPresenter.editPersonInfo(
                EditUserInfo(
                    major = result?.label ?: ""
                )
            )
        } else if (requestCode == REQUEST_CODE_STU_CLASS && resultCode == RESULT_OK && data != null) {
            val stuClass = data.getStringExtra("data")
            binding.classItem.content = stuClass
        } else if (requestCode == REQUEST_CODE_HOMETOWN && resultCode == RESULT_OK && data != null) {
            val hometown = data.getStringExtra("data")
            binding.hometownItem.content = hometown
        } else if (requestCode == REQUEST_CODE_HOBBY && resultCode == RESULT_OK && data != null) {
            val hobby = data.getStringExtra("data")
            binding.hobbyItem.content = hobby
        } else if (requestCode == REQUEST_CODE_GRADE && resultCode == RESULT_OK && data != null) {
            val grade = data.getStringExtra("data")
            binding.gradeItem.content = grade
        } else if (requestCode == REQUEST_CODE_HIGH_SCHOOL && resultCode == RESULT_OK && data != null) {
            val highSchool = data.getStringExtra("data")
            binding.highSchoolItem.content = highSchool
        } else if (requestCode == REQUEST_CODE_SIGN && resultCode == RESULT_OK && data != null) {
            val sign = data.getStringExtra("data")
            binding.signContentText.text = sign
        } else if (requestCode == REQUEST_CODE_NICKNAME && resultCode == RESULT_OK && data != null) {
            val nickName = data.getStringExtra("data")
            binding.nickNameItem.content = nickName
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Null profile fields are shown as empty strings. An empty URL is passed to GlideHelper for a
     * missing background or avatar image.
     */
    override fun showUserInfo(info: PersonalProfileInfo) {
        GlideHelper.loadPersonBg(this, binding.bgImage, info.backgroundImageUrl ?: "")
        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar ?: "")
        binding.nameItem.content = info.realName ?: ""
        binding.schoolItem.content = info.school ?: ""
        // Restoring the school key from the profile lets the major picker work without choosing
        // the school again.
        selectSchoolKey=info.schoolKey?:""
        binding.collegeItem.content = info.college ?: ""
        binding.gradeItem.content = info.grade ?: ""
        binding.stuIdItem.content = info.stuNo ?: ""
        binding.classItem.content = info.stuClass ?: ""
        binding.nickNameItem.content = info.nickName ?: ""
        binding.majorItem.content = info.schoolMajor ?: ""
        binding.subjectItem.content = info.subject ?: ""
        binding.highSchoolItem.content = info.highSchool ?: ""
        binding.hometownItem.content = info.hometown ?: ""
        binding.hobbyItem.content = info.hobby ?: ""
        binding.signContentText.text = info.signature
    }

    /**
     * Shown after every successful edit request, including image, school, major and subject saves.
     */
    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功!")
    }


}
