/*
 * Binds the view fields of MineInfoSettingV2Activity to views found by id under one root view, and
 * sends clicks on eight of them to the activity's onViewClicked(View). Each lookup requests a
 * class that must match both the view in the layout and the field it is assigned to. For example,
 * the mailbox view is requested as an EditText, and a mismatch throws during construction. The
 * clickable views are also kept privately, so unbind() can remove their listeners after clearing
 * the activity's fields. A binding can be unbound only once.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoSettingV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state is what rejects a repeated unbind().
   */
  private MineInfoSettingV2Activity target;

  /**
   * Kept only for listener removal in unbind(). The other seven ...ClickView fields work the same
   * way.
   */
  private View ivUserHeaderImageClickView;

  private View rlUserGenderClickView;

  private View tvUserCardInfoClickView;

  private View tvUserBirthdayClickView;

  private View tvUserAreaClickView;

  private View tvPhoneNumberClickView;

  private View btnSaveUserInfoClickView;

  private View rlUserIntroClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public MineInfoSettingV2Activity_ViewBinding(MineInfoSettingV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups and listener hookups happen here in one pass. Any missing id stops the whole
   * binding with an exception, so the fields are either all set or the constructor fails.
   */
  @UiThread
  public MineInfoSettingV2Activity_ViewBinding(final MineInfoSettingV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvHeaderImage = Utils.findRequiredViewAsType(source, R.id.tvHeaderImage, "field 'tvHeaderImage'", TextView.class);
    target.tvHeaderImageTip = Utils.findRequiredViewAsType(source, R.id.tvHeaderImageTip, "field 'tvHeaderImageTip'", TextView.class);
    // Fetched once and used for both the field and the listener, so onViewClicked receives the
    // same object stored in ivUserHeaderImage.
    view = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
    target.ivUserHeaderImage = Utils.castView(view, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", CircleImageView.class);
    ivUserHeaderImageClickView = view;
    // All eight listeners call the same onViewClicked, so the activity must switch on the view id.
    // The debouncing base class drops a second click that arrives before the first has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtUserNick = Utils.findRequiredViewAsType(source, R.id.edtUserNick, "field 'edtUserNick'", EditText.class);
    target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tvUserGender, "field 'tvUserGender'", TextView.class);
    // The row (rlUserGender) takes the click, not tvUserGender, so a tap anywhere on the row
    // reaches the handler. The intro row below works the same way.
    view = Utils.findRequiredView(source, R.id.rlUserGender, "field 'rlUserGender' and method 'onViewClicked'");
    target.rlUserGender = Utils.castView(view, R.id.rlUserGender, "field 'rlUserGender'", RelativeLayout.class);
    rlUserGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    target.tvIntroTip = Utils.findRequiredViewAsType(source, R.id.tvIntroTip, "field 'tvIntroTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserCardInfo, "field 'tvUserCardInfo' and method 'onViewClicked'");
    target.tvUserCardInfo = Utils.castView(view, R.id.tvUserCardInfo, "field 'tvUserCardInfo'", TextView.class);
    tvUserCardInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtUserIntro = Utils.findRequiredViewAsType(source, R.id.edtUserIntro, "field 'edtUserIntro'", EditText.class);
    target.tvIntroNum = Utils.findRequiredViewAsType(source, R.id.tvIntroNum, "field 'tvIntroNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserBirthday, "field 'tvUserBirthday' and method 'onViewClicked'");
    target.tvUserBirthday = Utils.castView(view, R.id.tvUserBirthday, "field 'tvUserBirthday'", TextView.class);
    tvUserBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUserBirthday = Utils.findRequiredViewAsType(source, R.id.rlUserBirthday, "field 'rlUserBirthday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUserArea, "field 'tvUserArea' and method 'onViewClicked'");
    target.tvUserArea = Utils.castView(view, R.id.tvUserArea, "field 'tvUserArea'", TextView.class);
    tvUserAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUserArea = Utils.findRequiredViewAsType(source, R.id.rlUserArea, "field 'rlUserArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    tvPhoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUserPhone = Utils.findRequiredViewAsType(source, R.id.rlUserPhone, "field 'rlUserPhone'", RelativeLayout.class);
    target.tvUserMailbox = Utils.findRequiredViewAsType(source, R.id.tvUserMailbox, "field 'tvUserMailbox'", EditText.class);
    target.rlMailbox = Utils.findRequiredViewAsType(source, R.id.rl_mailbox, "field 'rlMailbox'", RelativeLayout.class);
    // The save button goes through the same shared handler as the editable rows. Saving is one id
    // among the eight handled there.
    view = Utils.findRequiredView(source, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo' and method 'onViewClicked'");
    target.btnSaveUserInfo = Utils.castView(view, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo'", Button.class);
    btnSaveUserInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tvUserIntro, "field 'tvUserIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlUserIntro, "field 'rlUserIntro' and method 'onViewClicked'");
    target.rlUserIntro = Utils.castView(view, R.id.rlUserIntro, "field 'rlUserIntro'", RelativeLayout.class);
    rlUserIntroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoSettingV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvHeaderImage = null;
    target.tvHeaderImageTip = null;
    target.ivUserHeaderImage = null;
    target.edtUserNick = null;
    target.tvUserGender = null;
    target.rlUserGender = null;
    target.flUserTag = null;
    target.tvIntroTip = null;
    target.tvUserCardInfo = null;
    target.edtUserIntro = null;
    target.tvIntroNum = null;
    target.tvUserBirthday = null;
    target.rlUserBirthday = null;
    target.tvUserArea = null;
    target.rlUserArea = null;
    target.tvPhoneNumber = null;
    target.rlUserPhone = null;
    target.tvUserMailbox = null;
    target.rlMailbox = null;
    target.btnSaveUserInfo = null;
    target.tvUserIntro = null;
    target.rlUserIntro = null;

    // Each stored view is non-null here because the target check above allows this block to run
    // only once.
    ivUserHeaderImageClickView.setOnClickListener(null);
    ivUserHeaderImageClickView = null;
    rlUserGenderClickView.setOnClickListener(null);
    rlUserGenderClickView = null;
    tvUserCardInfoClickView.setOnClickListener(null);
    tvUserCardInfoClickView = null;
    tvUserBirthdayClickView.setOnClickListener(null);
    tvUserBirthdayClickView = null;
    tvUserAreaClickView.setOnClickListener(null);
    tvUserAreaClickView = null;
    tvPhoneNumberClickView.setOnClickListener(null);
    tvPhoneNumberClickView = null;
    btnSaveUserInfoClickView.setOnClickListener(null);
    btnSaveUserInfoClickView = null;
    rlUserIntroClickView.setOnClickListener(null);
    rlUserIntroClickView = null;
  }
}
