/*
 * Displays one post in a bottom sheet: author header and badges, text with tappable @-mentions,
 * counts, a chip strip of topic, circles and address, liker avatars and a paged comment list.
 * show() stores the post id, like count, type and details entity on a new instance before the
 * dialog exists, so onCreateDialog can fill the views from that entity and start the first
 * requests. Request callbacks arrive on the main thread and share the page counter, the adapter's
 * comment list, and the selected comment and publishType handed to the compose dialog. EventBus
 * keeps entity and views in step with other screens, registered from onCreateDialog until
 * onDestroyView.
 */
package com.mimenia.network.dynamic.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.LookCommentAllReplaysActivity;
import com.mimenia.network.dynamic.ObtainLikeActivity;
import com.mimenia.network.dynamic.adapter.DynamicStateCommentV2Adapter;
import com.mimenia.network.dynamic.adapter.ItemImageAdapter;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentResult;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.dynamic.event.UpdateCommentDialogEvent;
import com.mimenia.network.dynamic.event.UpdateCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.event.UpdateShareCountEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The sheet's content is built in onCreateDialog rather than onCreateView, so every view field
 * below is usable only after the dialog has been created and until onDestroyView unbinds it.
 */
public class VideoCommentBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Views of the inflated sheet layout; they are read from onCreateDialog onward and by the
     * network and EventBus callbacks, which assume the layout is still bound.
     */
    RelativeLayout rlBottomDialog;
    LinearLayout rootView;
    ImageView ivCancel;
    RelativeLayout RlClickLike;
    RecyclerView rvLikeList;
    TextView tvLikeNum;
    CircleImageView ivLogo;
    TextView tvPublishName;
    ImageView ivBrandMark;
    ImageView ivOfficialMark;
    TextView tvDynamicContent;
    TextView tvPublishTime;
    Button tvAddCircle;
    Button tvAlreadyAddCircle;
    Button tvApplyingAddCircle;
    Button tvAddAttention;
    Button tvAlreadyAttention;
    FlowLayout flSyncCircle;
    TextView tvDynamicLikeNum;
    TextView tvDynamicCommentNum;
    TextView tvDynamicCollectNum;
    RecyclerView rvCommentList;
    RelativeLayout rlCommentTitle;
    TextView tvCommentNum;
    AppCompatEditText edtInput;
    /**
     * Holds the ButterKnife binding made in onCreateDialog; onDestroyView releases it, after which
     * the click handlers are detached.
     */
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Taken from the sheet container after setContentView; the comment list's touch listener
     * toggles its hideable flag during each gesture.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling replaceData keeps both in step; item clicks index into it by adapter position.
     */
    private List<DynamicCommentEntity> commentList = new ArrayList<>();
    /**
     * Latest comment-page response; its total feeds the header, the count view, the entity and the
     * posted UpdateCommentEvent.
     */
    DynamicCommentResult dynamicComment;
    private DynamicStateCommentV2Adapter dynamicStateCommentV2Adapter;
    /**
     * Set only through show() via setDynamicInfo; likeNum is shown as-is in the liker row label,
     * not taken from the avatar response.
     */
    private String dynamicId;
    private String likeNum;
    private String type;
    /**
     * One-based page of the comment request. Load-more increments it, refresh, posting, deleting
     * and UpdateCommentDialogEvent reset it to 1, and a failed load-more steps it back; pageSize
     * asks the server for 15 comments per page.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Details entity shared with the caller; like state, counts, join state and share count are
     * written back into it as they change, and most handlers dereference it without a null check.
     */
    private DynamicStateDetailsV2Entity data;
    /**
     * The comment last tapped in the list; it stays null until a comment is tapped and is passed
     * to every compose dialog opened afterwards.
     */
    private DynamicCommentEntity commentEntity;
    /**
     * Set to 1 by the reply paths and put back to 0 only by the inline publish button's reply
     * branch, so a compose dialog opened from the count or the input after a reply still receives
     * 1.
     */
    private int publishType = 0; // 0是一级评论 1是二级评论
    /**
     * The most recent compose dialog; each opening builds a new instance and overwrites this
     * reference.
     */
    SendCommentDialogFragment dialogFragment;
    ImageView ivKolMark;
    ImageView ivPayMark;
    LinearLayout llBottomShow;
    LinearLayout llTip;
    /**
     * Created afresh on each publish click and closed by the publish callbacks, or at once when
     * the trimmed input is empty.
     */
    LoadingDialog loadingDialog;
    SmartRefreshLayout sm;
    TextView tvPublish;
    TextView tvNoComment;
    LinearLayout li;

    /**
     * The post's state arrives through this setter, not through fragment arguments, which is why
     * onCreate dismisses a system-recreated instance that lacks it.
     */
    private void setDynamicInfo(String dynamicId, String likeNum, String type, DynamicStateDetailsV2Entity data) {
        this.dynamicId = dynamicId;
        this.likeNum = likeNum;
        this.type = type;
        this.data = data;
    }

    /**
     * Stored by show(); its interface declares no methods.
     */
    private DynamicListener listener;

    /**
     * Factory entry point: listener and post data are set before show() so that onCreateDialog,
     * which runs after the transaction commits, finds data non-null; the fragment is added under
     * the tag "SortDialogFragment".
     */
    public static void show(FragmentManager fragmentManager, String dynamicId, String likeNum,
                            DynamicStateDetailsV2Entity data, DynamicListener listener, String type) {
        VideoCommentBottomDialogFragment dialogFragment = new VideoCommentBottomDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.setDynamicInfo(dynamicId, likeNum, type, data);
        dialogFragment.show(fragmentManager, "SortDialogFragment");
    }

    private void setListener(DynamicListener listener) {
        this.listener = listener;
    }

    /**
     * The event's contents are not read: any posted UpdateCommentDialogEvent reloads page 1 of
     * this sheet's dynamic, whichever post it came from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentDialogEvent(UpdateCommentDialogEvent event) {
        page = 1;
        initDynamicCommentData(dynamicId);
    }

    /**
     * Writes the event's share count into both the view and the entity without comparing dynamic
     * ids; this sheet also receives the event it posts itself from videoShareDynamic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShareCountEvent(UpdateShareCountEvent event) {
        tvDynamicCollectNum.setText(event.getShareCount());
        data.setShares(event.getShareCount());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore): its dynamic's data is gone, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Only delegates; the visible content is supplied to the dialog in onCreateDialog instead.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent because setContentView below attaches it to the bottom sheet
        // container.
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_dynamic_comment, null);
        // Binding must precede the view setup below, which reads the bound fields, and the
        // @OnClick handler depends on it too.
        unbinder = ButterKnife.bind(this, view);

        dialog.setContentView(view);

        // The content view's parent is the design_bottom_sheet container that setContentView
        // created, so this lookup only works after setContentView.
        mBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        // The sheet starts non-hideable; the comment list's touch listener turns hiding back on
        // when a finger lifts.
        mBehavior.setHideable(false);

        // Registered here rather than in onCreate, so EventBus handlers can only run while the
        // views bound above exist; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        if (TextUtils.isEmpty(data.getContent())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            // Mentioned users are prefixed to the text as "@name " each, then the content follows;
            // for users A and Bo with content "hi" the text becomes "@A @Bo hi".
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUsers = data.getRemindUsers();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    builder.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                builder.append(data.getContent());
                SpannableString reminds = new SpannableString(builder);
                for (int i = 0; i < remindUsers.size(); i++) {
                    // Pattern.quote makes nicknames containing regex characters match literally;
                    // every occurrence in the combined text, including mentions typed inside the
                    // content, receives the spans.
                    Pattern pattern = Pattern.compile("@" + Pattern.quote(remindUsers.get(i).getNickName()));
                    Matcher matcher = pattern.matcher(new SpannableString(builder));
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        // Copies the loop index into an effectively final local so the anonymous
                        // span can look up its user when tapped.
                        int finalI = i;
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // The default link underline is dropped; colour comes from the
                                // separate ForegroundColorSpan set on the same range.
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // The current user's own mention opens their own centre; any other
                                // user opens the visitor page keyed by "personal_id".
                                if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                    Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                    getContext().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                    getContext().startActivity(intent);
                                }
                            }
                        };
                        // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text were inserted at
                        // either edge of the mention.
                        reminds.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        reminds.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvDynamicContent.setText(reminds);
                // Without LinkMovementMethod the TextView would not route taps to the
                // ClickableSpans.
                tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvDynamicContent.setText(data.getContent());
            }
        }
        Glide.with(getContext()).load(data.getPublisherLogo()).into(ivLogo);
        tvPublishTime.setText(data.getPublishTime());
        tvPublishName.setText(data.getPublisherName());
        // Classification picks the badge: empty or "1" hides brand and official marks, "2" shows
        // the brand mark and tints the name, "3" shows the official mark.
        if (TextUtils.isEmpty(data.getCircleClassify()) || data.getCircleClassify().equals("1")) {
            ivBrandMark.setVisibility(View.GONE);
            ivOfficialMark.setVisibility(View.GONE);
        } else if (data.getCircleClassify().equals("2")) {
            ivBrandMark.setVisibility(View.VISIBLE);
            tvPublishName.setTextColor(getContext().getResources().getColor(R.color.brand_mark_color));
        } else if (data.getCircleClassify().equals("3")) {
            ivOfficialMark.setVisibility(View.VISIBLE);
        }

        // Circle type "2" shows the paid mark; any other or empty value hides it.
        if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
            ivPayMark.setVisibility(View.VISIBLE);
        } else {
            ivPayMark.setVisibility(View.GONE);
        }

        // This check runs after the classification one and can override it: with classify "3" and
        // official null, the official mark is first shown and then hidden again here.
        if (data.getOfficial() != null && data.getOfficial().equals("1")) {
            ivOfficialMark.setVisibility(View.VISIBLE);
        } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
            ivKolMark.setVisibility(View.VISIBLE);
        } else {
            ivKolMark.setVisibility(View.GONE);
            ivOfficialMark.setVisibility(View.GONE);
        }

        // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
        // minimum dimensions before being placed above the count.
        if (data.getLike()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_like_v2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_unlike_v2_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        }
        // Counts are taken from the entity as passed in; later updates come from the like, comment
        // and share handlers.
        tvDynamicLikeNum.setText(String.valueOf(data.getLikeCount()));
        tvDynamicCommentNum.setText(String.valueOf(data.getCommentCount()));
        tvDynamicCollectNum.setText(String.valueOf(data.getShares()));

        // Type "1" posts show follow or followed buttons unless the publisher is the current user;
        // type "2" posts hide both follow buttons and instead show a join-state button.
        if (data.getType().equals("1")) {
            // 发布者是当前用户时隐藏关注按钮
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                tvAddAttention.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.GONE);
            } else {
                if (data.getType().equals("1")) {
                    if (data.getAttention()) {
                        tvAlreadyAttention.setVisibility(View.VISIBLE);
                        tvAddAttention.setVisibility(View.GONE);
                    } else {
                        tvAddAttention.setVisibility(View.VISIBLE);
                        tvAlreadyAttention.setVisibility(View.GONE);
                    }
                }
            }
        } else if (data.getType().equals("2")) {
            tvAddAttention.setVisibility(View.GONE);
            tvAlreadyAttention.setVisibility(View.GONE);
            // For a non-deleted circle post, join state "3" offers joining, "2" shows the pending
            // application, and "1" shows the joined button except for paid circles (type "2"),
            // where it stays hidden.
            if (!data.isDelete()) {
                if (data.getJoinState().equals("3")) {
                    tvAddCircle.setVisibility(View.VISIBLE);
                } else if (data.getJoinState().equals("2")) {
                    tvApplyingAddCircle.setVisibility(View.VISIBLE);
                } else if (data.getJoinState().equals("1")) {
                    if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                        tvAlreadyAddCircle.setVisibility(View.GONE);
                    } else {
                        tvAlreadyAddCircle.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Chips are ordered topic first, then each circle the post belongs to, then the address;
        // the topic chip needs both id and title, and each chip's type string decides its icon and
        // click target.
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity f = new FlShowDataEntity();
            f.setType("1");
            f.setTopicId(data.getTopicId());
            f.setText(data.getTopicTitle());
            flShowData.add(f);
        }

        // The belongs-to list is dereferenced directly, so the entity must supply a non-null list
        // even when the post has no circles.
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity f = new FlShowDataEntity();
                f.setType("2");
                f.setCircleId(dynamicAscriptions.get(i).getBelongId());
                f.setText(dynamicAscriptions.get(i).getBelongName());
                flShowData.add(f);
            }
        }

        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity f = new FlShowDataEntity();
            f.setType("3");
            f.setText(data.getAddress());
            flShowData.add(f);
        }

        // An empty chip list hides the FlowLayout so it takes no space.
        if (flShowData.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(getContext(), flShowData, flSyncCircle);
        }

        // The adapter is set up before the comment request starts, so the response can call
        // replaceData on it.
        initRvCommentList();
        initDynamicLikeData(dynamicId);
        initDynamicCommentData(dynamicId);

        // Clearing the container's background leaves only the inflated layout's own background
        // visible behind the sheet.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCanceledOnTouchOutside(true);

        // Not focusable in touch mode, so tapping the field raises no keyboard here; the tap
        // instead opens the compose dialog with the currently selected comment and publishType.
        edtInput.setFocusable(true);
        edtInput.setFocusableInTouchMode(false);
        edtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出评论输入框
                dialogFragment = new SendCommentDialogFragment(commentEntity, dynamicId, publishType, data);
                dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
            }
        });
        return dialog;
    }

    /**
     * The entity changes only when the event's id matches this post, but the icon and count are
     * redrawn from the entity on every event; this sheet also receives the event it posts from
     * initDynamicLike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // 同步点赞状态
        if (data.getId().equals(event.getDynamicId())) {
            data.setLike(event.isLike());
            data.setLikeCount(event.getLikeCount());
        }
        if (data.getLike()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_like_v2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_unlike_v2_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        }
        tvDynamicLikeNum.setText(data.getLikeCount());
    }

    /**
     * Wires the comment RecyclerView: layout, adapter over commentList, gesture handling against
     * the bottom sheet, paging, and item clicks.
     */
    private void initRvCommentList() {
        rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicStateCommentV2Adapter = new DynamicStateCommentV2Adapter(R.layout.item_dynamic_comment_list, commentList);
        rvCommentList.setAdapter(dynamicStateCommentV2Adapter);

        // While a finger is down the list asks its parents not to intercept and the sheet is made
        // non-hideable, so scrolling comments does not drag the sheet; lifting the finger makes it
        // hideable again. Returning false lets the RecyclerView still scroll.
        rvCommentList.setOnTouchListener(new View.OnTouchListener() {
            float downY;
            float moveY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getRawY();
                        mBehavior.setHideable(false);
                        // Down and up moves make the same request, so the parent stays out of the
                        // gesture in either direction.
                        if (moveY - downY > 10) {
//                            向下滑动事件
                            rvCommentList.requestDisallowInterceptTouchEvent(true);
                        } else {
//                            向上滑
                            rvCommentList.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mBehavior.setHideable(false);
                        downY = event.getRawY();
                        // comment上下滚动的时候不让父控件拦截事件
                        rvCommentList.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mBehavior.setHideable(true);
                        break;
                }
                return false;
            }
        });

        // Tracks the scroll state; while settling (state 2), each scroll callback re-arms a 20 ms
        // task that resets it to -1, so the reset fires 20 ms after the last fling frame.
        rvCommentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int curState = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                curState = newState;
            }

            // Created on the main thread when the listener is built, so the reset runs there too.
            private final Handler cancelHandler = new Handler();
            private final Runnable cancelRunnable = () -> curState = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                cancelHandler.removeCallbacks(cancelRunnable);

                if (curState == 2) {
                    cancelHandler.postDelayed(cancelRunnable, 20);
                }
            }

        });

        // Load-more advances page before requesting, and a failed request steps it back; refresh
        // resets to page 1 and ends the refresh animation at once, without waiting for the
        // response.
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                initDynamicCommentData(dynamicId);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                initDynamicCommentData(dynamicId);
                sm.finishRefresh();
            }
        });

        // Each child click first records the tapped comment in commentEntity, which the reply,
        // delete and compose paths read later.
        dynamicStateCommentV2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                commentEntity = commentList.get(position);
                switch (view.getId()) {
                    case R.id.ivCommentatorHeaderImage:
                        // 跳转到个人主页
                        if (commentEntity.getUserId().equals(StaticMembers.USER_ID)) {
                            Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id", commentEntity.getUserId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tvCommentContent:
                    case R.id.ivReplayComment:
                        // On the user's own comment a sheet offers reply or delete; on anyone
                        // else's comment the reply starts directly. A reply sets publishType to 1,
                        // shows the target name as hint and opens the compose dialog.
                        if (commentEntity.getUserId().equals(StaticMembers.USER_ID)) {
                            DynamicDeleteReplayBottomDialogFragment.show(getChildFragmentManager(), new DynamicDeleteReplayBottomDialogFragment.DynamicListener() {
                                @Override
                                public void onReplay() {
                                    MobclickAgent.onEvent(getContext(), "dynamic_start_comment");
                                    publishType = 1;
                                    edtInput.setHint("回复" + commentEntity.getUserName());
                                    dialogFragment = new SendCommentDialogFragment(commentEntity, dynamicId, publishType, data);
                                    dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
                                }

                                @Override
                                public void onDelete() {
                                    // The deletion uses commentEntity's id as read when the
                                    // confirm button is pressed.
                                    new ShowDialog().show2(getContext(), "确定删除这条评论吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                        @Override
                                        public void positive() {
                                            deleteDynamicComment(commentEntity.getId());
                                        }

                                        @Override
                                        public void negative() {

                                        }
                                    });
                                }
                            });
                        } else {
                            MobclickAgent.onEvent(getContext(), "dynamic_start_comment");
                            publishType = 1;
                            edtInput.setHint("回复" + commentEntity.getUserName());
                            dialogFragment = new SendCommentDialogFragment(commentEntity, dynamicId, publishType, data);
                            dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
                        }
                        break;
                    // Tapping the nested replies opens the full-reply screen with the comment
                    // entity and this dynamic's id.
                    case R.id.rvCommentReplays:
                        Intent intent = new Intent(getContext(), LookCommentAllReplaysActivity.class);
                        intent.putExtra("comment_entity", commentEntity);
                        intent.putExtra("dynamic_id", dynamicId);
                        startActivity(intent);
                        break;

                }
            }
        });
    }

    /**
     * Deletes one comment by id and, on a successful result, reloads from page 1; failures are
     * silent.
     */
    private void deleteDynamicComment(String id) {
        RxSubscriber<ReturnResult2> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .deleteDynamicComment(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        if (returnResult2.isSuccess()) {
                            IToast.show("删除成功");
                            // The entry is dropped locally first, then the list is fetched again
                            // from page 1, so the response handler replaces the list.
                            commentList.remove(commentEntity);
                            page = 1;
                            initDynamicCommentData(dynamicId);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Fetches the comment page given by the page field, not by a parameter, so callers set page
     * before calling; the response both updates counts and fills or extends the list.
     */
    private void initDynamicCommentData(String dynamicId) {
        RxSubscriber<ReturnResult<DynamicCommentResult>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getDynamicStateComment(StaticMembers.TOKEN, dynamicId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCommentResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCommentResult> returnResult) {
                        if (returnResult.isSuccess()) {
                            dynamicComment = returnResult.getData();
                            // The server total is written to the header text, the count under the
                            // post, the entity and an UpdateCommentEvent, so other screens show
                            // the same number.
                            tvCommentNum.setText("评论 (" + dynamicComment.getTotal() + ")");
                            tvDynamicCommentNum.setText(dynamicComment.getTotal());
                            // 设置动态详情总的评论数
                            data.setCommentCount(dynamicComment.getTotal());
                            EventBus.getDefault().post(new UpdateCommentEvent(dynamicComment.getTotal()));
                            // Page 1 replaces the list and toggles the empty view; later pages
                            // append and end the load-more spinner, e.g. a second page of 15 after
                            // 15 leaves 30 entries.
                            if (page == 1) {
                                commentList.clear();
                                commentList.addAll(dynamicComment.getDataList());
                                if (commentList.size() > 0) {
                                    rvCommentList.setVisibility(View.VISIBLE);
                                    tvNoComment.setVisibility(View.GONE);
                                    dynamicStateCommentV2Adapter.replaceData(commentList);
                                } else {
                                    rvCommentList.setVisibility(View.GONE);
                                    tvNoComment.setVisibility(View.VISIBLE);
                                }
                            } else {
                                commentList.addAll(dynamicComment.getDataList());
                                dynamicStateCommentV2Adapter.replaceData(commentList);
                                sm.finishLoadMore(true);
                            }

                            // With no comments loaded the whole refresh layout is hidden.
                            if (commentList.size() == 0) {
                                sm.setVisibility(View.GONE);
                            } else {
                                sm.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A failed load-more steps page back and finishes its spinner.
                    @Override
                    public void onFailure(String msg, int code) {
                        // A page-1 failure changes nothing, leaving the current list and page in
                        // place.
                        if (page > 1) {
                            page--;
                            sm.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * One handler for the header, counts and buttons, dispatched by view id through the
     * ButterKnife binding.
     */
    @OnClick({R.id.RlClickLike, R.id.ivCancel, R.id.ivLogo, R.id.tvPublishName, R.id.tvAddCircle,
            R.id.tvAlreadyAddCircle, R.id.tvAddAttention, R.id.tvAlreadyAttention,
            R.id.tvDynamicLikeNum, R.id.tvDynamicCommentNum, R.id.tvDynamicCollectNum, R.id.tvPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlClickLike:
                // Opens the liker list for this dynamic and closes the sheet.
                Intent intent = new Intent(getActivity(), ObtainLikeActivity.class);
                intent.putExtra("type", "dynamic");
                intent.putExtra("dynamic_id", dynamicId);
                startActivity(intent);
                dismiss();
                break;
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.tvPublishName:
            case R.id.ivLogo:
                // For user posts the author opens the own or visitor centre; for circle posts
                // publisherId is used as the circle id and opens the circle homepage.
                if (data.getType().equals("1")) {
                    if (StaticMembers.USER_ID.equals(data.getPublisherId())) {
                        startActivity(new Intent(getContext(), MineCenterVisitorActivity.class));
                    } else {
                        Intent intent1 = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent1.putExtra("personal_id", data.getPublisherId());
                        startActivity(intent1);
                    }
                } else if (data.getType().equals("2")) {
                    JoinCircleHomepageUtils.payCircleTypeJumb(getContext(), data.getPublisherId());
                }
                break;
            // Joining and leaving also treat publisherId as the circle id; leaving asks for
            // confirmation first.
            case R.id.tvAddCircle:
                applyAddCircle(data.getPublisherId());
                break;
            case R.id.tvAlreadyAddCircle:
                new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        applyExitCircle(data.getPublisherId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.tvAddAttention:
                addAttention(data.getPublisherId());
                break;
            // Unfollowing asks for confirmation; following runs at once.
            case R.id.tvAlreadyAttention:
                new ShowDialog().show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        cancelAttention(data.getPublisherId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            // The server toggles the like; initDynamicLike applies the returned state.
            case R.id.tvDynamicLikeNum:
                initDynamicLike(dynamicId);
                break;
            // Opens the compose dialog with whatever comment and publishType the last list tap
            // left behind.
            case R.id.tvDynamicCommentNum:
                dialogFragment = new SendCommentDialogFragment(commentEntity, dynamicId, publishType, data);
                dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
                break;
            case R.id.tvDynamicCollectNum:
                videoShareDynamic();
                break;
            // Inline publish: the loading dialog is shown before the input is checked, and empty
            // trimmed text only closes it. In reply mode publishType returns to 0 before the reply
            // request, so the next publish is a top-level comment.
            case R.id.tvPublish:
                    loadingDialog = new LoadingDialog(getActivity());
                    loadingDialog.setLoadStyle(0)
                            .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO).show();
                    String publishContent = edtInput.getText().toString().trim();
                    if (publishType == 1) {
                        if (!TextUtils.isEmpty(publishContent)) {
                            publishType = 0; // 0是一级评论 1是二级评论
                            addDynamicStateCommentReplay(commentEntity.getId(), commentEntity.getUserId(),
                                    commentEntity.getUserName(), publishContent, loadingDialog);
                        } else {
                            loadingDialog.close();
                        }
                    } else {
                        if (!TextUtils.isEmpty(publishContent)) {
                            addDynamicStateComment(dynamicId, publishContent, loadingDialog);
                        } else {
                            loadingDialog.close();
                        }
                    }
                break;
        }
    }

    /**
     * Share type is "1" for a user post without voting, "2" for a circle post, and null otherwise.
     * A first file of type "1" shares its file URL, type "2" its cover URL, and any other file
     * type shares nothing; a post without files shares text only.
     */
    private void videoShareDynamic() {
        String shareType = null;
        if (data.getType().equals("1")) {
            if (data.getVoting() == null) {
                shareType = "1";
            }
        } else if (data.getType().equals("2")) {
            shareType = "2";
        }
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0) {
            if (data.getDynamicFiles().get(0).getFileType().equals("1")) {
                DynamicShareUtils.goShare(getContext(), data.getId(), shareType, data.getPublisherName(),
                        data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getFileUrl(),
                        data.getContent());
            } else if (data.getDynamicFiles().get(0).getFileType().equals("2")) {
                DynamicShareUtils.goShare(getContext(), data.getId(), shareType, data.getPublisherName(),
                        data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getCoverUrl(),
                        data.getContent());
            }
        } else {
            DynamicShareUtils.goShare(getContext(), data.getId(), shareType, data.getPublisherName(), null, null,
                    data.getContent());
        }
        // The share is recorded and the count raised right after goShare returns; parseInt needs
        // shares to be a decimal string, e.g. "7" becomes "8".
        DynamicShareUtils.addDynamicStateComment(data.getId());
        data.setShares(String.valueOf(Integer.parseInt(data.getShares()) + 1));
        tvDynamicCollectNum.setText(data.getShares());
        // Other screens receive the new count; this sheet also receives it and rewrites the same
        // value.
        EventBus.getDefault().post(new UpdateShareCountEvent(dynamicId, data.getShares()));
    }

    /**
     * Rebuilds the chip strip from scratch, one TextView per entry, with an icon chosen by the
     * entry's type and the font loaded from assets for each chip.
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // Clearing first keeps repeated calls from stacking duplicate chips.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity showData : flShowData) {
            TextView textView = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            textView.setTypeface(typeface);
            if (showData.getType().equals("1")) {
                textView.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (showData.getType().equals("2")) {
                textView.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (showData.getType().equals("3")) {
                textView.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // Taps go to onClickShowData, which handles topic and circle chips; address chips have
            // no target there.
            textView.setOnClickListener(v -> onClickShowData(context, showData));
            flSyncCircle.addView(textView);
        }
    }

    /**
     * Topic chips open the topic homepage by id; circle chips open the circle homepage through the
     * join utility.
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            startActivity(intent);
        } else if (showData.getType().equals("2")) {
            JoinCircleHomepageUtils.payCircleTypeJumb(context,showData.getCircleId());
        }
    }

    /**
     * Applies to join a circle; on success the join state becomes "2" (pending), the list screens
     * are told, and the join button gives way to the pending one. Failures show the server
     * message.
     */
    private void applyAddCircle(String circleId) {
        RxSubscriber<ReturnResult2> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .applyAddCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        data.setJoinState("2");
                        EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(data.getPublisherId(), true));
                        tvAddCircle.setVisibility(View.GONE);
                        tvApplyingAddCircle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                    }
                });
    }

    /**
     * Leaves a circle; on success the join state becomes "3", the list screens are told, and the
     * join button returns. Failures are silent.
     */
    private void applyExitCircle(String circleId) {
        RxSubscriber<ReturnResult2> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                       data.setJoinState("3");
                       EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(data.getPublisherId(), false));
                       tvAlreadyAddCircle.setVisibility(View.GONE); // 已加入
                       tvAddCircle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Follows the publisher; on success the list screens are told and the followed button replaces
     * the follow button.
     */
    private void addAttention(String userId) {
        RxSubscriber<ReturnResult<AttentionMeCount>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .addAttention(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        EventBus.getDefault().post(new UpdateListLikeAttentionEvent(data.getPublisherId(), true));
                        tvAlreadyAttention.setVisibility(View.VISIBLE);
                        tvAddAttention.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Unfollows the publisher; on success the follow button returns and the list screens are told.
     */
    private void cancelAttention(String userId) {
        RxSubscriber<ReturnResult<AttentionMeCount>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .cancelAttention(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        tvAlreadyAttention.setVisibility(View.GONE);
                        tvAddAttention.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new UpdateListLikeAttentionEvent(data.getPublisherId(), false));
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Fetches liker avatar URLs; the row appears only if at least one is returned, otherwise it is
     * hidden.
     */
    private void initDynamicLikeData(String dynamicId) {
        // 获取点赞用户的头像
        RxSubscriber<ReturnResult<List<String>>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getDynamicLikeHeaderImage(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<String>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<String>> listReturnResult) {
                        // This local list of URLs shadows the post entity field for the rest of
                        // the callback.
                        List<String> data = listReturnResult.getData();
                        if (data.size() > 0) {
                            RlClickLike.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            // Stacking from the end lays the avatars out from the right edge of
                            // the horizontal row.
                            linearLayoutManager.setStackFromEnd(true);
                            rvLikeList.setLayoutManager(linearLayoutManager);
                            ItemImageAdapter itemImageAdapter = new ItemImageAdapter(R.layout.item_image_adapter, data);
                            rvLikeList.setAdapter(itemImageAdapter);
                            tvLikeNum.setText(String.format("%s人赞过", likeNum));
                        } else {
                            RlClickLike.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Toggles the like on the server and applies the returned state: "1" marks liked, "2" unliked,
     * and any other value leaves the flag unchanged but draws the unliked icon.
     */
    private void initDynamicLike(String dynamicId) {
        RxSubscriber<ReturnResult<DynamicLikeEntity>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        if (returnResult.isSuccess()) {
                            DynamicLikeEntity like = returnResult.getData();
                            if (like.getLike().equals("1")) { // 点赞
                                data.setLike(true);
                            } else if (like.getLike().equals("2")) { // 取消点赞
                                data.setLike(false);
                            }

                            // Posted before the icon update; being registered, this sheet's own
                            // onUpdateListLikeItemEvent also handles it and writes the new count
                            // into the entity.
                            EventBus.getDefault().post(new UpdateListLikeItemEvent(data.getId(), data.getLike(), like.getLikeCount()));
                            if (like.getLike().equals("1")) {
                                // The analytics event is recorded only when the tap results in a
                                // like.
                                MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_like_v2);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
                            } else {
                                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_unlike_v2_black);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
                            }
                            tvDynamicLikeNum.setText(like.getLikeCount());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Type of the listener passed to show(); it declares no callbacks.
     */
    public interface DynamicListener {

    }

    /**
     * Undoes onCreateDialog's setup: ButterKnife binding and EventBus registration end with the
     * view, so late events no longer reach detached views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Publishes a reply to a comment. Like addDynamicStateComment, the reload starts from page 1.
     * The hint is restored to the default prompt.
     */
    private void addDynamicStateCommentReplay(String parentId, String parentUserId, String parentUserName,
                                              String contentById, LoadingDialog loadingDialog) {
        RxSubscriber<ReturnResult2> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .addDynamicStateCommentReplay(StaticMembers.TOKEN, parentId, parentUserId, parentUserName, contentById)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        // Every outcome closes the loading dialog; success also clears the input,
                        // restores the hint, reloads page 1 and hides the keyboard, while a false
                        // result or failure shows a toast.
                        if (returnResult2.isSuccess()) {
                            loadingDialog.close();
                            IToast.show("发布成功");
                            edtInput.setText("");
                            edtInput.setHint("我来说几句…");
                            page = 1;
                            initDynamicCommentData(dynamicId);
                            KeyBoardUtil.closeKeyboard(edtInput, getActivity());
                        } else {
                            loadingDialog.close();
                            IToast.show("发布失败");
                        }
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        loadingDialog.close();
                        IToast.show(msg);
                    }
                });
    }

    /**
     * Publishes a top-level comment; unlike the reply path it leaves the hint as it is, and on
     * success clears the input, reloads from page 1 and hides the keyboard.
     */
    private void addDynamicStateComment(String dynamicId, String content, LoadingDialog loadingDialog) {
        RxSubscriber<ReturnResult2> subscriber = HttpHelper.getInstance().create(ApiService.class)
                .addDynamicStateComment(StaticMembers.TOKEN, dynamicId, content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        if (returnResult2.isSuccess()) {
                            // The loading dialog is closed on success, on a false result and on
                            // failure alike.
                            loadingDialog.close();
                            IToast.show("发布成功");
                            edtInput.setText("");
                            page = 1;
                            initDynamicCommentData(dynamicId);
                            KeyBoardUtil.closeKeyboard(edtInput, getActivity());
                        } else {
                            loadingDialog.close();
                            IToast.show("发布失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        loadingDialog.close();
                        IToast.show(msg);
                    }
                });
    }
}
