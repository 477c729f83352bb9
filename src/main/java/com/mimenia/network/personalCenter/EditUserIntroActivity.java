/*
 * Lets the user edit a free-text introduction, with a live length count shown against 300, and
 * saves it in one of two ways when the user leaves. The title bar's back arrow, the right-hand
 * text menu and the system back key each run the same decision. Text that is empty after trimming
 * is sent as an empty description to the view model. Non-empty text is sent to the view model when
 * the "type" extra is "1", and otherwise is handed back to the caller with result code 6001 as the
 * screen closes. In the view-model path the screen closes only when dataObserver sees a successful
 * result, after it posts UpDateMineEvent.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.personalCenter.bean.EditUserInfoEntity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class EditUserIntroActivity extends AbsLifecycleActivity<PersonalViewModel> {
    private Context context = this;
    private WeakReference<EditUserIntroActivity> weakReference;

    EasyTitleBar titleBar;
    AppCompatEditText edtUserIntro;
    TextView tvUserIntroNum;
    /**
     * Read from the Intent at the end of initViews. The click handlers read it at click time, so
     * it is set before any of them can run.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_intro;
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
        // Empty text is always saved through the view model, even when type is not "1", so
        // clearing the intro never returns through setResult.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userIntro = edtUserIntro.getText().toString().trim();
                if (TextUtils.isEmpty(userIntro)) {
                    EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
                    editUserInfoEntity.setDescription("");
                    mViewModel.setEditUserInfo2(editUserInfoEntity);
                } else {
                    if (!TextUtils.isEmpty(type) && type.equals("1")) {
                        EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
                        editUserInfoEntity.setDescription(userIntro);
                        mViewModel.setEditUserInfo2(editUserInfoEntity);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("user_intro", userIntro);
                        // The caller reads the trimmed text from the extra "user_intro" under
                        // result code 6001. The screen closes right away, with no server call.
                        setResult(6001, intent);
                        finish();
                    }
                }
            }
        });

        // The padding is converted from 15 dp to pixels. The menu repeats the back-arrow logic
        // exactly, so any change to that logic must be made in all three places.
        TextView menu = (TextView) new EasyTitleBar.MenuBuilder(EditUserIntroActivity.this,
                titleBar)
                .text("完成")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(EditUserIntroActivity.this, R.color.tab_indicator_yellow_ff))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        String userIntro = edtUserIntro.getText().toString().trim();
                        if (TextUtils.isEmpty(userIntro)) {
                            EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
                            editUserInfoEntity.setDescription("");
                            mViewModel.setEditUserInfo2(editUserInfoEntity);
                        } else {
                            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                                EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
                                editUserInfoEntity.setDescription(userIntro);
                                mViewModel.setEditUserInfo2(editUserInfoEntity);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("user_intro", userIntro);
                                setResult(6001, intent);
                                finish();
                            }
                        }
                    }
                })
                .createText();
        titleBar.addRightView(menu);

        // The starting text comes from the same "user_intro" extra that results use. The count is
        // set by hand here because the watcher is attached only later, in initLintener; for
        // "hello" it shows 5/300. If the extra is empty, the count keeps its layout text.
        String userIntro = getIntent().getStringExtra("user_intro");
        if (!TextUtils.isEmpty(userIntro)) {
            edtUserIntro.setText(userIntro);
            tvUserIntroNum.setText(userIntro.length() + "/300");
        }

        type = getIntent().getStringExtra("type");

        initLintener();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Only a success closes the screen; on failure the screen stays open and the text is kept.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_EDIT_USER_INFO_CHANGE_2, ReturnResult2.class).observe(EditUserIntroActivity.this, returnResult -> {

            if (returnResult.isSuccess()){
                //更新我的页面的数据
                EventBus.getDefault().post(new UpDateMineEvent());
                finish();
            }
        });
    }



    private void initLintener() {
        edtUserIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character, including the spaces the save path trims, and only
                // displays the number; nothing here stops input beyond 300.
                tvUserIntroNum.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * super.onBackPressed() is not called, so the back key never closes the screen by itself. The
     * screen closes in the setResult branch or after a successful save.
     */
    @Override
    public void onBackPressed() {
        // Runs the same branch as the back button when the system back key is pressed.
        String userIntro = edtUserIntro.getText().toString().trim();
        if (TextUtils.isEmpty(userIntro)) {
            EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
            editUserInfoEntity.setDescription("");
            mViewModel.setEditUserInfo2(editUserInfoEntity);
        } else {
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
                editUserInfoEntity.setDescription(userIntro);
                mViewModel.setEditUserInfo2(editUserInfoEntity);
            } else {
                Intent intent = new Intent();
                intent.putExtra("user_intro", userIntro);
                setResult(6001, intent);
                finish();
            }
        }
    }
}
