/*
 * Wraps two third-party media pickers behind static calls that can be invoked from any Activity.
 * pickImage and pickVideo use the ImagePicker builder with a presenter and report through an
 * OnImagePickCompleteListener2. chooseImage, takePhoto and chooseVideo use PictureSelector and
 * hand the chosen LocalMedia list to a Kotlin lambda. previewVideo plays one LocalMedia
 * externally. No state is shared between calls: each call builds its configuration chain from
 * scratch, and that chain ends in pick, forResult or externalPictureVideo.
 */
package com.ixsazo.commonlib.utils

import android.app.Activity
import android.text.TextUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.ixsazo.commonlib.R
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

/**
 * The private constructor together with the throwing init block means no instance can ever exist,
 * even through reflection. All callers therefore go through the companion object.
 */
class ImagePickerHelper private constructor() {
    init {
        throw UnsupportedOperationException("ImagePickerHelper constructor not allowed to be created")
    }

    companion object {

        @JvmStatic
        fun pickImage(
            activity: Activity, maxCount: Int = 9,
            lastImageList: ArrayList<String> = ArrayList(),
            listener: OnImagePickCompleteListener2
        ) {
            // The select mode is derived from maxCount. For example, maxCount 1 gives mode 0 and
            // the default of 9 gives mode 1. The duration limit works out to 20*60*1000 =
            // 1,200,000 ms.
            ImagePicker.withMulti(PickImagePresenter())//指定presenter
                    .setMaxCount(maxCount) //最大选择图片数量，1为单选
                    .setColumnCount(4) //列数
                    .mimeTypes(MimeType.ofImage()) //设置需要加载的类型
                    .showCamera(true) //显示相机
                    .setPreview(true) //开启预览
                    .setPreviewVideo(false) //是否开启视频预览
                    .setVideoSinglePick(true) //设置视频单选
                    .setSinglePickImageOrVideoType(true) //图片视频不能同选
                    .setSinglePickWithAutoComplete(false) //设置单选时自动完成选择
                    .setOriginal(false) //是否开启原图
                    .setDefaultOriginal(false) //默认原图
                    .setSelectMode(if (maxCount == 1) 0 else 1) //只能选一张时单选，否则多选
                    .setMaxVideoDuration(20 * 60 * 1000L) //最大视频时长
                    .setLastImageList(lastImageList)//上次已经选中的图片
                    .setShieldList(null)//不屏蔽任何图片
                    .pick(activity, listener)
        }

        /**
         * Only MP4 files are loaded. The default maxVideoDuration is 1000*60*10 = 600,000 ms.
         * lastImageList is passed through so that earlier picks appear preselected.
         */
        fun pickVideo(
            activity: Activity, maxCount: Int = 1,
            lastImageList: ArrayList<String> = ArrayList(),
            maxVideoDuration : Long = 1000*60*10L,
            listener: OnImagePickCompleteListener2
        ) {
            ImagePicker.withMulti(PickVideoPresenter())//指定presenter
                    .setMaxCount(maxCount) //最大选择数量，1为单选
                    .setColumnCount(4) //列数
                    .mimeTypes(MimeType.MP4) //设置需要加载的类型
                    .filterMimeTypes() //不额外过滤类型
                    .showCamera(true) //显示相机
                    .setPreview(false) //是否开启预览
                    .setPreviewVideo(true) //开启视频预览
                    .setVideoSinglePick(true) //设置视频单选
                    .setSinglePickImageOrVideoType(true) //图片视频不能同选
                    .setSinglePickWithAutoComplete(false) //设置单选时自动完成选择
                    .setOriginal(false) //是否开启原图
                    .setDefaultOriginal(false) //默认原图
                    .setSelectMode(if (maxCount == 1) 0 else 1) //只能选一个时单选，否则多选
                    .setMaxVideoDuration(maxVideoDuration)
                    .setLastImageList(lastImageList)//上次已经选中的视频
                    .setShieldList(null)//不屏蔽任何视频
                    .pick(activity, listener)
        }

        /**
         * 相册选图片
         *
         */
        fun chooseImage(
            activity: Activity,
            selectionData: List<LocalMedia> = ArrayList(),
            maxCount : Int = 9,
            forResult: (result: List<LocalMedia>) -> Unit,

            ) {

            // A fresh style object is created on every call, so raising the title text size to 16
            // here does not leak into other pickers.
            val selectorStyle = PictureSelectorUIStyle.ofNewStyle()

            selectorStyle.picture_top_titleTextSize = 16

            // Opens the gallery filtered to images, with a camera entry and compression at a 1024
            // threshold. Cropping is disabled. selectionData marks items the caller had already
            // chosen, and maxSelectNum caps the selection at maxCount.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .setPictureUIStyle(selectorStyle)
                    .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                            R.anim.picture_anim_up_in,
                            R.anim.picture_anim_down_out
                    ))
                    .isWeChatStyle(true)
                    .isCamera(true)
                    .minimumCompressSize(1024)
                    .isCompress(true)
                    .isEnableCrop(false)
                    .maxSelectNum(maxCount)
                    .isAndroidQTransform(true)
                    .selectionData(selectionData)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(
                            object : OnResultCallbackListener<LocalMedia> {
                                // The library's MutableList is forwarded unchanged to the caller's
                                // lambda, which sees it only as a read-only List.
                                override fun onResult(result: MutableList<LocalMedia>) { // 结果回调
                                    forResult(result)
                                }

                                // Cancelling does nothing, so the caller's lambda is not invoked
                                // at all and it receives no empty-list signal.
                                override fun onCancel() { // 取消
                                }
                            }
                    )
        }


        /**
         * 拍照
         *
         */
        fun takePhoto(activity: Activity, forResult: (result: List<LocalMedia>) -> Unit) {
            // Goes straight to the camera, without the gallery or any UI style. It applies the
            // same compression and crop settings as chooseImage.
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .minimumCompressSize(1024)
                    .isCompress(true)
                    .isEnableCrop(false)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object :OnResultCallbackListener<LocalMedia>{
                        // The captured photo arrives as a list, which is handed unchanged to the
                        // caller.
                        override fun onResult(result: MutableList<LocalMedia>) {
                            // 结果回调
                            forResult(result)
                        }

                        // As with chooseImage, a cancelled capture produces no callback.
                        override fun onCancel() {
                            // 取消
                        }

                    })
        }


        /**
         * 相册选视频
         *
         */
        fun chooseVideo(activity: Activity, forResult: (result: List<LocalMedia>) -> Unit) {

            // Limits the user to one video via maxSelectNum(1) and videoMaxSecond(10). Unlike the
            // image paths, it sets neither compression nor the Android Q transform.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofVideo())
                    .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                    .isWeChatStyle(true)
                    .isCamera(true)
                    .maxSelectNum(1)
                    .videoMaxSecond(10)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object :OnResultCallbackListener<LocalMedia>{
                        // The selected video is forwarded in a list to the caller.
                        override fun onResult(result: MutableList<LocalMedia>) {
                            // 结果回调
                            forResult(result)
                        }

                        // If the picker is dismissed, nothing reaches the caller.
                        override fun onCancel() {
                            // 取消
                        }

                    })
        }

        /**
         * 预览视频
         *
         */
        fun previewVideo(activity: Activity, media: LocalMedia) {
            // 视频直接预览
            val selectorStyle = PictureSelectorUIStyle.ofNewStyle()
            // Plays the video externally and returns nothing. androidQToPath is preferred whenever
            // it is neither null nor "", because TextUtils.isEmpty treats both as empty. For
            // example, an item with an empty androidQToPath falls back to media.path.
            PictureSelector.create(activity)
                    .themeStyle(R.style.picture_default_style)
                    .setPictureUIStyle(selectorStyle)
                    .externalPictureVideo(
                            if (TextUtils.isEmpty(media.androidQToPath))
                                media.path
                            else
                                media.androidQToPath
                    )

        }

    }
}
