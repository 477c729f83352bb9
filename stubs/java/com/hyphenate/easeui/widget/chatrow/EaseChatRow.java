// Stand-in for the old chat UI com.hyphenate.easeui (widget.chatrow.EaseChatRow): base of the message rows of
// EaseChatMessageList. A subclass adds its views to this (vertical) LinearLayout in onInflateView, looks them up
// in onFindViewById, and fills them from `message` in onSetUpView. Clicks on bubbleLayout (the whole row when
// unset) go to the list's click listener and, when it doesn't take them, to the presenter; clicks on
// userAvatarView report the sender.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected View bubbleLayout;
    protected View userAvatarView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    public void setUpView(EMMessage message, int position,
                          EaseChatMessageList.MessageListItemClickListener listener, EaseChatRowPresenter presenter) {
        this.message = message;
        this.position = position;
        onSetUpView();
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(v -> {
            if (listener == null || !listener.onBubbleClick(message)) {
                presenter.onBubbleClick(message);
            }
        });
        bubble.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onBubbleLongClick(message);
            }
            return true;
        });
        if (userAvatarView != null && listener != null) {
            userAvatarView.setOnClickListener(v -> listener.onUserAvatarClick(message.getFrom()));
            userAvatarView.setOnLongClickListener(v -> {
                listener.onUserAvatarLongClick(message.getFrom());
                return true;
            });
        }
    }
}
