package com.mimenia.network.loginRegisterPart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ARouterConstants;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AdvertrisPageV2Entity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.AppUtils;

import java.util.List;

/**
 * 开屏页 (the launcher): the guide on the first run, then SMS login while logged out; a logged-in
 * user sees the server's launch advert if it has one, else the main screen.
 */
@Route(path = ARouterConstants.COM_SPLASH_ACTIVITY)
public class SplashActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    /** Longest wait for the advert answer before going on to the main screen. */
    private static final long ADVERT_TIMEOUT_MS = 3000;

    private final Handler handler = new Handler();
    private final Runnable openMain = () -> open(MainActivity.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_FULL;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // The saved session may have changed since the app started (log in or out).
        AppUtils.initBooleanData(this);
        if (StaticMembers.IS_NEED_GUDIE) {
            open(GuideActivity.class);
        } else if (StaticMembers.IS_NEED_LOGIN) {
            open(MessageLoginV2Activity.class);
        } else {
            mViewModel.getAdvertisingPageV2();
            handler.postDelayed(openMain, ADVERT_TIMEOUT_MS);
        }
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE_V2, ReturnResult.class)
                .observe(this, returnResult -> {
                    handler.removeCallbacks(openMain);
                    List<AdvertrisPageV2Entity> adverts = returnResult.isSuccess()
                            ? (List<AdvertrisPageV2Entity>) returnResult.getData() : null;
                    if (adverts != null && !adverts.isEmpty()) {
                        startActivity(new Intent(this, AdvertisPageActivity.class).putExtra("advertising", adverts.get(0)));
                        finish();
                    } else {
                        open(MainActivity.class);
                    }
                });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(openMain);
    }
}
