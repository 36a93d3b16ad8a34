/*
 * Plays one video URL in a GSY video player, reached through a shared-element transition from the
 * view the user tapped. startActivity puts the URL in the intent and pairs the tapped view with a
 * transition name. initData reads the URL back, configures and builds the player, wires the back
 * and fullscreen buttons, and then calls initTransition. initTransition holds playback until the
 * shared-element enter transition ends, unless the activity was restored or the window has no such
 * transition. The pause, resume and destroy overrides keep the player in step with the activity
 * lifecycle.
 */
package com.obriza.jyk.ui.common

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Transition
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat

import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivityVideoPlayBinding
import com.ixsazo.commonlib.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoPlayActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoPlayBinding

    /**
     * Holds the window's shared-element enter transition so a listener can be attached to it; it
     * stays null when the window has none.
     */
    private var transition: Transition? = null
    private var videoUrl = ""
    /**
     * True when the activity is recreated from saved state, where no enter transition replays, so
     * playback must start at once.
     */
    private var restored = false

    companion object{
        private const val TAG = "VideoPlayActivity"
        /**
         * The same name is given to the tapped view here and to the player view in initTransition;
         * the two views are only linked by the animation if the names match.
         */
        private const val IMG_TRANSITION = "IMG_TRANSITION"

        /**
         * 启动视频播放页面
         * @param activity 当前activity
         * @param view 被共享控制器
         * @param videoUrl 视频地址链接
         */
        fun startActivity(activity: Activity, view: View,videoUrl:String){
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra("videoUrl",videoUrl)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, Pair(view,IMG_TRANSITION)
            )
            ActivityCompat.startActivity(activity, intent, options.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag is already set before any base-class setup
        // runs.
        restored = savedInstanceState != null
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor(Color.BLACK)

    }

    override fun initData() {
        val gsyVideoOption = GSYVideoOptionBuilder()
        // A missing extra becomes an empty string rather than null.
        videoUrl = intent.getStringExtra("videoUrl")?:""
        gsyVideoOption.setIsTouchWiget(false)//触摸滑动
            .setUrl(videoUrl)//播放地址
            .setVideoTitle("视频标题")//视频标题
            .setCacheWithPlay(false)//是否边播边缓存
            .setRotateViewAuto(true)//根据手机方向旋转
            .setLockLand(true)//锁定横屏
            .setPlayTag(TAG)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setAutoFullWithSize(false)
            .setVideoAllCallBack(
                object : GSYSampleCallBack() {
                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        //退出横屏状态的回调
                    }

                    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                        //GSY 大图播放代码
                        GSYVideoManager.instance().setNeedMute(false)
                        //开启后为不静音
                        binding.videoPlayer.currentPlayer.titleTextView.text = objects[0] as String
                    }
                }
            )
            .build(binding.videoPlayer)
        //隐藏标题
        binding.videoPlayer.titleTextView.visibility = View.GONE
        //返回键
        binding.videoPlayer.backButton.visibility = View.VISIBLE

        //返回键
        binding.videoPlayer.backButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        //全屏按钮
        binding.videoPlayer.fullscreenButton.setOnClickListener { //开启全屏，不适配屏幕 就是按照原始视频大小，横屏
            binding.videoPlayer.startWindowFullscreen(this, true, true) //不适配屏幕 就是按照原始视频大小，横屏
        }
        //加载视频封面
        binding.videoPlayer.loadCoverImage(videoUrl, R.mipmap.bg_association_activity_mask)
        //准备动画
        initTransition()
    }

    // 准备过渡动画
    private fun initTransition() {
        // Postponing first keeps the enter animation from running before the transition name is
        // set and the listener is attached, and startPostponedEnterTransition then releases it.
        postponeEnterTransition()
        ViewCompat.setTransitionName(binding.videoPlayer, IMG_TRANSITION)
        // Restored: play now. No enter transition: addTransitionListener returns false, so play
        // now. Otherwise playback waits for onTransitionEnd.
        if (restored || !addTransitionListener()) {
            binding.videoPlayer.startPlayLogic()
        }
        startPostponedEnterTransition()
    }

    // 动画转场
    private fun addTransitionListener(): Boolean {
        val window = window
        // This is null when the window defines no shared-element enter transition, and
        // addTransitionListener then returns false.
        transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition?.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition?) {}
                override fun onTransitionEnd(transition: Transition?) {
                    binding.videoPlayer.startPlayLogic()
                    // The listener removes itself after one end event, so playback is not started
                    // again if the same transition object runs later.
                    transition!!.removeListener(this)
                }
                override fun onTransitionCancel(transition: Transition?) {}
                override fun onTransitionPause(transition: Transition?) {}
                override fun onTransitionResume(transition: Transition?) {}
            })
            return true
        }
        return false
    }

    override fun onBackPressed() {
        // Clearing the callbacks before going back means the fullscreen handlers above are no
        // longer invoked while the activity finishes.
        binding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()


    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground, and onResume continues it.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager call works on the shared GSY manager, so it releases every video it holds,
        // not only this activity's player.
        GSYVideoManager.releaseAllVideos()
    }

}
