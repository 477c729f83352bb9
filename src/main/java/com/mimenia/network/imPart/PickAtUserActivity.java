package com.mimenia.network.imPart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the group member to @ in the group chat whose chat id is the "groupId" extra: the group's
 * members when the chat client knows the group, else everyone who has written in it; the current
 * user is left out. The pick goes back as "username" with RESULT_OK. Built in code.
 */
public class PickAtUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择提醒的人");
        String groupId = getIntent().getStringExtra("groupId");
        Set<String> members = new LinkedHashSet<>();
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (group != null) {
            members.addAll(group.getMembers());
        } else if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                members.add(message.getFrom());
            }
        }
        members.remove(EMClient.getInstance().getCurrentUser());
        List<String> usernames = new ArrayList<>(members);
        List<String> names = new ArrayList<>();
        for (String username : usernames) {
            EaseUser user = EaseUserUtils.getUserInfo(username);
            names.add(user != null ? user.getNickname() : username);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("username", usernames.get(position)));
            finish();
        });
        setContentView(listView);
    }
}
