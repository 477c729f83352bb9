/*
 * Shows a circle's invitation card. initViews reads the circle id from the intent and asks the
 * view model for the circle's base info. The subscriber from dataObserver fills the avatar,
 * nickname, circle logo, name and member count when a successful result with non-null data
 * arrives. A failed result or null data leaves the views as the layout drew them. ButterKnife.bind
 * in onCreate fills the view fields through CircleFreeInviteMemberV2Activity_ViewBinding.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CircleBaseInfoEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

/**
 * @Description 圈子自由邀请成员
 */
public class CircleFreeInviteMemberV2Activity extends AbsLifecycleActivity<CircleViewModel> {
    EasyTitleBar titleBar;
    CircleImageView ivPersonLogo;
    TextView tvNickName;
    View view1;
    ImageView circleLogo;
    TextView circleName;
    TextView tvMemberNum;
    TextView tvDynamicNum;
    LinearLayout li;
    RelativeLayout rl;
    TextView tvHint1;
    TextView tvHint2;
    Button btNextCreatecircle;
    private WeakReference<CircleFreeInviteMemberV2Activity> weakReference;
    private Context context = this;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // A missing extra gives a null id, which is still passed to getCircleBaseInfo unchanged.
        circleId = getIntent().getStringExtra("circle_id");
        mViewModel.getCircleBaseInfo(circleId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The data is cast to CircleBaseInfoEntity, so whatever posts under this key must send
        // that type or the cast fails.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO,ReturnResult.class).observe(this, returnResult -> {
              if (returnResult.isSuccess()){
                   CircleBaseInfoEntity entity = (CircleBaseInfoEntity) returnResult.getData();
                  if (entity!=null){
                      // The avatar comes from the static login header image rather than the
                      // entity, while the nickname beside it comes from the entity.
                      Glide.with(context).load(StaticMembers.LOGIN_HEADER_IMAGE).into(ivPersonLogo);
                      tvNickName.setText(entity.getNickName());
                      // The logo goes through ImageUtil's rectangle helper with the argument 6
                      // passed as it stands.
                      ImageUtil.showUrlImageRectangle(context,circleLogo,entity.getLogo(),6);
                      circleName.setText(entity.getName());
                      tvMemberNum.setText(entity.getMemberCount());
                  }
              }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Set in initViews and used only there, for the base-info request.
     */
    private String circleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_free_invite_member_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
