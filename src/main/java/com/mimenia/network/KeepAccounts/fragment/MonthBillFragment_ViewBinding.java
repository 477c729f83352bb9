/*
 * Binds MonthBillFragment's tab indicator, year-month label and pager, and clears those fields in
 * unbind. The fragment's fields are only usable between construction and unbind.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MonthBillFragment_ViewBinding implements Unbinder {
  private MonthBillFragment target;

  /**
   * source is the fragment's inflated view, and each id must exist in it with the named type for
   * the lookup to succeed.
   */
  public MonthBillFragment_ViewBinding(MonthBillFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tvYearMonth, "field 'tvYearMonth'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MonthBillFragment target = this.target;
    // unbind is single-use: target is nulled first, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvYearMonth = null;
    target.vp = null;
  }
}
