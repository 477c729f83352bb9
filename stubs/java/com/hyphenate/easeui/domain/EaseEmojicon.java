// Stand-in for the old chat UI com.hyphenate.easeui (domain.EaseEmojicon): one expression of the emoji menu,
// an icon (0 for none) and the text it puts into the input box.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final int icon;
    private final String emojiText;

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
