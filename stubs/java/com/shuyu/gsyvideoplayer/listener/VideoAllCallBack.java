/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: player events; objects[0] is the title, objects[1] the player. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
