/*
 * Edits a circle's publicity description and hands it back to the calling screen. initViews adds a
 * save text menu to the title bar, pre-fills the editor from the circle_publicity_des extra and
 * attaches a watcher that keeps an n/1000 character counter in step with the text. Saving trims
 * the text and refuses empty input with a toast. Otherwise it closes the keyboard and finishes
 * with result code 10001, carrying the text under publicity_des.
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

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.KeyBoardUtil;

import java.lang.ref.WeakReference;

public class CirclePublicityDesActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    AppCompatEditText edtPublicityDes;
    TextView tvPublicityDesNum;
    private WeakReference<CirclePublicityDesActivity> weakReference;

    private Context context = this;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The menu is a text view padded 15dp on each side and placed on the right of the title
        // bar.
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("保存")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // Trimmed text is both checked and returned, so whitespace-only input
                        // counts as empty.
                        String trim = edtPublicityDes.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            IToast.show("请输入事迹描述");
                        } else {
                            KeyBoardUtil.closeKeyboard(edtPublicityDes, context);
                            Intent intent = new Intent();
                            intent.putExtra("publicity_des", trim);
                            setResult(10001, intent);
                            finish();
                        }
                    }
                }).createText();
        titleBar.addRightView(textView);

        String desIntent = getIntent().getStringExtra("circle_publicity_des");
        // The counter is set here by hand because the watcher is only attached afterwards in
        // initLintener; a 42-character extra shows "42/1000".
        if (!TextUtils.isEmpty(desIntent)) {
            edtPublicityDes.setText(desIntent);
            tvPublicityDesNum.setText(String.format("%d/1000", desIntent.length()));
        }


        initLintener();
    }

    private void initLintener() {
        edtPublicityDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed length, so leading and trailing spaces are included in the
                // counter.
                tvPublicityDesNum.setText(String.format("%d/1000", s.length()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds titleBar, edtPublicityDes and tvPublicityDesNum by id and assigns them to the
        // fields above.
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_publicity_des;
    }
}
