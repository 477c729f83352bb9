/*
 * Edits and publishes a group announcement. Publishing takes two steps: the "发布" button opens a
 * confirm dialog, and only its positive button reads the trimmed editor text and calls
 * publishGroupChatNotice. Both the title-bar arrow and the system back key go through back(),
 * which asks before discarding typed text. When the publish result arrives, the "notice" intent
 * extra decides whether the screen just closes or first opens GroupDetailsActivity for the same
 * group.
 */
package com.mimenia.network.groupChat;

import android.content.Context;
import android.content.Intent;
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
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;

/**
 * Description编辑群公告
 */
public class EditGroupChatNoticeActivity extends AbsLifecycleActivity<IMViewModel> {

    /**
     * Used inside the anonymous listeners, where a plain this would refer to the listener and not
     * to the activity.
     */
    private Context context=this;
    private WeakReference<EditGroupChatNoticeActivity> weakReference;

    private String groupId, notice; //notice,存在取创建群聊公告发布，否则取群详情发布
    EasyTitleBar titleBar;
    EditText edtGroupNotice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBar and edtGroupNotice from the layout; without this initViews would fail on
        // null fields.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_chat_notice;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference(this);
        //加载成功
        loadManager.showSuccess();

        //标题栏营造
        titleBar.setBackImageRes(R.mipmap.black);
        // Goes through back() and not finish(), so a filled editor asks before closing.
        titleBar.getBackLayout().setOnClickListener((v) -> back());
        final TextView tvRelease = new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("发布")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // Emptiness is checked only after the user confirms, so an empty editor
                        // still shows this dialog and then the error toast.
                        new ShowDialog().show3(context, "该公告会通知全部群成员， 是否发布？", "发布", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // This local shadows the notice field: it holds the typed text,
                                // while the field keeps the intent extra that dataObserver checks.
                                String notice = edtGroupNotice.getText().toString().trim();
                                if (!TextUtils.isEmpty(notice)) {
                                    mViewModel.publishGroupChatNotice(groupId,notice);
                                }else {
                                    ToastUtil.errorShortToast("发布内容不能为空。");
                                }
                            }
                            @Override
                            public void negative() {
                            }
                        });
                    }
                })
                .createText();
        titleBar.addRightView(tvRelease);


        groupId = getIntent().getStringExtra("groupId");
        // Null when the extra is absent, which makes dataObserver only finish after a successful
        // publish.
        notice = getIntent().getStringExtra("notice");



    }

    @Override
    public void onBackPressed() {
        // back() finishes the activity itself, or asks first when there is unsaved text
        back();
    }

    private void back() {
        // Uses the same trimming as publishing, so whitespace-only text counts as empty and the
        // screen closes without a prompt.
        String notice = edtGroupNotice.getText().toString().trim();
        if (!TextUtils.isEmpty(notice)) {
            new ShowDialog().show4(context, "退出后此次编辑将不会保留， 是否退出编辑？", "退出", new ShowDialog.OnBottomClickListener() {
                @Override
                public void positive() {
                    finish();
                }
                @Override
                public void negative() {
                }
            });
        }else {
            finish();
        }
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_PUBLISH_GROUP_CHAT_NOTICE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        // Checks the intent extra, not the editor text. For example, if the screen
                        // was opened with notice "x", GroupDetailsActivity starts with the same
                        // groupId and then this screen finishes; opened without it, the screen
                        // just finishes.
                        if (TextUtils.isEmpty(notice)) {
                            finish();
                        }else {
                            startActivity(new Intent(context, GroupDetailsActivity.class).putExtra("groupId",groupId));
                            finish();
                        }
                    } else {
                        // On failure the editor keeps its text so the user can publish again.
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }

                });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


}
