/*
 * Lets the user edit a circle's introduction and delivers it in one of two ways. initViews sets up
 * a back button and a right-hand menu item, fills the editor from the "CircleIntro" extra and
 * reads "circle_id". When the menu item is tapped with non-blank text, a known circle is updated
 * through the view model, and the observer from dataObserver closes the screen and posts
 * RefreshCircleDetailsEvent once the edit succeeds. With no id, the text goes back to the caller
 * as an activity result. A text watcher keeps the length counter current.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.event.RefreshCircleDetailsEvent;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class EditCircleIntroActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtCircleIntro)
    AppCompatEditText edtCircleIntro;
    @BindView(R.id.tvCircleIntroNum)
    TextView tvCircleIntroNum;

    /**
     * 全局上下文
     */
    private Context context = this;

    /**
     * 圈子ID
     */
    private String circleId;

    private java.lang.ref.WeakReference<EditCircleIntroActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        // Closing without calling setResult means the caller gets RESULT_CANCELED and no
        // "CircleIntro" extra.
        titleBar.getBackLayout().setOnClickListener(view -> {
            finish();
        });

        // createText returns a View, which is cast to TextView and placed on the right of the
        // title bar; the 15 padding is in dp and dip2px converts it to pixels.
        TextView tv = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("\u5b8c\u6210")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {

                        // Only leading and trailing whitespace is removed, so inner spaces are
                        // kept, unlike on the name and slogan screens.
                        final String introStr = edtCircleIntro.getText().toString().trim();
                        // Input of only spaces, such as "   ", trims to "" and stops here with a
                        // toast.
                        if (TextUtils.isEmpty(introStr)) {
                            IToast.show("\u8bf7\u8f93\u5165\u5708\u5b50\u7b80\u4ecb");
                            return;
                        }

                        //编辑
                        if (!TextUtils.isEmpty(circleId)) {
                            // No result is set here; closing and the refresh event wait for the
                            // reply handled in dataObserver.
                            mViewModel.editCircleIntro(circleId, introStr);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("CircleIntro", introStr);
                            // 3001 is the result code; the caller reads the text from the
                            // "CircleIntro" extra.
                            setResult(3001, intent);
                            finish();
                        }
                    }
                }).createText();
        titleBar.addRightView(tv);

        final String intro = getIntent().getStringExtra("CircleIntro");
        if (!TextUtils.isEmpty(intro)) {
            edtCircleIntro.setText(intro);
            // The watcher is added later, in initLintener, so setText above does not update the
            // counter and it is set by hand: "hello" shows "5/300".
            tvCircleIntroNum.setText(String.valueOf(intro.length()) + "/" + 300);
        }

        // This is read after the menu listener is created, but the listener only reads circleId
        // when tapped, so it is set by then.
        circleId = getIntent().getStringExtra("circle_id");

        initLintener();
    }

    private void initLintener() {

        edtCircleIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This counts the raw text, spaces included: " ab " shows "4/300" even though "ab"
                // would be sent.
                tvCircleIntroNum.setText(String.valueOf(s.length()) + "/" + 300);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //编辑圈子介绍
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_INTRO_EDIT_INTO, ReturnResult2.class).observe(this, returnResult2 -> {
            // A non-success reply leaves the screen open, and nothing is shown here.
            if (returnResult2.isSuccess()) {
                finish();
                // The event carries circleId so that its receivers know which circle's details to
                // reload.
                EventBus.getDefault().post(new RefreshCircleDetailsEvent(circleId));
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain titleBar, edtCircleIntro and tvCircleIntroNum, or the binding
        // throws.
        return R.layout.activity_edit_circle_intro;
    }

}
