/*
 * Collects the fields of a new personal, association or group activity, validates them, uploads
 * the cover image and then publishes the activity. Tapping the title bar's right button runs
 * checkData, then uploadPresenter.uploadFiles. The upload callback showUploadSuccess passes the
 * returned URLs to submit, which reads the form again and calls publishPresenter. The publish
 * callback showPublishActivitySuccess finishes the screen. Pickers and the location screen fill
 * the select* fields, which submit later reads, and leaving with unsent input can store a partial
 * draft through UserManager that restoreActivity offers to load on the next open.
 */
package com.obriza.jyk.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obriza.jyk.contract.common.GetActTypeListContract
import com.obriza.jyk.contract.common.GetAssociationListContract
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.home.PublishActContract
import com.obriza.jyk.data.ActTypeInfo
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.home.EditActivityInfo
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.data.mine.AssociationInfo
import com.obriza.jyk.databinding.ActivityPublishActBinding
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.common.GetActTypeListPresenter
import com.obriza.jyk.presenter.common.GetAssociationListPresenter
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.home.PublishActPresenter
import com.obriza.jyk.ui.common.GridImageAdapter
import com.obriza.jyk.ui.home.SelectLocationActivity.LocationItemInfo
import com.obriza.jyk.ui.home.popup.ActPermissionTipPopup
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.utils.JumpUtil
import com.obriza.jyk.utils.PermissionHelper
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DateUtil
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import java.io.File
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Implements four presenter view contracts, so the presenters created in initData report their
 * results back through the show* overrides below.
 */
