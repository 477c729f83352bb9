/*
 * Connects MineDataBankVisitorFragment's view fields to the inflated layout and later clears them.
 * The constructor finds each view by id, checks its type and assigns it straight to the fragment's
 * package-private fields. unbind nulls the same fields and drops the target reference, and a
 * second call throws.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class MineDataBankVisitorFragment_ViewBinding implements Unbinder {
  private MineDataBankVisitorFragment target;

  public MineDataBankVisitorFragment_ViewBinding(MineDataBankVisitorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the given class. The
    // field description string names the field in that error.
    target.btnUserStateUnAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateUnAuther, "field 'btnUserStateUnAuther'", SuperButton.class);
    target.btnUserStateAlreadyAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateAlreadyAuther, "field 'btnUserStateAlreadyAuther'", SuperButton.class);
    target.rlRealNameAc = Utils.findRequiredViewAsType(source, R.id.rlRealNameAc, "field 'rlRealNameAc'", RelativeLayout.class);
    target.llEmptyWork = Utils.findRequiredViewAsType(source, R.id.llEmptyWork, "field 'llEmptyWork'", LinearLayout.class);
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rvWorkExperience, "field 'rvWorkExperience'", RecyclerView.class);
    target.llEmptyEdu = Utils.findRequiredViewAsType(source, R.id.llEmptyEdu, "field 'llEmptyEdu'", LinearLayout.class);
    target.rvWorkEdu = Utils.findRequiredViewAsType(source, R.id.rvWorkEdu, "field 'rvWorkEdu'", RecyclerView.class);
    target.llEmptyHonor = Utils.findRequiredViewAsType(source, R.id.llEmptyHonor, "field 'llEmptyHonor'", LinearLayout.class);
    target.rvAptitude = Utils.findRequiredViewAsType(source, R.id.rvAptitude, "field 'rvAptitude'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineDataBankVisitorFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the fragment holds no views after its view
    // is destroyed.
    target.btnUserStateUnAuther = null;
    target.btnUserStateAlreadyAuther = null;
    target.rlRealNameAc = null;
    target.llEmptyWork = null;
    target.rvWorkExperience = null;
    target.llEmptyEdu = null;
    target.rvWorkEdu = null;
    target.llEmptyHonor = null;
    target.rvAptitude = null;
  }
}
