/*
 * Screen for editing a personal introduction against a 300-character counter. initViews fills the
 * editor from the "introContent" intent extra and attaches a watcher that keeps the
 * remaining-character label and the save button's clickable state and colour in step with the
 * text. Saving trims the text and hands it to the view model. The outcome comes back
 * asynchronously through the subscriber registered in dataObserver, which shows the server message
 * and closes the screen on success.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

/**
 * 功能描述：编辑个人介绍
 */

public class EditPersonalIntroActivity extends AbsLifecycleActivity<PersonalViewModel> {



	@BindView(R.id.title_bar)
	EasyTitleBar titleBar;
	@BindView(R.id.tv_intro_word_num)
	TextView tvIntroWordNum;
	@BindView(R.id.edt_personal_intro)
	AppCompatEditText edtPersonalIntro;
	@BindView(R.id.btn_save_in_the_enterprise)
	SuperButton btnSaveInTheEnterprise;

	private Context context = this;
	private WeakReference<EditPersonalIntroActivity> weakReference;
	/**
	 * The counter shows this value minus the current length, so 120 typed characters display 180.
	 */
	private int workTotalNum = 300;//个人介绍总字数


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_edit_personal_intro;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		weakReference = new WeakReference<>(this);
		loadManager.showSuccess();
		titleBar.setBackImageRes(R.mipmap.black);
		titleBar.getBackLayout().setOnClickListener(v -> finish());
		String introContent = getIntent().getStringExtra("introContent");
		if (!TextUtils.isEmpty(introContent)) {
			edtPersonalIntro.setText(introContent);
			// The counter is set here by hand because the watcher is only attached below, so this
			// first setText does not update it.
			tvIntroWordNum.setText(String.valueOf(workTotalNum - introContent.length()));
		}

		edtPersonalIntro.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text disables and greys the save button and resets the counter to the full
				// 300, while any text enables the button.
				if (s.length() > 0) {
					btnSaveInTheEnterprise.setButtonClickable(true);
					btnSaveInTheEnterprise.setColorNormal(getResources().getColor(R.color.blue_right_word));
					tvIntroWordNum.setText(String.valueOf(workTotalNum - s.length()));
				} else {
					btnSaveInTheEnterprise.setButtonClickable(false);
					btnSaveInTheEnterprise.setColorNormal(getResources().getColor(R.color.btn_color_blue_pressed));
					tvIntroWordNum.setText(String.valueOf(workTotalNum));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	protected int getScreenMode() {
		return 0;
	}

	@OnClick(R.id.btn_save_in_the_enterprise)
	public void onViewClicked() {
		// Whitespace is trimmed before sending, so the saved text can be shorter than what the
		// counter counted.
		String content = edtPersonalIntro.getText().toString().trim();
		mViewModel.editUserPersonalIntro(content);
	}

	@Override
	protected void dataObserver() {
		registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_EDIT_SELF_INTRODUCTION,ReturnResult2.class).observe(this, returnResult ->{
			// Only a successful result is handled; on failure the screen stays open and this
			// observer shows no message.
			if (returnResult.isSuccess()){
				ToastUtil.successShortToast(returnResult.getMessage());
				finish();
			}
		});
	}
}
