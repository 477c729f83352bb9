/*
 * Implements ButterKnife's Unbinder for CircleMemberActivity. The constructor finds fifteen views
 * under a root view and assigns them to the activity's fields, but attaches a click listener to
 * only rlCircleMemberHeader, forwarding to onViewClicked through a debouncing listener. unbind
 * clears every field and that one listener, and throws if the bindings were already cleared.
 */
package com.mimenia.network.circlePart;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class CircleMemberActivity_ViewBinding implements Unbinder {
    private CircleMemberActivity target;

    /**
     * The only click target, kept so unbind can detach its listener.
     */
    private View rlCircleMemberHeaderClickView;

    public CircleMemberActivity_ViewBinding(CircleMemberActivity target) {
        // The decor view root lets lookups reach any id in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public CircleMemberActivity_ViewBinding(final CircleMemberActivity target, View source) {
        this.target = target;

        target.tvInviteCircleMember = Utils.findRequiredViewAsType(source, R.id.tvInviteCircleMember, "field 'tvInviteCircleMember'", TextView.class);

        // Looked up once, then cast into the field and used as the click target.
        View view = Utils.findRequiredView(source, R.id.rlCircleMemberHeader, "field 'rlCircleMemberHeader' and method 'onViewClicked'");
        target.rlCircleMemberHeader = Utils.castView(view, R.id.rlCircleMemberHeader, "field 'rlCircleMemberHeader'", RelativeLayout.class);
        rlCircleMemberHeaderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rlNoSee = Utils.findRequiredViewAsType(source, R.id.rlNoSee, "field 'rlNoSee'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tvRenew, "field 'tvRenew'", TextView.class);
        target.tvRenewNext = Utils.findRequiredViewAsType(source, R.id.tvRenewNext, "field 'tvRenewNext'", ImageView.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ClearEditText.class);
        // Here and for smMember the layout ids use underscores while the field names do not;
        // lookups go by id, so only the ids must match the layout.
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
        target.liList = Utils.findRequiredViewAsType(source, R.id.liList, "field 'liList'", LinearLayout.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.smMember = Utils.findRequiredViewAsType(source, R.id.sm_member, "field 'smMember'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        CircleMemberActivity activity = target;
        // Guard against a second unbind; target becomes null right after it passes.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.tvInviteCircleMember = null;
        activity.rlCircleMemberHeader = null;
        activity.rv = null;
        activity.rlNoSee = null;
        activity.titleBar = null;
        activity.tvRenew = null;
        activity.tvRenewNext = null;
        activity.query = null;
        activity.rvMember = null;
        activity.view = null;
        activity.tvMember = null;
        activity.liList = null;
        activity.rvSearch = null;
        activity.smMember = null;
        activity.scrollView = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        rlCircleMemberHeaderClickView.setOnClickListener(null);
        rlCircleMemberHeaderClickView = null;
    }
}
