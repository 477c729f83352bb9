/*
 * Second step of creating a circle: the user picks a free or paid circle, and for a paid one a
 * joining fee from 1 to 9999 and a validity period, ticks the rules checkbox, then submits. Logo,
 * name and an address in province-city form arrive as intent extras and are sent with those
 * choices to CircleViewModel.createCircleV2. Every input change funnels into isShowCreateBtn, and
 * onViewClicked rechecks the same conditions before sending. dataObserver handles the create
 * result and the fee-entry switch, which may replace typing with a picker of fixed amounts.
 */
package com.mimenia.network.circlePart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CreateCircleResultEntity;
import com.mimenia.network.circlePart.bean.CreateCircleV2Entity;
import com.mimenia.network.circlePart.event.CreateCircleDialogEvent;
import com.mimenia.network.circlePart.event.CreateCircleSuccess;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CircleTypeActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.circletype)
    TextView circletype;
    @BindView(R.id.moneyday)
    TextView moneyday;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.bt_next_createcircle)
    Button btNextCreatecircle;
    @BindView(R.id.tv_circletype)
    TextView tvCircletype;
    @BindView(R.id.rl_circletype)
    RelativeLayout rlCircletype;
    @BindView(R.id.tv_joinmoney)
    TextView tvJoinmoney;
    @BindView(R.id.rl_joinmoney)
    RelativeLayout rlJoinmoney;
    @BindView(R.id.tv_moneyday)
    TextView tvMoneyday;
    @BindView(R.id.rl_moneyday)
    RelativeLayout rlMoneyday;
    @BindView(R.id.noChange)
    TextView noChange;
    @BindView(R.id.noChangeView)
    View noChangeView;
    @BindView(R.id.circlemoney)
    EditText circlemoney;
    @BindView(R.id.red_overflow)
    TextView redOverflow;

    /**
     * Same object as this; used wherever a Context is needed, including inside anonymous
     * listeners.
     */
    private Context context = this;

    /**
     * Replaced on every createSheetDialog call; the close icon's listener reads this field when
     * clicked, so it dismisses the most recently created sheet.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * The four highlight colors are read once in initViews and captured by the span generateSp
     * builds, so they must be set before generateSp runs; normal and pressed values are equal, so
     * the link keeps its look when pressed.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;
    private WeakReference<CircleTypeActivity> weakReference;
    private LoadingDialog loadingDialog;

    /**
     * Fixed joining-fee choices as strings, filled in initViews; the picker shows them in this
     * order and its selected index maps straight back into this list.
     */
    private ArrayList moneyList = new ArrayList();


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.weakReference = new WeakReference<CircleTypeActivity>(this);

        //加载状态显示成功
        loadManager.showSuccess();
        // The back arrow simply finishes the activity, dropping any choices made so far.
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        highlightTextNormalColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.color_transparent);
        // Without LinkMovementMethod the clickable span set by generateSp would not receive taps.
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs after the colors above are read, because the span captures their values when it is
        // built.
        tvRegisterProtocol.setText(generateSp("我已阅读并同意《奶酪圈子创建规则》"));

        // Used only when submitting; address is split at a dash into province and city, and logo
        // is also forwarded in CreateCircleDialogEvent on success.
        logo = getIntent().getStringExtra("logo");
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");

        // Seventeen amounts from 1 to 198, all inside the 1 to 9999 range the TextWatcher accepts,
        // so a picked value never shows the overflow warning.
        moneyList.add("1");
        moneyList.add("6");
        moneyList.add("18");
        moneyList.add("25");
        moneyList.add("30");
        moneyList.add("40");
        moneyList.add("50");
        moneyList.add("60");
        moneyList.add("88");
        moneyList.add("98");
        moneyList.add("128");
        moneyList.add("138");
        moneyList.add("148");
        moneyList.add("168");
        moneyList.add("178");
        moneyList.add("188");
        moneyList.add("198");

        //查询入圈费用的填写方式
        mViewModel.switchManagement("001");

        // The switchManagement reply arrives later in dataObserver, where it may turn circlemoney
        // into a picker-only field.
        initListener();
    }

    /**
     * 展示选择钱数
     */
    @SuppressLint("ResourceAsColor")
    final void showPickerView() {

        // Builds a fresh picker on each call; only the first column is used, and options1 indexes
        // moneyList. Setting circlemoney's text fires its TextWatcher, so the overflow check and
        // button state update as if the user had typed: picking index 8 writes 88 and leaves the
        // warning hidden.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                circlemoney.setText(String.valueOf(moneyList.get(options1)));
            }
        })
                .setTitleText("")
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(Color.parseColor("#ffffff"))
                .setTextColorCenter(Color.parseColor("#4A5668"))
                .setCancelColor(context.getResources().getColor(R.color.text_gray_80))
                .setOutSideColor(Color.parseColor("#66000000"))
                .setSubmitColor(context.getResources().getColor(R.color.color_orange_cf))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Given a single list, so the picker has one column.
        pvOptions.setPicker(moneyList);//添加数据源

        pvOptions.show();
    }

    /**
     * text holds the trimmed fee from the last TextWatcher call; logo, name and address come from
     * the launching intent.
     */
    String text, logo, name, address;

    /**
     * Opens a bottom sheet for one of two choices, decided by the layout passed in. Each sheet has
     * two checkboxes kept mutually exclusive by their listeners, and a checked box writes its
     * label into circletype or moneyday, which the rest of the activity reads as the current
     * choice.
     */
    private void createSheetDialog(int layout) {
        bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(context).inflate(layout, null);

        TextView tv_select = sheetView.findViewById(R.id.tv_select);
        ImageView iv_close = sheetView.findViewById(R.id.iv_close);

        String textSelect = circletype.getText().toString().trim();
        if (textSelect.equals("")) {

        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The branch is picked by the sheet header's text, not by the layout id: header 选择圈子类型
        // means the type sheet, and any other header is handled as the validity sheet.
        if (tv_select.getText().toString().trim().equals("选择圈子类型")) {
            CheckBox checkbox_money = sheetView.findViewById(R.id.checkbox_money);
            CheckBox checkbox_nomoney = sheetView.findViewById(R.id.checkbox_nomoney);

            // Only the exact free label preselects the free box, so an empty or paid label
            // preselects paid. This runs before the listeners are attached, so it triggers no side
            // effects.
            String nowText = circletype.getText().toString().trim();
            if (nowText.equals("免费圈子")) {
                checkbox_nomoney.setChecked(true);
            } else {
                checkbox_money.setChecked(true);
            }

            // Checking paid sets the label, refreshes the button, shows the fee and validity rows
            // and hides the free note. Unchecking the other box fires its listener with false,
            // whose setChecked(false) changes nothing, and CompoundButton notifies only on a real
            // change, so the listeners do not loop. Tapping the already-checked box unchecks it
            // and leaves the label as it was.
            checkbox_money.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        circletype.setText("付费圈子");
                        // Called after the label is set, since isShowCreateBtn reads circletype.
                        isShowCreateBtn();
                        checkbox_nomoney.setChecked(false);
                        checkbox_money.setChecked(true);
                        tvJoinmoney.setVisibility(View.VISIBLE);
                        rlJoinmoney.setVisibility(View.VISIBLE);
                        tvMoneyday.setVisibility(View.VISIBLE);
                        rlMoneyday.setVisibility(View.VISIBLE);
                        noChange.setVisibility(View.INVISIBLE);
                        noChangeView.setVisibility(View.INVISIBLE);
                        MobclickAgent.onEvent(context, "create_circle_select_type");
                    } else {
                        checkbox_money.setChecked(false);
                    }
                }
            });

            // Mirror of the paid listener: a free circle has no fee or validity, so those rows are
            // hidden and the free note shown; INVISIBLE keeps their space in the layout.
            checkbox_nomoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        circletype.setText("免费圈子");
                        isShowCreateBtn();
                        checkbox_nomoney.setChecked(true);
                        checkbox_money.setChecked(false);
                        tvJoinmoney.setVisibility(View.INVISIBLE);
                        rlJoinmoney.setVisibility(View.INVISIBLE);
                        tvMoneyday.setVisibility(View.INVISIBLE);
                        rlMoneyday.setVisibility(View.INVISIBLE);
                        noChange.setVisibility(View.VISIBLE);
                        noChangeView.setVisibility(View.VISIBLE);
                        MobclickAgent.onEvent(context, "create_circle_select_type");
                    } else {
                        checkbox_nomoney.setChecked(false);
                    }
                }
            });
        } else {
            CheckBox checkbox_allday = sheetView.findViewById(R.id.checkbox_allday);
            CheckBox checkbox_yearday = sheetView.findViewById(R.id.checkbox_yearday);

            // Only the exact permanent label preselects the first box; any other text, including
            // empty, preselects the one-year option.
            String nowText = moneyday.getText().toString().trim();
            if (nowText.equals("永久有效")) {
                checkbox_allday.setChecked(true);
            } else {
                checkbox_yearday.setChecked(true);
            }

            // Only moneyday's text changes here; the button state does not depend on validity, so
            // isShowCreateBtn is not called.
            checkbox_allday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        moneyday.setText("永久有效");
                        checkbox_allday.setChecked(true);
                        checkbox_yearday.setChecked(false);
                    } else {
                        checkbox_allday.setChecked(false);
                    }
                }
            });

            checkbox_yearday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        moneyday.setText("每个成员截止日期不同：自加入日起1年");
                        checkbox_yearday.setChecked(true);
                        checkbox_allday.setChecked(false);
                    } else {
                        checkbox_yearday.setChecked(false);
                    }
                }
            });
        }

        // Tapping outside closes the sheet and keeps whatever was already chosen.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(sheetView);
        // ColorDrawable(0) is fully transparent, so only sheetView's own background shows in the
        // sheet container.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
        bottomSheetDialog.show();
    }

    /**
     * Attaches a clickable span to every occurrence of the rules label in text, searching on from
     * the end of the previous match until indexOf returns -1. For the text set in initViews, seven
     * leading characters put the label at 7, its ten characters end at 17, and the search from 17
     * finds nothing, so one span covers 7 to 17.
     */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);
        String textProtocol = "《奶酪圈子创建规则》";
        int indexStart = 0;
        int indexEnd = 0;
        do {
            indexStart = text.indexOf(textProtocol, indexEnd);
            if (indexStart > -1) {
                indexEnd = indexStart + textProtocol.length();
                QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor,
                        highlightTextPressedColor,
                        highlightBgNormalColor,
                        highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                        // Opens the rules page in WebViewActivity, which is told what to show
                        // through the type extra.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("type", "circle_create_rule");
                        startActivity(intent);
                    }
                };
                span.setIsNeedUnderline(false);
                sp.setSpan(span, indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } while (indexStart > -1);
        return sp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This layout must contain every id bound in CircleTypeActivity_ViewBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_type;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * Attaches the two listeners that keep the create button in step with the agreement box and
     * the fee field.
     */
    private void initListener() {

        //勾选协议后刷新创建按钮状态
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isShowCreateBtn();
            }
        });

        //监听是否需要隐藏hit
        circlemoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field keeps the hint at the start; any content is centered.
                if (TextUtils.isEmpty(s)) {
                    circlemoney.setGravity(Gravity.START);
                } else {
                    circlemoney.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fee must be a whole number from 1 to 9999: 0 or 10000 shows the red warning,
                // 88 hides it. Empty text leaves the warning as it was, which does not matter
                // because isShowCreateBtn also requires a non-empty fee.
                text = circlemoney.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    if (Long.parseLong(text) == 0 || Long.parseLong(text) > 9999) {
                        redOverflow.setVisibility(View.VISIBLE);
                    } else {
                        redOverflow.setVisibility(View.INVISIBLE);
                    }
                }
                isShowCreateBtn();
            }
        });
    }


    /**
     * One click handler for the three views wired in CircleTypeActivity_ViewBinding.
     */
    @OnClick({R.id.circletype, R.id.moneyday, R.id.bt_next_createcircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circletype:
                createSheetDialog(R.layout.item_select_circletype);
                break;
            case R.id.moneyday:
                createSheetDialog(R.layout.item_moneyday_circletype);
                break;
            // Repeats isShowCreateBtn's conditions, so a click while they fail sends nothing.
            case R.id.bt_next_createcircle:

                String circle = circletype.getText().toString();
                if (circle.equals("付费圈子") && redOverflow.getVisibility() == View.INVISIBLE && !TextUtils.isEmpty(circlemoney.getText().toString()) && checkbox.isChecked()) {
                    CreateCircleV2Entity createCircleV2Entity = new CreateCircleV2Entity();
                    CreateCircleV2Entity.CircleBean circleBean = new CreateCircleV2Entity.CircleBean();
                    circleBean.setLogo(logo);
                    circleBean.setName(name);
                    // address is split at its first dash: for A-B, province is A and city starts
                    // as -B; the replace below removes every dash, so A-B-C gives city BC.
                    int end = address.indexOf("-");
                    String province = address.substring(0, end);
                    String city = address.substring(address.indexOf("-"));
                    circleBean.setProvince(province);
                    circleBean.setCity(city.replace("-", ""));
                    // A paid circle sends type 2, a validity code of 1 for the permanent label or
                    // 2 otherwise, and the fee as typed or picked.
                    circleBean.setType("2");
                    if (moneyday.getText().toString().contains("永久有效")) {
                        circleBean.setValidPeriod("1");
                    } else {
                        circleBean.setValidPeriod("2");
                    }
                    circleBean.setJoiningFees(circlemoney.getText().toString());
                    createCircleV2Entity.setCircle(circleBean);
                    // The request goes out before the loading dialog opens; dataObserver closes
                    // the dialog when the result arrives.
                    mViewModel.createCircleV2(createCircleV2Entity);
                    loadingDialog = new LoadingDialog(context);
                    loadingDialog.setLoadStyle(0)
                            .setLoadingText("正在创建")
                            .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                            .setSize(14)
                            .show();
                } else if (circle.equals("免费圈子") && checkbox.isChecked() == true) {
                    CreateCircleV2Entity createCircleV2Entity = new CreateCircleV2Entity();
                    CreateCircleV2Entity.CircleBean circleBean = new CreateCircleV2Entity.CircleBean();
                    circleBean.setLogo(logo);
                    circleBean.setName(name);
                    // A free circle sends type 1 and releaseControl 1, with no fee or validity.
                    circleBean.setReleaseControl("1");
                    int end = address.indexOf("-");
                    String province = address.substring(0, end);
                    String city = address.substring(address.indexOf("-"));
                    circleBean.setProvince(province);
                    circleBean.setCity(city.replace("-", ""));
                    circleBean.setType("1");
                    createCircleV2Entity.setCircle(circleBean);
                    mViewModel.createCircleV2(createCircleV2Entity);
                    loadingDialog = new LoadingDialog(context);
                    loadingDialog.setLoadStyle(0)
                            .setLoadingText("正在创建")
                            .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                            .setSize(14)
                            .show();
                }
                break;
        }
    }

    /**
     * Enables and restyles the create button when the agreement box is ticked and the circle is
     * either free, or paid with a non-empty fee whose overflow warning is hidden; an empty type
     * label, as before any choice, keeps it disabled. The type, agreement and fee listeners all
     * call this.
     */
    private void isShowCreateBtn() {
        String circle = circletype.getText().toString();
        if (circle.equals("付费圈子") && redOverflow.getVisibility() == View.INVISIBLE && !TextUtils.isEmpty(circlemoney.getText().toString()) && checkbox.isChecked()) {
            btNextCreatecircle.setEnabled(true);
            btNextCreatecircle.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btNextCreatecircle.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        } else if (circle.equals("免费圈子") && checkbox.isChecked() == true) {
            btNextCreatecircle.setEnabled(true);
            btNextCreatecircle.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btNextCreatecircle.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        } else {
            btNextCreatecircle.setEnabled(false);
            btNextCreatecircle.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
            btNextCreatecircle.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        //获取创建圈子结果
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_CREATE_CIRCLEV2, ReturnResult.class).observe(this, returnResult -> {
            // On success the new circle's id from CreateCircleResultEntity goes to the homepage
            // with dialog set to 1, the loading dialog from onViewClicked is closed, three
            // EventBus events let other screens react, and this activity finishes.
            if (returnResult.isSuccess()) {
                //埋点：创建圈子-创建完成
                MobclickAgent.onEvent(context, "create_circle_finish");
                IToast.show("创建成功");
                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                CreateCircleResultEntity createCircleResultEntity = (CreateCircleResultEntity) returnResult.getData();
                intent.putExtra("circle_id", createCircleResultEntity.getCircleId());
                intent.putExtra("dialog", "1");
                startActivity(intent);
                loadingDialog.close();
                EventBus.getDefault().post(new CreateCircleDialogEvent(logo));
                EventBus.getDefault().post(new UpdateUserCircleListEvent());
                EventBus.getDefault().post(new CreateCircleSuccess());
                finish();
            } else {
                loadingDialog.close();
                // The sensitive-words code gets a modal dialog; any other failure shows the server
                // message as a toast.
                if (returnResult.getCode().equals("include_sensitive_words")) {
                    ShowDialog showDialog = new ShowDialog();
                    showDialog.show5(context, "昵称含有敏感词汇，请重新编辑", "我知道了");
                } else {
                    IToast.show(returnResult.getMessage());
                }
            }
        });

        //获取入圈费用填写方式的开关
        registerSubscriber(CircleRepository.EVENT_KEY_SWITCH_MANAGEMENT, ReturnResult.class).observe(this, returnResult -> {
            // Reply to the switch query from initViews: data 1 makes circlemoney unfocusable so no
            // keyboard opens, and a click shows the picker instead; any other value leaves free
            // typing in place.
            if (returnResult.isSuccess()) {
                String admission = (String) returnResult.getData();
                if (admission.equals("1")) {
                    //关闭输入模式，改为从列表中选择金额
                    circlemoney.setFocusable(false);
                    circlemoney.setFocusableInTouchMode(false);
                    circlemoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPickerView();
                        }
                    });
                }
            } else {
                IToast.show(returnResult.getMessage());
            }
        });

    }
}
