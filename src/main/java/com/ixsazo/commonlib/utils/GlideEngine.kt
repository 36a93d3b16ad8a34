/*
 * Image loader for PictureSelector backed by Glide and exposed as one lazily created instance.
 * Plain, grid and folder loads go straight into the ImageView, and grid and folder thumbnails are
 * decoded at a fixed size and center-cropped. The preview load decodes a Bitmap itself so it can
 * measure it and choose between the normal ImageView and the subsampling view used for long
 * images, reporting the start and end of loading to the callback.
 */
package com.ixsazo.commonlib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixsazo.commonlib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector 的图片加载引擎（Glide）
 * @className: com.ixsazo.commonlib.utils.GlideEngine
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 预览大图，长图交给 longImageView 显示
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // isLong can be true only when longImageView exists, so the !! below never sees
                // null; without a long view every image goes to imageView. Exactly one of the two
                // views is left visible.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                if (isLong) longImageView!!.setImage(ImageSource.cachedBitmap(resource)) else imageView.setImageBitmap(resource)
            }

            // The loading indicator is hidden on failure too, and the image views are left as they
            // were.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    // 相册目录封面
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Only 180 by 180 pixels are decoded instead of the full image.
        Glide.with(context).load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    // 列表小图
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    companion object {
        /**
         * by lazy builds the engine on first use and hands every later caller the same object.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
