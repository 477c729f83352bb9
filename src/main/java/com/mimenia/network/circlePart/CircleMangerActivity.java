/*
 * Builds a circle's management screen from the circle id passed in the "circle_id" extra: circle
 * info and the current user's role badge, a six-column grid of circle managers, a badge with the
 * count of items awaiting review, this year's income, expense and balance totals, and a leave or
 * dissolve action. Every onResume sends four requests through the ViewModel, and each answer
 * arrives through the matching CircleRepository event key observed in dataObserver, which writes
 * it into the views. The role set by the base-info observer decides the text of tvDissolveCircle,
 * and onViewClicked branches on that same text, so the strings in both places must match exactly.
 * Leaving succeeds only after the exit observer sees success, which then posts
 * UpdateUserCircleListEvent and closes the screen.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.KeepAccounts.bean.YearBillEntity;
import com.mimenia.network.KeepAccounts.keepAccountMainActivity;
import com.mimenia.network.R;
import com.mimenia.network.adapter.CircleMangerAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.bean.CircleBaseInfoEntity;
import com.mimenia.network.circlePart.bean.CircleMangerMemberEntity;
import com.mimenia.network.circlePart.bean.CircleNotAuditCountEntity;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.circlePart.fragment.DissolveCircleBottomDialogFragment;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class CircleMangerActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * Activity context used for Glide, resources and every Intent; it is the activity itself, so
     * it lives exactly as long as the screen.
     */
    private Context context = this;


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    @BindView(R.id.ivCircleLogo)
    CircleImageView ivCircleLogo;
    @BindView(R.id.ivCircleAuthMark)
    ImageView ivCircleAuthMark;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;

    @BindView(R.id.btnMemberRole)
    SuperButton btnMemberRole;

    @BindView(R.id.rlCircleInfo)
    RelativeLayout rlCircleInfo;

    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;

    @BindView(R.id.ivInviteMember)
    ImageView ivInviteMember;
    @BindView(R.id.tvCircleMemberNum)
    TextView tvCircleMemberNum;

    @BindView(R.id.tvCircleMessageNum)
    TextView tvCircleMessageNum;

    @BindView(R.id.rv)
    RecyclerView rv;
    private CircleMangerAdapter circleMangerAdapter;

    @BindView(R.id.tvAnnualTotalRevenue)
    TextView tvAnnualTotalRevenue;
    @BindView(R.id.rlAnnualTotalRevenue)
    RelativeLayout rlAnnualTotalRevenue;
    @BindView(R.id.tvAnnualTotalExpenditure)
    TextView tvAnnualTotalExpenditure;
    @BindView(R.id.rlAnnualTotalExpenditure)
    RelativeLayout rlAnnualTotalExpenditure;
    @BindView(R.id.tvAnnualBalance)
    TextView tvAnnualBalance;
    @BindView(R.id.rlAnnualBalance)
    RelativeLayout rlAnnualBalance;

    @BindView(R.id.tvDissolveCircle)
    TextView tvDissolveCircle;

    private String circleId;
    private WeakReference<CircleMangerActivity> weakReference;
    /**
     * Last successful answer of the managers request, replaced wholesale on each success and
     * handed to the adapter.
     */
    private List<CircleMangerMemberEntity> circleMangerMemberEntities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_manger;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler through
        // CircleMangerActivity_ViewBinding, so this must run before any code reads those view
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // getStringExtra yields null when the extra is absent, and that null would then flow into
        // every request and every forwarded Intent below.
        circleId = getIntent().getStringExtra("circle_id");

        initRvCircleMember();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These requests run on every return to the foreground, not just once, so coming back from
        // the invite, member or bill screens shows fresh counts and totals.
        initGetCircleBaseInfo();
        initGetCircleManger();
        initAccountData();

        initNotReviewedCount();//消息 (圈子待审核的数量）
    }

    private void initNotReviewedCount() {
        mViewModel.getCircleNotReviewedCount2(circleId);
    }

    private void initAccountData() {
        Calendar calendar = Calendar.getInstance();
        // Only the device's current calendar year is requested, so the totals always cover the
        // year in progress.
        int year = calendar.get(Calendar.YEAR);

        mViewModel.getYearBillTotal(circleId, year);
    }

    private void initGetCircleManger() {
        mViewModel.initGetCircleManger(circleId);
    }

    private void initRvCircleMember() {
        // Fixed size tells RecyclerView that adapter changes never resize it; disabling nested
        // scrolling leaves all scrolling to the enclosing layout.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // Six cells per row, so for example eight managers fill one row of six and a second row of
        // two.
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        rv.setLayoutManager(manager);

        // Starts empty; the managers observer in dataObserver swaps in real data via replaceData.
        circleMangerAdapter = new CircleMangerAdapter(R.layout.item_circle_manger_list, new ArrayList<>());
        rv.setAdapter(circleMangerAdapter);

    }


    private void initGetCircleBaseInfo() {
        mViewModel.getCircleBaseInfo(circleId);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        // 监听 退出圈子
        this.registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // Failures are ignored silently; on success other subscribers are told to
                    // reload the user's circle list before this screen closes.
                    if (returnResult2.isSuccess()) {
                        EventBus.getDefault().post(new UpdateUserCircleListEvent());
                        finish();
                    }
                });


        //初始化获取消息（获取圈子待审核的数量）
        this.registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        CircleNotAuditCountEntity object = (CircleNotAuditCountEntity) returnResult.getData();
                        String reviewedCount = object.getNotReviewedCount();
                        // The count arrives as a string and is parsed twice: "0" hides the badge,
                        // "5" shows 5, and "150" passes the second check and shows "99+".
                        if (Integer.valueOf(reviewedCount) <= 0)
                            tvCircleMessageNum.setVisibility(View.GONE);
                        else {
                            if (Integer.valueOf(reviewedCount) > 99) {
                                reviewedCount = "99+";
                            }


                            tvCircleMessageNum.setVisibility(View.VISIBLE);
                            tvCircleMessageNum.setText(reviewedCount);


                        }


                    }
                });

        //获取本年有收有支
        this.registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_KEEP_ACCOUNT_YEAR_BILL, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // The three totals are strings from the response and are shown as-is, with
                        // no formatting or arithmetic here.
                        YearBillEntity data = (YearBillEntity) returnResult.getData();
                        tvAnnualTotalRevenue.setText(data.getAnnualTotalRevenue());
                        tvAnnualTotalExpenditure.setText(data.getAnnualExpenditure());
                        tvAnnualBalance.setText(data.getAnnualBalance());

                    }
                });


        //获取圈主成员
        this.registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MANGER, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Unchecked cast: the response for this key must carry a List of
                        // CircleMangerMemberEntity or the adapter receives the wrong element type.
                        circleMangerMemberEntities = (List<CircleMangerMemberEntity>) returnResult.getData();
                        circleMangerAdapter.replaceData(circleMangerMemberEntities);
                    }
                });


        //获取圈子基本信息
        this.registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        CircleBaseInfoEntity data = (CircleBaseInfoEntity) returnResult.getData();
                        Glide.with(context).load(data.getLogo()).into(ivCircleLogo);
                        tvCircleName.setText(data.getName());
                        // Role codes 1 owner and 2 administrator each set badge text, colors and
                        // the "dissolve" or "leave" label that the click handler compares against;
                        // code 3 only hides the badge and leaves the label untouched.
                        if (data.getMemberRole().equals("1")) {//1.圈主 2.管理员 3.成员
                            btnMemberRole.setText("圈主");
                            tvDissolveCircle.setText("解散圈子");
                            btnMemberRole.setTextColor(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                            btnMemberRole.setColorNormal(Color.parseColor("#1aFF952F"));
                        } else if (data.getMemberRole().equals("2")) {
                            btnMemberRole.setText("管理员");
                            tvDissolveCircle.setText("脱离圈子");
                            btnMemberRole.setTextColor(Color.parseColor("#4168EF"));
                            btnMemberRole.setColorNormal(Color.parseColor("#1a4168EF"));
                        } else if (data.getMemberRole().equals("3")) {
                            btnMemberRole.setVisibility(View.GONE);
                            btnMemberRole.setVisibility(View.GONE);
                        }
                        // The creation time is formatted by DateSelectUtil.getTime3 and the member
                        // count is inserted into a fixed phrase.
                        tvCreateTime.setText("本圈创建于" + DateSelectUtil.getTime3(data.getCreateTime()));
                        tvCircleMemberNum.setText("查看" + data.getMemberCount() + "名圈子成员");

                    }
                });
    }


    /**
     * One handler serves all six views; the grid itself counts as a click target, so tapping it
     * opens member management like the member title row.
     */
    @OnClick({R.id.ivInviteMember, R.id.rlMemberTitle, R.id.rv, R.id.rlAccountTitle, R.id.llAccountBill, R.id.tvDissolveCircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInviteMember://邀请

                Intent intent = new Intent(context, CircleInviteMemberActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
                break;


            case R.id.rlMemberTitle:
            case R.id.rv:
                intent = new Intent(context, CircleMemberMangerActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
                break;
            case R.id.rlAccountTitle:
            case R.id.llAccountBill:
                intent = new Intent(context, keepAccountMainActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
                break;

            case R.id.tvDissolveCircle://1.圈主 2.管理员 3.成员
                // The choice rests on the label text set by the base-info observer, trimmed before
                // comparing; if neither string matches, the click does nothing.
                if (tvDissolveCircle.getText().toString().trim().equals("解散圈子")) {
                    DissolveCircleBottomDialogFragment.show(getSupportFragmentManager(), new DissolveCircleBottomDialogFragment.DissolveListener() {
                        @Override
                        public void onDissolve() {
                            // Confirming dissolution only shows a "not supported yet" toast; no
                            // request is sent.
                            IToast.show("暂不支持该功能");
                        }
                    });

                } else if (tvDissolveCircle.getText().toString().trim().equals("脱离圈子")) {
                    new ShowDialog().show6(context, "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            // The result comes back through EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE,
                            // whose observer closes the screen on success.
                            mViewModel.applyExitCircle(circleId);
                        }

                        @Override
                        public void negative() {

                        }
                    });
                }


                break;


        }
    }
}
