/*
 * initViews wires the views and asks the view model for the contacts. dataObserver receives them,
 * flattens the groups into contactList, and later handles the result of the add request. Each list
 * tap toggles a contact in selectList and rebuilds the avatar strip and the button count from it.
 * The add button reads the same selectList, joins its friend ids, and sends them with groupId.
 */
package com.mimenia.network.friendAbout;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.adapter.GroupSelectAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.ContactsListGroup;
import com.mimenia.network.bean.UserContact;
import com.mimenia.network.groupChat.SelectGroupChatContactList;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

/**
 * Picks contacts to move into the friend group named by the "groupId" extra. Tapped contacts are
 * ticked and shown as avatars along the top; "添加(n)" moves them into the group and closes.
 */
public class GroupSelectContactsActivity extends AbsLifecycleActivity<IMViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.btn_add_group)
    SuperButton btnAddGroup;

    private String groupId;
    private SelectGroupChatContactList contactList;
    /**
     * Shared by the tap handler and the add button; a second tap on the same row removes the
     * contact, so each contact appears at most once.
     */
    private final List<UserContact> selectList = new ArrayList<>();
    private GroupSelectAdapter selectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_select_contacts;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        groupId = getIntent().getStringExtra("groupId");
        btnAddGroup.setText("添加(0)");
        contactList = findViewById(R.id.contact_list);
        RecyclerView rvSelectShow = findViewById(R.id.rvSelectShow);
        rvSelectShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; the first tap fills it.
        selectAdapter = new GroupSelectAdapter(R.layout.my_group_select_list, null);
        rvSelectShow.setAdapter(selectAdapter);

        ListView listView = contactList.getListView();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UserContact contact = (UserContact) listView.getItemAtPosition(position);
            CheckBox checkBox = view.findViewById(R.id.cb_select);
            // remove returns true only when the contact was already picked, so a single call both
            // tests and undoes the pick. Tapping A, B and then A again leaves [B], and the button
            // reads 添加(1).
            if (selectList.remove(contact)) {
                checkBox.setChecked(false);
            } else {
                selectList.add(contact);
                checkBox.setChecked(true);
            }
            // The avatar strip is rebuilt from the whole selection on every tap, in pick order,
            // not patched.
            List<EaseUser> avatars = new ArrayList<>();
            for (UserContact selected : selectList) {
                EaseUser user = new EaseUser(selected.getFriendId());
                user.setAvatar(selected.getHeaderImg());
                avatars.add(user);
            }
            selectAdapter.replaceData(avatars);
            btnAddGroup.setText("添加(" + selectList.size() + ")");
        });
        ((EditText) findViewById(R.id.query)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke filters the list; contacts picked before filtering stay in
                // selectList.
                contactList.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The answer arrives through the EVENT_KEY_FRIENDS_ADRESS_LIST subscriber in dataObserver.
        mViewModel.getUserContactsList();
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_FRIENDS_ADRESS_LIST, ReturnResult.class).observe(this, result -> {
            // On failure the list is still initialised, but empty.
            List<UserContact> contacts = new ArrayList<>();
            if (result.isSuccess()) {
                // Contacts arrive in groups, which are flattened into one list in the order given.
                for (ContactsListGroup group : (List<ContactsListGroup>) result.getData()) {
                    contacts.addAll(group.getUsers());
                }
            }
            contactList.init(contacts);
        });
        // Success closes the screen. Failure keeps the screen and the selection, so the user can
        // retry, and shows the server's message.
        registerSubscriber(IMRepository.EVENT_KEY_ADD_FRIEND_LIST_TO_GROUP, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                ToastUtil.successShortToast("添加成功");
                finish();
            } else {
                ToastUtil.errorShortToast(result.getMessage());
            }
        });
    }

    @OnClick(R.id.btn_add_group)
    public void onViewClicked() {
        // With nothing picked, a toast is shown and no request is sent.
        if (selectList.isEmpty()) {
            ToastUtil.errorShortToast("请选择联系人");
            return;
        }
        // Friend ids joined with commas, e.g. "12,34".
        StringBuffer ids = new StringBuffer();
        for (UserContact contact : selectList) {
            ids.append(ids.length() == 0 ? "" : ",").append(contact.getFriendId());
        }
        mViewModel.addFriendsListToGroup(groupId, ids);
    }
}
