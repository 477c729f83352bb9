/*
 * Shows the activity_interact_msg layout with a title bar whose back control closes the screen.
 * onCreate binds the titleBar field through ButterKnife, and initViews then sets the back icon and
 * listener and marks the load manager as successful.
 */
package com.mimenia.network.messagePart;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import java.lang.ref.WeakReference;

public class InteractMsgActivity extends AbsLifecycleActivity<MessageViewModel> {

    EasyTitleBar titleBar;

    private WeakReference<InteractMsgActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // No content is fetched here, so the load state is switched to success straight away.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        // Finishing the activity is the back button's only effect.
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interact_msg;
    }
}
