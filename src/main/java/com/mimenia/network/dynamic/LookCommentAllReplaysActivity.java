/*
 * Shows one comment on a dynamic post as a list header, pages through its replies beneath it, and
 * offers an input bar for posting a new reply. initViews reads the comment and the post id from
 * the launching intent, builds the list and header through initRv, fills the header, then requests
 * page 1. Every first load, pull-to-refresh and load-more goes through initCommentReplayList to
 * the view model, and the result arrives in the observer registered in dataObserver. Two fields
 * are shared state: page tells that observer whether results replace or extend
 * commentReplayEntities, and publishType, set by the header reply icon or by tapping a reply's
 * text, tells onViewClicked who a new reply is addressed to. A successful publish clears the input
 * and reloads from page 1.
 */
package com.mimenia.network.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.adapter.CommentReplayListAdapter;
import com.mimenia.network.dynamic.bean.CommentReplayEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentReplayResult;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.utils.RefreshHelper;
import com.umeng.analytics.MobclickAgent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LookCommentAllReplaysActivity extends AbsLifecycleActivity<DynamicViewModel> {

    EasyTitleBar titleBar;
    RecyclerView rvCommentReplays;
    AppCompatEditText edtInput;
    TextView tvPublish;
    SmartRefreshLayout smartRefresh;
    /**
     * Shown when a reply is published, and closed by the publish-result observer on both success
     * and failure.
     */
    LoadingDialog loadingDialog;
    //评论头部
    private CircleImageView ivCommentatorHeaderImage;
    private TextView tvCommentTime;
    /**
     * Reply icon in the header; tapping it aims the next reply at the comment's author.
     */
    private ImageView ivReplayComment;
    private TextView tvCommentContent;
    private ImageView ivKolMark;
    private TextView tvCommentatorName;

    private Context context = this;


    // 评论回复列表
    private CommentReplayListAdapter commentReplayListAdapter;

    private WeakReference<LookCommentAllReplaysActivity> weakReference;;
    /**
     * Comment whose replies this screen lists, read from the "comment_entity" extra; its id goes
     * with every list request and every published reply.
     */
    private DynamicCommentEntity commentEntity;
    private String dynamicId;
    /**
     * Reply last tapped in the list; when publishType is 2, onViewClicked takes the recipient id
     * and name from it.
     */
    private CommentReplayEntity commentReplayEntity;
    /**
     * The list observer reads this field, not the request argument, to choose between replacing
     * and appending. Refresh sets it to 1 and load-more adds 1, so after two load-mores it is 3.
     */
    private int page = 1;
    private int pageSize = 15 ;
    private List<CommentReplayEntity> commentReplayEntities = new ArrayList<>();
    /**
     * Only 0 and 2 are assigned in this class, and any value other than 2 makes onViewClicked
     * reply to the comment's author.
     */
    private int publishType = 0;//0对动态评论，1对评论回复,2对评论评论回复


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_comment_all_replays;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        commentEntity = (DynamicCommentEntity) getIntent().getSerializableExtra("comment_entity");
        dynamicId = getIntent().getStringExtra("dynamic_id");
        loadingDialog = new LoadingDialog(context);
        // initRv must run before the header is filled, because createHeaderView, called from it,
        // assigns the header view fields used just below.
        initRv();
        if (commentEntity != null){
            // The title is the reply total followed by the suffix meaning "replies", so a total of
            // 12 gives "12条回复".
            titleBar.setTitle(commentEntity.getReplyTotal()+"条回复");
            // Without a header image URL the local default avatar is shown instead of loading a
            // remote one.
            if (TextUtils.isEmpty(commentEntity.getHeaderImg())){
                ImageUtil.showLocalImage(context,ivCommentatorHeaderImage,R.mipmap.user_default_header);
            }else {
                ImageUtil.showSmallRadius(((Activity)context),ivCommentatorHeaderImage,commentEntity.getHeaderImg());
            }
            tvCommentatorName.setText(commentEntity.getUserName());
            tvCommentTime.setText(commentEntity.getCommentTime());
            tvCommentContent.setText(commentEntity.getComment());
            edtInput.setHint("回复"+commentEntity.getUserName());
            // Official flag "1" puts a mark drawable to the right of the name with 4dp padding;
            // any other value clears the compound drawables, so no mark is left over.
            if (!TextUtils.isEmpty(commentEntity.getOfficial())&&commentEntity.getOfficial().equals("1")){
                Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_official_circle_mark);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCommentatorName.setCompoundDrawables(null,null,drawable,null);
                tvCommentatorName.setCompoundDrawablePadding(EasyUtil.dip2px(context,4));
            }else {
                tvCommentatorName.setCompoundDrawables(null,null,null,null);
            }
            // Value "2" shows the separate mark image; the two checks compare the same flag, so at
            // most one of the two marks appears.
            if (commentEntity.getOfficial()!=null&&commentEntity.getOfficial().equals("2")){
                ivKolMark.setVisibility(View.VISIBLE);
            }else {
                ivKolMark.setVisibility(View.GONE);
            }

        }
        // The first request always uses page 1 and a page size of 15.
        initCommentReplayList(page,pageSize);
    }

    private void initRv() {
        rvCommentReplays.setHasFixedSize(true);
        rvCommentReplays.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCommentReplays.setLayoutManager(linearLayoutManager);
        // The adapter is built on commentReplayEntities, the same list the observer clears and
        // fills, and is also given the comment author's name.
        commentReplayListAdapter = new CommentReplayListAdapter(R.layout.item_comment_replay_list,commentReplayEntities,commentEntity.getUserName());
        rvCommentReplays.setAdapter(commentReplayListAdapter);
        // The comment is shown as a header view, so it scrolls together with the replies.
        commentReplayListAdapter.addHeaderView(createHeaderView());
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the observer clear the list and remove the footer
                // before adding results.
                page = 1;
                initCommentReplayList(page,pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is incremented before the request, so the observer sees a value above 1 and
                // appends.
                page += 1;
                initCommentReplayList(page,pageSize);
            }
        });
        //子控件点击处理
        commentReplayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped reply is stored for publishing even when the avatar, not the content,
                // was tapped.
                commentReplayEntity = commentReplayEntities.get(position);
                switch (view.getId()){
                    case R.id.ivCommentReplayHeaderImage:
                        // Tapping one's own avatar opens MineCenterVisitorActivity without an id;
                        // anyone else's opens PersonalCenterVisitorActivity with "personal_id".
                        if (commentReplayEntity.getReplyingId().equals(StaticMembers.USER_ID)){//点击自己
                            Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id",commentReplayEntity.getReplyingId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tvCommentReplayContent://点击回复内容
                        MobclickAgent.onEvent(context, "dynamic_start_comment");
                        // Mode 2 sends the next publish to this reply's author; the hint shows
                        // that name, and the keyboard opens on the focused input.
                        publishType = 2;
                        edtInput.setHint("回复"+commentReplayEntity.getReplyingName());
                        edtInput.requestFocus();
                        KeyBoardUtil.openKeyboard(edtInput,context);
                        break;
                }

            }
        });
    }

    private View createHeaderView() {
        // Inflated without a parent; the adapter attaches it as the list header.
        View headerView = LayoutInflater.from(context).inflate(R.layout.foot_comment_replay_list_header, null);
        ivCommentatorHeaderImage = headerView.findViewById(R.id.ivCommentatorHeaderImage);
        tvCommentTime = headerView.findViewById(R.id.tvCommentTime);
        ivReplayComment = headerView.findViewById(R.id.ivReplayComment);
        tvCommentContent = headerView.findViewById(R.id.tvCommentContent);
        ivKolMark = headerView.findViewById(R.id.ivKolMark);
        tvCommentatorName = headerView.findViewById(R.id.tvCommentatorName);
        ivReplayComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to mode 0 so the next publish goes to the comment's author, overriding an
                // earlier tap on a reply.
                publishType = 0;
                edtInput.setHint("回复"+commentEntity.getUserName());
                edtInput.requestFocus();
                KeyBoardUtil.openKeyboard(edtInput,context);
            }
        });
        ivCommentatorHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One's own avatar opens MainActivity with the "main_start" extra "4"; another
                // user's opens the visitor profile with that user's id.
                if (commentEntity.getUserId().equals(StaticMembers.USER_ID)){
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("main_start","4");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                    intent.putExtra("personal_id",commentEntity.getUserId());
                    startActivity(intent);
                }
            }
        });
        return headerView;
    }

    private void initCommentReplayList(int page, int pageSize) {
        // Sends the comment id and post id with the page values; results arrive asynchronously in
        // the list observer, not as a return value.
        mViewModel.getDynamicCommentReplayList(commentEntity.getId(),dynamicId,page,pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //添加评论回复
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY_2, ReturnResult2.class).observe(this,
                returnResult2 -> {
                    // On success the input is cleared, its hint returns to the comment's author,
                    // the list reloads from page 1 so the new reply appears, and the keyboard
                    // closes. On failure only the dialog closes and the typed text stays.
                    if (returnResult2.isSuccess()) {
                        loadingDialog.close();
                        IToast.show("发布成功");
                        edtInput.setText("");
                        edtInput.setHint("回复"+commentEntity.getUserName());
                        page = 1;
                        initCommentReplayList(page,pageSize);
                        KeyBoardUtil.closeKeyboard(edtInput, ((Activity) context));
                    } else {
                        loadingDialog.close();
                        IToast.show("发布失败");
                    }
                });
        //评论回复列表
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_GET_COMMENT_REPLAY_LIST, ReturnResult.class).observe(this, new Observer<ReturnResult>() {
            @Override
            public void onChanged(ReturnResult result) {
                if (result.isSuccess()) {
                    // The result data is cast to DynamicCommentReplayResult, whose data list holds
                    // this page's replies.
                    DynamicCommentReplayResult replayResult = (DynamicCommentReplayResult) (result.getData());
                    List<CommentReplayEntity> commentReplayEntityS = replayResult.getDataList();
                    // Page 1 clears existing entries and any footer and ends the refresh
                    // animation. A later page ends the load-more animation and adds the footer
                    // when it comes back empty. For example, with 15 per page and 20 replies, page
                    // 2 returns 5 and adds no footer, while page 3 returns 0 and adds it.
                    if (page == 1){
                        commentReplayEntities.clear();
                        commentReplayListAdapter.removeAllFooterView();
                        smartRefresh.finishRefresh();
                    }else {
                        commentReplayListAdapter.removeAllFooterView();
                        smartRefresh.finishLoadMore(true);
                        if (commentReplayEntityS.size() == 0) {
                            commentReplayListAdapter.addFooterView(createfootView());
                        }
                    }
                    // New entries are appended to the shared list before it is handed to the
                    // adapter.
                    commentReplayEntities.addAll(commentReplayEntityS);
                    commentReplayListAdapter.replaceData(commentReplayEntities);
                } else {
                    // On failure, page becomes whatever RefreshHelper.failedPage returns for the
                    // layout and the current page.
                    page = RefreshHelper.failedPage(smartRefresh, page);
                }
            }
        });
    }

    /**
     * This footer is shown after a load-more returns no replies, and it is removed again on the
     * next successful load.
     */
    private View createfootView() {
        View footView = LayoutInflater.from(context).inflate(R.layout.foot_comment_replay_list_all, null);
        return footView;
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tvPublish://发布评论回复

                String content = edtInput.getText().toString().trim();
                // Blank or whitespace-only input leaves before the loading dialog appears, so
                // nothing is sent.
                if (TextUtils.isEmpty(content)){
                    break;
                }
                loadingDialog
                        .setLoadStyle(0)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .show();
                // Mode 2 sends to the tapped reply's author and resets to 0; otherwise the
                // comment's author receives the reply. Both paths call
                // addDynamicStateCommentReplay2 with the comment id.
                if (publishType == 2){
                    if (!TextUtils.isEmpty(content)){
                        publishType = 0;
                        mViewModel.addDynamicStateCommentReplay2(commentEntity.getId(),commentReplayEntity.getReplyingId(),commentReplayEntity.getReplyingName(),content);
                    }
                }else {
                    if (!TextUtils.isEmpty(content)){
                        mViewModel.addDynamicStateCommentReplay2(commentEntity.getId(),commentEntity.getUserId(),commentEntity.getUserName(),content);
                    }
                }
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
