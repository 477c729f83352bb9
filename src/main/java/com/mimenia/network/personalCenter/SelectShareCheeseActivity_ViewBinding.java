/*
 * Binds the five views of the activity's layout to its fields and clears them again. The
 * one-argument constructor looks them up under the window's decor view, and the two-argument one
 * takes any root. unbind may be called only once, and after it the activity's fields are null.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SelectShareCheeseActivity_ViewBinding implements Unbinder {
  private SelectShareCheeseActivity target;

  /**
   * The decor view holds the whole window, so setContentView must already have run or every lookup
   * fails.
   */
  public SelectShareCheeseActivity_ViewBinding(SelectShareCheeseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectShareCheeseActivity_ViewBinding(SelectShareCheeseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout change
    // shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivCircleSearch = Utils.findRequiredViewAsType(source, R.id.ivCircleSearch, "field 'ivCircleSearch'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectShareCheeseActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCircleSearch = null;
    target.query = null;
    target.rv = null;
    target.rlEmpty = null;
  }
}
