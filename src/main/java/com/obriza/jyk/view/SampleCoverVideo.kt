/*
 * A GSY video player that swaps in its own layout. It can load a still frame from the video URL
 * into the layout's thumbnail as a cover.
 */
package com.obriza.jyk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obriza.jyk.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 带封面的视频播放器，布局 video_layout_cover
 */
class SampleCoverVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    /**
     * The layout must contain the ids the base player and loadCoverImage look up, such as
     * thumbImage.
     */
    override fun getLayoutId(): Int = R.layout.video_layout_cover

    /**
     * 加载封面：取视频第一秒的画面，加载中和失败时显示 placeholder
     */
    fun loadCoverImage(url: String, @DrawableRes placeholder: Int) {
        // Loads through the application context, so the request is not tied to an activity's
        // lifecycle. frame is in microseconds, so 1000000 takes the frame at one second. The same
        // drawable shows while loading and on failure.
        Glide.with(context.applicationContext)
            .setDefaultRequestOptions(
                RequestOptions().frame(1000000).centerCrop().error(placeholder).placeholder(placeholder)
            )
            .load(url)
            .into(findViewById<ImageView>(R.id.thumbImage))
    }
}
