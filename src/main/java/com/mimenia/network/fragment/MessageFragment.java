package com.mimenia.network.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.mvvm.base.BaseFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.messagePart.AitMineActivity;
import com.mimenia.network.messagePart.FansActivity;
import com.mimenia.network.messagePart.InteractionMsgActivity;
import com.mimenia.network.messagePart.SysActivity;
import com.mimenia.network.messagePart.bean.MessageCollectEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 消息 tab: the four message sections (new fans, @me, interactions, system notices) with their
 * unread counts from the server, above the chat conversations, newest first. Both are reloaded
 * whenever the tab is shown.
 */
public class MessageFragment extends BaseFragment {

    /** Badge of new fans; FansActivity hides it once the fans were seen. */
    public static View unread_fans_number;

    private TextView tvAitNumber;
    private TextView tvInteractionNumber;
    private TextView tvSysNumber;
    private LinearLayout llConversations;
    private TextView tvNoConversation;
    private Disposable countRequest;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        unread_fans_number = rootView.findViewById(R.id.unread_fans_number);
        tvAitNumber = rootView.findViewById(R.id.tv_ait_number);
        tvInteractionNumber = rootView.findViewById(R.id.tv_interaction_number);
        tvSysNumber = rootView.findViewById(R.id.tv_sys_number);
        llConversations = rootView.findViewById(R.id.ll_conversations);
        tvNoConversation = rootView.findViewById(R.id.tv_no_conversation);
        rootView.findViewById(R.id.ll_fans).setOnClickListener(v -> startActivity(new Intent(getActivity(), FansActivity.class)));
        rootView.findViewById(R.id.ll_ait).setOnClickListener(v -> startActivity(new Intent(getActivity(), AitMineActivity.class)));
        rootView.findViewById(R.id.ll_interaction).setOnClickListener(v -> startActivity(new Intent(getActivity(), InteractionMsgActivity.class)));
        rootView.findViewById(R.id.ll_sys).setOnClickListener(v -> startActivity(new Intent(getActivity(), SysActivity.class)));
    }

    @Override
    protected void onStateRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            refresh();
        }
    }

    private void refresh() {
        showConversations();
        if (countRequest != null) {
            countRequest.dispose();
        }
        countRequest = HttpHelper.getInstance().create(ApiService.class)
                .getMessageCollectList(StaticMembers.TOKEN)
                .compose(RxSchedulers.<ReturnResult<MessageCollectEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<MessageCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<MessageCollectEntity> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            MessageCollectEntity counts = result.getData();
                            showCount((TextView) unread_fans_number, counts.getFansCount());
                            showCount(tvAitNumber, counts.getAtMeCount());
                            showCount(tvInteractionNumber, counts.getInteractCount());
                            showCount(tvSysNumber, counts.getSystemCount());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
    }

    /** A badge shows a count above 0 (over 99 as "99+") and is hidden otherwise. */
    private void showCount(TextView badge, String count) {
        int n = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        badge.setText(n > 99 ? "99+" : String.valueOf(n));
        badge.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
    }

    private void showConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        llConversations.removeAllViews();
        for (EMConversation conversation : conversations) {
            llConversations.addView(conversationRow(conversation));
        }
        tvNoConversation.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Name (the profile's nick name if known; for a group the "groupName" its latest message carrying one
     * gives) with the unread count, and the last message below.
     */
    private View conversationRow(EMConversation conversation) {
        String id = conversation.conversationId();
        EaseUser user = EaseUserUtils.getUserInfo(id);
        String name = user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : id;
        EMMessage named = null;
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.getStringAttribute("groupName", null) != null) {
                named = message;
            }
        }
        if (named != null) {
            name = named.getStringAttribute("groupName", id);
        }
        int unread = conversation.getUnreadMsgCount();
        EMMessage last = conversation.getLastMessage();

        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = Utility.dp2px(getActivity(), 15);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView tvName = new TextView(getActivity());
        tvName.setText(unread > 0 ? name + " (" + unread + ")" : name);
        row.addView(tvName);
        TextView tvLast = new TextView(getActivity());
        tvLast.setSingleLine(true);
        tvLast.setText(last.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + last.getType() + "]");
        row.addView(tvLast);
        boolean group = conversation.getType() == EMConversation.EMConversationType.GroupChat;
        Intent chat = new Intent(getActivity(), ChatActivity.class)
                .putExtra(EaseConstant.EXTRA_USER_ID, id)
                .putExtra(EaseConstant.EXTRA_CHAT_TYPE, group ? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
        if (named != null) {
            chat.putExtra("groupId", named.getStringAttribute("groupId", null))
                    .putExtra("groupName", name)
                    .putExtra("groupPicture", named.getStringAttribute("groupHeaderPic", null));
        }
        row.setOnClickListener(v -> startActivity(chat));
        return row;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countRequest != null) {
            countRequest.dispose();
        }
    }
}
