/*
 * Lets the user edit the remark for one friend. The Cancel button closes the screen. The Done
 * button sends the trimmed text, together with the friendId and groupId taken from the launching
 * intent, to IMViewModel.changFriendsRemark. The result does not come back from that call; it
 * arrives on the EVENT_KEY_CHANG_FRIEND_REMARK subscription set up in dataObserver. That
 * subscriber closes the screen on success and stays open on failure. The title bar and edit box
 * are filled in by ButterKnife through ChangRemarkActivity_ViewBinding when onCreate calls bind.
 */
package com.mimenia.network.friendAbout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

/***
 *Describe:修改好友备注/Activity
 */
public class ChangRemarkActivity extends AbsLifecycleActivity<IMViewModel> {
    EasyTitleBar titleBar;
    EditText edtRemarkInfo;
    private String friendId;
    private String groupId;
    private String remark;
    private WeakReference<ChangRemarkActivity> weakReference;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        // 取消
        TextView tvCancel = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("取消")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(
                        () -> {
                            finish();
                        })
                .createText();
        titleBar.addLeftView(tvCancel);
        // 完成
        TextView tvDone = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("完成")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // trim removes leading and trailing spaces, so an entry made only of
                        // spaces is sent as an empty string.
                        final String trim = edtRemarkInfo.getText().toString().trim();
                        // friendId and groupId are read when the click happens, not when the
                        // listener is built, so they hold the intent values assigned further down
                        // in this method.
                        mViewModel.changFriendsRemark(friendId, groupId, trim);
                    }
                })
                .createText();
        titleBar.addRightView(tvDone);

        // 获取跳转值
        Intent intent = getIntent();
        // The three extras are put by FriendDataSettingActivity.onViewClicked. The groupId and
        // remark there come from the friend info it loaded, not from its own intent.
        friendId = intent.getStringExtra("friendId");
        groupId = intent.getStringExtra("groupId");
        remark = intent.getStringExtra("remark");
        // Prefilling with the current remark means that pressing Done without editing sends the
        // same remark again.
        edtRemarkInfo.setText(remark);
    }
    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_CHANG_FRIEND_REMARK,ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // The activity finishes only on success. On failure the typed text stays in
                    // the box, so the user can retry after the error toast.
                    if (returnResult2.isSuccess()){
                        ToastUtil.successShortToast("修改备注信息成功");
                        finish();
                    }else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns titleBar and edtRemarkInfo, which initViews dereferences.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_remark;
    }
}
