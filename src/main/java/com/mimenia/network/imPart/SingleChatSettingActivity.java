/*
 * Shows the settings screen for a one-to-one chat: it reads a phone number from the launching
 * intent, asks the view model for that contact's profile, and then shows and edits whether the
 * contact is blacklisted. Results arrive through subscribers registered in dataObserver, keyed by
 * IMRepository event constants. The profile result fills data, sets the switch, and only then
 * attaches the switch's change listener. Toggling the switch sends add or remove requests through
 * the view model and mirrors the outcome into the EMClient contact manager's blacklist.
 * ignoreSwitchChange lets code move the switch without the listener reacting, and taps on the
 * avatar, clear, delete and report rows all go through onViewClicked.
 */
package com.mimenia.network.imPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.hyphenate.exceptions.HyphenateException;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.dynamic.ReportDynamicActivity;
import com.mimenia.network.eventbus.OnClearChatMessageEvent;
import com.mimenia.network.imPart.widget.AddBlackListBottomDialogFragment;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SingleChatSettingActivity extends AbsLifecycleActivity<IMViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    /**
     * Profile of the chat partner, null until a lookup succeeds; the avatar and report taps check
     * it before using the friend id.
     */
    UserInfoEntity data;
    @BindView(R.id.ivHearderImage)
    ImageView ivHearderImage;
    @BindView(R.id.switch_btn)
    EaseSwitchButton switchBtn;
    @BindView(R.id.rl_switch_block_groupmsg)
    RelativeLayout rlSwitchBlockGroupmsg;
    @BindView(R.id.switch_btn_stick_chat)
    EaseSwitchButton switchBtnStickChat;
    @BindView(R.id.rl_chat_stick)
    RelativeLayout rlChatStick;
    @BindView(R.id.tvClearChatLog)
    TextView tvClearChatLog;
    @BindView(R.id.tvDeleteChat)
    TextView tvDeleteChat;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.switch_setting)
    Switch switchSetting;
    private WeakReference<SingleChatSettingActivity> weakReference;
    private Context context = this;
    String phoneNum;
    /**
     * While true, the switch listener returns at once, so a rollback done in code sends no request
     * and opens no dialog.
     */
    private boolean ignoreSwitchChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the four @OnClick views to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        // phoneNum is also the user name given to the EMClient blacklist calls; the lookup result
        // comes back in the EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE subscriber.
        phoneNum = getIntent().getStringExtra("phoneNum");
        mViewModel.getFriendsInfoByPhone(phoneNum);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_chat_setting;
    }

    /**
     * setChecked calls the change listener synchronously, so the flag is already true when
     * onCheckedChanged runs. For example, cancelling the blacklist dialog turns the switch off
     * without calling removeBlackListNumber.
     */
    private void setSwitchSilently(boolean checked) {
        ignoreSwitchChange = true;
        switchSetting.setChecked(checked);
        ignoreSwitchChange = false;
    }

    @Override
    protected void dataObserver() {
        // On success the contact is removed from the EMClient blacklist. On failure the switch
        // goes back on silently, and the contact is re-added locally because the listener already
        // removed it before the server answered.
        registerSubscriber(IMRepository.EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                try {
                    EMClient.getInstance().contactManager().removeUserFromBlackList(phoneNum);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }else {
                setSwitchSilently(true);
                try {
                    EMClient.getInstance().contactManager().addUserToBlackList(phoneNum, true);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });

        // Only a successful add updates the EMClient blacklist. The "blackout_already_exists" code
        // keeps the switch on, and any other failure turns it back off silently.
        registerSubscriber(IMRepository.EVENT_KEY_USER_ADD_BLACK_LIST, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                    try {
                        EMClient.getInstance().contactManager().addUserToBlackList(phoneNum, true);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
            } else {
                if (returnResult.getCode().equals("blackout_already_exists")) {
                    switchSetting.setChecked(true);
                } else {
                    setSwitchSilently(false);
                }
            }
        });

        registerSubscriber(IMRepository.EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                data = (UserInfoEntity) returnResult.getData();
                // Until a lookup succeeds no listener exists, so toggling the switch sends
                // nothing; each later successful result replaces the listener.
                if (data.isBlack()) {
                    switchSetting.setChecked(true);
                } else {
                    switchSetting.setChecked(false);
                }
                // Attached after the initial state is set, so restoring it sends no request
                switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (ignoreSwitchChange) {
                            return;
                        }
                        // Turning the switch on only asks for confirmation. The request is sent
                        // from onAddBlackList, and Cancel turns the switch back off without
                        // triggering a remove.
                        if (isChecked) {
                            AddBlackListBottomDialogFragment.show(getSupportFragmentManager(), new AddBlackListBottomDialogFragment.Listener() {
                                @Override
                                public void onAddBlackList() {
                                    mViewModel.addBlackList(data.getFriendId());
                                }

                                @Override
                                public void onCancel() {
                                    setSwitchSilently(false);
                                }
                            });
                        }else {
                            // Turning the switch off sends the server request and, without waiting
                            // for it, removes the contact from the EMClient blacklist; the remove
                            // subscriber re-adds it if the server fails.
                            mViewModel.removeBlackListNumber(data.getFriendId());
                            try {
                                EMClient.getInstance().contactManager().removeUserFromBlackList(phoneNum);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


                ImageUtil.showLocalImage(context, ivHearderImage, data.getFriendHeaderImg());
            } else {
                // data is left unchanged here, so on a first failed lookup the avatar and report
                // taps do nothing.
                ToastUtil.errorShortToast("\u672a\u67e5\u627e\u5230\u8be5\u7528\u6237");
            }
        });
    }


    @OnClick({R.id.ivHearderImage, R.id.tvClearChatLog, R.id.tvDeleteChat, R.id.tvReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHearderImage:
                // Guards against a tap before the profile has loaded, when data is still null.
                if (data == null) {
                    break;
                }
                Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                intent.putExtra("personal_id", data.getFriendId());
                startActivity(intent);
                break;
            // Both rows open the same confirmation dialog. Its positive button only posts
            // OnClearChatMessageEvent on the default EventBus, leaving the clearing to that
            // event's subscribers; the negative button does nothing.
            case R.id.tvClearChatLog:
            case R.id.tvDeleteChat:
                new ShowDialog().show(context, "\u5220\u9664\u540e\uff0c\u56de\u8bdd\u5217\u8868\u4e2d\u4e5f\u5c06\u4e0d\u5c55\u793a\u8be5\u804a\u5929\u4fe1\u606f\uff0c\u60a8\u786e\u5b9a\u8981\u5220\u9664\uff1f", new
                        ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                EventBus.getDefault().post(new OnClearChatMessageEvent());
                            }

                            @Override
                            public void negative() {
                            }
                        });
                break;
            case R.id.tvReport:
                if (data == null) {
                    break;
                }
                // Passes the friend id under the same "personal_id" extra key the avatar tap uses.
                Intent intent1 = new Intent(context, ReportDynamicActivity.class);
                intent1.putExtra("personal_id", data.getFriendId());
                startActivity(intent1);
                break;
        }
    }
}
