/*
 * Binds the detail screen's views from its layout onto fields of DynamicStateDetailsV2Activity,
 * wires their click handling, and undoes both on demand, following the ButterKnife Unbinder
 * contract. The two-argument constructor walks the view tree once. For each id it looks the view
 * up with Utils, casts it to the declared widget type and stores it on the activity. For clickable
 * views it also attaches a DebouncingOnClickListener that forwards to either onViewClicked or
 * onViewClicked2 on the activity. Clickable views are also kept in this object's own View fields
 * so that unbind can later detach their listeners, and unbind is meant to run once after
 * construction.
 */
package com.mimenia.network.dynamic;

import android.support.v4.widget.NestedScrollView;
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

import com.lingkai.library.vote.VoteView;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity being bound plus one untyped reference per view that received a click
 * listener; the object cannot be reused after unbind because target becomes null.
 */
public class DynamicStateDetailsV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as its sign that
   * bindings were already cleared.
   */
  private DynamicStateDetailsV2Activity target;

  /**
   * Each ...View field mirrors a clickable widget, so unbind can call setOnClickListener(null) on
   * it even after the matching activity field has been nulled; widgets bound without a listener
   * get no such field.
   */
  private View ivPublisherLogoView;

  private View tvPublishNameView;

  private View llCardInfoView;

  private View tvAddAttentionView;

  private View RlClickLikeView;

  private View tvDynamicLikeNumView;

  private View tvDynamicCommentNumView;

  private View tvDynamicCollectNumView;

  private View tvPublishView;

  private View back2View;

  private View ivPublisherLogo2View;

  private View tvPublishName2View;

  private View tvCompanyName2View;

  private View tvPosition2View;

  private View tvAddAttention2View;

  private View ivShare2View;

  private View backView;

  private View ivShareView;

  private View rlTitleBarView;

  private View ivDetailsMoreView;

  private View tvAlreadyAttention2View;

  private View tvAlreadyAttentionView;

  private View tvAddCircle2View;

  private View tvAlreadyAddCircle2View;

  private View tvApplyingAddCircle2View;

  private View tvAddCircleView;

  private View tvAlreadyAddCircleView;

  private View tvApplyingAddCircleView;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity must have set its
   * content view first; otherwise the required ids are absent and the first lookup throws.
   */
  public DynamicStateDetailsV2Activity_ViewBinding(DynamicStateDetailsV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in a fixed order; if an id is missing or its view has a different type,
   * Utils throws an IllegalStateException at that point, leaving the fields and listeners set by
   * earlier steps in place and the later ones not set.
   */
  public DynamicStateDetailsV2Activity_ViewBinding(final DynamicStateDetailsV2Activity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType combines lookup and cast; the quoted description is used only to
    // build the error message when the view is missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // Reused scratch variable: for each clickable widget it holds the untyped view long enough to
    // cast it, remember it for unbind and attach the listener.
    View view;
    // The lookup is done untyped first so that the same View object can be cast into the activity
    // field and also stored in ivPublisherLogoView; the description names both the field and the
    // handler, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.ivPublisherLogo, "field 'ivPublisherLogo' and method 'onViewClicked'");
    target.ivPublisherLogo = Utils.castView(view, R.id.ivPublisherLogo, "field 'ivPublisherLogo'", CircleImageView.class);
    // Without this copy unbind would have no way to reach the view to clear its listener.
    ivPublisherLogoView = view;
    // The debouncing listener calls doClick only for clicks it does not suppress as rapid repeats,
    // and it passes the clicked view, so onViewClicked receives the source view and must tell the
    // sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by this anonymous listener, so the view keeps the activity reachable
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: untyped lookup, cast to TextView, mirror field, then a listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvPublishName, "field 'tvPublishName' and method 'onViewClicked'");
    target.tvPublishName = Utils.castView(view, R.id.tvPublishName, "field 'tvPublishName'", TextView.class);
    tvPublishNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Company and position text in this first publisher block are bound without a click listener,
    // unlike their counterparts tvCompanyName2 and tvPosition2 further down.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCardInfo, "field 'llCardInfo' and method 'onViewClicked'");
    target.llCardInfo = Utils.castView(view, R.id.llCardInfo, "field 'llCardInfo'", LinearLayout.class);
    llCardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddAttention, "field 'tvAddAttention' and method 'onViewClicked'");
    target.tvAddAttention = Utils.castView(view, R.id.tvAddAttention, "field 'tvAddAttention'", Button.class);
    tvAddAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are looked up and cast but get no listener and no mirror field, so
    // unbind only nulls them on the activity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tvDynamicContent, "field 'tvDynamicContent'", TextView.class);
    target.flSyncCircle = Utils.findRequiredViewAsType(source, R.id.fl_sync_circle, "field 'flSyncCircle'", FlowLayout.class);
    target.rlImagesShow = Utils.findRequiredViewAsType(source, R.id.rlImagesShow, "field 'rlImagesShow'", RelativeLayout.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tvImageNum, "field 'tvImageNum'", TextView.class);
    target.tvImageTotal = Utils.findRequiredViewAsType(source, R.id.tvImageTotal, "field 'tvImageTotal'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rvLikeList, "field 'rvLikeList'", RecyclerView.class);
    // The field RlClickLike keeps its capitalised name as declared on the activity, and the lookup
    // uses the id of the same name.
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
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tvNoComment, "field 'tvNoComment'", TextView.class);
    // edtInput is bound as AppCompatEditText; a view at this id that is not an AppCompatEditText
    // would fail the cast and throw.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", AppCompatEditText.class);
    // The three counters below and tvPublish after them all route to onViewClicked, so that
    // handler receives clicks from both the header block and the bottom bar.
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
    // tvPublish is the last view in this run that forwards to onViewClicked before the second
    // block begins.
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomShow = Utils.findRequiredViewAsType(source, R.id.llBottomShow, "field 'llBottomShow'", LinearLayout.class);
    // From here the widgets of the second title and publisher block forward to onViewClicked2
    // instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'onViewClicked2'");
    target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", ImageView.class);
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPublisherLogo2, "field 'ivPublisherLogo2' and method 'onViewClicked2'");
    target.ivPublisherLogo2 = Utils.castView(view, R.id.ivPublisherLogo2, "field 'ivPublisherLogo2'", CircleImageView.class);
    ivPublisherLogo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublishName2, "field 'tvPublishName2' and method 'onViewClicked2'");
    target.tvPublishName2 = Utils.castView(view, R.id.tvPublishName2, "field 'tvPublishName2'", TextView.class);
    tvPublishName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyName2, "field 'tvCompanyName2' and method 'onViewClicked2'");
    target.tvCompanyName2 = Utils.castView(view, R.id.tvCompanyName2, "field 'tvCompanyName2'", TextView.class);
    tvCompanyName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPosition2, "field 'tvPosition2' and method 'onViewClicked2'");
    target.tvPosition2 = Utils.castView(view, R.id.tvPosition2, "field 'tvPosition2'", TextView.class);
    tvPosition2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // llCardInfo2 is bound for display only, while llCardInfo above has a listener routed to
    // onViewClicked.
    target.llCardInfo2 = Utils.findRequiredViewAsType(source, R.id.llCardInfo2, "field 'llCardInfo2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddAttention2, "field 'tvAddAttention2' and method 'onViewClicked2'");
    target.tvAddAttention2 = Utils.castView(view, R.id.tvAddAttention2, "field 'tvAddAttention2'", Button.class);
    tvAddAttention2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare2, "field 'ivShare2' and method 'onViewClicked2'");
    target.ivShare2 = Utils.castView(view, R.id.ivShare2, "field 'ivShare2'", ImageView.class);
    ivShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // rlTitleBar2 gets no listener, whereas rlTitleBar below is clickable and routed to
    // onViewClicked2.
    target.rlTitleBar2 = Utils.findRequiredViewAsType(source, R.id.rlTitleBar2, "field 'rlTitleBar2'", RelativeLayout.class);
    // back, ivShare and rlTitleBar share onViewClicked2 with the views whose names end in 2, so
    // that handler covers both title bars.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked2'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked2'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar' and method 'onViewClicked2'");
    target.rlTitleBar = Utils.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    rlTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // ivDetailsMore routes to onViewClicked even though it is bound between onViewClicked2 groups;
    // the routing follows each binding, not its position.
    view = Utils.findRequiredView(source, R.id.ivDetailsMore, "field 'ivDetailsMore' and method 'onViewClicked'");
    target.ivDetailsMore = Utils.castView(view, R.id.ivDetailsMore, "field 'ivDetailsMore'", ImageView.class);
    ivDetailsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container views bound without listeners; they are only stored on the activity.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llDynamicInfo = Utils.findRequiredViewAsType(source, R.id.llDynamicInfo, "field 'llDynamicInfo'", LinearLayout.class);
    target.rlPublishInfo = Utils.findRequiredViewAsType(source, R.id.rlPublishInfo, "field 'rlPublishInfo'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // tvAlreadyAttention2 routes to onViewClicked2 while tvAlreadyAttention, next, routes to
    // onViewClicked, matching the split used for tvAddAttention2 and tvAddAttention.
    view = Utils.findRequiredView(source, R.id.tvAlreadyAttention2, "field 'tvAlreadyAttention2' and method 'onViewClicked2'");
    target.tvAlreadyAttention2 = Utils.castView(view, R.id.tvAlreadyAttention2, "field 'tvAlreadyAttention2'", Button.class);
    tvAlreadyAttention2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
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
    // All six circle buttons, including those whose names end in 2, forward to onViewClicked, not
    // onViewClicked2.
    view = Utils.findRequiredView(source, R.id.tvAddCircle2, "field 'tvAddCircle2' and method 'onViewClicked'");
    target.tvAddCircle2 = Utils.castView(view, R.id.tvAddCircle2, "field 'tvAddCircle2'", Button.class);
    tvAddCircle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlreadyAddCircle2, "field 'tvAlreadyAddCircle2' and method 'onViewClicked'");
    target.tvAlreadyAddCircle2 = Utils.castView(view, R.id.tvAlreadyAddCircle2, "field 'tvAlreadyAddCircle2'", Button.class);
    tvAlreadyAddCircle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyingAddCircle2, "field 'tvApplyingAddCircle2' and method 'onViewClicked'");
    target.tvApplyingAddCircle2 = Utils.castView(view, R.id.tvApplyingAddCircle2, "field 'tvApplyingAddCircle2'", Button.class);
    tvApplyingAddCircle2View = view;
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
    // The remaining bindings are display-only; the refresh layout, mark images, vote widget and
    // its texts are only stored on the activity, and nothing here configures them.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivBrandMark = Utils.findRequiredViewAsType(source, R.id.ivBrandMark, "field 'ivBrandMark'", ImageView.class);
    target.ivKolMark = Utils.findRequiredViewAsType(source, R.id.ivKolMark, "field 'ivKolMark'", ImageView.class);
    target.ivOfficialMark = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark, "field 'ivOfficialMark'", ImageView.class);
    target.ivPayMark = Utils.findRequiredViewAsType(source, R.id.ivPayMark, "field 'ivPayMark'", ImageView.class);
    target.voteView = Utils.findRequiredViewAsType(source, R.id.vote_view, "field 'voteView'", VoteView.class);
    target.tvParticipationNum = Utils.findRequiredViewAsType(source, R.id.tvParticipationNum, "field 'tvParticipationNum'", TextView.class);
    target.rvFinishTime = Utils.findRequiredViewAsType(source, R.id.rvFinishTime, "field 'rvFinishTime'", TextView.class);
    target.rlVoteInfo = Utils.findRequiredViewAsType(source, R.id.rlVoteInfo, "field 'rlVoteInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so this.target can be nulled first while the local is still used
    // to clear the activity's fields.
    DynamicStateDetailsV2Activity target = this.target;
    // A second call finds target already null and throws this exception instead of failing with a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even if the activity
    // instance lives on; after this, any activity code that reads these fields sees null.
    target.titleBar = null;
    target.ivPublisherLogo = null;
    target.tvPublishName = null;
    target.tvCompanyName = null;
    target.tvPosition = null;
    target.llCardInfo = null;
    target.tvAddAttention = null;
    target.banner = null;
    target.tvDynamicContent = null;
    target.flSyncCircle = null;
    target.rlImagesShow = null;
    target.tvPublishTime = null;
    target.tvImageNum = null;
    target.tvImageTotal = null;
    target.tvLikeNum = null;
    target.rvLikeList = null;
    target.RlClickLike = null;
    target.tvCommentNum = null;
    target.rvCommentList = null;
    target.tvNoComment = null;
    target.edtInput = null;
    target.tvDynamicLikeNum = null;
    target.tvDynamicCommentNum = null;
    target.tvDynamicCollectNum = null;
    target.tvPublish = null;
    target.llBottomShow = null;
    target.back2 = null;
    target.ivPublisherLogo2 = null;
    target.tvPublishName2 = null;
    target.tvCompanyName2 = null;
    target.tvPosition2 = null;
    target.llCardInfo2 = null;
    target.tvAddAttention2 = null;
    target.ivShare2 = null;
    target.rlTitleBar2 = null;
    target.back = null;
    target.ivShare = null;
    target.rlTitleBar = null;
    target.ivDetailsMore = null;
    target.llTip = null;
    target.llDynamicInfo = null;
    target.rlPublishInfo = null;
    target.scrollView = null;
    target.tvAlreadyAttention2 = null;
    target.tvAlreadyAttention = null;
    target.tvAddCircle2 = null;
    target.tvAlreadyAddCircle2 = null;
    target.tvApplyingAddCircle2 = null;
    target.tvAddCircle = null;
    target.tvAlreadyAddCircle = null;
    target.tvApplyingAddCircle = null;
    target.smartRefresh = null;
    target.ivBrandMark = null;
    target.ivKolMark = null;
    target.ivOfficialMark = null;
    target.ivPayMark = null;
    target.voteView = null;
    target.tvParticipationNum = null;
    target.rvFinishTime = null;
    target.rlVoteInfo = null;

    // Removing each listener breaks the link from the view to the anonymous listener and so to the
    // activity; the mirror field is then nulled, so this binding no longer refers to the view
    // either.
    ivPublisherLogoView.setOnClickListener(null);
    ivPublisherLogoView = null;
    tvPublishNameView.setOnClickListener(null);
    tvPublishNameView = null;
    llCardInfoView.setOnClickListener(null);
    llCardInfoView = null;
    tvAddAttentionView.setOnClickListener(null);
    tvAddAttentionView = null;
    RlClickLikeView.setOnClickListener(null);
    RlClickLikeView = null;
    tvDynamicLikeNumView.setOnClickListener(null);
    tvDynamicLikeNumView = null;
    tvDynamicCommentNumView.setOnClickListener(null);
    tvDynamicCommentNumView = null;
    tvDynamicCollectNumView.setOnClickListener(null);
    tvDynamicCollectNumView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    back2View.setOnClickListener(null);
    back2View = null;
    ivPublisherLogo2View.setOnClickListener(null);
    ivPublisherLogo2View = null;
    tvPublishName2View.setOnClickListener(null);
    tvPublishName2View = null;
    tvCompanyName2View.setOnClickListener(null);
    tvCompanyName2View = null;
    tvPosition2View.setOnClickListener(null);
    tvPosition2View = null;
    tvAddAttention2View.setOnClickListener(null);
    tvAddAttention2View = null;
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
    backView.setOnClickListener(null);
    backView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlTitleBarView.setOnClickListener(null);
    rlTitleBarView = null;
    ivDetailsMoreView.setOnClickListener(null);
    ivDetailsMoreView = null;
    tvAlreadyAttention2View.setOnClickListener(null);
    tvAlreadyAttention2View = null;
    tvAlreadyAttentionView.setOnClickListener(null);
    tvAlreadyAttentionView = null;
    tvAddCircle2View.setOnClickListener(null);
    tvAddCircle2View = null;
    tvAlreadyAddCircle2View.setOnClickListener(null);
    tvAlreadyAddCircle2View = null;
    tvApplyingAddCircle2View.setOnClickListener(null);
    tvApplyingAddCircle2View = null;
    tvAddCircleView.setOnClickListener(null);
    tvAddCircleView = null;
    tvAlreadyAddCircleView.setOnClickListener(null);
    tvAlreadyAddCircleView = null;
    // This last pair finishes the cleanup; a widget that gets a listener in the constructor needs
    // both a mirror field and a matching pair here, or its listener stays attached.
    tvApplyingAddCircleView.setOnClickListener(null);
    tvApplyingAddCircleView = null;
  }
}
