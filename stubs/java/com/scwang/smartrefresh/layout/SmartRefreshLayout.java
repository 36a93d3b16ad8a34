/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves: a FrameLayout
 * around its content. Pulling down at the top (or autoRefresh) starts a refresh; pulling up at the bottom, or
 * scrolling the first scrolling child to its end, starts loading more while that is enabled; finishRefresh and
 * finishLoadMore end them. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final int headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    private final int maxDragHeight = headerHeight * 5 / 2;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private RefreshHeader header;
    private View target;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private boolean enableLoadMore = true, refreshing, loading, dragging;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findScrolling(getChildCount() > 0 ? getChildAt(0) : null);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        } else if (target != null) {
            target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && !v.canScrollVertically(1)) startLoadMore();
            });
        }
        if (sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView((View) header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
        setOffset(0);
    }

    /** The first view, depth first, that scrolls by itself; else the content. */
    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || !(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = findScrolling(group.getChildAt(i));
            if (found instanceof ScrollingView) return found;
        }
        return view;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void autoRefresh() {
        post(this::startRefresh);
    }

    public void finishRefresh() {
        refreshing = false;
        // The header snaps back at once here, unlike SmartRefreshLayout, which animates it back.
        setOffset(0);
    }

    public void finishLoadMore() {
        loading = false;
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        setOffset(headerHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
        if (multiPurposeListener != null) multiPurposeListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading) return;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        if (multiPurposeListener != null) multiPurposeListener.onLoadMore(this);
    }

    /** offset > 0: the header is pulled down by that much; offset < 0: the content is pulled up. */
    private void setOffset(int value) {
        offset = Math.max(-maxDragHeight, Math.min(maxDragHeight, value));
        // Only the header moves: a negative offset hides the header and moves nothing else, while
        // SmartRefreshLayout moves the content up and shows a footer while it loads more.
        if (header != null) ((View) header).setTranslationY(Math.max(offset, 0) - headerHeight);
        if (multiPurposeListener != null && offset >= 0) {
            multiPurposeListener.onHeaderMoving(header, dragging, offset / (float) headerHeight, offset, headerHeight,
                    maxDragHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    /** Decides from a down and the moves after it whether the user drags the layout; returns whether so. */
    private boolean track(MotionEvent ev) {
        if (target == null || refreshing || loading) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            dragging = dy > touchSlop && !target.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !target.canScrollVertically(1);
            if (dragging) downY = ev.getY();
        }
        return dragging;
    }

    /** Gets the touches no child took, and the drag once intercepted. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            track(ev);
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset((int) ((ev.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int released = offset;
                setOffset(0);
                if (released >= headerHeight) startRefresh();
                else if (released <= -headerHeight) startLoadMore();
                break;
        }
        return true;
    }
}
