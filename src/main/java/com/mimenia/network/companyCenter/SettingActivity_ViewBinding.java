/*
 * Finds eleven views of the settings activity under a root view and assigns them to its fields.
 * Seven of these views get a debouncing click listener that passes the clicked view to
 * onViewClicked, which tells them apart by id. Each clickable view is also stored here so that
 * unbind, which may run only once, can remove its listener after clearing the activity's fields.
 */
package com.mimenia.network.companyCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * The user-info row, kept so its listener can be removed.
   */
  private View view2131232117;

  /**
   * The account row, kept so its listener can be removed.
   */
  private View view2131232064;

  /**
   * The help and feedback row.
   */
  private View view2131232082;

  /**
   * The about row.
   */
  private View view2131232063;

  /**
   * The logout text.
   */
  private View view2131232621;

  /**
   * The user agreement row.
   */
  private View view2131232116;

  /**
   * The privacy policy row.
   */
  private View view2131232104;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These four views are display-only and get no listener. Each lookup throws if the id is
    // missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivUserHeaderImage = Utils.findRequiredViewAsType(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // findRequiredView fails on a missing id and castView fails on a wrong type. The description
    // names both the field and the method so the error message can point to either.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    view2131232117 = view;
    // Passes the clicked view p0 so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_saft, "field 'rlAccountSaft' and method 'onViewClicked'");
    target.rlAccountSaft = Utils.castView(view, R.id.rl_account_saft, "field 'rlAccountSaft'", RelativeLayout.class);
    view2131232064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_feedback, "field 'rlHelpFeedback' and method 'onViewClicked'");
    target.rlHelpFeedback = Utils.castView(view, R.id.rl_help_feedback, "field 'rlHelpFeedback'", RelativeLayout.class);
    view2131232082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_our, "field 'rlAboutOur' and method 'onViewClicked'");
    target.rlAboutOur = Utils.castView(view, R.id.rl_about_our, "field 'rlAboutOur'", RelativeLayout.class);
    view2131232063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing here means a quick double tap on logout calls exitLogin only once.
    view = Utils.findRequiredView(source, R.id.tvLoginOut, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
    view2131232621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "field 'rlUserAgreement' and method 'onViewClicked'");
    target.rlUserAgreement = Utils.castView(view, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    view2131232116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy' and method 'onViewClicked'");
    target.rlPrivacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    view2131232104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields.
    target.titleBar = null;
    target.ivUserHeaderImage = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.rlUserInfo = null;
    target.rlAccountSaft = null;
    target.rlHelpFeedback = null;
    target.rlAboutOur = null;
    target.tvLoginOut = null;
    target.rlUserAgreement = null;
    target.rlPrivacyPolicy = null;

    // Removing each listener stops these views from calling into the activity after unbind.
    view2131232117.setOnClickListener(null);
    view2131232117 = null;
    view2131232064.setOnClickListener(null);
    view2131232064 = null;
    view2131232082.setOnClickListener(null);
    view2131232082 = null;
    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131232621.setOnClickListener(null);
    view2131232621 = null;
    view2131232116.setOnClickListener(null);
    view2131232116 = null;
    view2131232104.setOnClickListener(null);
    view2131232104 = null;
  }
}
