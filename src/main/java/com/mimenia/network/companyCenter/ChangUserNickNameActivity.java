/*
 * Screen that changes the user's nickname, reusing the group-chat-name layout. The title bar gets
 * a "完成" button whose handler reads edtGroupName. Any non-blank trimmed text goes out as
 * {"nickName": ...} through changUserInfoDetials, with no format check. Completion is observed on
 * the same EVENT_KEY_USER_INFO_CHANGE key the email screen uses, so success closes this screen and
 * failure shows the message.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ChangUserNickNameActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    private WeakReference<ChangUserNickNameActivity> weakReference;
    private Context context = this;
    EasyTitleBar titleBar;


    /**
     * Despite its name this field holds the nickname input, bound to R.id.edtGroupName by the
     * generated binding class.
     */
    EditText edtGroupName;

    @Override
    public int getLayoutId() {
        // The layout is shared with group-name editing, which is why the input id is edtGroupName.
        return R.layout.activity_chang_group_chat_name;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<ChangUserNickNameActivity>(this);

        loadManager.showSuccess();

        TextView increase = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("完成").paddingleft(EasyUtil.dip2px(context, 15.0f)).paddingright(EasyUtil.dip2px(context, 15.0f)).menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                String newName = edtGroupName.getText().toString().trim();
                // Blank or whitespace-only input becomes empty after trim() and only shows a
                // prompt, never reaching the view model.
                if(!TextUtils.isEmpty(newName)){
                    JSONObject result = new JSONObject();
                    try {
                        result.put("nickName", newName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For input "Tom" the sent string is {"nickName":"Tom"}.
                    mViewModel.changUserInfoDetials(result.toString());
                } else {
                    ToastUtil.errorShortToast("请输入新的昵称");
                }
            }
        }).createText();
        titleBar.addRightView(increase);
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
    }

    @Override
    protected void dataObserver() {
        // The observer is registered per screen. Success shows the nickname toast and closes the
        // screen, while an error leaves it open for another try.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_INFO_CHANGE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast("修改昵称成功");
                finish();

            } else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }
        });
    }
}
