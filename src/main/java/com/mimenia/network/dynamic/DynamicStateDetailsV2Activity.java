/*
 * Shows one dynamic post, chosen by the "dynamic_id" intent extra, with its publisher header,
 * images, vote, text with @-mentions, tag chips, likes and a paged comment list. From here the
 * user can comment, reply, like, share, follow, join or leave a circle, report or delete. Most
 * requests go through mViewModel, and their results come back through the observers registered in
 * dataObserver, which update the views and post EventBus events so list screens stay in step.
 * Voting calls ApiService directly. The field data holds the last loaded details and is read by
 * most click handlers and observers, so those paths assume a details load has already succeeded.
 * commentEntity and publishType carry the tapped comment from the list to the publish button and
 * to the delete response.
 */
package com.mimenia.network.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lingkai.library.vote.OptionMenu;
import com.lingkai.library.vote.VoteListener;
import com.lingkai.library.vote.VoteView;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.adapter.DynamicStateCommentV2Adapter;
import com.mimenia.network.dynamic.adapter.ItemImageAdapter;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentResult;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.fragment.DynamicDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.DynamicDeleteReplayBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.DynamicReportBottomDialogFragment;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.DeviceInfoUtils;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.GlideImageLoader2;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.utils.SoftKeyBoardListener;
import com.mimenia.network.view.ShowDialog;
import com.mimenia.network.utils.RefreshHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * OnBannerListener is implemented so that taps on banner images arrive in OnBannerClick. The
 * generic parameter gives mViewModel its DynamicViewModel type, and every view-model request below
 * goes through it.
 */
public class DynamicStateDetailsV2Activity extends AbsLifecycleActivity<DynamicViewModel> implements OnBannerListener {
    /**
     * Holds the activity itself, which is why the code below can cast context to Activity for
     * keyboard and display calls.
     */
    private Context context = this;

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rlTitleBar2)
    RelativeLayout rlTitleBar2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.ivShare2)
    ImageView ivShare2;
    @BindView(R.id.ivPublisherLogo2)
    CircleImageView ivPublisherLogo2;
    @BindView(R.id.tvPublishName2)
    TextView tvPublishName2;
    @BindView(R.id.tvCompanyName2)
    TextView tvCompanyName2;
    @BindView(R.id.tvPosition2)
    TextView tvPosition2;
    @BindView(R.id.tvAddAttention2)
    Button tvAddAttention2;
    @BindView(R.id.tvAlreadyAttention2)
    Button tvAlreadyAttention2;
    @BindView(R.id.tvAddCircle2)
    Button tvAddCircle2;
    @BindView(R.id.tvApplyingAddCircle2)
    Button tvApplyingAddCircle2;
    @BindView(R.id.tvAlreadyAddCircle2)
    Button tvAlreadyAddCircle2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.edtInput)
    AppCompatEditText edtInput;
    @BindView(R.id.ivDetailsMore)
    ImageView ivDetailsMore;
    @BindView(R.id.llDynamicInfo)
    LinearLayout llDynamicInfo;
    @BindView(R.id.ivPublisherLogo)
    CircleImageView ivPublisherLogo;
    @BindView(R.id.ivBrandMark)
    ImageView ivBrandMark;
    @BindView(R.id.ivPayMark)
    ImageView ivPayMark;
    @BindView(R.id.ivOfficialMark)
    ImageView ivOfficialMark;
    @BindView(R.id.ivKolMark)
    ImageView ivKolMark;
    @BindView(R.id.tvPublishName)
    TextView tvPublishName;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvAddAttention)
    Button tvAddAttention;
    @BindView(R.id.tvAlreadyAttention)
    Button tvAlreadyAttention;
    @BindView(R.id.rlPublishInfo)
    RelativeLayout rlPublishInfo;
    @BindView(R.id.tvAddCircle)
    Button tvAddCircle;
    @BindView(R.id.tvApplyingAddCircle)
    Button tvApplyingAddCircle;
    @BindView(R.id.tvAlreadyAddCircle)
    Button tvAlreadyAddCircle;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;
    @BindView(R.id.rlImagesShow)
    RelativeLayout rlImagesShow;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvImageNum)
    TextView tvImageNum;
    @BindView(R.id.tvImageTotal)
    TextView tvImageTotal;
    @BindView(R.id.tvDynamicContent)
    TextView tvDynamicContent;
    @BindView(R.id.flSyncCircle)
    FlowLayout flSyncCircle;
    @BindView(R.id.rlVoteInfo)
    RelativeLayout rlVoteInfo;
    @BindView(R.id.voteView)
    VoteView voteView;
    @BindView(R.id.rvFinishTime)
    TextView rvFinishTime;
    @BindView(R.id.tvParticipationNum)
    TextView tvParticipationNum;
    @BindView(R.id.rvLikeList)
    RecyclerView rvLikeList;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;

    @BindView(R.id.RlClickLike)
    RelativeLayout RlClickLike;
    @BindView(R.id.tvDynamicLikeNum)
    TextView tvDynamicLikeNum;
    @BindView(R.id.tvDynamicCollectNum)
    TextView tvDynamicCollectNum;

    @BindView(R.id.llCardInfo)
    LinearLayout llCardInfo;
    @BindView(R.id.llCardInfo2)
    LinearLayout llCardInfo2;
    @BindView(R.id.llTip)
    LinearLayout llTip;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.llBottomShow)
    LinearLayout llBottomShow;
    @BindView(R.id.tvDynamicCommentNum)
    TextView tvDynamicCommentNum;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvNoComment)
    TextView tvNoComment;
    @BindView(R.id.rvCommentList)
    RecyclerView rvCommentList;
    /**
     * Built anew on every tap of tvPublish and closed by the comment and reply result observers.
     * It stays null until the first publish tap.
     */
    LoadingDialog loadingDialog;

    /**
     * The backing list passed to the comment adapter. Observers change this list directly and then
     * notify the adapter. Page 1 replaces its contents; later pages append.
     */
    private List<DynamicCommentEntity> commentList = new ArrayList<>();

    private DynamicStateCommentV2Adapter dynamicStateCommentV2Adapter;
    /**
     * A 1-based comment page index. Refresh, new intents and accepted comments or replies reset it
     * to 1, and load-more adds 1 before requesting. After a failed load it takes whatever
     * RefreshHelper.failedPage returns.
     */
    private int page = 1;
    /**
     * Page length sent with every comment request. A response shorter than this is treated as the
     * last page.
     */
    private int pageSize = 15;
    /**
     * The comment last tapped in the list. It is the reply target when publishType is 1, and the
     * item removed from commentList when a delete succeeds, so it must not change between the
     * delete tap and the server's answer.
     */
    private DynamicCommentEntity commentEntity;
    /**
     * 0 means the input posts a new comment on the dynamic. 1 means it replies to commentEntity.
     * It returns to 0 when the keyboard hides and when a reply is accepted.
     */
    private int publishType = 0;
    /**
     * Id of the dynamic on show. initViews and onNewIntent read it from the "dynamic_id" extra,
     * and it is the id used for details, comments, likes and the like-list screen.
     */
    private String dynamicId;

    /**
     * Details returned by the last successful details request. It stays null until then, and
     * showPublishInfo redraws the screen from it.
     */
    private DynamicStateDetailsV2Entity data;
    /**
     * Set to true on every successful details load and to false when the server answers with the
     * code for a missing dynamic.
     */
    private boolean dynamicIsExit = true;
    /**
     * Non-empty when the screen is opened with a "messageType" extra. In that case the message is
     * marked read on open, and the title-bar back and hardware back also start MainActivity.
     */
    private String messageType;
    private WeakReference<DynamicStateDetailsV2Activity> weakReference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and wires the two @OnClick methods, onViewClicked and
        // onViewClicked2, to their view ids.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Keeps a weak reference to this activity, created again each time initViews runs.
        weakReference = new WeakReference<>(this);
        messageType = getIntent().getStringExtra("messageType");
        dynamicId = getIntent().getStringExtra("dynamic_id");
        // The message is marked read through mViewModel.HaveRead only when the screen was opened
        // from a message. A plain open sends no read call.
        if (!TextUtils.isEmpty(messageType)) {
            mViewModel.HaveRead(messageType, dynamicId);
        }

        titleBar.setBackImageRes(R.mipmap.icon_return);
        // With a messageType, closing through the title bar first starts MainActivity with
        // "main_start" set to "0" and then finishes. Without one it only finishes.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(messageType)) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("main_start", "0");
                    startActivity(intent);
                }
                finish();
            }
        });
        titleBar.addRightImg(R.mipmap.icon_sharee, new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                // The share link, title, thumbnail and description all come from data, so this
                // menu relies on the details having loaded. The thumbnail is the first file's URL,
                // or the default logo when there are no files.
                String shareUrl = "http://admin.share.example/#/Home?id=" + data.getId() + "&idname=2";
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(data.getPublisherName() + " " + "的 奶酪社交动态");
                if (data.getDynamicFiles().size() > 0) {
                    web.setThumb(new UMImage(context, data.getDynamicFiles().get(0).getFileUrl()));
                } else {
                    web.setThumb(new UMImage(context, R.mipmap.deflut_logo));
                }

                web.setDescription(data.getContent());
                // BottomSheetDialogUtils shows the share targets for this link and page. The
                // outcome of a share is reported to shareListener, which shows a toast.
                BottomSheetDialogUtils dialogUtils = new BottomSheetDialogUtils(context, shareUrl, web, shareListener);
                dialogUtils.show();
            }
        });

        // The details and the first comment page are requested before the listeners and the
        // adapter are set up. Both answers arrive later through the observers registered in
        // dataObserver, where the adapter is already in place.
        initDynamicDetails(dynamicId);
        initCommentData();
        initListener();
        initRvCommentList();
