package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperButton;

public class CircleSettingActivity_ViewBinding implements Unbinder {
  private CircleSettingActivity target;

  private View rvClickableView;
  private View dissolveClickableView;
  private View circleCodeClickableView;
  private View nickClickableView;
  private View letClickableView;
  private View memberTitleClickableView;

  public CircleSettingActivity_ViewBinding(CircleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleSettingActivity_ViewBinding(final CircleSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.ivCircleAuthMark = Utils.findRequiredViewAsType(source, R.id.ivCircleAuthMark, "field 'ivCircleAuthMark'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.btnMemberRole = Utils.findRequiredViewAsType(source, R.id.btnMemberRole, "field 'btnMemberRole'", SuperButton.class);
    target.rlCircleInfo = Utils.findRequiredViewAsType(source, R.id.rlCircleInfo, "field 'rlCircleInfo'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvCircleMemberNum = Utils.findRequiredViewAsType(source, R.id.tvCircleMemberNum, "field 'tvCircleMemberNum'", TextView.class);
    target.tvCircleMessageNum = Utils.findRequiredViewAsType(source, R.id.tvCircleMessageNum, "field 'tvCircleMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onViewClicked'");
    target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
    rvClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDissolveCircle, "field 'tvDissolveCircle' and method 'onViewClicked'");
    target.tvDissolveCircle = Utils.castView(view, R.id.tvDissolveCircle, "field 'tvDissolveCircle'", TextView.class);
    dissolveClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCircleCode, "field 'rlCircleCode' and method 'onViewClicked'");
    target.rlCircleCode = Utils.castView(view, R.id.rlCircleCode, "field 'rlCircleCode'", RelativeLayout.class);
    circleCodeClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameId = Utils.findRequiredViewAsType(source, R.id.nicknameId, "field 'nicknameId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick, "field 'nick' and method 'onViewClicked'");
    target.nick = Utils.castView(view, R.id.nick, "field 'nick'", RelativeLayout.class);
    nickClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.let, "field 'let' and method 'onViewClicked'");
    target.let = Utils.castView(view, R.id.let, "field 'let'", RelativeLayout.class);
    letClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMemberTitle, "field 'rlMemberTitle' and method 'onViewClicked'");
    target.rlMemberTitle = Utils.castView(view, R.id.rlMemberTitle, "field 'rlMemberTitle'", RelativeLayout.class);
    memberTitleClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rlAccountTitle = Utils.findRequiredViewAsType(source, R.id.rlAccountTitle, "field 'rlAccountTitle'", RelativeLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCircleLogo = null;
    target.ivCircleAuthMark = null;
    target.tvCircleName = null;
    target.btnMemberRole = null;
    target.rlCircleInfo = null;
    target.tvCreateTime = null;
    target.tvCircleMemberNum = null;
    target.tvCircleMessageNum = null;
    target.rv = null;
    target.tvDissolveCircle = null;
    target.rlCircleCode = null;
    target.nicknameId = null;
    target.nick = null;
    target.let = null;
    target.tv1 = null;
    target.rlMemberTitle = null;
    target.tv2 = null;
    target.rlAccountTitle = null;
    target.next = null;
    target.next1 = null;

    rvClickableView.setOnClickListener(null);
    rvClickableView = null;
    dissolveClickableView.setOnClickListener(null);
    dissolveClickableView = null;
    circleCodeClickableView.setOnClickListener(null);
    circleCodeClickableView = null;
    nickClickableView.setOnClickListener(null);
    nickClickableView = null;
    letClickableView.setOnClickListener(null);
    letClickableView = null;
    memberTitleClickableView.setOnClickListener(null);
    memberTitleClickableView = null;
  }
}
