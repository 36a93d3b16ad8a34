/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: collects
 * the options and applies url, title, landscape lock and callback to the player. Touch gestures,
 * caching, auto-rotation, animations and the full-screen lock button are not modelled; those
 * options are accepted without effect.
 */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url = "";
    private String videoTitle = "";
    private boolean lockLand;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) {
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) {
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String tag) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) {
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) {
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, videoTitle);
        player.setLockLand(lockLand);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
