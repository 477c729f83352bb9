/*
 * Binds the activity's view fields by id from a root view, routes clicks on the publish button to
 * onViewClicked, and undoes both in unbind. Only the five fields set here are bound; the header
 * views are assigned separately by the activity's createHeaderView.
 */
package com.mimenia.network.dynamic;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class LookCommentAllReplaysActivity_ViewBinding implements Unbinder {

    private LookCommentAllReplaysActivity target;

    private View tvPublishView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public LookCommentAllReplaysActivity_ViewBinding(LookCommentAllReplaysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookCommentAllReplaysActivity_ViewBinding(final LookCommentAllReplaysActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.rvCommentReplays = Utils.findRequiredViewAsType(source, R.id.rvCommentReplays, "field 'rvCommentReplays'", RecyclerView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", AppCompatEditText.class);
        // findRequiredView fails when the id is missing; the view is also kept in tvPublishView so
        // unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate publish
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LookCommentAllReplaysActivity target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.rvCommentReplays = null;
        target.edtInput = null;
        target.tvPublish = null;
        target.smartRefresh = null;

        this.tvPublishView.setOnClickListener(null);
        this.tvPublishView = null;
    }
}