//        键盘隐藏时清空输入框，恢复默认提示和评论类型
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard discards any typed text and leaves reply mode. A reply
                // therefore lasts only while the keyboard is up, and the next publish after a hide
                // posts a top-level comment.
                edtInput.setText("");
                edtInput.setHint("我来说几句…");
                publishType = 0;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a messageType, the back key starts MainActivity and finishes. super.onKeyDown is
        // still called afterwards in every case, so the default back handling runs as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!TextUtils.isEmpty(messageType)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("main_start", "0");
                startActivity(intent);
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running instance re-reads both extras and resets paging to page 1.
        // It then repeats the read marking, the loading and the setup that initViews does, so the
        // same screen can switch to another dynamic.
        dynamicId = intent.getStringExtra("dynamic_id");
        messageType = intent.getStringExtra("messageType");
        page = 1;
        if (!TextUtils.isEmpty(messageType)) {
            mViewModel.HaveRead(messageType, dynamicId);
        }
        initDynamicDetails(dynamicId);
        initCommentData();
        initListener();
        initRvCommentList();
    }

    private void initRvCommentList() {
        // Nested scrolling is switched off so that the outer NestedScrollView scrolls the whole
        // page, with the comment list laid out at full height inside it.
        rvCommentList.setHasFixedSize(true);
        rvCommentList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(layoutManager);
        // The adapter is given commentList itself, which is why the observers can edit that list
        // and then only notify or replace.
        dynamicStateCommentV2Adapter = new DynamicStateCommentV2Adapter(R.layout.item_dynamic_comment_list, commentList);
        rvCommentList.setAdapter(dynamicStateCommentV2Adapter);
        rvCommentList.setNestedScrollingEnabled(false);

        smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh goes back to page 1. The comment observer sees page 1, clears
        // commentList, and ends the refresh animation.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initCommentData();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so the observer treats the answer as a later
                // page: it appends it and ends the load-more animation.
                page += 1;
                initCommentData();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
//                滑动到底部再次加载
                if (y == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    smartRefresh.autoLoadMore();
                }

            }
        });

        dynamicStateCommentV2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // commentEntity is set before the switch, so every branch and the dialog callbacks
                // created below act on the tapped comment.
                commentEntity = commentList.get(position);
                switch (view.getId()) {
                    case R.id.ivCommentatorHeaderImage:
//                        头像点击
                        if (commentEntity.getUserId().equals(StaticMembers.USER_ID)) {
//                                如果点击的是自己的头像，跳到 MineCenterVisitorActivity
                            Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                            startActivity(intent);
                        } else {
//                                如果点击的不是自己的头像，跳到 PersonalCenterVisitorActivity
                            Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id", commentEntity.getUserId());
                            startActivity(intent);
                        }
                        break;

                    case R.id.ivReplayComment:
                    case R.id.tvCommentContent:
//                        回复评论
//                            如果是自己的评论，那么进行回复评论，删除评论
                        if (commentEntity.getUserId().equals(StaticMembers.USER_ID)) {
                            // For your own comment a bottom sheet offers delete or reply. Delete
                            // asks for confirmation in ShowDialog before calling
                            // deleteDynamicComment, and the answer is handled by the
                            // comment-delete observer.
                            DynamicDeleteReplayBottomDialogFragment.show(getSupportFragmentManager(),
                                    new DynamicDeleteReplayBottomDialogFragment.DynamicListener() {
                                        @Override
                                        public void onDelete() {
                                            ShowDialog dialog = new ShowDialog();
                                            dialog.show2(context, "确定删除这条评论吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                                @Override
                                                public void positive() {
                                                    mViewModel.deleteDynamicComment(commentEntity.getId());
                                                }

                                                @Override
                                                public void negative() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onReplay() {
                                            MobclickAgent.onEvent(context, "dynamic_start_comment");
                                            // Reply mode: publishType 1 and a hint naming the
                                            // commenter. The keyboard opens on edtInput, and the
                                            // reply is sent only when tvPublish is tapped.
                                            publishType = 1;
                                            edtInput.setHint("回复" + commentEntity.getUserName());
                                            edtInput.requestFocus();
                                            KeyBoardUtil.openKeyboard(edtInput, context);
                                        }
                                    });
                        } else {
//                                如果是别人的评论，那么直接进行回复评论
                            MobclickAgent.onEvent(context, "dynamic_start_comment");
                            // Other users' comments skip the sheet and go straight into reply
                            // mode, in the same way as onReplay above.
                            publishType = 1;
                            edtInput.setHint("回复" + commentEntity.getUserName());
                            edtInput.requestFocus();
                            KeyBoardUtil.openKeyboard(edtInput, context);

                        }
                        break;
                    case R.id.rvCommentReplays:
//                        回复列表
                        Intent intent = new Intent(context, LookCommentAllReplaysActivity.class);
                        intent.putExtra("comment_entity", commentEntity);
                        intent.putExtra("dynamic_id", dynamicId);
                        startActivity(intent);
                        break;
                }
            }
        });


    }

    private void initListener() {
        // The bottom bar swaps on every text change. Any text hides llBottomShow and shows the
        // tvPublish button, and an empty field brings the bar back. Clearing the field after a
        // publish therefore restores the bar.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    llBottomShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                } else {
                    llBottomShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * @param view 表示需要判断的View
     * @return 这个View是否被其他View遮挡
     */
    protected boolean isCover(View view) {
        // getGlobalVisibleRect fills rect with the part of the view that is on screen, and returns
        // false when no part is visible.
        Rect rect = new Rect();
        //该方法获取一个View的检测区域为Rect，位置为相对屏幕的绝对位置
        boolean getRect = view.getGlobalVisibleRect(rect);
        // The method returns false only when some of the view is visible and the visible rect is
        // at least as wide and tall as the measured size. For example, a view measured at 300x200
        // with only 300x120 on screen returns true.
        if (getRect && rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight()) {
//            未被遮挡，返回false
            return !getRect;
        }
//        直接认为被覆盖返回true
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_state_details_v2;
    }

    /**
     * Only sends the request. The answer reaches the details observer in dataObserver, which
     * stores data and calls showPublishInfo. Many observers call this after an action so that
     * counts and buttons are redrawn from the server.
     */
    private void initDynamicDetails(String dynamicId) {

//            详情
        mViewModel.getDynamicStateDetails(dynamicId);
    }


    @Override
    protected void dataObserver() {
        // Each observer below is registered under a DynamicRepository event key with this activity
        // as owner. A request made through mViewModel reaches the screen only through the matching
        // observer.
        super.dataObserver();

//        退出圈子
        registerSubscriber(DynamicRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        // Leaving a circle succeeded: the join state becomes "3", list screens are
                        // told with false, and both header copies switch from the joined buttons
                        // to the join buttons.
                        data.setJoinState("3");
                        EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(data.getPublisherId(), false));
                        tvAlreadyAddCircle.setVisibility(View.GONE);
                        tvAlreadyAddCircle2.setVisibility(View.GONE);
                        tvAddCircle.setVisibility(View.VISIBLE);
                        tvAddCircle2.setVisibility(View.VISIBLE);
                    }
                });

