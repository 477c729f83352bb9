package com.mimenia.network.imPart.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.util.DensityUtil;

/**
 * Chat row of one line of text, built in code: a grey notice in the middle of the list, or a bubble
 * on the sender's side. Subclasses say what the line reads.
 */
public abstract class ChatRowNotice extends EaseChatRow {
    private final boolean notice;
    private TextView textView;

    protected ChatRowNotice(Context context, EMMessage message, int position, BaseAdapter adapter, boolean notice) {
        super(context, message, position, adapter);
        this.notice = notice;
    }

    protected abstract String text();

    /** The message's text, "" when it has none. */
    protected String body() {
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }

    @Override
    protected void onInflateView() {
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
        bubbleLayout = textView;
    }

    @Override
    protected void onSetUpView() {
        int pad = DensityUtil.dip2px(context, 8);
        setPadding(pad, pad / 2, pad, pad / 2);
        setGravity(notice ? Gravity.CENTER_HORIZONTAL
                : message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setTextColor(notice ? Color.GRAY : Color.BLACK);
        textView.setBackgroundColor(notice ? Color.TRANSPARENT : 0xFFEFEFEF);
        textView.setText(text());
    }
}
