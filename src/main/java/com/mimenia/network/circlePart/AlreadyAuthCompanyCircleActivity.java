/*
 * Shows the certification details of a company circle. initViews reads the "circle_id" extra and
 * asks the view model for the circle's details. The result arrives on the
 * EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4 subscription registered in dataObserver. A successful
 * result is cast to CircleDetailsEntity and copied into the header image and the text views, with
 * the legal person's ID number masked; a failed result leaves the screen as laid out.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class AlreadyAuthCompanyCircleActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCircleHeaderImage)
    CircleImageView ivCircleHeaderImage;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyLegalPerson)
    TextView tvCompanyLegalPerson;
    @BindView(R.id.tvCompanyCapital)
    TextView tvCompanyCapital;
    @BindView(R.id.tvCompanyEstablishDate)
    TextView tvCompanyEstablishDate;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyOrganizationCode)
    TextView tvCompanyOrganizationCode;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvLegalPersonNum)
    TextView tvLegalPersonNum;

    private WeakReference<AlreadyAuthCompanyCircleActivity> weakReference;
    /**
     * The activity itself, used as the Context for image loading.
     */
    private Context context = this;
    private String circleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_auth_circle;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        //获取圈子id
        circleId = getIntent().getStringExtra("circle_id");

        //获取圈子的认证信息
        initGetCircleAuthInfo();
    }

    //获取圈子的认证信息
    private void initGetCircleAuthInfo() {
        // Requests the fourth details variant. Its response is read only through the matching
        // DATA_4 event key, so the request and the key must change together.
        mViewModel.getCircleDetailsData4(circleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // The cast relies on CircleDetailsEntity being what is published under this key.
                CircleDetailsEntity data = (CircleDetailsEntity) returnResult.getData();
                //显示圈子的认证信息
                showCircleAuthInfo(data);
            }
        });
    }

    //显示圈子的认证信息
    private void showCircleAuthInfo(CircleDetailsEntity data) {
        //圈子头像
        ImageUtil.showUrlImage(context, ivCircleHeaderImage, data.getLogo());
        //圈子的名称
        tvCircleName.setText(data.getName());
        //公司名字
        tvCompanyName.setText(data.getEnterpriseName());
        //公司的法人
        tvCompanyLegalPerson.setText(data.getLegalPerson());
        //注册资本
        tvCompanyCapital.setText(data.getCapital());
        //成立日期
        tvCompanyEstablishDate.setText(data.getEstablishDate());
        //公司地址
        tvCompanyAddress.setText(data.getEnterpriseAddress());
        //公司组织代码
        tvCompanyOrganizationCode.setText(data.getCreditCode());
        //法人姓名
        tvLegalPersonName.setText(data.getLegalPerson());

        // Only 18- and 15-character values are masked and shown; for any other length,
        // tvLegalPersonNum keeps its layout text. For 18 characters the regex keeps the first
        // digit and the last digit or X, and 16 asterisks replace the middle, e.g.
        // 123456789012345678 becomes 1****************8.
        if (data.getLegalIdcard().length() == 18) {
            //法人的身份证号码，只保留首尾各一位
            tvLegalPersonNum.setText(data.getLegalIdcard().replaceAll("(\\d{1})\\d{16}([\\dXx])", "$1****************$2"));
        } else if (data.getLegalIdcard().length() == 15) {
            // The 15-digit form keeps the first and last digits and puts 13 asterisks between
            // them, e.g. 123456789012345 becomes 1*************5.
            tvLegalPersonNum.setText(data.getLegalIdcard().replaceAll("(\\d{1})\\d{13}(\\d{1})", "$1*************$2"));
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
