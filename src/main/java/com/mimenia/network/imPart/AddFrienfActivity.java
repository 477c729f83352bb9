/*
 * Starts the add-friend flow. The search box does not take text here: focusing it opens
 * SearchFriendActivity. A clear button shows only while the box holds text. Rows for scanning a
 * code and showing the user's own code open their screens through onViewClicked. ButterKnife fills
 * the view fields and wires those row clicks in onCreate.
 */
package com.mimenia.network.imPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import java.lang.ref.WeakReference;

public class AddFrienfActivity extends AbsLifecycleActivity<IMViewModel> {

    EasyTitleBar titleBar;

    EditText query;
    ImageButton searchClear;
    LinearLayout llPhoneContacts;
    LinearLayout llSaoYiSao;
    TextView tvMyCode;


    /**
     * The activity itself is captured when the object is built. Intents and startActivity calls in
     * the listeners use it.
     */
    private Context context = this;
    private WeakReference<AddFrienfActivity> weakReference;
    private InputMethodManager inputMethodManager;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // The load manager is switched to its success state straight away, since this screen
        // starts no request of its own.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });

        initlinter();

    }

    private void initlinter() {
        // 获取焦点监听
        query.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is cleared at once, so the box never stays focused here. When the user
                // comes back, a new focus gain opens the search screen again.
                if (hasFocus) {// 获得焦点
                    query.clearFocus();
                    context.startActivity(new Intent(context, SearchFriendActivity.class));
                }
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button is made INVISIBLE, not GONE, so it keeps its space and the
                // box's width does not jump as text comes and goes.
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with length 0, which hides the clear
                // button.
                query.getText().clear();
                hideSoftKeyboard();

            }
        });
    }


    protected void hideSoftKeyboard() {
        // Nothing is done when the window's soft input mode is STATE_HIDDEN. A focused view is
        // needed for its window token, so with no focus the keyboard is left alone.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly by the user
                // rather than implicitly.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through AddFrienfActivity_ViewBinding assigns the view fields and routes the row
        // clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    /**
     * The binder calls this with the clicked row, and the view id picks which screen to start.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone_contacts:
                break;
            case R.id.ll_sao_yi_sao:
                startActivity(new Intent(context, ScanQrCodeActivty.class));
                break;
            case R.id.tvMyCode:
                startActivity(new Intent(context, CodeActivity.class));
                break;
        }
    }
}