//        加入圈子申请
        registerSubscriber(DynamicRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        // The application was accepted: the join state becomes "2" and both copies
                        // show the applying button. An "apply_limit" failure shows the server's
                        // message. Any other failure changes nothing.
                        data.setJoinState("2");
                        EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(data.getPublisherId(), true));
                        tvAddCircle.setVisibility(View.GONE);
                        tvAddCircle2.setVisibility(View.GONE);
                        tvApplyingAddCircle.setVisibility(View.VISIBLE);
                        tvApplyingAddCircle2.setVisibility(View.VISIBLE);
                    } else if (returnResult2.getCode().equals("apply_limit")) {
                        IToast.show(returnResult2.getMessage());
                    }
                });

//      取消关注
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Unfollow succeeded: list screens get the publisher id with false, and
                        // both header copies switch to the follow buttons.
                        EventBus.getDefault().post(new UpdateListLikeAttentionEvent(data.getPublisherId(), false));
                        tvAlreadyAttention.setVisibility(View.GONE);
                        tvAlreadyAttention2.setVisibility(View.GONE);
                        tvAddAttention.setVisibility(View.VISIBLE);
                        tvAddAttention2.setVisibility(View.VISIBLE);
                    }
                });

//        加关注
        registerSubscriber(DynamicRepository.EVENT_KEY_ADD_ATTENTION, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Follow succeeded: an analytics event is logged, list screens get the
                        // publisher id with true, and both copies switch to the followed buttons.
                        MobclickAgent.onEvent(context, "personal_attention_onclick");
                        EventBus.getDefault().post(new UpdateListLikeAttentionEvent(data.getPublisherId(), true));
                        tvAlreadyAttention.setVisibility(View.VISIBLE);
                        tvAlreadyAttention2.setVisibility(View.VISIBLE);
                        tvAddAttention.setVisibility(View.GONE);
                        tvAddAttention2.setVisibility(View.GONE);
                    }
                });

//        删除评论
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_COMMENT_DELETE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        IToast.show("删除成功");
                        // Only the last tapped comment is removed locally, and the adapter is
                        // redrawn. The comment list is not fetched again; the details request
                        // refreshes the comment counts instead.
                        commentList.remove(commentEntity);
                        dynamicStateCommentV2Adapter.notifyDataSetChanged();
                        initDynamicDetails(dynamicId);
                    }
                });

//        删除
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_DELETE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        IToast.show("删除成功");
                        // The delete event is posted with the dynamic's id so list screens can
                        // drop it. The screen then finishes.
                        EventBus.getDefault().post(new DeleteDynamicSuccessEvent(data.getId()));
                        initDynamicDetails(dynamicId);
                        finish();
                    }
                });

//        评论的回复
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        // The dialog opened by tvPublish is closed on both outcomes. On success
                        // the input is cleared, page 1 is reloaded so the new reply appears, and
                        // the keyboard is closed.
                        loadingDialog.close();

                        IToast.show("发布成功");
                        MobclickAgent.onEvent(context, "dynamic_finish_comment");
                        edtInput.setText("");
                        edtInput.setHint("我来说几句…");
                        // Only an accepted reply leaves reply mode, so a failed one can be sent again.
                        publishType = 0;
                        page = 1;
                        initCommentData();
                        KeyBoardUtil.closeKeyboard(edtInput, (Activity) context);
                    } else {
                        loadingDialog.close();

                        IToast.show("发布失败");
                    }
                });

