/*
 * Loads images into an ImageView with Glide, and each public entry picks the placeholder for its
 * kind of picture. That one drawable is shown while loading, on failure and for a null model. An
 * empty string is turned into null so that it also gets the placeholder.
 */
package com.ixsazo.commonlib.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixsazo.commonlib.R

/**
 * Glide 加载图片：url 为 null 或空时显示占位图
 * @className: com.ixsazo.commonlib.glide.GlideHelper
 */
object GlideHelper {
    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView, url: Any?) {
        // url is Any?, so any model Glide accepts can be passed, not only strings.
        load(context, imageView, url, R.drawable.commonlib_placeholder_image)
    }

    @JvmStatic
    fun loadAvatar(context: Context?, imageView: ImageView, url: String?) {
        load(context, imageView, url, R.drawable.commonlib_placeholder_avatar)
    }

    @JvmStatic
    fun loadClubAvatar(context: Context?, imageView: ImageView, url: String?) {
        load(context, imageView, url, R.drawable.commonlib_placeholder_club)
    }

    @JvmStatic
    fun loadPersonBg(context: Context?, imageView: ImageView, url: String?) {
        load(context, imageView, url, R.drawable.commonlib_placeholder_image)
    }

    private fun load(context: Context?, imageView: ImageView, url: Any?, placeholder: Int) {
        // An empty string counts as no picture, so Glide shows the fallback instead of an error.
        val model = if (url is String && url.isEmpty()) null else url
        // With a null context the ImageView's own context is used for the request.
        Glide.with(context ?: imageView.context)
            .load(model)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .into(imageView)
    }
}
