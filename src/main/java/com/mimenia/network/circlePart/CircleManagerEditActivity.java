/*
 * Submits one edited text value for a circle and shows the user's avatar from
 * StaticMembers.LOGIN_HEADER_IMAGE. The "nickName" extra prefills the text field, and a text
 * watcher swaps between the bt and btn_no buttons depending on whether the text has any non-space
 * characters. A click on either button sends the space-stripped text with circleId through
 * addCircleEdit. The server's message is shown, and the screen closes only on success.
 */
package com.mimenia.network.circlePart;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class CircleManagerEditActivity extends AbsLifecycleActivity<CircleViewModel> {
  @BindView(R.id.titleBar)
  EasyTitleBar titleBar;
  @BindView(R.id.btn_no)
  Button btNo;
  @BindView(R.id.bt)
  Button bt;
  @BindView(R.id.search_bar_view)
  ClearEditText searchBarView;
  @BindView(R.id.ivme)
  CircleImageView ivme;
  private WeakReference<CircleManagerEditActivity> weakReference;

  @Override
  public int getLayoutId() {
    return R.layout.activity_circle_setting_edit;
  }

  @Override
  protected int getScreenMode() {
    return 0;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    weakReference = new WeakReference<>(this);
    loadManager.showSuccess();
    titleBar.setBackImageRes(R.mipmap.icon_return);
    titleBar.getBackLayout().setOnClickListener(view -> finish());
    circleId = getIntent().getStringExtra("circleId");
    nickName = getIntent().getStringExtra("nickName");
    Glide.with(this).load(StaticMembers.LOGIN_HEADER_IMAGE).into(ivme);
    // Prefilling happens before the watcher is attached, so it doesn't run the button toggle. The
    // starting visibility of bt and btn_no comes from the layout.
    if (!TextUtils.isEmpty(nickName)) {
      searchBarView.setText(nickName);
    } else {
      searchBarView.setText("");
    }


    searchBarView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // bt is shown by default, and btn_no takes its place when the text is empty after removing
        // spaces; for example, "   " counts as empty.
        bt.setVisibility(View.VISIBLE);
        btNo.setVisibility(View.GONE);
        if (TextUtils.isEmpty(searchBarView.getText().toString().replace(" ", ""))) {
          btNo.setVisibility(View.VISIBLE);
          bt.setVisibility(View.GONE);
        }


      }
    });
  }

  private String nickName;
  String circleId;

  /**
   * Both buttons share this handler. Every space is removed, inner ones too, so "a b" is sent as
   * "ab". Nothing is sent when the result is empty, which is the state where btn_no is shown.
   */
  @OnClick({R.id.bt, R.id.btn_no})
  public void onViewClicked() {
    String msg = searchBarView.getText().toString().replace(" ", "");
    if (!TextUtils.isEmpty(msg)) {
      mViewModel.addCircleEdit(msg, circleId);
    }
  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    // The message is shown on both outcomes. The "" + prefix turns a null message into the text
    // "null" instead of passing null to IToast.
    registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_EDIT, ReturnResult2.class).observe(this, returnResult2 -> {
      if (returnResult2.isSuccess()) {
        IToast.show("" + returnResult2.getMessage());
        finish();
      } else {
        IToast.show("" + returnResult2.getMessage());
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
