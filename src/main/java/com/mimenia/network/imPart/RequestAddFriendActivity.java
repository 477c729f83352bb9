/*
 * Shows a found user's name and avatar and sends them a friend request, or opens a chat if they
 * are already a friend. The user comes from the intent extra "userInfo". The group defaults to the
 * first entry of the group list and is replaced by any SelectGroupEvent from the bus. Sending
 * starts two independent calls: addContact on the Hyphenate chat client on a background thread,
 * and a server request through the view model whose result is handled in dataObserver.
 */
package com.mimenia.network.imPart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.eventbus.SelectGroupEvent;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

public class RequestAddFriendActivity extends AbsLifecycleActivity<IMViewModel> {

    private Context context = this;
    private WeakReference<RequestAddFriendActivity> weakReference;
    ImageView ivContactsHeaderImage;
    TextView tvContactsName;
    TextView tvContactCompany;
    EditText etRequestInfo;
    EditText etRemarkInfo;
    TextView etGroupInfo;
    private static final int SELECT_GROUP = 1000;
    ImageView ivChooseGroup;
    SuperButton btnSendRequest;
    EasyTitleBar titleBar;
    private TextView tvCancel;
    private UserInfoEntity userInfo;
    /**
     * The group the new friend is filed under. It is set from the first group in the list and
     * overwritten by each SelectGroupEvent, so whichever arrives last wins.
     */
    private String groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_add_friend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        // 标题栏
        initTitleBarView();
        // 初始化分组
        initGroupinfo();
        // 初始化展示
        initShow();
        etRequestInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit while the text is 50 characters or longer. Typing the 50th
                // character shows the toast, and so does each later edit. The input itself is not
                // cut.
                if (s.length() >= 50) {
                    ToastUtil.errorShortToast("您最多只能输入50个字。");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initGroupinfo() {
        mViewModel.getUserGroupList2();
    }

    private void initShow() {
        // The extra must be present, since every later use of userInfo assumes it is non-null.
        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("userInfo");
        tvContactsName.setText(userInfo.getFriendName());
        ImageUtil.showSmallRadius((Activity) context, ivContactsHeaderImage, userInfo.getFriendHeaderImg());
        // isFriend == 1 only changes the label here. onViewClicked checks the same flag to choose
        // chat instead of sending a request.
        if (userInfo.getIsFriend() == 1) {
            btnSendRequest.setText("已经是好友开始聊天");
        }
    }

    private void initTitleBarView() {
        tvCancel = new EasyTitleBar.MenuBuilder(context, titleBar)
                .text("取消")
                .menuTextColor(ContextCompat.getColor(context, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                })
                .createText();
        titleBar.addLeftView(tvCancel);
        // The cancel text takes the left slot, so the default back icon is hidden.
        titleBar.getBackImage().setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered after binding and unregistered in onDestroy. SelectGroup runs on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGroup(SelectGroupEvent selectGroupEvent) {
        etGroupInfo.setText(selectGroupEvent.getGroupInfo().getGroupName());
        groupId = selectGroupEvent.getGroupInfo().getId();
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_group:
                Intent closeIntent = new Intent(context, SelectFriendChooseGroupActivity.class);
                startActivity(closeIntent);
                break;
            case R.id.btn_send_request:
                if (userInfo.getIsFriend() == 1) {
                    // An existing friend is opened in ChatActivity, keyed by phone number, and
                    // this screen closes.
                    startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userInfo.getPhone()));
                    finish();
                } else {
                    String remarkInfo = etRemarkInfo.getText().toString().trim();
                    String requestInfo = etRequestInfo.getText().toString().trim();
                    String phone = userInfo.getPhone();
                    // addContact is a blocking call on the Hyphenate client, so it runs off the
                    // main thread. Its failure is only printed and does not stop the server
                    // request below, which is sent either way.
                    new Thread(() -> {
                        try {
                            EMClient.getInstance().contactManager().addContact(phone, requestInfo);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }).start();
                    // groupId can still be null here if the group list has not returned and no
                    // group has been picked.
                    mViewModel.sendRequestAddFriend(groupId, userInfo.getFriendId(), remarkInfo, requestInfo);
                }
                break;
        }
    }

    @Override
    protected void dataObserver() {
        // Only the result of this server request decides the outcome. Success returns the user to
        // MainActivity and closes this screen. Failure shows the server message and stays.
        registerSubscriber(IMRepository.EVENT_KEY_USER_ADD_FRIEND, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ToastUtil.successShortToast("好友申请已发送。");
                Intent closeIntent = new Intent(context, MainActivity.class);
                startActivity(closeIntent);
                finish();
            } else {
                ToastUtil.errorShortToast(returnResult.getMessage());
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<GroupInfo> data = (List<GroupInfo>) returnResult.getData();
                // The first group is shown as the default choice.
                etGroupInfo.setText(data.get(0).getGroupName());
                groupId = data.get(0).getId();
            }
        });
    }

}
