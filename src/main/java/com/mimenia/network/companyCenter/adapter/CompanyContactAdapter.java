/*
 * Renders company employees as contact rows and picks each row's controls from the viewer's
 * company role, which is given at construction. Role "0" gets a quick-chat button. Roles "1" and
 * "2" get a control block whose switch reflects each employee's own role. Clicks on the chat
 * button, the switch and the avatar go to the adapter's child-click listener.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class CompanyContactAdapter extends BaseQuickAdapter<CompanyEmployeeInfo, BaseViewHolder> {


    /**
     * convert compares this string with "0", "1" and "2", and no other value is handled there.
     */
    private final String userCompanyRole;

    public CompanyContactAdapter(int layoutResId, @Nullable List<CompanyEmployeeInfo> data,String userCompanyRole) {
        super(layoutResId, data);
        this.userCompanyRole = userCompanyRole;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyEmployeeInfo companyEmployeeInfo) {
        // mContext is cast to Activity, so the list must be shown from an Activity context.
        ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.ivContactHeardImage),companyEmployeeInfo.getHeaderImg());

        baseViewHolder.setText(R.id.tvCompanyContactName,companyEmployeeInfo.getMemberName())
                .setText(R.id.tvStation,companyEmployeeInfo.getPosition())
                .addOnClickListener(R.id.tvSpeedChat)
                .addOnClickListener(R.id.switch_contact_state)
                .addOnClickListener(R.id.ivContactHeardImage);


        TextView tvSpeedChat = baseViewHolder.getView(R.id.tvSpeedChat);
        LinearLayout llContactState = baseViewHolder.getView(R.id.ll_contact_control);
        Switch  switchContactState = baseViewHolder.getView(R.id.switch_contact_state);

        if (userCompanyRole.equals("0")){
            tvSpeedChat.setVisibility(View.VISIBLE);
            llContactState.setVisibility(View.GONE);
        }else if(userCompanyRole.equals("1") || userCompanyRole.equals("2")){
            tvSpeedChat.setVisibility(View.GONE);
            llContactState.setVisibility(View.VISIBLE);
            // An employee with role "1" shows the switch off and one with role "2" shows it on, so
            // the switch reads as whether that employee holds role "2".
            if (companyEmployeeInfo.getRole().equals("1")){
                switchContactState.setChecked(false);
            }else if (companyEmployeeInfo.getRole().equals("2")){
                switchContactState.setChecked(true);
            }
        }
    }
}
