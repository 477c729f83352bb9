/*
 * Wires EditUserTagsActivity's annotated view fields and its add-button click handler. The
 * constructor looks up each view by id under the given root and casts it, failing if a view is
 * missing or of the wrong type. unbind clears all of these fields and detaches the click listener.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class EditUserTagsActivity_ViewBinding implements Unbinder {
  private EditUserTagsActivity target;

  /**
   * Keeps the add button so unbind can remove its click listener.
   */
  private View view2131230903;

  @UiThread
  public EditUserTagsActivity_ViewBinding(EditUserTagsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserTagsActivity_ViewBinding(final EditUserTagsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtTag = Utils.findRequiredViewAsType(source, R.id.edtTag, "field 'edtTag'", ClearEditText.class);
    target.tvTagTextNum = Utils.findRequiredViewAsType(source, R.id.tvTagTextNum, "field 'tvTagTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddTag, "field 'btnAddTag' and method 'onViewClicked'");
    target.btnAddTag = Utils.castView(view, R.id.btnAddTag, "field 'btnAddTag'", Button.class);
    view2131230903 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap sends one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTagsNum = Utils.findRequiredViewAsType(source, R.id.tvTagsNum, "field 'tvTagsNum'", TextView.class);
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserTagsActivity target = this.target;
    // Unbinding works once; target is nulled right after, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtTag = null;
    target.tvTagTextNum = null;
    target.btnAddTag = null;
    target.tvTagsNum = null;
    target.flUserTag = null;

    // Removing the listener means the button no longer refers back to the activity.
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
