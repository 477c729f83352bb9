/*
 * Connects PersonalEducationFragment to the views in its layout. The constructor looks up each
 * required view in source and assigns it to the fragment's field. For each of the seven clickable
 * views, it also installs a DebouncingOnClickListener that forwards the click to onViewClicked.
 * Those seven views are kept in their own fields so unbind can detach their listeners; unbind also
 * nulls the fragment's fields, and it may run only once.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class PersonalEducationFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; the null left afterward is how a second unbind is detected.
     */
    private PersonalEducationFragment target;

    /**
     * Each of these holds one clickable view only so unbind can remove its click listener.
     */
    private View view7f0a0082;
    private View view7f0a0087;
    private View view7f0a0096;
    private View view7f0a00b7;
    private View view7f0a00b6;
    private View view7f0a00b8;
    private View view7f0a026d;

    public PersonalEducationFragment_ViewBinding(final PersonalEducationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this message if the id is missing from source, and castView
        // then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.edtSelectEducation, "field 'edtSelectEducation' and method 'onViewClicked'");
        target.edtSelectEducation = Utils.castView(view, R.id.edtSelectEducation, "field 'edtSelectEducation'", TextView.class);
        // Kept before the listener is attached, so unbind can reach this view.
        view7f0a0087 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick, so a double tap
        // does not, for example, send the save request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and type-checked in one call, and no separate
        // reference to them is kept.
        target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edtSchoolName, "field 'edtSchoolName'", AppCompatEditText.class);
        target.edtProfessionName = Utils.findRequiredViewAsType(source, R.id.edtProfessionName, "field 'edtProfessionName'", AppCompatEditText.class);
        // The profession row is bound like the other plain views so the fragment can show or hide
        // it.
        target.rlProfession=Utils.findRequiredViewAsType(source, R.id.rlProfession, "field 'rlProfession'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edtEnterSchoolTime, "field 'edtEnterSchoolTime' and method 'onViewClicked'");
        target.edtEnterSchoolTime = Utils.castView(view, R.id.edtEnterSchoolTime, "field 'edtEnterSchoolTime'", TextView.class);
        view7f0a0082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtGraduateTime, "field 'edtGraduateTime' and method 'onViewClicked'");
        target.edtGraduateTime = Utils.castView(view, R.id.edtGraduateTime, "field 'edtGraduateTime'", TextView.class);
        view7f0a0096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AppCompatEditText.class);
        // The certificate image is both a bound field and a click target, so tapping it reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivGraduateCertificate, "field 'ivGraduateCertificate' and method 'onViewClicked'");
        target.ivGraduateCertificate = Utils.castView(view, R.id.ivGraduateCertificate, "field 'ivGraduateCertificate'", ImageView.class);
        view7f0a00b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        view7f0a00b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Every click on the save button, after debouncing, runs the validation and save branch in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnSaveEnterprise, "field 'btnSaveEnterprise' and method 'onViewClicked'");
        target.btnSaveEnterprise = Utils.castView(view, R.id.btnSaveEnterprise, "field 'btnSaveEnterprise'", SuperButton.class);
        view7f0a00b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeleteRecord, "field 'tvDeleteRecord' and method 'onViewClicked'");
        target.tvDeleteRecord = Utils.castView(view, R.id.tvDeleteRecord, "field 'tvDeleteRecord'", TextView.class);
        view7f0a026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalEducationFragment target = this.target;
        // A second call throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields become null, so any code reaching them after unbind sees null
        // rather than a detached view.
        target.edtSelectEducation = null;
        target.edtSchoolName = null;
        target.edtProfessionName = null;
        target.rlProfession=null;
        target.edtEnterSchoolTime = null;
        target.edtGraduateTime = null;
        target.edtDescription = null;
        target.ivGraduateCertificate = null;
        target.ivDelete = null;
        target.btnSaveEnterprise = null;
        target.tvDeleteRecord = null;


        // Each listener is removed and then the reference is dropped. All seven fields were set in
        // the constructor, so unbind depends on the constructor having finished.
        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
        view7f0a0082.setOnClickListener(null);
        view7f0a0082 = null;
        view7f0a0096.setOnClickListener(null);
        view7f0a0096 = null;
        view7f0a00b7.setOnClickListener(null);
        view7f0a00b7 = null;
        view7f0a00b6.setOnClickListener(null);
        view7f0a00b6 = null;
        view7f0a00b8.setOnClickListener(null);
        view7f0a00b8 = null;
        view7f0a026d.setOnClickListener(null);
        view7f0a026d = null;
    }
}
