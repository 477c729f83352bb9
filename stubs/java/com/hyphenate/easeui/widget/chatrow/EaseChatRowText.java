// Stand-in for the old chat UI com.hyphenate.easeui (widget.chatrow.EaseChatRowText): the default row, built in
// code: the sender's name, then a bubble with the text (TXT), the picture (IMAGE, VIDEO thumbnail), the file
// name (FILE) or the event and its *name* parameters (CUSTOM). Sent messages sit on the right.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.Map;

/**
 * In the library, image, video and file messages each have their own row class, and a text row
 * shows text only. This one stub row renders all of them. It decodes the local picture on the UI
 * thread.
 */
public class EaseChatRowText extends EaseChatRow {
    private TextView nameView;
    private TextView contentView;
    private ImageView imageView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        nameView = new TextView(context);
        addView(nameView);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setBackgroundColor(0xFFEFEFEF);
        contentView = new TextView(context);
        contentView.setTextSize(16);
        bubble.addView(contentView);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(pad * 20);
        imageView.setMaxHeight(pad * 20);
        bubble.addView(imageView);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bubbleLayout = bubble;
    }

    @Override
    protected void onFindViewById() {
        // The library row uses an avatar image here. In this stub the sender's name view stands
        // in, so avatar clicks come from tapping the name.
        userAvatarView = nameView;
    }

    @Override
    protected void onSetUpView() {
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
        nameView.setText(user != null ? user.getNickname() : message.getFrom());
        String text = null;
        String picture = null;
        switch (message.getType()) {
            case TXT:
                text = ((EMTextMessageBody) message.getBody()).getMessage();
                break;
            case IMAGE:
                picture = ((EMImageMessageBody) message.getBody()).getLocalUrl();
                break;
            case VIDEO:
                EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
                text = "[视频] " + video.getDuration() + "\"";
                picture = video.getLocalThumb();
                break;
            case FILE:
                text = "[文件] " + ((EMFileMessageBody) message.getBody()).getFileName();
                break;
            case CUSTOM:
                EMCustomMessageBody custom = (EMCustomMessageBody) message.getBody();
                StringBuilder sb = new StringBuilder("[" + custom.event() + "]");
                for (Map.Entry<String, String> param : custom.getParams().entrySet()) {
                    if (param.getKey().contains("name") && param.getValue() != null) {
                        sb.append(' ').append(param.getValue());
                    }
                }
                text = sb.toString();
                break;
        }
        contentView.setText(text);
        contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        imageView.setImageBitmap(picture == null ? null : BitmapFactory.decodeFile(picture));
        imageView.setVisibility(picture == null ? View.GONE : View.VISIBLE);
    }
}
