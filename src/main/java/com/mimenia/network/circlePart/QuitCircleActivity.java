/*
 * Explains what leaving a circle will cost the user and, once confirmed, asks the view model to
 * leave it. initViews reads the circle id, role, period, expiry and payment values from the
 * launching Intent, then branches on them to fill a title and up to four lines of text.
 * onViewClicked sends the exit request for the stored circleId. dataObserver receives the result
 * on the repository's exit key and, on success, posts three EventBus events before closing this
 * screen.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.event.FinishCircleSettingEvent;
import com.mimenia.network.circlePart.event.MainShowPageEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出圈子
 */
public class QuitCircleActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    TextView tvTitle;
    TextView tvContent1;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvContent4;
    Button bt;
    private Context context = this;
    boolean isExpire;
    boolean isPay;
    private WeakReference<QuitCircleActivity> weakReference;
    String circleId;
    String memberRole;
    String validPeriod;
    String dueDate;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<QuitCircleActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // String extras come back null when absent; memberRole and validPeriod are compared with
        // equals further down, so the non-expired path expects both to be supplied.
        circleId = getIntent().getStringExtra("circle_id");
        memberRole = getIntent().getStringExtra("memberRole");
        validPeriod = getIntent().getStringExtra("validPeriod");
        // Both flags default to true when the Intent omits them, so a caller that passes neither
        // lands in the short expired branch.
        isExpire = getIntent().getBooleanExtra("isExpire", true);
        isPay = getIntent().getBooleanExtra("isPay", true);
        dueDate = getIntent().getStringExtra("dueDate");

        // Expired membership ignores role and payment entirely: two lines of text are set and the
        // last two views are hidden.
        if (isExpire) {
            tvTitle.setText("你加入本圈子已超过3天，退出圈子后：");
            tvContent1.setText("无法查看此圈子的内容");
            tvContent2.setText("已过体验期，退出圈子无法退款");
            tvContent3.setVisibility(View.GONE);
            tvContent4.setVisibility(View.GONE);
        } else {
            //非管理员
            if (memberRole.equals("3")) {
                // Within this role, validPeriod "1" and "2" differ only in the third line: "2"
                // prefixes dueDate to say the circle can be rejoined until then. Any other value
                // leaves the layout's own text in place.
                if (validPeriod.equals("1")) {
                    tvTitle.setText("你加入本圈子已超过3天，退出圈子后：");
                    tvContent1.setText("无法查看此圈子的内容");
                    tvContent2.setText("已过体验期，退出圈子无法退款");
                    tvContent3.setText("退出圈子后可再次搜索进入此圈子");
                    tvContent4.setVisibility(View.GONE);
                } else if (validPeriod.equals("2")) {
                    tvTitle.setText("你加入本圈子已超过3天，退出圈子后：");
                    tvContent1.setText("无法查看此圈子的内容");
                    tvContent2.setText("已过体验期，退出圈子无法退款");
                    tvContent3.setText(dueDate + "仍属于本次付费期，在此期间可再次搜索进入此圈子");
                    tvContent4.setVisibility(View.GONE);
                }
            } else if (memberRole.equals("2")) {
                // Role "2" gets the admin-loss text. A paid admin sees four lines, so tvContent4
                // is set VISIBLE explicitly; an unpaid admin sees three lines and is told that
                // rejoining requires payment. Roles other than "3" and "2" fall through with no
                // text set here.
                if (isPay) {
                    if (validPeriod.equals("1")) {
                        tvTitle.setText("你是此圈子管理员，退出圈子后：");
                        tvContent1.setText("失去管理员权限");
                        tvContent2.setText("无法查看此圈子的内容");
                        tvContent3.setText("已过体验期，退出圈子无法退款");
                        tvContent4.setVisibility(View.VISIBLE);
                        tvContent4.setText("退出圈子后可再次搜索进入此圈子");
                    } else if (validPeriod.equals("2")) {
                        tvTitle.setText("你是此圈子管理员，退出圈子后：");
                        tvContent1.setText("失去管理员权限");
                        tvContent2.setText("无法查看此圈子的内容");
                        tvContent3.setText("已过体验期，退出圈子无法退款");
                        tvContent4.setVisibility(View.VISIBLE);
                        tvContent4.setText(dueDate + "属于本次付费期，在此期间可再次搜索进入此圈子");
                    }
                } else {
                    if (!isPay) {
                        tvTitle.setText("你是此圈子管理员，退出圈子后：");
                        tvContent1.setText("失去管理员权限");
                        tvContent2.setText("无法查看此圈子的内容");
                        tvContent3.setText("再次进入此圈子需缴费");
                        tvContent4.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's view fields through ButterKnife once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The outcome of applyExitCircle3 arrives here, not at the click. The server message is
        // toasted whether or not the exit succeeded.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show(returnResult2.getMessage());
                // Posting before finish() lets any subscribers to the settings-finish, main-page
                // and circle-list events react while this screen closes.
                EventBus.getDefault().post(new FinishCircleSettingEvent());
                EventBus.getDefault().post(new MainShowPageEvent());
                EventBus.getDefault().post(new UpdateUserCircleListEvent());
                finish();
            } else {
                IToast.show(returnResult2.getMessage());
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quit_circle;
    }

    public void onViewClicked() {
        // Fires the exit request only; the success or failure handling lives entirely in the
        // observer set up in dataObserver.
        mViewModel.applyExitCircle3(circleId);
    }
}
