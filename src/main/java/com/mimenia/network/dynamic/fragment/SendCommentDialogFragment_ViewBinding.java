/*
 * Binds the comment dialog's publish button, like and collect counters, comment counter and two
 * containers to the fragment. It sends taps on publish, like and collect to one onViewClicked,
 * which tells them apart by the view passed in. unbind nulls the six fields and detaches the three
 * listeners. Only the first unbind succeeds.
 */
package com.mimenia.network.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class SendCommentDialogFragment_ViewBinding implements Unbinder {
  private SendCommentDialogFragment target;

  /**
   * Publish, like and collect views are held here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewtvPublish;

  private View viewtvDynamicLikeNum;

  private View viewtvDynamicCollectNum;

  public SendCommentDialogFragment_ViewBinding(final SendCommentDialogFragment target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the view serves both as the TextView field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    viewtvPublish = view;
    // Debounced, so a quick double tap on publish reaches onViewClicked once. The tapped view is
    // passed on so the handler can tell which of the three was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomShow = Utils.findRequiredViewAsType(source, R.id.llBottomShow, "field 'llBottomShow'", LinearLayout.class);
    // Same pattern as publish: store it as a field, keep a reference to it, then attach a listener
    // that calls the shared handler.
    view = Utils.findRequiredView(source, R.id.tvDynamicLikeNum, "field 'tvDynamicLikeNum' and method 'onViewClicked'");
    target.tvDynamicLikeNum = Utils.castView(view, R.id.tvDynamicLikeNum, "field 'tvDynamicLikeNum'", TextView.class);
    viewtvDynamicLikeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment counter is bound without a click listener, so taps on it do nothing here.
    target.tvDynamicCommentNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicCommentNum, "field 'tvDynamicCommentNum'", TextView.class);
    // The collect counter shares the same handler, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tvDynamicCollectNum, "field 'tvDynamicCollectNum' and method 'onViewClicked'");
    target.tvDynamicCollectNum = Utils.castView(view, R.id.tvDynamicCollectNum, "field 'tvDynamicCollectNum'", TextView.class);
    viewtvDynamicCollectNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain typed lookup. A missing li id throws after the three listeners above are already
    // attached.
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendCommentDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublish = null;
    target.llBottomShow = null;
    target.tvDynamicLikeNum = null;
    target.tvDynamicCommentNum = null;
    target.tvDynamicCollectNum = null;
    target.li = null;

    // Clearing each listener stops a late tap from calling onViewClicked on a fragment whose
    // fields are now null.
    viewtvPublish.setOnClickListener(null);
    viewtvPublish = null;

    viewtvDynamicLikeNum.setOnClickListener(null);
    viewtvDynamicLikeNum = null;

    viewtvDynamicCollectNum.setOnClickListener(null);
    viewtvDynamicCollectNum = null;
  }
}
