/*
 * Shows a count passed in through the Intent extra "CheeseChunkNum" and a paged log list. The list
 * is loaded straight from ApiService with StaticMembers.TOKEN rather than through the view model.
 * initViews shows the count, builds the list and asks for page 1. Refresh resets page to 1, and
 * load-more increments it before calling initData. The RxSubscriber callbacks use the request's
 * page argument to choose between replacing and appending. When the result is not successful or
 * the call fails, they hand that page to RefreshHelper.failedPage and store its result back into
 * the field. The description icon opens an IntroPopuwindowDialog.
 */
package com.mimenia.network.personalCenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.adapter.CheeseChunkLogAdapter;
import com.mimenia.network.personalCenter.bean.CheeseChunkLogEntity;
import com.mimenia.network.utils.RefreshHelper;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.IntroPopuwindowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CheeseChunkActivity extends AbsLifecycleActivity<PersonalViewModel>{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivDescription)
    ImageView ivDescription;
    @BindView(R.id.tvCheeseChunkNum)
    TextView tvCheeseChunkNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    private WeakReference<CheeseChunkActivity> weakReference;

    private CheeseChunkLogAdapter cheeseChunkLogAdapter;

    /**
     * Accumulates every loaded page; the adapter is given this whole list through replaceData
     * after each successful response.
     */
    private ArrayList<CheeseChunkLogEntity> chunkLogEntities = new ArrayList<>();
    private int page = 1;
    private int pageSize = 15;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cheese_chunk;
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        // Falls back to 0 when the extra is absent.
        int cheeseChunkNum = getIntent().getIntExtra("CheeseChunkNum", 0);
         tvCheeseChunkNum.setText(String.valueOf(cheeseChunkNum));

        initUI();

        initData(page,pageSize);

    }

    private void initData(int page, int pageSize) {
        // Page and page size are sent as strings together with the token.
        HttpHelper.getInstance().create(ApiService.class).getUserCheeseChunkFog(StaticMembers.TOKEN,String.valueOf(page),String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<CheeseChunkLogEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CheeseChunkLogEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CheeseChunkLogEntity>> acceptEntity) {
                        if(acceptEntity.isSuccess()){
                            List<CheeseChunkLogEntity> allData = acceptEntity.getData();

                            // Inside the subscriber, page names initData's parameter, not the
                            // field, so the branch follows the page this request actually asked
                            // for.
                            if (page == 1) {
                                chunkLogEntities.clear();
                                chunkLogEntities.addAll(allData);
                                sm.finishRefresh(true);
                            } else {
                                chunkLogEntities.addAll(allData);
                                sm.finishLoadMore(true);
                            }


                            // The adapter always gets the full accumulated list. For example, two
                            // successful pages of 15 give it 30 entries.
                            cheeseChunkLogAdapter.replaceData(chunkLogEntities);

                        } else {
                            ToastUtil.errorShortToast(acceptEntity.getMessage());
                            // An unsuccessful result is handled like a failure. The field is
                            // written through CheeseChunkActivity.this because plain page refers
                            // to the parameter.
                            CheeseChunkActivity.this.page = RefreshHelper.failedPage(sm, page);
                        }
                    }

                    // On failure the list is left unchanged and the error is shown. A failed
                    // refresh ends its spinner; a failed load-more steps the page back and ends
                    // its spinner, so the next load-more asks for the same page.
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        ToastUtil.errorShortToast(msg);
                        CheeseChunkActivity.this.page = RefreshHelper.failedPage(sm, page);
                    }
                });
    }

    private void initUI() {

        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        // The adapter starts with its own empty list, so rows appear only after the first
        // replaceData.
        cheeseChunkLogAdapter = new CheeseChunkLogAdapter(R.layout.item_cheese_chunk_log,new ArrayList<>());
        rv.setAdapter(cheeseChunkLogAdapter);

        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the response takes the replace branch and clears
                // older pages.
                page = 1;
                initData(page, pageSize);

            }
        });
        sm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, failedPage sets the field again.
                page++;
                initData(page, pageSize);
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivBack, R.id.tvTitle, R.id.ivDescription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTitle:
                // Tapping the title is registered but does nothing.
                break;
            case R.id.ivDescription: // 奶酪块介绍
                IntroPopuwindowDialog introPopuwindowDialog = new IntroPopuwindowDialog(this);
                introPopuwindowDialog.setCloseOnClickListener(new IntroPopuwindowDialog.onCloseOnClickListener() {
                    @Override
                    public void onCloseClick() {
                        // The dialog only closes through its own close action wired here.
                        introPopuwindowDialog.dismiss();
                    }
                });
                introPopuwindowDialog.show();
                break;
        }
    }
}
