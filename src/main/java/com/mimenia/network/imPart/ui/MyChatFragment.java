/*
 * Supplies the chat fragment's helper callbacks: no custom chat rows, an optional robot flag on
 * outgoing messages, and avatar taps that open a personal homepage. The remaining callbacks do
 * nothing or return false.
 */
package com.mimenia.network.imPart.ui;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;

public class MyChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper{
	private boolean isRobot;//  单聊时判断是否是robot

    /**
     * 获取自定义的条目布局样式
     *
     * @return
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    /**
     * 设置message属性
     * @param message
     */
	@Override
	public void onSetMessageAttributes(EMMessage message) {
		// The attribute is only added while isRobot is true, so messages from ordinary chats carry
		// no em_robot_message key at all.
		if(isRobot){
		    //设置消息extension
			message.setAttribute("em_robot_message", isRobot);
		}
	}

	/**
	 * 点击聊天头像事件
	 * @param username
	 */
    @Override
    public void onAvatarClick(String username) {
        // The username argument is not consulted: the extras always come from the StaticMembers
        // login values, so every avatar tap opens the logged-in user's homepage.
        Intent intent=new Intent(getActivity(), PersonalHomepageActivity.class);//进入我的界面;
        intent.putExtra("personalName", StaticMembers.LOGIN_NICK_NAME);
        intent.putExtra("personalId",StaticMembers.USER_ID);
        intent.putExtra("personalHeardimg", StaticMembers.LOGIN_HEADER_IMAGE);
        startActivity(intent);
    }
    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public void onEnterToChatDetails() {
    }
}
