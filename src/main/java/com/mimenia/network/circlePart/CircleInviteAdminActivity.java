/*
 * Lets a user invite someone to become an administrator of a circle by sharing a link. initViews
 * reads the circle details from the launching intent and sets up the validity text. Tapping bt
 * builds the share URL and asks the view model to record the invitation. The observer registered
 * in dataObserver then either opens a share sheet built from the stored fields or shows the
 * server's message. shareUrl must be set by that click before the result arrives, because the
 * observer reads it.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.IToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class CircleInviteAdminActivity extends AbsLifecycleActivity<CircleViewModel> {

  @BindView(R.id.titleBar)
  EasyTitleBar titleBar;
  @BindView(R.id.tvValidPeriod)
  TextView tvValidPeriod;
  Button bt;
  String validPeriod;
  String type;
  String circleId;
  String nikeName;
  String circleName;
  String shareUrl;
  String circleImg;
  String introduction;
  private WeakReference<CircleInviteAdminActivity> weakReference;
  /**
   * Captured at construction as this activity. The share listener and the thumbnail images use it
   * as their context.
   */
  private Context context = this;
  /**
   * Shows a toast for success, failure or cancellation of a share; nothing happens when a share
   * starts.
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
      Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
      Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
      Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_circle_invite_admin;
  }

  @Override
  protected int getScreenMode() {
    return 0;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    weakReference = new WeakReference<>(this);
    // 正常显示
    loadManager.showSuccess();

    // 设置标题信息
    titleBar.setBackImageRes(R.mipmap.icon_return);
    titleBar.getBackLayout().setOnClickListener(v -> finish());

    Intent intent = getIntent();
    validPeriod = intent.getStringExtra("validPeriod");
    type = intent.getStringExtra("type");
    circleId = intent.getStringExtra("circle_id");
    nikeName = intent.getStringExtra("nikeName");
    circleName = intent.getStringExtra("circleName");
    circleImg = intent.getStringExtra("circleImg");
    introduction = intent.getStringExtra("introduction");

    // For type 1 the validity text is hidden. For type 2 it shows permanent validity when
    // validPeriod is 1, or one-year validity when it is 2. Any other validPeriod leaves the
    // layout's text, and any other type leaves the visibility, unchanged.
    if (type.equals("1")) {
      tvValidPeriod.setVisibility(View.GONE);
    } else if (type.equals("2")) {
      tvValidPeriod.setVisibility(View.VISIBLE);
      if (validPeriod.equals("1")) {
        tvValidPeriod.setText("永久有效");
      } else if (validPeriod.equals("2")) {
        tvValidPeriod.setText("有效期一年");
      }
    }

  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    // Only a successful result builds the share item. Its title reads as the inviter nikeName
    // asking the recipient to become an administrator of the circle named circleName.
    registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_INVITE_ADMIN, ReturnResult2.class).observe(this, returnResult2 -> {
      if (returnResult2.isSuccess()) {
        UMWeb web = new UMWeb(shareUrl);

        web.setTitle(nikeName + " 邀请你成为圈子「" + circleName + "」的管理员");//标题
        // An empty or absent image URL falls back to the bundled default logo as the thumbnail.
        if (TextUtils.isEmpty(circleImg)) {
          web.setThumb(new UMImage(context, R.mipmap.deflut_logo));  //缩略图
        } else {
          web.setThumb(new UMImage(context, circleImg));
        }
        web.setDescription(introduction);//描述

        // The dialog gets the same URL and web item plus share metadata, with circleId as the
        // share id.
        BottomSheetDialogUtils shareDialogUtils = new BottomSheetDialogUtils(context, shareUrl, web, shareListener);
        shareDialogUtils.setShareType("4");
        shareDialogUtils.setShareContentType("1");
        shareDialogUtils.setShareName(nikeName + "邀请你成为圈子「" + circleName + "」的管理员");
        shareDialogUtils.setShareId(circleId);
        shareDialogUtils.setShareImage(circleImg);
        shareDialogUtils.setShareContent(introduction);
        shareDialogUtils.show();
      } else {
        IToast.show(returnResult2.getMessage());
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);
  }

  @OnClick(R.id.bt)
  public void onViewClicked() {
    // The timestamp makes each tap's URL unique; for example, circle 12 and name Ann at
    // millisecond 1000 give id=12, idname=4, timestamp=1000 and name=Ann.
    shareUrl = "http://share.example#/Home?id=" + circleId + "&idname=" + 4 + "&timestamp=" + System.currentTimeMillis() + "&name=" + nikeName;
    // The timestamp passed here comes from a separate clock read, so it may differ from the one in
    // shareUrl.
    mViewModel.inviteAdmin(String.valueOf(System.currentTimeMillis()));

  }
}
