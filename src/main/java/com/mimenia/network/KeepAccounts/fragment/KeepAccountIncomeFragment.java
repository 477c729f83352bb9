/*
 * Provides the form for entering or editing an income bill for one circle, recorded either as a
 * member's dues or as other income. initView fills in today's date. If setBillInfo ran first,
 * initView instead copies that bill into the form and locks the fields that a dues bill cannot
 * change. The radio listeners, the date picker and onSelectPaymentFee (given the result Intent of
 * the member picker started here) change the shared year, month, day and paymentFeeInfo fields.
 * onSaveBill later reads these fields to build a KeepAccountEntity for the view model.
 * dataObserver listens for the delete, update and create results, finishes the host activity on
 * success, and posts UpdateBillEvent in every case.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.KeepAccounts.SelectPaymentFeeActivity;
import com.mimenia.network.KeepAccounts.bean.KeepAccountEntity;
import com.mimenia.network.KeepAccounts.bean.PaymentFeeEntity;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.KeepAccounts.model.KeepAccountRepository;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.UpdateBillEvent;
import com.mimenia.network.utils.CashierInputFilter;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织记账--收入页面
 * */
public class KeepAccountIncomeFragment extends AbsLifecycleFragment<KeepAccountViewModel> {

    @BindView(R.id.edtAmount)
    ClearEditText edtAmount;      // 金额
    @BindView(R.id.tvBillDate)
    TextView tvBillDate;       // 账单时间
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rb_dues)
    RadioButton rbDues;
    @BindView(R.id.tvSelectFeeTips)
    TextView tvSelectFeeTips; // 选择缴费会员标题提示
    @BindView(R.id.tvFeeSelect)
    TextView tvFeeSelect;     // 选择缴费会员
    @BindView(R.id.edtBillRemark)
    ClearEditText edtBillRemark;   // 备注信息
    @BindView(R.id.tvRemarkCount)
    TextView tvRemarkCount;   // 备注信息字数统计
    @BindView(R.id.rlSelectFee)
    RelativeLayout rlSelectFee;    // 选择缴费会员layout
    @BindView(R.id.tvFeeName)
    TextView tvFeeName;       // 会员姓名
    @BindView(R.id.tvFeeDuty)
    TextView tvFeeDuty;       // 会员职务
    @BindView(R.id.tvOrganName)
    TextView tvOrganName;     // 会员组织及身份
    @BindView(R.id.rlPaymentInfo)
    RelativeLayout rlPaymentInfo;   // 已选择的会员，点击后重新选择
    @BindView(R.id.tvDeleteBill)
    TextView tvDeleteBill;    // 删除按钮

    /**
     * Holds the bill date, with month 1-based (1 to 12). Set to today in initView, replaced by the
     * parsed pay time of an edited other-income bill or by the date picker, and formatted as
     * year-month-day in onSaveBill.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Serves both as the request code for startActivityForResult and as the Type extra passed to
     * SelectPaymentFeeActivity.
     */
    public static final int SELECT_PAYMENT_FEE = 1000 ; // 选择缴费会员
    private String circleId ;  // 圈子id
    /**
     * Is non-null only after a member was picked, and only until other income is checked.
     * onSaveBill then takes the circle id, member id, fee id, dues and role from it.
     */
    private PaymentFeeEntity paymentFeeInfo ; // 已选择的缴费会员信息
    /**
     * Is non-null when the form edits an existing bill, which switches initView into edit mode and
     * makes onSaveBill update by this bill's id.
     */
    UnreceviedFeeEntity billInfo ; // 编辑时传入的账单信息

    Unbinder unbinder ;

    /**
     * Stores the circle id under the key circle_id, which initView reads back.
     */
    public static KeepAccountIncomeFragment newInstance(String circleId){
        Bundle bundle = new Bundle();
        bundle.putString("circle_id", circleId);
        KeepAccountIncomeFragment fragment = new KeepAccountIncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keep_account_income;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Relies on arguments set by newInstance; a fragment created without them gets null from
        // getArguments().
        circleId = getArguments().getString("circle_id");

        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added; January becomes 1.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        tvBillDate.setText(year + "年" + month + "月" + day + "日");
        rlSelectFee.setVisibility(View.GONE);

        // In edit mode the values below overwrite the today defaults set above.
        if(billInfo != null){
            edtAmount.setText(billInfo.getDues());
            tvBillDate.setText(billInfo.getPayTime());
            edtBillRemark.setText(billInfo.getRemark());
            // Shows characters used out of 50; a 12-character remark shows 12/50.
            tvRemarkCount.setText(billInfo.getRemark().length() + "/50");
            String dateStr = billInfo.getPayTime() ;
            // 判断账单类型，1：会费；其他：其他收入
            if(billInfo.getSourceType().equals("1")){
                // A dues bill shows only the dues option and the member stored on the bill, and
                // disables amount, date and the member row, so only the remark stays editable.
                rbDues.setChecked(true);
                rbOther.setVisibility(View.GONE);
                tvBillDate.setText(year + "年" + month + "月" + day + "日");
                tvSelectFeeTips.setVisibility(View.GONE);
                tvFeeSelect.setVisibility(View.GONE);
                rlSelectFee.setVisibility(View.VISIBLE);
                rlPaymentInfo.setVisibility(View.VISIBLE);
                tvFeeName.setText(billInfo.getMemberName()); // 会员姓名
                tvFeeDuty.setText("/" + billInfo.getPosition()); // 会员职务
                tvOrganName.setText(billInfo.getDeptName()); // 会员组织
                edtAmount.setEnabled(false);
                tvBillDate.setEnabled(false);
                rlPaymentInfo.setEnabled(false);
            }else{
                rbOther.setChecked(true);
                rbDues.setVisibility(View.GONE);
                // Splits the pay time on its first and last hyphen into year, month and day.
                // parseInt drops leading zeros, so a month part 05 becomes 5.
                year = Integer.parseInt(dateStr.substring(0, dateStr.indexOf("-")));
                month = Integer.parseInt(dateStr.substring(dateStr.indexOf("-") + 1, dateStr.lastIndexOf("-")));
                day = Integer.parseInt(dateStr.substring(dateStr.lastIndexOf("-") + 1, dateStr.length()));
                tvBillDate.setText(year + "年" + month + "月" + day + "日");
                rlSelectFee.setVisibility(View.GONE);
            }
            // 账单状态为2时显示删除按钮
            if(billInfo.getDuesState().equals("2")){
                tvDeleteBill.setVisibility(View.VISIBLE);
            }else{
                tvDeleteBill.setVisibility(View.GONE);
            }
        }

        // Listeners are attached after the edit-mode fill, so the setChecked calls above do not
        // trigger the listener code that clears the amount or toggles the member row.
        initListener();

        // setFilters replaces any filters the amount view already had with CashierInputFilter
        // alone.
        InputFilter[] filters = {new CashierInputFilter()};
        edtAmount.setFilters(filters);
    }

    private void initListener() {
        // The two radio buttons are kept exclusive by hand: each listener unchecks the other.
        // Other income re-enables amount and date and clears the member picked and the amount
        // copied from it.
        rbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                paymentFeeInfo = null;
                rlSelectFee.setVisibility(View.GONE);
                rbDues.setChecked(false);
                edtAmount.setEnabled(true);
                tvBillDate.setClickable(true);
                edtAmount.setText("");
            }else{
                // Unchecking shows the member row again, which is what happens when rbDues is
                // checked and unchecks this button.
                rlSelectFee.setVisibility(View.VISIBLE);
            }
        });
        tvDeleteBill.setOnClickListener(view -> {
            new ShowDialog().show2(getContext(), "不可恢复，是否确认删除？", "确定", new ShowDialog.OnBottomClickListener() {
                @Override
                public void positive() {
                    // The outcome arrives through the delete subscriber registered in
                    // dataObserver.
                    mViewModel.deleteExpenditureBill(billInfo.getId());
                }

                @Override
                public void negative() {
                }
            });
        });
        // Checking dues hides any earlier member details and shows the picker prompt. It also
        // locks amount and date, because onSelectPaymentFee fills those from the picked member.
        rbDues.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                rlSelectFee.setVisibility(View.VISIBLE);
                rbOther.setChecked(false);
                rlPaymentInfo.setVisibility(View.GONE);
                tvSelectFeeTips.setVisibility(View.VISIBLE);
                tvFeeSelect.setVisibility(View.VISIBLE);
                edtAmount.setEnabled(false);
                tvBillDate.setClickable(false);
            }else{
                rlSelectFee.setVisibility(View.GONE);
            }
        });
        edtBillRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the text after the change, so the counter also updates on deletions and
                // on setText during edit mode.
                tvRemarkCount.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 保存收入账单
     * */
    public void onSaveBill() {
        // Every bill requires an amount. A dues bill also needs a picked member unless it edits an
        // existing bill.
        String amount = edtAmount.getText().toString().trim();

        if(TextUtils.isEmpty(amount)){
            ToastUtil.errorShortToast("请输入账单金额");
            return;
        }

        KeepAccountEntity keepAccountEntity = new KeepAccountEntity();
        keepAccountEntity.setDues(amount);
        keepAccountEntity.setBillingType("1"); // 收入
        // Pads month and day to two digits; month 3 and day 12 become 03 and 12 in the pay time.
        String mStr = month <= 9 ? "0" + month : String.valueOf(month);
        String dStr = day <= 9 ? "0" + day : String.valueOf(day);
        keepAccountEntity.setPayTime(year + "-" + mStr + "-" + dStr); // 缴费时间
        keepAccountEntity.setCircleId(circleId);

        // 其他收入
        if(rbOther.isChecked()){
            // Source type 2 marks other income and 1 marks dues, the same codes initView checks.
            keepAccountEntity.setSourceType("2");
        }

        // 会费
        if(rbDues.isChecked()){
            keepAccountEntity.setSourceType("1");
            
            // 编辑已有账单
            if(billInfo != null){
                // When editing a dues bill, the amount and role come from the stored bill rather
                // than from the disabled amount field.
                keepAccountEntity.setCircleId(circleId);
                keepAccountEntity.setId(billInfo.getId());
                keepAccountEntity.setDues(billInfo.getDues());
                keepAccountEntity.setDuesRole(billInfo.getDuesRole());
            }else{// 使用已选择的缴费会员
                if(paymentFeeInfo == null){
                    ToastUtil.errorShortToast("请选择缴费会员");
                    return;
                }
                // The picked member's circle id replaces the fragment's own circle id set above.
                keepAccountEntity.setCircleId(paymentFeeInfo.getCircleId());
                keepAccountEntity.setMemberId(paymentFeeInfo.getMemberId());
                keepAccountEntity.setId(paymentFeeInfo.getId());
                keepAccountEntity.setDues(paymentFeeInfo.getDues());
                keepAccountEntity.setDuesRole(paymentFeeInfo.getDuesRole());
            }
        }
        keepAccountEntity.setRemarks(edtBillRemark.getText().toString());

        // An existing bill is updated by its own id. A picked member routes to update by the
        // member's fee id; checking other income clears the picked member. Otherwise a new bill is
        // created.
        if(billInfo != null){
            mViewModel.updateExpenditureBill(billInfo.getId(), keepAccountEntity);
        }else if(paymentFeeInfo != null){
            mViewModel.updateExpenditureBill(paymentFeeInfo.getId(), keepAccountEntity);
        }else{
            mViewModel.keepAccount(keepAccountEntity);
        }
    }

    @Override
    protected void dataObserver() {
        // All three subscribers handle results the same way. On success the host activity is
        // finished and the server message is shown. On failure the form stays open with the error
        // message. UpdateBillEvent is posted in both cases.
        super.dataObserver();
        // 删除账单
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_DELETE_EXPEND_BILL, ReturnResult2.class)
                .observe(this, result -> {
                    if(result.isSuccess()){
                        getActivity().finish();
                        ToastUtil.successShortToast(result.getMessage());
                    }else{
                        ToastUtil.errorShortToast(result.getMessage());
                    }
                    EventBus.getDefault().post(new UpdateBillEvent());
                });
        // 修改账单
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_UPDATE_EXPEND_BILL, ReturnResult2.class)
                .observe(this, result -> {
                    if(result.isSuccess()){
                        getActivity().finish();
                        ToastUtil.successShortToast(result.getMessage());
                    }else{
                        ToastUtil.errorShortToast(result.getMessage());
                    }
                    EventBus.getDefault().post(new UpdateBillEvent());
                });
        // 新增记账
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_BOOK, ReturnResult2.class)
                .observe(this, result -> {
                    if(result.isSuccess()){
                        getActivity().finish();
                        ToastUtil.successShortToast(result.getMessage());
                    }else{
                        ToastUtil.errorShortToast(result.getMessage());
                    }
                    EventBus.getDefault().post(new UpdateBillEvent());
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view built by the base class; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is destroyed. The binding throws if unbind runs a
        // second time.
        unbinder.unbind();
    }

    @OnClick({R.id.tvBillDate, R.id.tvFeeSelect, R.id.rlPaymentInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBillDate:
                // The selected date overwrites year, month and day, which onSaveBill then formats;
                // the change listener does nothing.
                DateSelectUtil.selectDataBottomDialog(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.setTime(date);
                        year = selectedDate.get(Calendar.YEAR);
                        // Converts the 0-based Calendar month to the 1 to 12 range, as in
                        // initView.
                        month = selectedDate.get(Calendar.MONTH) + 1;
                        day = selectedDate.get(Calendar.DAY_OF_MONTH);
                        tvBillDate.setText(year + "年" + month + "月" + day + "日");
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });
                break;
            case R.id.tvFeeSelect:  // 选择会员
            // Both the prompt and the row of an already-picked member open the picker, so the
            // member can be chosen again.
            case R.id.rlPaymentInfo:
                Intent intent = new Intent(getActivity(), SelectPaymentFeeActivity.class);
                intent.putExtra("circle_id", circleId);
                intent.putExtra("Type", SELECT_PAYMENT_FEE);
                startActivityForResult(intent, SELECT_PAYMENT_FEE);
                break;
        }
    }

    /**
     * 选择组织缴费成员后回调
     * */
    public void onSelectPaymentFee(Intent data) {
        // Reads the picked member from the paymentFeeInfo extra. If the extra is missing,
        // paymentFeeInfo becomes null and the views are left unchanged.
        paymentFeeInfo = (PaymentFeeEntity) data.getSerializableExtra("paymentFeeInfo");
        if(paymentFeeInfo != null){
            tvSelectFeeTips.setVisibility(View.GONE);
            tvFeeSelect.setVisibility(View.GONE);
            rlPaymentInfo.setVisibility(View.VISIBLE);
            tvFeeName.setText(paymentFeeInfo.getMemberName()); // 会员姓名
            tvFeeDuty.setText("/" + paymentFeeInfo.getDuesRole()); // 会员缴费角色
            tvOrganName.setText(paymentFeeInfo.getDeptName() + " " + paymentFeeInfo.getPosition()); // 会员组织及职务
            // The amount comes from the member's dues and is locked. The date shown uses the
            // current year, month and day fields and stops responding to clicks.
            edtAmount.setText(paymentFeeInfo.getDues());
            edtAmount.setEnabled(false);
            tvBillDate.setText(year + "年" + month + "月" + day + "日");
            tvBillDate.setClickable(false);
        }
    }

    /**
     * Must be called before initView for the form to open in edit mode, since only initView copies
     * billInfo into the views.
     */
    public void setBillInfo(UnreceviedFeeEntity billInfo) {
        this.billInfo = billInfo;
    }
}
