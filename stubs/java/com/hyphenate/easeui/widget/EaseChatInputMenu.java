// Stand-in for the old chat UI com.hyphenate.easeui (widget.EaseChatInputMenu): built in code: the primary
// menu (text box + send), an emoji menu and an extend menu of registered items, each shown by its button.
// Send hands the typed text to the ChatInputMenuListener and clears the box; an emoji click inserts its text.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

public class EaseChatInputMenu extends LinearLayout {
    /**
     * This stub's listener has only onSendMessage, whereas the library's listener also has
     * callbacks for big-expression clicks and for touches on the press-to-speak button.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private final LinearLayout extendMenuContainer;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiconMenu = new EaseEmojiconMenu(context);
        emojiconMenu.setVisibility(GONE);
        addView(emojiconMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenuContainer = new LinearLayout(context);
        extendMenuContainer.setVisibility(GONE);
        addView(extendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        primaryMenu.sendButton.setOnClickListener(v -> {
            String content = primaryMenu.editText.getText().toString();
            if (!TextUtils.isEmpty(content) && listener != null) {
                primaryMenu.editText.setText("");
                listener.onSendMessage(content);
            }
        });
        primaryMenu.moreButton.setOnClickListener(v -> toggle(extendMenuContainer, emojiconMenu));
        primaryMenu.emojiButton.setOnClickListener(v -> toggle(emojiconMenu, extendMenuContainer));
        emojiconMenu.setEmojiconMenuListener(emojicon -> {
            if (emojicon.getEmojiText() != null) {
                insertText(emojicon.getEmojiText());
            }
        });
    }

    private void toggle(View shown, View other) {
        other.setVisibility(GONE);
        shown.setVisibility(shown.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    /** Puts text at the cursor of the text box. */
    public void insertText(String text) {
        primaryMenu.editText.getText().insert(primaryMenu.editText.getSelectionStart(), text);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenuItemClickListener listener) {
        registerExtendMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenuItemClickListener listener) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        item.addView(icon);
        TextView label = new TextView(getContext());
        label.setText(name);
        item.addView(label);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extendMenuContainer.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
    }
}
