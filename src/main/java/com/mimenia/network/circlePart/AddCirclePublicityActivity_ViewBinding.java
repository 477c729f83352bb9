/*
 * Connects AddCirclePublicityActivity's annotated fields to views in its layout and routes clicks
 * on the story time and description text views to onViewClicked. The constructor looks up each
 * view by id and casts it into the activity field. unbind reverses this by nulling the fields and
 * detaching both click listeners, and it may run only once.
 */
package com.mimenia.network.circlePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class AddCirclePublicityActivity_ViewBinding implements Unbinder {
  private AddCirclePublicityActivity target;

  private View tvSelectStoryTimeClick;
  private View tvStoryDesClick;

  @UiThread
  public AddCirclePublicityActivity_ViewBinding(AddCirclePublicityActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCirclePublicityActivity_ViewBinding(final AddCirclePublicityActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so a layout change fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSelectStoryTime, "field 'tvSelectStoryTime' and method 'onViewClicked'");
    target.tvSelectStoryTime = Utils.castView(view, R.id.tvSelectStoryTime, "field 'tvSelectStoryTime'", TextView.class);
    // Kept so unbind can remove this listener.
    tvSelectStoryTimeClick = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStoryTime = Utils.findRequiredViewAsType(source, R.id.rlStoryTime, "field 'rlStoryTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStoryDes, "field 'tvStoryDes' and method 'onViewClicked'");
    target.tvStoryDes = Utils.castView(view, R.id.tvStoryDes, "field 'tvStoryDes'", TextView.class);
    tvStoryDesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStoryDes = Utils.findRequiredViewAsType(source, R.id.rlStoryDes, "field 'rlStoryDes'", RelativeLayout.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tvImageNum, "field 'tvImageNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCirclePublicityActivity target = this.target;
    // A second unbind throws instead of writing into fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSelectStoryTime = null;
    target.rlStoryTime = null;
    target.tvStoryDes = null;
    target.rlStoryDes = null;
    target.tvImageNum = null;
    target.rv = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    tvSelectStoryTimeClick.setOnClickListener(null);
    tvSelectStoryTimeClick = null;
    tvStoryDesClick.setOnClickListener(null);
    tvStoryDesClick = null;
  }
}
