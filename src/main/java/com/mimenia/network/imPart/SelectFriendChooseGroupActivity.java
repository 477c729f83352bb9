/*
 * Group picker for a friend that runs in one of two modes, chosen by the "type" extra. In both
 * modes the user's group list is fetched and split: the first group is the default shown in the
 * address-book row, and the rest fill the RecyclerView. A tap on either sets selectGroupId. With
 * type 1, leaving sends the chosen group with friendId and remark through changFriendsRemark, and
 * a successful reply closes the screen; any other type posts a SelectGroupEvent instead. Typing a
 * name and pressing btnAddGroup creates a group and reloads the list.
 */
package com.mimenia.network.imPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.adapter.GroupAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.eventbus.SelectGroupEvent;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

/**
 * @description：选择分组
 */
public class SelectFriendChooseGroupActivity extends AbsLifecycleActivity<IMViewModel> {
    TextView tvAddressBook;
    ImageView ivAddressBookSelect;
    RelativeLayout rlAddressBook;
    RecyclerView rvMyGroup;
    AppCompatEditText etAddNewGroup;
    SuperButton btnAddGroup;

    private WeakReference<SelectFriendChooseGroupActivity> weakReference;
    EasyTitleBar titleBar;
    private List<GroupInfo> data;
    private Context context = this;
    private GroupAdapter groupAdapter;
    private int type;
    /**
     * First entry of the fetched list, kept apart from the adapter's rows.
     */
    private GroupInfo defaultGroupId;
    /**
     * Current choice, which stays null until the group list first arrives.
     */
    private GroupInfo selectGroupId;
    private String friendId;
    private String remark;
    private String groupId;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_group;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<SelectFriendChooseGroupActivity>(this);

        loadManager.showSuccess();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleBar.setTitle("移动分组");
            Intent intent = getIntent();
            friendId = intent.getStringExtra("friendId");
            remark = intent.getStringExtra("remark");
            groupId = intent.getStringExtra("groupId");

            // Tapping this left-side text submits friendId, the selected group's id and remark.
            // The remark observer closes the screen on success.
            TextView textView = (TextView) new EasyTitleBar.MenuBuilder(SelectFriendChooseGroupActivity.this, titleBar)
                    .text("取消").paddingleft(15).paddingright(15).menuTextColor(ContextCompat.getColor(SelectFriendChooseGroupActivity.this, R.color.common_text_3)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                        @Override
                        public void OnMenuEvent() {
                            mViewModel.changFriendsRemark(friendId, selectGroupId.getId(), remark);
                        }
                    }).createText();
            titleBar.addLeftView(textView);
        } else {
            // In selection mode, the back icon posts the selection to EventBus subscribers and closes.
            titleBar.setBackImageRes(R.mipmap.black);
            titleBar.getBackLayout().setOnClickListener(v -> {
                back();
                finish();
            });
        }
        initlister();
        initData();
        initRecycleView();
    }

    /**
     * Posts the selected GroupInfo object itself to EventBus subscribers.
     */
    private void back() {
        EventBus.getDefault().post(new SelectGroupEvent(selectGroupId));
    }

    @Override
    public void onBackPressed() {
        //获取当前地段返回的所以点击的分组ID
        if (type == 1) {
            // The move is submitted, and super.onBackPressed finishes the activity without waiting
            // for the reply.
            mViewModel.changFriendsRemark(friendId, selectGroupId.getId(), remark);
        } else {
            back();
        }

        super.onBackPressed();

    }

    private void initlister() {
        etAddNewGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The add button shows whenever the field holds any text, including spaces only.
                // onViewClicked then rejects that case after trimming.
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
    }

    private void initData() {
        mViewModel.getUserGroupList();
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                data = (List<GroupInfo>) returnResult.getData();
                // The previous choice's id is read before selectGroupId is reset to the default,
                // then matched against the new rows. Example: with groups A id "1", B id "5" and C
                // id "7", and "5" chosen before, A's name goes to tvAddressBook, the list shows B
                // and C, and selectGroupId becomes the new B object.
                String keepId = selectGroupId == null ? null : selectGroupId.getId();
                selectGroupId = data.get(0);
                defaultGroupId = data.get(0);
                tvAddressBook.setText(defaultGroupId.getGroupName());
                // Removing the default keeps data's indices equal to adapter positions, which the
                // item click listener relies on when it calls data.get(position).
                data.remove(0);
                for (GroupInfo group : data) {
                    if (keepId != null && keepId.equals(group.getId())) {
                        selectGroupId = group;
                    }
                }
                groupAdapter.replaceData(data);
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_NEW, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // After a new group is created, the full list is fetched again, keeping the
                // current selection.
                mViewModel.getUserGroupList();
                etAddNewGroup.getText().clear();

            } else {
                // A failed creation leaves the typed name in the field and shows the server's
                // message.
                ToastUtil.errorShortToast(returnResult.getMessage());
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_CHANG_FRIEND_REMARK, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast("修改分组信息成功");
                finish();
            } else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }
        });


    }

    private void initRecycleView() {

        rvMyGroup.setHasFixedSize(true);
        rvMyGroup.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter = new GroupAdapter(R.layout.group_info_list, data);
        rvMyGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A list tap hides the address-book tick and marks the row by its numeric id.
                // Group ids must parse as int, or parseInt throws NumberFormatException.
                ivAddressBookSelect.setVisibility(View.INVISIBLE);
                selectGroupId = data.get(position);
                groupAdapter.setSelectGroupId(Integer.parseInt(selectGroupId.getId()));
                groupAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address_book:
                // Choosing the address-book row selects the default group, shows its tick and
                // passes the default's id to the adapter before redrawing.
                selectGroupId = defaultGroupId;
                ivAddressBookSelect.setVisibility(View.VISIBLE);
                groupAdapter.setSelectGroupId(Integer.parseInt(selectGroupId.getId()));
                groupAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_add_group:
                String trim = etAddNewGroup.getText().toString().trim();
                // New group names are trimmed, and an empty result shows a toast and sends
                // nothing.
                if (!TextUtils.isEmpty(trim)) {
                    mViewModel.newCreatGroup(trim);
                } else {
                    ToastUtil.errorShortToast("请输入新的分组名称");
                }
                break;
        }
    }
}
