/*
 * Binds the views of the feed-publishing screen to fields of PublishPersonalFeedActivity and sends
 * taps on nine of them to the activity's onViewClicked handler. The two-argument constructor finds
 * each view by resource id under a root view and casts it to its field's widget type. For each
 * clickable view it also keeps a private reference and installs a DebouncingOnClickListener. A
 * later single call to unbind nulls every bound field on the activity, then detaches and drops the
 * nine listeners, so this object no longer holds the activity or its views.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class PublishPersonalFeedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is what
   * marks the bindings as cleared.
   */
  private PublishPersonalFeedActivity target;

  /**
   * The nine private View fields keep the clickable views for unbind, which must remove their
   * listeners after it has already nulled the matching fields on the activity.
   */
  private View rlAitView;

  private View rlAddtopicView;

  private View ivDynamicCancelView;

  private View btnPublishView;

  private View rlSelectCircleView;

  private View rlSelectLocationView;

  private View ivVideoCoverView;

  private View ivCloseView;

  private View rlVideoShowView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this is called, or the required-view lookups fail.
   */
  public PublishPersonalFeedActivity_ViewBinding(PublishPersonalFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishPersonalFeedActivity_ViewBinding(final PublishPersonalFeedActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, so the untyped view can take a click listener after being
    // cast and stored.
    View view;
    target.tvAitName = Utils.findRequiredViewAsType(source, R.id.tvAitName, "field 'tvAitName'", TextView.class);
    target.tvAitNum = Utils.findRequiredViewAsType(source, R.id.tvAitNum, "field 'tvAitNum'", TextView.class);
    // Clickable views are found untyped and cast in a separate step, because the same instance
    // also gets the listener. The description string only appears in the error raised when the id
    // is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.rl_ait, "field 'rlAit' and method 'onViewClicked'");
    target.rlAit = Utils.castView(view, R.id.rl_ait, "field 'rlAit'", RelativeLayout.class);
    rlAitView = view;
    // Each tap is forwarded with the tapped view, so one onViewClicked on the activity tells the
    // targets apart, presumably by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAit = Utils.findRequiredViewAsType(source, R.id.tv_ait, "field 'tvAit'", TextView.class);
    target.tvTopicname = Utils.findRequiredViewAsType(source, R.id.tv_topicname, "field 'tvTopicname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addtopic, "field 'rlAddtopic', method 'onViewClicked', and method 'onViewClicked'");
    target.rlAddtopic = Utils.castView(view, R.id.rl_addtopic, "field 'rlAddtopic'", RelativeLayout.class);
    rlAddtopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tap on this row calls both onViewClicked overloads in turn: first the one taking
        // the view, then the one with no arguments.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // Plain fields without listeners are assigned directly with the typed lookup, so nothing needs
    // keeping for unbind.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivDynamicCancel, "field 'ivDynamicCancel' and method 'onViewClicked'");
    target.ivDynamicCancel = Utils.castView(view, R.id.ivDynamicCancel, "field 'ivDynamicCancel'", ImageView.class);
    ivDynamicCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the publish button take the same debounced path, so a quick repeated tap is filtered
    // out before it reaches the activity.
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectCircleName = Utils.findRequiredViewAsType(source, R.id.tvSelectCircleName, "field 'tvSelectCircleName'", TextView.class);
    target.tvSelectCircleNum = Utils.findRequiredViewAsType(source, R.id.tvSelectCircleNum, "field 'tvSelectCircleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectCircle, "field 'rlSelectCircle' and method 'onViewClicked'");
    target.rlSelectCircle = Utils.castView(view, R.id.rlSelectCircle, "field 'rlSelectCircle'", RelativeLayout.class);
    rlSelectCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tvSelectLocation, "field 'tvSelectLocation'", TextView.class);
    target.tvIsSyncPersonal = Utils.findRequiredViewAsType(source, R.id.tvIsSyncPersonal, "field 'tvIsSyncPersonal'", TextView.class);
    target.tvContextNum = Utils.findRequiredViewAsType(source, R.id.tvContextNum, "field 'tvContextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectLocation, "field 'rlSelectLocation' and method 'onViewClicked'");
    target.rlSelectLocation = Utils.castView(view, R.id.rlSelectLocation, "field 'rlSelectLocation'", RelativeLayout.class);
    rlSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener here. Its checked state is only reachable through the field.
    target.cbSelectSynchronization = Utils.findRequiredViewAsType(source, R.id.cbSelectSynchronization, "field 'cbSelectSynchronization'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivVideoCover, "field 'ivVideoCover' and method 'onViewClicked'");
    target.ivVideoCover = Utils.castView(view, R.id.ivVideoCover, "field 'ivVideoCover'", ImageView.class);
    ivVideoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoLong = Utils.findRequiredViewAsType(source, R.id.tvVideoLong, "field 'tvVideoLong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVideoShow, "field 'rlVideoShow' and method 'onViewClicked'");
    target.rlVideoShow = Utils.castView(view, R.id.rlVideoShow, "field 'rlVideoShow'", RelativeLayout.class);
    rlVideoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSyncPersonal = Utils.findRequiredViewAsType(source, R.id.llSyncPersonal, "field 'llSyncPersonal'", LinearLayout.class);
    // Lookups run in order, so a failure here leaves the earlier fields and listeners already set
    // on the activity.
    target.ivSelectCircle = Utils.findRequiredViewAsType(source, R.id.ivSelectCircle, "field 'ivSelectCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishPersonalFeedActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled. The local copy is what the remaining
    // steps work on.
    this.target = null;

    target.tvAitName = null;
    target.tvAitNum = null;
    target.rlAit = null;
    target.tvAit = null;
    target.tvTopicname = null;
    target.rlAddtopic = null;
    target.etContent = null;
    target.rv = null;
    target.ivDynamicCancel = null;
    target.btnPublish = null;
    target.tvSelectCircleName = null;
    target.tvSelectCircleNum = null;
    target.rlSelectCircle = null;
    target.tvSelectLocation = null;
    target.tvIsSyncPersonal = null;
    target.tvContextNum = null;
    target.rlSelectLocation = null;
    target.cbSelectSynchronization = null;
    target.ivVideoCover = null;
    target.ivClose = null;
    target.tvVideoLong = null;
    target.rlVideoShow = null;
    target.llSyncPersonal = null;
    target.ivSelectCircle = null;

    // Listeners are removed through the privately kept views, because the activity's matching
    // fields were nulled just above. Each anonymous listener holds the activity, so leaving it
    // attached would keep the activity reachable from the view.
    rlAitView.setOnClickListener(null);
    rlAitView = null;
    rlAddtopicView.setOnClickListener(null);
    rlAddtopicView = null;
    ivDynamicCancelView.setOnClickListener(null);
    ivDynamicCancelView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    rlSelectCircleView.setOnClickListener(null);
    rlSelectCircleView = null;
    rlSelectLocationView.setOnClickListener(null);
    rlSelectLocationView = null;
    ivVideoCoverView.setOnClickListener(null);
    ivVideoCoverView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlVideoShowView.setOnClickListener(null);
    rlVideoShowView = null;
  }
}
