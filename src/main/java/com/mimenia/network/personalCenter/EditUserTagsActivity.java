/*
 * Lets the user edit their profile tags: it loads the current list, shows each tag as a removable
 * chip in a flow layout, and allows at most ten. Every change to the input text starts a paged
 * search, and the results fill a drop-down popup list. Picking a result, or pressing the add
 * button and getting back the created tag, goes through addShowTags, which skips duplicates and
 * enforces the cap. View-model results arrive through the subscribers registered in dataObserver,
 * keyed by repository event names. Saving sends the whole edited list; on success the screen
 * closes, and leaving with unsaved changes asks first.
 */
package com.mimenia.network.personalCenter;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.imPart.utils.DisplayUtils;
import com.mimenia.network.personalCenter.adapter.PopupWindowRetrievedTagsListAdapter;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserTagsActivity extends AbsLifecycleActivity<PersonalViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtTag)
    ClearEditText edtTag;
    @BindView(R.id.tvTagTextNum)
    TextView tvTagTextNum;
    @BindView(R.id.btnAddTag)
    Button btnAddTag;
    @BindView(R.id.tvTagsNum)
    TextView tvTagsNum;
    @BindView(R.id.fl_user_tag)
    FlowLayout flUserTag;

    /**
     * Holds the activity itself and serves as the Context inside listeners and builders.
     */
    private Context context = this;
    private WeakReference<EditUserTagsActivity> weakReference;
    /**
     * Last input with all spaces removed; load-more reuses it so later pages search the same word.
     */
    private String tagText;
    /**
     * Working list that add and delete change and that save sends.
     */
    private List<TagEntity> tagEntities;
    /**
     * Copy of the list as loaded, compared with tagEntities on back to detect changes.
     */
    private List<TagEntity> initTagEntities;
    private PopupWindowRetrievedTagsListAdapter retrievedTagsListAdapter;
    /**
     * Search results gathered across all loaded pages; popup item positions index into this list.
     */
    private List<TagEntity> searchTagEntityList = new ArrayList<>();
    private PopupWindow popupWindow;
    private RecyclerView rvRetrievedTagsList;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based search page: reset to 1 on every text change, raised by load-more, and lowered
     * again if that page fails.
     */
    private int page = 1;
    private int pageSize = 10;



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
        titleBar.getBackLayout().setOnClickListener(v -> onBack());
        // The right-hand text menu saves the current tagEntities directly, without checking for
        // changes.
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("完成")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))//设置文本左右间距
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        //保存
                        mViewModel.updateUserTags(tagEntities);
                    }
                })
                .createText();
        titleBar.addRightView(textView);
        // The add button starts disabled with the inactive background; the text watcher enables it
        // once the field holds non-space text.
        btnAddTag.setBackground(getResources().getDrawable(R.mipmap.icon_user_info_save));
        btnAddTag.setEnabled(false);
        initListener();
        // tagEntities stays null until this request succeeds, and adding a tag is ignored
        // until then.
        initGetUserTags();
        // The popup is built once here and reused for every search.
        initTagsPopupWindow();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // With no changes the screen closes at once; otherwise a dialog offers to save or to
        // discard and close.
        if (isEquals(initTagEntities,tagEntities)){
            finish();
            return;
        }
        ShowDialog dialog = new ShowDialog();
        dialog.show6(context, "是否保存此次更改", "保存", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {
                // Does not close here; the update-result subscriber closes the screen only when
                // the save succeeds.
                mViewModel.updateUserTags(tagEntities);
            }

            @Override
            public void negative() {
                finish();
            }
        });
    }

    /**
     * Compares as sets, so order and repeat counts are ignored: [a, b] equals [b, a]. Returns true
     * when either list is null, so going back before the tags load exits without asking. Matching
     * relies on TagEntity.equals.
     */
    public static boolean isEquals(List<TagEntity> first, List<TagEntity> second) {
        if(first ==null || second == null){
            return true;
        }
        return first.containsAll(second) && second.containsAll(first);
    }

    private void initTagsPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_retrieved_tags_list, null);
        retrievedTagsListAdapter = new PopupWindowRetrievedTagsListAdapter(R.layout.item_popup_retrieved_tags_list, new ArrayList<>());
        rvRetrievedTagsList = view.findViewById(R.id.rvCompanyList);
        rvRetrievedTagsList.setLayoutManager(new LinearLayoutManager(context));
        rvRetrievedTagsList.setAdapter(retrievedTagsListAdapter);
        // Fixed height of 600 pixels at full width; the focusable flag passed here is turned off
        // again below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
        popupWindow.setOutsideTouchable(true);// 设置外部可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 不设置背影色
        popupWindow.setFocusable(false);// 将焦点设置给搜索输入框
        popupWindow.setContentView(view);
        retrievedTagsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search results carry id and name; these are copied into tagId and tagName, which
                // the chips and the duplicate check read.
                TagEntity tagEntity = searchTagEntityList.get(position);
                tagEntity.setTagName(tagEntity.getName());
                tagEntity.setTagId(tagEntity.getId());
                addShowTags(tagEntity);
            }
        });
        smartRefreshLayout = view.findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, the search subscriber lowers page again.
                page++;
                mViewModel.searchTagsListByWord(tagText,page,pageSize);
            }
        });
    }

    private void initGetUserTags() {
        mViewModel.getUserTags(StaticMembers.USER_ID);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Page 1 replaces earlier results, since a new word has been typed; later pages append and
        // end the load-more spinner. Typing "ab" after "a" resets page to 1, so the matches for
        // "a" are dropped.
        registerSubscriber(
                PersonalCenterRepository.EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD,
                ReturnResult.class
        ).observe(this, (Observer<ReturnResult<List<TagEntity>>>) result -> {
            if (result.isSuccess()) {
                List<TagEntity> tagEntityList = result.getData();
                if (page == 1) {
                    searchTagEntityList.clear();
                    searchTagEntityList.addAll(tagEntityList);
                } else {
                    searchTagEntityList.addAll(tagEntityList);
                    smartRefreshLayout.finishLoadMore(true);
                }
                retrievedTagsListAdapter.replaceData(searchTagEntityList);
                // The popup opens only when this page returned at least one result; an empty page
                // leaves it as it was.
                if (tagEntityList.size() > 0)
                    popupWindow.showAsDropDown(edtTag,0, DisplayUtils.INSTANCE.dp2px(context,20));
            } else if (page > 1) {
                page--;
                smartRefreshLayout.finishLoadMore(false);
            }
        });
        registerSubscriber(
                PersonalCenterRepository.EVENT_KEY_USER_UPDATE_USER_TAGS_LIST,
                ReturnResult2.class
        ).observe(this, (Observer<ReturnResult2>) result -> {
            if (result.isSuccess()) {
                popupWindow.dismiss();
                finish();
                EventBus.getDefault().post(new UpDateMineEvent());
            }
        });
        registerSubscriber(
                PersonalCenterRepository.EVENT_KEY_USER_GET_USER_TAGS_LIST,
                ReturnResult.class
        ).observe(this, (Observer<ReturnResult<List<TagEntity>>>) result -> {
            if (result.isSuccess()) {
                tagEntities = result.getData();
                // Copied rather than shared, so later edits to tagEntities leave the baseline used
                // by onBack unchanged.
                initTagEntities = new ArrayList<>();
                initTagEntities.addAll(tagEntities);
                initShowUserTag(tagEntities);
                tvTagsNum.setText("我的标签（"+tagEntities.size()+"/10）");
            }
        });
        registerSubscriber(
                PersonalCenterRepository.EVENT_KEY_USER_ADD_USER_TAGS_LIST,
                ReturnResult.class
        ).observe(this, (Observer<ReturnResult<TagEntity>>) result -> {
            if (result.isSuccess()) {
                TagEntity tagEntity = result.getData();
                tagEntity.setTagName(tagEntity.getName());
                tagEntity.setTagId(tagEntity.getId());
                addShowTags(tagEntity);
                edtTag.setText("");
            }
        });
    }

    /**
     * Does nothing until the tags have loaded. With ten tags it only shows a toast, leaving the
     * input and popup as they are. Otherwise the search list is cleared, the popup closed and the
     * input emptied in both cases, but only a tag not already present is appended and the chips
     * redrawn.
     */
    private void addShowTags(TagEntity tagEntity) {
        if (tagEntities == null) {
            return;
        }
        if (tagEntities.size() == 10) {
            IToast.show("最多只能添加10个标签");
            return;
        }
        boolean flag = false;
        for (int i = 0; i < tagEntities.size(); i++) {
            // Compares the candidate's id with each existing tagId; callers copy id into tagId
            // first, so both sides hold the same kind of value.
            if (tagEntity.getId().equals(tagEntities.get(i).getTagId())) {
                searchTagEntityList.clear();
                retrievedTagsListAdapter.replaceData(searchTagEntityList);
                popupWindow.dismiss();
                // Emptying the field triggers the text watcher's empty branch, which hides the
                // counter and disables the add button.
                edtTag.setText("");
                flag = true;
            }
        }
        if (!flag) {
            tagEntities.add(tagEntity);
            initShowUserTag(tagEntities);
            searchTagEntityList.clear();
            retrievedTagsListAdapter.replaceData(searchTagEntityList);
            popupWindow.dismiss();
            edtTag.setText("");
        }
        tvTagsNum.setText("我的标签（"+tagEntities.size()+"/10）");
    }

    /**
     * Rebuilds every chip from scratch; each delete listener captures its own entity.
     */
    private void initShowUserTag(List<TagEntity> tagsList) {
        flUserTag.removeAllViews();
        for (TagEntity tagEntity : tagsList) {
            View tagDetail = View.inflate(context, R.layout.item_edit_user_tag, null);
            TextView tvTagName = tagDetail.findViewById(R.id.tvTagName);
            tvTagName.setText(tagEntity.getTagName());
            tagDetail.findViewById(R.id.ivTagDelete).setOnClickListener(v -> {
                setDeleteTagData(tagEntity);
            });
            flUserTag.addView(tagDetail);
        }
    }

    private void setDeleteTagData(TagEntity tag) {
        // Removes the first entry equal to this tag; the chips are redrawn because changing the
        // list does not update the views.
        tagEntities.remove(tag);
        initShowUserTag(tagEntities);
        tvTagsNum.setText("我的标签（"+tagEntities.size()+"/10）");
    }

    private void initListener() {
        edtTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All spaces are stripped, inner ones too, so "a b" searches "ab"; the counter
                // below still shows the raw length, spaces included.
                tagText = edtTag.getText()
                        .toString().trim().replace(" ", "");
                if (tagText.length() > 0) {
                    tvTagTextNum.setText(s.length() + "/10");
                    tvTagTextNum.setVisibility(View.VISIBLE);
                    btnAddTag.setBackground(getResources().getDrawable(R.mipmap.icon_save_bg_normal));
                    btnAddTag.setTextColor(getColor(R.color.color_orange_cf));
                    btnAddTag.setEnabled(true);
                    retrievedTagsListAdapter.setKeyWord(tagText);
                    // Each keystroke with non-empty text sends a new first-page request.
                    page = 1;
                    mViewModel.searchTagsListByWord(tagText,page,pageSize);
                } else {
                    tvTagTextNum.setVisibility(View.GONE);
                    btnAddTag.setBackground(getResources().getDrawable(R.mipmap.icon_user_info_save));
                    btnAddTag.setTextColor(getColor(R.color.color_orange_cf));
                    btnAddTag.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the add-button click to this activity's content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnAddTag)
    public void onViewClicked() {
        // Same normalisation as the text watcher; the result comes back through the add-tag
        // subscriber.
        String tag = edtTag.getText().toString().trim().replace(" ", "");
        if(TextUtils.isEmpty(tag)){
            IToast.show("标签输入不能为空");
            return;
        }
        mViewModel.addPersonalTag(tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_tags;
    }
}
