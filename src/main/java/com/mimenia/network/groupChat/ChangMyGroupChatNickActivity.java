/*
 * Lets the user set their own nickname in a group chat. The group id comes from the launching
 * intent, the user id from StaticMembers.USER_ID, and the "完成" button sends these with the trimmed
 * text of edtGroupName to changMyGroupChatNick. dataObserver waits on the nickname event key. On
 * success it shows a toast and closes the screen; on failure it shows the returned message and
 * leaves the screen open.
 */
package com.mimenia.network.groupChat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Description修改我的群昵称
 */
public class ChangMyGroupChatNickActivity extends AbsLifecycleActivity<IMViewModel> {

    EasyTitleBar titleBar;
    EditText edtGroupName;
    private WeakReference<ChangMyGroupChatNickActivity> weakReference;
    private String groupId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_my_group_chat_nick;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference(this);
        //加载成功
        loadManager.showSuccess();

        //标题栏营造
        final TextView tvComplete = new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("完成")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // Whitespace-only input becomes "" after trimming and gets the error
                        // toast; " Li " is sent as "Li".
                        String name = edtGroupName.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            // Both groupId and StaticMembers.USER_ID are read at click time, so
                            // the nickname is set for whichever user id is stored then, in the
                            // group from the intent extra.
                            mViewModel.changMyGroupChatNick(groupId, StaticMembers.USER_ID, name);
                        } else {
                            ToastUtil.errorShortToast("请输入群聊昵称");
                        }
                    }
                })
                .createText();
        titleBar.addRightView(tvComplete);
        titleBar.setBackImageRes(R.mipmap.black);
        // The back arrow closes the screen without saving the nickname.
        titleBar.getBackLayout().setOnClickListener((v) -> finish());


        // Null if the "groupId" extra is absent; it is passed to the view model unchecked.
        groupId = getIntent().getStringExtra("groupId");


    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_CHANG_CHANGE_GROUP_MY_NICK, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast("修改群聊昵称成功");
                        finish();
                    } else {
                        // On failure the typed nickname stays in the field so the user can retry.
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }

                });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


}