//        评论列表
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_GET_COMMENT_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // This local data is the comment page and hides the details field of the
                        // same name inside this observer.
                        DynamicCommentResult data = (DynamicCommentResult) returnResult.getData();
                        if (data.getDataList().size() != 0) {
                            // The header count is rewritten only when the page has items. An empty
                            // page keeps the count that showPublishInfo wrote.
                            tvCommentNum.setText("评论 (" + data.getTotal() + ")");
                        }
                        // Any previous end-of-list footer is removed first, so at most one footer
                        // exists after the check below.
                        dynamicStateCommentV2Adapter.removeAllFooterView();
                        if (page == 1) {
                            commentList.clear();
                            smartRefresh.finishRefresh();
                        } else {
                            smartRefresh.finishLoadMore(true);
                        }
                        commentList.addAll(data.getDataList());
                        // With pageSize 15, a page of 15 keeps load-more enabled, while a page of
                        // 4 adds the footer and disables load-more. Only a later full page, for
                        // example after a refresh, enables it again.
                        if (data.getDataList().size() < pageSize) {
                            dynamicStateCommentV2Adapter.addFooterView(createFooterView());
                            smartRefresh.setEnableLoadMore(false);
                        } else {
                            smartRefresh.setEnableLoadMore(true);
                        }

                        // The list view is shown only when commentList has items; otherwise
                        // tvNoComment is shown. The scroll view and the list request layout
                        // because the list's height changes inside the scroll view.
                        if (commentList.size() > 0) {
                            rvCommentList.setVisibility(View.VISIBLE);
                            tvNoComment.setVisibility(View.GONE);
                            dynamicStateCommentV2Adapter.replaceData(commentList);
                            scrollView.requestLayout();
                            rvCommentList.requestLayout();
                        } else {
                            rvCommentList.setVisibility(View.GONE);
                            tvNoComment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On failure page takes whatever RefreshHelper.failedPage returns for the
                        // refresh layout and the current page.
                        page = RefreshHelper.failedPage(smartRefresh, page);
                    }
                });

//        点赞
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {

                        // Here the local data is the like response. Inside the lambda, this.data
                        // is the activity's details field. A like value of "1" marks the post
                        // liked and "2" marks it unliked; any other value leaves the flag as it
                        // was.
                        DynamicLikeEntity data = (DynamicLikeEntity) returnResult.getData();
                        MobclickAgent.onEvent(context, "dynamic_onclick_like");
                        if (data.getLike().equals("1")) {
                            this.data.setLike(true);
                        } else if (data.getLike().equals("2")) {
                            this.data.setLike(false);
                        }
                        // List screens get the id, the like flag and the server's count. The
                        // details reload then redraws the like icon and count here.
                        EventBus.getDefault().post(new UpdateListLikeItemEvent(this.data.getId(), this.data.getLike(), data.getLikeCount()));
                        initDynamicDetails(dynamicId);

                    }
                });

//        评论
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_ADD_COMMENT, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {

                        // The loading dialog is closed on both outcomes. On success the input is
                        // cleared and page 1 of the comments is reloaded.
                        loadingDialog.close();
                        IToast.show("发布成功");
                        MobclickAgent.onEvent(context, "dynamic_finish_comment");
                        edtInput.setText("");
                        page = 1;
                        initCommentData();
                        // The count is raised locally before the details reload. For example, "12"
                        // gives a header of "评论 (13)", data's count "13" and a button showing
                        // "13". Both lines add 1 to the same old value, so they agree.
                        tvCommentNum.setText("评论 (" + String.valueOf(Integer.valueOf(data.getCommentCount()) + 1) + ")");
                        data.setCommentCount(String.valueOf(Integer.valueOf(data.getCommentCount()) + 1));
                        tvDynamicCommentNum.setText(data.getCommentCount());
                        KeyBoardUtil.closeKeyboard(edtInput, (Activity) context);
                        initDynamicDetails(dynamicId);
                    } else {

                        loadingDialog.close();
                        IToast.show("发布失败");
                    }
                });

//        动态详情
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // data is replaced before the event is posted and before showPublishInfo
                        // runs, so both use the fresh details. The event carries the comment
                        // count, the id and the comments for list screens.
                        loadManager.showSuccess();
                        dynamicIsExit = true;
                        llDynamicInfo.setVisibility(View.VISIBLE);
                        data = (DynamicStateDetailsV2Entity) returnResult.getData();
                        EventBus.getDefault().post(new UpdateListLikeCommentEvent(data.getCommentCount(),
                                data.getId(), data.getComments()));
                        showPublishInfo(data);
                    } else {
                        // Only the missing-dynamic code is handled: the content and second title
                        // bar are hidden, the counters are cleared, the server message is shown
                        // and the screen finishes. Any other failure code leaves the screen
                        // unchanged.
                        if (returnResult.getCode().equals("dynamic_not_exitis")) {
//                            动态不存在了
                            llDynamicInfo.setVisibility(View.GONE);
                            rlTitleBar2.setVisibility(View.GONE);
                            tvDynamicLikeNum.setText("");
                            tvDynamicCommentNum.setText("");
                            tvDynamicCollectNum.setText("");
                            loadManager.showSuccess();

                            IToast.show(returnResult.getMessage());
                            dynamicIsExit = false;
                            finish();
                        }
                    }
                });

    }

    private View createFooterView() {
        // The footer is inflated against rvCommentList for layout params but not attached, because
        // the adapter adds it.
        View v = getLayoutInflater().inflate(R.layout.footer_show_dynamic_num, rvCommentList, false);
        return v;
    }

    private void initCommentData() {
        // The current value of page is sent, so callers set page before calling this.
        mViewModel.getDynamicStateComment(dynamicId, page, pageSize);
    }

    private void showPublishInfo(DynamicStateDetailsV2Entity data) {

        // The avatars are loaded only for a non-empty logo URL. Otherwise both image views keep
        // whatever they last showed.
        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImage(context, ivPublisherLogo, data.getPublisherLogo());
            ImageUtil.showUrlImage(context, ivPublisherLogo2, data.getPublisherLogo());
        }
        tvPublishName.setText(data.getPublisherName());
        tvPublishName2.setText(data.getPublisherName());
        tvPublishTime.setText(data.getPublishTime());


        // circleClassify picks the marks. Empty or "1" hides the brand and official marks; "2"
        // shows the brand mark and recolors tvPublishName2; "3" shows the official mark.
        if (TextUtils.isEmpty(data.getCircleClassify()) || data.getCircleClassify().equals("1")) {
            ivBrandMark.setVisibility(View.GONE);
            ivOfficialMark.setVisibility(View.GONE);
        } else if (data.getCircleClassify().equals("2")) {
            ivBrandMark.setVisibility(View.VISIBLE);
            tvPublishName2.setTextColor(context.getResources().getColor(R.color.brand_mark_color));
        } else if (data.getCircleClassify().equals("3")) {
            ivOfficialMark.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getCircleType()) || !data.getCircleType().equals("2")) {
            ivPayMark.setVisibility(View.GONE);
        } else {
            ivPayMark.setVisibility(View.VISIBLE);
        }

        // official is checked after circleClassify and can override it. "1" shows the official
        // mark and "2" shows the KOL mark. Any other value, including null, hides both marks, even
        // an official mark that classify "3" just showed.
        if (data.getOfficial() != null && data.getOfficial().equals("1")) {
            ivOfficialMark.setVisibility(View.VISIBLE);
        } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
            ivKolMark.setVisibility(View.VISIBLE);
        } else {
            ivKolMark.setVisibility(View.GONE);
            ivOfficialMark.setVisibility(View.GONE);
        }

