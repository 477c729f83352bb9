/*
 * Binds the cheese-chunk screen's views into its activity. The back icon, title and description
 * icon all send their clicks to the single onViewClicked handler, and the count text, list and
 * refresh layout are bound as plain fields. Each clickable view is also kept in a field of its own
 * so unbind can remove its listener. Unbind clears the activity's fields and drops the listeners,
 * and it can run only once.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheeseChunkActivity_ViewBinding implements Unbinder {
  private CheeseChunkActivity target;

  /**
   * Holds the clickable view separately from the target's field, so the listener can still be
   * removed after the target's fields are nulled.
   */
  private View viewivBack;

  private View viewtvTitle;

  private View viewivDescription;

  public CheeseChunkActivity_ViewBinding(CheeseChunkActivity target) {
    // The decor view is the root for the lookups, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CheeseChunkActivity_ViewBinding(final CheeseChunkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewivBack = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, so onViewClicked must branch on the id of the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewtvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDescription, "field 'ivDescription' and method 'onViewClicked'");
    target.ivDescription = Utils.castView(view, R.id.ivDescription, "field 'ivDescription'", ImageView.class);
    viewivDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, so unbind only nulls their fields.
    target.tvCheeseChunkNum = Utils.findRequiredViewAsType(source, R.id.tvCheeseChunkNum, "field 'tvCheeseChunkNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheeseChunkActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDescription = null;
    target.tvCheeseChunkNum = null;
    target.rv = null;
    target.sm = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewivBack.setOnClickListener(null);
    viewivBack = null;

    viewtvTitle.setOnClickListener(null);
    viewtvTitle = null;

    viewivDescription.setOnClickListener(null);
    viewivDescription = null;
  }
}
