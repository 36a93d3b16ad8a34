/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: the player
 * view. It inflates the subclass's layout and finds the standard views by id name (surface_container,
 * thumb, start, loading, title, back, fullscreen, progress, current, total). startPlayLogic() plays
 * the URL through GSYVideoManager's android.media.MediaPlayer on a SurfaceView; start pauses and
 * resumes, the SeekBar seeks, full screen moves the view over the whole window (landscape if locked).
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;
import java.util.Locale;

public abstract class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private String url = "";
    private String title = "";
    private boolean lockLand;
    private VideoAllCallBack videoAllCallBack;
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private boolean pausedByLifecycle;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private final View thumb, startButton, loading;
    private final TextView titleTextView, currentText, totalText;
    private final ImageView backButton, fullscreenButton;
    private final SeekBar progress;
    private final Runnable tick = this::tick;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        ((ViewGroup) find("surface_container")).addView(surfaceView);
        thumb = find("thumb");
        startButton = find("start");
        loading = find("loading");
        titleTextView = find("title");
        backButton = find("back");
        fullscreenButton = find("fullscreen");
        progress = find("progress");
        currentText = find("current");
        totalText = find("total");
        loading.setVisibility(GONE);
        startButton.setOnClickListener(v -> {
            if (!isCurrent()) startPlayLogic();
            else if (player.isPlaying()) player.pause();
            else player.start();
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) player.seekTo(seekBar.getProgress());
            }
        });
    }

    /** The layout with the standard ids. */
    public abstract int getLayoutId();

    private <T extends View> T find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /**
     * This always returns this, even in full screen. In the library it gives the full-screen
     * player while one is shown, but here that is the same view.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void startPlayLogic() {
        player = GSYVideoManager.instance().newPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(url));
        } catch (IOException e) {
            player = null;
            return;
        }
        if (surfaceHolder != null) player.setDisplay(surfaceHolder);
        player.setOnPreparedListener(mp -> {
            loading.setVisibility(GONE);
            thumb.setVisibility(GONE);
            progress.setMax(mp.getDuration());
            totalText.setText(time(mp.getDuration()));
            mp.start();
            tick();
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
        });
        player.setOnCompletionListener(mp -> thumb.setVisibility(VISIBLE));
        player.setOnErrorListener((mp, what, extra) -> {
            loading.setVisibility(GONE);
            thumb.setVisibility(VISIBLE);
            return true;
        });
        loading.setVisibility(VISIBLE);
        player.prepareAsync();
    }

    /** This view's player is the manager's current one (not released). */
    private boolean isCurrent() {
        return player != null && player == GSYVideoManager.instance().getMediaPlayer();
    }

    /** Shows the position while this view's player is the one playing. */
    private void tick() {
        if (!isCurrent()) return;
        progress.setProgress(player.getCurrentPosition());
        currentText.setText(time(player.getCurrentPosition()));
        postDelayed(tick, 500);
    }

    private static String time(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public void onVideoPause() {
        if (isCurrent() && player.isPlaying()) {
            player.pause();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle && isCurrent()) player.start();
        pausedByLifecycle = false;
    }

    /** Covers the window with this view; called again, puts it back. The action bar is left as it is. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike GSYVideoPlayer, which builds a second player for full screen, adds that one to
        // the window and returns it, this stub moves this same view into the decor view and
        // returns this. A second call puts the view back, so the one MediaPlayer, surface and
        // callbacks stay in use throughout.
        Activity activity = (Activity) context;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (normalParent != null) {
            decor.removeView(this);
            normalParent.addView(this, normalIndex, normalParams);
            normalParent = null;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url, title, this);
            return this;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (lockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (videoAllCallBack != null) videoAllCallBack.onEnterFullscreen(url, title, this);
        return this;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (isCurrent()) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (isCurrent()) player.setDisplay(null);
    }
}
