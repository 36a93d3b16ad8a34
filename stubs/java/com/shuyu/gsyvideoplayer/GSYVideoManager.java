/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: owns the one android.media.MediaPlayer that plays, and its mute state. */
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private MediaPlayer mediaPlayer;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.mediaPlayer != null) {
            INSTANCE.mediaPlayer.release();
            INSTANCE.mediaPlayer = null;
        }
    }

    /** Releases the current player and makes a new one. */
    public MediaPlayer newPlayer() {
        releaseAllVideos();
        mediaPlayer = new MediaPlayer();
        setNeedMute(needMute);
        return mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }
}