//        关注添加圈子
        if (data.getType().equals("1")) {
//            我发布的动态,隐藏关注按钮; 别人发布的动态,显示关注按钮
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                tvAddAttention.setVisibility(View.GONE);
                tvAddAttention2.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.GONE);
                tvAlreadyAttention2.setVisibility(View.GONE);
            } else {
//                类型是个人,关注
                if (data.getAttention()) {
//                已经关注,取消关注
                    tvAlreadyAttention.setVisibility(View.VISIBLE);
                    tvAlreadyAttention2.setVisibility(View.VISIBLE);
                    tvAlreadyAttention2.setVisibility(View.VISIBLE);
                    tvAddAttention.setVisibility(View.GONE);
                    tvAddAttention2.setVisibility(View.GONE);
                } else {
//                没有关注,关注用户
                    tvAddAttention.setVisibility(View.VISIBLE);
                    tvAddAttention2.setVisibility(View.VISIBLE);
                    tvAlreadyAttention.setVisibility(View.GONE);
                    tvAlreadyAttention2.setVisibility(View.GONE);
                }
            }
        } else {
            // For a circle post the follow buttons are hidden and all six circle buttons are reset
            // to hidden. The join state then decides which pair is shown again.
            if (data.getType().equals("2")) {
//                类型是圈子,取消关注和关注都是隐藏的
                tvAddAttention.setVisibility(View.GONE);
                tvAddAttention2.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.GONE);
                tvAlreadyAttention2.setVisibility(View.GONE);

//                joinState: 1已加入 2申请中 3未加入
                tvAddCircle.setVisibility(View.GONE);
                tvAddCircle2.setVisibility(View.GONE);
                tvApplyingAddCircle.setVisibility(View.GONE);
                tvApplyingAddCircle2.setVisibility(View.GONE);
                tvAlreadyAddCircle.setVisibility(View.GONE);
                tvAlreadyAddCircle2.setVisibility(View.GONE);

                // A deleted post, or a join state of "3", leaves every circle button hidden. In
                // this screen, tvAddCircle is made visible only by the leave-circle observer.
                if (data.isDelete() || data.getJoinState().equals("3")) {

                } else {
                    if (data.getJoinState().equals("2")) {
//                        申请中
                        tvApplyingAddCircle.setVisibility(View.VISIBLE);
                        tvApplyingAddCircle2.setVisibility(View.VISIBLE);
                    } else if (data.getJoinState().equals("1")) {
//                        已加入圈子，付费圈子不显示
                        if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                            tvAlreadyAddCircle.setVisibility(View.GONE);
                            tvAlreadyAddCircle2.setVisibility(View.GONE);
                        } else {
                            tvAlreadyAddCircle.setVisibility(View.VISIBLE);
                            tvAlreadyAddCircle2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            
        }

//        按最高的图片计算图片区域高度，最高500dp
        ViewGroup.LayoutParams layoutParams = rlImagesShow.getLayoutParams();
        String height = null;
        String width = null;
        int maxHeightIndex = 0;
        if (data.getDynamicFiles() != null) {
            if (data.getDynamicFiles().size() > 0) {
                int displayWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

                for (int i = 0; i < data.getDynamicFiles().size(); i++) {

                    // The first file sets the starting height. If its width or height is "0", it
                    // uses the pixel value of 274dp. Otherwise it uses its own height with any
                    // decimal part dropped, so "812.5" becomes "812".
                    if (i == 0) {
                        if (!TextUtils.isEmpty(data.getDynamicFiles().get(i).getFileWidth())
                                && data.getDynamicFiles().get(i).getFileWidth().equals("0") || (!TextUtils.isEmpty(data.getDynamicFiles().get(i).getFileHeight())
                                && data.getDynamicFiles().get(i).getFileHeight()
                                .equals("0"))) {
                            height = String.valueOf(EasyUtil.dip2px(context, 274));
                        } else {
                            if (!TextUtils.isEmpty(data.getDynamicFiles().get(i).getFileHeight())
                                    && data.getDynamicFiles().get(i).getFileHeight().contains(".")) {
                                height = data.getDynamicFiles().get(i).getFileHeight()
                                        .substring(0, data.getDynamicFiles().get(i).getFileHeight().indexOf("."));
                            } else {
                                height = data.getDynamicFiles().get(i).getFileHeight();
                            }
                        }
                    }
                    // A later file with a "0" width or height is skipped. Otherwise it replaces
                    // height, and records its index, when its whole-number height is larger. The
                    // comparison is skipped if either height string is empty.
                    if (i > 0) {
                        if (!TextUtils.isEmpty(data.getDynamicFiles().get(i).getFileWidth())
                                && data.getDynamicFiles().get(i).getFileWidth().equals("0")
                                || (!TextUtils.isEmpty(data.getDynamicFiles().get(i).getFileHeight())
                                && data.getDynamicFiles().get(i).getFileHeight().equals("0"))) {

                        } else {
                            String imageHeight;
                            if (!TextUtils.isEmpty(data.getDynamicFiles().get(i).getFileHeight())
                                    && data.getDynamicFiles().get(i).getFileHeight().contains(".")) {
                                imageHeight = data.getDynamicFiles().get(i).getFileHeight()
                                        .substring(0, data.getDynamicFiles().get(i).getFileHeight().indexOf("."));
                            } else {
                                imageHeight = data.getDynamicFiles().get(i).getFileHeight();
                            }

                            if (!TextUtils.isEmpty(imageHeight) && ! TextUtils.isEmpty(height)){
                                if (Integer.parseInt(imageHeight) > Integer.parseInt(height)) {
                                    height = imageHeight;
                                    maxHeightIndex = i;
                                }
                            }
                        }
                    }

                    // The width is worked out again on each pass from the file at maxHeightIndex,
                    // so it ends up matching the tallest image. A decimal part is dropped, and an
                    // empty or "0" width falls back to DeviceInfoUtils' device width.
                    if (!TextUtils.isEmpty(data.getDynamicFiles().get(maxHeightIndex).getFileWidth()) && data.getDynamicFiles().get(maxHeightIndex).getFileWidth()
                            .contains(".")) {
                        width = data.getDynamicFiles().get(maxHeightIndex).getFileWidth()
                                .substring(0, data.getDynamicFiles().get(maxHeightIndex).getFileWidth().indexOf("."));
                    } else if (!TextUtils.isEmpty(data.getDynamicFiles().get(maxHeightIndex).getFileWidth())
                            && !data.getDynamicFiles().get(maxHeightIndex).getFileWidth().equals("0")) {
                        width = data.getDynamicFiles().get(maxHeightIndex).getFileWidth();

                    } else {

                        width = String.valueOf(DeviceInfoUtils.getDeviceWidth(context));
                    }

                }
                // realHeight = displayWidth * height / width, in integer arithmetic. For example,
                // a 1080 px display and an 800x1200 image give 1620; if 500dp is 1500 px, the area
                // is set to 1500. When the first file has a zero width, width falls back to the
                // device width, so the 274dp value comes out roughly unchanged. A null or "0"
                // height leaves the layout params untouched.
                if (displayWidth != 0 && (height!=null && !height.equals("0"))) {
                    int realHeight = displayWidth * Integer.parseInt(height) / Integer.parseInt(width);
                    if (realHeight > EasyUtil.dip2px(context, 500)) {
                        layoutParams.height = EasyUtil.dip2px(context, 500);
                    } else {
                        layoutParams.height = realHeight;
                    }
                }
            }
        }

        // With files, the banner is shown and filled. Without files, the whole image area is
        // hidden.
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            showDynamicImageBanner(data.getDynamicFiles());
        } else {
            rlImagesShow.setVisibility(View.GONE);
        }

//        投票 1为发起了投票
        if (data.getVoteType() != null) {
            if (data.getVoteType().equals("1")) {
                rlVoteInfo.setVisibility(View.VISIBLE);
                if (data.getVoting() != null) {
                    showDynamicVote(data.getVoting());
                }
            } else {
                rlVoteInfo.setVisibility(View.GONE);
            }
        } else {
            rlVoteInfo.setVisibility(View.GONE);
        }
//        内容文本
        showDynamicContent(data, tvDynamicContent);
//        同步数据的Fl布局
        ArrayList<FlShowDataEntity> flShowDataList = new ArrayList<>();
//        话题
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity flShowData = new FlShowDataEntity();
            flShowData.setType("1");
            flShowData.setTopicId(data.getTopicId());
            flShowData.setText(data.getTopicTitle());
            flShowDataList.add(flShowData);
        }

