// Stand-in for the old chat UI com.hyphenate.easeui (widget.emojicon.EaseEmojiconMenu): shows the added
// expression groups, one scrollable row each (group icon first), and reports the expression tapped.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.util.DensityUtil;

public class EaseEmojiconMenu extends LinearLayout {
    /**
     * The library listener also has a delete-key callback, and the library menu pages its groups
     * with a tab bar. This stub has no delete key and no paging, only one scroll row per group.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        int size = DensityUtil.dip2px(getContext(), 40);
        LinearLayout row = new LinearLayout(getContext());
        if (group.getIcon() != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(group.getIcon());
            row.addView(icon, new LayoutParams(size, size));
        }
        for (EaseEmojicon emojicon : group.getEmojiconList()) {
            View item;
            if (emojicon.getIcon() != 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(emojicon.getIcon());
                item = image;
            } else {
                TextView text = new TextView(getContext());
                text.setText(emojicon.getEmojiText());
                item = text;
            }
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onExpressionClicked(emojicon);
                }
            });
            row.addView(item, new LayoutParams(size, size));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        addView(scroll);
    }
}
