/*
 * Builds the three tabs of a company's employee authentication pager. getItem creates one list
 * fragment per tab and gives each the same companyId. getPageTitle labels each tab with its title
 * plus a head count. Titles, fragments and counts share one index order (0 employed, 1
 * unauthorized, 2 departed), so all three must stay aligned when any of them changes.
 */
package com.mimenia.network.companyCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.companyCenter.bean.EmployeeClassify;
import com.mimenia.network.companyCenter.fragment.EmployeeUnWorkingACFragment;
import com.mimenia.network.companyCenter.fragment.EmployeeWorkedACFragment;
import com.mimenia.network.companyCenter.fragment.EmployeeWorkingACFragment;

import java.util.ArrayList;

/**
 * 认证中心适配器
 */
public class EmployeeAutherCenterAdapter extends BaseFragmentPagerAdapter<Integer> {

    /**
     * Indexed by page position, so its order must match the order used in getItem and
     * setEmployeeClassify.
     */
    private static final String[] titleIds = new String[]{
            "在职认证",
            "未认证",
            "离职认证"};
    private final String companyId;
    private ArrayList<Integer> classify;//各分类人数
    private final EmployeeClassify employeeClassify;

    /**
     * Rebuilds the count list from the three totals in tab order, with working first. For example,
     * working 5, unauthorized 2 and left 1 give [5, 2, 1], so tab 1 shows its title plus "(2)". It
     * replaces the list but leaves the stored employeeClassify field unchanged.
     */
    public void setEmployeeClassify(EmployeeClassify employeeClassify){
        int unauthorized = Integer.valueOf(employeeClassify.getUnauthorized());
        int working = Integer.valueOf(employeeClassify.getWorking());
        int leaveOffice = Integer.valueOf(employeeClassify.getLeaveOffice());
        classify = new ArrayList<>();
        classify.add(working);
        classify.add(unauthorized);
        classify.add(leaveOffice);
    }


    public EmployeeAutherCenterAdapter(Context context, FragmentManager fm,String companyId, EmployeeClassify employeeClassify) {
        super(context, fm);
        this.companyId = companyId;
        this.employeeClassify = employeeClassify;
        setEmployeeClassify(employeeClassify);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                //在职认证
                return EmployeeWorkingACFragment.newInstance(companyId);
            case 1:
                //未认证
                return EmployeeUnWorkingACFragment.newInstance(companyId);
            // Position 2, and any other position, gets the departed-employee fragment.
            default:
                //离职认证
                return EmployeeWorkedACFragment.newInstance(companyId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The counts exist once the constructor has run setEmployeeClassify. A position outside 0
        // to 2 throws on the array lookup.
        if (classify != null) {
            return titleIds[position] + "(" + String.valueOf(classify.get(position)) + ")";
        } else {
            return titleIds[position];
        }
    }
}
