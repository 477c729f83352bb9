/*
 * Shows a one-to-one, group or type-3 chat on top of the SDK's base chat fragment, and acts as
 * that fragment's own helper for message attributes, clicks and custom rows. setUpView registers
 * the helper, sets the title and input menu, and for group chats starts an async group-details
 * request and watches typed '@'. Outgoing messages get attributes from login preferences, from the
 * contact passed to setChatUserInfo, and from the group details once loaded. Pickers and menus are
 * opened with request codes whose results return through onActivityResult. An EventBus subscriber,
 * registered in onViewCreated and unregistered in onDestroy, clears the conversation.
 */
package com.mimenia.network.imPart.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.GroupChatDetailsInfo;
import com.mimenia.network.bean.GroupChatInfoAddGroup;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.circlePart.CircleFreeInviteMemberV2Activity;
import com.mimenia.network.circlePart.CircleInviteAdminV2Activity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.eventbus.OnClearChatMessageEvent;
import com.mimenia.network.groupChat.GroupDetailsActivity;
import com.mimenia.network.imPart.ContextMenuActivity;
import com.mimenia.network.imPart.PickAtUserActivity;
import com.mimenia.network.imPart.RequestAddFriendActivity;
import com.mimenia.network.imPart.SingleChatSettingActivity;
import com.mimenia.network.imPart.VideoCallActivity;
import com.mimenia.network.imPart.VoiceCallActivity;
import com.mimenia.network.imPart.conference.ConferenceActivity;
import com.mimenia.network.imPart.db.UserDao;
import com.mimenia.network.imPart.domain.EmojiconExampleGroupData;
import com.mimenia.network.imPart.domain.RobotUser;
import com.mimenia.network.imPart.widget.ChatRowConferenceInvitePresenter;
import com.mimenia.network.imPart.widget.ChatRowLivePresenter;
import com.mimenia.network.imPart.widget.EaseChatRecallPresenter;
import com.mimenia.network.imPart.widget.EaseChatVoiceCallPresenter;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 环信会话人界面
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Extend-menu item ids passed to inputMenu.registerExtendMenuItem and matched against itemId
     * in onExtendMenuItemClick.
     */
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int ITEM_LIVE = 16;
    /**
     * Request codes given to startActivityForResult; onActivityResult compares them only with
     * requestCode, never with item ids.
     */
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    /**
     * Row type values returned by CustomChatRowProvider.getCustomChatRowType; a message that
     * matches none of them gets 0.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    private static final int MESSAGE_TYPE_RECALL = 9;
    /**
     * if it is chatBot
     */
    private boolean isRobot;
    /**
     * Peer profile stored by setChatUserInfo; while it is null, onSetMessageAttributes writes no
     * receiver attributes and the add-friend screen gets a null extra.
     */
    private UserInfoEntity contacts;
    /**
     * Group info stored by setGroupChatInfo; setUpView prefers its name over groupName for the
     * title.
     */
    private GroupChatInfoAddGroup groupChatInfo;

    private HashMap<String, String> otherMumbers;

    /**
     * memberNick and groupChatDetailsInfo are written only by a successful getGroupChatdetailsInfo
     * response, so both stay null until that async call returns.
     */
    private String memberNick;
    private GroupChatDetailsInfo groupChatDetailsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // chatType 3 为聊天室
        return super.onCreateView(inflater, container, savedInstanceState,
                DemoHelper.getInstance().getModel().isMsgRoaming() && (chatType != 3));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy, so the subscriber lives
        // for the fragment's lifetime.
        super.onViewCreated(view, savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean turnOnTyping(){
        // Typing indication follows the model's show-typing setting.
        if(DemoHelper.getInstance().getModel().isShowMsgTyping()){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void setUpView() {

        rlPingBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping this row only shows a toast; nothing is blocked here.
                ToastUtil.successShortToast("屏蔽该联系人信息");
            }
        });

        //好友状态的判断
        rlAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever contacts holds at click time, which is null if setChatUserInfo
                // has not run yet.
                Intent intent = new Intent(getActivity(), RequestAddFriendActivity.class);
                intent.putExtra("userInfo", contacts);
                startActivity(intent);
            }
        });


        // The helper is registered before super.setUpView, so any helper callbacks made during the
        // base setup already reach this fragment.
        setChatFragmentHelper(this);
        // The robot check applies only to type 1 chats; isRobot must be set before messages are
        // sent because onSetMessageAttributes reads it.
        if(chatType == 1){
            Map<String, RobotUser> robotMap = DemoHelper.getInstance().getRobotList();
            if(robotMap != null && robotMap.containsKey(toChatUsername)){
                isRobot = true;
            }
        }
        super.setUpView();

        // 设置标题栏背景
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        //设置标题
        if(!TextUtils.isEmpty(EaseUserUtils.getUserInfo(toChatUsername).getRemark())) {
            // The title changes only when the local user info has a non-empty remark; otherwise
            // the base title stays.
            titleBar.setTitle(EaseUserUtils.getUserInfo(toChatUsername).getRemark());
        }
        // 设置标题栏左侧返回箭头
        titleBar.setLeftImageResource(R.mipmap.back_icon);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this activity is the only one in its task, MainActivity is started first,
                // so leaving the chat lands on the main screen instead of closing the app.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });
        ((EaseEmojiconMenu)inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
        // Group branch: the details request runs in the background, so the title below is set
        // without waiting for it.
        if (chatType == 2) {
            if (groupId != null){
                getGroupChatdetailsInfo();
            }
            if (groupChatInfo!= null){
                // Names longer than 15 characters are cut to their first 14 plus "...", e.g. a
                // 20-character name becomes 17 characters; a 15-character name is shown unchanged.
                if (groupChatInfo.getName().length() > 15){
                    titleBar.setTitle(groupChatInfo.getName().substring(0, 14) + "...");
                }else {
                    titleBar.setTitle(groupChatInfo.getName());
                }

            }else {
                // Without group info the title falls back to groupName, which is dereferenced here
                // and so must not be null.
                if (groupName.length() > 15){
                    titleBar.setTitle(groupName.substring(0, 14) + "...");
                }else {
                    titleBar.setTitle(groupName);
                }
            }
            //监听是否在输入@
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires only when exactly one character was inserted and it is '@'; pasting a
                    // longer string that contains '@' does not open the picker. The picker gets
                    // toChatUsername as the group id.
                    if(count == 1 && "@".equals(String.valueOf(s.charAt(start)))){
                        startActivityForResult(new Intent(getActivity(), PickAtUserActivity.class).putExtra("groupId", toChatUsername), REQUEST_CODE_SELECT_AT_USER);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

    }

    private void getGroupChatdetailsInfo() {
        // Uses the static token and user id; io_main delivers the callback on the main thread, and
        // a failure leaves the group fields null, so group attributes are simply omitted from
        // messages.
        HttpHelper.getInstance().create(ApiService.class).getGroupChatDetailsInfo(StaticMembers.TOKEN,StaticMembers.USER_ID,groupId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<GroupChatDetailsInfo>>() {
            @Override
            public void onSuccess(ReturnResult<GroupChatDetailsInfo> groupChatDetailsInfoReturnResult) {
                if(groupChatDetailsInfoReturnResult.isSuccess()){
                    //更新群聊的信息
                    groupChatDetailsInfo = groupChatDetailsInfoReturnResult.getData();
                    memberNick = groupChatDetailsInfoReturnResult.getData().getMemberNick();
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    @Override
    protected void registerExtendMenuItem(){
        // Base items are registered first; the file item is then added for every chat type and the
        // conference item only when chatType is 2.
        super.registerExtendMenuItem();
        //use the menu in base class
        //extend menu items
        inputMenu.registerExtendMenuItem(R.string.attach_file, R.mipmap.icon_file, ITEM_FILE, extendMenuItemClickListener);
        if(chatType != 1){
            if(chatType == 2){
                inputMenu.registerExtendMenuItem(R.string.voice_and_video_conference, R.mipmap.icon_shipin, ITEM_CONFERENCE_CALL, extendMenuItemClickListener);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 copies the text of contextMenuMessage to the clipboard; result 2 removes it
        // from the conversation, refreshes the list and deletes its ding record.
        if(requestCode == REQUEST_CODE_CONTEXT_MENU){
            switch (resultCode) {
                case 1: // copy
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                case 2: // delete
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                default:
                    break;
            }
        }
        // The context-menu result codes 1 and 2 differ from RESULT_OK (-1), so a context-menu
        // result never also enters this switch.
        if (resultCode == Activity.RESULT_OK) { // result from system

            switch (requestCode) {
                case REQUEST_CODE_SELECT_AT_USER:
                    if(data != null){
                        String username = data.getStringExtra("username");
                        // Inserts the picked member as an @ mention in the input box.
                        inputAtUsername(username, false);
                    }
                    break;
                case REQUEST_CODE_SELECT_VIDEO: //send the video
                    if(data != null){
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail file is named with the current time in milliseconds, so
                        // each send writes a new file in the SDK's image folder.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            // The thumbnail is written as a JPEG at quality 100 before sending;
                            // any exception here, including a null bitmap, is printed and the
                            // video is not sent.
                            Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                            ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case REQUEST_CODE_SELECT_FILE: //send the file
                    if (data != null) {
                        // The picked file's content Uri is handed straight to sendFileByUri; a
                        // result without a Uri sends nothing.
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onClearChatMessageEvent(OnClearChatMessageEvent onClearChatMessageEvent) {
        if (conversation!=null)
        conversation.clearAllMessages();
        messageList.refresh();
        haveMoreData=true;
        startActivity(new Intent(getActivity(), MainActivity.class));
    }


    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if(isRobot){
            //设置消息extension
            message.setAttribute("em_robot_message", isRobot);
        }

        // Both values come from the "Login_File" preferences and are used as sender fields when
        // the contact has no friend remark.
        String nick = SharedPreferencesUtils.getFromSharedPreferences(getActivity().getApplicationContext(), "Login_File", "user_nick_name");
        String userId = SharedPreferencesUtils.getFromSharedPreferences(getActivity().getApplicationContext(), "Login_File", "Login_Userid");
        // With a non-empty friend remark, the sender nickname is that remark and fromPhone is the
        // contact's user id; the sender role is added only when non-empty.
        if(contacts!= null && !TextUtils.isEmpty(contacts.getFriendRemark())){
            message.setAttribute("fromNickName",contacts.getFriendRemark());
            message.setAttribute("fromPhone",contacts.getUserId());
            if (!TextUtils.isEmpty(contacts.getOfficial())){
                message.setAttribute("fromUserRole",contacts.getOfficial());
            }
        }else{
            message.setAttribute("fromNickName", nick);
            message.setAttribute("fromPhone", userId);
        }


        String company = SharedPreferencesUtils.getFromSharedPreferences(getActivity().getApplicationContext(), "Login_File","companyName");
        String productCover = SharedPreferencesUtils.getFromSharedPreferences(getActivity().getApplicationContext(), "Login_File", "companyProductCover");
        // fromCard example: company "A" and cover "B" give "A·B"; only "A" gives "A"; only "B"
        // gives "B"; with both empty the second branch stores the empty cover value.
        if(!TextUtils.isEmpty(company) && !TextUtils.isEmpty(productCover)){
            company = company +"·"+ productCover;
            message.setAttribute("fromCard", company);
        } else if(TextUtils.isEmpty(company)){
            message.setAttribute("fromCard", productCover);
        }else if(TextUtils.isEmpty(productCover)){
            message.setAttribute("fromCard", company);
        }else {
            message.setAttribute("fromCard", "");
        }

        // Sender avatar comes from preferences; sex is always written as the fixed string "2".
        message.setAttribute("fromHeaderImage", SharedPreferencesUtils.getFromSharedPreferences(getActivity().getApplicationContext(), "Login_File", "headImageUrl"));
        message.setAttribute("sex", "2");
        if(contacts != null){
            message.setAttribute("toHeaderImage", contacts.getFriendHeaderImg());
            // toNickName prefers the local remark, then the contact's remark, then the friend
            // name.
            if(!TextUtils.isEmpty(EaseUserUtils.getUserInfo(toChatUsername).getRemark())) {
                message.setAttribute("toNickName", EaseUserUtils.getUserInfo(toChatUsername).getRemark());
            }else {
                message.setAttribute("toNickName", TextUtils.isEmpty(contacts.getRemark()) ? contacts.getFriendName() : contacts.getRemark());
            }
            message.setAttribute("objectUserSex", "2");
            message.setAttribute("toPhone", contacts.getFriendId());

            //被推送人的角色、公司和职位
            if (!TextUtils.isEmpty(contacts.getFriendOfficial())){
                message.setAttribute("toUserRole",contacts.getFriendOfficial());
            }
            // toCard follows the same pattern as fromCard, joining company and position with "·"
            // when both exist.
            if(!TextUtils.isEmpty(contacts.getFriendCompanyName()) && !TextUtils.isEmpty(contacts.getFriendPositon())){
                String toCompany = contacts.getFriendCompanyName()+"·"+contacts.getFriendPositon();
                message.setAttribute("toCard", toCompany);
            }else if(TextUtils.isEmpty(contacts.getFriendCompanyName())){
                message.setAttribute("toCard", contacts.getFriendPositon());
            }else if(TextUtils.isEmpty(contacts.getFriendPositon())){
                message.setAttribute("toCard", contacts.getFriendCompanyName());
            }else {
                message.setAttribute("toCard", "");
            }

            // When the peer's phone is not yet in the contact map, a user built from the contact
            // is added to that in-memory map and saved through UserDao, so later lookups by phone
            // find it.
            if (!DemoHelper.getInstance().getContactList().containsKey(contacts.getPhone())){
                //本地没有该联系人，加入名单并持久化存储
                EaseUser user = new EaseUser(contacts.getPhone());
                user.setAvatar(contacts.getFriendHeaderImg());
                user.setNickname(contacts.getFriendName());
                user.setRemark(contacts.getFriendRemark());
                user.setCompany(contacts.getFriendCompanyName()+"·"+contacts.getFriendPositon());
                DemoHelper.getInstance().getContactList();
                DemoHelper.getInstance().getContactList().put(contacts.getPhone(), user);//加入到名单
                UserDao dao = new UserDao(getActivity());
                List<EaseUser> users = new ArrayList<EaseUser>();
                users.add(user);
                dao.saveContactList(users);//本地持久化
            }
        }

        // Group attributes are added only after the async details have arrived; messages sent
        // earlier lack them.
        if (chatType == 2 ){
            // 群详情由异步请求加载，未加载完成时不设置群属性
            if (groupChatDetailsInfo!=null){
                message.setAttribute("groupHeaderPic", groupChatDetailsInfo.getIcon());
                message.setAttribute("groupName", groupChatDetailsInfo.getName());
                message.setAttribute("groupId", groupId);
                message.setAttribute("fromNickName",memberNick);

            }
        }
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is returned on each call; it keeps no state.
        return new CustomChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {
        // Group chats open GroupDetailsActivity for a result, refusing with a toast when groupId
        // is null; type 1 opens the single-chat settings with the peer's id; other types do
        // nothing.
        if (chatType == 2) {
            if (groupId == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new Intent(getActivity(), GroupDetailsActivity.class).putExtra("groupId", groupId), REQUEST_CODE_GROUP_DETAIL);
        }else if (chatType == 1) {
            Intent intent=new Intent(getActivity(), SingleChatSettingActivity.class);
            intent.putExtra("phoneNum",toChatUsername);
            startActivity(intent);

        }
    }


    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
        LogUtil.d("username","===================="+username);
        // Clicking the avatar matching StaticMembers.MOBILE opens the own center with "main_start"
        // set to "4".
        String communication_type = StaticMembers.MOBILE;//该定值，为跳转到我的中心的标识
        if (communication_type.equals(username)) {
            startActivity(new Intent(getActivity(), MineCenterVisitorActivity.class)
                    .putExtra("main_start", "4"));//此key用于停留在我的中心
            return;
        }

        //点击系统助手不可跳转
        if (username.equals("奶酪小助手")){
            return;
        }

        // Looks up the tapped user by phone on the server and opens their visitor page with the
        // returned friend id; failures are ignored.
        HttpHelper.getInstance().create(ApiService.class)
                .getFriendsInfoByPhone(StaticMembers.TOKEN, StaticMembers.USER_ID, username)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoEntity>>() {

                    @Override
                    public void onSuccess(ReturnResult<UserInfoEntity> loginEntityReturnResult) {
                        if (loginEntityReturnResult.isSuccess()) {
                            UserInfoEntity data = loginEntityReturnResult.getData();
                            //系统助手账号不跳转
                            if (data.getUserName().contains("奶酪小助手") ||data.getPhone().equals("13900000000")){
                                return;
                            }
                            Intent intent = new Intent(getActivity(), PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id",data.getFriendId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }

                });
    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long press on an avatar inserts that user as an @ mention.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //自定义消息由这里处理，返回true
        if(message.getType().equals(EMMessage.Type.CUSTOM)) {

            EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
           Map map = customBody.getParams();
           // custom_message_type selects the target: "1" card, "2" dynamic post, "3" circle
           // invitation, "5" web link; any other value is consumed with no action.
           String messageType =(String) map.get("custom_message_type");
           if (messageType.equals("1")){
               String type = (String) map.get("message_card_type");
               String typeId = (String) map.get("message_card_id");
               // The card type string picks the screen: a circle card goes through
               // JoinCircleHomepageUtils, a personal card opens the visitor page with the card id.
               if (type.equals("圈子名片")) {
                   // 点击圈子名片
                   JoinCircleHomepageUtils.payCircleTypeJumb(getActivity(),typeId);
               } else if (type.equals("个人名片")) {
                   // 点击个人名片
                   Intent intent = new Intent(getActivity(), PersonalCenterVisitorActivity.class);
                   intent.putExtra("personal_id", typeId);
                   startActivity(intent);

               }
           }else if (messageType.equals("2")){
               String type =(String) map.get("message_dynamic_type");
               String typeId =(String) map.get("message_dynamic_id");
               // Dynamic type "1" opens the image-text details, "2" the video details, both keyed
               // by dynamic_id.
               if (type.equals("1")) {
                   // 点击图文动态
                   Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                   intent.putExtra("dynamic_id", typeId);
                   startActivity(intent);

               } else if (type.equals("2")) {
                   // 点击视频动态
                   Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                   intent.putExtra("dynamic_id", typeId);
                   startActivity(intent);
               }
           }else if (messageType.equals("3")){
               String type =(String) map.get("message_circle_type");
               String typeId =(String) map.get("message_circle_id");
               // Circle type "1" opens the admin invitation screen, "2" the free-join screen, both
               // given circle_id.
               if (type.equals("1")) {
                   // 点击圈主邀请加入
                   startActivity(new Intent(getActivity(), CircleInviteAdminV2Activity.class)
                          .putExtra("circle_id", typeId));
               } else if (type.equals("2")) {
                   // 点击自由加入圈子
                   startActivity(new Intent(getActivity(), CircleFreeInviteMemberV2Activity.class)
                           .putExtra("circle_id", typeId));

               }
           }else if (messageType.equals("5")) {
               // 点击图文
               String type = (String) map.get("message_image_text_link");
               // An empty link is consumed without opening anything.
               if (TextUtils.isEmpty(type)){
                   return true;
               }
               // A fullScreen value of "0" opens a normal web view; any other value adds
               // ShowFullScreen. In every case "&phone=" plus the peer id is appended, e.g.
               // "...?fullScreen=0" becomes "...?fullScreen=0&phone=<peer>".
               if (type.contains("fullScreen")){
                   //fullScreen为0时不全屏，否则全屏
                   String isFullScreen = UrlUtils.getValueByName(type, "fullScreen");
                   if (isFullScreen.equals("0")){
                       //连接上拼接传递过去的手机号
                       startActivity(new Intent(getContext(), WebViewActivity.class)
                               .putExtra("type", "UserInvolvement").putExtra("JumpAddr",type+"&phone="+toChatUsername));
                   }else
                   {
                       //连接上拼接传递过去的手机号
                       startActivity(new Intent(getContext(), WebViewActivity.class)
                               .putExtra("type", "UserInvolvement").putExtra("ShowFullScreen",true)
                               .putExtra("JumpAddr",type+"&phone="+toChatUsername));
                   }

               }else {
                   //连接上拼接传递过去的手机号
                   startActivity(new Intent(getContext(), WebViewActivity.class)
                           .putExtra("type", "UserInvolvement").putExtra("JumpAddr",type+"&phone="+toChatUsername));
               }

           }
           return true;
        }

        return false;
    }


    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // Only delegates to the base handling.
        super.onCmdMessageReceived(list);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
            // no message forward when in chat room
            startActivityForResult((new Intent(getActivity(), ContextMenuActivity.class)).putExtra("message",message).putExtra("ischatroom", chatType == 3), REQUEST_CODE_CONTEXT_MENU);
    }


    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // ITEM_VIDEO opens ImageGridActivity, whose "path" and "dur" extras are handled under
        // REQUEST_CODE_SELECT_VIDEO; the call items open their own screens.
        switch (itemId) {
            case ITEM_VIDEO:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                break;

            case ITEM_FILE: //file
                selectFileFromLocal();
                break;
                case ITEM_VOICE_CALL:
                    startVoiceCall();
                    break;
                case ITEM_VIDEO_CALL:
                    startVideoCall();
                    break;
                case ITEM_CONFERENCE_CALL:
                    // to make a conference call
                    ConferenceActivity.startConferenceCall(getActivity(), toChatUsername);
                    break;

            default:
                break;
        }
        //keep exist extend menu
        return false;
    }


    /**
     * select file
     */
    protected void selectFileFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }


    /**
     * click event for making voice call
     *
     */
    protected void startVoiceCall() {
        // The call screen opens only while the client is connected; otherwise a toast is shown and
        // the extend menu stays open.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call
     */
    protected void startVideoCall() {
        // Same connection check as the voice call; on success the extend menu is hidden.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * 设置联系人对象
     */
    public void setChatUserInfo(UserInfoEntity contacts) {
        // Title priority: local remark; otherwise the friend name, which is then replaced by a
        // nickname from the last message when one exists. Both titleBar and conversation are
        // dereferenced directly, so they must already exist when this is called.
        this.contacts=contacts;
        if(!TextUtils.isEmpty(EaseUserUtils.getUserInfo(toChatUsername).getRemark())) {
            //已备注--显示备注
            titleBar.setTitle(EaseUserUtils.getUserInfo(toChatUsername).getRemark());
        }else {
            //否者显示好友信息昵称
            if (contacts != null) {
                titleBar.setTitle(contacts.getFriendName());
            }
            //有消息时用最后一条消息里的昵称作标题
            if (conversation.getAllMsgCount() > 0) {
                EMMessage message = conversation.getLastMessage();
                // For a received last message the title is its fromNickName; for a sent one it is
                // toNickName. A missing attribute throws HyphenateException, which is printed and
                // leaves the previous title.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    try {
                        String nikeName = message.getStringAttribute("fromNickName");
                        titleBar.setTitle(nikeName);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // 缺少头像属性时不更新标题
                        message.getStringAttribute("toHeaderImage");
                        String nikeName = message.getStringAttribute("toNickName");
                        titleBar.setTitle(nikeName);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Both isFriend 0 and 1 hide speedChat; any other value leaves its visibility unchanged.
        if (contacts.getIsFriend()==0){
            speedChat.setVisibility(View.GONE);
        }else if (contacts.getIsFriend()==1){
            speedChat.setVisibility(View.GONE);
        }
    }

    /**
    *设置 群聊对象
     */
        public void setGroupChatInfo(GroupChatInfoAddGroup groupChatInfo){
            // Only stores the info; setUpView reads it once, so the group title reflects it only
            // if this runs before setUpView.
            this.groupChatInfo = groupChatInfo;
        }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber added in onViewCreated, so no clear events reach a destroyed
        // fragment.
        super.onDestroy();
        //销毁EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * chat row provider
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            //自定义消息行类型的数量
            return 14;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if(message.getType() == EMMessage.Type.TXT){
                //voice call or video call
                if (message.getBooleanAttribute("is_voice_call", false)){
                    if(message.direct() == EMMessage.Direct.RECEIVE){
                        return MESSAGE_TYPE_RECV_VOICE_CALL;
                    }else{
                        return MESSAGE_TYPE_SENT_VOICE_CALL;
                    }
                }else if(message.getBooleanAttribute("is_video_call", false)){
                    if(message.direct() == EMMessage.Direct.RECEIVE){
                        return MESSAGE_TYPE_RECV_VIDEO_CALL;
                    }else{
                        return MESSAGE_TYPE_SENT_VIDEO_CALL;
                    }
                } else if (message.getBooleanAttribute("message_recall", false)){
                    return MESSAGE_TYPE_RECALL;
                }else if(!"".equals(message.getStringAttribute("conferenceId", ""))){
                    //conference invite
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                }else if("invite".equals(message.getStringAttribute("em_conference_op", ""))){
                    //live invite
                    return MESSAGE_TYPE_LIVE_INVITE;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {

            // Uses the same attribute order as getCustomChatRowType and must stay in step with it;
            // voice and video calls share one presenter, and null is returned for messages with no
            // custom row.
            if(message.getType() == EMMessage.Type.TXT){
                //voice call or video call
                if (message.getBooleanAttribute("is_voice_call", false) ||
                        message.getBooleanAttribute("is_video_call", false)){
                    return new EaseChatVoiceCallPresenter();
                }else if (message.getBooleanAttribute("message_recall", false)){
                    return new EaseChatRecallPresenter();
                }else if(!"".equals(message.getStringAttribute("conferenceId", ""))){
                    //conference invite
                    return new ChatRowConferenceInvitePresenter();
                }else if("invite".equals(message.getStringAttribute("em_conference_op", ""))){
                    //live invite
                    return new ChatRowLivePresenter();
                }
            }
            return null;
        }

    }
}
