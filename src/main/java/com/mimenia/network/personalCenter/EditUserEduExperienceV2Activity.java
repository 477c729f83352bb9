/*
 * Shows a form for adding a new education record or editing an existing one, chosen by whether a
 * "recordId" extra is present. initViews builds the title bar with a save menu and the background
 * popup. It requests the background list, wires the description counter, and requests the record's
 * details when a recordId is given. dataObserver reacts to repository events: details fill the
 * form and reveal delete, the list fills the popup adapter, and a successful add, change or delete
 * closes the screen and posts AddAndChangeUserRecordEvent. onViewClicked routes taps to date
 * pickers, the school-name screen, the background dialog, delete or save. checkIsCanSumbit repeats
 * the save checks to style the bottom button.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.AddAndChangeUserRecordEvent;
import com.mimenia.network.personalCenter.adapter.PopupWindowEdtcationBgListAdapter;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;
import com.mimenia.network.personalCenter.bean.PersonalRecordIdEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceEntity;
import com.mimenia.network.personalCenter.fragment.SelectEduBgDialogFragment;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *修改教育经历
 */
public class EditUserEduExperienceV2Activity extends AbsLifecycleActivity<PersonalViewModel> {
    EasyTitleBar titleBar;
    TextView tvDelete;
    TextView edtSchoolName;
    TextView tvEducationBg;
    EditText edtEduProfession;
    TextView tvSelectStartTime;
    TextView tvSelectEndTime;
    AppCompatEditText tvDescription;
    TextView tveEduDesCount;
    Button btnSaveUserInfo ;

    private WeakReference<EditUserEduExperienceV2Activity> weakReference;

