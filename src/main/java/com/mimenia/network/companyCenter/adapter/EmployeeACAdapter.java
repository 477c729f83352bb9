/*
 * Renders company employees for management, with a department and position line, status badges and
 * an edit action. Each bind hides every badge and resets the action text. It then sets them from
 * the employee's state and admin value, and the admin check runs last so it overrides the state.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class EmployeeACAdapter extends BaseQuickAdapter<CompanyEmployeeInfo,BaseViewHolder> {
    public EmployeeACAdapter(int layoutResId, @Nullable List<CompanyEmployeeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyEmployeeInfo companyEmployeeInfo) {
        ImageUtil.showSmallRadius((Activity) mContext,(ImageView)baseViewHolder.getView(R.id.ivEmployeeHeardImage),companyEmployeeInfo.getHeaderImg());

        // Department and position are joined with " · " only when both are present. "Sales" and
        // "Manager" give "Sales · Manager", only "Sales" gives "Sales", only "Manager" gives
        // "Manager", and neither gives an empty line.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(companyEmployeeInfo.getDeptName())){
            if (!TextUtils.isEmpty(companyEmployeeInfo.getPosition())){
                stringBuilder.append(companyEmployeeInfo.getDeptName());
                stringBuilder.append(" · ");
         }   else {
                stringBuilder.append(companyEmployeeInfo.getDeptName());
            }
        }

        if (!TextUtils.isEmpty(companyEmployeeInfo.getPosition())){
            stringBuilder.append(companyEmployeeInfo.getPosition());
        }
        baseViewHolder.setText(R.id.tvEmployeeName,companyEmployeeInfo.getMemberName())
                .setText(R.id.tvStation, stringBuilder);
        // Resetting first matters because rows are reused; only the matching badge is turned back
        // on below.
        baseViewHolder.getView(R.id.tvIncumbencyMark).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tvUnAuthentMark).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tvDimissionMark).setVisibility(View.GONE);

        baseViewHolder.getView(R.id.tvCompanyAdminMark).setVisibility(View.GONE);
        baseViewHolder.setText(R.id.tvEmployeeEdit,"编辑");
        // State "0" shows the unverified badge and "1" the employed badge. State "2" shows the
        // departed badge and switches the action text to "查看". Other values show no state badge.
        if (companyEmployeeInfo.getState().equals("0")){ //未认证
            baseViewHolder.getView(R.id.tvUnAuthentMark).setVisibility(View.VISIBLE);
        }else if (companyEmployeeInfo.getState().equals("1")){  //在职
            baseViewHolder.getView(R.id.tvIncumbencyMark).setVisibility(View.VISIBLE);
        }else if (companyEmployeeInfo.getState().equals("2")){ //离职
            baseViewHolder.getView(R.id.tvDimissionMark).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvEmployeeEdit,"查看");
        }

        // This runs after the state check, so a departed employee whose admin value is "2" shows
        // both the departed and admin badges, and the action reads "编辑" again.
        if (companyEmployeeInfo.getAdmin().equals("2")){ //管理员
                baseViewHolder.getView(R.id.tvCompanyAdminMark).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tvEmployeeEdit,"编辑");
        }
        baseViewHolder.addOnClickListener(R.id.tvEmployeeEdit);
    }
}
