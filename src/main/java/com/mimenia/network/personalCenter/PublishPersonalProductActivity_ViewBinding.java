/*
 * Looks up ten views of the product-publishing screen by resource id under a root view and stores
 * them, typed, in fields of PublishPersonalProductActivity. No click listeners are attached. A
 * single later call to unbind nulls those same fields and detaches the activity from this object.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class PublishPersonalProductActivity_ViewBinding implements Unbinder {
  private PublishPersonalProductActivity target;

  /**
   * The root is the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public PublishPersonalProductActivity_ViewBinding(PublishPersonalProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishPersonalProductActivity_ViewBinding(PublishPersonalProductActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, leaving the fields after it
    // unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvProductBanner = Utils.findRequiredViewAsType(source, R.id.rvProductBanner, "field 'rvProductBanner'", RecyclerView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvProductPriceUnit, "field 'tvProductPriceUnit'", TextView.class);
    target.tvProductPriceClose = Utils.findRequiredViewAsType(source, R.id.tvProductPriceClose, "field 'tvProductPriceClose'", TextView.class);
    // The price and title editors are typed as the support-library AppCompatEditText, so the
    // layout must supply that class or a subclass.
    target.edtProductPrice = Utils.findRequiredViewAsType(source, R.id.edtProductPrice, "field 'edtProductPrice'", AppCompatEditText.class);
    target.switchProductPrice = Utils.findRequiredViewAsType(source, R.id.switch_product_price, "field 'switchProductPrice'", Switch.class);
    target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
    target.edtProductTitle = Utils.findRequiredViewAsType(source, R.id.edtProductTitle, "field 'edtProductTitle'", AppCompatEditText.class);
    target.edtProductDetails = Utils.findRequiredViewAsType(source, R.id.edtProductDetails, "field 'edtProductDetails'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    PublishPersonalProductActivity target = this.target;
    // Calling unbind again throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvProductBanner = null;
    target.tvProductPrice = null;
    target.tvProductPriceUnit = null;
    target.tvProductPriceClose = null;
    target.edtProductPrice = null;
    target.switchProductPrice = null;
    target.rvProductDetails = null;
    target.edtProductTitle = null;
    // With no listeners installed, nulling the fields is all the cleanup this binding needs.
    target.edtProductDetails = null;
  }
}
