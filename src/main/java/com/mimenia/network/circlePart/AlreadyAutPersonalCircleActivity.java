/*
 * Requests a circle's details in initViews and fills the screen when the matching reply arrives
 * through the subscription set up in dataObserver. The value returned by the request call is not
 * used; the observer receives a ReturnResult, ignores failures, and fills the gender and ID-number
 * rows only when the ID string is non-empty.
 */
package com.mimenia.network.circlePart;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.isID;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Read-only screen showing the personal certification of the circle whose id arrives as the
 * "circle_id" extra: the circle's logo and name, and the certified person's name, gender (from the
 * ID number) and masked ID number.
 */
public class AlreadyAutPersonalCircleActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * Views bound by ButterKnife from the layout named in getLayoutId.
     */
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCircleHeaderImage)
    CircleImageView ivCircleHeaderImage;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvLegalPersonGender)
    TextView tvLegalPersonGender;
    @BindView(R.id.tvLegalPersonNum)
    TextView tvLegalPersonNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_aut_personal_circle;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Marks the load state successful before any request is sent; the observer never touches
        // loadManager, so a failed reply does not change it.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // A missing circle_id extra is passed on as null.
        mViewModel.getCircleDetailsData3(getIntent().getStringExtra("circle_id"));
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Results come through this subscription rather than from the call in initViews;
        // non-success results are dropped without any message.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_3, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                CircleDetailsEntity data = (CircleDetailsEntity) returnResult.getData();
                ImageUtil.showUrlImage(this, ivCircleHeaderImage, data.getLogo());
                tvCircleName.setText(data.getName());
                tvLegalPersonName.setText(data.getLegalPerson());
                String idCard = data.getLegalIdcard();
                // Both rows are skipped for a null or empty ID, so they keep their layout text.
                if (!TextUtils.isEmpty(idCard)) {
                    tvLegalPersonGender.setText(isID.judgeGender(idCard));
                    // Only the first and last characters stay visible.
                    tvLegalPersonNum.setText(isID.mask(idCard));
                }
            }
        });
    }
}
