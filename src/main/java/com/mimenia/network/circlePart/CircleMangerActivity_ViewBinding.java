/*
 * Implements ButterKnife's Unbinder for CircleMangerActivity. The constructor looks up each bound
 * view id under a root view, checks its type, stores it in the activity's field, and for the six
 * click targets attaches a debouncing listener that forwards to onViewClicked. Three of those
 * targets (rlMemberTitle, rlAccountTitle, llAccountBill) get only a listener and no field. unbind
 * reverses all of this once, nulling the fields and detaching listeners, and throws if called a
 * second time.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperButton;

public class CircleMangerActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null while bindings are live, null after unbind.
     */
    private CircleMangerActivity target;

    /**
     * Click views are kept separately so unbind can remove their listeners even for ids that have
     * no field on the activity.
     */
    private View inviteMemberClickView;
    private View rvClickView;
    private View dissolveCircleClickView;
    private View rlMemberTitleClickView;
    private View rlAccountTitleClickView;
    private View llAccountBillClickView;

    public CircleMangerActivity_ViewBinding(CircleMangerActivity target) {
        // Uses the window's decor view as root so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CircleMangerActivity_ViewBinding(final CircleMangerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
        target.ivCircleAuthMark = Utils.findRequiredViewAsType(source, R.id.ivCircleAuthMark, "field 'ivCircleAuthMark'", ImageView.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
        target.btnMemberRole = Utils.findRequiredViewAsType(source, R.id.btnMemberRole, "field 'btnMemberRole'", SuperButton.class);
        target.rlCircleInfo = Utils.findRequiredViewAsType(source, R.id.rlCircleInfo, "field 'rlCircleInfo'", RelativeLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);

        // Found once and used twice: cast into the field and registered as a click target, so both
        // refer to the same view.
        View view = Utils.findRequiredView(source, R.id.ivInviteMember, "field 'ivInviteMember' and method 'onViewClicked'");
        target.ivInviteMember = Utils.castView(view, R.id.ivInviteMember, "field 'ivInviteMember'", ImageView.class);
        inviteMemberClickView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one,
        // guarding against double navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCircleMemberNum = Utils.findRequiredViewAsType(source, R.id.tvCircleMemberNum, "field 'tvCircleMemberNum'", TextView.class);
        target.tvCircleMessageNum = Utils.findRequiredViewAsType(source, R.id.tvCircleMessageNum, "field 'tvCircleMessageNum'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onViewClicked'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        rvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvAnnualTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tvAnnualTotalRevenue, "field 'tvAnnualTotalRevenue'", TextView.class);
        target.rlAnnualTotalRevenue = Utils.findRequiredViewAsType(source, R.id.rlAnnualTotalRevenue, "field 'rlAnnualTotalRevenue'", RelativeLayout.class);
        target.tvAnnualTotalExpenditure = Utils.findRequiredViewAsType(source, R.id.tvAnnualTotalExpenditure, "field 'tvAnnualTotalExpenditure'", TextView.class);
        target.rlAnnualTotalExpenditure = Utils.findRequiredViewAsType(source, R.id.rlAnnualTotalExpenditure, "field 'rlAnnualTotalExpenditure'", RelativeLayout.class);
        target.tvAnnualBalance = Utils.findRequiredViewAsType(source, R.id.tvAnnualBalance, "field 'tvAnnualBalance'", TextView.class);
        target.rlAnnualBalance = Utils.findRequiredViewAsType(source, R.id.rlAnnualBalance, "field 'rlAnnualBalance'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.tvDissolveCircle, "field 'tvDissolveCircle' and method 'onViewClicked'");
        target.tvDissolveCircle = Utils.castView(view, R.id.tvDissolveCircle, "field 'tvDissolveCircle'", TextView.class);
        dissolveCircleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Click-only binding: the activity has no field for this view, so only the local reference
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.rlMemberTitle, "method 'onViewClicked'");
        rlMemberTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlAccountTitle, "method 'onViewClicked'");
        rlAccountTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.llAccountBill, "method 'onViewClicked'");
        llAccountBillClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleMangerActivity activity = target;
        // A second unbind would find target already cleared and fail here instead of touching
        // nulled fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets so the guard above fires on any later call.
        target = null;

        activity.titleBar = null;
        activity.ivCircleLogo = null;
        activity.ivCircleAuthMark = null;
        activity.tvCircleName = null;
        activity.btnMemberRole = null;
        activity.rlCircleInfo = null;
        activity.tvCreateTime = null;
        activity.ivInviteMember = null;
        activity.tvCircleMemberNum = null;
        activity.tvCircleMessageNum = null;
        activity.rv = null;
        activity.tvAnnualTotalRevenue = null;
        activity.rlAnnualTotalRevenue = null;
        activity.tvAnnualTotalExpenditure = null;
        activity.rlAnnualTotalExpenditure = null;
        activity.tvAnnualBalance = null;
        activity.rlAnnualBalance = null;
        activity.tvDissolveCircle = null;

        // Detaching listeners drops the anonymous listeners that hold the activity, so views that
        // outlive it do not keep it reachable.
        inviteMemberClickView.setOnClickListener(null);
        inviteMemberClickView = null;
        rvClickView.setOnClickListener(null);
        rvClickView = null;
        dissolveCircleClickView.setOnClickListener(null);
        dissolveCircleClickView = null;
        rlMemberTitleClickView.setOnClickListener(null);
        rlMemberTitleClickView = null;
        rlAccountTitleClickView.setOnClickListener(null);
        rlAccountTitleClickView = null;
        llAccountBillClickView.setOnClickListener(null);
        llAccountBillClickView = null;
    }
}
