/*
 * Shows a circle's invitation details for the current user. The circle id arrives as the
 * "circle_id" intent extra, and initViews passes it to the view model's getCircleBaseInfo. The
 * result comes back through the subscriber that dataObserver registers under CircleRepository's
 * base-info event key, which then fills the bound views with avatar, nickname, circle logo, name,
 * member count and a validity hint. The view fields are assigned by
 * CircleInviteAdminV2Activity_ViewBinding when onCreate calls ButterKnife.bind.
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

public class CircleInviteAdminV2Activity extends AbsLifecycleActivity<CircleViewModel> {
    private WeakReference<CircleInviteAdminV2Activity> weakReference;

    // Views are bound in CircleInviteAdminV2Activity_ViewBinding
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
    TextView tvHint3;

    Button btNextCreatecircle;

    /**
     * The activity itself serves as the context for the Glide and ImageUtil image loads in the
     * observer.
     */
    private Context context = this;
    private String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds CircleInviteAdminV2Activity_ViewBinding by class name and uses it to
        // fill every view field declared above.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // If the extra is missing, circleId is null and is still passed unchanged to
        // getCircleBaseInfo.
        circleId = getIntent().getStringExtra("circle_id");
        mViewModel.getCircleBaseInfo(circleId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO, ReturnResult.class).observe(this, returnResult -> {
                // A failed result or a null payload leaves every view at its layout default, and
                // nothing else signals the failure.
                if (returnResult.isSuccess()) {
                    CircleBaseInfoEntity entity = (CircleBaseInfoEntity) returnResult.getData();
                    if (entity != null) {
                        //头像
                        Glide.with(context).load(StaticMembers.LOGIN_HEADER_IMAGE).into(ivPersonLogo);
                        tvNickName.setText(entity.getNickName());
                        ImageUtil.showUrlImageRectangle(context, circleLogo, entity.getLogo(), 6);
                        //圈名称
                        circleName.setText(entity.getName());
                        tvMemberNum.setText(entity.getMemberCount());
                        // Only a type of exactly "1" selects the first hint text; any other value,
                        // including other digits or different spacing, selects the second.
                        if (entity.getType().equals("1")) {
                            tvHint3.setText("永久免费");
                        } else {
                            tvHint3.setText("有效期一年");
                        }
                    }
                }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_invite_admin_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
