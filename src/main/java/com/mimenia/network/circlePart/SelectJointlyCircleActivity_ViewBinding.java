/*
 * Connects the activity's view fields to its layout. The constructor looks up each id in the
 * source view, which by default is the window's decor view, and casts it to the field's type. A
 * missing view causes a failure that names the field, while unbind clears every field together
 * with the target.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class SelectJointlyCircleActivity_ViewBinding implements Unbinder {
  private SelectJointlyCircleActivity target;

  public SelectJointlyCircleActivity_ViewBinding(SelectJointlyCircleActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectJointlyCircleActivity_ViewBinding(SelectJointlyCircleActivity target, View source) {
    this.target = target;

    // A required lookup: the description string names the field in the error raised when the id is
    // missing or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rvEnableJointlyCircle = Utils.findRequiredViewAsType(source, R.id.rvEnableJointlyCircle, "field 'rvEnableJointlyCircle'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
    target.rlUnApplyCircle = Utils.findRequiredViewAsType(source, R.id.rlUnApplyCircle, "field 'rlUnApplyCircle'", RelativeLayout.class);
    target.rvUnableApplyCircle = Utils.findRequiredViewAsType(source, R.id.rvUnableApplyCircle, "field 'rvUnableApplyCircle'", RecyclerView.class);
    target.smartRefresh2 = Utils.findRequiredViewAsType(source, R.id.smartRefresh2, "field 'smartRefresh2'", SmartRefreshLayout.class);
    target.llNoSelectCircle = Utils.findRequiredViewAsType(source, R.id.llNoSelectCircle, "field 'llNoSelectCircle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectJointlyCircleActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of quietly clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.searchClear = null;
    target.rvEnableJointlyCircle = null;
    target.smartRefresh = null;
    target.ivDownArrow = null;
    target.rlUnApplyCircle = null;
    target.rvUnableApplyCircle = null;
    target.smartRefresh2 = null;
    target.llNoSelectCircle = null;
  }
}
