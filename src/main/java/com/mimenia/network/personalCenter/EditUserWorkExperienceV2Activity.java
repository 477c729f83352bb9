/*
 * Lets the user add a new work-experience entry or edit an existing one, chosen by whether a
 * non-empty "recordId" extra is present. In edit mode the record's details are fetched, and their
 * observer fills the form, stores the work-state code and profession id, and reveals the delete
 * action. Pickers, dialogs and a separate name screen write into the form's labels and call
 * checkIsCanSumbit to restyle the save button. Saving re-validates the labels and calls either add
 * or change on mViewModel. The results come back through subscribers registered in dataObserver,
 * which close the screen and post AddAndChangeUserRecordEvent so a list elsewhere can reload.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.fragment.WorkStateChooseBottomDialogFragment;
import com.mimenia.network.eventbus.AddAndChangeUserRecordEvent;
import com.mimenia.network.personalCenter.adapter.PopupSelectPositionAdapter;
import com.mimenia.network.personalCenter.adapter.PopupSelectTradeAdapter;
import com.mimenia.network.personalCenter.bean.PersonalRecordIdEntity;
import com.mimenia.network.personalCenter.bean.PositionEntity;
import com.mimenia.network.personalCenter.bean.SelectTradeEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceEntity;
import com.mimenia.network.personalCenter.fragment.SelectWorkTradeDialogFragment;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.TradePositionDataUtils;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Requests go through the inherited mViewModel, typed as PersonalViewModel, and their results are
 * read in the subscribers set up in dataObserver rather than returned to the caller.
 */
