/*
 * Shows one friend's remark and group name and links to screens that change them, plus a
 * confirm-then-delete action. The friendId comes from the intent. onResume asks IMViewModel for
 * that friend's info every time the screen becomes visible, so changes made in the remark or group
 * screens appear on return. The info subscriber keeps the returned UserFriendInfo in data.
 * onViewClicked, which FriendDataSettingActivity_ViewBinding wires to the row views, reads data
 * for the groupId, remark and friendId it passes on. A successful delete shows a toast and opens
 * MainActivity.
 */
package com.mimenia.network.friendAbout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.UserFriendInfo;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.imPart.SelectFriendChooseGroupActivity;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;

/***
 *Describe:修改好友信息/Activity
 */
public class FriendDataSettingActivity extends AbsLifecycleActivity<IMViewModel> {
    EasyTitleBar titleBar;
    TextView tvRemark;
    ImageView ivChangRemark;
    TextView tvGroupName;
    ImageView ivSelectGroup;
    RelativeLayout rlComplain;
    TextView tvDeleteFriend;
    private String friendId;
    private String groupId;
    private WeakReference<FriendDataSettingActivity> weakReference;
    /**
     * Null until the first successful friend-info response. Every onViewClicked branch except
     * default dereferences it, so those clicks depend on that response having arrived.
     */
    private UserFriendInfo data;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        initData();
    }

    /**
     * Only stores the id. The actual request is made in onResume, which runs after creation as
     * well.
     */
    private void initData() {
        // 通过获取跳转ID进行获取好友信息
        friendId = getIntent().getStringExtra("friendId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call repeats on every return to the screen, so returning from ChangRemarkActivity
        // or SelectFriendChooseGroupActivity reloads the remark and group shown here.
        mViewModel.getUserFriendInfo(friendId);
    }


    @Override
    protected void dataObserver() {
        // 获取好友相关信息
        registerSubscriber(IMRepository.EVENT_KEY_USER_GET_FRIEND_INFO, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // getData is cast because ReturnResult is registered raw; this event key
                        // is expected to carry a UserFriendInfo.
                        data = (UserFriendInfo) returnResult.getData();
                        tvRemark.setText(data.getRemark());
                        tvGroupName.setText(data.getGroupName());
                    } else {
                        ToastUtil.errorShortToast(returnResult.getMessage());
                    }
                });
        //删除好友
        registerSubscriber(IMRepository.EVENT_KEY_USER_DELETE_FRIENDS, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        // Opens MainActivity after deletion; this activity is not finished here.
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_data_setting;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The pencil icon and the remark text share one branch, so tapping either opens the
            // remark editor.
            case R.id.ivChangRemark:
            case R.id.tvRemark:
                // 修改好友备注
                Intent intent = new Intent(FriendDataSettingActivity.this, ChangRemarkActivity.class);
                intent.putExtra("friendId", friendId);
                // groupId and remark come from the loaded info, so ChangRemarkActivity sends the
                // friend's current group along with the new remark.
                intent.putExtra("groupId", data.getGroupId());
                intent.putExtra("remark", data.getRemark());
                startActivity(intent);
                break;
            case R.id.ivSelectGroup:
            case R.id.tvGroupName:
                // 修改联系人分组
                Intent intent1 = new Intent(this, SelectFriendChooseGroupActivity.class);
                // Type 1 is passed to the group picker together with the friend's current group
                // and remark.
                intent1.putExtra("type", 1);
                intent1.putExtra("friendId", friendId);
                intent1.putExtra("groupId", data.getGroupId());
                intent1.putExtra("remark", data.getRemark());
                startActivity(intent1);
                break;
            case R.id.tvDeleteFriend:
                // 删除联系人
                new ShowDialog().show(this, "将联系人“" + data.getRemark() + "”删除，" + "同时删除与该联系人的聊天记录",
                        new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // Deletes by the friendId in the loaded info rather than the one
                                // from the intent.
                                mViewModel.deleteFrinend(data.getFriendId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                break;
            // rlComplain is wired to this method too, but its id has no case, so its clicks end
            // here.
            default:
                break;
        }
    }
}
