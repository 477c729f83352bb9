/*
 * Shows a group's avatar and name from intent extras, plus an invitation QR code. The code text is
 * "team,<groupId>,<expiry>", where expiry is seven days from now in seconds since the epoch. It is
 * drawn as a 250 dp square; the screen makes no network or view-model calls.
 */
package com.mimenia.network.groupChat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.util.DensityUtil;
import com.king.zxing.util.CodeUtils;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ImageUtil;

import java.lang.ref.WeakReference;

/**
 * 群聊二维码
 */
public class GroupChatQrCodeActivity extends AbsLifecycleActivity<IMViewModel> {

    private Context context = this;
    EasyTitleBar titleBar;
    ImageView ivGroupHearderImage;
    TextView tvGroupName;
    ImageView ivSaveQrcode;
    ImageView ivGroupChatQr;
    ImageView ivToppLogo;
    TextView tvTimeExplian;
    ImageView ivWeChatLogo;
    ImageView ivQQLogo;

    private String groupId;
    private String groupName;
    private String groupPicture;
    private WeakReference<GroupChatQrCodeActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        initData();

    }

    private void initData() {
        //拿到群聊的信息
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("groupName");
        groupPicture = intent.getStringExtra("groupPicture");
        tvGroupName.setText(groupName);
        ImageUtil.showSmallRadius(this, ivGroupHearderImage,groupPicture);
        // Converted to seconds; for example, now = 1000 gives 1000 + 604800 = 605800 as the
        // expiry, since 60*60*24*7 = 604800.
        long now = (System.currentTimeMillis())/1000;
        long sevenDate =  now + 60 * 60 * 24 * 7;
        showCode("team,"+groupId+","+sevenDate);
    }

    /**
     * 显示二维码
     */
    private void showCode(String invitCode){
        // The QR side length is 250 dp converted to pixels for this screen; at density 2 that is
        // 500 px.
        Bitmap bitmap = CodeUtils.createQRCode(invitCode, DensityUtil.dip2px(context,250));
        ivGroupChatQr.setImageBitmap(bitmap);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the title bar, image and text fields that initData writes into.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_qr_code;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
