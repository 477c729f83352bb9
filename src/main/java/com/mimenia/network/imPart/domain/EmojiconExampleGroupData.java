package com.mimenia.network.imPart.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/** The app's extra expression group of the chat input: emoji that are typed into the message as text. */
public class EmojiconExampleGroupData {
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "😱",
            "👍", "👏", "🙏", "💪", "🎉", "❤", "🌹", "☕", "🍺", "🎂"};

    public static EaseEmojiconGroupEntity getData() {
        List<EaseEmojicon> emojicons = new ArrayList<>();
        for (String emoji : EMOJI) {
            emojicons.add(new EaseEmojicon(0, emoji));
        }
        return new EaseEmojiconGroupEntity(0, emojicons);
    }
}
