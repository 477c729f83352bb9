/*
 * Binds a SearchCircleActivity's title bar, query field, cancel text, list, clear button and
 * empty-state layout to its fields, and sends taps on the cancel text to onViewClicked. The cancel
 * view is kept so unbind can detach its listener. Only that view gets a listener here; the
 * search-clear button is bound as a field but gets no handler in this class. unbind may run once.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SearchCircleActivity_ViewBinding implements Unbinder {
  private SearchCircleActivity target;

  /**
   * Field that lets unbind reach the cancel view's listener later.
   */
  private View viewtvcancel;

  public SearchCircleActivity_ViewBinding(SearchCircleActivity target) {
    // Binds against the decor view, so this must run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCircleActivity_ViewBinding(final SearchCircleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    viewtvcancel = view;
    // The tap reaches onViewClicked with no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rlNoCircle = Utils.findRequiredViewAsType(source, R.id.rl_no_circle, "field 'rlNoCircle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchCircleActivity target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.tvCancel = null;
    target.rv = null;
    target.searchClear = null;
    target.rlNoCircle = null;

    // The listener is cleared so the view no longer references the activity through it.
    viewtvcancel.setOnClickListener(null);
    viewtvcancel = null;
  }
}
