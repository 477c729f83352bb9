/*
 * Binds three views of PersonalRecordFragment by id when constructed and clears them again on
 * unbind.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class PersonalRecordFragment_ViewBinding implements Unbinder {
  private PersonalRecordFragment target;

  @UiThread
  public PersonalRecordFragment_ViewBinding(PersonalRecordFragment target, View source) {
    this.target = target;

    // The required lookup fails if the layout lacks the id, naming the field in its message.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.rvAptitude = Utils.findRequiredViewAsType(source, R.id.rvAptitude, "field 'rvAptitude'", RecyclerView.class);
    target.tvNoAptutide = Utils.findRequiredViewAsType(source, R.id.tvNoAptutide, "field 'tvNoAptutide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRecordFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling fields lets the check above detect repeat calls.
    this.target = null;

    target.rvRecord = null;
    target.rvAptitude = null;
    target.tvNoAptutide = null;
  }
}
