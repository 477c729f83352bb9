/*
 * Connects the views of a comment bottom-sheet layout to the fields of a
 * VideoCommentBottomDialogFragment, using ButterKnife's Utils helpers, and sends clicks on
 * thirteen of those views to the fragment's single onViewClicked method. The constructor does all
 * lookups and listener wiring against a given root view. unbind reverses it once by nulling the
 * fragment's view fields and detaching the click listeners through references this class keeps.
 * Call the constructor first and unbind at most once afterwards, since a second unbind throws.
 */
package com.mimenia.network.dynamic.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCommentBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings were
   * already released, and unbind checks for exactly that.
   */
  private VideoCommentBottomDialogFragment target;

  /**
   * Each of these thirteen fields holds a view that got a click listener. They are kept here so
   * unbind can still detach those listeners after it has already nulled the matching fields on the
   * fragment.
   */
  private View ivCancelView;
  private View RlClickLikeView;
  private View tvPublishView;
  private View ivLogoView;
  private View tvPublishNameView;
  private View tvDynamicLikeNumView;
  private View tvDynamicCommentNumView;
  private View tvDynamicCollectNumView;
  private View tvAddAttentionView;
  private View tvAlreadyAttentionView;
  private View tvAddCircleView;
  private View tvAlreadyAddCircleView;
  private View tvApplyingAddCircleView;

  /**
   * Searches source, normally the inflated root of the dialog layout, for every id below and
   * assigns the results straight into the fragment's fields. If a required view is missing or has
   * the wrong type, the Utils call throws, and any fields assigned before that point stay set on
   * the fragment.
   */
  public VideoCommentBottomDialogFragment_ViewBinding(final VideoCommentBottomDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the found view can be cast,
    // stored and given a listener without a second lookup.
    View view;
    // The description string goes into the exception message if the id is absent, naming both the
    // field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Every clickable view forwards to the same onViewClicked and passes itself as p0, so the
    // fragment must tell the sources apart, for example by view id. The debouncing base class
    // filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no reference is kept here and
    // unbind only has to null the fragment's field.
    target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rvLikeList, "field 'rvLikeList'", RecyclerView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // Wired like ivCancel: cast to RelativeLayout, remembered for unbind, and routed to the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.RlClickLike, "field 'RlClickLike' and method 'onViewClicked'");
    target.RlClickLike = Utils.castView(view, R.id.RlClickLike, "field 'RlClickLike'", RelativeLayout.class);
    RlClickLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.rlCommentTitle = Utils.findRequiredViewAsType(source, R.id.rlCommentTitle, "field 'rlCommentTitle'", RelativeLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tvNoComment, "field 'tvNoComment'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", AppCompatEditText.class);
    // The publish view is clickable in the same shared way. edtInput, bound just above, is only
    // looked up here, and reading its text is left to the handler.
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomDialog = Utils.findRequiredViewAsType(source, R.id.rlBottomDialog, "field 'rlBottomDialog'", RelativeLayout.class);
    target.llBottomShow = Utils.findRequiredViewAsType(source, R.id.llBottomShow, "field 'llBottomShow'", LinearLayout.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tvDynamicContent, "field 'tvDynamicContent'", TextView.class);
    target.flSyncCircle = Utils.findRequiredViewAsType(source, R.id.fl_sync_circle, "field 'flSyncCircle'", FlowLayout.class);
    // The avatar and the publisher name both lead to onViewClicked, so a tap on either reaches the
    // same method with a different view argument.
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", CircleImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublishName, "field 'tvPublishName' and method 'onViewClicked'");
    target.tvPublishName = Utils.castView(view, R.id.tvPublishName, "field 'tvPublishName'", TextView.class);
    tvPublishNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
    // The three count text views are clickable as well as being display fields, so each follows
    // the find, cast, keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.tvDynamicLikeNum, "field 'tvDynamicLikeNum' and method 'onViewClicked'");
    target.tvDynamicLikeNum = Utils.castView(view, R.id.tvDynamicLikeNum, "field 'tvDynamicLikeNum'", TextView.class);
    tvDynamicLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDynamicCommentNum, "field 'tvDynamicCommentNum' and method 'onViewClicked'");
    target.tvDynamicCommentNum = Utils.castView(view, R.id.tvDynamicCommentNum, "field 'tvDynamicCommentNum'", TextView.class);
    tvDynamicCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDynamicCollectNum, "field 'tvDynamicCollectNum' and method 'onViewClicked'");
    target.tvDynamicCollectNum = Utils.castView(view, R.id.tvDynamicCollectNum, "field 'tvDynamicCollectNum'", TextView.class);
    tvDynamicCollectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five Button views for following and circle membership are each wired separately. Which
    // of them is shown is not decided here, but each one that receives a tap goes to onViewClicked
    // with its own view.
    view = Utils.findRequiredView(source, R.id.tvAddAttention, "field 'tvAddAttention' and method 'onViewClicked'");
    target.tvAddAttention = Utils.castView(view, R.id.tvAddAttention, "field 'tvAddAttention'", Button.class);
    tvAddAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlreadyAttention, "field 'tvAlreadyAttention' and method 'onViewClicked'");
    target.tvAlreadyAttention = Utils.castView(view, R.id.tvAlreadyAttention, "field 'tvAlreadyAttention'", Button.class);
    tvAlreadyAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCircle, "field 'tvAddCircle' and method 'onViewClicked'");
    target.tvAddCircle = Utils.castView(view, R.id.tvAddCircle, "field 'tvAddCircle'", Button.class);
    tvAddCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle' and method 'onViewClicked'");
    target.tvAlreadyAddCircle = Utils.castView(view, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle'", Button.class);
    tvAlreadyAddCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle' and method 'onViewClicked'");
    target.tvApplyingAddCircle = Utils.castView(view, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle'", Button.class);
    tvApplyingAddCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four mark images are display only, with no listener and no held reference.
    target.ivBrandMark = Utils.findRequiredViewAsType(source, R.id.ivBrandMark, "field 'ivBrandMark'", ImageView.class);
    target.ivKolMark = Utils.findRequiredViewAsType(source, R.id.ivKolMark, "field 'ivKolMark'", ImageView.class);
    target.ivOfficialMark = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark, "field 'ivOfficialMark'", ImageView.class);
    target.ivPayMark = Utils.findRequiredViewAsType(source, R.id.ivPayMark, "field 'ivPayMark'", ImageView.class);
    // The last lookup. The constructor finishes only if all thirty-three fragment fields were
    // found and matched their declared types.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentBottomDialogFragment target = this.target;
    // A second call, or a call after the fields were released, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line threw, a further unbind call would
    // still hit the guard above.
    this.target = null;

    // Nulls every field the constructor assigned, all thirty-three in the same order, including
    // the ones that never had a listener.
    target.ivCancel = null;
    target.rvLikeList = null;
    target.tvLikeNum = null;
    target.llTip = null;
    target.RlClickLike = null;
    target.tvCommentNum = null;
    target.rlCommentTitle = null;
    target.rvCommentList = null;
    target.tvNoComment = null;
    target.edtInput = null;
    target.tvPublish = null;
    target.rlBottomDialog = null;
    target.llBottomShow = null;
    target.sm = null;
    target.tvDynamicContent = null;
    target.flSyncCircle = null;
    target.ivLogo = null;
    target.tvPublishName = null;
    target.tvPublishTime = null;
    target.li = null;
    target.tvDynamicLikeNum = null;
    target.tvDynamicCommentNum = null;
    target.tvDynamicCollectNum = null;
    target.tvAddAttention = null;
    target.tvAlreadyAttention = null;
    target.tvAddCircle = null;
    target.tvAlreadyAddCircle = null;
    target.tvApplyingAddCircle = null;
    target.ivBrandMark = null;
    target.ivKolMark = null;
    target.ivOfficialMark = null;
    target.ivPayMark = null;
    target.rootView = null;

    // Listeners are removed through this class's own references because the fragment fields were
    // just nulled. Setting the listener to null stops each view from holding the anonymous
    // listener, which in turn holds the fragment. Each reference is then dropped so this object
    // keeps no views either.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    RlClickLikeView.setOnClickListener(null);
    RlClickLikeView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvPublishNameView.setOnClickListener(null);
    tvPublishNameView = null;
    tvDynamicLikeNumView.setOnClickListener(null);
    tvDynamicLikeNumView = null;
    tvDynamicCommentNumView.setOnClickListener(null);
    tvDynamicCommentNumView = null;
    tvDynamicCollectNumView.setOnClickListener(null);
    tvDynamicCollectNumView = null;
    tvAddAttentionView.setOnClickListener(null);
    tvAddAttentionView = null;
    tvAlreadyAttentionView.setOnClickListener(null);
    tvAlreadyAttentionView = null;
    tvAddCircleView.setOnClickListener(null);
    tvAddCircleView = null;
    tvAlreadyAddCircleView.setOnClickListener(null);
    tvAlreadyAddCircleView = null;
    tvApplyingAddCircleView.setOnClickListener(null);
    tvApplyingAddCircleView = null;
  }
}
