/*
 * A settings screen that shows the signed-in user's avatar, nickname and phone number, taken from
 * StaticMembers. It sends taps on its rows to other screens through onViewClicked. Three of the
 * rows open WebViewActivity with different "type" extras, and logging out calls AppUtils.exitLogin
 * and then closes this screen.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.AccountSaftActivity;
import com.mimenia.network.personalCenter.HelpFeedbackActivity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.ImageUtil;

import java.lang.ref.WeakReference;

/**
 * 设置
 */
public class SettingActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    /**
     * These view fields are filled by SettingActivity_ViewBinding during onCreate. The seven
     * clickable ones also get listeners that call onViewClicked.
     */
    EasyTitleBar titleBar;
    ImageView ivUserHeaderImage;
    TextView tvNickName;
    TextView tvPhone;
    RelativeLayout rlUserInfo;
    RelativeLayout rlAccountSaft;
    RelativeLayout rlHelpFeedback;
    RelativeLayout rlAboutOur;
    TextView tvLoginOut;
    RelativeLayout rlUserAgreement;
    RelativeLayout rlPrivacyPolicy;

    private WeakReference<SettingActivity> weakReference;
    /**
     * The field initializer runs when the instance is created, so context always refers to this
     * activity.
     */
    private Context context = SettingActivity.this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //弱引用
        weakReference = new WeakReference<>(this);
        //加载动画
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The cast works because context is this activity.
        ImageUtil.showSmallRadius((Activity) context, ivUserHeaderImage, StaticMembers.LOGIN_HEADER_IMAGE);
        // Profile values are read only here, so this class does not update them while the screen
        // stays open.
        tvNickName.setText(StaticMembers.LOGIN_NICK_NAME);
        tvPhone.setText(StaticMembers.MOBILE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the views and wires every clickable row to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Each of the seven bound rows passes itself in, and the branch is chosen by its id. Any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                startActivity(new Intent(context, MineInfoSettingActivity.class));
                break;
            case R.id.rl_account_saft:
                startActivity(new Intent(context, AccountSaftActivity.class));
                break;
            case R.id.rl_help_feedback:
                startActivity(new Intent(context, HelpFeedbackActivity.class));
                break;
            case R.id.rl_about_our:
                // WebViewActivity receives a "type" extra. This screen sends three values:
                // "about_our", "user_agreement" and "privacy_policy".
                startActivity(new Intent(context, WebViewActivity.class).putExtra("type","about_our"));
                break;
            case R.id.tvLoginOut:
                // Logout runs first, and then this screen finishes.
                AppUtils.exitLogin(context);
                finish();
                break;
            case R.id.rl_user_agreement:
                Intent intentUserAgreement = new Intent(context, WebViewActivity.class);
                intentUserAgreement.putExtra("type", "user_agreement");
                startActivity(intentUserAgreement);
                break;
            case R.id.rl_privacy_policy:
                Intent intentPrivacy = new Intent(context, WebViewActivity.class);
                intentPrivacy.putExtra("type", "privacy_policy");
                startActivity(intentPrivacy);
                break;
            default:
                break;
        }
    }


}
