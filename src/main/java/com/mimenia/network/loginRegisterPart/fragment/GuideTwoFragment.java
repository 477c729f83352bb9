/*
 * Second guide page: it has no behaviour of its own and only gives BaseFragment the layout to
 * show. Its lifecycle hooks are empty.
 */
package com.mimenia.network.loginRegisterPart.fragment;

import android.os.Bundle;

import com.mvvm.base.BaseFragment;
import com.mimenia.network.R;

public class GuideTwoFragment extends BaseFragment {

    /**
     * Attaches an empty argument bundle, so getArguments() on the new fragment returns a bundle
     * and not null.
     */
    public static GuideTwoFragment newInstance() {
        Bundle args = new Bundle();
        GuideTwoFragment fragment = new GuideTwoFragment();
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
        return R.layout.fragment_guide_two;
    }


}
