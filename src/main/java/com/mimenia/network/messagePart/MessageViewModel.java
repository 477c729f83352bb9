/*
 * Exposes the message requests to views by forwarding each call unchanged to the MessageRepository
 * that AbsViewModel holds as mRepository. No method returns data. Results are posted by the
 * repository, so a view calls a method here and then reads the outcome under the key that
 * repository method posts to.
 */
package com.mimenia.network.messagePart;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

public class MessageViewModel extends AbsViewModel<MessageRepository> {

    public MessageViewModel(Application application) {
        super(application);
    }

    public void getFans(String page, String pageSize) { mRepository.getUserFans(page, pageSize); }//我的-系统消息-其他人关注我

    public void getUntreated(String page, String pageSize) {//我的-系统消息-待处理
        mRepository.getUserUntreated(page, pageSize);
    }

    /**
     * Only this pair of attention methods takes a caller token; the other methods rely on the
     * repository's stored token.
     */
    public void addAttention(String token, String personalId) {//个人中心关注
        mRepository.addAttention(token, personalId);
    }

    public void cancelAttention(String token, String personalId) {//个人中心取消关注
        mRepository.cancelAttention(token, personalId);
    }

    public void getTreated(String page, String pageSize) {//我的-系统消息-已处理
        mRepository.getUserTreated(page, pageSize);
    }

    public void getNotice(String page, String pageSize) {//我的-系统消息-通知
        mRepository.getUserNotice(page, pageSize);
    }

    public void getNotice2(String page, String pageSize){//我的-系统消息-按钮小红点
        mRepository.getUserNotice2(page, pageSize);
    }

    public void getNoticeManage(String noticeGenre) {//我的-系统消息-一键已阅
        mRepository.getNoticeManage(noticeGenre);
    }

    public void getMessageStatistcs(String token) {//我的-消息统计
        mRepository.getMessageStatistics(token);
    }

    public void getTaAttention(String id, String page, String pageSize) {//我的-Ta关注
        mRepository.getTaAttention(id, page, pageSize);
    }

    public void getTaFans(String id, String page, String pageSize) {//我的-Ta粉丝
        mRepository.getTaFans(id, page, pageSize);
    }

    /**
     * Keeps the repository method's int paging; the conversion to strings happens in the
     * repository.
     */
    public void getInteractionMessage(int curPage, int pageSize) {
        mRepository.getInteractionMessage(curPage, pageSize);
    }

    /**
     * Forwards to getAitMessage, whose results come back under EVENT_KEY_USER_AIT_MSG.
     */
    public void getAitMsg(int curPage, int pageSize) {
        mRepository.getAitMessage(curPage, pageSize);
    }
}
