/*
 * First guide page: it has no behaviour of its own and only gives BaseFragment the layout to show.
 * Its initView and onStateRefresh are empty, so the page is static content.
 */
package com.mimenia.network.loginRegisterPart.fragment;

import android.os.Bundle;

import com.mvvm.base.BaseFragment;
import com.mimenia.network.R;

public class GuideOneFragment extends BaseFragment {

    /**
     * Attaches an empty argument bundle, so getArguments() on the new fragment returns a bundle
     * and not null.
     */
    public static GuideOneFragment newInstance() {
        Bundle args = new Bundle();
        GuideOneFragment fragment = new GuideOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide_one;
    }


}
