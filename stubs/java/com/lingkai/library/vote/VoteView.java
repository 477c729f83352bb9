// Stand-in for com.lingkai.library.vote (VoteView library): one row per option ("A 苹果"). While the
// vote is open (after initVote or resetNumbers) the rows hide the numbers and a tap is reported to
// the VoteListener. setInitItem (the user's own vote, -1 for none) and setVoteEndShoResult (vote
// over) show each row's count and share, with a bar that grows to the share over the animation
// rate; the user's own option is drawn bold.
package com.lingkai.library.vote;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VoteView extends LinearLayout {
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private final List<OptionMenu> menus = new ArrayList<>();
    private final List<View> bars = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private final List<TextView> results = new ArrayList<>();
    private long animationRate = 300;
    private boolean open = true;
    private VoteListener voteListener;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initVote(List<OptionMenu> optionMenus) {
        removeAllViews();
        menus.clear();
        bars.clear();
        labels.clear();
        results.clear();
        menus.addAll(optionMenus);
        for (int i = 0; i < menus.size(); i++) {
            addView(createRow(i, menus.get(i)));
        }
        resetNumbers();
    }

    /** How long the result bars take to grow, in ms. */
    public void setAnimationRate(long rate) {
        animationRate = rate;
    }

    public void setVoteListener(VoteListener listener) {
        voteListener = listener;
    }

    public void resetNumbers() {
        open = true;
        for (int i = 0; i < menus.size(); i++) {
            bars.get(i).animate().cancel();
            bars.get(i).setScaleX(0);
            results.get(i).setVisibility(GONE);
            labels.get(i).setTypeface(Typeface.DEFAULT);
        }
    }

    public void setInitItem(int index) {
        showResults(index);
    }

    public void setVoteEndShoResult() {
        showResults(-1);
    }

    private void showResults(int chosen) {
        open = false;
        for (int i = 0; i < menus.size(); i++) {
            OptionMenu menu = menus.get(i);
            String share = menu.percentage == null ? "0" : menu.percentage;
            results.get(i).setText((menu.count == null ? "0" : menu.count) + "票 "
                    + (share.endsWith("%") ? share : share + "%"));
            results.get(i).setVisibility(VISIBLE);
            labels.get(i).setTypeface(i == chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            Matcher matcher = NUMBER.matcher(share);
            float fraction = matcher.find() ? Math.min(1f, Float.parseFloat(matcher.group()) / 100f) : 0f;
            bars.get(i).setScaleX(0);
            bars.get(i).animate().scaleX(fraction).setDuration(animationRate).start();
        }
    }

    private View createRow(int index, OptionMenu menu) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        FrameLayout row = new FrameLayout(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, 0xFFDDDDDD);
        border.setCornerRadius(4 * density);
        row.setBackground(border);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = pad / 2;
        row.setLayoutParams(rowParams);

        View bar = new View(context);
        bar.setBackgroundColor(0x33FF8A00);
        bar.setPivotX(0);
        row.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout line = new LinearLayout(context);
        line.setPadding(pad, pad, pad, pad);
        TextView label = new TextView(context);
        label.setTextColor(0xFF333333);
        label.setText(TextUtils.isEmpty(menu.options) ? menu.name : menu.options + " " + menu.name);
        line.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView result = new TextView(context);
        result.setTextColor(0xFF808080);
        line.addView(result);
        row.addView(line);

        row.setOnClickListener(v -> {
            if (open && voteListener != null) {
                voteListener.onItemClick(v, index, true);
            }
        });
        bars.add(bar);
        labels.add(label);
        results.add(result);
        return row;
    }
}
