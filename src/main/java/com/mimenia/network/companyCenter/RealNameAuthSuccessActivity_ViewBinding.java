/*
 * Binds RealNameAuthSuccessActivity's title bar, two text views and button to its layout, and
 * sends button taps to the activity's onViewClicked. This object also holds the button view, so
 * unbind can still detach the listener after the activity's fields are nulled. unbind works once
 * and throws on a repeat call.
 */
package com.mimenia.network.companyCenter;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import top.androidman.SuperButton;

public class RealNameAuthSuccessActivity_ViewBinding implements Unbinder {
  private RealNameAuthSuccessActivity target;

  private View viewbtncreatecompanyhomepage;

  public RealNameAuthSuccessActivity_ViewBinding(RealNameAuthSuccessActivity target) {
    // The decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthSuccessActivity_ViewBinding(final RealNameAuthSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tvIdCardNum, "field 'tvIdCardNum'", TextView.class);
    // findRequiredView names both the field and the method in its error, since this one view
    // serves both.
    view = Utils.findRequiredView(source, R.id.btn_create_company_homepage, "field 'btnCreateCompanyHomepage' and method 'onViewClicked'");
    target.btnCreateCompanyHomepage = Utils.castView(view, R.id.btn_create_company_homepage, "field 'btnCreateCompanyHomepage'", SuperButton.class);
    // Kept for unbind, because it outlives the activity field that unbind nulls.
    viewbtncreatecompanyhomepage = view;
    // A second tap that arrives before the first has been handled is ignored, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRealName = null;
    target.tvIdCardNum = null;
    target.btnCreateCompanyHomepage = null;

    // Removing the listener drops the reference the view holds back to the activity through it.
    viewbtncreatecompanyhomepage.setOnClickListener(null);
    viewbtncreatecompanyhomepage = null;
  }
}
