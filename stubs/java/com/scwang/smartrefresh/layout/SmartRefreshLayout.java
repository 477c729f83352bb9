// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a vertical LinearLayout that
// hosts the content (usually a list). Pulling the content down while it is scrolled to its top starts a
// refresh (OnRefreshListener); pulling it up while it is scrolled to its end starts a load-more
// (OnLoadMoreListener), each when enabled and after a pull of at least 60dp. The content follows the
// finger while pulling. A refresh or load-more runs until finishRefresh / finishLoadMore is called
// (optionally after a delay in ms); no second one starts meanwhile.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int pull = PULL_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, Math.max(0, delayed));
        return this;
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    /** Starts a load-more as a pull up would, when enabled and none is running; true if it started. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || refreshing || loading) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, Math.max(0, delayed));
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    private boolean canPullDown() {
        return enableRefresh && refreshListener != null && !refreshing && !loading && !canScroll(this, -1);
    }

    private boolean canPullUp() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading && !canScroll(this, 1);
    }

    /**
     * Whether the view or any shown view inside it (e.g. a list nested in the content) can still scroll
     * that way. A scrolling view (a list, a scroll view) answers for what it holds, as in the library.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof android.widget.AbsListView || view instanceof android.widget.ScrollView
                || view instanceof android.support.v4.view.ScrollingView || view instanceof android.support.v4.view.NestedScrollingChild)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a pull once the finger has moved past the touch slop in a direction the content can't scroll. */
    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            pull = PULL_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            pull = PULL_UP;
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pull != PULL_NONE || startPull(ev.getY());
            default:
                return pull != PULL_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull != PULL_NONE || startPull(ev.getY())) {
                    float dy = ev.getY() - downY;
                    offsetContent(pull == PULL_DOWN ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pull == PULL_DOWN && dy >= triggerDistance) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (pull == PULL_UP && -dy >= triggerDistance) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                pull = PULL_NONE;
                offsetContent(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = PULL_NONE;
                offsetContent(0);
                return true;
            default:
                return true;
        }
    }

    private void offsetContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
