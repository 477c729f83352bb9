/*
 * Fills the view fields of a SetUserInfoActivity and routes taps on the avatar image, the birthday
 * text and the open-main button to its onViewClicked, whose switch handles exactly those three
 * ids. Other views, including the sex radio buttons, are bound without listeners and are only read
 * later. unbind clears every bound field and detaches the three listeners, and it throws if called
 * after the binding was already cleared.
 */
package com.mimenia.network.loginRegisterPart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class SetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SetUserInfoActivity target;

  /**
   * Avatar image view, held so unbind can detach its listener. The next two fields hold the
   * birthday text and the open-main button for the same reason.
   */
  private View view2131231521;

  private View view2131232779;

  private View view2131230989;

  /**
   * Uses the activity's decor view as the root, so lookups cover the whole window and need the
   * layout already inflated.
   */
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUserInfoActivity_ViewBinding(final SetUserInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    View view = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
    target.ivUserHeaderImage = Utils.castView(view, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", ImageView.class);
    view2131231521 = view;
    // The debouncing listener filters out taps that arrive in rapid succession before handing one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", EditText.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvXingbei = Utils.findRequiredViewAsType(source, R.id.tvXingbei, "field 'tvXingbei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSetBirthday, "field 'tvSetBirthday' and method 'onViewClicked'");
    target.tvSetBirthday = Utils.castView(view, R.id.tvSetBirthday, "field 'tvSetBirthday'", TextView.class);
    view2131232779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons get no listener; the activity reads their checked state only when the
    // open-main button is pressed.
    target.maleRb = Utils.findRequiredViewAsType(source, R.id.male_rb, "field 'maleRb'", RadioButton.class);
    target.famaleRb = Utils.findRequiredViewAsType(source, R.id.famale_rb, "field 'famaleRb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.rlXingbie = Utils.findRequiredViewAsType(source, R.id.rl_xingbie, "field 'rlXingbie'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_main, "field 'btnOpenMain' and method 'onViewClicked'");
    target.btnOpenMain = Utils.castView(view, R.id.btn_open_main, "field 'btnOpenMain'", SuperButton.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy taken before the field is nulled, so the activity's fields can still be cleared
    // through it.
    SetUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserHeaderImage = null;
    target.tvNickName = null;
    target.edtNickName = null;
    target.rlNickname = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvXingbei = null;
    target.tvSetBirthday = null;
    target.maleRb = null;
    target.famaleRb = null;
    target.sexRg = null;
    target.rlXingbie = null;
    target.btnOpenMain = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131232779.setOnClickListener(null);
    view2131232779 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
