/*
 * Supplies the three pages of a person's homepage pager, each built for the same person id.
 * Position 0 is the feed fragment, which also gets the name and avatar, position 1 is the record
 * list, and every other index gives the products-on-sale fragment. Page titles are looked up in
 * titleIds by the same index, so the order of the switch cases and the order of the array must
 * stay aligned.
 */
package com.mimenia.network.personalCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.R;
import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.personalCenter.fragment.PersonalDynamocStateFragment;
import com.mimenia.network.personalCenter.fragment.PersonalRecordFragment;
import com.mimenia.network.personalCenter.fragment.PersonalSellProductFragment;

//个人信息界面最上面部分的适配器
public class PersonalHomepageAdapter  extends BaseFragmentPagerAdapter<Integer> {
    private String personId;
    private String  userName;
    private String  userHeardImg;

//    个人信息界面title名
    private static final int[] titleIds = new int[]{R.string.personal_dynamic_state, R.string.personal_record,R.string.personal_sell_product,};

    public PersonalHomepageAdapter(Context context, FragmentManager fm, String personId, String  userName, String  userHeardImg) {
        super(context, fm);
        this.personId=personId;
        this.userName=userName;
        this.userHeardImg=userHeardImg;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PersonalDynamocStateFragment.newInstance(personId,userName,userHeardImg);
            case 1:
                return PersonalRecordFragment.newInstance(personId);
            // Every index other than 0 and 1 lands here.
            default:
                return PersonalSellProductFragment.newInstance(personId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be 0 to 2, because titleIds holds exactly three entries.
        int idRes = titleIds[position];
        return context.getResources().getString(idRes);
    }
}
