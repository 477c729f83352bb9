/*
 * Shows one person's published feed entries to a visitor as a paged list, with a header that shows
 * the total count and a footer once the last page has arrived. initView reads the person id,
 * registers for EventBus updates and requests page 1 through the view model. The results come back
 * later through subscriber keys in dataObserver, not as return values. The page field is shared by
 * the load-more listener, which raises it before each request, and by the result observer, which
 * uses it to choose between replacing and appending and lowers it again when a later page fails.
 * Like and comment changes made on detail screens arrive as EventBus events and are merged into
 * the same backing list by dynamic id.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.DynamicSyncCircleActivity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.DynamicStateVisitorAdapter;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FeedListener so the adapter, which receives this fragment, can call back into
 * onImageClick when an image inside an entry is tapped.
 */
public class MineDynamicVisitorFragment extends AbsLifecycleFragment<PersonalViewModel> implements FeedListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rlNoDynamicStateVisitor)
    RelativeLayout rlNoDynamicStateVisitor;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only usable between
     * those two calls.
     */
    Unbinder unbinder;
    private String personalId;
    private TextView tvDynamicTotalNum;

    /**
     * One-based index of the last requested page. A failed later page lowers it again, so it
     * points back to the last page that loaded.
     */
    private int page = 1;
    /**
     * Used as the request size and also as the end-of-data test: a response with fewer entries
     * than this counts as the last page.
     */
    private int pageSize = 10;

    /**
     * Backing list handed to the adapter at construction, then changed in place by the observers
     * and the event handlers.
     */
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    private DynamicStateVisitorAdapter dynamicStateAdapter;
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Entry whose like control was tapped last. The like observer writes the server's result to
     * it.
     */
    private DynamicStateEntity likeDynamicStateEntity;

    /**
     * Stores the person id under "personalId", the key that initView reads back.
     */
    public static MineDynamicVisitorFragment newInstance(String personId) {
        Bundle bundle = new Bundle();
        bundle.putString("personalId", personId);
        MineDynamicVisitorFragment fragment = new MineDynamicVisitorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Requires arguments to be set, which newInstance does.
        personalId = getArguments().getString("personalId");
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The page-1 result is delivered later to the observer registered in dataObserver.
        initDynamicStateDate(page, pageSize);
        initUI();
    }

    /**
     * Scans the whole list, updates every entry whose id matches the event, then redraws all rows.
     * It runs on the main thread, the same thread the result observers use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setComments(event.getComments());
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
            }
        }
        dynamicStateAdapter.notifyDataSetChanged();

    }

    /**
     * Same id-matched update as the comment handler, but it copies the like flag and like count
     * sent by another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
            }
        }
        dynamicStateAdapter.notifyDataSetChanged();
    }

    private void initUI() {
        rv.setHasFixedSize(true);//确保高度固定
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        // The adapter shares dynamicStateList, and this fragment is passed in as its FeedListener.
        dynamicStateAdapter = new DynamicStateVisitorAdapter(R.layout.item_user_dynamic_state_visitor, this, dynamicStateList);
        // Added before the adapter is attached. createHeaderView also captures tvDynamicTotalNum,
        // which the list observer fills.
        dynamicStateAdapter.addHeaderView(createHeaderView());//加入HeaderView
        rv.setAdapter(dynamicStateAdapter);
        // Pull-to-refresh is off, so page only equals 1 for the first load. Later loads come from
        // load-more only.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, the list observer
                // lowers it again.
                page++;
                initDynamicStateDate(page, pageSize);
            }
        });

        dynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into dynamicStateList.
                DynamicStateEntity dynamicStateEntity = dynamicStateList.get(position);
                // A first attachment of fileType "2" opens the video details screen. No
                // attachments, or any other first type, opens the general details screen.
                if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() != 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                }
            }
        });


        dynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like target is kept in its own field because the like result arrives later
                // in dataObserver and is applied to that entry.
                dynamicStateEntity = dynamicStateList.get(position);
                switch (view.getId()) {
                    case R.id.rlLikeNum:
                        likeDynamicStateEntity = dynamicStateEntity;
                        mViewModel.gotoLikeDynamicStateList2(dynamicStateEntity.getId());
                        break;
                    case R.id.rlSyncCircle:
                        Intent intent = new Intent(getActivity(), DynamicSyncCircleActivity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                        break;
                    case R.id.ivShare:
                        // Type "1" without a vote gives "1", type "1" with a vote leaves null,
                        // type "2" gives "2", and any other type leaves null.
                        String voting_status = null;
                        if (dynamicStateEntity.getType().equals("1")) {
                            if (dynamicStateEntity.getVoting() == null) {
                                voting_status = "1";
                            }
                        } else if (dynamicStateEntity.getType().equals("2")) {
                            voting_status = "2";
                        }
                        // The share preview uses the file URL when the first attachment is
                        // fileType "1" and the cover URL when it is "2". Other first types share
                        // nothing, and an entry with no files shares with a null type and a null
                        // URL.
                        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
                            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), voting_status, dynamicStateEntity.getPublisherName(), dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getFileUrl(), dynamicStateEntity.getContent());
                            } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), voting_status, dynamicStateEntity.getPublisherName(), dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getCoverUrl(), dynamicStateEntity.getContent());
                            }
                        } else {
                            DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), voting_status, dynamicStateEntity.getPublisherName(), null, null, dynamicStateEntity.getContent());
                        }
                        //分享一下就加一条评论
                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                        break;
                    case R.id.ivOneImage:
                        // Opens the large-image viewer on the entry's whole file list, starting at
                        // index 0.
                        Intent intent1 = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent1.putExtras(bundle);
                        intent1.putExtra("clickPosition", 0);
                        startActivity(intent1);
                        break;
                    case R.id.rlCommentNum:
                        // Uses the same video-or-general routing as a tap on the whole row.
                        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() != 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                            Intent intent2 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                            intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                            intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                            startActivity(intent2);
                        }
                        break;
                }
            }
        });
    }

    private View createHeaderView() {
        // Inflated against rv without attaching, so the RecyclerView's layout params apply.
        View headerView = getLayoutInflater().inflate(R.layout.header_show_dynamic_num, rv, false);
        tvDynamicTotalNum = headerView.findViewById(R.id.tvDynamicTotalNum);
        return headerView;
    }

    private void initDynamicStateDate(int page, int pageSize) {
        // The result arrives under EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2.
        mViewModel.getPersonalDynamicStateVisitor2(personalId, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The like result carries no item id. It is applied to whichever entry's like control was
        // last tapped in the child-click listener.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            // A failed like request changes nothing on screen.
            if (returnResult.isSuccess()) {
                DynamicLikeEntity dynamicLikeEntity = (DynamicLikeEntity) returnResult.getData();
                // "1" means liked and any other value means not liked. The like count is taken
                // from the server either way, and the analytics event is recorded only for a like.
                if (dynamicLikeEntity.getLike().equals("1")) {
                    likeDynamicStateEntity.setLike(true);
                    likeDynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                } else {
                    likeDynamicStateEntity.setLike(false);
                    likeDynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                }
                dynamicStateAdapter.notifyDataSetChanged();
            }
        });


        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                //填充List数据
                DynamicListResult dynamicListResult = (DynamicListResult) returnResult.getData();

                // getTotal is a string and must parse as an integer. The header then shows the
                // count inside its label.
                int total = Integer.parseInt(dynamicListResult.getTotal());
                tvDynamicTotalNum.setText(String.format("全部动态(%d)", total));
                List<DynamicStateEntity> list = dynamicListResult.getDataList();
                //判断是刷新还是更多
                if (page == 1) {
                    // With refresh disabled this branch only runs on the first load, and it
                    // replaces the list contents.
                    dynamicStateList.clear();
                    dynamicStateList.addAll(list);
                } else {
                    if (list.size() > 0) {
                        // Appends only when the new page's last entry differs from the current
                        // last entry, compared with equals. If the same page is delivered twice,
                        // the second copy is dropped.
                        if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(list.get(list.size() - 1))) {
                            dynamicStateList.addAll(list);
                        }
                    }
                    // Called for every successful later page, including an empty one, so the
                    // load-more spinner always stops.
                    smartRefresh.finishLoadMore(true);
                }
                // Example: with 23 entries and pageSize 10, page 3 returns 3 entries; 3 < 10, so
                // the footer is shown and load-more is turned off. Removing footers first keeps it
                // to a single footer.
                if (list.size() < pageSize) {
                    dynamicStateAdapter.removeAllFooterView();
                    dynamicStateAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }

                // An empty list hides the RecyclerView and shows the no-entries layout instead.
                if (dynamicStateList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    dynamicStateAdapter.replaceData(dynamicStateList);
                } else {
                    rv.setVisibility(View.GONE);
                    rlNoDynamicStateVisitor.setVisibility(View.VISIBLE);
                }
            } else if (page > 1) {
                page--;
                smartRefresh.finishLoadMore(false);
            }
        });
    }

    private View createFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_show_dynamic_num, rv, false);
        return footerView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutResId(). The @BindView fields are bound here and stay
        // null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the views are gone; unregistering stops EventBus handlers from touching
        // the adapter afterward.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_dynamic_visitor;
    }

    @Override
    public void onImageClick(RecyclerView recyclerView, ArrayList<String> imgs, int position) {
        LogUtil.d("dynamicList", "onImageClick:," + imgs.size() + "," + position);
        PhotoViewer.INSTANCE.setData(imgs)
                .setCurrentPage(position)
                .setImgContainer(recyclerView)
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))
                .start((AppCompatActivity) getActivity());
    }
}
