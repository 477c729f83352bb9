package com.mimenia.network.imPart.ui;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.App;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.db.DemoDBManager;
import com.mimenia.network.imPart.db.UserDao;
import com.mimenia.network.imPart.domain.RobotUser;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of the chat: the chat settings, the contact profiles (loaded from UserDao) and the
 * signed-in user's profile. It is the chat UI's profile provider: every user name resolves to a
 * profile (a bare one, named by the user name, when nothing is known), so screens may read it
 * without a null check.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private final DemoModel model = new DemoModel();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Map<String, RobotUser> robotList = new HashMap<>();
    private Map<String, EaseUser> contactList;
    private String currentUserName;

    private DemoHelper() {
        EaseUserUtils.setUserProfileProvider(this::getUserInfo);
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    private EaseUser getUserInfo(String username) {
        if (username != null && username.equals(EMClient.getInstance().getCurrentUser())) {
            return userProfileManager.getCurrentUserInfo(username);
        }
        EaseUser user = getContactList().get(username);
        if (user == null) {
            user = robotList.get(username);
        }
        return user != null ? user : new EaseUser(username);
    }

    public DemoModel getModel() {
        return model;
    }

    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /** The signed-in account's contacts by chat user name, read from the local database on first use. */
    public synchronized Map<String, EaseUser> getContactList() {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            return new HashMap<>();
        }
        if (contactList == null) {
            contactList = new UserDao(App.instance()).getContactList();
        }
        return contactList;
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Logs out of the chat and forgets this account's contacts and database. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                synchronized (DemoHelper.this) {
                    contactList = null;
                }
                userProfileManager.currentUser = null;
                DemoDBManager.getInstance().closeDB();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    /** Chat settings; both are off in this app. */
    public static class DemoModel {
        private final boolean msgRoaming = false;
        private final boolean showMsgTyping = false;

        /** Whether older messages are fetched from the chat server. */
        public boolean isMsgRoaming() {
            return msgRoaming;
        }

        /** Whether the other side is told while this user types. */
        public boolean isShowMsgTyping() {
            return showMsgTyping;
        }
    }

    /** The signed-in user's own chat profile. */
    public static class UserProfileManager {
        private EaseUser currentUser;

        /** Reads the signed-in user's nickname and avatar from the server into the profile. */
        public void asyncGetCurrentUserInfo() {
            EaseUser user = getCurrentUserInfo(EMClient.getInstance().getCurrentUser());
            HttpHelper.getInstance().create(ApiService.class).getUserBaseData(StaticMembers.TOKEN, StaticMembers.USER_ID)
                    .compose(RxSchedulers.io_main())
                    .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                        @Override
                        public void onSuccess(ReturnResult<UserBaseInfoEntity> result) {
                            if (result.isSuccess() && result.getData() != null) {
                                user.setNickname(result.getData().getUserInfo().getNickName());
                                user.setAvatar(result.getData().getUserInfo().getHeaderImg());
                            }
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                        }
                    });
        }

        /** Until the server answers, the nickname and avatar of the login are shown. */
        synchronized EaseUser getCurrentUserInfo(String username) {
            if (currentUser == null || !TextUtils.equals(currentUser.getUsername(), username)) {
                currentUser = new EaseUser(username);
                currentUser.setNickname(StaticMembers.LOGIN_NICK_NAME);
                currentUser.setAvatar(StaticMembers.LOGIN_HEADER_IMAGE);
            }
            return currentUser;
        }
    }
}
