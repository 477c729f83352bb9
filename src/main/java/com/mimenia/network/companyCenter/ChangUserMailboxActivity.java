/*
 * Screen that edits the signed-in user's email address. initViews adds a "完成" text button to the
 * title bar. Its click handler trims the input, checks it against an email pattern and sends a
 * JSON body through CompanyCenterViewModel.changUserInfoDetials. dataObserver listens on the
 * repository's EVENT_KEY_USER_INFO_CHANGE key. There, success closes the screen and failure shows
 * the returned message, so the request and its reply meet only through that shared event key.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangUserMailboxActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    private WeakReference<ChangUserMailboxActivity> weakReference;
    /**
     * Held so the title-bar builder can convert 15dp of padding to pixels with EasyUtil.dip2px.
     */
    private Context context = this;
    /**
     * Package-private so ChangUserMailboxActivity_ViewBinding can assign it; stays null until
     * ButterKnife.bind runs.
     */
    EasyTitleBar titleBar;


    EditText edtUserMailbox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_user_mailbox;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<ChangUserMailboxActivity>(this);
        loadManager.showSuccess();

        TextView increase = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("完成").paddingleft(EasyUtil.dip2px(context, 15.0f)).paddingright(EasyUtil.dip2px(context, 15.0f)).menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                // Looks the field up by id instead of using edtUserMailbox; both name
                // R.id.edtUserMailbox in this layout.
                String newName = ((EditText) findViewById(R.id.edtUserMailbox)).getText().toString().trim();
                String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                Pattern regex = Pattern.compile(check);
                boolean isMu = regex.matcher(newName).matches();
                // Empty input fails both tests and gets the error toast, so no request is sent.
                if (!TextUtils.isEmpty(newName) && isMu) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("email", newName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mViewModel.changUserInfoDetials(result.toString());
                } else {
                    ToastUtil.errorShortToast("请输入正确的邮箱地址");
                }
            }
        }).createText();
        titleBar.addRightView(increase);
        titleBar.setBackImageRes(R.mipmap.black);
        // The back area simply closes the screen without saving.
        titleBar.getBackLayout().setOnClickListener(view -> finish());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void dataObserver() {
        // Any user-info change result on this key triggers the handler while the screen is alive.
        // A success toast plus finish() ends the edit, and a failure keeps the screen open with
        // the server's message.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_INFO_CHANGE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast("修改邮箱成功");
                finish();

            } else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }
        });
    }
}
