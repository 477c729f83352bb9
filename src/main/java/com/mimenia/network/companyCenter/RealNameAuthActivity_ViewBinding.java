/*
 * Wires RealNameAuthActivity's views from the layout: each field is looked up by id and cast to
 * its type. The five clickable views (both card images, both captions and the submit button) get
 * listeners that forward to onViewClicked. Each clickable view is also kept in a field of its own
 * so that unbind can detach its listener; unbind then clears the activity's fields and may run
 * only once.
 */
package com.mimenia.network.companyCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View view2131231453;

  private View view2131232597;

  private View view2131231454;

  private View view2131232598;

  private View view2131231008;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the description string in its message, when the id is
    // missing from the layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ivIdentityFront, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = Utils.castView(view, R.id.ivIdentityFront, "field 'ivIdentityFront'", ImageView.class);
    view2131231453 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // re-enabled it after the first, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIdentityFront, "field 'tvIdentityFront' and method 'onViewClicked'");
    target.tvIdentityFront = Utils.castView(view, R.id.tvIdentityFront, "field 'tvIdentityFront'", TextView.class);
    view2131232597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdentityReverse, "field 'ivIdentityReverse' and method 'onViewClicked'");
    target.ivIdentityReverse = Utils.castView(view, R.id.ivIdentityReverse, "field 'ivIdentityReverse'", ImageView.class);
    view2131231454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIdentityReverse, "field 'tvIdentityReverse' and method 'onViewClicked'");
    target.tvIdentityReverse = Utils.castView(view, R.id.tvIdentityReverse, "field 'tvIdentityReverse'", TextView.class);
    view2131232598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three detail text views have no listeners, so no view field is kept for them.
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonNum, "field 'tvLegalPersonNum'", TextView.class);
    target.tvLegalPersonGender = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonGender, "field 'tvLegalPersonGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_certification, "field 'btnSubmitCertification' and method 'onViewClicked'");
    target.btnSubmitCertification = Utils.castView(view, R.id.btn_submit_certification, "field 'btnSubmitCertification'", Button.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second call finds target already null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivIdentityFront = null;
    target.tvIdentityFront = null;
    target.ivIdentityReverse = null;
    target.tvIdentityReverse = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonNum = null;
    target.tvLegalPersonGender = null;
    target.btnSubmitCertification = null;

    // Listeners are removed through the stored view fields, because the activity's fields were
    // nulled just above.
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
    view2131232597.setOnClickListener(null);
    view2131232597 = null;
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
    view2131232598.setOnClickListener(null);
    view2131232598 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
