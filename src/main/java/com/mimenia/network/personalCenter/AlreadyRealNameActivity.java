/*
 * Shows the signed-in user's real-name details, filling each view from one user-info request.
 * initViews shows the content state, wires the back arrow and fires the request through the view
 * model. The result arrives through the subscription registered in dataObserver. That handler
 * fills the avatar, two name views, the gender icon and text, the country, and two ID views from
 * that single result.
 */
package com.mimenia.network.personalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.UserInfoDetailsEntity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.isID;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the signed-in user's completed real-name authentication: avatar, real name, gender and the
 * ID number with only its first and last characters visible.
 */
public class AlreadyRealNameActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivUserHeaderImage)
    CircleImageView ivUserHeaderImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivUserGender)
    ImageView ivUserGender;
    @BindView(R.id.tvIdCardNum)
    TextView tvIdCardNum;
    @BindView(R.id.tvUserName2)
    TextView tvUserName2;
    @BindView(R.id.tvUserGender)
    TextView tvUserGender;
    @BindView(R.id.tvUserCountry)
    TextView tvUserCountry;
    @BindView(R.id.tvIdCardNum2)
    TextView tvIdCardNum2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_real_name;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Content is shown before the request returns, so the fields keep their layout defaults
        // until the result arrives.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The response is delivered through the EVENT_KEY_USER_GET_PERSONAL_INFO subscription in
        // dataObserver, not returned here.
        mViewModel.getUserInfoDetails();
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_PERSONAL_INFO, ReturnResult.class).observe(this, result -> {
            // On a failed result nothing is updated and no message is shown; the views keep
            // whatever they held before.
            if (!result.isSuccess()) {
                return;
            }
            // The cast assumes this event always carries a UserInfoDetailsEntity; any other data
            // type throws ClassCastException here.
            UserInfoDetailsEntity data = (UserInfoDetailsEntity) result.getData();
            ImageUtil.showUrlImage(this, ivUserHeaderImage, data.getHeaderImg());
            tvUserName.setText(data.getRealName());
            tvUserName2.setText(data.getRealName());
            // Gender: "0" man, "1" woman.
            boolean man = "0".equals(data.getGender());
            boolean woman = "1".equals(data.getGender());
            // Any gender other than "0" or "1", null included, hides the icon and leaves the
            // gender text empty. For example, null gives man=false and woman=false, so the icon is
            // GONE and the text is "".
            ivUserGender.setVisibility(man || woman ? View.VISIBLE : View.GONE);
            // The female image is also set for unknown genders, but it stays hidden because the
            // line above set the icon to GONE.
            ivUserGender.setImageResource(man ? R.mipmap.icon_male : R.mipmap.icon_female);
            tvUserGender.setText(man ? "男" : woman ? "女" : "");
            // The ID card is a resident identity card of the People's Republic of China.
            tvUserCountry.setText("中国");
            String idCard = data.getIdCard();
            // The ID is masked once and the same string is shown in both ID views.
            String masked = isID.mask(idCard);
            tvIdCardNum.setText(masked);
            tvIdCardNum2.setText(masked);
        });
    }
}
