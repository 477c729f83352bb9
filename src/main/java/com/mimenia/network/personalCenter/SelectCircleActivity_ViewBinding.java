/*
 * Connects SelectCircleActivity's annotated fields to views in its layout and sends clicks on
 * tvNoSelectCircle and bt_no to onViewClicked. The constructor looks up each id under the source
 * view; through Utils, it fails when a required view is missing or has another type. unbind undoes
 * this: it clears the target's fields, then detaches the two click listeners through references
 * kept here. It may run only once per binding, because a second call throws IllegalStateException.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class SelectCircleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SelectCircleActivity target;

    /**
     * The two clickable views are kept here because unbind nulls the target's fields before it
     * detaches the listeners.
     */
    private View viewTvNoSelectCircle;
    private View viewBtNo;

    @UiThread
    public SelectCircleActivity_ViewBinding(SelectCircleActivity target) {
        // Binds against the activity window's decor view, so every id is looked up in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCircleActivity_ViewBinding(final SelectCircleActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
        target.tvAlreadyCircle = Utils.findRequiredViewAsType(source, R.id.tvAlreadyCircle, "field 'tvAlreadyCircle'", TextView.class);
        // Looked up first and cast afterwards, because the same view is also kept for its click
        // listener. The message names both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.tvNoSelectCircle, "field 'tvNoSelectCircle' and method 'onViewClicked'");
        target.tvNoSelectCircle = Utils.castView(view, R.id.tvNoSelectCircle, "field 'tvNoSelectCircle'", TextView.class);
        viewTvNoSelectCircle = view;
        // DebouncingOnClickListener ignores a tap that comes right after another, so a quick
        // double tap does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
        target.rvEnableSyncCircle = Utils.findRequiredViewAsType(source, R.id.rvEnableSyncCircle, "field 'rvEnableSyncCircle'", RecyclerView.class);
        target.rvUnableSyncCircle = Utils.findRequiredViewAsType(source, R.id.rvUnableSyncCircle, "field 'rvUnableSyncCircle'", RecyclerView.class);
        target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
        target.rlUnPublishCircle = Utils.findRequiredViewAsType(source, R.id.rlUnPublishCircle, "field 'rlUnPublishCircle'", RelativeLayout.class);
        target.llNoSelectCircle = Utils.findRequiredViewAsType(source, R.id.llNoSelectCircle, "field 'llNoSelectCircle'", LinearLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.smartRefresh2 = Utils.findRequiredViewAsType(source, R.id.smartRefresh2, "field 'smartRefresh2'", SmartRefreshLayout.class);
        target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
        // bt_no is bound the same way as tvNoSelectCircle and calls the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onViewClicked'");
        target.btNo = Utils.castView(view, R.id.bt_no, "field 'btNo'", Button.class);
        viewBtNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
        target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", NestedScrollView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelectCircleActivity target = this.target;
        // The target is read into a local and then cleared, so a second unbind fails here before
        // touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.query = null;
        target.tvAlreadyCircle = null;
        target.tvNoSelectCircle = null;
        target.searchClear = null;
        target.rvEnableSyncCircle = null;
        target.rvUnableSyncCircle = null;
        target.ivDownArrow = null;
        target.rlUnPublishCircle = null;
        target.llNoSelectCircle = null;
        target.smartRefresh = null;
        target.smartRefresh2 = null;
        target.rvSelect = null;
        target.btNo = null;
        target.bt = null;
        target.li = null;
        target.rl = null;
        target.rl1 = null;

        // Listeners are removed through the kept references, since the target's matching fields
        // are already null.
        viewTvNoSelectCircle.setOnClickListener(null);
        viewTvNoSelectCircle = null;
        viewBtNo.setOnClickListener(null);
        viewBtNo = null;
    }
}
