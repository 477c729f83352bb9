package com.mimenia.network.messagePart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.messagePart.adapter.SystemFragmentAdapter;
import com.mimenia.network.messagePart.bean.SysNoticeEntity;
import com.mimenia.network.messagePart.bean.UserUntreatedEntity;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 系统消息
 */
public class SysActivity extends AbsLifecycleActivity<MessageViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    private WeakReference<SysActivity> weakReference;

    public static TextView untreatedNumber;///最上面的通知的按钮的红点数量显示
    public static ImageView noticeMessage;

    List<SysNoticeEntity> unreadnoticelist = new ArrayList<>();

    private String startType;//非空时返回会回到主页
    private String startPage;//消息的目录


    SystemFragmentAdapter systemFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private boolean isFirstInWindowFocusChanged = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirstInWindowFocusChanged) {
            isFirstInWindowFocusChanged = false;
            MainActivity.finishActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        startType = getIntent().getStringExtra("startType");
        startPage = getIntent().getStringExtra("startPage");
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(startType)) {
                    Intent intent = new Intent(SysActivity.this, MainActivity.class);
                    intent.putExtra("main_start", "0");
                    startActivity(intent);
                }
                finish();
            }
        });
        initUI();
        initRed();

        //初始化点击的目录
        if (!TextUtils.isEmpty(startPage)) {
            vp.setCurrentItem(Integer.parseInt(startPage));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(startType)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("main_start", "0");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startType = intent.getStringExtra("startType");
    }

    //设置最上面按钮的未读信息红点提示
    public void initRed() {
        mViewModel.getNotice2("1", "15");//获取推送通知
        mViewModel.getUntreated("1", "15");//我的-系统消息-未处理
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_MESSAGE_GET_UNTREATED_DATA, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<UserUntreatedEntity> list = (List<UserUntreatedEntity>) returnResult.getData();
                        if (list.size() > 0) {
                            untreatedNumber.setVisibility(View.VISIBLE);
                            untreatedNumber.setText((list.size()) + "");
                        } else {
                            untreatedNumber.setVisibility(View.GONE);
                        }
                    }
                });

        registerSubscriber(MessageRepository.EVENT_KEY_MESSAGE_GET_NOTICE_DATA_2, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<SysNoticeEntity> sysNoticeEntities = (List<SysNoticeEntity>) returnResult.getData();
                        if (sysNoticeEntities.size() > 0) {
                            if (sysNoticeEntities.size() > 0) {
                                String stateResult = sysNoticeEntities.get(0).getReadState();
                                switch (stateResult) {
                                    case "0":
                                        SysNoticeEntity sysNoticeEntity = sysNoticeEntities.get(0);
                                        unreadnoticelist.add(sysNoticeEntity);
                                        if (unreadnoticelist.size() > 0) {
                                            noticeMessage.setVisibility(View.VISIBLE);
                                        } else {
                                            noticeMessage.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }


    private void initUI() {
        ArrayList<String> itemTitle = new ArrayList<>();
        itemTitle.add("待处理");//0
        itemTitle.add("已处理");//1
        itemTitle.add("通知");//2

        systemFragmentAdapter = new SystemFragmentAdapter(this, getSupportFragmentManager());
        vp.setAdapter(systemFragmentAdapter);
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        systemFragmentAdapter.setDatum(datum);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setPadding(37, 13, 36, 7);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTextSize(14.0F);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                linePagerIndicator.setRoundRadius(2.0F);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRed();
    }

    private void initView() {
        untreatedNumber = (TextView) findViewById(R.id.untreated_number);//待处理数量
        noticeMessage = (ImageView) findViewById(R.id.notice_message);//推送消息
    }


    @Override
    protected int getScreenMode() {
        return 0;
    }


}
