/*
 * Binds CreateCircleHomeHintDialogFragment's logo image, two clickable views and the edit text.
 * Both cancel and bt route to the same onViewClicked with the clicked view, so the fragment tells
 * them apart by id. Each clickable view is kept in a field so unbind can detach its listener after
 * nulling the fragment's fields; a second unbind throws IllegalStateException.
 */
package com.mimenia.network.circlePart.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class CreateCircleHomeHintDialogFragment_ViewBinding implements Unbinder {
  private CreateCircleHomeHintDialogFragment target;

  private View viewcancel;

  private View viewbt;

  public CreateCircleHomeHintDialogFragment_ViewBinding(final CreateCircleHomeHintDialogFragment target, View source) {
    this.target = target;

    View view;
    // ivLogo must be a CircleImageView; any other view type under this id makes the lookup throw.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    viewbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEdit is bound without a listener, so clicks on it reach no handler from here.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateCircleHomeHintDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.cancel = null;
    target.bt = null;
    target.tvEdit = null;

    viewcancel.setOnClickListener(null);
    viewcancel = null;

    viewbt.setOnClickListener(null);
    viewbt = null;
  }
}
