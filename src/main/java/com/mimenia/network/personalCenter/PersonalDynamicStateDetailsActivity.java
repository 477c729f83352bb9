/*
 * Shows one personal feed post with its author, text, video or image grid, stick badge, like count
 * and comment list, and lets the viewer like, comment, delete comments, and, as owner, stick or
 * delete the post. initViews reads the post id from the intent and asks the view model for the
 * details and the comments. Every result comes back through a subscriber registered in
 * dataObserver under a repository event key, and that subscriber updates the views and the shared
 * fields data, likeNum, isStick and commentList. User actions go back to the view model, so their
 * effects also arrive through those subscribers. Post-level changes post
 * OnPersonalFeedChangedEvent on EventBus so other screens can refresh.
 */
package com.mimenia.network.personalCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.fragment.DynamicDetailsBottomDialogFragment;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.personalCenter.bean.PersonalDynamicStateDetailsEntity;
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
 * mViewModel, registerSubscriber and loadManager are not declared here, so they come from
 * AbsLifecycleActivity, typed to PersonalViewModel.
 */
public class PersonalDynamicStateDetailsActivity extends AbsLifecycleActivity<PersonalViewModel> {

    private static final String TAG = "PersonalDynamicStateDetailsActivity";
    /**
     * Read from the "companyDynamicStateId" extra and passed as the post id to every view model
     * request on this screen.
     */
    String dynamicStateId;
    private String userCompanyRole;
    private String dynamicIndex;
    @BindView(R.id.edtInput)
    AppCompatEditText edtInput;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    private WeakReference<PersonalDynamicStateDetailsActivity> weakReference;
    /**
     * The activity as its own Context; later code casts it back to Activity or AppCompatActivity
     * where an activity is required.
     */
    private Context context = this;
    @BindView(R.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tvCompanyNameFirstWord)
    TextView tvCompanyNameFirstWord;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvFeedCreateTime)
    TextView tvFeedCreateTime;
    @BindView(R.id.tvFeedContent)
    TextView tvFeedContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.tvZhiding)
    TextView tvZhiding;
    /**
     * Null until the details subscriber runs; the owner check on long press and the comment count
     * updates read it, so they rely on the details having loaded.
     */
    private PersonalDynamicStateDetailsEntity data;
    private DynamicStateCommentAdapter commentAdapter;
    /**
     * Starts empty for the adapter's constructor and is reassigned to each list delivered by the
     * comment subscriber; long press indexes into it.
     */
    private List<CommentContent> commentList = new ArrayList<>();
    /**
     * Seeded by parsing likeCount from the details, then moved by one on each like response, so
     * the counters change without reloading the post.
     */
    private int likeNum;
    @BindView(R.id.rvCommentList)
    RecyclerView rvCommentList;
    @BindView(R.id.tvLikeNumBottom)
    TextView tvLikeNumBottom;
    @BindView(R.id.tvNoComment)
    TextView tvNoComment;
    /**
     * Mirrors the post's top flag; it is flipped locally on each successful stick response and
     * handed to the owner menu dialog.
     */
    Boolean isStick = false;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Extras are read before any request, because the details and comment calls below need
        // dynamicStateId.
        weakReference = new WeakReference<>(this);
        dynamicStateId = getIntent().getStringExtra("companyDynamicStateId");
        dynamicIndex = getIntent().getStringExtra("dynamicIndex");
        userCompanyRole = getIntent().getStringExtra("userCompanyRole");
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });

        // The comment adapter is set up before the requests go out, so the comment subscriber has
        // an adapter to fill.
        initCommentList();
        initData();
        initCommentData();
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps the bottom like counter for the publish button while the input holds text;
                // typing "a" shows publish, and clearing back to empty brings the counter back.
                // Whitespace counts as text here, but publishing trims it and sends nothing if it
                // is blank.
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

    //获取动态评论列表
    private void initCommentData() {
        // The list arrives through the EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT subscriber; the
        // method is called again after a comment is added or deleted to reload the whole list.
        mViewModel.getPersonalDynamicStateComment(dynamicStateId);

    }

    private void initCommentList() {
        rvCommentList.setHasFixedSize(true);
        // Nested scrolling is turned off so the comment list does not scroll on its own inside its
        // parent.
        rvCommentList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(manager);
        commentAdapter = new DynamicStateCommentAdapter(R.layout.item_dynamic_state_comment_list, commentList);
        rvCommentList.setAdapter(commentAdapter);
        commentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CommentContent comment = commentList.get(i);
                // Only the comment's author, matched against StaticMembers.USER_ID, or the post's
                // owner gets the delete prompt; for anyone else a long press does nothing.
                if (comment.getUserId().equals(StaticMembers.USER_ID) || data.isOwner()) {
                    new ShowDialog().show(context, "您确定要删除您所发布的着一条评论？", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            // The outcome is handled by the
                            // EVENT_KEY_PERSONAL_DYNAMIC_COMMENT_DELETE subscriber.
                            mViewModel.deleteDynamicStateComment(comment.getId());
                        }

                        @Override
                        public void negative() {

                        }
                    });
                }

                // Returning false reports the long press as not consumed.
                return false;
            }
        });


    }

    private void initData() {
        // The result arrives through the EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS subscriber, which
        // fills the whole header.
        mViewModel.getPersonalDynamicStateDetails(dynamicStateId);
    }

    @Override
    protected void dataObserver() {
        // Each subscriber is observed with this activity as lifecycle owner and reacts only to
        // successful results; failed results leave the screen unchanged.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_COMMENT_DELETE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast("评论删除成功");
                initCommentData();
                // The count is kept as a string, so it is parsed, lowered by one, shown and stored
                // back; a commentCount of "12" shows "评论 11" and stores "11" for the next change.
                tvCommentNum.setText("评论 " + String.valueOf(Integer.valueOf(data.getCommentCount()) - 1));

                data.setCommentCount(String.valueOf(Integer.valueOf(data.getCommentCount()) - 1));
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_ADD_STICK, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                StateEntity data = (StateEntity) returnResult.getData();
                // The new state is not read from the response: the stick badge simply follows the
                // flipped local flag.
                isStick = !isStick;
                if (isStick) {
                    tvZhiding.setVisibility(View.VISIBLE);
                } else {
                    tvZhiding.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new OnPersonalFeedChangedEvent());

            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE_DETAILS, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                StateEntity data = (StateEntity) returnResult.getData();
                // State "0" means the like was removed and "1" means it was added. With likeNum 5
                // and state "1", it becomes 6 and both counters show 6 with the highlighted icon.
                // Any other state changes nothing.
                if (data.getState().equals("0")){
                    likeNum--;
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zanindetail_unclick);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first, or the icon would not show at a usable size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLikeNumBottom.setCompoundDrawables(drawable, null, null, null);

                    tvLikeNum.setText("赞 " + likeNum);
                    tvLikeNumBottom.setText(likeNum + "");
                     tvLikeNumBottom.setTextColor(getResources().getColor(R.color.color_999999));

                }else if (data.getState().equals("1")){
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
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                commentList = (List<CommentContent>) returnResult.getData();
                // A non-empty list replaces the adapter's rows. An empty list only hides the list
                // and shows the "no comment" text, leaving the adapter's old rows hidden.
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
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_ADD_COMMENT, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // Clearing the input also fires the TextWatcher, which brings back the like
                // counter in place of the publish button.
                edtInput.setText("");
                initCommentData();
                // Same string round trip as on delete, in the other direction: "12" becomes "13"
                // in both the view and data.
                tvCommentNum.setText("评论 " + String.valueOf(Integer.valueOf(data.getCommentCount()) + 1));

                data.setCommentCount(String.valueOf(Integer.valueOf(data.getCommentCount()) + 1));
                hideSoftKeyboard((Activity) context);
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_DELETE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // The toast shows the server's message; the event is then posted so feed lists can
                // drop the deleted post.
                ToastUtil.successShortToast(returnResult2.getMessage());
                finish();
                EventBus.getDefault().post(new OnPersonalFeedChangedEvent());

            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                //成功
                loadManager.showSuccess();

                data = (PersonalDynamicStateDetailsEntity) returnResult.getData();

                //是否是自己的动态？
                if(data.isOwner()){
                    // Only the post's owner gets the menu icon. It opens a bottom dialog seeded
                    // with the current isStick, whose stick and delete actions go to the view
                    // model and whose results return through the subscribers above. Edit only
                    // shows a toast.
                    titleBar.addRightImg(R.mipmap.icon_more, new EasyTitleBar.MenuBuilder.OnMenuClickListener() {

                        @Override
                        public void OnMenuEvent() {
                            //底部对话框
                            DynamicDetailsBottomDialogFragment.show(getSupportFragmentManager(), new DynamicDetailsBottomDialogFragment.OnClickItemListener() {
                                @Override
                                public void onClickStick(Boolean isStick) {
                                    mViewModel.gotoStickDynamicState(dynamicStateId);
                                }

                                @Override
                                public void onClickEdit() {
                                    ToastUtil.successShortToast("点击编辑");
                                }

                                @Override
                                public void onClickDelete() {
                                    mViewModel.deleteCompanyDynamicState(dynamicStateId);
                                }
                            }, isStick);
                        }
                    });
                }
                // With no header image, the first character of the nickname stands in for the
                // avatar; "Lily" shows "L", and an empty or null nickname shows nothing.
                if (TextUtils.isEmpty(data.getHeaderImg())) {
                    tvCompanyNameFirstWord.setVisibility(View.VISIBLE);
                    String nickName = data.getNickName();
                    tvCompanyNameFirstWord.setText(TextUtils.isEmpty(nickName) ? "" : nickName.substring(0, 1));
                    ivCompanyLogo.setVisibility(View.GONE);

                } else {
                    tvCompanyNameFirstWord.setVisibility(View.GONE);
                    ivCompanyLogo.setVisibility(View.VISIBLE);

                    ImageUtil.showSmallRadius((Activity) context, ivCompanyLogo, data.getHeaderImg());
                }
                tvCompanyName.setText(data.getNickName());
                tvFeedCreateTime.setText(data.getCreateTime());
                tvFeedContent.setText(data.getContent());


                // Only the first file's type decides the media. Type "2" plays the first file's
                // URL, and the query added to that URL requests a snapshot frame from the video to
                // use as the poster image.
                if (data.getFiles() != null && data.getFiles().size() > 0
                        && data.getFiles().get(0).getFileType().equals("2")) {
                    rv.setVisibility(View.GONE);
                    jzVideo.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.VISIBLE);
                    jzVideo.setUp(data.getFiles().get(0).getFileUrl(), "");
                    Glide.with(context).load(data.getFiles().get(0).getFileUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzVideo.posterImageView);
                    jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    rlVideo.setVisibility(View.GONE);
                    jzVideo.setVisibility(View.GONE);
                }


                //图片列表
                if (data.getFiles() != null && data.getFiles().size() > 0 && data.getFiles().get(0).getFileType().equals("1")) {
                    jzVideo.setVisibility(View.GONE);
                    jzVideo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    rv.setHasFixedSize(true);
                    rv.setNestedScrollingEnabled(false);
                    int spanCount;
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
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            LogUtil.d(TAG, "onItemClick:" + position);
                            // Tapping any image opens the viewer on all file URLs at the tapped
                            // position, using rv as the image container and Glide to load each
                            // page.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < data.getFiles().size(); i++) {
                                list.add(data.getFiles().get(i).getFileUrl());
                            }
                            PhotoViewer.INSTANCE.setData((ArrayList<String>) list).setCurrentPage(position).setImgContainer(rv)
                                    .setShowImageViewInterface((imageView, url) -> Glide.with(context).load(url).into(imageView))
                                    .start((AppCompatActivity) context);
                        }
                    });
                    rv.setAdapter(adapter);
                    adapter.replaceData(data.getFiles());
                } else {
                    rv.setVisibility(View.GONE);
                    // The adapter is removed so a previous image grid cannot stay attached when
                    // this post has none.
                    rv.setAdapter(null);

                }

                // Top values other than "0" or "1" leave the badge and isStick as they were.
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
                // likeCount must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                likeNum = Integer.parseInt(data.getLikeCount());
                // Only the liked state sets the blue text colour; the unliked branch keeps the
                // layout's text colour.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler below to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);

    }
    @OnClick({R.id.ivCompanyLogo, R.id.tvCompanyNameFirstWord, R.id.tvLikeNumBottom, R.id.tvPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCompanyLogo:
            case R.id.tvCompanyNameFirstWord:

                Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                intent.putExtra("personal_id", data.getSourceId());
                startActivity(intent);
                break;
            case R.id.tvLikeNumBottom:
                mViewModel.gotoLikeDynamicStateDetails(dynamicStateId);

                break;
            case R.id.tvPublish:

                String s = edtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(s))
                    mViewModel.addDynamicStateComment(dynamicStateId, s);

                break;
            default:
                break;

        }
    }
    // 关闭软键盘
    public void hideSoftKeyboard(Activity activity) {
        // Hiding the keyboard needs a window token from the focused view; with no focused view
        // nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself, such as leaving full
        // screen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player so video stops once the activity is no longer in the foreground.
        Jzvd.releaseAllVideos();
    }



    @Override
    public int getLayoutId() {
        // The layout whose views the @BindView ids above refer to.
        return R.layout.activity_dynamic_state_details;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
