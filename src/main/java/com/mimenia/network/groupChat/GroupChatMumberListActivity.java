/*
 * Lists a group's members and, when the fetched details give role "2", lets that user tick members
 * and remove them. initViews reads groupId and the "type" extra, requests the details, and sets up
 * the list. The details observer fills the adapter, puts the member count in the title and builds
 * "edit" and "remove" title-bar texts. An empty "type" shows edit first, which then swaps to
 * remove and turns on checkboxes; a non-empty "type" shows remove and checkboxes at once. Ticked
 * members collect in membersSelect, and deleteGroupChatMumber sends their IDs; a successful answer
 * returns to MyGroupChatActivity.
 */
package com.mimenia.network.groupChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.adapter.GroupChatMumerListAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupChatDetailsInfo;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GroupChatMumberListActivity extends AbsLifecycleActivity<IMViewModel> {

    Context context = this;
    EasyTitleBar titleBar;

    private TextView tvRemove;
    private TextView tvEdit;

    EditText query;
    ImageButton searchClear;
    RecyclerView rvGroupChatMumberList;

    private GroupChatDetailsInfo groupChatDetailsInfo;
    private String groupId;
    /**
     * Null until the details arrive; the observer then hands the same list to the adapter, so list
     * positions index into it.
     */
    private List<GroupChatDetailsInfo.MembersBean> members;
    private GroupChatMumerListAdapter groupChatMumerListAdapter;
    /**
     * Members ticked for removal, in click order.
     */
    private List<GroupChatDetailsInfo.MembersBean> membersSelect = new ArrayList<>();
    /**
     * Taken from the "type" extra; only whether it is empty matters.
     */
    private String mangerGroup;
    private WeakReference<GroupChatMumberListActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        groupId = getIntent().getStringExtra("groupId");
        mangerGroup = getIntent().getStringExtra("type");
        // The request is sent here, but the observer that handles its result calls replaceData on
        // the adapter created in initRecycleView.
        initData();
        initRecycleView();
    }

    private void initRecycleView() {
        rvGroupChatMumberList.setHasFixedSize(true);
        rvGroupChatMumberList.setLayoutManager(new LinearLayoutManager(context));
        groupChatMumerListAdapter = new GroupChatMumerListAdapter(R.layout.item_group_chat_mumber_list, members);
        rvGroupChatMumberList.setAdapter(groupChatMumerListAdapter);

        groupChatMumerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                // Clicks change the selection only while the adapter is showing checkboxes.
                if (groupChatMumerListAdapter.getCheckBox()){
                    //看当前的checkBox是啥状态
                    CheckBox checkbox = view.findViewById(R.id.cb_select);
                    boolean checked = checkbox.isChecked();
                    //看当前的信息是否包含了
                    GroupChatDetailsInfo.MembersBean membersBean = members.get(postion);
                    //当前的集合中包含这个了并且isSelect = true
                    if (membersSelect.contains(membersBean) && checked){
                        membersSelect.remove(membersBean);
                        checkbox.setChecked(false);
                    }else if (!membersSelect.contains(membersBean)){
                        membersSelect.add(membersBean);
                        checkbox.setChecked(true);
                    }
                }

            }
        });
    }

    private void initData() {
        mViewModel.getGroupChatDetailsInfo(groupId);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_GROUP_CHAT_DETAILS_INFO, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                groupChatDetailsInfo = (GroupChatDetailsInfo) returnResult.getData();
                // The cast above passes null through, so this check is what guards getMembers.
                if (returnResult.getData() != null) {
                    members = groupChatDetailsInfo.getMembers();
                    groupChatMumerListAdapter.replaceData(members);
                    titleBar.setTitle("群成员(" + groupChatDetailsInfo.getMemberNum() + ")");
                    // The role here comes from the server's details, not from the intent.
                    if (groupChatDetailsInfo.getRole().equals("2")) {
                        //群主
                        tvEdit = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("编辑")
                                .paddingleft(15)
                                .paddingright(15)
                                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                                    @Override
                                    public void OnMenuEvent() {
                                        // Swaps edit for remove in the title bar, and
                                        // notifyDataSetChanged redraws the rows so their
                                        // checkboxes appear.
                                        tvEdit.setVisibility(View.GONE);
                                        titleBar.addRightView(tvRemove);
                                        groupChatMumerListAdapter.setShowCheckBox();
                                        groupChatMumerListAdapter.notifyDataSetChanged();
                                    }
                                }).createText();
                        tvRemove = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("移除")
                                .paddingleft(15)
                                .paddingright(15)
                                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_red))
                                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                                    @Override
                                    public void OnMenuEvent() {
                                        // Removal happens only when the user confirms; the
                                        // negative button does nothing.
                                        new ShowDialog().show2(context, "确定将该成员移除群聊吗？", "移除", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                deleteGroupChatMumber();
                                            }

                                            @Override
                                            public void negative() {

                                            }
                                        });
                                    }
                                }).createText();
                        // With no "type" extra, the owner starts in browse mode with an edit
                        // button; otherwise the screen opens straight in selection mode.
                        if (TextUtils.isEmpty(mangerGroup)) {
                            titleBar.addRightView(tvEdit);
                        } else {
                            titleBar.addRightView(tvRemove);
                            groupChatMumerListAdapter.setShowCheckBox();
                        }
                    }
                }
            }
        });
        // The removal result arrives on the logout-group event, and success returns the user to
        // MyGroupChatActivity.
        registerSubscriber(IMRepository.EVENT_KEY_LOGOUT_GROUP_CHAT,ReturnResult2.class).observe(this,returnResult2 -> {
            if (returnResult2.isSuccess()){
                ToastUtil.successShortToast(returnResult2.getMessage());
                startActivity(new Intent(context, MyGroupChatActivity.class));
                finish();
            }else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }
        });
    }

    final void deleteGroupChatMumber() {

        // Joins IDs with commas and no trailing comma; for example, IDs 5, 9 and 12 become
        // "5,9,12". An empty selection shows an error toast and sends no request.
        if (membersSelect.size() > 0){
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < membersSelect.size(); i++){
                if (i != membersSelect.size()-1){
                    stringBuffer.append(membersSelect.get(i).getMemberId()+",");
                }else {
                    stringBuffer.append(membersSelect.get(i).getMemberId());
                }
            }
            mViewModel.logoutGroupChat(groupId,stringBuffer.toString());
        }else {
            ToastUtil.errorShortToast("请选择群成员");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches this activity's annotated view fields after the content view
        // is set up by super.onCreate.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_mumber_list;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
