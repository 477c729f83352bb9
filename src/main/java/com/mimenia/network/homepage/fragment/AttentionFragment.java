/*
 * Shows a paged feed of posts from followed publishers in a pull-to-refresh list, asking the view
 * model for pages and receiving the results through the subscribers registered in dataObserver.
 * The paging state lives in page and beforeId: a refresh, a reconnect or a deletion resets them to
 * 1 and null, load-more increments page, and each successful non-empty result sets beforeId to the
 * id of the last shown item. dynamicStateList holds the shown items, and EventBus events from
 * other screens patch their like, collect and comment counts in place. Item clicks open details,
 * profiles, the image viewer or a share sheet. dynamicStateEntity remembers the last child-clicked
 * item, so later delete, collect and like results know which item to change.
 */
package com.mimenia.network.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.App;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.companyCenter.bean.DynamicStateHomepageEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.DynamicSyncCircleActivity;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListCollectItemEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.fragment.ShareDeleteBottomDialogFragment;
import com.mimenia.network.homepage.HomePageRepository;
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.adapter.AttentionAdapter;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.NetCheckUtil;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FeedListener because the adapter receives this fragment when it is built, and it
 * reports image taps back through onImageClick.
 */
public class AttentionFragment extends AbsLifecycleFragment<HomePageViewModel> implements FeedListener {

