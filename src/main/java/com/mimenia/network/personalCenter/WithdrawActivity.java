/*
 * Withdrawal screen, opened when the user confirms the dialog in WithdrawCertificationActivity.
 * onCreate binds its views with ButterKnife, getLayoutId supplies the layout, and onViewClicked
 * switches on the clicked view's id among tvBind, close and tvProtocol.
 */
package com.mimenia.network.personalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

//提现页面
public class WithdrawActivity extends AbsLifecycleActivity<PersonalViewModel> {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate.
     */
    EasyTitleBar titleBar;
    TextView tvBind;
    TextView tvPhone;
    ClearEditText editWithdraw;
    ImageView close;
    TextView tvAllWithdraw;
    TextView tvHint;
    Button bt;
    CheckBox checkbox;
    TextView tvProtocol;
    View view;
    View view1;
    TextView tvWithDraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * The parameter shadows the view field, so view here is the clicked view, not the layout's
     * divider-like field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBind:
                break;
            case R.id.close:
                break;
            case R.id.tvProtocol:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
