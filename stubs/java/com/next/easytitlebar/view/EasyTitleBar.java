// Stand-in for the EasyTitleBar library (com.next.easytitlebar): a title bar with a back button at the
// left (a tappable layout holding an image; tapping it finishes the hosting Activity unless the code sets
// its own listener on getBackLayout()), views added at the left after the back button, a centred title,
// and views added at the right. The title may be given in the layout as android:text. MenuBuilder makes
// the text menu items the code adds to either side.
package com.next.easytitlebar.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easytitlebar.utils.EasyUtil;

public class EasyTitleBar extends FrameLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final LinearLayout leftLayout;
    private final LinearLayout backLayout;
    private final ImageView backImage;
    private final TextView titleView;
    private final LinearLayout rightLayout;

    public EasyTitleBar(Context context) {
        this(context, null);
    }

    public EasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(EasyUtil.dip2px(context, 44));

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        backLayout = new LinearLayout(context);
        backLayout.setGravity(Gravity.CENTER);
        backLayout.setMinimumWidth(EasyUtil.dip2px(context, 44));
        backImage = new ImageView(context);
        backLayout.addView(backImage);
        backLayout.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        leftLayout.addView(backLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        int titleMargin = EasyUtil.dip2px(context, 60);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = titleMargin;
        titleParams.rightMargin = titleMargin;
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            int titleRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            titleView.setText(titleRes != 0 ? context.getString(titleRes) : attrs.getAttributeValue(ANDROID_NS, "text"));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public LinearLayout getBackLayout() {
        return backLayout;
    }

    public ImageView getBackImage() {
        return backImage;
    }

    public void setBackImageRes(@DrawableRes int res) {
        backImage.setImageResource(res);
    }

    public void addLeftView(View view) {
        leftLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addRightView(View view) {
        rightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The index-th view added at the right, in the order added. */
    public View getRightLayout(int index) {
        return rightLayout.getChildAt(index);
    }

    public void addRightImg(@DrawableRes int res, MenuBuilder.OnMenuClickListener listener) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(res);
        image.setScaleType(ImageView.ScaleType.CENTER);
        int padding = EasyUtil.dip2px(getContext(), 10);
        image.setPadding(padding, 0, padding, 0);
        image.setOnClickListener(v -> listener.OnMenuEvent());
        addRightView(image);
    }

    /** Builds a text menu item; the caller adds it with addLeftView / addRightView. */
    public static class MenuBuilder {
        private final Context context;
        private String text;
        private int paddingLeft;
        private int paddingRight;
        private Integer textColor;
        private int textSize = 15;
        private OnMenuClickListener listener;

        public MenuBuilder(Context context, EasyTitleBar titleBar) {
            this.context = context;
        }

        public MenuBuilder text(String text) {
            this.text = text;
            return this;
        }

        /** Padding in pixels. */
        public MenuBuilder paddingleft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public MenuBuilder paddingright(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public MenuBuilder menuTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /** Text size in sp. */
        public MenuBuilder menuTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public MenuBuilder onItemClickListener(OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TextView createText() {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setGravity(Gravity.CENTER);
            view.setPadding(paddingLeft, 0, paddingRight, 0);
            if (textColor != null) {
                view.setTextColor(textColor);
            }
            if (listener != null) {
                view.setOnClickListener(v -> listener.OnMenuEvent());
            }
            return view;
        }

        public interface OnMenuClickListener {
            void OnMenuEvent();
        }
    }
}