public class EditUserWorkExperienceV2Activity extends AbsLifecycleActivity<PersonalViewModel> {
    /**
     * Request code for the company-name screen started from the name label; onActivityResult
     * matches it to copy the returned name back.
     */
    private static final int USER_EXPERIENCE_NAME = 1000;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtCompanyName)
    TextView edtCompanyName;
    TextView tvStartTime;
    @BindView(R.id.tvSelectStartTime)
    TextView tvSelectStartTime;
    @BindView(R.id.tvSelectEndTime)
    TextView tvSelectEndTime;
    @BindView(R.id.tvBelongTrade)
    TextView tvBelongTrade;
    @BindView(R.id.tvCompanyPosition)
    TextView tvCompanyPosition;
    @BindView(R.id.btnSaveUserInfo)
    Button btnSaveUserInfo;
    @BindView(R.id.tvWorkState)
    TextView tvWorkState;
    @BindView(R.id.tvSelectWorkState)
    TextView tvSelectWorkState;
    @BindView(R.id.tvDescription)
    AppCompatEditText tvDescription;
    private RecyclerView rvTrade;
    private RecyclerView rvPosition;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvWorkDesCount)
    TextView tvWorkDesCount;
    private WeakReference<EditUserWorkExperienceV2Activity> weakReference;
    private Context context = this;
    private PopupWindow selectTradeAndPositionPopupWindow;
    private PopupSelectTradeAdapter popupSelectTradeAdapter;
    /**
     * Trade list last received from the trade-data subscriber; rows in the popup trade list are
     * resolved by index into this list.
     */
    private List<PositionEntity> tradeData;
    /**
     * Last chosen trade, set both by the options picker and by a click in the popup trade list.
     */
    private PositionEntity selectTrade;
    private PopupSelectPositionAdapter popupSelectPositionAdapter;
    private List<PositionEntity> positionData;
    /**
     * Starts as an empty entity so the details subscriber can set its id and saving can read
     * getId() before any position is picked; its id is what save sends as the profession id.
     */
    private PositionEntity selectPosition = new PositionEntity();
    /**
     * Stays null until the details subscriber runs; the delete confirmation reads its id.
     */
    private PersonalRecordIdEntity recordDetails;
    /**
     * Null or empty means a new entry is being added, otherwise the screen edits this record.
     */
    private String recordID;
    /**
     * Work-state code, "1" for in service or "2" for left, set by the state dialog or the loaded
     * details and sent unchanged on save.
     */
    private String userWorkState;
    @BindView(R.id.llCompanyPosition)
    RelativeLayout llCompanyPosition;
    @BindView(R.id.llSelectWorkState)
    RelativeLayout llSelectWorkState;
    @BindView(R.id.llBelongTrade)
    RelativeLayout llBelongTrade;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        // The back arrow closes the screen without saving anything.
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Builds a text menu on the right of the title bar whose click runs the same save path as
        // the save button.
        View menu = new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("保存")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        saveUserWorkInfo();
                    }
                }).createText();
        titleBar.addRightView(menu);
        initListener();
        //请求行业数据
        initTradeData("0");

        // Only a non-empty id triggers the detail fetch; its subscriber fills the form and shows
        // the delete action.
        recordID = getIntent().getStringExtra("recordId");
        if (!TextUtils.isEmpty(recordID)) {
            //请求详情
            mViewModel.getUserExperienceDetails(recordID);
        }

        // Creates the popup and both of its adapters, which the trade and position subscribers
        // later fill through replaceData.
        initPopupWindowSelectTradeAndPosition();
    }

    private void initTradeData(String pid) {
        // The parent id is forwarded unchanged; initViews passes "0" and the reply is handled by
        // the trade-data subscriber.
        mViewModel.getTradeData(pid);
    }

    //保存信息
    private void saveUserWorkInfo() {
        // All fields are read from label text and trimmed, so a label holding only spaces counts
        // as empty.
        String companyName = edtCompanyName.getText().toString().trim();
        String positionName = tvCompanyPosition.getText().toString().trim();
        String tradeName = tvBelongTrade.getText().toString().trim();
        String startTime = tvSelectStartTime.getText().toString().trim();
        String endTime = tvSelectEndTime.getText().toString().trim();

        // The entity is filled before validation. The later setters replace the earlier industry
        // name and profession id, so the values sent are the trade label text and selectPosition's
        // id.
        UserExperienceEntity userExperienceEntity = new UserExperienceEntity();
        userExperienceEntity.setExperienceName(companyName);
        userExperienceEntity.setType("1");//1-工作经历
        userExperienceEntity.setIndustryName("");
        userExperienceEntity.setProfessionId("1");
        userExperienceEntity.setJoinTime(startTime);
        userExperienceEntity.setLeaveTime(endTime);
        userExperienceEntity.setDescription(tvDescription.getText().toString().trim());
        userExperienceEntity.setWorkState(userWorkState);//1-在职 2-离职
        userExperienceEntity.setIndustryName(tvBelongTrade.getText().toString().trim());
        userExperienceEntity.setProfessionId(selectPosition.getId());
        userExperienceEntity.setProfessionName(tvCompanyPosition.getText().toString().trim());

        // The same six required checks as checkIsCanSumbit. The description is optional, and the
        // work state is checked through its label text, not through userWorkState.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(tradeName) || TextUtils.isEmpty(tvCompanyPosition.getText().toString().trim()) || TextUtils.isEmpty(tvSelectWorkState.getText().toString().trim())) {
            IToast.show("请完善资料");
        } else {


            // Compares the two labels as plain strings, not as dates, so the order follows
            // character codes. For texts such as "2019-03" and "2018-12" the result is positive
            // and the save is refused, while equal texts pass.
            int i = startTime.compareTo(endTime);
            if (i > 0) {
                IToast.show("开始时间不能小于结束时间");
            } else {

                // An empty recordID adds a new record; otherwise the change call is sent with that
                // id.
                if (TextUtils.isEmpty(recordID)) {
                    //新增
                    mViewModel.addUserDimissionRecordV2(userExperienceEntity);

                } else {
                    //编辑
                    mViewModel.changeUserEducationExperience(recordID, userExperienceEntity);
                }
            }
        }

    }

    //监听
    private void initListener() {
        tvDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only updates the counter shown beside the field, e.g. 25 typed characters show
                // "25 / 1000"; nothing here stops input past 1000.
                tvWorkDesCount.setText(s.length() + " / 1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //请求职业数据
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_POSITION_DATA_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    // Position list for the trade clicked in the popup; failed replies leave the
                    // current list in place.
                    if (returnResult.isSuccess()) {
                        // Unchecked cast of the reply data; the list is kept in positionData so
                        // popup clicks can be resolved by index.
                        positionData = (List<PositionEntity>) returnResult.getData();
                        popupSelectPositionAdapter.replaceData(positionData);
                    }
                });
        //请求行业数据
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_TRADE_DATA_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    // The trade list requested with parent id "0" in initViews replaces the
                    // popup's left list.
                    if (returnResult.isSuccess()) {
                        tradeData = (List<PositionEntity>) returnResult.getData();
                        popupSelectTradeAdapter.replaceData(tradeData);

                    }
                });
        //删除
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING, ReturnResult2.class)
                .observe(this, returnResult -> {
                    // Uses ReturnResult2 and shows the server's message before closing and
                    // notifying listeners.
                    if (returnResult.isSuccess()) {
                        IToast.show(returnResult.getMessage());
                        finish();
                        EventBus.getDefault().post(new AddAndChangeUserRecordEvent());//通知更新列表数据
                    }
                });
        //修改工作经历
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION, ReturnResult.class)
                .observe(this, returnResult -> {
                    // After a successful edit the screen closes and AddAndChangeUserRecordEvent is
                    // posted so the record list reloads.
                    if (returnResult.isSuccess()) {
                        finish();
                        EventBus.getDefault().post(new AddAndChangeUserRecordEvent());//通知更新列表数据
                    }
                });
        //获取用户的经历的详情
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    // Fills every form field from the loaded record; a failed reply leaves the
                    // form empty and the delete action as the layout set it.
                    if (returnResult.isSuccess()) {
                        recordDetails = (PersonalRecordIdEntity) returnResult.getData();

                        // Delete becomes visible here, at the point where recordDetails, which the
                        // delete confirmation needs, has been set.
                        tvDelete.setVisibility(View.VISIBLE);
                        //填充数据
                        edtCompanyName.setText(recordDetails.getExperienceName());
                        tvCompanyPosition.setText(recordDetails.getProfessionName());
                        tvBelongTrade.setText(recordDetails.getIndustryName());
                        tvSelectStartTime.setText(recordDetails.getJoinTime());
                        tvSelectEndTime.setText(recordDetails.getLeaveTime());
                        tvDescription.setText(recordDetails.getDescription());

                        // Keeps the stored profession id so that saving without picking a new
                        // position sends the same id back.
                        selectPosition.setId(recordDetails.getProfessionId());

                        // Only "1" and "2" set a label; any other code leaves the state label
                        // unchanged, though userWorkState still takes the raw value.
                        if (recordDetails.getWorkState().equals("1")) {
                            tvSelectWorkState.setText("在职");
                        } else if (recordDetails.getWorkState().equals("2")) {
                            tvSelectWorkState.setText("离职");
                        }
                        userWorkState = recordDetails.getWorkState();
                        // Enables and styles the save button directly, the same way as the enabled
                        // branch of checkIsCanSumbit, without checking the fields.
                        btnSaveUserInfo.setEnabled(true);
                        btnSaveUserInfo.setTextColor(getResources().getColor(R.color.color_orange_cf));
                        btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));


                    }
                });
        // A successful add closes the screen and posts the same refresh event as an edit.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_WORKED_RESORD, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        finish();
                        EventBus.getDefault().post(new AddAndChangeUserRecordEvent());//通知更新列表数据
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_work_experience_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable id; a row and the label inside it share a case so either
     * opens the same chooser.
     */
    @OnClick({R.id.edtCompanyName, R.id.tvSelectStartTime, R.id.tvSelectEndTime, R.id.tvBelongTrade, R.id.tvSelectWorkState, R.id.btnSaveUserInfo, R.id.tvDelete,
            R.id.llCompanyPosition, R.id.llSelectWorkState, R.id.llBelongTrade, R.id.tvCompanyPosition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCompanyPosition:
            case R.id.tvCompanyPosition: {
                // The two lists are stored in fields because the picker callback reads them by
                // index when a choice is made.
                tradeData1 = TradePositionDataUtils.getTradeData();
                tradePosition = TradePositionDataUtils.getTradePosition();
                TradePositionDataUtils.selectTradeAndPosition(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the trade and options2 the position inside that trade;
                        // e.g. options1 2 and options2 0 pick tradePosition.get(2).get(0).
                        String trade = tradeData1.get(options1).getName();
                        String position = tradePosition.get(options1).get(options2).getName();

                        selectTrade = tradeData1.get(options1);
                        selectPosition = tradePosition.get(options1).get(options2);
                        // Only the position label is written here; the trade label stays as it was
                        // and is chosen through its own dialog.
                        tvCompanyPosition.setText(selectPosition.getName());

                        checkIsCanSumbit();
                    }
                }, tradeData1, tradePosition);
            }
            break;
            case R.id.llSelectWorkState:
            case R.id.tvSelectWorkState: {
                // The dialog reports the chosen state as the code "1" or "2".
                WorkStateChooseBottomDialogFragment.show(getSupportFragmentManager(), new WorkStateChooseBottomDialogFragment.WorkStateChooseListener() {
                    @Override
                    public void onWorkStateChoose(String workState) {
                        // Stored before the label is updated, so save sends the raw code whatever
                        // the label shows.
                        userWorkState = workState;

                        if (workState.equals("1")) {
                            tvSelectWorkState.setText("在职");
                            // Choosing 在职 writes "至今" into the end label, which also fills the
                            // required end field. Choosing 离职 keeps a picked end date but clears
                            // "至今", so a real end date must be chosen.
                            tvSelectEndTime.setText("至今");
                        } else if (workState.equals("2")) {
                            tvSelectWorkState.setText("离职");
                            if ("至今".equals(tvSelectEndTime.getText().toString().trim())) {
                                tvSelectEndTime.setText("");
                            }
                        }
                        checkIsCanSumbit();
                    }
                });
            }
            break;
            case R.id.llBelongTrade:
            case R.id.tvBelongTrade: {
                //选择行业
                SelectWorkTradeDialogFragment.show(getSupportFragmentManager(), new SelectWorkTradeDialogFragment.SelectListener() {
                    @Override
                    public void selectInFo(SelectTradeEntity selectTradeEntity) {
                        // A null selection is ignored. The current label text is passed to the
                        // dialog as its last argument.
                        if (selectTradeEntity != null) {
                            tvBelongTrade.setText(selectTradeEntity.getDataValue());
                        }
                    }
                }, tvBelongTrade.getText().toString().trim());
            }
            break;
            case R.id.tvSelectEndTime: {
                // A start time must be chosen first; its label text is handed to the date dialog
                // along with the listeners.
                String time_start = tvSelectStartTime.getText().toString().trim();
                if (TextUtils.isEmpty(time_start)) {
                    IToast.show("请先选择开始时间");
                    return;
                }

                DateSelectUtil.selectDataBottomDialog2(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is turned into label text by getTime4, and this text is what
                        // saving later compares against the start time.
                        String time = DateSelectUtil.getTime4(date);
                        tvSelectEndTime.setText(time);
                        checkIsCanSumbit();
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }, time_start);
            }
            break;
            case R.id.tvSelectStartTime:

                // Picking a start time does not touch an end time already chosen; the order is
                // only checked on save.
                DateSelectUtil.selectDataBottomDialog3(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateSelectUtil.getTime4(date);
                        tvSelectStartTime.setText(time);
                        checkIsCanSumbit();
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });
                break;
            // The company name is edited on a separate screen that receives the current name and
            // returns the new one through onActivityResult.
            case R.id.edtCompanyName: {
                //跳转到公司名称编辑页
                Intent intent = new Intent(context, EditWorkExperienceNameActivity.class);
                intent.putExtra("user_experience_name", edtCompanyName.getText().toString().trim());
                startActivityForResult(intent, USER_EXPERIENCE_NAME);
            }
            break;
            case R.id.btnSaveUserInfo: {
                saveUserWorkInfo();
            }
            break;
            case R.id.tvDelete: {
                // Deletion needs a confirmation; only the positive button sends the request with
                // recordDetails' id, and the negative button does nothing.
                ShowDialog showDialog = new ShowDialog();
                showDialog.show(context, "您确定将删除该条履历？", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.deleteUserExperience(recordDetails.getId());
                    }

                    @Override
                    public void negative() {

                    }
                });

            }
            break;
        }
    }

    /**
     * Filled each time the options picker is opened and read by its selection callback.
     */
    private List<PositionEntity> tradeData1;
    private List<List<PositionEntity>> tradePosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result code and the inner one on the request code.
        switch (resultCode) {
            case 8001: {
                switch (requestCode) {
                    // The name only comes back when the result code is 8001, which then needs a
                    // non-null data intent. Any other result code is ignored.
                    case USER_EXPERIENCE_NAME: {
                        String companyName = data.getStringExtra("companyName");
                        edtCompanyName.setText(companyName);
                    }
                    break;
                }
            }
            break;
        }
    }

    //检测当前信息是否已经可以保存
    private void checkIsCanSumbit() {
        // Applies the same required fields as saving and only switches the save button between its
        // enabled and disabled look; it sends nothing.
        String companyName = edtCompanyName.getText().toString().trim();
        String positionName = tvCompanyPosition.getText().toString().trim();
        String tradeName = tvBelongTrade.getText().toString().trim();
        String startTime = tvSelectStartTime.getText().toString().trim();
        String endTime = tvSelectEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(tradeName) || TextUtils.isEmpty(tvCompanyPosition.getText().toString().trim()) || TextUtils.isEmpty(tvSelectWorkState.getText().toString().trim())) {
            btnSaveUserInfo.setEnabled(false);
            btnSaveUserInfo.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
            btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        } else {
            btnSaveUserInfo.setEnabled(true);
            btnSaveUserInfo.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        }
    }


    //初始化行业和职业Popupwindow
    private void initPopupWindowSelectTradeAndPosition() {
        // Inflated with no parent; the view becomes the popup's content at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_trade_position, null);
        //选择行业
        rvTrade = (RecyclerView) view.findViewById(R.id.rvTrade);
        rvTrade.setLayoutManager(new LinearLayoutManager(context));
        popupSelectTradeAdapter = new PopupSelectTradeAdapter(R.layout.item_popup_select_province, new ArrayList<>());
        rvTrade.setAdapter(popupSelectTradeAdapter);
        popupSelectTradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Resolves the clicked row against tradeData, highlights that name, and requests
                // its positions; the position subscriber then replaces the right list.
                selectTrade = tradeData.get(i);

                popupSelectTradeAdapter.setSelectTrade(selectTrade.getName());
                popupSelectTradeAdapter.notifyDataSetChanged();


                //请求对应职业数据
                mViewModel.getPositionDataList(selectTrade.getId());
            }
        });


        //选择职业
        rvPosition = (RecyclerView) view.findViewById(R.id.rvPosition);
        rvPosition.setLayoutManager(new LinearLayoutManager(context));
        popupSelectPositionAdapter = new PopupSelectPositionAdapter(R.layout.item_popup_select_position, new ArrayList<>());
        rvPosition.setAdapter(popupSelectPositionAdapter);
        popupSelectPositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Choosing a position writes its name to the label and closes the popup; the trade
                // label is not changed.
                selectPosition = positionData.get(i);

                tvCompanyPosition.setText(selectPosition.getName());

                selectTradeAndPositionPopupWindow.dismiss();

            }
        });

        // The popup spans the full width and wraps its height, and the final true makes it
        // focusable.
        selectTradeAndPositionPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectTradeAndPositionPopupWindow.setOutsideTouchable(true);
        //设置PopupWindow可获得焦点
        selectTradeAndPositionPopupWindow.setFocusable(true);
        //设置PopupWindow的动画效果和进入和出去的效果
        selectTradeAndPositionPopupWindow.setAnimationStyle(R.style.PopupWindowLeftAnimation);
        selectTradeAndPositionPopupWindow.setContentView(view);
    }
}
