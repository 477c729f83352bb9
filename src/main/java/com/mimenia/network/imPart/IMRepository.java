/*
 * Wraps the friend, friend-group, friend-request, group-chat and upload-token calls of apiService
 * so that each public method starts one request and returns nothing; results reach callers only
 * through the static event keys. The keys are shared by every instance: the constructor fills each
 * key that is still null, so a key stays null until the first IMRepository is built and keeps its
 * value afterwards. Each request reads StaticMembers.TOKEN when the method is called, and fifteen
 * of them also read StaticMembers.USER_ID, so a value changed later does not affect a request
 * already built. Three pairs of methods send the same request and differ only in the key they post
 * to. The class keeps no copy of any result, so observers must store what they need.
 */
package com.mimenia.network.imPart;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.Contacts;
import com.mimenia.network.bean.ContactsListGroup;
import com.mimenia.network.bean.CreatGroupChat;
import com.mimenia.network.bean.GroupChatDetailsInfo;
import com.mimenia.network.bean.GroupChatInfo;
import com.mimenia.network.bean.GroupChatInfoAddGroup;
import com.mimenia.network.bean.GroupFriendsList;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.bean.SendRequestAddFriend;
import com.mimenia.network.bean.UesrListEntity;
import com.mimenia.network.bean.UserFriendInfo;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

/**
 * Repository for contact, friend-group, friend-request and group-chat requests. Each method sends
 * one request and, on success only, posts the whole result under its own static event key and then
 * posts state "4". Observers must listen on the key of the method they call. A failed new-friends
 * list request posts an empty, unsuccessful result under its key so the list ends its loading.
 */
public class IMRepository extends BaseRepository {

    /**
     * Each of these keys starts as null and gets a value only in the IMRepository constructor, so
     * code that reads one before any IMRepository exists gets null. The keys are public and not
     * final, so an assignment elsewhere would replace a key that observers already use.
     */
    public static String EVENT_KEY_SEARCH_ADD_FRIEND;//搜索添加朋友
    public static String EVENT_KEY_CHANG_CHANGE_GROUP_MY_NICK;//更改群内自己的昵称
    public static String EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE;//根据手机号搜索好友信息
    public static String EVENT_KEY_ADD_CHANGE_GROUP_MUMBER;//添加群聊成员
    public static String EVENT_KEY_CHANGE_GROUP_CHAT_NAME;//修改群聊名称
    public static String EVENT_KEY_DISSOLVE_GROUP_CHAT;//解散群聊
    public static String EVENT_KEY_LOGOUT_GROUP_CHAT;//退出群聊
    /**
     * Posted by dealNewFriendsRequest2. dealNewFriendsRequest sends the same request but posts
     * under EVENT_KEY_USER_ADD_FRIEND_DEAL.
     */
    public static String EVENT_KEY_USER_ADD_FRIEND_DEAL_2;//处理好友请求
    public static String EVENT_KEY_GROUP_CHAT_DETAILS_INFO;//群聊详情
    public static String EVENT_KEY_FRIENDS_ADRESS_LIST; //获取通讯录列表
    public static String EVENT_KEY_PUBLISH_GROUP_CHAT_NOTICE;//发布群聊公告
    public static String EVENT_KEY_ADD_FRIEND_LIST_TO_GROUP; //添加分组成员
    /**
     * Posted by getGroupChatInfo with a GroupChatInfoAddGroup result.
     */
    public static String EVENT_KEY_GET_GROUP_INFO_ADD_GROUP;//查询群聊信息
    public static String EVENT_KEY_CHANG_FRIEND_REMARK;//修改备注、分组
    /**
     * Posted only by searchToppUserByPhone, with a paged UesrListEntity of UserInfoEntity.
     */
    public static String EVENT_KEY_SEARCH_USER_LIST;  //好友添加搜索用户列表
    /**
     * Posted by getUserGroupList2, which repeats the request of getUserGroupList under this
     * separate key.
     */
    public static String EVENT_KEY_USER_GROUP_LIST_2; //分组列表2
    public static String EVENT_KEY_USER_GROUP_NEW;   //新分组
    /**
     * Posted by getFriendsInfoByPhone2. getFriendsInfoByPhone sends the same request under
     * EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE.
     */
    public static String EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE_2;   //手机号或者好友TOPP号码，查找朋友
    public static String EVENT_KEY_UPDATA_GROUP_CHAT_HEARDER_IMAGE;   //修改群组图像
    public static String EVENT_KEY_USER_GET_USER_BASE_INFOO;  //查询朋友基础信息
    /**
     * Posted by sendRequestAddFriend once the friend request has been accepted by the server call.
     */
    public static String EVENT_KEY_USER_ADD_FRIEND;  //添加朋友
    /**
     * Posted by getnNewFriendsList on success and, with an empty ReturnResult, on failure. It is
     * the only key here that also receives a value when its request fails.
     */
    public static String EVENT_KEY_USER_ADD_FRIEND_LIST;  //获取好友添加申请列表
    public static String EVENT_KEY_USER_ADD_FRIEND_DEAL;  //处理好友添加申请
    public static String EVENT_KEY_USER_GET_FRIEND_INFO;  //获取朋友资料
    public static String EVENT_KEY_USER_ADD_BLACK_LIST;  //将成员加入黑名单
    public static String EVENT_KEY_USER_DELETE_FRIENDS;  //删除通讯录列表人员
    public static String EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER;  //将成员移除黑名单
    public static String EVENT_KEY_DELETE_FRIEND_GROUP;  //删除分组
    public static String EVENT_KEY_FRIENDS_GROUP_LIST;  //获取分组通讯录列表人员
    public static String EVENT_KEY_USER_GROUP_LIST;   //获取分组列表
    public static String EVENT_KEY_GET_OSS_TOKEN;   //获取oss token
    /**
     * Posted by getUserSelectContactsList, with the same ContactsListGroup list type that
     * getUserContactsList posts under EVENT_KEY_FRIENDS_ADRESS_LIST.
     */
    public static String EVENT_KEY_GROUP_CHAT_SELECT_CONTACT_LIST;   //群聊选择朋友列表
    public static String EVENT_KEY_GROUP_CHAT_CREAT;   //创建群聊
    public static String EVENT_KEY_MY_GROUP_CHAT_LIST;   //我的群聊列表