//          圈子
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        // getDynamicAscriptions must return a list here, since isEmpty is called on it directly.
        if (!dynamicAscriptions.isEmpty()) {
            for (int j = 0; j < dynamicAscriptions.size(); j++) {
                FlShowDataEntity flShowData = new FlShowDataEntity();
                flShowData.setType("2");
                flShowData.setCircleId(dynamicAscriptions.get(j).getBelongId());
                flShowData.setText(dynamicAscriptions.get(j).getBelongName());
                flShowDataList.add(flShowData);
            }
        }
//            地址
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity flShowData = new FlShowDataEntity();
            flShowData.setType("3");
            flShowData.setText(data.getAddress());
            flShowDataList.add(flShowData);
        }
//              FL布局显示
        if (flShowDataList.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(context, flShowDataList, flSyncCircle);
        }

//        点赞

        if (data.getLikeImg().size() > 0) {
            RlClickLike.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setStackFromEnd(true);
            rvLikeList.setLayoutManager(layoutManager);
            ItemImageAdapter itemImageAdapter = new ItemImageAdapter(R.layout.item_image_adapter, data.getLikeImg());
            rvLikeList.setAdapter(itemImageAdapter);
            tvLikeNum.setText(String.format("%s人赞过", data.getLikeCount()));
        } else {
            RlClickLike.setVisibility(View.GONE);
        }

        // The like icon is drawn above the count. setBounds is needed because setCompoundDrawables
        // draws a drawable only within bounds that have been set.
        if (data.getLike()) {
            Drawable drawableTop = context.getResources().getDrawable(R.mipmap.icon_like_v2);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawableTop, null, null);
        } else {
            Drawable drawableTop = context.getResources().getDrawable(R.mipmap.icon_unlike_v2_black);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawableTop, null, null);
        }
        tvDynamicLikeNum.setText(data.getLikeCount());

