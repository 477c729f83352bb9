/*
 * Supplies the pages of a company detail pager, building each page fragment from the company id
 * and the viewer's company role. Page titles come from a fixed string table indexed by position.
 * Position 2 switches between an employee management page and a contacts page depending on the
 * role, and every position above 2 falls to the company info page.
 */
package com.mimenia.network.companyCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.R;
import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.companyCenter.fragment.CompanyContactsFragment;
import com.mimenia.network.companyCenter.fragment.CompanyDynamocStateFragment;
import com.mimenia.network.companyCenter.fragment.CompanyInfoFragment;
import com.mimenia.network.companyCenter.fragment.CompanyProductFragment;
import com.mimenia.network.companyCenter.fragment.EmployeeWorkingACFragment;

public class CompanyDetailAdapter extends BaseFragmentPagerAdapter<Integer> {
    /**
     * getPageTitle indexes this array directly by position, so its order must match getItem:
     * dynamic state, products, contacts, then the entry shown for the default branch at position
     * 3.
     */
    private static final int[] titleIds = new int[]{R.string.company_dynamic_state, R.string.company_product, R.string.company_cotacts, R.string.company_honer_aptitude};
    private String companyId;
    private String userCompanyRole;

    public CompanyDetailAdapter(Context context, FragmentManager fm,String companyId,String userCompanyRole) {
        super(context, fm);
        this.companyId = companyId;
        this.userCompanyRole = userCompanyRole;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CompanyDynamocStateFragment.newInstance(companyId,userCompanyRole);
            case 1:
                return CompanyProductFragment.newInstance(companyId,userCompanyRole);
            case 2:
                // Roles "1" and "2" get EmployeeWorkingACFragment, which takes only the company
                // id. Every other role, "0" included, gets the contacts list with the role passed
                // on.
                if (userCompanyRole.equals("1") || userCompanyRole.equals("2")){
                    return EmployeeWorkingACFragment.newInstance(companyId);
                }else {
                    return CompanyContactsFragment.newInstance(companyId,userCompanyRole);
                }
            default:
                return CompanyInfoFragment.newInstance(companyId,userCompanyRole);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int titleId = titleIds[position];
        return context.getResources().getString(titleId);
    }
}