class PublishActActivity : BaseActivity(), PublishActContract.View, GetActTypeListContract.View,
    UploadFileContract.View, GetAssociationListContract.View {

    companion object {
        /**
         * These codes travel in the "type" extra and decide whether the association row is shown
         * and required, and whether a draft may be saved on exit.
         */
        const val PERSONAL_ACTIVITY = 1 //个人活动
        const val ASSOCIATION_ACTIVITY = 2 //社团活动
        const val GROUP_ACTIVITY = 3 //群活动

        /**
         * Opens the screen only for a certified user; otherwise it shows a confirm dialog whose
         * confirm button leads to RealNameAuthenticationActivity. groupId defaults to an empty
         * string and is passed through to the publish request unchanged.
         */
        fun startActivity(context: Context, type: Int, groupId: String = "") {
            if (UserManager.isCertification()) {
                val intent = Intent(context, PublishActActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("groupId", groupId)
                context.startActivity(intent)
            } else {
                PopupHelper.showConfirmDialog(context, "提示",
                    "您还未进行学生认证，请前往学生认证", confirmBtnText = "前往",
                    confirmListener = {
                        RealNameAuthenticationActivity.startActivity(context)
                    })
            }
        }
    }

    /**
     * Inflated in onCreate; every other method reads views through it, so none of them may run
     * before onCreate has set it.
     */
    private lateinit var binding: ActivityPublishActBinding

    private lateinit var publishPresenter: PublishActPresenter
    private lateinit var uploadPresenter: UploadFilePresenter
    lateinit var typeListPresenter: GetActTypeListPresenter
    lateinit var associationListPresenter: GetAssociationListPresenter

    /**
     * Set only by the time pickers after the start-before-end check passes; each picker compares
     * against the other field so the pair stays ordered.
     */
    var selectStartDate: Date? = null
    var selectEndDate: Date? = null
    var selectTypeInfo: ActTypeInfo? = null

    /**
     * Holds the result returned from SelectLocationActivity; it is passed back to that screen as
     * the current choice and read by submit for coordinates.
     */
    var selectLocationItemInfo: LocationItemInfo? = null

    /**
     * Both lists start empty and are replaced by the presenter callbacks; while empty, tapping the
     * matching row asks for the data again instead of opening a picker.
     */
    var typeList = listOf<ActTypeInfo>()
    var associationList = listOf<AssociationInfo>()

    var selectAssociationInfo: AssociationInfo? = null

    private lateinit var imageAdapter: GridImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublishActBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // The right button drives publishing: it hides the keyboard and, if validation passes,
        // uploads the image paths first, because submit needs the uploaded URLs.
        binding.titleLayout.bind("创建活动", "发布",
            backBlock = { onBackPressed() },
            rightBlock = {
                DisplayUtil.hideSoftInputFromWindow(this)
                if (checkData()) {
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_ACT_IMAGE, imageAdapter.data.map { it.getImagePath() })
                }
            })

        binding.contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Only updates the counter, for example 12 characters shows "12/300"; it does not
                // limit the input itself.
                binding.countText.text = "${s.length}/300"
            }
        })

        imageAdapter = GridImageAdapter(this, object : GridImageAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                chooseImage()
            }
        })
        // One cover image is allowed, matching the limit of 1 passed to the image picker in
        // chooseImage.
        imageAdapter.selectMax = 1

        binding.imageRV.addItemDecoration(GridSpaceItemDecoration(getDp(4f), false).apply {
            setEndFromSize(0)
        })
        // Three-column grid with 4dp spacing between cells.
        binding.imageRV.layoutManager = GridLayoutManager(this, 3)
        binding.imageRV.adapter = imageAdapter
    }

    private var actType = PERSONAL_ACTIVITY

    private var groupId = ""


    /**
     * Passes the adapter's current items to the picker as the existing selection and replaces the
     * adapter list with whatever the picker returns.
     */
    private fun chooseImage() = imageAdapter.run {
        ImagePickerHelper.chooseImage(this@PublishActActivity, this.data, 1) {
            this.setList(it)
        }

    }

    override fun initData() {
        // An absent extra falls back to a personal activity and an empty group id.
        actType = intent.getIntExtra("type", PERSONAL_ACTIVITY)
        groupId = intent.getStringExtra("groupId") ?: ""
        // The association row is hidden for personal and group activities and shown for any other
        // type value, although checkData only requires a choice for ASSOCIATION_ACTIVITY.
        if (actType == PERSONAL_ACTIVITY || actType == GROUP_ACTIVITY) {
            binding.associationItemLayout.visibility = View.GONE
        } else {
            binding.associationItemLayout.visibility = View.VISIBLE
        }
        typeListPresenter = GetActTypeListPresenter(this, CommonModel)
        addPresenter(typeListPresenter)

        associationListPresenter = GetAssociationListPresenter(this, CommonModel)
        addPresenter(associationListPresenter)

        publishPresenter = PublishActPresenter(this, HomeModel)
        addPresenter(publishPresenter)

        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)

        // Registers the picker listeners after the presenters exist, because the association and
        // type handlers may call those presenters.
        setListener()

        binding.locationText.setOnClickListener {
            // Location selection needs the permission to be granted and GPS to be on. If both
            // hold, SelectLocationActivity opens with request code 100, the code that
            // onActivityResult checks.
            PermissionHelper.locationPermission(this) { granted ->
                if (granted) {
                    val isGpsEnabled = AMapManager.isGpsEnabled(this)
                    if (isGpsEnabled) {
                        val info = selectLocationItemInfo
                        SelectLocationActivity.startActivity(this, 100, info)
                    } else {
                        PopupHelper.showConfirmDialog(this, "提示",
                            "冂一口无法确定你的位置，可通过以下操作提高定位精确度：在位置设置中打开GPS和无线网络",
                            confirmBtnText = "去开启",
                            confirmListener = {
                                JumpUtil.toGpsSetting(this)
                            })
                    }
                } else {
                    this.showError("用户已禁止定位权限,请打开定位权限！")
                }
            }
        }

        // Both lists are requested up front so the pickers usually have data by the time the user
        // taps them.
        typeListPresenter.getActTypeList()
        associationListPresenter.getAssociationList()

        // Runs last so the draft dialog appears once the views and presenters are ready.
        restoreActivity()
    }

    /**
     * Offers to refill the title, content, cover image, place and person count from the saved
     * draft. Either answer clears the draft, so the offer is made only once. Type, times, location
     * and association are not part of the draft.
     */
    private fun restoreActivity() {
        val editActivity = UserManager.getEditActivity()
        if (editActivity != null) {
            PopupHelper.showConfirmDialog(this, "提示", "还原上次编辑的内容吗?",
                confirmListener = {
                    binding.titleEdit.setText(editActivity.activityName ?: "")
                    binding.contentEdit.setText(editActivity.content ?: "")
                    val media = editActivity.imageMedia
                    if (media != null) {
                        // The image is restored only if its file still exists; if resolving the
                        // path throws, the image list stays as it was and the text fields are
                        // still filled.
                        try {
                            val path = media.getImagePath()
                            val file = File(path)
                            if (file.exists()) {
                                imageAdapter.setList(arrayListOf(media))
                            }
                        } catch (e: Exception) {

                        }
                    }
                    binding.placeEdit.setText(editActivity.activityPlace ?: "")
                    binding.maxNumEdit.setText(editActivity.personCount ?: "")
                    UserManager.saveEditActivity(null)
                },
                cancelListener = {
                    UserManager.saveEditActivity(null)
                })
        }
    }

    private fun setListener() {
        binding.associationText.setOnClickListener {
            if (associationList.isEmpty()) {
                associationListPresenter.getAssociationList()
            } else {
                val list = associationList.map {
                    it.clubName ?: ""
                }
                // The tapped position indexes straight into associationList, which works because
                // the labels were mapped from that list in the same order, with null names shown
                // as empty text.
                PopupHelper.showBottomListPopup(this, list, 0) { position, text ->
                    binding.associationText.text = text
                    selectAssociationInfo = associationList[position]
                }
            }
        }

        binding.actTypeText.setOnClickListener {
            if (typeList.isEmpty()) {
                typeListPresenter.getActTypeList()
            } else {
                val list = typeList.map {
                    it.name ?: ""
                }
                PopupHelper.showBottomListPopup(this, list, 0) { position, text ->
                    binding.actTypeText.text = text
                    selectTypeInfo = typeList[position]
                }
            }
        }

        binding.startTimeText.setOnClickListener {
            PopupHelper.showTimePopup(this, Calendar.getInstance()) { date ->
                val endDate = selectEndDate
                if (endDate != null) {
                    // A start equal to or later than the chosen end is rejected and leaves the
                    // previous start in place. For example, with end 10:00, picking 10:00 as start
                    // shows the toast.
                    if (date.time >= endDate.time) {
                        ToastUtils.showLong("开始时间不能大于结束时间")
                        return@showTimePopup
                    }
                }
                selectStartDate = date
                // The view text is the formatted millisecond value. checkData and submit read this
                // text rather than selectStartDate.
                binding.startTimeText.text = DateUtil.formatYMDHM(date.time.toString())
            }
        }

        binding.endTimeText.setOnClickListener {
            PopupHelper.showTimePopup(this, Calendar.getInstance()) { date ->
                val startDate = selectStartDate
                if (startDate != null) {
                    // The mirror check: an end equal to or earlier than the start is rejected, so
                    // the two pickers keep start strictly before end.
                    if (date.time <= startDate.time) {
                        ToastUtils.showLong("结束时间要大于开始时间")
                        return@showTimePopup
                    }
                }
                selectEndDate = date
                binding.endTimeText.text = DateUtil.formatYMDHM(date.time.toString())
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so the user sees one error at
     * a time. Type and times are checked by their displayed text, not by the select* fields.
     */
    private fun checkData(): Boolean {
        if (binding.titleEdit.text.toString().trim().isEmpty()) {
            showError("请输入活动名称")
            return false
        }
        if (binding.contentEdit.text.toString().trim().isEmpty()) {
            showError("请输入内容")
            return false
        }
        if (imageAdapter.data.isEmpty()) {
            showError("请选择活动封面图")
            return false
        }
        if (actType == ASSOCIATION_ACTIVITY) {
            if (selectAssociationInfo == null) {
                showError("请选择你的社团")
                return false
            }
        }

        if (binding.actTypeText.text.toString().trim().isEmpty()) {
            showError("请选择活动类型")
            return false
        }
        if (binding.startTimeText.text.toString().trim().isEmpty()) {
            showError("请选择开始时间")
            return false
        }
        if (binding.endTimeText.text.toString().trim().isEmpty()) {
            showError("请选择结束时间")
            return false
        }
        if (binding.placeEdit.text.toString().trim().isEmpty()) {
            showError("请选择活动地点")
            return false
        }

        if (binding.maxNumEdit.text.toString().trim().isEmpty()) {
            showError("请输入上限人数")
            return false
        }
        // On a first publish the tip popup is shown and validation returns false, so the upload
        // waits until the user agrees in the popup.
        if (UserManager.isFirstPublishActivity()) {
            showPermissionTipPopup()
            return false
        }
        return true
    }

    /**
     * Only called from showUploadSuccess, with the URLs returned by the upload.
     */
    private fun submit(urls: List<String>) {
        val title = binding.titleEdit.text.toString().trim()
        val content = binding.contentEdit.text.toString().trim()
        val startTime = binding.startTimeText.text.toString()
        val endTime = binding.endTimeText.text.toString()
        val place = binding.placeEdit.text.toString()
        val maxNum = binding.maxNumEdit.text.toString().trim()

        // Empty strings are sent when no location was picked or the user chose to hide it.
        var lat = ""
        var lng = ""
        var placeName = ""

        selectLocationItemInfo?.run {
            if (!this.isHideLocation) {
                lat = this.latitude.toString()
                lng = this.longitude.toString()
                // Same label rule as onActivityResult: city "A" with title "B" gives "A·B", and an
                // empty address gives just the title.
                placeName = if (this.address.isEmpty()) {
                    this.title
                } else {
                    "${this.city}·${this.title}"
                }
            }
        }

        // Personal and group activities send an empty club id, because selectAssociationInfo is
        // only set from the association picker.
        val clubId = selectAssociationInfo?.clubId ?: ""

        val labelName = selectTypeInfo?.name ?: ""
        val labelId = selectTypeInfo?.id ?: ""

        publishPresenter.publishActivity(clubId, actType, title, content, urls, "", labelName, labelId,
            startTime, endTime, place, maxNum, lat, lng, placeName, groupId)
    }


    override fun onBackPressed() {
        // Group activities never offer to keep a draft; for the other types the dialog appears
        // only when at least one draft field holds text or an image.
        if (hasInputData() && actType != GROUP_ACTIVITY) {
            PopupHelper.showConfirmDialog(this, "提示", "保存此次编辑吗？",
                "不保留", "保留",
                confirmListener = {
                    val title = binding.titleEdit.text.toString().trim()
                    val content = binding.contentEdit.text.toString().trim()

                    val image = imageAdapter.data.firstOrNull()

                    val place = binding.placeEdit.text.toString().trim()
                    val maxNum = binding.maxNumEdit.text.toString().trim()
                    val editActivityInfo = EditActivityInfo(title, content, image, place, maxNum)
                    UserManager.saveEditActivity(editActivityInfo)

                    super.onBackPressed()
                },
                cancelListener = {
                    super.onBackPressed()
                })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Covers exactly the fields the draft stores, so a form holding only a type, times or location
     * exits without the save prompt.
     */
    private fun hasInputData(): Boolean {
        if (binding.titleEdit.text.toString().trim().isNotEmpty()) return true
        if (binding.contentEdit.text.toString().trim().isNotEmpty()) return true
        if (imageAdapter.data.isNotEmpty()) return true
        if (binding.placeEdit.text.toString().trim().isNotEmpty()) return true
        if (binding.maxNumEdit.text.toString().trim().isNotEmpty()) return true
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only the location result from request code 100; other results go on to the
        // superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            val info = data.getParcelableExtra<LocationItemInfo>("data")
            if (info != null) {
                selectLocationItemInfo = info
                // The hidden-location label is shown, but submit still sends empty coordinates and
                // place name for this choice.
                if (info.isHideLocation) {
                    binding.locationText.setText("不显示位置")
                } else {
                    if (info.address.isEmpty()) {
                        binding.locationText.setText(info.title)
                    } else {
                        binding.locationText.setText("${info.city}·${info.title}")
                    }
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The second step of publishing: the upload result starts the publish request.
     */
    override fun showUploadSuccess(list: List<String>) {
        submit(list)
    }

    override fun showPublishActivitySuccess(actInfo: GroupActMsgInfo?) {
        ToastUtils.showShort("发布成功")
        // Only group activities post the returned info on the default EventBus, and the screen
        // finishes for every type.
        if (actType == GROUP_ACTIVITY) {
            EventBus.getDefault().post(actInfo)
        }
        finish()
    }

    /**
     * Replaces the list that the type picker reads; the picker opens on the next tap.
     */
    override fun showTypeList(list: List<ActTypeInfo>) {
        typeList = list
    }

    override fun showAssociationList(list: List<AssociationInfo>) {
        associationList = list
    }

    private fun showPermissionTipPopup() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(ActPermissionTipPopup(this).apply {
                // Clears the first-publish flag, then clicks the title bar's right view, so that
                // view's click handler runs again now that checkData no longer stops at the tip.
                agreeCallback = {
                    UserManager.saveFirstPublishActivity(false)
                    binding.titleLayout.tvRight.performClick()
                }
                // Disagreeing only closes the popup, so the flag stays set and the tip appears
                // again on the next attempt.
                disagreeCallback = {

                }
            })
            .show()
    }

}
