/*
 * Binds the views of the activity's layout to CreateCircleActivity fields with ButterKnife, and
 * attaches one click listener per tappable view. The two-argument constructor looks up each id
 * under a root view, checks that it exists and has the expected type, and stores it in the
 * matching target field. All eleven listeners call the same target.onViewClicked, so that method
 * has to tell the views apart by the View it receives. The clickable views are also kept here so
 * that unbind can remove their listeners later; unbind may run only once.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperButton;

public class CreateCircleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bindings are live; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private CreateCircleActivity target;

    /**
     * Each of these eleven fields keeps a view that got a click listener, so unbind can call
     * setOnClickListener(null) on it without searching by id again.
     */
    private View ivCircleLogoClickView;
    private View tvCircleNameClickView;
    private View rlCircleNameClickView;
    private View tvShowCircleIntroClickView;
    private View rlCircleIntroClickView;
    private View RlCircleHomeClickView;
    private View rlCircleSloganClickView;
    private View btnCreateCircleClickView;
    private View tvUnAutherClickView;
    private View btnPersonalCircleAlreadyAutherClickView;
    private View btnCompanyCircleAlreadyAutherClickView;

    public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns fields in order down the layout, so a missing or mistyped view aborts the
     * constructor at that point, and no binder is returned to unbind.
     */
    public CreateCircleActivity_ViewBinding(final CreateCircleActivity target, View source) {
        this.target = target;

        // The quoted description is only used in the exception message when the id is missing or
        // the view is not an EasyTitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        View view;
        // Clickable views are found as a plain View first and cast afterwards, so the same
        // reference can be stored as a typed field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ivCircleLogo, "field 'ivCircleLogo' and method 'onViewClicked'");
        target.ivCircleLogo = Utils.castView(view, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
        ivCircleLogoClickView = view;
        // DebouncingOnClickListener drops a quick repeat click before it reaches doClick, so one
        // fast double tap on these views triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through unchanged; the handler branches on it, for
                // example on its id, to decide between the logo, name, intro and other actions.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCircleName, "field 'tvCircleName' and method 'onViewClicked'");
        target.tvCircleName = Utils.castView(view, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
        tvCircleNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvShowCircleName is bound for display only and gets no listener, unlike tvCircleName and
        // rlCircleName beside it.
        target.tvShowCircleName = Utils.findRequiredViewAsType(source, R.id.tvShowCircleName, "field 'tvShowCircleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlCircleName, "field 'rlCircleName' and method 'onViewClicked'");
        target.rlCircleName = Utils.castView(view, R.id.rlCircleName, "field 'rlCircleName'", RelativeLayout.class);
        rlCircleNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the intro row: tvCircleIntro is bound without a listener, while
        // tvShowCircleIntro and rlCircleIntro both forward clicks.
        target.tvCircleIntro = Utils.findRequiredViewAsType(source, R.id.tvCircleIntro, "field 'tvCircleIntro'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvShowCircleIntro, "field 'tvShowCircleIntro' and method 'onViewClicked'");
        target.tvShowCircleIntro = Utils.castView(view, R.id.tvShowCircleIntro, "field 'tvShowCircleIntro'", TextView.class);
        tvShowCircleIntroClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCircleIntro, "field 'rlCircleIntro' and method 'onViewClicked'");
        target.rlCircleIntro = Utils.castView(view, R.id.rlCircleIntro, "field 'rlCircleIntro'", RelativeLayout.class);
        rlCircleIntroClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Note the capital R in RlCircleHome; the id, the target field and the click-view field
        // all use that exact spelling, so a rename must change all three.
        target.tvCircleHome = Utils.findRequiredViewAsType(source, R.id.tvCircleHome, "field 'tvCircleHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.RlCircleHome, "field 'RlCircleHome' and method 'onViewClicked'");
        target.RlCircleHome = Utils.castView(view, R.id.RlCircleHome, "field 'RlCircleHome'", RelativeLayout.class);
        RlCircleHomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCircleSlogan = Utils.findRequiredViewAsType(source, R.id.tvCircleSlogan, "field 'tvCircleSlogan'", TextView.class);
        target.tvShowCircleSlogan = Utils.findRequiredViewAsType(source, R.id.tvShowCircleSlogan, "field 'tvShowCircleSlogan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlCircleSlogan, "field 'rlCircleSlogan' and method 'onViewClicked'");
        target.rlCircleSlogan = Utils.castView(view, R.id.rlCircleSlogan, "field 'rlCircleSlogan'", RelativeLayout.class);
        rlCircleSloganClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From tv2 through the three Switch fields the views are bound for reading and setting
        // state only; toggling a switch does not go through onViewClicked.
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
        target.switchNewAdd = Utils.findRequiredViewAsType(source, R.id.switch_new_add, "field 'switchNewAdd'", Switch.class);
        target.switchMemberInvite = Utils.findRequiredViewAsType(source, R.id.switch_member_invite, "field 'switchMemberInvite'", Switch.class);
        target.switchMemberPublishCircleDynamic =
                Utils.findRequiredViewAsType(source, R.id.switch_member_publish_circle_dynamic, "field " +
                        "'switchMemberPublishCircleDynamic'", Switch.class);
        // The string is split across lines only for length; the concatenated text matches the
        // other descriptions.
        view = Utils.findRequiredView(source, R.id.btnCreateCircle, "field 'btnCreateCircle' and method " +
                "'onViewClicked'");
        target.btnCreateCircle = Utils.castView(view, R.id.btnCreateCircle, "field 'btnCreateCircle'", Button.class);
        btnCreateCircleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnStateUnAuther is bound without a click listener, whereas tvUnAuther and the two
        // AlreadyAuther buttons below forward clicks.
        target.btnStateUnAuther = Utils.findRequiredViewAsType(source, R.id.btnStateUnAuther, "field " +
                "'btnStateUnAuther'", SuperButton.class);
        view = Utils.findRequiredView(source, R.id.tvUnAuther, "field 'tvUnAuther' and method 'onViewClicked'");
        target.tvUnAuther = Utils.castView(view, R.id.tvUnAuther, "field 'tvUnAuther'", TextView.class);
        tvUnAutherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPersonalCircleAlreadyAuther, "field " +
                "'btnPersonalCircleAlreadyAuther' and method 'onViewClicked'");
        target.btnPersonalCircleAlreadyAuther = Utils.castView(view, R.id.btnPersonalCircleAlreadyAuther, "field" +
                " 'btnPersonalCircleAlreadyAuther'", SuperButton.class);
        btnPersonalCircleAlreadyAutherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCompanyCircleAlreadyAuther, "field " +
                "'btnCompanyCircleAlreadyAuther' and method 'onViewClicked'");
        target.btnCompanyCircleAlreadyAuther = Utils.castView(view, R.id.btnCompanyCircleAlreadyAuther,
                "field " +
                        "'btnCompanyCircleAlreadyAuther'", SuperButton.class);
        btnCompanyCircleAlreadyAutherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlCircleAuthState is the last lookup and has no listener, so after this line all 24
        // target fields hold views.
        target.rlCircleAuthState = Utils.findRequiredViewAsType(source, R.id.rlCircleAuthState, "field " +
                "'rlCircleAuthState'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, so the field can be cleared before the work below.
        CreateCircleActivity target = this.target;
        // A second unbind, or one after a failed clear, stops here with an exception instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above trips even if a later step throws.
        this.target = null;

        // Setting the activity's view fields to null lets the views be released while the activity
        // object is still held elsewhere.
        target.titleBar = null;
        target.ivCircleLogo = null;
        target.tvCircleName = null;
        target.tvShowCircleName = null;
        target.rlCircleName = null;
        target.tvCircleIntro = null;
        target.tvShowCircleIntro = null;
        target.rlCircleIntro = null;
        target.tvCircleHome = null;
        target.RlCircleHome = null;
        target.tvCircleSlogan = null;
        target.tvShowCircleSlogan = null;
        target.rlCircleSlogan = null;
        target.tv2 = null;
        target.flUserTag = null;
        target.switchNewAdd = null;
        target.switchMemberInvite = null;
        target.switchMemberPublishCircleDynamic = null;
        target.btnCreateCircle = null;
        target.btnStateUnAuther = null;
        target.tvUnAuther = null;
        target.btnPersonalCircleAlreadyAuther = null;
        target.btnCompanyCircleAlreadyAuther = null;
        target.rlCircleAuthState = null;

        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // target, so a view that outlives this binding no longer points back to the activity.
        ivCircleLogoClickView.setOnClickListener(null);
        ivCircleLogoClickView = null;
        tvCircleNameClickView.setOnClickListener(null);
        tvCircleNameClickView = null;
        rlCircleNameClickView.setOnClickListener(null);
        rlCircleNameClickView = null;
        tvShowCircleIntroClickView.setOnClickListener(null);
        tvShowCircleIntroClickView = null;
        rlCircleIntroClickView.setOnClickListener(null);
        rlCircleIntroClickView = null;
        RlCircleHomeClickView.setOnClickListener(null);
        RlCircleHomeClickView = null;
        rlCircleSloganClickView.setOnClickListener(null);
        rlCircleSloganClickView = null;
        btnCreateCircleClickView.setOnClickListener(null);
        btnCreateCircleClickView = null;
        tvUnAutherClickView.setOnClickListener(null);
        tvUnAutherClickView = null;
        btnPersonalCircleAlreadyAutherClickView.setOnClickListener(null);
        btnPersonalCircleAlreadyAutherClickView = null;
        btnCompanyCircleAlreadyAutherClickView.setOnClickListener(null);
        btnCompanyCircleAlreadyAutherClickView = null;
    }
}
