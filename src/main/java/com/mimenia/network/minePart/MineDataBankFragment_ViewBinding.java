/*
 * Connects MineDataBankFragment to its layout. The constructor finds each required view by id in
 * source, casts it to the field's type and assigns it to the fragment. Six of the views are hooked
 * to the fragment's onViewClicked through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeat clicks, and those views are also kept here so unbind can detach their listeners.
 * unbind clears the target, nulls every fragment view field and removes the listeners; a second
 * call throws.
 */
package com.mimenia.network.minePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class MineDataBankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineDataBankFragment target;

  /**
   * Each of these six fields holds one clickable view, kept so unbind can remove its listener and
   * drop the reference.
   */
  private View view2131230955;

  private View view2131230954;

  private View view2131232034;

  private View view2131232398;

  private View view2131232392;

  private View view2131232396;

  /**
   * The find calls throw with a message naming the field when the id is missing, so the layout
   * must contain every id used here.
   */
  public MineDataBankFragment_ViewBinding(final MineDataBankFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the fragment field,
    // remembered in its own field here and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnUserStateUnAuther, "field 'btnUserStateUnAuther' and method 'onViewClicked'");
    target.btnUserStateUnAuther = Utils.castView(view, R.id.btnUserStateUnAuther, "field 'btnUserStateUnAuther'", SuperButton.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserStateAlreadyAuther, "field 'btnUserStateAlreadyAuther' and method 'onViewClicked'");
    target.btnUserStateAlreadyAuther = Utils.castView(view, R.id.btnUserStateAlreadyAuther, "field 'btnUserStateAlreadyAuther'", SuperButton.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRealNameAc, "field 'rlRealNameAc' and method 'onViewClicked'");
    target.rlRealNameAc = Utils.castView(view, R.id.rlRealNameAc, "field 'rlRealNameAc'", RelativeLayout.class);
    view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddWorkExperience, "field 'tvAddWorkExperience' and method 'onViewClicked'");
    target.tvAddWorkExperience = Utils.castView(view, R.id.tvAddWorkExperience, "field 'tvAddWorkExperience'", TextView.class);
    view2131232398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddEduExperience, "field 'tvAddEduExperience' and method 'onViewClicked'");
    target.tvAddEduExperience = Utils.castView(view, R.id.tvAddEduExperience, "field 'tvAddEduExperience'", TextView.class);
    view2131232392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count text, the lists and the empty views below are only assigned, with no click
    // handling.
    target.tvHonorCertificateNum = Utils.findRequiredViewAsType(source, R.id.tvHonorCertificateNum, "field 'tvHonorCertificateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddHonor, "field 'tvAddHonor' and method 'onViewClicked'");
    target.tvAddHonor = Utils.castView(view, R.id.tvAddHonor, "field 'tvAddHonor'", TextView.class);
    view2131232396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rvWorkExperience, "field 'rvWorkExperience'", RecyclerView.class);
    target.llEmptyWork = Utils.findRequiredViewAsType(source, R.id.llEmptyWork, "field 'llEmptyWork'", LinearLayout.class);
    target.llEmptyEdu = Utils.findRequiredViewAsType(source, R.id.llEmptyEdu, "field 'llEmptyEdu'", LinearLayout.class);
    target.rvWorkEdu = Utils.findRequiredViewAsType(source, R.id.rvWorkEdu, "field 'rvWorkEdu'", RecyclerView.class);
    target.llEmptyHonor = Utils.findRequiredViewAsType(source, R.id.llEmptyHonor, "field 'llEmptyHonor'", LinearLayout.class);
    target.rvAptitude = Utils.findRequiredViewAsType(source, R.id.rvAptitude, "field 'rvAptitude'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineDataBankFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these view fields after this point.
    target.btnUserStateUnAuther = null;
    target.btnUserStateAlreadyAuther = null;
    target.rlRealNameAc = null;
    target.tvAddWorkExperience = null;
    target.tvAddEduExperience = null;
    target.tvHonorCertificateNum = null;
    target.tvAddHonor = null;
    target.rvWorkExperience = null;
    target.llEmptyWork = null;
    target.llEmptyEdu = null;
    target.rvWorkEdu = null;
    target.llEmptyHonor = null;
    target.rvAptitude = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131232034.setOnClickListener(null);
    view2131232034 = null;
    view2131232398.setOnClickListener(null);
    view2131232398 = null;
    view2131232392.setOnClickListener(null);
    view2131232392 = null;
    view2131232396.setOnClickListener(null);
    view2131232396 = null;
  }
}
