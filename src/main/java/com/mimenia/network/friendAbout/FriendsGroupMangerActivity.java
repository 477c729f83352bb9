/*
 * Lets the user manage their friend groups: it lists the current groups, deletes one after a
 * confirmation dialog, and creates a new one from the text field. Each request goes through
 * IMViewModel, and each result comes back through a subscriber registered in dataObserver under an
 * IMRepository event key. Successful list results replace the shared data list and refresh the
 * adapter. A successful delete or create triggers a fresh list request, so the screen shows the
 * latest groups. The add button is visible only while the input field holds text.
 */
package com.mimenia.network.friendAbout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.adapter.GroupMangerAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import butterknife.BindView;
import top.androidman.SuperButton;

public class FriendsGroupMangerActivity extends AbsLifecycleActivity<IMViewModel> {

    /**
     * Refers to the activity itself; it is used as the context for the layout manager and the
     * delete dialog.
     */
    private Context context = this;

    private WeakReference<FriendsGroupMangerActivity> weakReference;

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv_my_group)
    RecyclerView rvMyGroup;
    @BindView(R.id.et_add_new_group)
    AppCompatEditText etAddNewGroup;
    @BindView(R.id.btn_add_group)
    SuperButton btnAddGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_group_manger;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * The adapter is created in initRecycleView and later fed by the list subscriber through
     * replaceData.
     */
    private GroupMangerAdapter groupAdapter;
    /**
     * This list is shared by the list subscriber, which replaces it on each successful result, and
     * the delete handler, which reads it by row position. It therefore has to stay the same list
     * the adapter shows.
     */
    private List<GroupInfo> data;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        TextView v = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("取消")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(() -> {
                    finish();
                })
                .createText();
        titleBar.addLeftView(v);
        // The input listeners are wired first. initData only sends the request, and the result
        // arrives later through dataObserver.
        initlister();
        initData();
        initRecycleView();
    }

    private void initRecycleView() {
        rvMyGroup.setHasFixedSize(true);
        rvMyGroup.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with whatever data holds now; later results reach it through
        // replaceData.
        groupAdapter = new GroupMangerAdapter(R.layout.group_manger_list, data);
        rvMyGroup.setAdapter(groupAdapter);
        // Only the delete icon's id is handled here, so clicks on other child views of a row do
        // nothing.
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDeleteGroup){
                // The group is looked up when the icon is tapped and captured by the dialog
                // callback. The id sent is that row's, even if data is replaced while the dialog
                // is open.
                GroupInfo groupInfo = data.get(position);
                new ShowDialog().show(context, "删除分组后，成员将回到默认分组， 是否删除？", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Only the positive button deletes. The negative callback is empty, so
                        // cancelling leaves the list untouched.
                        mViewModel.deleteFrinendGroup(groupInfo.getId());
                    }

                    @Override
                    public void negative() {

                    }
                });
            }
        });

    }


    private void initData() {
        mViewModel.getUserGroupList();
    }

    @Override
    protected void dataObserver() {
        // On success the payload is cast unchecked to List<GroupInfo>. Failed list results are
        // ignored and the current rows stay.
        this.<ReturnResult>registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_LIST, ReturnResult.class)
                .observe(this, objectReturnResult -> {
                    if (objectReturnResult.isSuccess()) {
                        data = (List<GroupInfo>) objectReturnResult.getData();
                        groupAdapter.replaceData(data);
                    }
                });
        // A successful delete shows a toast and re-requests the list so the removed row
        // disappears. A failure shows the server's message.
        this.<ReturnResult2>registerSubscriber(IMRepository.EVENT_KEY_DELETE_FRIEND_GROUP, ReturnResult2.class)
                .observe(this, objectReturnResult -> {
                    if (objectReturnResult.isSuccess()) {
                        ToastUtil.successShortToast("删除好友小组成功");
                        initData();
                    } else {
                        ToastUtil.errorShortToast(objectReturnResult.getMessage());
                    }
                });
        // A successful create re-requests the list and clears the field. Clearing it fires
        // onTextChanged with length 0, which hides the add button again.
        this.<ReturnResult2>registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_NEW, ReturnResult2.class)
                .observe(this, objectReturnResult -> {
                    if (objectReturnResult.isSuccess()) {
                        mViewModel.getUserGroupList();
                        etAddNewGroup.getText().clear();
                    } else {
                        ToastUtil.errorShortToast(objectReturnResult.getMessage());
                    }
                });
    }

    private void initlister() {
        etAddNewGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This test uses the raw length, so whitespace counts. For example, "  " has
                // length 2 and shows the button, but the click handler trims it to "" and shows
                // the error toast instead of creating a group.
                if (s.length() == 0) {
                    btnAddGroup.setVisibility(View.GONE);
                } else {
                    btnAddGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnAddGroup.setOnClickListener(v -> {
            // Trimming means a name like " work " is sent as "work".
            String s = etAddNewGroup.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                mViewModel.newCreatGroup(s);
            } else {
                ToastUtil.errorShortToast("请输入新的分组名称");
            }

        });
    }

}
