/*
 * Lets the user rename a group chat. The group id comes from the launching intent, and the "完成"
 * button in the title bar sends the trimmed text of edtGroupName to the view model's
 * changeGroupName. dataObserver listens on the rename event key for the ReturnResult2 answer. On
 * success it shows a toast and closes the screen; on failure it shows the returned message and
 * stays open.
 */
package com.mimenia.network.groupChat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Description修改群聊名称
 */
public class ChangGroupChatNameActivity extends AbsLifecycleActivity<IMViewModel> {

    EasyTitleBar titleBar;
    EditText edtGroupName;
    private WeakReference<ChangGroupChatNameActivity> weakReference;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBar and edtGroupName from the layout; without this both fields stay null and
        // initViews would fail on them.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_group_chat_name;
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
                        // Trimming makes whitespace-only input count as empty: "   " becomes ""
                        // and shows the error toast, while " Team A " is sent as "Team A".
                        String name = edtGroupName.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            // groupId is read when the button is clicked, so by then it already
                            // holds the extra that initViews assigns further down.
                            mViewModel.changeGroupName(groupId, name);
                        } else {
                            ToastUtil.errorShortToast("请输入群聊名称");
                        }
                    }
                })
                .createText();
        titleBar.addRightView(tvComplete);
        titleBar.setBackImageRes(R.mipmap.black);
        // The back arrow closes the screen without sending anything.
        titleBar.getBackLayout().setOnClickListener((v) -> finish());


        // Null if the caller put no "groupId" extra; the value is passed on unchecked.
        groupId = getIntent().getStringExtra("groupId");


    }

    @Override
    protected void dataObserver() {
        // Only results posted under this rename key reach this observer, and they are delivered
        // while the activity's lifecycle is active.
        registerSubscriber(IMRepository.EVENT_KEY_CHANGE_GROUP_CHAT_NAME, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast("修改群名称成功");
                        finish();
                    } else {
                        // On failure the screen stays open with the typed name kept, so the user
                        // can correct it and press the button again.
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }

                });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


}