    /**
     * Fills each static key that is still null with a value from StringUtil.getEventKey. The check
     * is made per key, so building a second IMRepository leaves every key as it was. A key an
     * observer obtained earlier is therefore still the one that later instances post under.
     */
    public IMRepository() {
        // Because each field has its own null check, a key that was assigned before this
        // constructor ran is kept as it is rather than overwritten.
        if (EVENT_KEY_SEARCH_ADD_FRIEND == null) {
            EVENT_KEY_SEARCH_ADD_FRIEND = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE == null) {
            EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_UPDATA_GROUP_CHAT_HEARDER_IMAGE == null) {
            EVENT_KEY_UPDATA_GROUP_CHAT_HEARDER_IMAGE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_OSS_TOKEN == null) {
            EVENT_KEY_GET_OSS_TOKEN = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PUBLISH_GROUP_CHAT_NOTICE == null) {
            EVENT_KEY_PUBLISH_GROUP_CHAT_NOTICE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_GROUP_INFO_ADD_GROUP == null) {
            EVENT_KEY_GET_GROUP_INFO_ADD_GROUP = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CHANG_CHANGE_GROUP_MY_NICK == null) {
            EVENT_KEY_CHANG_CHANGE_GROUP_MY_NICK = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ADD_CHANGE_GROUP_MUMBER == null) {
            EVENT_KEY_ADD_CHANGE_GROUP_MUMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CHANGE_GROUP_CHAT_NAME == null) {
            EVENT_KEY_CHANGE_GROUP_CHAT_NAME = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DISSOLVE_GROUP_CHAT == null) {
            EVENT_KEY_DISSOLVE_GROUP_CHAT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGOUT_GROUP_CHAT == null) {
            EVENT_KEY_LOGOUT_GROUP_CHAT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ADD_FRIEND_DEAL_2 == null) {
            EVENT_KEY_USER_ADD_FRIEND_DEAL_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GROUP_CHAT_DETAILS_INFO == null) {
            EVENT_KEY_GROUP_CHAT_DETAILS_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCH_USER_LIST == null) {
            EVENT_KEY_SEARCH_USER_LIST = StringUtil.getEventKey();
        }
        // The two group-list keys come from separate getEventKey calls, so their results stay
        // apart only as long as that method returns a different value on each call.
        if (EVENT_KEY_USER_GROUP_LIST == null) {
            EVENT_KEY_USER_GROUP_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GROUP_LIST_2 == null) {
            EVENT_KEY_USER_GROUP_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GROUP_NEW == null) {
            EVENT_KEY_USER_GROUP_NEW = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE_2 == null) {
            EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ADD_FRIEND == null) {
            EVENT_KEY_USER_ADD_FRIEND = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ADD_FRIEND_LIST == null) {
            EVENT_KEY_USER_ADD_FRIEND_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ADD_FRIEND_DEAL == null) {
            EVENT_KEY_USER_ADD_FRIEND_DEAL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_FRIEND_INFO == null) {
            EVENT_KEY_USER_GET_FRIEND_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_DELETE_FRIENDS == null) {
            EVENT_KEY_USER_DELETE_FRIENDS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CHANG_FRIEND_REMARK == null) {
            EVENT_KEY_CHANG_FRIEND_REMARK = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DELETE_FRIEND_GROUP == null) {
            EVENT_KEY_DELETE_FRIEND_GROUP = StringUtil.getEventKey();
        }
        if (EVENT_KEY_FRIENDS_GROUP_LIST == null) {
            EVENT_KEY_FRIENDS_GROUP_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_FRIENDS_ADRESS_LIST == null) {
            EVENT_KEY_FRIENDS_ADRESS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ADD_FRIEND_LIST_TO_GROUP == null) {
            EVENT_KEY_ADD_FRIEND_LIST_TO_GROUP = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GROUP_CHAT_SELECT_CONTACT_LIST == null) {
            EVENT_KEY_GROUP_CHAT_SELECT_CONTACT_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GROUP_CHAT_CREAT == null) {
            EVENT_KEY_GROUP_CHAT_CREAT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MY_GROUP_CHAT_LIST == null) {
            EVENT_KEY_MY_GROUP_CHAT_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_USER_BASE_INFOO == null) {
            EVENT_KEY_USER_GET_USER_BASE_INFOO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ADD_BLACK_LIST == null) {
            EVENT_KEY_USER_ADD_BLACK_LIST = StringUtil.getEventKey();
        }

        if (EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER == null) {
            EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER = StringUtil.getEventKey();
        }

    }

