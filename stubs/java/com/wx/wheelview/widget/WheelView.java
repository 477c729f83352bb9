// Stand-in for com.wx.wheelview (WheelView library): a ListView wheel. The picked row sits in the
// middle (the Holo skin draws a line above and below it) in the style's picked colour and size; when
// a scroll stops, the row nearest the middle is picked and the listener told. Rows can be tapped to
// pick them when the wheel is clickable. New data keeps the pick (capped to the last row) and tells
// the listener; a wheel joined to this one goes back to its first row whenever this one's pick changes.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView extends ListView {
    private BaseWheelAdapter<Object> wheelAdapter;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin;
    private boolean wheelClickable;
    private OnWheelItemSelectedListener itemSelectedListener;
    private WheelView joinedWheel;
    private int selection;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        linePaint.setColor(0xFF83CDE6);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToMiddle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            if (wheelClickable) {
                pick(position, true);
            }
        });
    }

    /**
     * Only Holo exists in this stub, while the WheelView library's Skin also offers Common and
     * None.
     */
    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int backgroundColor;
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF000000;
        /** In sp. */
        public int textSize = 16;
        public int selectedTextSize = 16;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    @SuppressWarnings("unchecked")
    public void setWheelAdapter(BaseWheelAdapter<?> adapter) {
        wheelAdapter = (BaseWheelAdapter<Object>) adapter;
        setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List<?> data) {
        wheelAdapter.setData((List<Object>) data);
        if (wheelAdapter.getCount() > 0) {
            pick(Math.min(selection, wheelAdapter.getCount() - 1), true);
        }
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        applyStyle();
    }

    public void setWheelClickable(boolean clickable) {
        this.wheelClickable = clickable;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void join(WheelView wheelView) {
        this.joinedWheel = wheelView;
    }

    /** Picks the row without telling the listener. */
    @Override
    public void setSelection(int position) {
        pick(position, false);
    }

    private void pick(int position, boolean notify) {
        boolean changed = position != selection;
        selection = position;
        super.setSelection(position);
        applyStyle();
        if (changed && joinedWheel != null) {
            joinedWheel.setSelection(0);
        }
        if (notify && itemSelectedListener != null && wheelAdapter != null && position < wheelAdapter.getCount()) {
            itemSelectedListener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }

    private void snapToMiddle() {
        int middle = getHeight() / 2;
        int nearest = -1;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = (child.getTop() + child.getBottom()) / 2 - middle;
            if (Math.abs(d) < Math.abs(distance)) {
                distance = d;
                nearest = getFirstVisiblePosition() + i;
            }
        }
        if (nearest < 0) {
            return;
        }
        if (Math.abs(distance) > 1) {
            smoothScrollBy(distance, 200);
        }
        if (nearest != selection) {
            selection = nearest;
            applyStyle();
            if (joinedWheel != null) {
                joinedWheel.setSelection(0);
            }
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(nearest, wheelAdapter.getItem(nearest));
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        applyStyle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Pads the top and bottom so that the first and last rows can reach the middle.
        if (getChildCount() > 0) {
            int pad = Math.max(0, (getHeight() - getChildAt(0).getHeight()) / 2);
            if (pad != getPaddingTop()) {
                setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
                post(() -> super.setSelection(selection));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != null && getChildCount() > 0) {
            int itemHeight = getChildAt(0).getHeight();
            float top = (getHeight() - itemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    private void applyStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = findText(getChildAt(i));
            if (text != null) {
                boolean picked = getFirstVisiblePosition() + i == selection;
                text.setTextColor(picked ? style.selectedTextColor : style.textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, picked ? style.selectedTextSize : style.textSize);
            }
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
