package com.mimenia.network.imPart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.mimenia.network.AppTest;
import com.mimenia.network.R;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.CheeseShareUtil;

import org.junit.Test;

public class ChatTest extends AppTest {

    public static void send(Activity chat, String text) {
        ImSteps.views(chat.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        for (Button b : ImSteps.views(chat.getWindow().getDecorView(), Button.class)) {
            if ("发送".contentEquals(b.getText())) {
                b.performClick();
            }
        }
        settle();
    }

    static ListAdapter messages(Activity chat) {
        return ImSteps.views(chat.getWindow().getDecorView(), ListView.class).get(0).getAdapter();
    }

    static android.view.View bubble(android.view.View row) {
        try {
            java.lang.reflect.Field f = com.hyphenate.easeui.widget.chatrow.EaseChatRow.class.getDeclaredField("bubbleLayout");
            f.setAccessible(true);
            return (android.view.View) f.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void typedMessageIsSentAndShownInTheConversation() {
        LoginSuccessEntity friend = logIn();
        logIn();
        Activity chat = launch(ChatActivity.class, new Intent().putExtra("userId", friend.getEasemobCode()));
        send(chat, "hello there");
        assertEquals(1, messages(chat).getCount());
        assertEquals("hello there", ((EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation(friend.getEasemobCode()).getLastMessage().getBody()).getMessage());
    }

    @Test
    public void personCardOpensThatPersonsPage() {
        LoginSuccessEntity friend = logIn();
        logIn();
        Activity share = launch(Activity.class, new Intent());
        CheeseShareUtil.shareCheeseFriendCard(share, friend.getEasemobCode(), "", "F", friend.getUserId(),
                "", "F", "个人名片", friend.getUserId());
        Activity chat = follow(share);
        ListView list = ImSteps.views(chat.getWindow().getDecorView(), ListView.class).get(0);
        bubble(list.getAdapter().getView(0, null, list)).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalCenterVisitorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(friend.getUserId(), next.getStringExtra("personal_id"));
    }

    @Test
    public void circleCardOpensTheCircle() {
        LoginSuccessEntity friend = logIn();
        String circle = com.mimenia.network.homepage.Seed.circle(friend.getToken(), "card" + System.nanoTime(), false);
        logIn();
        Activity share = launch(Activity.class, new Intent());
        CheeseShareUtil.shareCheeseFriendCard(share, friend.getEasemobCode(), "", "F", friend.getUserId(),
                "", "C", "圈子名片", circle);
        Activity chat = follow(share);
        ListView list = ImSteps.views(chat.getWindow().getDecorView(), ListView.class).get(0);
        bubble(list.getAdapter().getView(0, null, list)).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.mimenia.network.circlePart.CircleHomepageV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(circle, next.getStringExtra("circle_id"));
    }
}
