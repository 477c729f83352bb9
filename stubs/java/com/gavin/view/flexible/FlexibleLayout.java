// Stand-in for com.gavin.view.flexible (FlexibleLayout library): a FrameLayout whose header view
// stretches (scales from its top edge) while the user drags down, when enabled and the ready
// listener agrees, and springs back on release. A release after pulling at least 60dp, when
// refreshable, shows the refresh view and calls onRefreshing(); onRefreshComplete() hides it again.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;

public class FlexibleLayout extends FrameLayout {
    private final int touchSlop;
    private final float refreshDistance;
    private View header;
    private boolean enable = true;
    private boolean refreshable;
    private OnReadyPullListener readyListener;
    private View refreshView;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downX;
    private float downY;
    private float pull;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public FlexibleLayout setRefreshView(View view, OnRefreshListener listener) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        refreshListener = listener;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        return this;
    }

    public void onRefreshComplete() {
        refreshing = false;
        if (refreshView != null) {
            refreshView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsPull(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !startsPull(ev)) {
                    return false;
                }
                pull = Math.max(0, ev.getY() - downY) / 2;
                stretch(pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull() {
        return enable && header != null && !refreshing && (readyListener == null || readyListener.isReady());
    }

    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!pulling && dy > touchSlop && dy > Math.abs(ev.getX() - downX) && canPull()) {
            pulling = true;
            downY = ev.getY();
        }
        return pulling;
    }

    private void stretch(float distance) {
        float scale = 1 + distance / Math.max(1, header.getHeight());
        header.setPivotX(header.getWidth() / 2f);
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
    }

    private void release() {
        pulling = false;
        header.animate().scaleX(1).scaleY(1).setDuration(200).start();
        if (refreshable && pull >= refreshDistance && refreshListener != null) {
            refreshing = true;
            refreshView.setVisibility(VISIBLE);
            refreshListener.onRefreshing();
        }
        pull = 0;
    }
}
