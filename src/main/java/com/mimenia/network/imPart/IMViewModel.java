/*
 * Gives the IM screens one ViewModel whose every public method passes its arguments unchanged to
 * the IMRepository held in mRepository. mRepository comes from AbsViewModel and is typed by the
 * generic parameter. No method here checks, converts or transforms its input, and all of them
 * return void. Any result therefore has to reach the caller through the repository, not through
 * this class. Friends, friend groups, group chats, the blacklist and the upload token all go
 * through this same pass-through pattern.
 */
package com.mimenia.network.imPart;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

public class IMViewModel extends AbsViewModel<IMRepository> {

    public IMViewModel(Application application) {
        super(application);
    }



    /**
     * The phone number goes through as given; empty or null values are not filtered here.
     */
    public void searchAddFriend(String mobilePhone) {
        mRepository.searchAddFriend(mobilePhone);
    }

    /**
     * Page number and page size stay strings, so any parsing or range check happens in the
     * repository.
     */
    public void searchToppUserByPhone(String userMobile, String pageNumber, String pageSize) {
        mRepository.searchToppUserByPhone(userMobile,pageNumber,pageSize);
    }

    public void getUserGroupList() {
        mRepository.getUserGroupList();
    }

    /**
     * Forwards to a separate repository method from getUserGroupList; this class does not choose
     * between the two, the caller does.
     */
    public void getUserGroupList2() {
        mRepository.getUserGroupList2();
    }

    public void newCreatGroup(String edtNewGroup) {
        mRepository.newCreatGroup(edtNewGroup);
    }

    /**
     * Argument order must match the repository signature, because all four are strings and a swap
     * would still compile.
     */
    public void sendRequestAddFriend(String groupId, String friendId, String remark, String postscript) {
        mRepository.sendRequestAddFriend(groupId,friendId,remark,postscript);
    }


    public void getnNewFriendsList(String pageNumber, String pageSize) {
        mRepository.getnNewFriendsList(pageNumber,pageSize);
    }

    /**
     * isAgreeAdd is a string, not a boolean, so the value is passed on exactly as the caller
     * writes it.
     */
    public void dealNewFriendsRequest(String requestId, String isAgreeAdd, String remark, String groupId) {
        mRepository.dealNewFriendsRequest(requestId,isAgreeAdd,remark,groupId);
    }
    /**
     * Same arguments as dealNewFriendsRequest but a different repository method; callers choose
     * the variant.
     */
    public void dealNewFriendsRequest2(String requestId, String isAgreeAdd, String remark, String groupId) {
        mRepository.dealNewFriendsRequest2(requestId,isAgreeAdd,remark,groupId);
    }
    public void getUserFriendInfo(String userId) {
        mRepository.getUserFriendInfo(userId);
    }
    public void deleteFrinend(String userId) {
        mRepository.deleteFrinend(userId);
    }

    public void changFriendsRemark(String friendId, String groupId, String remark) {
        mRepository.changFriendsRemark(friendId,groupId,remark);
    }

    public void deleteFrinendGroup(String groupId) {
        mRepository.deleteFrinendGroup(groupId);
    }

    public void getFriendsGroupContactList(String groupId, String page, String size) {
        mRepository.getFriendsGroupContactList(groupId,page,size);
    }

    public void getUserContactsList() {
        mRepository.getUserContactsList();
    }

    /**
     * The StringBuffer is passed by reference, so appends the caller makes after this call act on
     * the same object the repository holds.
     */
    public void addFriendsListToGroup(String groupId, StringBuffer allMembers) {
        mRepository.addFriendsListToGroup(groupId,allMembers);
    }

    public void getUserSelectContactsList(String userId) {
        mRepository.getUserSelectContactsList(userId);
    }

    /**
     * Takes the member list as a StringBuffer, while addGroupChatMumbers takes a String, so
     * callers must build the matching type.
     */
    public void creatGroupChat(StringBuffer allMembers) {

        mRepository.creatGroupChat(allMembers);
    }

    public void getMyGroupChatList() {
        mRepository.getMyGroupChatList();
    }

    public void getGroupChatDetailsInfo(String groupId) {
        mRepository.getGroupChatDetailsInfo(groupId);
    }

    public void logoutGroupChat(String groupId, String id) {
        mRepository.logoutGroupChat(groupId,id);
    }

    /**
     * The method names differ: this calls the repository's dissolveGroupChat.
     */
    public void dissolveGroup(String mGroupId) {
        mRepository.dissolveGroupChat(mGroupId);
    }

    public void changeGroupName(String mGroupId, String newName) {
        mRepository.changeGroupName(mGroupId,newName);
    }

    public void addGroupChatMumbers(String gourpId, String allMembers) {
        mRepository.addGroupChatMumbers(gourpId,allMembers);
    }

    public void changMyGroupChatNick(String mGroupId, String userId, String changeGroupNickName) {
        mRepository.changMyGroupChatNick(mGroupId,userId,changeGroupNickName);
    }

    public void getGroupChatInfo(String mGroupId) {
        mRepository.getGroupChatInfo(mGroupId);
    }

    public void publishGroupChatNotice(String mGroupId, String noticeContent) {

        mRepository.publishGroupChatNotice(mGroupId,noticeContent);
    }

    public void getOSSuploadToken(String headerImage) {
        mRepository.getOSSuploadToken(headerImage);
    }

    /**
     * The OSS path is passed on untouched; this class does not link it to the token requested by
     * getOSSuploadToken.
     */
    public void updataGroupChatHearderImage(String id, String ossPath) {
        mRepository.updataGroupChatHearderImage(id,ossPath);
    }

    public void getFriendsInfoByPhone(String userId) {
        mRepository.getFriendsInfoByPhone(userId);
    }
    /**
     * A second variant with the same argument, forwarding to its own repository method.
     */
    public void getFriendsInfoByPhone2(String userId) {
        mRepository.getFriendsInfoByPhone2(userId);
    }

    public void getUserBaseData(String userId) {
        mRepository.getUserBaseData(userId);
    }

    public void addBlackList(String friendId) {
        mRepository.addBlackList(friendId);

    }

    public void removeBlackListNumber(String friendId) {
        mRepository.removeBlackListNumber(friendId);
    }
}
