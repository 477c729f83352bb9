/*
 * Binds ten views of PublishProductActivity by id from a root view into its fields: the title bar,
 * the banner and details RecyclerViews, three price text views, a price input and a price switch,
 * and the title and details inputs. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id
 * is missing or the view has another type, and names the field in its message. unbind sets each of
 * these fields back to null and clears the stored target.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class PublishProductActivity_ViewBinding implements Unbinder {
  private PublishProductActivity target;

  public PublishProductActivity_ViewBinding(PublishProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishProductActivity_ViewBinding(PublishProductActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rvProductBanner = Utils.findRequiredViewAsType(source, R.id.rvProductBanner, "field 'rvProductBanner'", RecyclerView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvProductPriceUnit, "field 'tvProductPriceUnit'", TextView.class);
    target.tvProductPriceClose = Utils.findRequiredViewAsType(source, R.id.tvProductPriceClose, "field 'tvProductPriceClose'", TextView.class);
    target.edtProductPrice = Utils.findRequiredViewAsType(source, R.id.edtProductPrice, "field 'edtProductPrice'", AppCompatEditText.class);
    target.switchProductPrice = Utils.findRequiredViewAsType(source, R.id.switch_product_price, "field 'switchProductPrice'", Switch.class);
    target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
    target.edtProductTitle = Utils.findRequiredViewAsType(source, R.id.edtProductTitle, "field 'edtProductTitle'", AppCompatEditText.class);
    target.edtProductDetails = Utils.findRequiredViewAsType(source, R.id.edtProductDetails, "field 'edtProductDetails'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    PublishProductActivity target = this.target;
    // A null target marks bindings that were already released, so each instance can be unbound
    // once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets back to null exactly the ten fields the constructor assigned, so the activity keeps no
    // views after unbinding.
    target.titleBar = null;
    target.rvProductBanner = null;
    target.tvProductPrice = null;
    target.tvProductPriceUnit = null;
    target.tvProductPriceClose = null;
    target.edtProductPrice = null;
    target.switchProductPrice = null;
    target.rvProductDetails = null;
    target.edtProductTitle = null;
    target.edtProductDetails = null;
  }
}
