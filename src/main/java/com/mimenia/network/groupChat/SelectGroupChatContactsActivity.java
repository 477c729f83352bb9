/*
 * Lets the user pick contacts from a filterable list, either to create a new group chat or, when
 * the intent carries a "groupId" extra, to add members to that group. initViews sets up the title
 * bar and views, then initStUpView requests the selectable contacts and attaches the list and
 * search listeners. The subscribers in dataObserver handle the repository replies: the contact
 * list is flattened, sorted and shown, and the group info is cached in chatInfoAddGroup. Tapping
 * rows toggles entries in selectList, which feeds the horizontal strip of chosen contacts and the
 * add button's count. The add button sends the joined friend ids to the view model, and a
 * successful create or add reply sends an invitation text message to the group through EMClient
 * before the screen closes.
 */
package com.mimenia.network.groupChat;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.adapter.GroupChatSelectAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.ContactsListGroup;
import com.mimenia.network.bean.CreatGroupChat;
import com.mimenia.network.bean.GroupChatInfoAddGroup;
import com.mimenia.network.bean.UserContact;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import top.androidman.SuperButton;

public class SelectGroupChatContactsActivity extends AbsLifecycleActivity<IMViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_group_chat_contacts;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    private List<EaseUser> data = new ArrayList<>();

    private SelectGroupChatContactList contactListLayout;
    private Context context = this;
    private FrameLayout contentContainer;
    private EditText query;
    private ImageButton clearSearch;
    private ListView listView;//联系人列表
    protected InputMethodManager inputMethodManager;
    /**
     * Null or empty means create mode; otherwise add mode. onViewClicked and initViews both branch
     * on this.
     */
    private String groupId;//群聊ID
    /**
     * Contacts from every group in the contact-list reply, merged and sorted, then handed to
     * contactListLayout. initStUpView creates it empty and the reply appends to it.
     */
    private ArrayList<UserContact> userContacts;
    private WeakReference<SelectGroupChatContactsActivity> weakReference;
    private GroupChatSelectAdapter groupSelectAdapter;
    /**
     * Contacts the user has ticked, in tap order. This list backs the selected-contacts strip, the
     * count on the add button, the id string sent to the server and the nickname list in the add
     * notice.
     */
    private List<UserContact> selectList=new ArrayList<>();
    private RecyclerView rvSelectShow;
    /**
     * Set only by a successful group-info reply, so it stays null in create mode or when that
     * reply fails.
     */
    private GroupChatInfoAddGroup chatInfoAddGroup;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference=new WeakReference<>(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadManager.showSuccess();
        // Left-hand cancel text that closes the screen without sending anything.
        TextView btnCancle = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("取消")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                }).createText();
        titleBar.addLeftView(btnCancle);
        groupId=getIntent().getStringExtra("groupId");
        // Group info is requested only in add mode. It supplies the target and attributes of the
        // notice sent after members are added.
        if (!TextUtils.isEmpty(groupId)){
            mViewModel.getGroupChatInfo(groupId);
        }
        contentContainer = (FrameLayout) findViewById(R.id.content_container);
        contactListLayout = (SelectGroupChatContactList) findViewById(R.id.contact_list);
        listView=contactListLayout.getListView();
        rvSelectShow = (RecyclerView) findViewById(R.id.rvSelectShow);

        //增加适配器，更新已选列表
        rvSelectShow.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so the chosen contacts line up in one row above the list.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectShow.setLayoutManager(mLayoutManager);
        groupSelectAdapter = new GroupChatSelectAdapter(R.layout.my_group_select_list,userContacts);
        rvSelectShow.setAdapter(groupSelectAdapter);

        query = (EditText) findViewById(R.id.query);
        clearSearch = (ImageButton) findViewById(R.id.search_clear);


        // Runs after query and clearSearch are looked up, because it attaches listeners to both.
        initStUpView();
    }

    private void initStUpView() {

        // Starts as an empty list before the request, so the reply's handler has a list to append
        // into.
        userContacts = new ArrayList<>();
        // groupId is passed even in create mode, where it may be null. The reply arrives through
        // the EVENT_KEY_GROUP_CHAT_SELECT_CONTACT_LIST subscriber.
        mViewModel.getUserSelectContactsList(groupId);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                UserContact item = (UserContact) listView.getItemAtPosition(position);
                CheckBox checkBox= (CheckBox) v.findViewById(R.id.cb_select);
                // Three cases follow. If the row is not in selectList and is unchecked, it is
                // selected. If it is not in selectList but already checked, it is treated as an
                // existing member: only a toast is shown. If it is in selectList, it is
                // deselected.
                boolean isCheck = checkBox.isChecked();

                if(!selectList.contains(item)&&!isCheck){
                    selectList.add(item);
                    checkBox.setChecked(true);
                    // The strip is refreshed from the whole selectList each time, not just the
                    // changed item.
                    groupSelectAdapter.replaceData(selectList);
                }else if(!selectList.contains(item)&&isCheck){
                    ToastUtil.successShortToast("该好友已在该群聊中");
                }else {
                    selectList.remove(item);
                    checkBox.setChecked(false);
                    groupSelectAdapter.replaceData(selectList);
                }
                // Keeps the button label in step with the selection, e.g. three ticked contacts
                // give "添加(3)".
                btnAddGroup.setText("添加("+selectList.size()+")");
            }

        });

        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. The clear button shows only while there is text, and
                // INVISIBLE keeps its layout space.
                contactListLayout.filter(s);
                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty text, which resets the filter
                // and hides the clear button.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });
    }

    /**
     * 隐藏软件盘
     */
    protected void hideSoftKeyboard() {
        // Skips hiding when the window's soft input mode is already state-hidden. It also skips
        // when no view has focus, since a focused view's window token is needed.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_GET_GROUP_INFO_ADD_GROUP, ReturnResult.class).observe(this, new Observer<ReturnResult>() {
            @Override
            public void onChanged(@Nullable ReturnResult result) {
                // On a failed reply nothing is cached, and the later add notice is skipped.
                if (result.isSuccess()){
                    chatInfoAddGroup= (GroupChatInfoAddGroup) result.getData();
                }
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_GROUP_CHAT_SELECT_CONTACT_LIST, ReturnResult.class).observe(this, new Observer<ReturnResult>() {
            @Override
            public void onChanged(@Nullable ReturnResult result) {
                if (result.isSuccess()){
                    // Users from each group are appended in group order. The whole list is sorted
                    // afterwards.
                    List<ContactsListGroup> contactsLists= (List<ContactsListGroup>) result.getData();
                    if (contactsLists.size()>0){
                        for (int i = 0; i <contactsLists.size() ; i++) {
                            List<UserContact> contactList = contactsLists.get(i).getUsers(); //当前组的所有成员的信息
                            if (contactList.size()>0){
                                for (int j = 0; j <contactList.size() ; j++) {
                                    UserContact usrUser= contactList.get(j);
                                    userContacts.add(usrUser);
                                }
                            }
                        }
                    }
                    // Sorts by shortpin with "#" last, and by remark when shortpins match. For
                    // example, shortpin "A" comes before "B", any letter comes before "#", and two
                    // "A" contacts with remarks "Amy" and "Ann" stay in that order. Two "#"
                    // contacts fall into the equal branch and are also ordered by remark.
                    Collections.sort(userContacts,new Comparator<UserContact>() {
                        @Override
                        public int compare(UserContact lhs, UserContact rhs) {
                            //按首字母排序，"#"排在最后，首字母相同时按备注排序
                            if (lhs.getShortpin().equals(rhs.getShortpin())) {
                                return lhs.getRemark().compareTo(rhs.getRemark());
                            } else{
                                if ("#".equals(lhs.getShortpin())) {
                                    return 1;
                                } else if ("#".equals(rhs.getShortpin())) {
                                    return -1;
                                }
                                return lhs.getShortpin().compareTo(rhs.getShortpin());
                            }
                        }
                    });
                }
                // Also runs on a failed reply, showing userContacts as it stands.
                contactListLayout.init(userContacts);
            }
        });

        registerSubscriber(IMRepository.EVENT_KEY_GROUP_CHAT_CREAT, ReturnResult.class).observe(this, new Observer<ReturnResult>() {
            @Override
            public void onChanged(@Nullable ReturnResult result) {
                if (result.isSuccess()){
                    CreatGroupChat groupChat= (CreatGroupChat) result.getData();
                    // Builds a text message with status SUCCESS addressed to the new group's id
                    // from the server reply. Its body names the current user as the inviter.
                    EMMessage emMessage =EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    emMessage.setChatType(EMMessage.ChatType.GroupChat);
                    emMessage.setFrom(StaticMembers.MOBILE);
                    emMessage.setTo(groupChat.getEasemobGid());
                    emMessage.setMsgId(UUID.randomUUID().toString());
                    emMessage .addBody(new EMTextMessageBody(StaticMembers.LOGIN_NICK_NAME +" 邀请你加入群聊"));
                    emMessage.setStatus(EMMessage.Status.SUCCESS);

                    emMessage.setAttribute("fromNickName", SharedPreferencesUtils.getFromSharedPreferences(
                            getApplicationContext(),"Login_File","user_nick_name"));
                    emMessage.setAttribute("fromPhone", SharedPreferencesUtils.getFromSharedPreferences( //推送消息时执行参数
                            getApplicationContext(),"Login_File","Login_Mobile"));
                    emMessage.setAttribute("fromHeaderImage", SharedPreferencesUtils.getFromSharedPreferences(
                            getApplicationContext(),"Login_File","headImageUrl"));
                    // The attributes carry the sender's stored profile values and the new group's
                    // icon, name and server id alongside the text.
                    emMessage.setAttribute("sex","2");
                    emMessage.setAttribute("groupHeaderPic",groupChat.getIcon());
                    emMessage.setAttribute("groupName",groupChat.getName());
                    emMessage.setAttribute("groupId",groupChat.getId());
                    emMessage.setAttribute("fromNickName",StaticMembers.LOGIN_NICK_NAME);
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    ToastUtil.successShortToast("创建群聊成功");
                    // After a successful creation, the group chat list opens and this screen
                    // closes.
                    Intent intent=new Intent(context, MyGroupChatActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_ADD_CHANGE_GROUP_MUMBER, ReturnResult2.class).observe(this, new Observer<ReturnResult2>() {
            @Override
            public void onChanged(@Nullable ReturnResult2 result) {
                if (result.isSuccess()){
                    ToastUtil.successShortToast("添加群成员成功");
                    // In add mode with no cached group info, the success toast still shows and the
                    // screen closes without a notice.
                    if (chatInfoAddGroup==null){
                        finish();
                        return;
                    }
                    EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    emMessage.setChatType(EMMessage.ChatType.GroupChat);
                    emMessage.setFrom(StaticMembers.MOBILE);
                    // This relies on the group-info reply having arrived before this one.
                    // Otherwise no notice is sent.
                    emMessage.setTo(chatInfoAddGroup.getEasemobGid());
                    emMessage.setMsgId(UUID.randomUUID().toString());
                    // Joins nicknames with commas and no trailing comma, e.g. nicknames Li and
                    // Wang give "Li,Wang".
                    StringBuffer ids=new StringBuffer();
                    for (int i = 0; i <selectList.size() ; i++) {
                        if (i!=selectList.size()-1){
                            ids.append(selectList.get(i).getNickName()+",");
                        }else {
                            ids.append(selectList.get(i).getNickName());
                        }
                    }
                    emMessage .addBody(new EMTextMessageBody(StaticMembers.LOGIN_NICK_NAME +" 邀请 "+ids+" 加入群聊"));
                    emMessage.setStatus(EMMessage.Status.SUCCESS);

                    emMessage.setAttribute("fromNickName", SharedPreferencesUtils.getFromSharedPreferences(
                            getApplicationContext(),"Login_File","user_nick_name"));
                    emMessage.setAttribute("fromPhone", SharedPreferencesUtils.getFromSharedPreferences( //推送消息时执行参数
                            getApplicationContext(),"Login_File","Login_Mobile"));
                    emMessage.setAttribute("fromHeaderImage", SharedPreferencesUtils.getFromSharedPreferences(
                            getApplicationContext(),"Login_File","headImageUrl"));
                    emMessage.setAttribute("sex","2");
                    // Group attributes come from the cached group info, not from this reply.
                    emMessage.setAttribute("groupHeaderPic",chatInfoAddGroup.getIcon());
                    emMessage.setAttribute("groupName",chatInfoAddGroup.getName());
                    emMessage.setAttribute("groupId",chatInfoAddGroup.getId());
                    emMessage.setAttribute("fromNickName",StaticMembers.LOGIN_NICK_NAME);
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    // Closes only on success; on failure the screen stays open with the selection
                    // intact.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar and btnAddGroup are assigned only by this binding, together with the add
        // button's click handler.
        ButterKnife.bind(this);
    }
    /**
     * Package-private so the binding class can assign them.
     */
    EasyTitleBar titleBar;
    SuperButton btnAddGroup;
    /**
     * Invoked by the add button. An empty selection shows an error toast and sends no request.
     * Otherwise friend ids are joined with commas, e.g. ids 12, 15 and 20 give "12,15,20". Create
     * mode passes the StringBuffer and add mode passes the string with the group id.
     */
    public void onViewClicked() {
        if (selectList.size()==0){
            ToastUtil.errorShortToast("请选择联系人");
            return;
        }
        StringBuffer ids=new StringBuffer();
        for (int i = 0; i <selectList.size() ; i++) {
            if (i!=selectList.size()-1){
                ids.append(selectList.get(i).getFriendId()+",");
            }else {
                ids.append(selectList.get(i).getFriendId());
            }
        }
        if (TextUtils.isEmpty(groupId)){//创建群聊
            mViewModel.creatGroupChat(ids);
        }else {//添加群成员
            mViewModel.addGroupChatMumbers(groupId,ids.toString());
        }

    }
}
