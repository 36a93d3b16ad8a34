/*
 * Screen for composing and publishing a post made of text plus either a set of images or a single
 * video, with an optional location. `selectMode` records which kind of media is chosen, and the
 * pick, delete and restore handlers keep it in step with which views are visible. Publishing runs
 * in two steps: the title-bar button validates the input and uploads the media through the upload
 * presenter. `showUploadSuccess` then passes the returned URLs to `submit`, which calls the
 * publish presenter, and success closes the screen. Leaving with unsaved input can store a draft
 * in `UserManager`, and `initData` offers to restore that draft. The publish button relies on the
 * presenters that `initData` creates.
 */
package com.obriza.jyk.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.contract.home.PublishDynamicContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.home.EditDynamicInfo
import com.obriza.jyk.databinding.ActivityPublishTalkBinding
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.presenter.home.PublishDynamicPresenter
import com.obriza.jyk.ui.common.GridImageAdapter
import com.obriza.jyk.ui.home.popup.ChooseImageVideoPopup
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.utils.JumpUtil
import com.obriza.jyk.utils.PermissionHelper
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.getImagePath
import com.obriza.jyk.utils.getVideoPath
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import java.io.File

class PublishTalkActivity : BaseActivity(), PublishDynamicContract.View,
    UploadFileContract.View {
    private lateinit var binding: ActivityPublishTalkBinding

    private lateinit var imageAdapter: GridImageAdapter
    /**
     * Holds one of the companion constants. `UNKNOWN_MODE` means no media is chosen, and pictures
     * and video never apply at the same time.
     */
    var selectMode = UNKNOWN_MODE
    /**
     * The chosen video. Deleting the video resets only `selectMode`, not this field, so every
     * check reads `selectMode` before trusting it.
     */
    private var videoMedia: LocalMedia? = null

    /**
     * The last result from the location picker, sent back when the picker is reopened. While it is
     * null, `submit` sends empty location fields.
     */
    private var selectLocationItemInfo: SelectLocationActivity.LocationItemInfo? = null

    private lateinit var uploadPresenter: UploadFilePresenter
    private lateinit var publishPresenter: PublishDynamicPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublishTalkBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {

        // The back action goes through `onBackPressed` so that the draft prompt appears. The
        // publish action only starts the upload, and posting continues in `showUploadSuccess` once
        // the upload returns URLs.
        binding.titleLayout.bind("发布说说", "发布", { onBackPressed() }) {
            DisplayUtil.hideSoftInputFromWindow(this)
            if (checkData()) {
                if (selectMode == PICTURE_MODE) {

                    // Local paths are taken in the order the grid shows them.
                    val images = imageAdapter.data.map { it.getImagePath() }
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_DYNAMIC_IMAGE, images)
                } else {
                    // `checkData` rejects `UNKNOWN_MODE` and a null video, so this branch runs
                    // only in `VIDEO_MODE` with `videoMedia` set.
                    uploadPresenter.uploadFiles(Constants.UPLOAD_TYPE_DYNAMIC_VIDEO, listOf(videoMedia!!.getVideoPath()))
                }
            }
        }
        binding.contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 300. For example, 12 typed characters show as
                // "12/300".
                binding.countText.text = "${s.length}/300"
            }
        })


        //选择图片
        imageAdapter = GridImageAdapter(this, object : GridImageAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                onAdd()
            }
        })
        // Cells have 4dp spacing in a three-column grid.
        val spacing = 4f.getDp()
        binding.imageRV.addItemDecoration(
            GridSpaceItemDecoration(
                spacing,
                false
            ).apply { setEndFromSize(0) }
        )
        binding.imageRV.layoutManager = GridLayoutManager(this, 3)
        binding.imageRV.adapter = imageAdapter
    }

    private fun onAdd() {
        // Resetting the mode when the grid is empty lets the popup offer both images and video
        // again.
        if (imageAdapter.data.isEmpty()) {
            selectMode = UNKNOWN_MODE
        }
        // With no kind chosen, the user picks one from the popup. Otherwise the add button keeps
        // adding the kind already chosen.
        if (selectMode == UNKNOWN_MODE) {
            val menu = ChooseImageVideoPopup(this)
            menu.choosePicture = {
                chooseImage()
            }
            menu.chooseVideo = {
                selectVideo()
            }
            XPopup.Builder(this)
                .asCustom(menu)
                .show()
        } else if (selectMode == PICTURE_MODE) {
            chooseImage()
        } else {
            selectVideo()
        }
    }

    private fun chooseImage() {
        // The current images are passed in so the picker opens with them selected. The callback
        // returns the whole new selection, which replaces the grid's contents.
        ImagePickerHelper.chooseImage(this, imageAdapter.data) {
            handleChooseImage(it)
        }
    }

    private fun handleChooseImage(medias: List<LocalMedia>) {
        imageAdapter.setList(medias)

        // Clearing every image in the picker returns the screen to the no-media state.
        if (medias.isNotEmpty()) {
            selectMode = PICTURE_MODE
        } else {
            selectMode = UNKNOWN_MODE
        }
        changeSelectUI()
    }

    private fun selectVideo() {
        ImagePickerHelper.chooseVideo(this) {
            handleSelectVideo(it)
        }
    }

    private fun handleSelectVideo(medias: List<LocalMedia>) {
        // An empty result only resets the mode, leaving the views and `videoMedia` as they were.
        if (medias.isEmpty()) {
            selectMode = UNKNOWN_MODE
        } else {
            selectMode = VIDEO_MODE
            binding.imageRV.visibility = View.GONE
            binding.videoLayout.visibility = View.VISIBLE

            // Only the first returned item is used as the video.
            val media = medias.first()
            videoMedia = media

            val path = media.path
            // A content-scheme path is loaded as a `Uri` unless the media was cropped or
            // compressed. In that case the path string is passed to Glide unchanged.
            val uri: Any = if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed()) {
                Uri.parse(path)
            } else path
            Glide.with(this)
                .load(uri)
                .centerCrop()
                .placeholder(R.color.app_color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.videoImage)

            binding.videoImage.setOnClickListener {
                ImagePickerHelper.previewVideo(this, media)
            }
            // Confirming the delete moves back to `UNKNOWN_MODE`, and `changeSelectUI` then hides
            // the video and shows an empty grid.
            binding.deleteVideoImage.setOnClickListener {
                PopupHelper.showConfirmDialog(this, "提示", "确定删除该视频吗？", confirmListener = {
                    selectMode = UNKNOWN_MODE
                    changeSelectUI()
                })
            }
        }
    }

    /**
     * `UNKNOWN_MODE` also empties the grid adapter, so returning to it discards any images.
     */
    internal fun changeSelectUI() {
        if (selectMode == UNKNOWN_MODE) {
            binding.imageRV.visibility = View.VISIBLE
            imageAdapter.setList(emptyList())
            binding.videoLayout.visibility = View.GONE
        } else if (selectMode == PICTURE_MODE) {
            binding.videoLayout.visibility = View.GONE
            binding.imageRV.visibility = View.VISIBLE
        } else {
            binding.imageRV.visibility = View.GONE
            binding.videoLayout.visibility = View.VISIBLE
        }
    }


    override fun initData() {

        // Both presenters are registered through `addPresenter`. The upload and publish callbacks
        // arrive at this activity's `View` methods.
        publishPresenter = PublishDynamicPresenter(this, HomeModel)
        addPresenter(publishPresenter)
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)
        binding.locationText.setOnClickListener {
            // The location picker opens only after permission is granted and GPS is enabled. Its
            // request code 100 is matched in `onActivityResult`.
            PermissionHelper.locationPermission(this) {
                if (it) {
                    if (AMapManager.isGpsEnabled(this)) {
                        SelectLocationActivity.startActivity(this, 100, selectLocationItemInfo)
                    } else {
                        PopupHelper.showConfirmDialog(this, "提示", "冂一口无法确定你的位置，可通过以下操作提高定位精确度：在位置设置中打开GPS和无线网络", confirmBtnText = "去开启", confirmListener = {
                            JumpUtil.toGpsSetting(this)
                        })
                    }
                } else {
                    showError("用户已禁止定位权限,请打开定位权限！")
                }
            }
        }
        restoreDynamic()
    }

    /**
     * The stored draft is cleared whether the user accepts or declines, so the offer appears once.
     * Images win over a video when both exist. Any exception during the restore is swallowed, and
     * the draft is still cleared afterwards.
     */
    private fun restoreDynamic() {
        val dynamic = UserManager.editDynamic
        if (dynamic != null) {
            PopupHelper.showConfirmDialog(this, "提示", "还原上次编辑的内容吗?", confirmListener = {
                binding.contentEdit.setText(dynamic.content ?: "")
                val images = dynamic.imageList ?: emptyList()
                val video = dynamic.videoMedia
                val hasImages = images.isNotEmpty()
                try {
                    if (hasImages) {
                        // Only files that still exist are restored. For example, a draft with 3
                        // images, one of them deleted since, restores 2. If none remain, the
                        // restore picks no media.
                        val filterImages = images.filter {
                            File(it.getImagePath()).exists()
                        }
                        if (filterImages.isNotEmpty()) {
                            handleChooseImage(filterImages)
                        }
                    } else if (video != null) {
                        // A saved video is restored only if its file is still on disk.
                        // `handleSelectVideo` then shows it and sets the mode again.
                        if (File(video.getVideoPath()).exists()) {
                            videoMedia = video
                            selectMode = VIDEO_MODE
                            handleSelectVideo(listOf(video))
                        }
                    }
                } catch (e: Exception) {

                }
                UserManager.saveEditDynamic(null)
            }, cancelListener = {
                UserManager.saveEditDynamic(null)
            })
        }
    }


    /**
     * Checks run in a fixed order, so empty content is reported before missing media. Content made
     * only of whitespace counts as empty.
     */
    private fun checkData(): Boolean {
        val content = binding.contentEdit.text.toString()
        if (content.trim().isEmpty()) {
            showError("请输入内容")
            return false
        }
        if (selectMode == UNKNOWN_MODE) {
            showError("请选择图片")
            return false
        }
        if (selectMode == VIDEO_MODE) {
            if (videoMedia == null) {
                showError("请选择视频")
                return false
            }
        }
        if (selectMode == PICTURE_MODE) {
            if (imageAdapter.data.isEmpty()) {
                showError("请选择图片")
                return false
            }
        }
        return true
    }


    /**
     * `images` holds the uploaded URLs, not local paths.
     */
    private fun submit(images: List<String>) {
        val content = binding.contentEdit.text.toString().trim()
        var longitude: String = ""
        var latitude = ""
        var address = ""
        selectLocationItemInfo?.let {
            // A location marked as hidden leaves all three fields empty, the same as when no
            // location was chosen.
            if (!it.isHideLocation) {
                longitude = it.longitude.toString()
                latitude = it.latitude.toString()
                // With an empty address the title alone is used. Otherwise the city and title are
                // joined with "·", so a city "Shanghai" and title "Park" give "Shanghai·Park".
                address = if (it.address.isEmpty()) {
                    it.title
                } else {
                    it.city + "·" + it.title
                }
            }
        }
        // In picture mode all the URLs go as images and the video argument is empty. Otherwise the
        // first URL, from the single-video upload, is sent as the video with an empty image list.
        if (selectMode == PICTURE_MODE) {
            publishPresenter.publishDynamic(content, images, "", latitude, longitude, address)
        } else {
            publishPresenter.publishDynamic(content, emptyList(), images[0], latitude, longitude, address)
        }

    }

    /**
     * The prompt appears only when `hasInputData` finds something. Keeping the draft saves the
     * trimmed text, the video only in `VIDEO_MODE`, and the grid's images. Both buttons then leave
     * the screen.
     */
    override fun onBackPressed() {
        if (hasInputData()) {
            PopupHelper.showConfirmDialog(this, "提示", "保存此次编辑吗？", "不保留", "保留", confirmListener = {
                val content = binding.contentEdit.text.toString().trim()
                UserManager.saveEditDynamic(EditDynamicInfo(content, if (selectMode == VIDEO_MODE) videoMedia else null, imageAdapter.data))

                super.onBackPressed()
            }, cancelListener = {
                super.onBackPressed()
            })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Any one of text, a chosen video or images is enough. The video counts only while the mode is
     * `VIDEO_MODE`, so one that was deleted is ignored.
     */
    private fun hasInputData(): Boolean {
        val content = binding.contentEdit.text.toString()
        if (content.trim().isNotEmpty()) {
            return true
        }
        if (selectMode == VIDEO_MODE && videoMedia != null) {
            return true
        }
        if (selectMode == PICTURE_MODE) {
            if (imageAdapter.data.isNotEmpty()) {
                return true
            }
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 100 that carries data is handled here. Every other result
        // goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            val info = data.getParcelableExtra<SelectLocationActivity.LocationItemInfo>("data")
            if (info != null) {
                selectLocationItemInfo = info
                // The label follows the same hidden, title-only and city·title rules that `submit`
                // uses for the address.
                if (info.isHideLocation) {
                    binding.locationText.text = "不显示位置"
                } else {
                    if (info.address.isEmpty()) {
                        binding.locationText.text = info.title
                    } else {
                        val address = info.city + "·" + info.title
                        binding.locationText.text = address
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * A successful upload feeds straight into `submit`.
     */
    override fun showUploadSuccess(fullUrls: List<String>) {
        submit(fullUrls)
    }


    override fun showPublishDynamicSuccess() {
        ToastUtils.showShort("发布成功")
        // `finish` does not go through `onBackPressed`, so no draft prompt follows a successful
        // publish.
        finish()
    }

    companion object {
        const val PICTURE_MODE = 1
        const val VIDEO_MODE = 2
        /**
         * `UNKNOWN_MODE` is 3, not 0, so a zero value does not mean "no media".
         */
        const val UNKNOWN_MODE = 3

        /**
         * Uncertified users get a dialog leading to authentication instead of this screen.
         */
        fun startActivity(context: Context) {
            if (UserManager.isCertification) {
                context.startActivity(Intent(context, PublishTalkActivity::class.java))
            } else {
                PopupHelper.showConfirmDialog(context, "提示", "您还未进行学生认证，请前往学生认证", confirmBtnText = "前往", confirmListener = {
                    RealNameAuthenticationActivity.startActivity(context)
                })
            }
        }
    }

}
