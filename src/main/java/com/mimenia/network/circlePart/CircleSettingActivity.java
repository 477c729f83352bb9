package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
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
import com.mimenia.network.view.SingleButtonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class CircleSettingActivity extends AbsLifecycleActivity<CircleViewModel> {


    EasyTitleBar titleBar;
    View view;
    private WeakReference<CircleSettingActivity> weakReference;
    private Context context = this;
    RecyclerView rv;
    private List<CircleMangerMemberEntity> circleMangerMemberEntities;

    CircleImageView ivCircleLogo;
    ImageView ivCircleAuthMark;
    TextView tvCircleName;
    SuperButton btnMemberRole;
    RelativeLayout rlCircleInfo;
    TextView tvCreateTime;
    TextView tvCircleMemberNum;
    TextView tvDissolveCircle;
    RelativeLayout rlCircleCode;
    private String circleId;
    private CircleMangerAdapter circleMangerAdapter;
    private List<CircleMangerMemberEntity> select=new ArrayList<>();
    TextView tvCircleMessageNum;
    private TextView tvUnReadCount;
    TextView nicknameId;
    RelativeLayout nick;
    private String nickName;
    RelativeLayout let;
    TextView tv1;
    RelativeLayout rlMemberTitle;
    TextView tv2;
    RelativeLayout rlAccountTitle;
    ImageView next;
    ImageView next1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        view = LayoutInflater.from(context).inflate(R.layout.schedule_menu_view, null);
        titleBar.addRightView(view);
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,CircleToAuditMemberActivity.class);
                intent.putExtra("circle_id",circleId);
                startActivity(intent);
            }
        });
        titleBar.getRightLayout(0);
        tvUnReadCount = ((TextView) view.findViewById(R.id.tvUnReadCount));
        circleId = getIntent().getStringExtra("circle_id");
        initRvCircleMember();
        initNotReviewedCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGetCircleBaseInfo();
        initGetCircleManger();
        initNotReviewedCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_setting;
    }

    /**
     * 未读条数
     */
    private void initNotReviewedCount() {
        mViewModel.getCircleNotReviewedCount2(circleId);
    }

    /**
     * 获取圈子管理员信息
     */
    private void initGetCircleManger() {
        mViewModel.initGetCircleManger(circleId);
    }

    /**
     * 初始化圈子管理员列表
     */
    private void initRvCircleMember() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rv.setLayoutManager(gridLayoutManager);
        circleMangerAdapter = new CircleMangerAdapter(R.layout.item_circle_manger_list, select);
        rv.setAdapter(circleMangerAdapter);
        circleMangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (select.size()-1==i){
                    startActivity(new Intent(context, CircleInviteMemberActivity.class).putExtra("circle_id",circleId));
                }
            }
        });
    }

    /**
     * 获取圈子基本信息
     */
    private void initGetCircleBaseInfo() {
        mViewModel.getCircleBaseInfo(circleId);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        CircleNotAuditCountEntity summaryEntity = (CircleNotAuditCountEntity) returnResult.data;
                        String notReviewedCount = summaryEntity.getNotReviewedCount();
                        if (Integer.valueOf(notReviewedCount)<=0){
                            tvUnReadCount.setVisibility(View.GONE);
                        }else {
                            notReviewedCount = Integer.valueOf(notReviewedCount) > 99 ? "99+" : notReviewedCount;
                            tvUnReadCount.setVisibility(View.VISIBLE);
                            tvUnReadCount.setText(notReviewedCount);
                        }

                    }
                });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        CircleNotAuditCountEntity summaryEntity = (CircleNotAuditCountEntity) returnResult.data;
                        String notReviewedCount = summaryEntity.getNotReviewedCount();
                        if (Integer.valueOf(notReviewedCount)<=0){
                            tvCircleMessageNum.setVisibility(View.GONE);
                            tvUnReadCount.setVisibility(View.GONE);
                        }else {
                            notReviewedCount = Integer.valueOf(notReviewedCount) > 99 ? "99+" : notReviewedCount;
                            tvCircleMessageNum.setVisibility(View.GONE);
                            tvCircleMessageNum.setText(notReviewedCount);
                            tvUnReadCount.setVisibility(View.VISIBLE);
                            tvUnReadCount.setText(notReviewedCount);
                        }

                    }
                });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MANGER, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        circleMangerMemberEntities = (List<CircleMangerMemberEntity>) returnResult.getData();
                        select.clear();
                        for (int i = 0; i < circleMangerMemberEntities.size(); i++) {
                            if (circleMangerMemberEntities.get(i).getMemberRole().equals("1")||circleMangerMemberEntities.get(i).getMemberRole().equals("2")){
                                select.add(circleMangerMemberEntities.get(i));
                            }
                        }
                        //添加邀请按钮
                        CircleMangerMemberEntity circleMangerMemberEntity = new CircleMangerMemberEntity();
                        circleMangerMemberEntity.setMemberRole("2");
                        circleMangerMemberEntity.setNickName("邀请成员");
                        select.add(select.size(),circleMangerMemberEntity);
                        circleMangerAdapter.replaceData(select);
                    }
                });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        CircleBaseInfoEntity circleBaseInfoEntity = (CircleBaseInfoEntity) returnResult.getData();
                        Glide.with(context).load(circleBaseInfoEntity.getLogo()).into(ivCircleLogo);
                        nickName = circleBaseInfoEntity.getNickName();
                        if (nickName.length() > 8) {
                            nicknameId.setText(nickName.substring(0, 9));
                        } else {
                            nicknameId.setText(nickName.toString());
                        }
                        tvCircleName.setText(circleBaseInfoEntity.getName());
                        if (circleBaseInfoEntity.getMemberRole().equals("1")){
                            rv.setVisibility(View.VISIBLE);
                            rlMemberTitle.setVisibility(View.VISIBLE);
                            let.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            tvDissolveCircle.setText("解散圈子");
                            btnMemberRole.setText("圈主");
                            btnMemberRole.setTextColor(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                            btnMemberRole.setColorNormal(Color.parseColor("#1aFF952F"));
                        }else if (circleBaseInfoEntity.getMemberRole().equals("2")){
                            rv.setVisibility(View.VISIBLE);
                            rlMemberTitle.setVisibility(View.VISIBLE);
                            let.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            tvDissolveCircle.setText("脱离圈子");
                            btnMemberRole.setText("管理员");
                            btnMemberRole.setTextColor(Color.parseColor("#4168EF"));
                            btnMemberRole.setColorNormal(Color.parseColor("#1a4168EF"));
                        }else if (circleBaseInfoEntity.getMemberRole().equals("3")){
                            rv.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            let.setVisibility(View.GONE);
                            tvDissolveCircle.setText("脱离圈子");
                            rlMemberTitle.setVisibility(View.GONE);
                            btnMemberRole.setVisibility(View.GONE);
                            btnMemberRole.setVisibility(View.GONE);
                        }
                        tvCreateTime.setText("本圈创建于" + DateSelectUtil.getTime3(circleBaseInfoEntity.getCreateTime()));
                        tvCircleMemberNum.setText("查看" +circleBaseInfoEntity.getMemberCount()+ "名圈子成员");
                    }
                });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER, ReturnResult.class)
                .observe(this, listReturnResult -> {
                    if (listReturnResult.isSuccess()) {
                        if (((List) listReturnResult.getData()).size()>0){
                            startActivity(new Intent(context,CircleLetActivity.class).putExtra("circleId",circleId));
                        }else {
                            showErrorSingleDialog("无法转让圈主", "目前圈内没有符合圈主条件的成员，需成员进行实名认证", "我知道了");
                        }
                    }
                });
        //退出 圈子
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3, ReturnResult2.class)
                .observe(this, listReturnResult -> {
                    if (listReturnResult.isSuccess()) {
                        EventBus.getDefault().post(new UpdateUserCircleListEvent());
                        finish();

                    }
                });
    }




    private void showErrorSingleDialog(String title, String toTransferCircleOwnerTip, String iKnow) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);
        singleButtonDialog.setMessage(toTransferCircleOwnerTip);
        singleButtonDialog.setTitle(title);
        singleButtonDialog.setYesOnClickListener(iKnow, singleButtonDialog::dismiss);
        singleButtonDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        select.clear();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.nick:
                startActivity(new Intent(context,CircleManagerEditActivity.class)
                        .putExtra("circleId",circleId)
                        .putExtra("nickName",nickName));
                break;
            case R.id.rlCircleCode:
                Intent intent = new Intent(this, CircleCodeActivity.class);
                intent.putExtra("circleId", circleId);
                startActivity(intent);
                break;
            case R.id.rv:
            case R.id.rlMemberTitle:
                Intent intent1 = new Intent(context, CircleMemberMangerActivity.class);
                intent1.putExtra("circle_id", circleId);
                startActivity(intent1);
                break;
            case R.id.tvDissolveCircle:
                if (tvDissolveCircle.getText().toString().trim().equals("解散圈子")){
                    DissolveCircleBottomDialogFragment.show(getSupportFragmentManager(), new DissolveCircleBottomDialogFragment.DissolveListener() {
                        @Override
                        public void onDissolve() {
                            IToast.show("暂不支持该功能");
                        }
                    });
                }else if (tvDissolveCircle.getText().toString().trim().equals("脱离圈子")){
                    new ShowDialog().show6(context, "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.applyExitCircle3(circleId);
                        }

                        @Override
                        public void negative() {

                        }
                    });
                }

                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
