package com.mimenia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.mimenia.network.circlePart.event.MainShowPageEvent;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.eventbus.ExitLoginSuccessEvent;
import com.mimenia.network.fragment.FindFragment;
import com.mimenia.network.fragment.MessageFragment;
import com.mimenia.network.fragment.MineFragment;
import com.mimenia.network.fragment.SearchFindFragment;
import com.mimenia.network.fragment.WorkbenchFragment;
import com.mimenia.network.imPart.CodeActivity;
import com.mimenia.network.messagePart.AitMineActivity;
import com.mimenia.network.messagePart.FansActivity;
import com.mimenia.network.messagePart.InteractionMsgActivity;
import com.mimenia.network.messagePart.SysActivity;
import com.mimenia.network.personalCenter.AccountSaftActivity;
import com.mimenia.network.personalCenter.HelpFeedbackActivity;
import com.mimenia.network.personalCenter.PrivacySettingActivity;
import com.mimenia.network.personalCenter.TradeDetailsActivity;
import com.mimenia.network.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * 主页: five tabs (home, discover, messages, workbench, mine) and the side drawer that the mine tab opens.
 * The "main_start" extra picks the tab ("2" messages, "4" mine, else home). A tapped push
 * notification arrives as the pushType/fileType/dynamicId extras, or as MyReceiver's broadcast
 * while the app is in front, and opens its screen.
 */
public class MainActivity extends AbsLifecycleActivity {

    /** Broadcast of MyReceiver for a notification tapped while the app is in front. */
    public static final String ACTION_PUSH_OPENED = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    private static final int TAB_HOME = 0;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 4;

    /** The main screen that opened a pushed message screen, which finishActivity() closes. */
    private static MainActivity current;

    LinearLayout llAccountSafe;
    LinearLayout llCode;
    LinearLayout llRecommend;
    LinearLayout llFeedbackHelp;
    LinearLayout llAbout;
    LinearLayout llAccountWallet;
    LinearLayout llLogout;
    EasyNavigationBar mNavigitionBar;
    LinearLayout llPrivacySetting;
    DrawerLayout dl;
    /** The drawer, under the name MineFragment uses. */
    public DrawerLayout mDrawerLayout;

    private View vMineToAudit;

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openPush(intent);
        }
    };

    /** Closes the main screen when a pushed message screen replaces it; one opened from a tab keeps it. */
    public static void finishActivity() {
        if (current != null) {
            current.finish();
            current = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        mDrawerLayout = dl;
        vMineToAudit = findViewById(R.id.v_mine_to_audit);
        List<Fragment> fragments = Arrays.asList(SearchFindFragment.newInstance(), FindFragment.newInstance(),
                new MessageFragment(), WorkbenchFragment.newInstance(), MineFragment.newInstance());
        mNavigitionBar.titleItems(new String[]{"首页", "发现", "消息", "工作台", "我的"})
                .normalIconItems(new int[]{R.mipmap.icon_tab_home_normal, R.mipmap.icon_tab_find_normal,
                        R.mipmap.icon_tab_message_normal, R.mipmap.icon_tab_work_normal, R.mipmap.icon_tab_mine_normal})
                .selectIconItems(new int[]{R.mipmap.icon_tab_home_select, R.mipmap.icon_tab_find_select,
                        R.mipmap.icon_tab_message_select, R.mipmap.icon_tab_work_select, R.mipmap.icon_tab_mine_select})
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .addAsFragment(true)
                .build();
        EventBus.getDefault().register(this);
        registerReceiver(pushReceiver, new IntentFilter(ACTION_PUSH_OPENED));
        // A recreated screen shows the start tab again but does not reopen the push target.
        onStartIntent(getIntent(), savedInstanceState == null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onStartIntent(intent, true);
    }

    private void onStartIntent(Intent intent, boolean openPush) {
        String mainStart = intent.getStringExtra("main_start");
        if ("2".equals(mainStart)) {
            mNavigitionBar.selectTab(TAB_MESSAGE);
        } else if ("4".equals(mainStart)) {
            mNavigitionBar.selectTab(TAB_MINE);
        } else if (mainStart != null) {
            mNavigitionBar.selectTab(TAB_HOME);
        }
        if (openPush && intent.hasExtra("pushType")) {
            openPush(intent);
        }
    }

    /**
     * A push about a dynamic opens it (a video one when fileType is "2"), marked read as a message
     * of its pushType; otherwise pushType names the section: "1" system notices, "2" new fans,
     * "3" @me, "4" interactions.
     */
    private void openPush(Intent push) {
        String pushType = push.getStringExtra("pushType");
        String dynamicId = push.getStringExtra("dynamicId");
        Intent intent;
        if (!TextUtils.isEmpty(dynamicId)) {
            intent = new Intent(this, "2".equals(push.getStringExtra("fileType"))
                    ? DynamicStateVideoDetailsActivity.class : DynamicStateDetailsV2Activity.class)
                    .putExtra("dynamic_id", dynamicId)
                    .putExtra("messageType", pushType);
        } else if ("1".equals(pushType)) {
            intent = new Intent(this, SysActivity.class).putExtra("startType", "push");
            current = this;
        } else if ("2".equals(pushType)) {
            intent = new Intent(this, FansActivity.class).putExtra("startType", "push");
            current = this;
        } else if ("3".equals(pushType)) {
            intent = new Intent(this, AitMineActivity.class).putExtra("startType", "push");
        } else if ("4".equals(pushType)) {
            intent = new Intent(this, InteractionMsgActivity.class);
        } else {
            mNavigitionBar.selectTab(TAB_MESSAGE);
            return;
        }
        startActivity(intent);
    }

    /** The mark on the mine tab for circles with members waiting for review. */
    public void showMineToAudit(boolean show) {
        vMineToAudit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** A circle was left: back to the mine tab, which lists the user's circles. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainShowPage(MainShowPageEvent event) {
        mNavigitionBar.selectTab(TAB_MINE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLogin(ExitLoginSuccessEvent event) {
        finish();
    }

    public void onViewClicked(View view) {
        dl.closeDrawer(Gravity.RIGHT);
        switch (view.getId()) {
            case R.id.ll_account_safe:
                startActivity(new Intent(this, AccountSaftActivity.class));
                break;
            case R.id.ll_code:
                startActivity(new Intent(this, CodeActivity.class));
                break;
            case R.id.ll_recommend:
                // The page that shares the app.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", "share_topp"));
                break;
            case R.id.ll_feedback_help:
                startActivity(new Intent(this, HelpFeedbackActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", "about_our"));
                break;
            case R.id.ll_account_wallet:
                startActivity(new Intent(this, TradeDetailsActivity.class));
                break;
            case R.id.ll_privacy_setting:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.ll_logout:
                AppUtils.exitLogin(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(pushReceiver);
        if (current == this) {
            current = null;
        }
    }
}