    /**
     * 查询朋友基础信息
     */
    public void getUserBaseData(String id) {
        // Sends only the token and the given id; StaticMembers.USER_ID is not read here. The
        // method returns nothing, so a caller learns the outcome only by observing
        // EVENT_KEY_USER_GET_USER_BASE_INFOO.
        addDisposable(apiService.getUserBaseData(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                        // The whole ReturnResult is posted, wrapper included, so observers unwrap
                        // the UserBaseInfoEntity themselves.
                        postData(IMRepository.EVENT_KEY_USER_GET_USER_BASE_INFOO, returnResult);
                        // The state is posted second, after the data, in the same order as in
                        // every other onSuccess of this class.
                        postState("4");
                    }

                    // On failure nothing is posted, neither data nor state. Observers of this key
                    // see no new value, and msg and code are dropped here. The same holds for
                    // every onFailure in this class but getnNewFriendsList's.
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 搜索添加朋友
     */
    public void searchAddFriend(String searchInfo) {
        // Sends the current user id with searchInfo as given. There is no trimming or empty check
        // here, so an empty search string still goes out as a request.
        addDisposable(apiService.searchAddFriend(StaticMembers.TOKEN, StaticMembers.USER_ID, searchInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<Contacts>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<Contacts>> returnResult) {
                        postData(IMRepository.EVENT_KEY_SEARCH_ADD_FRIEND, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * topp手机号搜索朋友
     */
    public void searchToppUserByPhone(String phone, String page, String size) {
        // Unlike searchAddFriend, this request carries no user id. Page and size are strings
        // passed through unparsed, so page "2" with size "20" is sent exactly as those two
        // strings, and the caller computes them.
        addDisposable(apiService.searchToppUserByPhone(StaticMembers.TOKEN, phone, page, size)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UesrListEntity<UserInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<UesrListEntity<UserInfoEntity>> returnResult) {
                        // The result goes under EVENT_KEY_SEARCH_USER_LIST, not under a key named
                        // for phone search, so observers of phone search must listen here.
                        postData(IMRepository.EVENT_KEY_SEARCH_USER_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 获取分组列表
     */
    public void getUserGroupList() {
        // Asks for the current user's friend groups and posts them under
        // EVENT_KEY_USER_GROUP_LIST.
        addDisposable(apiService.getUserGroupList(StaticMembers.TOKEN, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<GroupInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<GroupInfo>> returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_GROUP_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 获取分组列表2
     */
    public void getUserGroupList2() {
        // Same request and arguments as getUserGroupList; only the key in onSuccess differs. An
        // observer of either key receives only the list from its own method, provided the two keys
        // are distinct.
        addDisposable(apiService.getUserGroupList(StaticMembers.TOKEN, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<GroupInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<GroupInfo>> returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_GROUP_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 新分组
     */
    public void newCreatGroup(String groupName) {
        // The group name goes out as given, with the current user id. The success value is a
        // ReturnResult2 rather than a ReturnResult of a bean, as with the other change requests
        // below.
        addDisposable(apiService.newCreateGroup(StaticMembers.TOKEN, StaticMembers.USER_ID, groupName)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_GROUP_NEW, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 发送好友添加申请
     */
    public void sendRequestAddFriend(String groupId, String friendId, String remark, String postscript) {
        // The four arguments follow the current user id in this exact order: groupId, friendId,
        // remark, postscript. Swapping them changes which value the request carries in each
        // position.
        addDisposable(apiService.sendRequestAddFriend(StaticMembers.TOKEN, StaticMembers.USER_ID, groupId, friendId, remark, postscript)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<SendRequestAddFriend>>() {
                    @Override
                    public void onSuccess(ReturnResult sendRequestAddFriendReturnResult) {
                        // Posts under EVENT_KEY_USER_ADD_FRIEND, which no other method of this
                        // class uses.
                        postData(IMRepository.EVENT_KEY_USER_ADD_FRIEND, sendRequestAddFriendReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 获取好友添加申请列表
     */
    public void getnNewFriendsList(String page, String size) {
        // Page and size pass through as strings with the current user id. Two calls, for example
        // with page "1" then page "2", post two results under the same key in whatever order their
        // responses complete, so an observer tells them apart only by their contents.
        addDisposable(apiService.getnNewFriendsList(StaticMembers.TOKEN, StaticMembers.USER_ID, page, size)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<Verifyfriends>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<Verifyfriends>> returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_ADD_FRIEND_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Posts a new ReturnResult holding whatever defaults its no-argument
                        // constructor sets. No state is posted here, so state observers see no "4"
                        // for a failed load, and msg and code are not passed on.
                        postData(IMRepository.EVENT_KEY_USER_ADD_FRIEND_LIST, new ReturnResult<>());
                    }
                }));
    }


    /**
     * 处理申请状态
     */
    public void dealNewFriendsRequest(String id, String in_type, String nickAdd, String groupId) {
        // Passes the request id, in_type, nickAdd and groupId in that order with the token and no
        // user id. None of these strings is checked here, so empty or null values go into the
        // request unchanged.
        addDisposable(apiService.dealNewFriendsRequest(StaticMembers.TOKEN, id, in_type, nickAdd, groupId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 dealNewFriendsRequestReturnResult) {
                        postData(IMRepository.EVENT_KEY_USER_ADD_FRIEND_DEAL, dealNewFriendsRequestReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 处理申请状态
     */
    public void dealNewFriendsRequest2(String id, String in_type, String nickAdd, String groupId) {
        // Sends exactly the request of dealNewFriendsRequest with the same four arguments; only
        // the key used in onSuccess differs.
        addDisposable(apiService.dealNewFriendsRequest(StaticMembers.TOKEN, id, in_type, nickAdd, groupId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 dealNewFriendsRequestReturnResult) {
                        postData(IMRepository.EVENT_KEY_USER_ADD_FRIEND_DEAL_2, dealNewFriendsRequestReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 获取朋友资料
     */
    public void getUserFriendInfo(String friendId) {
        // Only the token and friendId are sent; the current user id is not part of this request.
        addDisposable(apiService.getUserFriendInfo(StaticMembers.TOKEN, friendId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserFriendInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserFriendInfo> returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_GET_FRIEND_INFO, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 删除朋友
     */
    public void deleteFrinend(String othersId) {
        // Calls deleteFriendsFromContact with the current user id first and othersId second, so
        // the caller supplies only the other person's id.
        addDisposable(apiService.deleteFriendsFromContact(StaticMembers.TOKEN, StaticMembers.USER_ID, othersId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_DELETE_FRIENDS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 修改备注 分组
     */
    public void changFriendsRemark(String friendId, String groupId, String remar) {
        // The request takes remar before groupId, the reverse of this method's own parameter
        // order: changFriendsRemark("f1", "g1", "r1") sends f1, r1, g1. Keep that mapping in step
        // if either signature changes.
        addDisposable(apiService.changFriendsRemark(StaticMembers.TOKEN, friendId, remar, groupId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_CHANG_FRIEND_REMARK, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 删除分组
     */
    public void deleteFrinendGroup(String groupId) {
        // Only the group id is sent with the token; no user id goes with it.
        addDisposable(apiService.deleteFrinendGroup(StaticMembers.TOKEN, groupId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_DELETE_FRIEND_GROUP, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 获取通讯录指定分组列表
     */
    public void getFriendsGroupContactList(String groupId, String page, String size) {
        // Sends the current user id, the group id, and page and size as strings, all unparsed.
        addDisposable(apiService.getFriendsGroupContactList(StaticMembers.TOKEN, StaticMembers.USER_ID, groupId, page, size)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<GroupFriendsList>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<GroupFriendsList>> returnResult) {
                        postData(IMRepository.EVENT_KEY_FRIENDS_GROUP_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 查看通讯录分组列表
     */
    public void getUserContactsList() {
        // Takes no arguments; the request is built from the token and the current user id alone,
        // and the result goes under EVENT_KEY_FRIENDS_ADRESS_LIST.
        addDisposable(apiService.getAdreessContactList(StaticMembers.TOKEN, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<ContactsListGroup>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<ContactsListGroup>> returnResult) {
                        postData(IMRepository.EVENT_KEY_FRIENDS_ADRESS_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 添加成员到分组
     */
    public void addFriendsListToGroup(String groupId, StringBuffer stringBuffer) {
        // stringBuffer.toString() runs before the request is built, so a null buffer throws
        // NullPointerException here and no request is sent. The buffer's text goes out as one
        // string, in whatever format the caller assembled it.
        addDisposable(apiService.addFriendsListToGroup(StaticMembers.TOKEN, groupId, stringBuffer.toString())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_ADD_FRIEND_LIST_TO_GROUP, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 获取可供选择加入群聊的通讯录分组列表
     */
    public void getUserSelectContactsList(String teamId) {
        // Sends the current user id and teamId. The posted list has the same ContactsListGroup
        // type as that of getUserContactsList but goes under its own key.
        addDisposable(apiService.getUserSelectContactsList(StaticMembers.TOKEN, StaticMembers.USER_ID, teamId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<ContactsListGroup>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<ContactsListGroup>> returnResult) {
                        postData(IMRepository.EVENT_KEY_GROUP_CHAT_SELECT_CONTACT_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 创建群聊
     */
    public void creatGroupChat(StringBuffer stringBuffer) {
        // As in addFriendsListToGroup, the buffer is read once through toString() before the
        // request, so a null buffer throws NullPointerException. The current user id is sent
        // beside the buffer's text.
        addDisposable(apiService.creatGroupChat(StaticMembers.TOKEN, StaticMembers.USER_ID, stringBuffer.toString())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CreatGroupChat>>() {
                    @Override
                    public void onSuccess(ReturnResult<CreatGroupChat> returnResult) {
                        // The CreatGroupChat data reaches observers only through this post; the
                        // repository keeps nothing of it.
                        postData(IMRepository.EVENT_KEY_GROUP_CHAT_CREAT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 我的群聊列表
     */
    public void getMyGroupChatList() {
        // Sends only the token and the current user id.
        addDisposable(apiService.getMyGroupChatList(StaticMembers.TOKEN, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<GroupChatInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<GroupChatInfo>> returnResult) {
                        postData(IMRepository.EVENT_KEY_MY_GROUP_CHAT_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 我的群聊详情
     */
    public void getGroupChatDetailsInfo(String id) {
        // The chat id goes after the current user id in the request.
        addDisposable(apiService.getGroupChatDetailsInfo(StaticMembers.TOKEN, StaticMembers.USER_ID, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<GroupChatDetailsInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<GroupChatDetailsInfo> returnResult) {
                        // The details are posted whole under EVENT_KEY_GROUP_CHAT_DETAILS_INFO;
                        // the repository keeps no copy for later reads.
                        postData(IMRepository.EVENT_KEY_GROUP_CHAT_DETAILS_INFO, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 退出群聊
     */
    public void logoutGroupChat(String gropCahtId, String list) {
        // Takes the chat id and a list already joined into one string; nothing here splits or
        // checks that string.
        addDisposable(apiService.logoutGroupChat(StaticMembers.TOKEN, gropCahtId, list)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_LOGOUT_GROUP_CHAT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 解散群聊
     */
    public void dissolveGroupChat(String id) {
        // Only the token and the chat id are sent; no user id goes with them.
        addDisposable(apiService.dissolveGroupChat(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_DISSOLVE_GROUP_CHAT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 修改群聊名称
     */
    public void changeGroupName(String groupId, String name) {
        // The new name goes out as given; an empty name is not filtered here.
        addDisposable(apiService.changeGroupName(StaticMembers.TOKEN, groupId, name)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_CHANGE_GROUP_CHAT_NAME, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 添加群聊成员
     */
    public void addGroupChatMumbers(String groupId, String list) {
        // The member list arrives as one string and is passed on unchanged with the chat id.
        addDisposable(apiService.addGroupChatMumbers(StaticMembers.TOKEN, groupId, list)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_ADD_CHANGE_GROUP_MUMBER, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 更改群内自己的昵称
     */
    public void changMyGroupChatNick(String groupId, String userId, String nick) {
        // The user id comes from the caller instead of StaticMembers.USER_ID, so the request names
        // whichever member the caller passes.
        addDisposable(apiService.changMyGroupChatNick(StaticMembers.TOKEN, groupId, userId, nick)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_CHANG_CHANGE_GROUP_MY_NICK, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 查询群聊信息
     */
    public void getGroupChatInfo(String cahtId) {
        // Only the chat id is sent with the token. The result type differs from that of
        // getGroupChatDetailsInfo and goes to EVENT_KEY_GET_GROUP_INFO_ADD_GROUP.
        addDisposable(apiService.getGroupChatInfo(StaticMembers.TOKEN, cahtId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<GroupChatInfoAddGroup>>() {
                    @Override
                    public void onSuccess(ReturnResult<GroupChatInfoAddGroup> returnResult) {
                        postData(IMRepository.EVENT_KEY_GET_GROUP_INFO_ADD_GROUP, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 发布群聊公告
     */
    public void publishGroupChatNotice(String groupId, String edtNotice) {
        // The notice text goes out as given; an empty string is not filtered here.
        addDisposable(apiService.publishGroupChatNotice(StaticMembers.TOKEN, groupId, edtNotice)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_PUBLISH_GROUP_CHAT_NOTICE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * 获取OSS上传凭证
     */
    public void getOSSuploadToken(String userId) {
        // The user id here is a parameter, not StaticMembers.USER_ID.
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> returnResult) {
                        // The OssToken is posted inside its wrapper and not stored here, so a
                        // caller that needs it later must keep it from the observer.
                        postData(IMRepository.EVENT_KEY_GET_OSS_TOKEN, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * 更新群聊头像
     */
    public void updataGroupChatHearderImage(String groupId, String headerUrl) {
        // Sends only the header URL string with the group id; no upload happens in this method.
        addDisposable(apiService.updataGroupChatHearderImage(StaticMembers.TOKEN, groupId, headerUrl)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_UPDATA_GROUP_CHAT_HEARDER_IMAGE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends the current user id with search_friend_info as given and posts one UserInfoEntity
     * under EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE.
     */
    public void getFriendsInfoByPhone(String search_friend_info) {
        addDisposable(apiService.getFriendsInfoByPhone(StaticMembers.TOKEN, StaticMembers.USER_ID, search_friend_info)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoEntity> returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Identical request to getFriendsInfoByPhone; only the key it posts under differs.
     */
    public void getFriendsInfoByPhone2(String search_friend_info) {
        addDisposable(apiService.getFriendsInfoByPhone(StaticMembers.TOKEN, StaticMembers.USER_ID, search_friend_info)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoEntity> returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_GET_FRIENDS_INFO_BY_PHONE_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends the token and the given user id only; StaticMembers.USER_ID is not read.
     */
    public void addBlackList(String userId) {
        addDisposable(apiService.addBlackList(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_ADD_BLACK_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Same argument shape as addBlackList, with the token and the given user id, and posts under
     * EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER.
     */
    public void removeBlackListNumber(String userid) {
        addDisposable(apiService.removeBlackListNumber(StaticMembers.TOKEN, userid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(IMRepository.EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


}
