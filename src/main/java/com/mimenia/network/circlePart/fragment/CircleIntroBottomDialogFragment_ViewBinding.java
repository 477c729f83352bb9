/*
 * Binds the owner intro sheet's close icon, intro text and edit button to the fragment's fields.
 * Clicks on the close icon and the edit button go to onViewClicked through debounced listeners.
 * unbind nulls the fields and detaches both listeners, and it may be called once per binding.
 */
package com.mimenia.network.circlePart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class CircleIntroBottomDialogFragment_ViewBinding implements Unbinder {
  private CircleIntroBottomDialogFragment target;

  private View ivCancelView;

  private View btnEditInfoView;

  public CircleIntroBottomDialogFragment_ViewBinding(
      final CircleIntroBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws on a type mismatch;
    // the error message names the field.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    // The raw view is kept separately so that unbind can detach its listener after nulling the
    // fragment's field.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the text view gets no click listener, so it has no saved view reference.
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tvUserIntro, "field 'tvUserIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEditInfo, "field 'btnEditInfo' and method 'onViewClicked'");
    target.btnEditInfo = Utils.castView(view, R.id.btnEditInfo, "field 'btnEditInfo'", SuperButton.class);
    btnEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleIntroBottomDialogFragment target = this.target;
    // A second unbind lands here and throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvUserIntro = null;
    target.btnEditInfo = null;

    // Removing the listeners lets the anonymous classes, which capture target, be released
    // together with the views.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
  }
}
