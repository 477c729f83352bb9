/*
 * Binds the views of a comment bottom-sheet fragment from its inflated layout into the fragment's
 * fields, and sends clicks on three of those views to the fragment's one onViewClicked handler.
 * The constructor looks up each required id in the source view, casts it to the declared type and
 * stores it on the target, throwing if an id is missing or the view has the wrong type. The three
 * clickable views are also saved in this object, so unbind can still remove their listeners after
 * it has nulled the target's fields. Build one instance per inflated view and call unbind once; a
 * second call throws.
 */
package com.mimenia.network.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class VideoCommentFirstBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private VideoCommentFirstBottomDialogFragment target;

  /**
   * Kept apart from target.ivCancel so its listener can still be removed after unbind has nulled
   * the target's field.
   */
  private View boundIvCancelView;

  private View boundRlClickLikeView;

  private View boundTvPublishView;

  @UiThread
  public VideoCommentFirstBottomDialogFragment_ViewBinding(
      final VideoCommentFirstBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    boundIvCancelView = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view itself, so onViewClicked has to tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rvLikeList, "field 'rvLikeList'", RecyclerView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.RlClickLike, "field 'RlClickLike' and method 'onViewClicked'");
    target.RlClickLike = Utils.castView(view, R.id.RlClickLike, "field 'RlClickLike'", RelativeLayout.class);
    boundRlClickLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.rlCommentTitle = Utils.findRequiredViewAsType(source, R.id.rlCommentTitle, "field 'rlCommentTitle'", RelativeLayout.class);
    target.rlBottomDialog = Utils.findRequiredViewAsType(source, R.id.rlBottomDialog, "field 'rlBottomDialog'", RelativeLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tvNoComment, "field 'tvNoComment'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    boundTvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomShow = Utils.findRequiredViewAsType(source, R.id.llBottomShow, "field 'llBottomShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentFirstBottomDialogFragment target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvLikeList = null;
    target.tvLikeNum = null;
    target.llTip = null;
    target.RlClickLike = null;
    target.tvCommentNum = null;
    target.rlCommentTitle = null;
    target.rlBottomDialog = null;
    target.rvCommentList = null;
    target.sm = null;
    target.tvNoComment = null;
    target.edtInput = null;
    target.tvPublish = null;
    target.llBottomShow = null;

    // Listeners are removed last, through the saved view references. The anonymous listeners
    // capture target, so leaving them set would keep the fragment reachable from its views.
    boundIvCancelView.setOnClickListener(null);
    boundIvCancelView = null;
    boundRlClickLikeView.setOnClickListener(null);
    boundRlClickLikeView = null;
    boundTvPublishView.setOnClickListener(null);
    boundTvPublishView = null;
  }
}