    /**
     * The ButterKnife-bound views are set in onCreateView and are usable only until unbind in
     * onDestroyView.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * No-network panel, which hides the list; its button tvconnent retries through isConnect.
     */
    @BindView(R.id.rlconnent)
    RelativeLayout rlconnent;
    @BindView(R.id.tvconnent)
    Button tvconnent;
    /**
     * Shown instead of the list when a successful result or a deletion leaves dynamicStateList
     * empty.
     */
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Page index starting at 1; the feed result observer checks page == 1 to decide between
     * replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * A result shorter than this counts as the last page, for example 4 items when 10 were asked
     * for.
     */
    private int pageSize = 10;
    private AttentionAdapter attentionAdapter;
    /**
     * Backing list for the adapter; after every change in membership the adapter data is replaced
     * from it, so list indexes match adapter positions.
     */
    private List<DynamicStateHomepageEntity> dynamicStateList = new ArrayList<>();
    /**
     * Null asks for the newest page; otherwise holds the id of the last item shown, which is sent
     * with the next request.
     */
    private String beforeId;
    /**
     * Last child-clicked item, read by the delete confirmation and by the delete, collect and like
     * observers; it is null until the first child click.
     */
    private DynamicStateHomepageEntity dynamicStateEntity;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static AttentionFragment newInstance() {
        Bundle args = new Bundle();
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registering replays any sticky deletion or comment event at once. The list is still
        // empty at that point, so the comment handler changes nothing, while the deletion handler
        // issues a first-page fetch.
        EventBus.getDefault().register(this);

        tvconnent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isConnect();
            }
        });

        // Chooses the starting panels by connectivity; when offline, the list and empty views are
        // hidden behind the no-network panel, though the fetch below is still issued.
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }

        initUI();
        // First request with page 1 and a null beforeId.
        initGetAttentionData(page, pageSize);
    }

    //获取关注数据
    private void initGetAttentionData(int page, int pageSize) {
        // Returns nothing; the page arrives later on the attention feed event key, or its failure
        // on the error key.
        mViewModel.getGetAttentionData(page, pageSize, beforeId);
    }

    /* 更新点赞 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent eventBus) {
        // Finds the first item whose id matches and updates only that row. Because the adapter
        // holds the same order as dynamicStateList, index i is also the adapter position.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(eventBus.getDynamicId())) {
                dynamicStateList.get(i).setLike(eventBus.isLike());
                dynamicStateList.get(i).setLikeCount(eventBus.getLikeCount());
                attentionAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /* 更新收藏 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListCollectItemEvent(UpdateListCollectItemEvent eventBus) {
        // Same lookup as the like handler, but it copies the collect flag and collect count.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(eventBus.getDynamicId())) {
                dynamicStateList.get(i).setCollect(eventBus.isCollect());
                dynamicStateList.get(i).setCollectCount(eventBus.getCollectCount());
                attentionAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /* 更新评论列表 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateListLikeCommentEvent(UpdateListLikeCommentEvent eventBus) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(eventBus.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(eventBus.getCommentNum());
                attentionAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /* 删除成功刷新 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(DeleteDynamicSuccessEvent event) {
        // A post was deleted elsewhere, so the whole feed reloads from the first page; load-more
        // is re-enabled because an earlier short page may have switched it off.
        smartRefresh.setEnableLoadMore(true);
        page = 1;
        beforeId = null;
        initGetAttentionData(page, pageSize);
    }

    @Override
    public void onResume() {
        // The analytics page start here and the end in onPause bracket the time the page is
        // visible.
        MobclickAgent.onPageStart("AttentionFragment");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("AttentionFragment");
        super.onPause();
    }

    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and gets its rows only through replaceData in the feed result
        // observer; this fragment is passed as its FeedListener.
        attentionAdapter = new AttentionAdapter(R.layout.item_attention_list, this, new ArrayList<>());
        rv.setAdapter(attentionAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the paging position so the next result replaces the list
                // instead of extending it.
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetAttentionData(page, pageSize);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and beforeId still holds the last item id
                // from the previous result, so both describe the next page.
                page++;
                initGetAttentionData(page, pageSize);
            }
        });

        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes dynamicStateList directly. If the first attached file has type
                // "2", the video detail screen opens; posts with no files or a different first
                // type open the general detail screen.
                DynamicStateHomepageEntity dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getFile() != null &&
                        dynamicStateEntity.getFile().size() != 0 &&
                        dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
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

        attentionAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Stored in the field rather than a local so the delete confirmation and later results
            // act on this item.
            dynamicStateEntity = dynamicStateList.get(i);
            switch (view.getId()) {
                case R.id.ivPublisherLogo:
                    //1个人动态，2圈子动态
                    if(dynamicStateEntity.getType().equals("1")) {
                        if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                            Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        }
                    }else if(dynamicStateEntity.getType().equals("2")){
                        Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    }
                    break;

                case R.id.rlSyncCircle:
                    Intent intent = new Intent(getActivity(), DynamicSyncCircleActivity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                    break;

                case R.id.ivMore:
                    // The more menu offers delete and share. Confirming delete sends
                    // deleteDynamic, and the delete observer then removes whatever
                    // dynamicStateEntity refers to when the result arrives.
                    ShareDeleteBottomDialogFragment.show(getChildFragmentManager(),
                            new ShareDeleteBottomDialogFragment.DynamicListener() {
                                @Override
                                public void onDelete() {
                                    new ShowDialog().show2(getContext(),
                                            "确定删除这条动态吗?",
                                            "确定", new ShowDialog.OnBottomClickListener() {
                                                @Override
                                                public void positive() {
                                                    mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                                }

                                                @Override
                                                public void negative() {
                                                }
                                            });
                                }

                                @Override
                                public void onShare() {
                                    // Builds the same share sheet as the ivShare case below, so a
                                    // change to one needs the same change in the other.
                                    MobclickAgent.onEvent(getContext(),"homepage_attention_share");
                                    String url = "http://share.example/#/Home?id=" + dynamicStateEntity.getId() + "&idname=2";
                                    UMWeb web = new UMWeb(url);
                                    web.setTitle(dynamicStateEntity.getPublisherName() + " 的 " + "奶酪社交动态"); //标题
                                    // Thumbnail rule: no files gives the default logo, a first
                                    // file of type "1" gives its file URL, and type "2" gives its
                                    // cover URL; any other type leaves the thumbnail unset.
                                    if (dynamicStateEntity.getFile() == null || dynamicStateEntity.getFile().size() <= 0) {
                                        web.setThumb(new UMImage(getContext(), R.mipmap.deflut_logo));//缩略图
                                    } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                                        web.setThumb(new UMImage(getContext(), dynamicStateEntity.getFile().get(0).getFileUrl()));//缩略图
                                    } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                                        web.setThumb(new UMImage(getContext(), dynamicStateEntity.getFile().get(0).getCoverUrl()));//缩略图
                                    }
                                    web.setDescription(dynamicStateEntity.getContent());//描述

                                    BottomSheetDialogUtils utils = new BottomSheetDialogUtils(getContext(), url, web, shareListener);
                                    utils.setShareType("2");
                                    if (dynamicStateEntity.getType().equals("1")) {
                                        utils.setShareName(dynamicStateEntity.getPublisherName() + " 的动态");
                                    } else if (dynamicStateEntity.getType().equals("2")) {
                                        utils.setShareName(dynamicStateEntity.getPublisherName() + " 圈子的动态");
                                    }

                                    utils.setShareId(dynamicStateEntity.getId());
                                    // Empty text with files gets a placeholder label based on the
                                    // first file's type ("1" gives the image label, anything else
                                    // the video label). Empty text without files sets no content.
                                    // Non-empty text is shared as is with content type "1".
                                    if (TextUtils.isEmpty(dynamicStateEntity.getContent())) {
                                        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
                                            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                                                utils.setShareContent("[图片]");
                                            } else {
                                                utils.setShareContent("[视频]");
                                            }
                                        }
                                    } else {
                                        utils.setShareContent(dynamicStateEntity.getContent());
                                        utils.setShareContentType("1");
                                    }

                                    // The file check runs after the text check and can override
                                    // the content type: text plus a video first sets "1", then "2"
                                    // with the cover as the share image.
                                    if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
                                        if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                                            utils.setShareContentType("1");
                                            utils.setShareImage(dynamicStateEntity.getFile().get(0).getFileUrl());
                                        } else {
                                            utils.setShareImage(dynamicStateEntity.getFile().get(0).getCoverUrl());
                                            utils.setShareContentType("2");
                                        }
                                    }
                                    utils.show();
                                }
                            });
                    break;

                case R.id.ivOneImage:
                    // Opens the image viewer on the first image with the whole file list. The cast
                    // needs the list returned by getFile to be Serializable at run time, or it
                    // throws ClassCastException.
                    Intent intentImg = new Intent(getContext(), DynamicBigImgActivity.class);//跳转大图界面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                    intentImg.putExtras(bundle);
                    intentImg.putExtra("clickPosition", 0);
                    startActivity(intentImg);
                    break;

                case R.id.tvDynamicCollectNum:
                    // Passes only the post id to the view model; any collect result comes back
                    // through the collect observer and is applied to dynamicStateEntity.
                    mViewModel.gotoCollectDynamicDetails(dynamicStateEntity.getId());
                    break;

                case R.id.tvDynamicLikeNum:
                    // Passes only the post id to the view model; any like result comes back
                    // through the like observer and is applied to dynamicStateEntity.
                    mViewModel.gotoLikeDynamicStateList(dynamicStateEntity.getId());
                    break;

                // Direct share button; it uses the same thumbnail, title, content and image rules
                // as onShare above.
                case R.id.ivShare:
                    MobclickAgent.onEvent(getContext(),"homepage_attention_share");
                    String url = "http://share.example/#/Home?id=" + dynamicStateEntity.getId() + "&idname=2";
                    UMWeb web = new UMWeb(url);
                    web.setTitle(dynamicStateEntity.getPublisherName() + " 的 " + "奶酪社交动态"); //标题
                    if (dynamicStateEntity.getFile() == null || dynamicStateEntity.getFile().size() <= 0) {
                        web.setThumb(new UMImage(getContext(), R.mipmap.deflut_logo));//缩略图
                    } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                        web.setThumb(new UMImage(getContext(), dynamicStateEntity.getFile().get(0).getFileUrl()));//缩略图
                    } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                        web.setThumb(new UMImage(getContext(), dynamicStateEntity.getFile().get(0).getCoverUrl()));//缩略图
                    }
                    web.setDescription(dynamicStateEntity.getContent());//描述

                    //分享图片
                    BottomSheetDialogUtils utils = new BottomSheetDialogUtils(getContext(), url, web, shareListener);
                    utils.setShareType("2");
                    if (dynamicStateEntity.getType().equals("1")) {
                        utils.setShareName(dynamicStateEntity.getPublisherName() + " 的动态");
                    } else if (dynamicStateEntity.getType().equals("2")) {
                        utils.setShareName(dynamicStateEntity.getPublisherName() + " 圈子的动态");
                    }

                    utils.setShareId(dynamicStateEntity.getId());
                    if (TextUtils.isEmpty(dynamicStateEntity.getContent())) {
                        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
                            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                                utils.setShareContent("[图片]");
                            } else {
                                utils.setShareContent("[视频]");
                            }
                        }
                    } else {
                        utils.setShareContent(dynamicStateEntity.getContent());
                        utils.setShareContentType("1");
                    }

                    if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
                        if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                            utils.setShareContentType("1");
                            utils.setShareImage(dynamicStateEntity.getFile().get(0).getFileUrl());
                        } else {
                            utils.setShareImage(dynamicStateEntity.getFile().get(0).getCoverUrl());
                            utils.setShareContentType("2");
                        }
                    }
                    utils.show();
                    break;
            }
        });
    }

    /**
     * Created with the fragment and given to every share sheet built here. Result, error and
     * cancel each show a toast through getContext at callback time, and start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Retry action. When online, it hides the panel, resets paging and fetches page 1. When
     * offline with items already shown, it does the same reset and fetch. When offline with
     * nothing shown, it shows the no-network panel and a timeout toast.
     */
    public void isConnect() {
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
            smartRefresh.setEnableLoadMore(true);
            page = 1;
            beforeId = null;
            initGetAttentionData(page, pageSize);
        } else {
            if (dynamicStateList.size() > 0) {
                rlconnent.setVisibility(View.GONE);
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetAttentionData(page, pageSize);
            } else {
                rlEmpty.setVisibility(View.GONE);
                rlconnent.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);

                IToast.show("网络连接超时");
            }

        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Only code -2 stops the refresh and load-more indicators, and any other code is ignored
        // here; the null check covers a result that arrives after the views are unbound.
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION_ERROR, Integer.class).observe(this, integer -> {
            if (integer == -2) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });

        // On success, removes the stored entity by equals, then either replaces the adapter data
        // or, if nothing is left, hides the list and shows the empty view.
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_DELETE, ReturnResult2.class).observe(this, returnResult -> {
            if(returnResult.isSuccess()) {
                IToast.show("删除成功");
                dynamicStateList.remove(dynamicStateEntity);
                if (dynamicStateList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    attentionAdapter.replaceData(dynamicStateList);
                } else {
                    rv.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // A collect value of "1" means collected; the flag and the server count are written onto
        // dynamicStateEntity, and the whole list is redrawn because its position is not kept. The
        // analytics event fires only when an item is collected.
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicCollectEntity dynamicCollectEntity = (DynamicCollectEntity) returnResult.getData();
                if (dynamicCollectEntity.getCollect().equals("1")) {
                    dynamicStateEntity.setCollect(true);
                    dynamicStateEntity.setCollectCount(dynamicCollectEntity.getCollectCount());

                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_collect");
                } else {
                    dynamicStateEntity.setCollect(false);
                    dynamicStateEntity.setCollectCount(dynamicCollectEntity.getCollectCount());
                }
                attentionAdapter.notifyDataSetChanged();
            }
        });

        // Mirrors the collect observer: like value "1" sets liked and logs analytics, anything
        // else clears it, and in both cases the server like count is copied.
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicLikeEntity dynamicLikeEntity = (DynamicLikeEntity) returnResult.getData();
                if (dynamicLikeEntity.getLike().equals("1")) {
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                    dynamicStateEntity.setLike(true);
                    dynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                } else {
                    dynamicStateEntity.setLike(false);
                    dynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                }
                attentionAdapter.notifyDataSetChanged();
            }
        });

        // Handles each successful feed page. A success also proves the network works, so the
        // no-network panel is hidden and the refresh layout shown.
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                rlconnent.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);

                List<DynamicStateHomepageEntity> list = (List<DynamicStateHomepageEntity>) returnResult.getData();
                // The first page replaces the list and ends the refresh animation.
                if (page == 1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(list);
                    smartRefresh.finishRefresh();//传入false表示刷新失败
                } else {
                    //如果有数据判断是不是最后一页了，是不进行提醒
                    if (list.size() > 0) {
                        // A later page is appended only if its last item differs by equals from
                        // the current last item, so a page repeated by the server is not added
                        // twice. An empty page appends nothing.
                        if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(list.get(list.size() - 1))) {
                            dynamicStateList.addAll(list);
                            smartRefresh.finishLoadMore(true);
                        }
                    }
                }

                // A short page marks the end: any old footer is swapped for the end footer, and
                // load-more stays off until a refresh, reconnect or deletion turns it back on. For
                // example, asking for 10 and getting 4 disables it.
                if (list.size() < pageSize) {
                    attentionAdapter.removeAllFooterView();
                    attentionAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }

                // With items present, the adapter is refilled and beforeId moves to the new last
                // id. For example, after two full pages of 10, it holds the 20th item's id for the
                // page 3 request.
                if (dynamicStateList.size() > 0) {
                    attentionAdapter.replaceData(dynamicStateList);
                    rv.setVisibility(View.VISIBLE);
                    beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                    rlEmpty.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private View createFooterView() {
        // Inflated with rv as parent only for layout parameters and not attached, because the
        // adapter adds it as a footer.
        return LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_dynamic_num, rv, false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homepage_attention;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout, and the views are bound to it before anything else
        // uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the bind in onCreateView, and the unregister pairs with the
        // register in initView, so no events reach views that are gone.
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImageClick(RecyclerView recyclerView,ArrayList<String> imageUrls, int position) {
        // Opens the full-screen viewer at the tapped index. The RecyclerView is the container the
        // viewer animates back to on exit, Glide loads each image, and the host activity must be
        // an AppCompatActivity because of the cast.
        LogUtil.d("dynamicList","onImageClick:,"+imageUrls.size()+","+position);
//        imgContianer图片父容器，切换后退出查看大图时候的动画依赖它
//        setShowImageViewInterface 图片加载接口，你必须使用图片加载框架实现它
        PhotoViewer.INSTANCE.setData(imageUrls).
                setCurrentPage(position).
                setImgContainer(recyclerView).
                setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView)).
                start((AppCompatActivity) getActivity());
    }

}
