/*
 * Builder writes straight into the one HintView it creates, and build returns it. show works out
 * the centre when none was set, adds the guide view as a child and attaches the overlay at full
 * size to the activity's decor view. Layout then places the guide view from the centre and the
 * target's size, and drawing cuts the hole out of the dimmed area. hide detaches the overlay but
 * keeps the centre and guide view, so a later show reuses them.
 */
package com.mimenia.network.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide overlay over the whole activity: dims the screen (RECTANGULAR outside shape) or a
 * round spotlight around target and guide (CIRCULAR), leaving a hole (circle, or rounded
 * rectangle with the given radius) over the target view, and shows a guide view beside the
 * target (to its LEFT or on TOP), moved by the offset (x right, y down). The centre is the
 * target's centre in the window unless set. A tap calls the callback and, when cancelable,
 * removes the overlay.
 */
public class HintView extends FrameLayout {

    public enum Direction {
        LEFT, TOP
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private static final int DIM_COLOR = 0xCC000000;

    private View targetView;
    /**
     * Window x and y of the hole's centre. While it is null, onDraw dims everything and onLayout
     * leaves the guide view where FrameLayout put it.
     */
    private int[] center;
    private View guideView;
    private int offsetX;
    private int offsetY;
    private Direction direction = Direction.TOP;
    private MyShape shape = MyShape.RECTANGULAR;
    private MyShape outsideShape = MyShape.RECTANGULAR;
    /**
     * Corner radius in px, used only by a RECTANGULAR hole; 0 gives square corners.
     */
    private int radius;
    private boolean cancelable;
    private OnClickCallback callback;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HintView(Context context) {
        this(context, null);
    }

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the overlay would draw no dimming.
        setWillNotDraw(false);
        dimPaint.setColor(DIM_COLOR);
        // The listener also makes the overlay clickable, so taps stop here and never reach the
        // views beneath.
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickedGuideView();
            }
            if (cancelable) {
                hide();
            }
        });
    }

    public void show() {
        Activity activity = activityOf(getContext());
        // Without an activity there is no decor view to join. While the overlay is attached, a
        // second show returns here instead of adding it twice.
        if (activity == null || getParent() != null) {
            return;
        }
        // The centre is read only once, so the target must already be laid out. A target at (100,
        // 400) that is 200 by 80 px gives a centre of (200, 440).
        if (center == null && targetView != null) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            center = new int[]{location[0] + targetView.getWidth() / 2, location[1] + targetView.getHeight() / 2};
        }
        if (guideView != null && guideView.getParent() == null) {
            addView(guideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super.onLayout has put the guide view at the top-left; the rest moves it beside the
        // target.
        if (guideView == null || center == null) {
            return;
        }
        int w = guideView.getMeasuredWidth();
        int h = guideView.getMeasuredHeight();
        int x;
        int y;
        // LEFT puts the guide's right edge on the target's left edge, centred vertically. TOP puts
        // the guide's bottom on the target's top, centred across. With centre (200, 440), a 200 by
        // 80 target and a 150 by 60 guide, TOP gives x 125..275 and y 340..400 before the offset
        // is added.
        if (direction == Direction.LEFT) {
            x = center[0] - targetWidth() / 2 - w;
            y = center[1] - h / 2;
        } else {
            x = center[0] - w / 2;
            y = center[1] - targetHeight() / 2 - h;
        }
        x += offsetX;
        y += offsetY;
        guideView.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (center == null) {
            canvas.drawColor(DIM_COLOR);
            return;
        }
        Path path = new Path();
        // Even-odd filling leaves the area inside both shapes unpainted, so the second shape
        // becomes a hole. With a CIRCULAR outside shape, everything beyond the spotlight circle
        // stays clear.
        path.setFillType(Path.FillType.EVEN_ODD);
        if (outsideShape == MyShape.CIRCULAR) {
            path.addCircle(center[0], center[1], spotlightRadius(), Path.Direction.CW);
        } else {
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        }
        float halfW = targetWidth() / 2f;
        float halfH = targetHeight() / 2f;
        // The circle's radius is half the larger side: a 200 by 80 target gets 100, which spans
        // its width and reaches past its top and bottom.
        if (shape == MyShape.CIRCULAR) {
            path.addCircle(center[0], center[1], Math.max(halfW, halfH), Path.Direction.CW);
        } else {
            path.addRoundRect(new RectF(center[0] - halfW, center[1] - halfH, center[0] + halfW, center[1] + halfH),
                    radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, dimPaint);
    }

    /** Reaches past the target and the farthest corner of the guide view. */
    private float spotlightRadius() {
        // The radius starts at the target's full larger side and grows to reach the guide's
        // farthest corner. In the TOP example, dx 75 and dy 100 give 125, so 200 stays, and 16 dp
        // is added.
        float r = Math.max(targetWidth(), targetHeight());
        if (guideView != null) {
            float dx = Math.max(Math.abs(guideView.getLeft() - center[0]), Math.abs(guideView.getRight() - center[0]));
            float dy = Math.max(Math.abs(guideView.getTop() - center[1]), Math.abs(guideView.getBottom() - center[1]));
            r = Math.max(r, (float) Math.hypot(dx, dy));
        }
        return r + Utility.dp2px(getContext(), 16);
    }

    private int targetWidth() {
        return targetView == null ? 0 : targetView.getWidth();
    }

    private int targetHeight() {
        return targetView == null ? 0 : targetView.getHeight();
    }

    /**
     * Unwraps wrappers such as a themed context down to the activity. An application context
     * yields null, and then show does nothing.
     */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final HintView view;

        private Builder(Context context) {
            view = new HintView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            view.targetView = target;
            return this;
        }

        /**
         * Window coordinates. When they are set, show skips computing them, but the hole's size
         * still comes from the target view.
         */
        public Builder setTargetViewCenter(int[] center) {
            view.center = center;
            return this;
        }

        public Builder setCustomGuideView(View guideView) {
            view.guideView = guideView;
            return this;
        }

        public Builder setOffset(int x, int y) {
            view.offsetX = x;
            view.offsetY = y;
            return this;
        }

        public Builder setDirction(Direction direction) {
            view.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            view.shape = shape;
            return this;
        }

        public Builder setOutsideShape(MyShape shape) {
            view.outsideShape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            view.radius = radius;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            view.cancelable = cancelable;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            view.callback = callback;
            return this;
        }

        public HintView build() {
            return view;
        }
    }
}
