/*
 * Links eight Attention2Fragment view fields to views found by id in a root view, and clears them
 * again. The constructor looks up each required view and casts it to the field's type, failing
 * with the quoted field name if it is missing or of another type. unbind may be called once.
 */
package com.mimenia.network.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class Attention2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which both drops the fragment reference and marks
   * this binding as used.
   */
  private Attention2Fragment target;

  public Attention2Fragment_ViewBinding(Attention2Fragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    // ivconnect and tvconnect are separate views from the Button tvconnent and the panel rlconnent
    // bound below.
    target.ivconnect = Utils.findRequiredViewAsType(source, R.id.ivconnect, "field 'ivconnect'", ImageView.class);
    target.tvconnect = Utils.findRequiredViewAsType(source, R.id.tvconnect, "field 'tvconnect'", TextView.class);
    target.tvconnent = Utils.findRequiredViewAsType(source, R.id.tvconnent, "field 'tvconnent'", Button.class);
    target.rlconnent = Utils.findRequiredViewAsType(source, R.id.rlconnent, "field 'rlconnent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Attention2Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
    target.ivEmpty = null;
    target.rlEmpty = null;
    target.ivconnect = null;
    target.tvconnect = null;
    target.tvconnent = null;
    target.rlconnent = null;
  }
}
