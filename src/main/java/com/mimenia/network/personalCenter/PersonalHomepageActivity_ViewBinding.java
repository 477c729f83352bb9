/*
 * Binds a PersonalHomepageActivity's header, intro, company list, pager and friend-action views to
 * its fields, and sends clicks from seven of them to one onViewClicked method. Every lookup is
 * required and happens in the constructor, so a layout missing any id fails at bind time rather
 * than on first use. unbind nulls the activity's fields and removes the seven listeners, after
 * which the binding cannot be used again.
 */
package com.mimenia.network.personalCenter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.androidman.SuperButton;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; this field is the single-use
     * guard for unbind.
     */
    private PersonalHomepageActivity target;

    /**
     * Holds the same objects as the matching activity fields, but as untyped Views, so unbind can
     * remove listeners after it has already nulled the activity's typed fields.
     */
    private View viewIvPersonalCenterBg;
    private View viewBtnAddInTheEnterprise;
    private View viewTvPersonalIntroEdit;
    private View viewBtnSpeedChat;
    private View viewBtnAddFriend;
    private View viewBtnStartChat;
    private View viewBtnDataSet;

    /**
     * Looks up views under the window's decor view, so setContentView must already have run, or
     * the first required lookup throws.
     */
    public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, and each throws an IllegalStateException naming the field and,
     * for clickable ones, the method when the id is missing. A failure part way through leaves the
     * earlier activity fields and listeners in place.
     */
    public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A single find serves both the typed field and the listener, so the background image is
        // looked up only once.
        View view = Utils.findRequiredView(source, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg' and method 'onViewClicked'");
        target.ivPersonalCenterBg = Utils.castView(view, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg'", ImageView.class);
        viewIvPersonalCenterBg = view;
        // All seven listeners call the same onViewClicked with the clicked view. That method must
        // therefore branch on which view it received, and any new clickable view has to be handled
        // there as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHearderImage = Utils.findRequiredViewAsType(source, R.id.ivHearderImage, "field 'ivHearderImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvAddBgTip = Utils.findRequiredViewAsType(source, R.id.tvAddBgTip, "field 'tvAddBgTip'", TextView.class);
        target.llNoPersonalCompany = Utils.findRequiredViewAsType(source, R.id.llNoPersonalCompany, "field 'llNoPersonalCompany'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.btnAddInTheEnterprise, "field 'btnAddInTheEnterprise' and method 'onViewClicked'");
        // The buttons are cast to SuperButton, so if the layout declares one of these ids with
        // another view type, the cast throws instead of binding.
        target.btnAddInTheEnterprise = Utils.castView(view1, R.id.btnAddInTheEnterprise, "field 'btnAddInTheEnterprise'", SuperButton.class);
        viewBtnAddInTheEnterprise = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvPersonalIntroEdit, "field 'tvPersonalIntroEdit' and method 'onViewClicked'");
        target.tvPersonalIntroEdit = Utils.castView(view2, R.id.tvPersonalIntroEdit, "field 'tvPersonalIntroEdit'", TextView.class);
        viewTvPersonalIntroEdit = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPersonalIntroContent = Utils.findRequiredViewAsType(source, R.id.tvPersonalIntroContent, "field 'tvPersonalIntroContent'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.rvWorkingCompany = Utils.findRequiredViewAsType(source, R.id.rvWorkingCompany, "field 'rvWorkingCompany'", RecyclerView.class);
        target.tvPersonIntro = Utils.findRequiredViewAsType(source, R.id.tvPersonIntro, "field 'tvPersonIntro'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.btnSpeedChat, "field 'btnSpeedChat' and method 'onViewClicked'");
        target.btnSpeedChat = Utils.castView(view3, R.id.btnSpeedChat, "field 'btnSpeedChat'", SuperButton.class);
        viewBtnSpeedChat = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btnAddFriend, "field 'btnAddFriend' and method 'onViewClicked'");
        target.btnAddFriend = Utils.castView(view4, R.id.btnAddFriend, "field 'btnAddFriend'", SuperButton.class);
        viewBtnAddFriend = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlNotFriend and RlYesFriend are bound as plain layouts without listeners. Only the
        // buttons inside them react to clicks through the listeners set here.
        target.rlNotFriend = Utils.findRequiredViewAsType(source, R.id.rlNotFriend, "field 'rlNotFriend'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.btnStartChat, "field 'btnStartChat' and method 'onViewClicked'");
        target.btnStartChat = Utils.castView(view5, R.id.btnStartChat, "field 'btnStartChat'", SuperButton.class);
        viewBtnStartChat = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btnDataSet, "field 'btnDataSet' and method 'onViewClicked'");
        target.btnDataSet = Utils.castView(view6, R.id.btnDataSet, "field 'btnDataSet'", SuperButton.class);
        viewBtnDataSet = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last required lookup, so the activity sees every field set only when the
        // whole constructor succeeds.
        target.RlYesFriend = Utils.findRequiredViewAsType(source, R.id.RlYesFriend, "field 'RlYesFriend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonalHomepageActivity target = this.target;
        // A second call throws IllegalStateException, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call even though the resets below
        // use the local copy.
        this.target = null;

        // Nulling the activity's fields lets the view hierarchy be released while the activity
        // object lives on. Code that touches these fields after unbind will hit null.
        target.toolbar = null;
        target.ivPersonalCenterBg = null;
        target.ivHearderImage = null;
        target.tvName = null;
        target.tvCity = null;
        target.tvAddBgTip = null;
        target.llNoPersonalCompany = null;
        target.btnAddInTheEnterprise = null;
        target.tvPersonalIntroEdit = null;
        target.tvPersonalIntroContent = null;
        target.magicIndicator = null;
        target.vp = null;
        target.rvWorkingCompany = null;
        target.tvPersonIntro = null;
        target.btnSpeedChat = null;
        target.btnAddFriend = null;
        target.rlNotFriend = null;
        target.btnStartChat = null;
        target.btnDataSet = null;
        target.RlYesFriend = null;

        // Setting each listener to null removes the anonymous object that captured the activity.
        // Each view field is then nulled so this binding no longer holds the views either.
        viewIvPersonalCenterBg.setOnClickListener(null);
        viewIvPersonalCenterBg = null;
        viewBtnAddInTheEnterprise.setOnClickListener(null);
        viewBtnAddInTheEnterprise = null;
        viewTvPersonalIntroEdit.setOnClickListener(null);
        viewTvPersonalIntroEdit = null;
        viewBtnSpeedChat.setOnClickListener(null);
        viewBtnSpeedChat = null;
        viewBtnAddFriend.setOnClickListener(null);
        viewBtnAddFriend = null;
        viewBtnStartChat.setOnClickListener(null);
        viewBtnStartChat = null;
        viewBtnDataSet.setOnClickListener(null);
        viewBtnDataSet = null;
    }
}
