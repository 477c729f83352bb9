package com.mvvm.base;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mimenia.network.R;
import com.mvvm.event.LiveBus;
import com.mvvm.util.EasyStatusBarUtil;
import com.mvvm.util.TUtil;

import butterknife.ButterKnife;

/**
 * Screen of the MVVM layer. onCreate sets the status bar for getScreenMode(), sets getLayoutId(),
 * binds the views (ButterKnife), makes mViewModel from the type argument, then calls
 * initViews and dataObserver.
 */
public abstract class AbsLifecycleActivity<T extends AbsViewModel> extends AppCompatActivity {

    /** Normal screen: white status bar with dark icons. */
    public static final int SCREEN_NORMAL = 0;
    /** Content drawn under a transparent status bar (pages with a header picture). */
    public static final int SCREEN_TRANSPARENT = 3;
    /** Full screen, status bar hidden (pictures, video, scanner). */
    public static final int SCREEN_FULL = 4;

    protected T mViewModel;
    protected LoadManager loadManager;

    public abstract int getLayoutId();

    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyScreenMode(getScreenMode());
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        loadManager = new LoadManager(findViewById(android.R.id.content));
        Class<T> viewModelClass = TUtil.getTypeArgument(this, AbsViewModel.class);
        if (viewModelClass != null) {
            mViewModel = ViewModelProviders.of(this).get(viewModelClass);
            mViewModel.getLoadState().observe(this, state -> {
                if (AbsRepository.STATE_SUCCESS.equals(state)) {
                    loadManager.showSuccess();
                }
            });
        }
        initViews(savedInstanceState);
        dataObserver();
    }

    public void initViews(Bundle savedInstanceState) {
    }

    /** Place for the registerSubscriber(...).observe(this, ...) calls of the screen. */
    protected void dataObserver() {
    }

    /** The stream of eventKey, whose values (of type tClass) the repositories post. */
    protected <E> LiveBus.Channel<E> registerSubscriber(Object eventKey, Class<E> tClass) {
        return LiveBus.with(eventKey);
    }

    private void applyScreenMode(int mode) {
        Window window = getWindow();
        if (mode == SCREEN_FULL) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (mode == SCREEN_TRANSPARENT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            EasyStatusBarUtil.StatusBarLightMode(this, R.color.white, R.color.status_bar_color);
        }
    }
}
