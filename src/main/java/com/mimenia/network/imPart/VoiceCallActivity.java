package com.mimenia.network.imPart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DensityUtil;

/**
 * Voice call screen. Calls are a device/service that is not available here, so the screen only
 * shows who is called (extra "username") and whether the call is outgoing or incoming
 * ("isComingCall"), and "挂断" ends it. Built in code.
 */
public class VoiceCallActivity extends AppCompatActivity {
    protected String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        boolean comingCall = getIntent().getBooleanExtra("isComingCall", false);
        int pad = DensityUtil.dip2px(this, 20);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView nick = new TextView(this);
        nick.setTextSize(22);
        nick.setGravity(Gravity.CENTER);
        nick.setText(calleeName());
        root.addView(nick);
        TextView state = new TextView(this);
        state.setGravity(Gravity.CENTER);
        state.setPadding(0, pad, 0, pad);
        state.setText(comingCall ? callKind() + "来电" : "正在发起" + callKind() + "…");
        root.addView(state);
        Button hangup = new Button(this);
        hangup.setText("挂断");
        hangup.setOnClickListener(v -> finish());
        root.addView(hangup);
        setContentView(root);
    }

    protected String callKind() {
        return "语音通话";
    }

    protected String calleeName() {
        EaseUser user = EaseUserUtils.getUserInfo(username);
        return user != null ? user.getNickname() : username;
    }
}