//        (下边的)分享
        Drawable drawableTop = context.getResources().getDrawable(R.mipmap.icon_sharee);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tvDynamicCollectNum.setCompoundDrawables(null, drawableTop, null, null);
        tvDynamicCollectNum.setText(data.getShares());

        tvDynamicCommentNum.setText(data.getCommentCount());
        // getCommentCount is parsed with Integer.valueOf before it is shown in the header, so it
        // must hold a whole number.
        tvCommentNum.setText("评论 (" + Integer.valueOf(data.getCommentCount()) + ")");
    }

    private void showDynamicVote(VoteData voteData) {
        ArrayList<OptionMenu> optionMenus = new ArrayList<>();
        // initItem stays -1 when no option is marked chosen. If more than one is chosen, the last
        // one wins.
        int initItem = -1;
        List<VoteData.DynamicVotesBean> dynamicVotes = voteData.getDynamicVotes();
        for (VoteData.DynamicVotesBean bean : dynamicVotes) {
            optionMenus.add(new OptionMenu(bean.getOptions(), bean.getName(), bean.getPercentage(), bean.getCount(), bean.getId()));
            if (bean.isChoose()) {
                initItem = dynamicVotes.indexOf(bean);
            }
        }
        voteView.initVote(optionMenus);
        voteView.setAnimationRate(600);
        // Every option tap sends a vote for that option and returns true.
        voteView.setVoteListener(new VoteListener() {
            @Override
            public boolean onItemClick(View voteItemView, int index, boolean isSelect) {
                voteItem(voteItemView, data.getId(), optionMenus.get(index));
                return true;
            }
        });
        // If the user has already voted, the chosen option is highlighted. Otherwise an endTime
        // above 0 resets the numbers for an open vote, and 0 or less shows the results.
        if (data.getVoting().isIsVote()) {
            voteView.setInitItem(initItem);
        } else {
//            投票还未结束才初始化动画
            if (Integer.parseInt(voteData.getEndTime()) > 0) {
                voteView.resetNumbers();
            } else {
                voteView.setVoteEndShoResult();
            }
        }
//            显示多少人参与了投票
        tvParticipationNum.setText(voteData.getParticipateNum() + "人参与");
        // endTime is parsed as a whole number. "3" gives "还有3天结束" in grey, and "0" gives "活动已结束"
        // in red.
        if (Integer.parseInt(voteData.getEndTime()) > 0) {
            rvFinishTime.setText(String.format("还有%s天结束", data.getVoting().getEndTime()));
            rvFinishTime.setTextColor(context.getResources().getColor(R.color.text_gray_80));
        } else {
            rvFinishTime.setText("活动已结束");
            rvFinishTime.setTextColor(context.getResources().getColor(R.color.common_text_red));
        }

    }

    /**
     * Votes go straight to ApiService with the stored token rather than through mViewModel. On
     * success the options are rebuilt around the server's choice, and list screens are told via
     * UpdateListVoteStatuEnent. onFailure shows the message and redraws the vote from data.
     */
    private void voteItem(View voteItemView, String dynamicId, OptionMenu optionMenu) {
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        if (returnResult.isSuccess()) {
                            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData data = returnResult.getData();
                            // The new selection is taken from the options that the server's answer
                            // marks chosen, in the same way showDynamicVote finds initItem.
                            int selectPosition = -1;
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            for (VoteData.DynamicVotesBean bean : dynamicVotes) {
                                optionMenus.add(new OptionMenu(bean.getOptions(), bean.getName(), bean.getPercentage(), bean.getCount(), bean.getId()));
                                if (bean.isChoose()) {
                                    selectPosition = dynamicVotes.indexOf(bean);
                                }
                            }
                            voteView.initVote(optionMenus);
                            voteView.setAnimationRate(600);
                            voteView.setInitItem(selectPosition);
                            tvParticipationNum.setText(String.format("%s人参与", data.getParticipateNum()));

                            // The event carries this method's dynamicId parameter, the id passed
                            // in from data when the option was tapped.
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else {
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                        showDynamicVote(data.getVoting());
                    }
                });
    }

    private void showDynamicContent(DynamicStateDetailsV2Entity data, TextView tvDynamicContent) {

        // The text view is hidden only when the trimmed content is empty and there are no
        // mentioned users.
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            /// 屏幕宽度
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int padding = EasyUtil.dip2px(context, 32);

            if (!(data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
                List<RemindUsers> remindUsers = data.getRemindUsers();

                StringBuilder contentText = new StringBuilder();
                // Each mentioned user becomes an "@nick " prefix in front of the content. For
                // users A and B with content "hi", the text is "@A @B hi".
                for (int j = 0; j < remindUsers.size(); j++) {
                    contentText.append("@" + remindUsers.get(j).getNickName() + " ");
                }
                contentText.append(data.getContent());
                SpannableString spannableString = new SpannableString(contentText);

                for (int i = 0; i < remindUsers.size(); i++) {

                    // Pattern.quote makes each nickname match literally. The matcher scans the
                    // whole text, so every occurrence of "@nick" gets a span, including any in the
                    // body. In "@A @B hi" the spans cover 0 to 2 and 3 to 5.
                    Pattern p = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                    Matcher m = p.matcher(new SpannableString(contentText));

                    // finalI is captured so that each span opens the profile of its own user: your
                    // own center or that user's visitor page.
                    final int finalI = i;
                    while (m.find()) {
                        int start = m.start();
                        int end = m.end();
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Underlines are switched off; the orange ForegroundColorSpan
                                // added below marks the mention instead.
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View view) {

                                if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                    Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                    context.startActivity(intent);
                                }
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
                // LinkMovementMethod is what passes taps to the ClickableSpans. Without it the
                // mentions would not respond.
                tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvDynamicContent.setText(spannableString);
            } else {
                // Without mentions the content is shown trimmed. In the mention branch it is
                // appended untrimmed.
                tvDynamicContent.setText(data.getContent().trim());
            }
        }
    }

    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowDataList, FlowLayout flSyncCircle) {
        // Existing chips are removed first, so each redraw from showPublishInfo does not add a
        // second copy.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity flShowData : flShowDataList) {
            TextView tvShowData = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);

            // The font is loaded from the asset file once for each chip and then set on that chip.
            Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            tvShowData.setTypeface(mtypeface);

            if (flShowData.getType().equals("1")) {
                tvShowData.setText(flShowData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowData.setCompoundDrawables(drawable, null, null, null);
            } else if (flShowData.getType().equals("2")) {
                tvShowData.setText(flShowData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowData.setCompoundDrawables(drawable, null, null, null);
            } else if (flShowData.getType().equals("3")) {
                tvShowData.setText(flShowData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowData.setCompoundDrawables(drawable, null, null, null);
            }

            // Each chip passes its own entry to onClickShowData. Address chips of type "3" get no
            // action there.
            tvShowData.setOnClickListener(v -> onClickShowData(context, flShowData));
            flSyncCircle.addView(tvShowData);
        }
    }

    private void onClickShowData(Context context, FlShowDataEntity showDataEntity) {
        if (showDataEntity.getType().equals("1")) {
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showDataEntity.getTopicId());
            startActivity(intent);
        } else if (showDataEntity.getType().equals("2")) {
            // Circle chips open through JoinCircleHomepageUtils.payCircleTypeJumb with the circle
            // id.
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showDataEntity.getCircleId());
        }
    }


    /**
     * 当前发布动态图片
     * 展示图片
     */
    private void showDynamicImageBanner(List<Resource> dataResources) {
        // Both counters are padded with a leading "0". With 3 files, tvImageNum reads "01" and
        // tvImageTotal reads "-03".
        tvImageNum.setText(String.format("0%d", 1));
        tvImageTotal.setText(String.format("-0%d", data.getDynamicFiles().size()));

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader2());
        //设置图片集合
        banner.setImages(dataResources);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        banner.setDelayTime(3 * 1000);
        //设置是否自动轮播（不设置则没有轮播）
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Handles the main header, the like row and the bottom bar. The branches that read data assume
     * the details have loaded.
     */
    @OnClick({R.id.RlClickLike,R.id.ivDetailsMore, R.id.tvDynamicLikeNum, R.id.tvDynamicCommentNum, R.id.tvDynamicCollectNum, R.id.tvPublishName, R.id.ivPublisherLogo, R.id.llCardInfo, R.id.tvAddAttention, R.id.tvAddCircle, R.id.tvAddCircle2, R.id.tvAlreadyAddCircle, R.id.tvAlreadyAddCircle2, R.id.tvAlreadyAttention, R.id.tvPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlClickLike:
                // Opens the list of users who liked this dynamic, using the "dynamic" type and
                // dynamicId.
                Intent intent5 = new Intent(context, ObtainLikeActivity.class);
                intent5.putExtra("type", "dynamic");
                intent5.putExtra("dynamic_id", dynamicId);
                startActivity(intent5);
                break;
                
            case R.id.ivDetailsMore:
//                别人发布且未删除的动态显示举报，否则显示删除
                if (!data.getPublisherId().equals(StaticMembers.USER_ID) && !data.isDelete()) {
                    DynamicReportBottomDialogFragment.show(getSupportFragmentManager(), new DynamicReportBottomDialogFragment.DynamicListener() {
                        @Override
                        public void onReport() {
                            Intent intent = new Intent(context, ReportDynamicActivity.class);
                            intent.putExtra("dynamic_id", data.getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    DynamicDeleteBottomDialogFragment.show(getSupportFragmentManager(), new DynamicDeleteBottomDialogFragment.DynamicListener() {
                        @Override
                        public void onDelete() {
                            ShowDialog dialog = new ShowDialog();
                            dialog.show2(context, "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    mViewModel.deleteDynamic(data.getId());
                                }

                                @Override
                                public void negative() {

                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tvAddCircle:
            case R.id.tvAddCircle2:
//                加入圈子
                mViewModel.applyAddCircle(data.getPublisherId());
                break;
            case R.id.tvAlreadyAddCircle:
            case R.id.tvAlreadyAddCircle2:
//                退出圈子
                ShowDialog dialog = new ShowDialog();
                dialog.show3(context, "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.applyExitCircle(data.getPublisherId());
                    }

                    @Override
                    public void negative() {
                    }
                });
                break;
            case R.id.tvAddAttention:
//                加关注
                mViewModel.addAttention(data.getPublisherId());
                break;
            case R.id.tvAlreadyAttention:
//                取消关注
                ShowDialog dialog1 = new ShowDialog();
                dialog1.show3(context, "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.cancelAttention(data.getPublisherId());
                    }

                    @Override
                    public void negative() {
                    }
                });
                break;
            case R.id.tvPublishName:
            case R.id.ivPublisherLogo:
            case R.id.llCardInfo:
//                类型为1进行用户个人主页跳转
                if (data.getType().equals("1")) {
                    if (StaticMembers.USER_ID.equals(data.getPublisherId())) {
                        Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", data.getPublisherId());
                        startActivity(intent);
                    }
                } else if (data.getType().equals("2")) {
                    JoinCircleHomepageUtils.payCircleTypeJumb(context, data.getPublisherId());
                }
                break;
            case R.id.tvDynamicCommentNum:
//                弹出键盘
                edtInput.requestFocus();
                KeyBoardUtil.openKeyboard(edtInput, context);
                break;
            case R.id.tvDynamicLikeNum:
                // Toggles the like. The server's answer reaches the like observer, which updates
                // data and reloads the details.
                mViewModel.gotoLikeDynamicStateDetails(dynamicId);
                break;
            case R.id.tvDynamicCollectNum:
                shareDynamic();
                break;
            case R.id.tvPublish:
                // The loading dialog is shown before the text is checked. The request handlers
                // close it; empty text closes it at once.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadStyle(0).setLoadSpeed(LoadingDialog.Speed.SPEED_TWO).show();
                String comment = edtInput.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    loadingDialog.close();
                    break;
                }

                // publishType 1 sends a reply to commentEntity with its id, user id and name; any
                // other value posts a comment on dynamicId. Each observer resets the input when it
                // succeeds.
                if (publishType == 1) {
//                回复评论
                    if (!TextUtils.isEmpty(comment)) {
                        mViewModel.addDynamicStateCommentReplay(commentEntity.getId(), commentEntity.getUserId(), commentEntity.getUserName(), comment);
                    }
                } else {
//                评论
                    if (!TextUtils.isEmpty(comment)) {
                        mViewModel.addDynamicStateComment(dynamicId, comment);
                    }

                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(context, DynamicBigImgActivity.class);
        Bundle bundle = new Bundle();
        // The file list is cast to Serializable and passed with the tapped position to the
        // full-size image screen.
        bundle.putSerializable("resourceDate", (Serializable) data.getDynamicFiles());
        intent.putExtras(bundle);
        intent.putExtra("clickPosition", position);
        startActivity(intent);
    }

    @OnClick({R.id.back, R.id.back2, R.id.ivShare, R.id.ivShare2, R.id.tvPublishName2, R.id.ivPublisherLogo2, R.id.tvCompanyName2, R.id.tvPosition2, R.id.tvAddAttention2, R.id.tvAlreadyAttention2})
    public void onViewClicked2(View view) {
        // Handles the copies of the header with the 2 suffix, plus the back and share icons. These
        // back buttons only finish and skip the MainActivity redirect.
        switch (view.getId()) {
            case R.id.back:
            case R.id.back2:
                // Finishes directly, without the MainActivity start that the title-bar back and
                // hardware back perform when messageType is set.
                finish();
                break;
            case R.id.tvPublishName2:
            case R.id.ivPublisherLogo2:
            case R.id.tvCompanyName2:
            case R.id.tvPosition2:
//                类型为1个人,类型为2圈子
                if (data.getType().equals("1")) {
                    if (StaticMembers.USER_ID.equals(data.getPublisherId())) {
                        Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", data.getPublisherId());

                        startActivity(intent);
                    }
                } else if (data.getType().equals("2")) {
                    JoinCircleHomepageUtils.payCircleTypeJumb(context, data.getPublisherId());
                }
                break;
            case R.id.tvAddAttention2:
//                加关注
                mViewModel.addAttention(data.getPublisherId());
                break;
            case R.id.tvAlreadyAttention2:
//                取消关注
                ShowDialog dialog = new ShowDialog();
                dialog.show3(context, "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.cancelAttention(data.getPublisherId());
                    }

                    @Override
                    public void negative() {
                    }
                });
                break;
            case R.id.ivShare:
            case R.id.ivShare2:
                shareDynamic();
                break;
        }
    }

    private void shareDynamic() {
        String shareIdType = null;
        // shareIdType is "1" for a personal post without a vote, "2" for a circle post, and null
        // for a personal post that has a vote or for any other type.
        if (data.getType().equals("1")) {
            if (data.getVoting() == null) {
                shareIdType = "1";
            }
        } else if (data.getType().equals("2")) {
            shareIdType = "2";
        }
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0) {
            // A first file of type "1" shares its file URL and type "2" shares its cover URL. Any
            // other file type makes no share call, though the count below is still raised.
            if (data.getDynamicFiles().get(0).getFileType().equals("1")) {
                DynamicShareUtils.goShare(context, data.getId(), shareIdType, data.getPublisherName(), data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getFileUrl(), data.getContent());
            } else if (data.getDynamicFiles().get(0).getFileType().equals("2")) {
                DynamicShareUtils.goShare(context, data.getId(), shareIdType, data.getPublisherName(), data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getCoverUrl(), data.getContent());
            }
        } else {
            DynamicShareUtils.goShare(context, data.getId(), shareIdType, data.getPublisherName(), null, null, data.getContent());
        }

        // After the share call, DynamicShareUtils is called with the id, and the share count is
        // raised locally, for example from "4" to "5", without a reload.
        DynamicShareUtils.addDynamicStateComment(data.getId());
        data.setShares(String.valueOf(Integer.parseInt(data.getShares()) + 1));
        tvDynamicCollectNum.setText(data.getShares());
    }

    /**
     * Passed to the title-bar share dialog. Success, error and cancel each show a long toast; the
     * start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
    /*the start callback; 开始分享的回调
     */
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
        }
    };


}
