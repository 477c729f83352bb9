/*
 * Lets the user edit a circle slogan and hands it straight back to the caller, without any
 * view-model request or server check. initViews adds a back button and a right-hand menu item, and
 * fills the editor and its "/20" counter from the "CircleSlogan" extra. Tapping the menu item
 * removes spaces, rejects an empty result with a toast, and otherwise returns the slogan with
 * result code 4001 and closes. A text watcher keeps the counter current.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import java.lang.ref.WeakReference;

public class EditCircleSloganActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtCircleSlogan)
    AppCompatEditText edtCircleSlogan;
    @BindView(R.id.tvCircleSloganNum)
    TextView tvCircleSloganNum;

    /**
     * 全局上下文
     */
    private Context context = this;

    private java.lang.ref.WeakReference<EditCircleSloganActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> {
            // Going back this way sets no result, so the caller gets RESULT_CANCELED and no
            // slogan.
            finish();
        });

        TextView tv = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("\u5b8c\u6210")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {

                        // trim removes the ends and replace removes every inner ASCII space: " go
                        // team " becomes "goteam".
                        final String sloganStr = edtCircleSlogan.getText().toString().trim().replace(" ", "");
                        // A slogan of only spaces becomes "" and stops here with a Toast.
                        if (TextUtils.isEmpty(sloganStr)) {
                            Toast.makeText(context, "\u8bf7\u8f93\u5165\u5708\u5b50\u6807\u8bed", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("CircleSlogan", sloganStr);
                        // 4001 is the result code; the caller reads the text from the
                        // "CircleSlogan" extra.
                        setResult(4001, intent);
                        finish();
                    }
                }).createText();
        titleBar.addRightView(tv);

        final String slogan = getIntent().getStringExtra("CircleSlogan");
        if (!TextUtils.isEmpty(slogan)) {
            edtCircleSlogan.setText(slogan);
            // Set by hand because the watcher is added only afterwards: "abc" shows "3/20".
            tvCircleSloganNum.setText(String.valueOf(slogan.length()) + "/" + 20);
        }

        initLintener();
    }

    private void initLintener() {

        edtCircleSlogan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This counts the text as typed, spaces included: "a b" shows "3/20", while "ab"
                // would be returned.
                tvCircleSloganNum.setText(String.valueOf(s.length()) + "/" + 20);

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain titleBar, edtCircleSlogan and tvCircleSloganNum, or the binding
        // throws.
        return R.layout.activity_edit_circle_slogan;
    }
}
