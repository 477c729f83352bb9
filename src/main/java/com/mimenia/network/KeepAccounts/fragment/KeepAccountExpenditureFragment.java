/*
 * Shows a form for entering an expense bill, or for editing one when a bill is supplied, and sends
 * it to the view model. newInstance stores the circle id in the arguments. setBillInfo, if used,
 * must come before initView, which fills the form from that bill and shows the delete option. The
 * chosen date lives in year, month and day, taken from today, from the bill or from the date
 * picker, and onSaveBill formats it into the request. dataObserver handles the delete, update and
 * create results: it closes the activity on success and posts an UpdateBillEvent after every
 * result.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.KeepAccounts.bean.BillInfoEntity;
import com.mimenia.network.KeepAccounts.bean.KeepAccountEntity;
import com.mimenia.network.KeepAccounts.model.KeepAccountRepository;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.UpdateBillEvent;
import com.mimenia.network.utils.CashierInputFilter;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class KeepAccountExpenditureFragment extends AbsLifecycleFragment<KeepAccountViewModel> {
    /**
     * ButterKnife.bind returns this in onCreateView, and onDestroyView releases it, which nulls
     * the view fields below.
     */
    Unbinder unbinder;
    /**
     * The view fields are package-private so the binding class in the same package can assign
     * them, and they are null after onDestroyView.
     */
    ClearEditText edtAmount;//输入账单金额
    TextView tvBillDate;//选择账单时间
    ClearEditText edtBillRemark;//输入账单备注
    TextView tvRemarkCount;//账单备注字数
    TextView tvDeleteBill;//删除账单

    private String circleId;
    /**
     * Month is held one-based, 1 to 12, unlike Calendar.MONTH and the date picker, which both
     * count from zero.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Null means a new bill. When it is set, saving updates this bill and the delete option is
     * shown.
     */
    private BillInfoEntity billInfo;


    public static KeepAccountExpenditureFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("circle_id", id);
        KeepAccountExpenditureFragment fragment = new KeepAccountExpenditureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keep_account_expenditure;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The arguments must hold circle_id, as newInstance sets it, because a fragment without
        // arguments would fail on this call.
        circleId = getArguments().getString("circle_id");
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so a value of 0 becomes month 1.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        tvBillDate.setText(year + "年" + month + "月" + day + "日");
        // In edit mode the bill's payTime replaces today's date, so the label shows the stored
        // year-month-day text rather than the 年月日 form.
        if (billInfo != null) {
            edtAmount.setText(billInfo.getDues());
            tvBillDate.setText(billInfo.getPayTime());
            edtBillRemark.setText(billInfo.getRemarks());
            // The counter is set directly because the remark watcher is attached only afterwards,
            // in initListener.
            tvRemarkCount.setText(billInfo.getRemarks().length() + "/50");
            String date = billInfo.getPayTime();
            // Cuts payTime at its first and last hyphen. With 05 and 07 between the hyphens, month
            // becomes 5 and day 7. Any other shape makes parseInt or substring throw.
            year = Integer.parseInt(date.substring(0, date.indexOf("-")));
            month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
            day = Integer.parseInt(date.substring(date.lastIndexOf("-") + 1, date.length()));
            tvDeleteBill.setVisibility(View.VISIBLE);
        }
        initListener();
        // setFilters replaces any filters already on the field, such as one from a maxLength
        // attribute.
        InputFilter[] filters = {new CashierInputFilter()};
        edtAmount.setFilters(filters);
    }

    private void initListener() {
        edtBillRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text after each change; the 50 is only shown, not enforced
                // here.
                tvRemarkCount.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvDeleteBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShowDialog().show2(getContext(), "不可恢复，是否确认删除？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Sends only the bill id, and the result arrives through the delete
                        // subscription in dataObserver.
                        mViewModel.deleteExpenditureBill(billInfo.getId());
                    }

                    @Override
                    public void negative() {

                    }
                });
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // All three subscriptions handle results the same way. On success the host activity closes
        // before the toast, on failure the form stays open, and either way an UpdateBillEvent is
        // posted for other listeners.
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_DELETE_EXPEND_BILL, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                getActivity().finish();
                ToastUtil.successShortToast(returnResult.getMessage());
            } else {
                ToastUtil.errorShortToast(returnResult.getMessage());
            }
            EventBus.getDefault().post(new UpdateBillEvent());
        });
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_UPDATE_EXPEND_BILL, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                getActivity().finish();
                ToastUtil.successShortToast(returnResult.getMessage());
            } else {
                ToastUtil.errorShortToast(returnResult.getMessage());
            }
            EventBus.getDefault().post(new UpdateBillEvent());
        });
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_BOOK, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                getActivity().finish();
                ToastUtil.successShortToast(returnResult.getMessage());
            } else {
                ToastUtil.errorShortToast(returnResult.getMessage());
            }
            EventBus.getDefault().post(new UpdateBillEvent());
        });
    }

    /**
     * Rejects an empty amount after trimming, while the remark may be empty. billingType is always
     * "2" from this form.
     */
    public void onSaveBill() {
        String dues = edtAmount.getText().toString().trim();
        if (TextUtils.isEmpty(dues)) {
            ToastUtil.errorShortToast("请输入账单金额");
            return;
        }
        KeepAccountEntity keepAccount = new KeepAccountEntity();
        keepAccount.setDues(dues);
        keepAccount.setBillingType("2");
        // Pads values below ten: month 5 and day 7 give 05 and 07, so payTime has the year-05-07
        // shape that initView parses back.
        String monthStr = month <= 9 ? "0" + month : String.valueOf(month);
        String dayStr = day <= 9 ? "0" + day : String.valueOf(day);
        keepAccount.setPayTime(year + "-" + monthStr + "-" + dayStr);
        keepAccount.setCircleId(circleId);
        keepAccount.setRemarks(edtBillRemark.getText().toString());
        // Edit mode sends the existing id with the new values, and otherwise a new bill is
        // created. The result comes back through the matching subscription in dataObserver.
        if (billInfo != null) {
            mViewModel.updateExpenditureBill(billInfo.getId(), keepAccount);
        } else {
            mViewModel.keepAccount(keepAccount);
        }
    }


    public void onViewClicked() {
        // Passes the current label to the picker, which may hold the 年月日 form or, in edit mode,
        // the stored hyphen form.
        TimeUtil.showDatePickDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int dayOfMonth) {
                year = mYear;
                // The picker's month is zero-based, so adding one keeps month in the 1 to 12
                // range.
                month = mMonth + 1;
                day = dayOfMonth;
                tvBillDate.setText(year + "年" + month + "月" + day + "日");
            }
        }, tvBillDate.getText().toString());
    }

    /**
     * Must be called before initView runs for the form to be prefilled. Calling it later only
     * changes the path that onSaveBill and delete take.
     */
    public void setBillInfo(BillInfoEntity billInfo) {
        this.billInfo = billInfo;
    }
}
