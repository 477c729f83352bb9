/*
 * Shows a group chat's settings screen and opens the screens that view or change those settings.
 * The group id comes from the launching intent in initViews. Each onResume asks the view model for
 * the group's details, and the details observer stores the result and fills the title, member
 * avatars, name, icon, nickname and notice. Role "2" gets the remove and dissolve controls and up
 * to three avatars, and role "1" gets up to four avatars with no remove control. Taps read the
 * stored details, so until a successful answer arrives only add, remove and the member count work.
 * Dissolve and leave first ask for confirmation and then report back on their own events.
 */
package com.mimenia.network.groupChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupChatDetailsInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 群聊详情
 */
public class GroupDetailsActivity extends AbsLifecycleActivity<IMViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvGroupNum)
    TextView tvGroupNum;

    /**
     * The activity itself, held as a Context and cast back to Activity for each image load.
     */
    private Context context = this;
    /**
     * Set only by the details observer. It stores the data of a successful result that carries
     * some, and most click branches read it.
     */
    private GroupChatDetailsInfo groupChatDetailsInfo;
    /**
     * Read from the intent extra "groupId" and passed unchanged to the details request and to the
     * add, remove and member-list screens. Those are the only places that use it instead of the id
     * in the details.
     */
    private String groupId;
    private WeakReference<GroupDetailsActivity> weakReference;
    /** True from the confirmed leave until its answer arrives. */
    private boolean leaving;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The content is shown at once, and the fields fill in whenever the details arrive.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // Read here, before onResume calls initData, so the first details request already has the
        // id.
        this.groupId = getIntent().getStringExtra("groupId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are requested again on every resume, so changes made in a screen opened from
        // here are fetched again when the user comes back.
        initData();
    }

    private void initData() {
        mViewModel.getGroupChatDetailsInfo(groupId);
    }

    @Override
    protected void dataObserver() {
        // A failed result, or a successful one with no data, leaves both the screen and the stored
        // details as they were.
        registerSubscriber(IMRepository.EVENT_KEY_GROUP_CHAT_DETAILS_INFO, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        if (returnResult.getData()!=null){
                            groupChatDetailsInfo = (GroupChatDetailsInfo) returnResult.getData();
                            // The member count goes into both texts, for example a count of 5
                            // gives "聊天设置(5)" and "查看5名群成员".
                            titleBar.setTitle("聊天设置" + "(" + groupChatDetailsInfo.getMemberNum() + ")");
                            tvGroupNum.setText("查看" + groupChatDetailsInfo.getMemberNum() + "名群成员");
                            // The role is compared as a string. Roles other than "2" and "1" skip
                            // the avatar and control setup but still get the name, icon, nickname
                            // and notice.
                            if (groupChatDetailsInfo.getRole().equals("2")) {
                                List<GroupChatDetailsInfo.MembersBean> members = groupChatDetailsInfo.getMembers();
                                // Slots two to four are hidden first and then shown again only for
                                // members that exist, so a shorter list does not leave old avatars
                                // visible.
                                ivShowTwo.setVisibility(View.GONE);
                                ivShowThree.setVisibility(View.GONE);
                                ivShowFour.setVisibility(View.GONE);
                                // For example, 2 members fill slots one and two, and 5 members
                                // fill slots one to three, because slot four is never shown in
                                // this branch. An empty list loads no avatar.
                                if (members.size() == 1) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                } else if (members.size() == 2) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                    ImageUtil.showSmallRadius((Activity) context, ivShowTwo, members.get(1).getHeaderImg());
                                    ivShowTwo.setVisibility(View.VISIBLE);
                                } else if (members.size() >= 3) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                    ImageUtil.showSmallRadius((Activity) context, ivShowTwo, members.get(1).getHeaderImg());
                                    ivShowTwo.setVisibility(View.VISIBLE);
                                    ImageUtil.showSmallRadius((Activity) context, ivShowThree, members.get(2).getHeaderImg());
                                    ivShowThree.setVisibility(View.VISIBLE);
                                }
                                // Only role "2" makes the remove and dissolve controls visible
                                // here.
                                ivShowAdd.setVisibility(View.VISIBLE);
                                ivShowRemove.setVisibility(View.VISIBLE);
                                tvDissolveGroupChat.setVisibility(View.VISIBLE);
                            } else if (groupChatDetailsInfo.getRole().equals("1")) {
                                // Same layout as above, but with room for a fourth avatar. For
                                // example, 5 members fill all four slots.
                                List<GroupChatDetailsInfo.MembersBean> members = groupChatDetailsInfo.getMembers();
                                ivShowTwo.setVisibility(View.GONE);
                                ivShowThree.setVisibility(View.GONE);
                                ivShowFour.setVisibility(View.GONE);
                                if (members.size() == 1) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                } else if (members.size() == 2) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                    ImageUtil.showSmallRadius((Activity) context, ivShowTwo, members.get(1).getHeaderImg());
                                    ivShowTwo.setVisibility(View.VISIBLE);
                                } else if (members.size() == 3) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                    ImageUtil.showSmallRadius((Activity) context, ivShowTwo, members.get(1).getHeaderImg());
                                    ivShowTwo.setVisibility(View.VISIBLE);
                                    ImageUtil.showSmallRadius((Activity) context, ivShowThree, members.get(2).getHeaderImg());
                                    ivShowThree.setVisibility(View.VISIBLE);
                                } else if (members.size() >= 4) {
                                    ImageUtil.showSmallRadius((Activity) context, ivShowOne, members.get(0).getHeaderImg());
                                    ImageUtil.showSmallRadius((Activity) context, ivShowTwo, members.get(1).getHeaderImg());
                                    ivShowTwo.setVisibility(View.VISIBLE);
                                    ImageUtil.showSmallRadius((Activity) context, ivShowThree, members.get(2).getHeaderImg());
                                    ivShowThree.setVisibility(View.VISIBLE);
                                    ImageUtil.showSmallRadius((Activity) context, ivShowFour, members.get(3).getHeaderImg());
                                    ivShowFour.setVisibility(View.VISIBLE);
                                }
                                ivShowAdd.setVisibility(View.VISIBLE);
                                // Role "1" may add members but not remove them.
                                ivShowRemove.setVisibility(View.GONE);
                            }
                            tvGroupName.setText(groupChatDetailsInfo.getName());
                            ImageUtil.showSmallRadius((Activity) context, tvGroupHearImg, groupChatDetailsInfo.getIcon());
                            tvMyGroupName.setText(groupChatDetailsInfo.getMemberNick());

                            // An empty notice shows the tvGroupNotice entry, which leads role "2"
                            // to the editor. A non-empty notice shows its text instead, which
                            // leads to the read-only notice screen.
                            if (TextUtils.isEmpty(groupChatDetailsInfo.getNotice())) {
                                tvGroupNotice.setVisibility(View.VISIBLE);
                                tvGroupNoticeShow.setVisibility(View.GONE);
                            } else {
                                tvGroupNotice.setVisibility(View.GONE);
                                tvGroupNoticeShow.setVisibility(View.VISIBLE);
                                tvGroupNoticeShow.setText(groupChatDetailsInfo.getNotice());
                            }

                        }
                    }
                });
        // When a dissolve succeeds, the group list opens. Unlike the leave observer, this one does
        // not finish this screen, and it acts on every result posted under this key.
        registerSubscriber(IMRepository.EVENT_KEY_DISSOLVE_GROUP_CHAT, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        Intent intent11 = new Intent(context, MyGroupChatActivity.class);
                        startActivity(intent11);
                    } else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });
        // Leaving the group reports here; on success the group list opens in place of this screen.
        // The member list's removals report on the same event, so only a leave sent from here counts.
        registerSubscriber(IMRepository.EVENT_KEY_LOGOUT_GROUP_CHAT, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (!leaving) {
                        return;
                    }
                    // Cleared before the outcome is checked, so after a failure the user can try
                    // again, and later removal events are ignored.
                    leaving = false;
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        startActivity(new Intent(context, MyGroupChatActivity.class));
                        // Finishing after the group list starts keeps this screen, for a group the
                        // user has left, off the back stack.
                        finish();
                    } else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });
    }


    /**
     * These fields, like the ones above, are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tvMyGroupName)
    TextView tvMyGroupName;
    @BindView(R.id.tvGroupHearImg)
    ImageView tvGroupHearImg;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupNotice)
    TextView tvGroupNotice;
    @BindView(R.id.tvGroupNoticeShow)
    TextView tvGroupNoticeShow;
    @BindView(R.id.tvDissolveGroupChat)
    TextView tvDissolveGroupChat;
    @BindView(R.id.ivShowOne)
    ImageView ivShowOne;
    @BindView(R.id.ivShowTwo)
    ImageView ivShowTwo;
    @BindView(R.id.ivShowThree)
    ImageView ivShowThree;
    @BindView(R.id.ivShowFour)
    ImageView ivShowFour;
    @BindView(R.id.ivShowAdd)
    ImageView ivShowAdd;
    @BindView(R.id.ivShowRemove)
    ImageView ivShowRemove;
    @BindView(R.id.tvGroupQrcode)
    ImageView tvGroupQrcode;
    @BindView(R.id.rlChatStick)
    RelativeLayout rlChatStick;
    @BindView(R.id.switchBtnStickChat)
    EaseSwitchButton switchBtnStickChat;
    @BindView(R.id.rlSwitchBlockGroupmsg)
    RelativeLayout rlSwitchBlockGroupmsg;
    @BindView(R.id.switchBtn)
    EaseSwitchButton switchBtn;
    @BindView(R.id.tvClearChatLog)
    TextView tvClearChatLog;
    @BindView(R.id.tvLogoutGroupChat)
    TextView tvLogoutGroupChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvMyGroupName, R.id.ivShowAdd, R.id.ivShowRemove, R.id.tvGroupNum, R.id.tvGroupHearImg, R.id.tvGroupName, R.id.tvGroupNotice, R.id.tvGroupNoticeShow, R.id.tvGroupQrcode, R.id.tvDissolveGroupChat, R.id.tvLogoutGroupChat})
    public void onViewClicked(View view) {
        // Until details are stored, only add, remove and the member count proceed, because those
        // three use the intent's groupId. Every other branch reads groupChatDetailsInfo.
        if (groupChatDetailsInfo == null && view.getId() != R.id.ivShowAdd
                && view.getId() != R.id.ivShowRemove && view.getId() != R.id.tvGroupNum) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvMyGroupName:
                Intent intent4 = new Intent(context, ChangMyGroupChatNickActivity.class);
                // Uses the id from the details, not the intent's groupId.
                intent4.putExtra("groupId", groupChatDetailsInfo.getId());
                startActivity(intent4);
                break;
            case R.id.ivShowAdd:
                Intent intent3 = new Intent(context, SelectGroupChatContactsActivity.class);
                intent3.putExtra("groupId", groupId);
                startActivity(intent3);
                break;
            // Opens the same member list as the member count, with type "mangerGroup" added. The
            // member-count tap sends no type.
            case R.id.ivShowRemove:
                Intent intent1 = new Intent(context, GroupChatMumberListActivity.class);
                intent1.putExtra("groupId", groupId);
                intent1.putExtra("type", "mangerGroup");
                startActivity(intent1);
                break;
            case R.id.tvGroupNum:
                Intent intent2 = new Intent(context, GroupChatMumberListActivity.class);
                intent2.putExtra("groupId", groupId);
                startActivity(intent2);
                break;

            case R.id.tvGroupHearImg:
                Intent intent5 = new Intent(context, GroupChatHearderImageActivity.class);
                // The role is passed along with the icon and id, so the image screen gets the
                // current user's role.
                intent5.putExtra("groupChatHearderImage", groupChatDetailsInfo.getIcon());
                intent5.putExtra("groupId", groupChatDetailsInfo.getId());
                intent5.putExtra("role", groupChatDetailsInfo.getRole());
                startActivity(intent5);
                break;
            case R.id.tvGroupName:
                // Only role "2" may rename the group. Any other role gets an error toast.
                if (groupChatDetailsInfo.getRole().equals("2")) {
                    Intent intent6 = new Intent(context, ChangGroupChatNameActivity.class);
                    intent6.putExtra("groupId", groupChatDetailsInfo.getId());
                    startActivity(intent6);
                } else {
                    ToastUtil.errorShortToast("您非群主，无法修改群名称");
                }

                break;
            case R.id.tvGroupNotice:

                // The same role check as for renaming: only role "2" may edit the notice.
                if (groupChatDetailsInfo.getRole().equals("2")) {
                    Intent intent7 = new Intent(context, EditGroupChatNoticeActivity.class);
                    intent7.putExtra("groupId", groupChatDetailsInfo.getId());

                    startActivity(intent7);
                } else {
                    ToastUtil.errorShortToast("您非群主，无法发布群公告");
                }

                break;
            case R.id.tvGroupNoticeShow:
                Intent intent8 = new Intent(context, LookGroupChatNoticeActivity.class);
                intent8.putExtra("groupId", groupChatDetailsInfo.getId());
                startActivity(intent8);
                break;
            case R.id.tvGroupQrcode:
                // The QR screen receives the group's id, name and icon from the stored details.
                Intent intent9 = new Intent(context, GroupChatQrCodeActivity.class);
                intent9.putExtra("groupId", groupChatDetailsInfo.getId());
                intent9.putExtra("groupName", groupChatDetailsInfo.getName());
                intent9.putExtra("groupPicture", groupChatDetailsInfo.getIcon());
                startActivity(intent9);
                break;
            case R.id.tvDissolveGroupChat:
                // The dissolve request is sent only after the bottom sheet is confirmed. Its
                // result arrives through the dissolve observer.
                LogoutGroupChatBottomDislogFragment.show(getSupportFragmentManager(), new LogoutGroupChatBottomDislogFragment.OnLogoutGroupChatListener() {
                    @Override
                    public void onLogoutGroupChat() {
                        mViewModel.dissolveGroup(groupChatDetailsInfo.getId());
                    }
                }, "解散群聊后你将失去和群友的联系", "解散群聊");
                break;
            case R.id.tvLogoutGroupChat:
                // The confirmation text depends on the role: role "2" gets one message and every
                // other role gets the other.
                String message = groupChatDetailsInfo.getRole().equals("2") ? "你将退出群聊，退群后你的群主身份会转移" : "你将退出群聊，退群仅群主可见";
                LogoutGroupChatBottomDislogFragment.show(getSupportFragmentManager(), new LogoutGroupChatBottomDislogFragment.OnLogoutGroupChatListener() {
                    @Override
                    public void onLogoutGroupChat() {
                        // Set before the request, so the leave observer accepts the answer that
                        // this request produces.
                        leaving = true;
                        mViewModel.logoutGroupChat(groupChatDetailsInfo.getId(),StaticMembers.USER_ID);
                    }
                }, message, "退出群聊");
                break;
        }
    }
}
