/*
 * Binds the title bar, word-count label, intro editor and save button of the intro screen to the
 * activity, and sends save-button clicks to onViewClicked(). The button is also kept here so
 * unbind can detach its listener. unbind clears everything once and throws if it is called again.
 * The constructor must run after the content view is set.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import top.androidman.SuperButton;

public class EditPersonalIntroActivity_ViewBinding implements Unbinder {
  private EditPersonalIntroActivity target;

  private View viewbtnsaveintheenterprise;

  public EditPersonalIntroActivity_ViewBinding(EditPersonalIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalIntroActivity_ViewBinding(final EditPersonalIntroActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EasyTitleBar.class);
    target.tvIntroWordNum = Utils.findRequiredViewAsType(source, R.id.tv_intro_word_num, "field 'tvIntroWordNum'", TextView.class);
    target.edtPersonalIntro = Utils.findRequiredViewAsType(source, R.id.edt_personal_intro, "field 'edtPersonalIntro'", AppCompatEditText.class);
    // The ids here are snake_case while the fields are camelCase. A failed lookup's message names
    // the field, not the id.
    view = Utils.findRequiredView(source, R.id.btn_save_in_the_enterprise, "field 'btnSaveInTheEnterprise' and method 'onViewClicked'");
    target.btnSaveInTheEnterprise = Utils.castView(view, R.id.btn_save_in_the_enterprise, "field 'btnSaveInTheEnterprise'", SuperButton.class);
    viewbtnsaveintheenterprise = view;
    // Debounced, so taps that come before the main thread runs again are dropped and one burst of
    // taps saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, unlike WithdrawActivity's, because only this one view leads
        // to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvIntroWordNum = null;
    target.edtPersonalIntro = null;
    target.btnSaveInTheEnterprise = null;

    // The local copy outlives the nulled field, so it is used to remove the listener that captured
    // the activity.
    viewbtnsaveintheenterprise.setOnClickListener(null);
    viewbtnsaveintheenterprise = null;
  }
}