    /**
     * Request code for the school-name screen; onActivityResult matches it together with result
     * code 7001.
     */
    private static final int USER_EXPERIENCE_NAME = 1000;
    private Context context = this;
    /**
     * Stays null until the background list response arrives; the popup adapter is created with
     * this null value and filled later through replaceData.
     */
    private List<EducationBgInfo> educationBgInfoList;
    private PopupWindowEdtcationBgListAdapter popupWindowEdtcationBgListAdapter;
    private RecyclerView rvEducationBg;
    private PopupWindow popupWindow;
    private EducationBgInfo educationBgInfo;
    /**
     * Empty or null means add mode and non-empty means edit mode; saveUserEduInfo uses it to pick
     * the add or change call.
     */
    private String recordID;
    TextView tvStartTime;
    TextView tvPosition;
    RelativeLayout rlProfession;
    TextView tvProfessionName;
    TextView tvSchoolName;
    /**
     * Set only by the details response; the delete confirmation reads its id.
     */
    private PersonalRecordIdEntity recordDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("保存")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15f))
                .paddingright(EasyUtil.dip2px(context, 15f))
                .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // Both the title-bar menu and the bottom button go through
                        // saveUserEduInfo, so they apply the same validation.
                        saveUserEduInfo();
                    }
                }).createText();
        titleBar.addRightView(textView);
        // The list observer calls replaceData on the adapter created here, so the adapter has to
        // exist by the time the list response is delivered.
        initPopupWindow();
        initGetEducation();
        initListener();

        recordID = getIntent().getStringExtra("recordId");
        if (!TextUtils.isEmpty(recordID)){
            // The response comes back through EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS in
            // dataObserver.
            mViewModel.getUserExperienceDetails(recordID);
        }
    }

    private void initListener() {
        tvDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, spaces included, so 12 typed characters show "12 /
                // 1000"; it only displays the count and does not limit input.
                tveEduDesCount.setText(s.length() + " / 1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initGetEducation() {
        // The result is delivered through EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST and replaces
        // the popup adapter's data.
        mViewModel.getEducationBgList("004");
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success it shows the server message, closes the screen and posts
        // AddAndChangeUserRecordEvent so subscribers can reload; a failed result does nothing
        // here.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()){
                IToast.show(returnResult2.getMessage());
                finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });
        // A successful edit closes the screen and posts the same reload event, without a toast.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()){
                finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()){
                // For this event, the cast expects the payload to be a PersonalRecordIdEntity.
                recordDetails = (PersonalRecordIdEntity) returnResult.getData();
                tvDelete.setVisibility(View.VISIBLE);
                tvEducationBg.setText(recordDetails.getIndustryName());
                edtSchoolName.setText(recordDetails.getExperienceName());
                // The profession row is shown and filled only for the four listed degree names;
                // for any other background it is hidden and edtEduProfession is left as it was.
                if (recordDetails.getIndustryName().equals("专科") || recordDetails.getIndustryName().equals("本科") || recordDetails.getIndustryName().equals("硕士") || recordDetails.getIndustryName().equals("博士")) {
                    edtEduProfession.setText(recordDetails.getProfessionName());
                    rlProfession.setVisibility(View.VISIBLE);

                } else {
                    rlProfession.setVisibility(View.GONE);
                }
                tvSelectStartTime.setText(recordDetails.getJoinTime());
                tvSelectEndTime.setText(recordDetails.getLeaveTime());
                tvDescription.setText(recordDetails.getDescription());
                // The save button is enabled directly here, without running checkIsCanSumbit, so a
                // loaded record counts as submittable.
                btnSaveUserInfo.setEnabled(true);
                btnSaveUserInfo.setTextColor(getResources().getColor(R.color.color_orange_cf));
                btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));

            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()){
                educationBgInfoList = (List<EducationBgInfo>) returnResult.getData();
                popupWindowEdtcationBgListAdapter.replaceData(educationBgInfoList);
            }
        });
        // A successful add is handled the same way as an edit: close and post the reload event.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_WORKED_RESORD, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()){
                finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });

    }

    private void saveUserEduInfo(){
        String eduInfoSchoolName = edtSchoolName.getText().toString().trim();
        String eduInfoBackground = tvEducationBg.getText().toString().trim();
        String eduInfoProfession = edtEduProfession.getText().toString().trim();
        String eduInfoStartTime = tvSelectStartTime.getText().toString().trim();
        String eduInfoEndTime = tvSelectEndTime.getText().toString().trim();
        String eduInfoDescription = tvDescription.getText().toString().trim();
        // Checks run in a fixed order: school and background first, then the profession for the
        // four degree names, then both dates, then date order. The first failing check shows its
        // toast and nothing is sent.
        if (TextUtils.isEmpty(eduInfoBackground) || TextUtils.isEmpty(eduInfoSchoolName)){
            IToast.show("请填写完整学校名称和学历");
        }else if ((eduInfoBackground.equals("专科") || eduInfoBackground.equals("本科") || eduInfoBackground.equals("硕士") || eduInfoBackground.equals("博士") ) && TextUtils.isEmpty(eduInfoProfession)){
            IToast.show("请填写专业名称");
        }else if (TextUtils.isEmpty(eduInfoStartTime) || TextUtils.isEmpty(eduInfoEndTime)){
            IToast.show("请填写完整入校时间和毕业时间");
        }else if (eduInfoStartTime.compareTo(eduInfoEndTime) > 0){
            IToast.show("开始时间不能小于结束时间");
        }else {
            UserExperienceEntity entity = new UserExperienceEntity();
            entity.setExperienceName(eduInfoSchoolName);
            // The type is fixed to "2" for every record saved from this screen.
            entity.setType("2");
            entity.setIndustryName(eduInfoBackground);
            entity.setJoinTime(eduInfoStartTime);
            entity.setLeaveTime(eduInfoEndTime);
            entity.setDescription(eduInfoDescription);
            entity.setProfessionName(eduInfoProfession);
            // The same entity goes to the add call when there is no recordID and to the change
            // call, keyed by recordID, otherwise.
            if (TextUtils.isEmpty(recordID)){
                mViewModel.addUserDimissionRecordV2(entity);
            }else{
                mViewModel.changeUserEducationExperience(recordID, entity);
            }
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_edu_experience_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }




    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelectEndTime:
                // The end picker needs a start time first; the start text is passed as the last
                // argument of selectDataBottomDialog5.
                String time = tvSelectStartTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)){
                    IToast.show("请先选择开始时间");
                    return;
                }
                DateSelectUtil.selectDataBottomDialog5(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time4 = DateSelectUtil.getTime4(date);
                        tvSelectEndTime.setText(time4);
                        // Each picker selection re-runs checkIsCanSumbit so the bottom button
                        // matches the new state.
                        checkIsCanSumbit();
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }, time);
                break;
            case R.id.tvSelectStartTime:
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
            case R.id.edtSchoolName:
                Intent editUserE_Intent = new Intent(context, EditEudExperienceNameActivity.class);
                // The current name is passed along so the edit screen opens pre-filled with it.
                editUserE_Intent.putExtra("user_experience_name", edtSchoolName.getText().toString().trim());
                startActivityForResult(editUserE_Intent, USER_EXPERIENCE_NAME);
                break;
            case R.id.btnSaveUserInfo:
                saveUserEduInfo();
                break;
            case R.id.tvDelete:
                new ShowDialog().show(context, "您确定将删除该条履历？", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // recordDetails is set by the details handler, which is also the only code
                        // in this document that makes tvDelete visible.
                        mViewModel.deleteUserExperience(recordDetails.getId());
                    }
                    @Override
                    public void negative() {
                    }
                });
                break;
            case R.id.tvEducationBg:
                SelectEduBgDialogFragment.show(getSupportFragmentManager(), new SelectEduBgDialogFragment.SelectListener() {
                    @Override
                    public void selectInFo(EducationBgInfo info) {
                        // A null selection leaves the form unchanged.
                        if (info == null) {
                            return;
                        }
                        tvEducationBg.setText(info.getDataValue());
                        // Codes "02" through "07" show the profession row. Any other code hides
                        // the row and clears its text, so the save reads an empty profession.
                        if (info.getCode().equals("02") || info.getCode().equals("03") || info.getCode().equals("04") || info.getCode().equals("05") || info.getCode().equals("06") || info.getCode().equals("07")) {
                            rlProfession.setVisibility(View.VISIBLE);

                        } else {
                            rlProfession.setVisibility(View.GONE);
                            edtEduProfession.setText("");
                        }
                        checkIsCanSumbit();
                        edtSchoolName.requestFocus();
                    }
                }, tvEducationBg.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; EditEudExperienceNameActivity finishes with result code 7001 when
        // it returns a name.
        if (resultCode == 7001 && requestCode == USER_EXPERIENCE_NAME){
            String schoolName = data.getStringExtra("school_name");
            edtSchoolName.setText(schoolName);
        }
    }

    /**
     * Starts by disabling and greying the button, then restores the enabled style only when every
     * check from saveUserEduInfo passes, so any early return leaves it disabled.
     */
    private void checkIsCanSumbit(){
        String eduInfoSchoolName = edtSchoolName.getText().toString().trim();
        String eduInfoBackground = tvEducationBg.getText().toString().trim();
        String eduInfoProfession = edtEduProfession.getText().toString().trim();
        String eduInfoStartTime = tvSelectStartTime.getText().toString().trim();
        String eduInfoEndTime = tvSelectEndTime.getText().toString().trim();
        String eduInfoDescription = tvDescription.getText().toString().trim();
        btnSaveUserInfo.setEnabled(false);
        btnSaveUserInfo.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
        btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        if (TextUtils.isEmpty(eduInfoBackground) || TextUtils.isEmpty(eduInfoSchoolName)){
            return;
        }else if ((eduInfoBackground.equals("专科") || eduInfoBackground.equals("本科") || eduInfoBackground.equals("硕士") || eduInfoBackground.equals("博士")) && TextUtils.isEmpty(eduInfoProfession)){
            return;
        }else if (TextUtils.isEmpty(eduInfoStartTime) || TextUtils.isEmpty(eduInfoEndTime)){
            return;
        }else if (eduInfoStartTime.compareTo(eduInfoEndTime) > 0){
           return;
        }else {
            btnSaveUserInfo.setEnabled(true);
            btnSaveUserInfo.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        }
    }

    private void initPopupWindow() {
        View  view = LayoutInflater.from(context).inflate(R.layout.popup_education_list,null);
        // The adapter is built with the list while it is still null; the list response fills it
        // later through replaceData.
        popupWindowEdtcationBgListAdapter = new PopupWindowEdtcationBgListAdapter(R.layout.item_popup_education_list, educationBgInfoList);
        rvEducationBg = view.findViewById(R.id.rvEducationBgList);
        rvEducationBg.setLayoutManager(new LinearLayoutManager(context));
        rvEducationBg.setAdapter(popupWindowEdtcationBgListAdapter);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable lets outside touches dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(view);
        popupWindowEdtcationBgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes educationBgInfoList, which matches the adapter's rows after
                // replaceData has run with that list.
                educationBgInfo = educationBgInfoList.get(position);
                tvEducationBg.setText(educationBgInfo.getDataValue());
                // Here codes "03" to "07" show the profession row; hiding the row does not clear
                // the profession text.
                if (educationBgInfo.getCode().equals("03") || educationBgInfo.getCode().equals("04") || educationBgInfo.getCode().equals("05") || educationBgInfo.getCode().equals("06") || educationBgInfo.getCode().equals("07")){
                    rlProfession.setVisibility(View.VISIBLE);
                }else{
                    rlProfession.setVisibility(View.GONE);
                }
                edtSchoolName.requestFocus();
                popupWindow.dismiss();
            }
        });
    }
}
