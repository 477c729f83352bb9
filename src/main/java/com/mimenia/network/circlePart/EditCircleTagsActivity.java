/*
 * Lets the user edit a circle's tag list. Tags passed in through the intent are shown as removable
 * chips in a flow layout. Typed text triggers a paged keyword search whose results appear in a
 * drop-down popup, and picked or newly created tags are appended to the working list tagEntities.
 * On back navigation that list is compared with the start-up snapshot initTagEntities to decide
 * whether to offer saving. Saving either hands the list back to the caller or sends it to the view
 * model, and the view model's three result events come back through dataObserver.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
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

import butterknife.ButterKnife;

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
import com.mimenia.network.circlePart.event.RefreshCircleDetailsEvent;
import com.mimenia.network.circlePart.event.RefreshCircleTagsEven;
import com.mimenia.network.imPart.utils.DisplayUtils;
import com.mimenia.network.personalCenter.adapter.PopupWindowRetrievedTagsListAdapter;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCircleTagsActivity extends AbsLifecycleActivity<CircleViewModel> {
    /**
     * The view fields are package-private so that EditCircleTagsActivity_ViewBinding, in the same
     * package, can assign them.
     */
    EasyTitleBar titleBar;

    ClearEditText edtTag;
    TextView tvTagTextNum;
    Button btnAddTag;

    TextView tvTagsNum;

    FlowLayout flUserTag;

    private PopupWindow popupWindow;
    private RecyclerView rvRetrievedTagsList;
    private PopupWindowRetrievedTagsListAdapter retrievedTagsListAdapter;
    private SmartRefreshLayout smartRefreshLayout;

    private String tagText;
    /**
     * tagEntities is the working list that adds and deletes change; initTagEntities is a separate
     * list copied from it once in initViews.
     */
    private List<TagEntity> tagEntities;
    private List<TagEntity> initTagEntities;
    private String circleId;
    private WeakReference<EditCircleTagsActivity> weakReference;
    private Context context = this;

    /**
     * Backing data for the popup adapter: the first search page replaces its contents and later
     * pages append to it.
     */
    private List<TagEntity> searchTagEntityList = new ArrayList<>();

    /**
     * page is reset to 1 on every text change and raised by one on each load-more; every request
     * asks for pageSize (9) items.
     */
    private int page = 1;
    private int pageSize = 9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_circle_tags;
    }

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
        titleBar.getBackLayout().setOnClickListener(v -> {
            onBack();
        });
        // Builds a text menu on the right of the title bar whose click runs the same save path as
        // the dialog's positive button.
        Object menu = new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("完成")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        saveEditCircleTags();
                    }
                })
                .createText();
        titleBar.addRightView((View) menu);
        btnAddTag.setBackground(getResources().getDrawable(R.mipmap.icon_user_info_save));
        // The add button stays disabled until the text watcher sees non-blank input.
        btnAddTag.setEnabled(false);
        initListener();
        initTagsPopupWindow();

        // A missing extra becomes an empty list, so the later size() and add calls on tagEntities
        // have a list to work on.
        tagEntities = (List<TagEntity>) getIntent().getSerializableExtra("CircleTags");
        if (tagEntities == null) {
            tagEntities = new ArrayList<>();
        }
        // The copy is a separate list, so adds and removes on tagEntities leave it unchanged, but
        // both lists hold the same TagEntity objects.
        initTagEntities = new ArrayList<>();
        initTagEntities.addAll(tagEntities);
        if (tagEntities != null && tagEntities.size() > 0) {
            initShowCircleTag(tagEntities);
            // Here the limit shown in the label is chosen by whether the first tag's name starts
            // with "#". For example, four tags whose first is "#x" show "（4/10）". The later
            // updates choose by the first tag's type being "3".
            String type = tagEntities.get(0).getTagName().substring(0, 1);
            if (type.equals("#")) {
                tvTagsNum.setText("圈子标签（" + tagEntities.size() + "/10）");
            } else {
                tvTagsNum.setText("圈子标签（" + tagEntities.size() + "/9）");
            }
        }
        // An empty or missing circle_id makes saveEditCircleTags return the list to the caller
        // instead of calling the view model.
        circleId = getIntent().getStringExtra("circle_id");

    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * If the lists differ, the dialog's positive choice saves and its negative choice closes the
     * screen without saving. If they match, the screen closes at once.
     */
    private void onBack() {
        boolean saveChange = isEquals(initTagEntities, tagEntities);
        if (!saveChange) {
            new ShowDialog().show6(context, "是否保存此次更改", "保存", new ShowDialog.OnBottomClickListener() {
                @Override
                public void positive() {
                    saveEditCircleTags();
                }

                @Override
                public void negative() {
                    finish();
                }
            });
        }else {
            finish();
        }
    }

    /**
     * Order-insensitive comparison through containsAll in both directions, relying on
     * TagEntity.equals; repeats are not counted. For example, [a,b] against [b,a] is equal, and
     * [a,a,b] against [a,b] is also equal. A null on either side counts as unchanged.
     */
    public static boolean isEquals(List<TagEntity> a, List<TagEntity> b) {
        if (a == null || b == null) {
            return true;
        }
        return a.containsAll(b) && b.containsAll(a);
    }

    private void saveEditCircleTags() {
        // Without a circle id, the list goes back with result code 5001 and the screen closes. An
        // empty list does nothing here and the screen stays open. With a circle id, the screen
        // only closes when the update event reports success.
        if (TextUtils.isEmpty(circleId)) {
            if (tagEntities.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("CircleTags", (Serializable) tagEntities);
                setResult(5001, intent);
                finish();
            }
        } else {
            mViewModel.updateCircleTags(circleId, tagEntities);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success it posts a details refresh for circleId and the new tag list on EventBus,
        // then closes; on failure it shows the server message and stays open.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_UPDATE_CIRCLE_TAGS_LIST, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                EventBus.getDefault().post(new RefreshCircleDetailsEvent(circleId));
                EventBus.getDefault().post(new RefreshCircleTagsEven(tagEntities));
                finish();
            } else {
                IToast.show(returnResult2.getMessage());
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                TagEntity tagEntity = (TagEntity) returnResult.getData();
                // The created entity carries its values in name/id; copying them into
                // tagName/tagId feeds the chip text and the duplicate check in addShowTags.
                tagEntity.setTagName(tagEntity.getName());
                tagEntity.setTagId(tagEntity.getId());
                addShowTags(tagEntity);
                edtTag.setText("");
            }
        });
        // A later page also ends the load-more animation. The popup is only shown when this
        // response has items, so a page 1 with no results leaves it hidden.
        registerSubscriber(CircleRepository.EVENT_KEY_SEARCH_CIRCLE_TAGS_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<TagEntity> tagEntityList = (List<TagEntity>) returnResult.getData();
                if (page == 1) {
                    searchTagEntityList.clear();
                    searchTagEntityList.addAll(tagEntityList);
                } else {
                    searchTagEntityList.addAll(tagEntityList);
                    smartRefreshLayout.finishLoadMore(true);
                }
                retrievedTagsListAdapter.replaceData(searchTagEntityList);
                if (tagEntityList.size() > 0){
                    popupWindow.showAsDropDown(edtTag, 0, DisplayUtils.INSTANCE.dp2px(context, 20));
                }
            }
        });
    }

    private void initTagsPopupWindow() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.popup_retrieved_tags_list, null);
        retrievedTagsListAdapter = new PopupWindowRetrievedTagsListAdapter(R.layout.item_popup_retrieved_tags_list, new ArrayList<>());
        rvRetrievedTagsList = (RecyclerView) dialog.findViewById(R.id.rvCompanyList);
        rvRetrievedTagsList.setLayoutManager(new LinearLayoutManager(context));
        rvRetrievedTagsList.setAdapter(retrievedTagsListAdapter);
        // Full width and 600 pixels tall. setFocusable(false) overrides the constructor's true, so
        // the popup does not take input focus away from the edit text.
        popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(dialog);
        retrievedTagsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes searchTagEntityList, whose contents the adapter was given
                // through replaceData.
                TagEntity tagEntity = searchTagEntityList.get(position);
                tagEntity.setTagName(tagEntity.getName());
                tagEntity.setTagId(tagEntity.getId());
                addShowTags(tagEntity);
            }
        });

        smartRefreshLayout = dialog.findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues the last search: tagText with the next page number.
                page += 1;
                mViewModel.searchTagsListByWord(tagText, page, pageSize);
            }
        });
    }

    /**
     * Caps the list first: 10 tags when the first tag's type is "3", otherwise 9. For example,
     * with 9 tags and a first tag of type "2", it shows a toast and returns without clearing the
     * search.
     */
    private void addShowTags(TagEntity tagEntity) {
        if (tagEntities.size() > 0) {
            if (tagEntities.get(0).getType().equals("3") && tagEntities.size() == 10) {
                IToast.show("最多只能添加10个标签");
                return;
            } else if (!tagEntities.get(0).getType().equals("3") && tagEntities.size() == 9) {
                IToast.show("最多只能添加9个标签");
                return;
            }
        }
        boolean isRepeat = false;
        for (int i = 0; i < tagEntities.size(); i++) {
            // The new entity's id is matched against each existing tagId, and the loop runs to the
            // end after a match. Both branches clear the results, dismiss the popup and empty the
            // input, which through the text watcher disables the add button.
            if (tagEntity.getId().equals(tagEntities.get(i).getTagId())) {
                searchTagEntityList.clear();
                retrievedTagsListAdapter.replaceData(searchTagEntityList);
                popupWindow.dismiss();
                edtTag.setText("");
                isRepeat = true;
            }
        }
        if (!isRepeat){
            tagEntities.add(tagEntity);
            initShowCircleTag(tagEntities);
            searchTagEntityList.clear();
            retrievedTagsListAdapter.replaceData(searchTagEntityList);
            popupWindow.dismiss();
            edtTag.setText("");
        }
        // Past the cap check the list is not empty, because a tag was either just added or matched
        // an existing one.
        if (tagEntities.get(0).getType().equals("3")) {
            tvTagsNum.setText("圈子标签（" + tagEntities.size() + "/10）");
        } else {
            tvTagsNum.setText("圈子标签（" + tagEntities.size() + "/9）");
        }
    }

    /**
     * Rebuilds every chip from scratch on each change. The delete icon is hidden only for the
     * first chip when its type is "3", so that tag cannot be removed here.
     */
    private void initShowCircleTag(List<TagEntity> tagsList) {
        flUserTag.removeAllViews();
        for (int i = 0; i < tagsList.size(); i++) {
            View inflate = View.inflate(context, R.layout.item_edit_user_tag, null);
            TextView tvTagName = inflate.findViewById(R.id.tvTagName);
            tvTagName.setText(tagsList.get(i).getTagName());
            if (i == 0) {
                if (tagsList.get(0).getType().equals("3")) {
                    inflate.findViewById(R.id.ivTagDelete).setVisibility(View.GONE);
                }
            } else {
                inflate.findViewById(R.id.ivTagDelete).setVisibility(View.VISIBLE);
            }
            int position = i;
            // The listener captures the entity, not the index. After each removal the chips are
            // rebuilt, so every listener points at a current element.
            inflate.findViewById(R.id.ivTagDelete).setOnClickListener(v -> setDeleteTagData(tagsList.get(position)));
            flUserTag.addView(inflate);
        }
    }

    private void setDeleteTagData(TagEntity circleTag) {
        // Removal uses TagEntity.equals. When the last tag is removed, the count label keeps its
        // previous text, because it is only rewritten while tags remain.
        tagEntities.remove(circleTag);
        initShowCircleTag(tagEntities);
        if (tagEntities.size() > 0) {
            if (tagEntities.get(0).getType().equals("3")) {
                tvTagsNum.setText("圈子标签（" + tagEntities.size() + "/10）");
            } else {
                tvTagsNum.setText("圈子标签（" + tagEntities.size() + "/9）");
            }
        }
    }

    private void initListener() {
        edtTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tagText drops every space, but the counter shows the raw length: "a b" shows
                // "3/10" while searching "ab". Each non-blank change starts a new search at page
                // 1.
                tagText = edtTag.getText().toString().trim().replace(" ", "");
                if (tagText.length() > 0) {
                    tvTagTextNum.setText(s.length() + "/10");
                    tvTagTextNum.setVisibility(View.VISIBLE);
                    btnAddTag.setBackground(getResources().getDrawable(R.mipmap.icon_save_bg_normal));
                    btnAddTag.setTextColor(getColor(R.color.color_orange_cf));
                    btnAddTag.setEnabled(true);
                    retrievedTagsListAdapter.setKeyWord(tagText);
                    page = 1;
                    mViewModel.searchTagsListByWord(tagText, page, pageSize);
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
        // ButterKnife.bind looks up EditCircleTagsActivity_ViewBinding and fills the view fields
        // from this activity's window.
        ButterKnife.bind(this);
    }

    /**
     * Runs when the add button is clicked, through the binding class. It sends the space-stripped
     * text to the view model to create a tag; the result arrives on
     * EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST.
     */
    public void onViewClicked() {
        String tagName = edtTag.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(tagName)){
            IToast.show("标签输入不能为空");
            return;
        }
        mViewModel.addCircleTag(tagName);
    }
}
