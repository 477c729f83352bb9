/*
 * Shows a post's comments in a bottom sheet, page by page, along with the likers' avatars, and
 * lets the user post a comment, reply to one or delete their own. onCreate reads the post id and
 * like count from the arguments. onCreateDialog then inflates and binds the views, registers for
 * events and starts the like and comment requests. The page field is shared by refresh, load-more,
 * posting, deleting and the event handler, and each sets it before calling initDynamicCommentData,
 * which reads it to choose between replacing and appending commentList. publishType and
 * commentEntity carry the reply target from an item tap to the send dialog or the publish button.
 */
package com.mimenia.network.dynamic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.LookCommentAllReplaysActivity;
import com.mimenia.network.dynamic.ObtainLikeActivity;
import com.mimenia.network.dynamic.adapter.DynamicStateCommentV2Adapter;
import com.mimenia.network.dynamic.adapter.ItemImageAdapter;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentResult;
import com.mimenia.network.dynamic.event.UpdateCommentDialogEvent;
import com.mimenia.network.dynamic.event.UpdateCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate reads three strings from the arguments, so an instance needs setDynamicInfo, which show
 * calls, before it is attached.
 */
public class VideoCommentFirstBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateDialog and released in onDestroyView; after that the
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.rlCommentTitle)
    RelativeLayout rlCommentTitle;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvNoComment)
    TextView tvNoComment;
    @BindView(R.id.rvCommentList)
    RecyclerView rvCommentList;
    @BindView(R.id.edtInput)
    AppCompatEditText edtInput;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.llBottomShow)
    LinearLayout llBottomShow;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.rvLikeList)
    RecyclerView rvLikeList;
    @BindView(R.id.RlClickLike)
    RelativeLayout RlClickLike;
    @BindView(R.id.llTip)
    LinearLayout llTip;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    /**
     * Comment most recently tapped in the list; the send dialogs, the reply branch of the publish
     * button and the delete confirmation all read it. Until the first tap it is null, and that is
     * what the top-level send dialog then receives.
     */
    private DynamicCommentEntity commentEntity;
    private String dynamicId;
    /**
     * Text shown in the like header; it comes from the arguments, not from the size of the like
     * response.
     */
    private String likeNum;
    private String type;
    private DynamicStateCommentV2Adapter dynamicStateCommentV2Adapter;

    @BindView(R.id.rl_bottom_dialog)
    RelativeLayout rlBottomDialog;
    private DynamicListener listener;
    /**
     * Behavior of the sheet container; the touch listener keeps it unhideable while a finger is on
     * the list and makes it hideable again on release.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * 0 sends a top-level comment, 1 sends a reply to commentEntity; the publish button branches
     * on it and resets it to 0 when it sends a reply.
     */
    private int publishType = 0;
    /**
     * Backing list given to the adapter; page 1 clears and refills it, later pages append to it,
     * and item click positions index into it.
     */
    private List<DynamicCommentEntity> commentList = new ArrayList<>();
    DynamicCommentResult dynamicComment;
    /**
     * One-based page sent to getDynamicStateComment; load-more increments it before the request,
     * and a failed load-more rolls it back.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Latest send dialog, replaced on each open and shown on the host's fragment manager rather
     * than this fragment's child manager.
     */
    SendCommentFirstDialogFragment dialogFragment;
    /**
     * The id and like count go in the arguments and the listener on the instance before show, so
     * onCreateDialog already has them when it loads data.
     */
    public static void show(android.support.v4.app.FragmentManager fragmentManager, String
            dynamicId, String likeNum, DynamicListener listener, String type) {
        VideoCommentFirstBottomDialogFragment sortDialogFragment = new VideoCommentFirstBottomDialogFragment();
        sortDialogFragment.setListener(listener);
        sortDialogFragment.setDynamicInfo(dynamicId, likeNum, type);
        sortDialogFragment.show(fragmentManager, "SortDialogFragment");
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because the base class creates a BottomSheetDialog; the content is bound
        // here and not in onCreateView.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_video_comment_first_bottom_dialog, null);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // The sheet container is the content view's parent only once setContentView has run, so
        // this lookup must come after it.
        mBehavior = BottomSheetBehavior.from(((View) contentView.getParent()));
        mBehavior.setHideable(false);

        // Pairs with the unregister in onDestroyView; while registered, UpdateCommentDialogEvent
        // reloads the list.
        EventBus.getDefault().register(this);

        // Builds the adapter and the list listeners before the two requests whose responses fill
        // them.
        initRvCommentList();

        // dynamicId is already set, because onCreate runs before onCreateDialog in the fragment
        // lifecycle.
        initDynamicLikeData(dynamicId);

        initDynamicCommentData(dynamicId);

        // Clears the container's default background so that only the inflated layout's own
        // background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCanceledOnTouchOutside(true);


        // Focusable but not in touch mode, so a tap here neither focuses the field nor opens the
        // keyboard. The click resets publishType to 0 and opens SendCommentFirstDialogFragment
        // for a top-level comment.
        edtInput.setFocusable(true);
        edtInput.setFocusableInTouchMode(false);
        edtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishType = 0;
                dialogFragment = new SendCommentFirstDialogFragment(commentEntity, dynamicId, publishType);
                dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are restored after the system recreates the fragment, so these three
        // fields come back here.
        dynamicId = getArguments().getString("dynamicId");
        likeNum = getArguments().getString("likeNum");
        type = getArguments().getString("type");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentDialogEvent(UpdateCommentDialogEvent event) {
        page = 1;
        initDynamicCommentData(dynamicId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRvCommentList() {
        rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicStateCommentV2Adapter = new DynamicStateCommentV2Adapter(R.layout.item_dynamic_comment_list, commentList);
        rvCommentList.setAdapter(dynamicStateCommentV2Adapter);
        // Returning false leaves every touch to the list itself; the listener only decides whether
        // the sheet may intercept. A downward drag of more than 10 pixels (raw Y going from 400 to
        // 415 gives 15) lets the parent intercept so the sheet can move. Smaller or upward moves
        // keep the gesture in the list.
        rvCommentList.setOnTouchListener(new View.OnTouchListener() {
            float moveY;
            float downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                //当action_down时禁止拦截
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBehavior.setHideable(false);
                        downY = event.getRawY();
                        rvCommentList.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getRawY();
                        mBehavior.setHideable(false);
                        if (moveY - downY > 10) {
                            rvCommentList.requestDisallowInterceptTouchEvent(false);
                        } else {
                            rvCommentList.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Once the finger lifts, the sheet can be swiped away again.
                        mBehavior.setHideable(true);
                        break;

                }
                return false;
            }
        });

        // curState holds the last scroll state. Each onScrolled cancels any pending reset, and
        // during a fling it schedules curState back to -1 after 20 ms, so it reads -1 only after
        // 20 ms with no scroll callback.
        rvCommentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int curState = -1;
            private final Handler cancelHandler = new Handler();
            private final Runnable cancelRunnable = () -> {
                curState = -1;
            };

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                curState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                cancelHandler.removeCallbacks(cancelRunnable);
                if (curState == RecyclerView.SCROLL_STATE_SETTLING) {
                    cancelHandler.postDelayed(cancelRunnable, 20);

                }
            }
        });

        // Load-more increments page and lets the response append and finish the indicator. Refresh
        // resets page to 1 and finishes its indicator at once, without waiting for the response.
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initDynamicCommentData(dynamicId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initDynamicCommentData(dynamicId);
                sm.finishRefresh();
            }
        });


        dynamicStateCommentV2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped comment is stored before the switch, so every branch and any later
                // dialog works on the same comment.
                commentEntity = commentList.get(position);
                switch (view.getId()) {
                    case R.id.ivCommentatorHeaderImage:
                        // The signed-in user's own avatar, matched on StaticMembers.USER_ID, opens
                        // the own-profile screen; any other avatar opens the visitor profile with
                        // that user's id.
                        if (commentEntity.getUserId().equals(StaticMembers.USER_ID)) {
                            Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", commentEntity.getUserId());
                        startActivity(intent);
                        break;
                    // Replying to someone else opens the send dialog straight away in reply mode;
                    // on one's own comment a menu offers delete or reply.
                    case R.id.ivReplayComment:
                    case R.id.tvCommentContent:
                        //回复别人
                        if (!commentEntity.getUserId().equals(StaticMembers.USER_ID)) {

                            MobclickAgent.onEvent(getContext(), "dynamic_start_comment");
                            publishType = 1;

                            dialogFragment = new SendCommentFirstDialogFragment(commentEntity, dynamicId, publishType);
                            dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
                            //回复我
                        } else {
                            // The child fragment manager makes the menu belong to this sheet;
                            // delete goes through a confirmation dialog before the server call.
                            DynamicDeleteReplayBottomDialogFragment.show(getChildFragmentManager(), new DynamicDeleteReplayBottomDialogFragment.DynamicListener() {
                                @Override
                                public void onDelete() {
                                    new ShowDialog().show2(getContext(), "确定删除这条评论吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                        @Override
                                        public void positive() {
                                            // commentEntity is read when the user confirms, so
                                            // this deletes the comment last tapped at that moment.
                                            deleteDynamicComment(commentEntity.getId());
                                        }

                                        @Override
                                        public void negative() {

                                        }
                                    });

                                }

                                @Override
                                public void onReplay() {
                                    MobclickAgent.onEvent(getContext(), "dynamic_start_comment");
                                    publishType = 1;

                                    dialogFragment = new SendCommentFirstDialogFragment(commentEntity, dynamicId, publishType);
                                    dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());

                                }
                            });

                        }

                        break;
                    case R.id.rvCommentReplays:
                        // The nested replies area opens the full reply thread, passing the comment
                        // and the post id.
                        Intent intentReplays = new Intent(getContext(), LookCommentAllReplaysActivity.class);
                        intentReplays.putExtra("comment_entity", commentEntity);
                        intentReplays.putExtra("dynamic_id", dynamicId);
                        startActivity(intentReplays);
                        break;
                }
            }
        });
    }

    private void deleteDynamicComment(String commentId) {
        // Captured before the request, so the removal on success targets this comment even if
        // another item is tapped while the call is running.
        final DynamicCommentEntity deletedEntity = commentEntity;
        HttpHelper.getInstance().create(ApiService.class)
                .deleteDynamicComment(StaticMembers.TOKEN, commentId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 returnResult) {
                if (returnResult.isSuccess()) {
                    IToast.show("删除成功");
                    // Removes the comment locally, then reloads page 1, which clears commentList
                    // and refills it from the server.
                    commentList.remove(deletedEntity);
                    page = 1;
                    initDynamicCommentData(dynamicId);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {

            }
        });
    }

    /**
     * Fetches the current page and updates the count header and the list. On success it posts the
     * total in two events so other screens can update their counts. The refresh layout is hidden
     * whenever the list ends up empty.
     */
    private void initDynamicCommentData(String dynamicId) {
        HttpHelper.getInstance().create(ApiService.class)
                .getDynamicStateComment(StaticMembers.TOKEN, dynamicId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicCommentResult>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicCommentResult> returnResult) {
                // A response that arrives after onDestroyView finds the views unbound and is
                // dropped here.
                if (tvCommentNum == null) {
                    return;
                }
                if (returnResult.isSuccess()) {

                    dynamicComment = returnResult.getData();
                    tvCommentNum.setText("评论 (" + dynamicComment.getTotal() + ")");
                    EventBus.getDefault().post(new UpdateCommentEvent(dynamicComment.getTotal()));
                    EventBus.getDefault().post(new UpdateListLikeCommentEvent(dynamicComment.getTotal(), dynamicId));

                    // After a delete, a new comment or a refresh, page is 1, so the list is
                    // rebuilt and the empty text is shown when the server returns nothing.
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

                        // Later pages are appended to the same list the adapter holds, and
                        // finishLoadMore(true) closes the indicator.
                        commentList.addAll(dynamicComment.getDataList());
                        dynamicStateCommentV2Adapter.replaceData(commentList);
                        sm.finishLoadMore(true);
                    }
                    if (commentList.size() == 0) {
                        sm.setVisibility(View.GONE);
                    } else {
                        sm.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Only a failed load-more rolls back, for example from 3 to 2, so the next pull
                // asks for page 3 again; a failed page-1 load leaves the list as it was.
                if (page > 1 && sm != null) {
                    page--;
                    sm.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * The liker list is handed to ItemImageAdapter in a horizontal row; stackFromEnd anchors the
     * row at its end.
     */
    private void initDynamicLikeData(String dynamicId) {
        HttpHelper.getInstance().create(ApiService.class)
                .getDynamicLikeHeaderImage(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<String>>>() {
            @Override
            public void onSuccess(ReturnResult<List<String>> dynamicLikePersonEntityReturnResult) {

                // Dropped if the views were unbound before the response arrived.
                if (RlClickLike == null) {
                    return;
                }
                List<String> dynamicLikePersonEntity = dynamicLikePersonEntityReturnResult.getData();
                // An empty list hides the whole like header, so tapping through to the likers is
                // only possible when there are any.
                if (dynamicLikePersonEntity.size() > 0) {
                    RlClickLike.setVisibility(View.VISIBLE);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setStackFromEnd(true);
                    rvLikeList.setLayoutManager(layoutManager);
                    ItemImageAdapter itemImageAdapter = new ItemImageAdapter(R.layout.item_image_adapter, dynamicLikePersonEntity);
                    rvLikeList.setAdapter(itemImageAdapter);
                    tvLikeNum.setText(String.format("%s人赞过", likeNum));
                } else {
                    RlClickLike.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(String msg, int errorCode) {

            }
        });
    }

    /**
     * Only the publish button calls this, passing the tapped comment's id, author id and name as
     * the reply target.
     */
    private void addDynamicStateCommentReplay(String replayId, String userId, String replayName, String content) {
        HttpHelper.getInstance().create(ApiService.class)
                .addDynamicStateCommentReplay(StaticMembers.TOKEN, replayId, userId, replayName, content)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 returnResult) {
                if (returnResult.isSuccess()) {

                    // Clears the input and restores the default prompt once the reply is accepted.
                    edtInput.setText("");
                    edtInput.setHint("我来说几句…");
                    // Like a new comment, a reply reloads from the first page.
                    page = 1;
                    initDynamicCommentData(dynamicId);
                    KeyBoardUtil.closeKeyboard(edtInput,
                            getActivity());

                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {

            }
        });
    }

    /**
     * Posts a top-level comment; on success it clears the input, reloads page 1 so the new comment
     * and total appear, and closes the keyboard.
     */
    private void addDynamicStateComment(String dynamicId, String content) {
        HttpHelper.getInstance().create(ApiService.class)
                .addDynamicStateComment(StaticMembers.TOKEN, dynamicId, content)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 returnResult) {
                if (returnResult.isSuccess()) {

                    edtInput.setText("");
                    page = 1;
                    initDynamicCommentData(dynamicId);
                    KeyBoardUtil.closeKeyboard(edtInput,
                            getActivity());

                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {

            }
        });
    }

    @OnClick({R.id.ivCancel, R.id.tvPublish, R.id.RlClickLike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.RlClickLike:
                // Opens the likers screen for this post and closes the sheet.
                Intent intent = new Intent(getActivity(), ObtainLikeActivity.class);
                intent.putExtra("type", "dynamic");
                intent.putExtra("dynamic_id", dynamicId);
                startActivity(intent);
                dismiss();
                break;
            case R.id.tvPublish:

                // Text that is only whitespace trims to empty, so nothing is sent.
                String trim = edtInput.getText().toString().trim();

                // Reply mode needs commentEntity from an item tap. publishType returns to 0 before
                // the request, so the next publish is a top-level comment unless another reply is
                // chosen.
                if (publishType == 1) {
                    if (!TextUtils.isEmpty(trim)) {
                        publishType = 0;
                        addDynamicStateCommentReplay(commentEntity.getId(), commentEntity.getUserId(),
                                commentEntity.getUserName(), trim);
                    }
                } else {
                    if (!TextUtils.isEmpty(trim)) {
                        addDynamicStateComment(dynamicId, trim);
                    }
                }

                break;
        }
    }

    /**
     * Only show calls this, before the dialog is created. The values go in the arguments, so a
     * sheet the system rebuilds gets them back in onCreate.
     */
    private void setDynamicInfo(String dynamicId, String likeNum, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("dynamicId", dynamicId);
        bundle.putString("likeNum", likeNum);
        bundle.putString("type", type);
        setArguments(bundle);
    }

    private void setListener(DynamicListener listener) {
        this.listener = listener;
    }

    /**
     * Unbinding nulls the view fields that the response callbacks check, and unregistering stops
     * events from reloading a sheet that has no views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public interface DynamicListener {

    }
}
