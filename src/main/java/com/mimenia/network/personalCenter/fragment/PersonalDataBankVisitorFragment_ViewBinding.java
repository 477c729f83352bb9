/*
 * Wires the nine bound view fields of PersonalDataBankVisitorFragment to views found in the
 * inflated layout, and clears them again on unbind. ButterKnife.bind in the fragment creates this
 * binder, whose constructor sets each field by resource id and checks its type. unbind clears this
 * binder's reference to the fragment and sets every field back to null. A second call to unbind
 * throws instead of silently doing nothing.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class PersonalDataBankVisitorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private PersonalDataBankVisitorFragment target;

    @UiThread
    public PersonalDataBankVisitorFragment_ViewBinding(PersonalDataBankVisitorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, using
        // the quoted field description in its message.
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
    @CallSuper
    public void unbind() {
        PersonalDataBankVisitorFragment target = this.target;
        // Rejects a second unbind, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset, so any later unbind call hits the
        // check above.
        this.target = null;

        // Nulling each field lets the fragment drop its views when the view hierarchy is
        // destroyed, while the fragment itself stays alive.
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
