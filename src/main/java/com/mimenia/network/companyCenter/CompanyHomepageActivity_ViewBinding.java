/*
 * Binds CompanyHomepageActivity's sixteen views by id and wires two of them, the company-info edit
 * text and the banner edit text, to the activity's onViewClicked with the clicked view. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. Missing or mistyped views throw IllegalStateException naming the field. unbind runs
 * once: it nulls every field, then detaches both listeners through the views saved in their own
 * fields.
 */
package com.mimenia.network.companyCenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.mimenia.network.view.ExpandTextView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompanyHomepageActivity_ViewBinding implements Unbinder {
  private CompanyHomepageActivity target;

  /**
   * The two saved views keep the click targets reachable after the activity's fields are nulled,
   * so unbind can still remove their listeners.
   */
  private View viewtvCompanyInfoEdit;

  private View viewtvEditBanner;

  public CompanyHomepageActivity_ViewBinding(CompanyHomepageActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyHomepageActivity_ViewBinding(final CompanyHomepageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCompanyInfoEdit, "field 'tvCompanyInfoEdit' and method 'onViewClicked'");
    target.tvCompanyInfoEdit = Utils.castView(view, R.id.tvCompanyInfoEdit, "field 'tvCompanyInfoEdit'", TextView.class);
    viewtvCompanyInfoEdit = view;
    // Both listeners pass the clicked view, so onViewClicked tells tvCompanyInfoEdit and
    // tvEditBanner apart by id; the debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvUnAuthent = Utils.findRequiredViewAsType(source, R.id.tvUnAuthent, "field 'tvUnAuthent'", TextView.class);
    target.tvAlreadyAuthent = Utils.findRequiredViewAsType(source, R.id.tvAlreadyAuthent, "field 'tvAlreadyAuthent'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyIntro = Utils.findRequiredViewAsType(source, R.id.tvCompanyIntro, "field 'tvCompanyIntro'", TextView.class);
    // tvCompanyIntroContent must be this app's ExpandTextView, and magicIndicator, titleBar and
    // banner must be the library types named here, or the cast fails.
    target.tvCompanyIntroContent = Utils.findRequiredViewAsType(source, R.id.tvCompanyIntroContent, "field 'tvCompanyIntroContent'", ExpandTextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyNameFirstWord = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditBanner, "field 'tvEditBanner' and method 'onViewClicked'");
    target.tvEditBanner = Utils.castView(view, R.id.tvEditBanner, "field 'tvEditBanner'", TextView.class);
    viewtvEditBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateCompanyTip = Utils.findRequiredViewAsType(source, R.id.tvCreateCompanyTip, "field 'tvCreateCompanyTip'", TextView.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.ivPlayVideo, "field 'ivPlayVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyHomepageActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyInfoEdit = null;
    target.vp = null;
    target.tvCompanyName = null;
    target.tvUnAuthent = null;
    target.tvAlreadyAuthent = null;
    target.tvCompanyAddress = null;
    target.tvCompanyIntro = null;
    target.tvCompanyIntroContent = null;
    target.magicIndicator = null;
    target.titleBar = null;
    target.banner = null;
    target.ivCompanyLogo = null;
    target.tvCompanyNameFirstWord = null;
    target.tvEditBanner = null;
    target.tvCreateCompanyTip = null;
    target.ivPlayVideo = null;

    // Listeners are removed after the fields are nulled, which works because these views are held
    // separately.
    viewtvCompanyInfoEdit.setOnClickListener(null);
    viewtvCompanyInfoEdit = null;

    viewtvEditBanner.setOnClickListener(null);
    viewtvEditBanner = null;
  }
}
