/*
 * A centred confirmation dialog that shows a friend's avatar and name above yes and no buttons.
 * Callers set the name, avatar URL, button labels and listeners before the first show. initData
 * copies those fields into the views only once, inside onCreate, so values set afterwards never
 * reach the screen. Listener fields are read at click time instead. The buttons only forward to
 * those listeners, leaving dismissal to them.
 */
package com.mimenia.network.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareCheeseFriendDialog extends Dialog {

    private Window window = null;
    private Button yes;
    private Button no;
    private onNoClickListener noOnClickListener;
    private onYesOnClickListener yesOnClickListener;
    private String friendName;
    private String yesStr, noStr;
    private CircleImageView ivFriendHeader;
    private TextView tvFriendName;
    private String friendHeader;
    /**
     * Serves as the Glide request scope for loading the avatar.
     */
    private final Context context;

    public ShareCheeseFriendDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share_cheese);

        setCanceledOnTouchOutside(false);

        initView();
        // Must follow initView, because it writes into the views that initView found.
        initData();
        initEvent();
        windowDeploy();
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        ivFriendHeader = findViewById(R.id.ivFriendHeader);
        tvFriendName = findViewById(R.id.tvFriendName);
    }

    private void initData() {
        // A null field leaves the layout's own text in place, and the same holds for the button
        // labels below.
        if (friendName != null) {
            tvFriendName.setText(friendName);
        }

        if (yesStr != null) {
            yes.setText(yesStr);
        }

        if (noStr != null) {
            no.setText(noStr);
        }

        if (friendHeader != null) {
            // The default header image covers the loading and failed-load cases. When friendHeader
            // is null nothing is loaded, and the layout's image stays.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.user_default_header)
                    .fallback(R.mipmap.user_default_header)
                    .error(R.mipmap.user_default_header);
            Glide.with(context).load(friendHeader).apply(options).into(ivFriendHeader);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnClickListener != null) {
                    yesOnClickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnClickListener != null) {
                    noOnClickListener.onNoClick();
                }
            }
        });

    }

    private void windowDeploy() {
        window = getWindow(); // 得到对话框
        window.setGravity(Gravity.CENTER);
    }

    public interface onYesOnClickListener {
        void onYesClick();
    }

    public interface onNoClickListener {
        void onNoClick();
    }

    /**
     * A null label keeps the earlier one or the layout default. The listener is always replaced,
     * and a null listener turns the button into a no-op.
     */
    public void setYesOnClickListener(String str, onYesOnClickListener yesOnClickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnClickListener = yesOnClickListener;
    }


    public void setNoOnClickListener(String str, onNoClickListener noOnClickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnClickListener = noOnClickListener;
    }

    /**
     * This field is read only in onCreate, so it must be set before the first show.
     */
    public void setFriendHeader(String friendHeader) {
        this.friendHeader = friendHeader;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }
}
