// Stand-in for the EasyNavigationBar library (com.next.easynavigation): a page area above a row of
// bottom tabs (icon above title). Each tab shows one of the fragments, in order, in the page area; with
// mode(1) and an odd number of tabs the middle tab is a plain button that has no fragment and is never
// selected. Tapping a tab first asks the OnTabClickListener (returning true keeps the current tab), then
// selects it. As the library's own page area keeps its pages, the fragments are kept and shown/hidden
// (a replaced fragment would be destroyed and come back without its observers); addAsFragment is recorded
// only. The shown fragment gets setUserVisibleHint(true), the others false. The first tab is selected by build().
package com.next.easynavigation.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout pageLayout;
    private final LinearLayout tabLayout;
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int mode;
    private boolean addAsFragment;
    private int selectedTab = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pageLayout = new FrameLayout(context);
        pageLayout.setId(View.generateViewId());
        addView(pageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** 1: the middle tab (of an odd number) is a button without a fragment. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar addAsFragment(boolean addAsFragment) {
        this.addAsFragment = addAsFragment;
        return this;
    }

    private int tabCount() {
        return Math.max(titleItems.length, normalIconItems.length);
    }

    private boolean isCenterButton(int tab) {
        return mode == 1 && tabCount() % 2 == 1 && tab == tabCount() / 2;
    }

    private int fragmentIndex(int tab) {
        return isCenterButton(tab) || mode != 1 || tabCount() % 2 == 0 || tab < tabCount() / 2 ? tab : tab - 1;
    }

    public void build() {
        tabLayout.removeAllViews();
        for (int i = 0; i < tabCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon);
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(i < titleItems.length ? titleItems[i] : "");
            title.setVisibility(title.getText().length() == 0 ? GONE : VISIBLE);
            tab.addView(title);
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                    return;
                }
                selectTab(position);
            });
            tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        selectedTab = -1;
        selectTab(0);
    }

    public void selectTab(int position) {
        if (position < 0 || position >= tabCount() || isCenterButton(position) || position == selectedTab) {
            return;
        }
        selectedTab = position;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabLayout.getChildAt(i);
            boolean selected = i == position && !isCenterButton(i);
            tab.setSelected(selected);
            int[] icons = selected ? selectIconItems : normalIconItems;
            ((ImageView) tab.getChildAt(0)).setImageResource(i < icons.length ? icons[i] : 0);
        }
        int index = fragmentIndex(position);
        if (fragmentManager == null || index >= fragmentList.size()) {
            return;
        }
        Fragment fragment = fragmentList.get(index);
        fragmentManager.executePendingTransactions(); // an earlier tab's add, e.g. build()'s, is then hidden below
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : fragmentList) {
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(pageLayout.getId(), fragment);
        }
        transaction.commitAllowingStateLoss();
        // like the library's page area, the shown page is told that it became visible (and the others not)
        pageLayout.post(() -> {
            for (Fragment other : fragmentList) {
                if (other.isAdded()) {
                    other.setUserVisibleHint(other == fragment);
                }
            }
        });
    }

    public interface OnTabClickListener {
        /** Returns true to keep the current tab. */
        boolean onTabClickEvent(View view, int position);
    }
}
