/*
 * Builds a centred grey notice whose text depends on who sent the recalled message. Your own
 * recall gets a fixed line. Otherwise the sender's display name is prefixed to the recall wording.
 */
package com.mimenia.network.imPart.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/** Notice row of a recalled message ("message_recall"): who recalled a message. */
public class EaseChatRecallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowNotice(cxt, message, position, adapter, true) {
            @Override
            protected String text() {
                // An outgoing message means the current user did the recall, so no name lookup is
                // needed.
                if (this.message.direct() == EMMessage.Direct.SEND) {
                    return "你撤回了一条消息";
                }
                EaseUser user = EaseUserUtils.getUserInfo(this.message.getFrom());
                // Name priority is the "fromNickName" attribute, then the locally known user's
                // nickname, then the raw sender id. For example, with no attribute and no local
                // user, it reads "<sender id> 撤回了一条消息".
                String name = this.message.getStringAttribute("fromNickName",
                        user != null ? user.getNickname() : this.message.getFrom());
                return name + " 撤回了一条消息";
            }
        };
    }
}
