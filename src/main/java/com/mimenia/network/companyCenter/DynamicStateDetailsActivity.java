/*
 * Shows one company feed post with its text, images or video, like count, stick flag and comments,
 * and lets the user like it, comment, delete comments and, as the post's owner, stick or delete
 * it. initViews reads the post id from the intent and asks the view model for the details and the
 * comments. Each answer comes back on a keyed subscriber registered in dataObserver, which fills
 * the views and sets the data, isStick and likeNum fields that later handlers read. User actions
 * only send view-model requests; the screen changes when the matching result arrives. Comment
 * counts are kept as strings on the details entity, adjusted by one after an add or delete while
 * the list is fetched again.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.adapter.DynamicStateCommentAdapter;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.CommentContent;
import com.mimenia.network.companyCenter.bean.DynamicStateDetailsEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.fragment.DynamicDetailsBottomDialogFragment;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.OnDeleteDynamicStateEvent;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subscribers are registered in dataObserver and views are bound in onCreate; all rendering of
 * server data happens inside those subscribers, not in the click handlers.
 */
public class DynamicStateDetailsActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    private static final String TAG = "DynamicStateDetailsActivity";
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvFeedCreateTime)
    TextView tvFeedCreateTime;
    @BindView(R.id.tvZhiding)
    TextView tvZhiding;
    @BindView(R.id.tvCompanyNameFirstWord)
    TextView tvCompanyNameFirstWord;
    @BindView(R.id.tvFeedContent)
    TextView tvFeedContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.rvCommentList)
    RecyclerView rvCommentList;
    @BindView(R.id.tvNoComment)
    TextView tvNoComment;
    @BindView(R.id.edtInput)
    AppCompatEditText edtInput;
    @BindView(R.id.tvLikeNumBottom)
    TextView tvLikeNumBottom;
    @BindView(R.id.tvPublish)
    TextView tvPublish;

    /**
     * Holds the activity itself and is cast back to Activity and AppCompatActivity for the
     * keyboard, logo loading and photo viewer, so it must stay this activity.
     */
    private Context context = this;
    /**
     * Read from the intent extra; the details, comment, like, stick and delete requests are all
     * keyed by this id.
     */
    String dynamicStateId;
    /**
     * Passed through unchanged in the delete event, so whatever listens can locate the removed
     * post by the same index it supplied.
     */
    private String dynamicIndex;
    /**
     * Null until the first successful details result; the comment-count handlers, the logo click
     * and the comment long-click owner check read it.
     */
    private DynamicStateDetailsEntity data;
    private DynamicStateCommentAdapter commentAdapter;
    /**
     * Starts empty and is handed to the adapter; each successful comment result replaces this
     * field with the fetched list, which the long-click handler then indexes.
     */
    private List<CommentContent> commentList = new ArrayList<>();
    /**
     * Mirrors the post's top flag ("1" means stuck), flips after each successful stick request,
     * and is passed to the bottom dialog when it opens.
     */
    Boolean isStick = false;
    private String userCompanyRole;
    /**
     * Parsed from the like count in the details result, then moved by one per like or unlike
     * result; both like labels are rebuilt from it.
     */
    private int likeNum;
    private WeakReference<DynamicStateDetailsActivity> weakReference;


    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * The extras are read before any request because every request uses dynamicStateId, and the
     * comment adapter is created before the requests so results always find it in place.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);

        // These keys must match the extras put by whichever screen starts this activity; a missing
        // extra leaves the field null.
        dynamicStateId = getIntent().getStringExtra("companyDynamicStateId");
        dynamicIndex = getIntent().getStringExtra("dynamicIndex");
        userCompanyRole = getIntent().getStringExtra("userCompanyRole");

        titleBar.setBackImageRes(R.mipmap.black);
        // The title-bar arrow calls finish directly, so it does not pass through onBackPressed and
        // its video back handling.
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        initCommentList();
        initData();
        initCommentData();

        // Any text, even spaces, swaps the like count for the publish button; clearing the field
        // swaps them back. For example, typing a single space shows publish, but tvPublish trims
        // it and sends nothing.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvLikeNumBottom.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                } else {
                    tvLikeNumBottom.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Called at start and again after each successful comment add or delete, so the list is always
     * refetched rather than edited locally.
     */
    private void initCommentData() {
        mViewModel.getCompanyDynamicStateComment(dynamicStateId);
    }

    /**
     * Nested scrolling is turned off so the comment list does not take scroll gestures for itself;
     * its adapter starts on the empty commentList.
     */
    private void initCommentList() {
        rvCommentList.setHasFixedSize(true);
        rvCommentList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(manager);
        commentAdapter = new DynamicStateCommentAdapter(R.layout.item_dynamic_state_comment_list, commentList);
        rvCommentList.setAdapter(commentAdapter);

        commentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // This reads the field list by position, which matches the adapter only while both
                // hold the same data. Until data is loaded, only the comment's author passes the
                // check. Returning false leaves the long click unconsumed.
                CommentContent comment = commentList.get(i);
                // Only the comment's author or the post owner may delete it
                if (comment.getUserId().equals(StaticMembers.USER_ID) || (data != null && data.isOwner())) {
                    // Deletion is sent only from the positive button; the list and count change
                    // later, in the comment-delete subscriber.
                    new ShowDialog()
                            .show(context, "您确定要删除您所发布的着一条评论？", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    mViewModel.deleteDynamicStateComment(comment.getId());
                                }

                                @Override
                                public void negative() {
                                }
                            });
                }
                return false;
            }
        });
    }

    private void initData() {
        mViewModel.getCompanyDynamicStateDetails(dynamicStateId);
    }

    /**
     * One subscriber per repository event key, each bound to this activity's lifecycle; every
     * handler ignores non-success results, so a failed request leaves the screen as it was.
     */
    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DYNAMIC_COMMENT_DELETE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast("评论删除成功");
                        initCommentData();
                        // The label and the entity both start from the old string count, so they
                        // agree: a count of "5" becomes 4 in the label and "4" in data.
                        tvCommentNum.setText("评论 " + String.valueOf(Integer.valueOf(data.getCommentCount()) - 1));
                        data.setCommentCount(String.valueOf(Integer.valueOf(data.getCommentCount()) - 1));
                    }
                });

        // The stick result is not read for a state; the local flag is simply inverted, so each
        // success is taken to mean the server toggled it.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_STICK, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        StateEntity data = (StateEntity) returnResult.getData();
                        isStick = !isStick;
                        if (isStick) {
                            tvZhiding.setVisibility(View.VISIBLE);
                        } else {
                            tvZhiding.setVisibility(View.GONE);
                        }
                    }
                });

        // State "0" means the post is now unliked: count down, grey icon, grey text. "1" means
        // liked: count up, blue icon and text. Any other state changes nothing. With likeNum 3 and
        // state "1", both labels show 4.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        StateEntity entity = (StateEntity) returnResult.getData();
                        if (entity.getState().equals("0")) {
                            likeNum--;
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zanindetail_unclick);
                            // setCompoundDrawables draws only with bounds already set, so the
                            // intrinsic size is applied first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLikeNumBottom.setCompoundDrawables(drawable, null, null, null);
                            tvLikeNum.setText("赞 " + likeNum);
                            tvLikeNumBottom.setText(likeNum + "");
                            tvLikeNumBottom.setTextColor(getResources().getColor(R.color.color_999999));
                        } else if (entity.getState().equals("1")) {
                            likeNum++;
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zanindetail);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLikeNumBottom.setCompoundDrawables(drawable, null, null, null);
                            tvLikeNum.setText("赞 " + likeNum);
                            tvLikeNumBottom.setText(likeNum + "");
                            tvLikeNumBottom.setTextColor(getResources().getColor(R.color.blue_right_word));
                        }
                    }
                });

        // Only a non-empty list reaches the adapter; an empty list hides the RecyclerView and
        // shows the no-comment text instead.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_GET_COMMENT, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        commentList = (List<CommentContent>) returnResult.getData();
                        if (commentList.size() > 0) {
                            rvCommentList.setVisibility(View.VISIBLE);
                            tvNoComment.setVisibility(View.GONE);
                            commentAdapter.replaceData(commentList);
                        } else {
                            rvCommentList.setVisibility(View.GONE);
                            tvNoComment.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Clearing the input also fires the text watcher, which brings back the like button; then
        // the list is refetched, the count raised by one and the keyboard hidden.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_COMMENT, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        edtInput.setText("");
                        initCommentData();
                        tvCommentNum.setText("评论 " + String.valueOf(Integer.valueOf(data.getCommentCount()) + 1));
                        data.setCommentCount(String.valueOf(Integer.valueOf(data.getCommentCount()) + 1));
                        hideSoftKeyboard((Activity) context);
                    }
                });

        // The toast shows the server's own message; finish runs before the event is posted, and
        // the event carries dynamicIndex so a listener can drop the post from its list.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DELETE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        finish();
                        EventBus.getDefault().post(new OnDeleteDynamicStateEvent(dynamicIndex));
                    }
                });

        // Each successful details result stores the entity, switches the load manager to its
        // success state and then redraws every part of the header, media and counts.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        data = (DynamicStateDetailsEntity) returnResult.getData();
                        loadManager.showSuccess();

                        if (data.isOwner()) {
                            // The more menu is added only when the entity marks the viewer as
                            // owner; it opens the bottom dialog with the current isStick so the
                            // dialog can show the matching choice.
                            titleBar.addRightImg(R.mipmap.icon_more, new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                                @Override
                                public void OnMenuEvent() {
                                    DynamicDetailsBottomDialogFragment.show(getSupportFragmentManager(), new DynamicDetailsBottomDialogFragment.OnClickItemListener() {
                                        @Override
                                        public void onClickStick(Boolean isStick) {//置顶
                                            // The dialog's isStick argument is not sent; only the
                                            // id goes out, and the stick subscriber flips the
                                            // local flag on success.
                                            mViewModel.gotoStickDynamicState(dynamicStateId);
                                        }

                                        @Override
                                        public void onClickEdit() {//编辑
                                            // Edit only shows a toast here; no request is made.
                                            ToastUtil.successShortToast("点击编辑");
                                        }

                                        @Override
                                        public void onClickDelete() {//删除
                                            mViewModel.deleteCompanyDynamicState(dynamicStateId);
                                        }
                                    }, isStick);
                                }
                            });
                        }

                        // With no logo, the first character of the company name stands in for it,
                        // so "Acme" shows "A" in the text view and the image view is hidden.
                        if (TextUtils.isEmpty(data.getOrgLogo())) {
                            tvCompanyNameFirstWord.setVisibility(View.VISIBLE);
                            tvCompanyNameFirstWord.setText(data.getOrgName().substring(0, 1));
                            ivCompanyLogo.setVisibility(View.GONE);
                        } else {
                            tvCompanyNameFirstWord.setVisibility(View.GONE);
                            ivCompanyLogo.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) context, ivCompanyLogo, data.getOrgLogo());
                        }
                        tvCompanyName.setText(data.getOrgName());

                        tvFeedCreateTime.setText(data.getCreateTime());
                        tvFeedContent.setText(data.getContent());

                        //视频
                        if (data.getFiles() != null && data.getFiles().size() > 0
                                && data.getFiles().get(0).getFileType().equals("2")) {
                            // Only the first file's type decides the layout: "2" shows the video
                            // player with the file URL as source, and the same URL with a
                            // processing query appended is loaded as the poster image.
                            rv.setVisibility(View.GONE);

                            jzVideo.setVisibility(View.VISIBLE);
                            rlVideo.setVisibility(View.VISIBLE);
                            jzVideo.setUp(data.getFiles().get(0).getFileUrl(), "");
                            Glide.with(context).
                                    load(data.getFiles().get(0).getFileUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").
                                    into(jzVideo.posterImageView);
                            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);

                        } else {
                            rlVideo.setVisibility(View.GONE);
                            jzVideo.setVisibility(View.GONE);
                        }

                        //img
                        if (data.getFiles() != null && data.getFiles().size() > 0
                                && data.getFiles().get(0).getFileType().equals("1")) {
                            // Type "1" shows the image grid; for any other first-file type the
                            // else branch below hides the grid and detaches its adapter.
                            jzVideo.setVisibility(View.GONE);
                            jzVideo.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);

                            rv.setHasFixedSize(true);
                            rv.setNestedScrollingEnabled(false);
                            // Columns follow the file count: more than 4 gives 3, 2 to 4 give 2, a
                            // single file gives 1. Five images therefore lay out as 3 columns over
                            // 2 rows.
                            int spanCount = 1;
                            if (data.getFiles().size() > 4) {
                                spanCount = 3;
                            } else if (data.getFiles().size() > 1) {
                                spanCount = 2;
                            } else {
                                spanCount = 1;
                            }
                            GridLayoutManager manager = new GridLayoutManager(context, spanCount);
                            rv.setLayoutManager(manager);
                            ImageAdapter adapter = new ImageAdapter(R.layout.item_image);
                            // A tap opens the photo viewer at the tapped position over the URLs of
                            // all files, in file order, with the grid as the container the viewer
                            // animates from.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    LogUtil.d(TAG, "onItemClick:" + position);
                                    ArrayList<String> images = new ArrayList<>();
                                    for (int i = 0; i < data.getFiles().size(); i++) {
                                        images.add(data.getFiles().get(i).getFileUrl());
                                    }
                                    PhotoViewer.INSTANCE.setData(images).setCurrentPage(position).setImgContainer(rv).setShowImageViewInterface((imageView, url) -> {
                                        Glide.with(context).load(url).into(imageView);
                                    }).start((AppCompatActivity) context);

                                }
                            });
                            rv.setAdapter(adapter);
                            adapter.replaceData(data.getFiles());
                        } else {
                            rv.setVisibility(View.GONE);
                            rv.setAdapter(null);
                        }

                        // Only "0" and "1" set the stick flag and label; any other top value
                        // leaves them as they were.
                        if (data.getTop().equals("0")) {
                            tvZhiding.setVisibility(View.GONE);
                            isStick = false;
                        } else if (data.getTop().equals("1")) {
                            tvZhiding.setVisibility(View.VISIBLE);
                            isStick = true;
                        }
                        tvCommentNum.setText("评论 " + data.getCommentCount());
                        tvLikeNum.setText("赞 " + data.getLikeCount());

                        tvLikeNumBottom.setText(data.getLikeCount());
                        // The like count must be a numeric string; Integer.parseInt throws
                        // NumberFormatException otherwise.
                        likeNum = Integer.parseInt(data.getLikeCount());

                        // The text colour is set only for the liked state; when not liked, the
                        // label keeps whatever colour it already had.
                        if (data.getLike().equals("0")) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zanindetail_unclick);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLikeNumBottom.setCompoundDrawables(drawable, null, null, null);
                        } else if (data.getLike().equals("1")) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zanindetail);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLikeNumBottom.setCompoundDrawables(drawable, null, null, null);
                            tvLikeNumBottom.setTextColor(getResources().getColor(R.color.blue_right_word));
                        }
                    }
                });
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view;
     * HIDE_NOT_ALWAYS keeps a keyboard the user opened explicitly.
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(
                    view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * The base activity inflates this layout; the ids bound above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_state_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity after the base class
        // has set up the screen.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ivCompanyLogo, R.id.tvCompanyNameFirstWord,
            R.id.tvLikeNumBottom, R.id.tvPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCompanyLogo:
            case R.id.tvCompanyNameFirstWord:
                Intent intent = new Intent(context, CompanyHomepageActivity.class);
                intent.putExtra("companyId", data.getSourceId());
                startActivity(intent);
                break;
            case R.id.tvLikeNumBottom:
                // The like request does not touch the labels; they change when the like result
                // arrives with its new state.
                mViewModel.gotoLikeDynamicStateDetails(dynamicStateId);
                break;
            case R.id.tvPublish:
                // Trimming means whitespace-only input is not sent, even though the watcher shows
                // the publish button for it.
                String s = edtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    mViewModel.addDynamicStateComment(dynamicStateId, s);
                }
                break;
            default:
                break;
        }
    }

    //处理视频的一系列
    @Override
    public void onBackPressed() {
        // When the video player handles the press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

}
