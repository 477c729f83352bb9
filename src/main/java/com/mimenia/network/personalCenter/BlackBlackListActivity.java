/*
 * Shows a blacklist fetched through the view model and lets the user lift a block or open that
 * person's profile. initViews sets up the list in initRv, which creates data, before requesting
 * page 1. Responses arrive through the subscribers registered in dataObserver. Each child click
 * stores the entry in blackListEntity, and removal stores the dialog in doubleButtonDialog2. The
 * remove observer uses both after the server reports success. Nothing in this class changes page,
 * so every list response takes the page-1 branch and replaces the rows.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.personalCenter.adapter.BlackListAdapter;
import com.mimenia.network.personalCenter.bean.BlackListEntity;
import com.mimenia.network.view.DoubleButtonDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlackBlackListActivity extends AbsLifecycleActivity<PersonalViewModel>{

    /**
     * Holds the activity so the anonymous listeners can build the dialog and the Intent.
     */
    private Context context = this;

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private WeakReference<BlackBlackListActivity> weakReference;

    private int page = 1;
    private int pageSize = 15;
    private DoubleButtonDialog2 doubleButtonDialog2;
    private BlackListAdapter blackListAdapter;
    private BlackListEntity blackListEntity;
    /**
     * Created in initRv and handed to the adapter; both observers mutate it, so initRv has to run
     * before any response arrives.
     */
    private ArrayList<BlackListEntity> data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_black_list;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);

        titleBar.getBackLayout().setOnClickListener(v ->
                finish()
        );

        initRv();

        // Called after initRv so that data exists when the response is handled.
        initData(page,pageSize);

    }

    private void initData(int page, int pageSize) {
        // The result is delivered to the EVENT_KEY_GET_USER_BLACK_LIST observer.
        mViewModel.getBlackList(page,pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Runs only after the server confirms the removal. It closes the dialog, starts the chat
        // SDK blacklist update in the background, and drops the row.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER, ReturnResult2.class).observe(this, returnResult2 -> {
            if(returnResult2.isSuccess()){
                doubleButtonDialog2.dismiss();
                //从环信移除
                final String phone = blackListEntity.getPhone();
                // The chat SDK call runs on a separate thread. A HyphenateException is only
                // printed, and the row is removed from the list regardless.
                new Thread(() -> {
                    try {
                        EMClient.getInstance().contactManager().removeUserFromBlackList(phone);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }).start();
                // Removed by equality, using the entry recorded at click time.
                data.remove(blackListEntity);
                blackListAdapter.notifyDataSetChanged();
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_BLACK_LIST, ReturnResult.class).observe(this, returnResult -> {
            if(returnResult.isSuccess()){
                List<BlackListEntity> allData = (List<BlackListEntity>) returnResult.getData();
                if (page == 1) {
                    data.clear();
                    data.addAll(allData);
                    smartRefresh.finishRefresh();
                } else {
                    data.addAll(allData);
                    smartRefresh.finishLoadMore();
                }
                // replaceData runs only when at least one entry is held; no empty-state view is
                // switched in this class.
                if (data.size() > 0) {
                    blackListAdapter.replaceData(data);
                }
            }
        });
    }

    private void initRv() {
        // The list scrolls without nested scrolling, and its size is treated as independent of
        // adapter changes.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        data = new ArrayList<>();
        blackListAdapter = new BlackListAdapter(R.layout.item_user_black_list,data);
        rv.setAdapter(blackListAdapter);
        blackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Recorded before the switch, so both the dialog's confirm action and the remove
                // observer work on this entry.
                blackListEntity = data.get(i);
                switch (view.getId()){
                    case R.id.btnRemoveBlackList:
                        // A new dialog is created for each click and kept in the field so the
                        // remove observer can dismiss it on success.
                        doubleButtonDialog2 = new DoubleButtonDialog2(context);
                        doubleButtonDialog2.setTitle("解除黑名单");
                        doubleButtonDialog2.setMessage("解除黑名单后，你将重新收到对方的消息");
                        doubleButtonDialog2.setYesOnClickListener("确定", new DoubleButtonDialog2.onYesOnClickListener() {
                            @Override
                            public void onYesClick() {
                                // Confirming does not dismiss the dialog; it stays open until the
                                // remove observer reports success.
                                mViewModel.removeBlackListNumber(blackListEntity.getBlockedId());
                            }
                        });
                        doubleButtonDialog2.setNoOnClickListener("取消", new DoubleButtonDialog2.onNoClickListener() {
                            @Override
                            public void onNoClick() {
                                doubleButtonDialog2.dismiss();
                            }
                        });
                        doubleButtonDialog2.show();
                        break;
                    case R.id.ivUserLogo:
                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                        // The blocked user's id is passed to the profile screen as "personal_id".
                        intent.putExtra("personal_id",blackListEntity.getBlockedId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
