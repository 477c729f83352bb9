/*
 * Edits or adds one work-history entry for the user: a form with company name, position,
 * department, join and leave dates, and a description, plus company-name suggestions in a
 * drop-down. newInstance stores the record id and type as arguments. initView reads them and, for
 * an existing record of type "1", asks the view model for its details, which the details observer
 * copies into the form. Typing two or more characters in the company field starts a search, and
 * its results fill the popup list. Saving validates the form, builds an
 * AddAndChangeUserRecordEntity and sends either an add or a change request. Successful add, change
 * or delete results close the host activity and post an AddAndChangeUserRecordEvent on the
 * EventBus.
 */
package com.mimenia.network.personalCenter.fragment;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.AddAndChangeUserRecordEvent;
import com.mimenia.network.imPart.utils.DisplayUtils;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.PopupWindowCompanyNameListAdapter;
import com.mimenia.network.personalCenter.bean.AddAndChangeUserRecordEntity;
import com.mimenia.network.personalCenter.bean.CompanyBriefInfo;
import com.mimenia.network.personalCenter.bean.PersonalRecordIdEntity;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class PersonalWorkRecordFragment extends AbsLifecycleFragment<PersonalViewModel> {
    /**
     * The view fields below are set by PersonalWorkRecordFragment_ViewBinding when onCreateView
     * binds it, and set back to null by unbind in onDestroyView, so they are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    AppCompatEditText edtAddEnterpriseCompanyName;
    AppCompatEditText edtAddEnterpriseCompanyPosition;
    AppCompatEditText edtAddEnterpriseDepartment;
    AppCompatEditText tvDescription;
    TextView edtEnterpriseJoinTime;
    TextView edtEnterpriseLeaveTime;
    SuperButton btnSaveEnterprise;
    TextView tvDeleteRecord;


    private RecyclerView rvCompanyList;
    private PopupWindow popupWindow;
    private PopupWindowCompanyNameListAdapter popupWindowCompanyNameListAdapter;
    /**
     * Holds the latest search results, which are also the adapter's data, so a list position in
     * the popup's item click refers to the same entry here.
     */
    private List<CompanyBriefInfo> companyBriefInfoList;
    /**
     * The suggestion last picked from the popup; at save time its id is used only if the typed
     * name still matches its name.
     */
    private CompanyBriefInfo selectCompany;
    /**
     * Filled only by the details observer; the delete confirmation reads its id.
     */
    private PersonalRecordIdEntity recordDetails;
    private String recordId;
    private String recordType;

    /**
     * The id and type travel in the argument Bundle and are read back in initView; an empty id
     * means the form adds a new record.
     */
    public static PersonalWorkRecordFragment newInstance(String recordId, String recordType) {
        Bundle args = new Bundle();
        args.putString("recordId", recordId);
        args.putString("recordType", recordType);
        PersonalWorkRecordFragment fragment = new PersonalWorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recordId = getArguments().getString("recordId");
        recordType = getArguments().getString("recordType");
        // Details are requested only for a non-empty id with type "1"; any other combination
        // leaves the form blank.
        if (!TextUtils.isEmpty(recordId) && recordType.equals("1")) {
            mViewModel.getUserWorkExperienceDetails(recordId);
        }
        // The popup and its adapter must exist before search results arrive, because the search
        // observer writes into them.
        initPopupWindow();
        initListener();
    }

    private void initListener() {
        edtAddEnterpriseCompanyPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher only ever turns the save button on, giving it the blue normal
                // colour once the position field holds any text; clearing the field does not turn
                // it off again.
                if (s.length() > 0) {
                    btnSaveEnterprise.setButtonClickable(true);
                    btnSaveEnterprise.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //添加输入框的文本输入监听
        edtAddEnterpriseCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so "  ab " counts as the two-character keyword "ab".
                String keyWord = s.toString().trim();
                // A name ending in 公司 (company) is taken as complete and starts no search, so
                // picking such a suggestion does not reopen the list.
                if (keyWord.endsWith("公司")) {
                    return;
                }
                // Single characters are ignored; from two characters on, every change sends a new
                // search with type "1".
                if (keyWord.length() >= 2) {
                    mViewModel.searchCompanyByName(keyWord, "1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void dataObserver() {
        // A successful delete shows the server message, closes the activity and notifies listeners
        // of the record list that it changed.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                ToastUtil.successShortToast(result.getMessage());
                getActivity().finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });
        // A successful change result closes the screen and posts the same refresh event as add and
        // delete.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                getActivity().finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_WORK_RECORD_DETAILS, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                // Each field, including the two date labels, is overwritten with the stored
                // record; the delete link becomes visible and the save button label changes to 保存
                // (save).
                recordDetails = (PersonalRecordIdEntity) result.getData();
                tvDeleteRecord.setVisibility(View.VISIBLE);
                edtAddEnterpriseDepartment.setText(recordDetails.getDeptName());
                edtAddEnterpriseCompanyName.setText(recordDetails.getOrgName());
                edtAddEnterpriseCompanyPosition.setText(recordDetails.getPosition());
                edtEnterpriseJoinTime.setText(recordDetails.getJoinTime());
                edtEnterpriseLeaveTime.setText(recordDetails.getLeaveTime());
                tvDescription.setText(recordDetails.getDescription());
                btnSaveEnterprise.setText("保存");
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_WORKED_RESORD, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                getActivity().finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });
        /**
         * 根据公司名称自动补全
         */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                // The adapter is refilled on every result, but the drop-down opens only when at
                // least one company came back.
                companyBriefInfoList = (List<CompanyBriefInfo>) result.getData();
                popupWindowCompanyNameListAdapter.replaceData(companyBriefInfoList);
                if (companyBriefInfoList.size() > 0) {
                    // The list opens under the company field, shifted down by 20 dp turned into
                    // pixels for this screen.
                    popupWindow.showAsDropDown(edtAddEnterpriseCompanyName, 0, DisplayUtils.INSTANCE.dp2px(getActivity(), 20));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Binding here sets the view fields, so initView and the listeners can rely on them once
        // the base class has built the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and removes their click listeners.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_work_record;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edtEnterpriseJoinTime:
                // The current join-date text is passed as the dialog's starting value.
                TimeUtil.showDatePickDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //初始化date
                        monthOfYear += 1;
                        String month = String.valueOf(monthOfYear);
                        String day = String.valueOf(dayOfMonth);
                        if (monthOfYear < 10) {
                            month = "0" + String.valueOf(monthOfYear);
                        }

                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        }
                        // The date is written as year-month-day with two-digit month and day, the
                        // same form used when the record is saved.
                        edtEnterpriseJoinTime.setText(year + "-" + month + "-" + day);
                    }
                }, edtEnterpriseJoinTime.getText().toString());
                break;
            case R.id.edtEnterpriseLeaveTime:
                TimeUtil.showDatePickDialog2(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //初始化date
                        monthOfYear += 1;
                        String month = String.valueOf(monthOfYear);
                        String day = String.valueOf(dayOfMonth);
                        if (monthOfYear < 10) {
                            month = "0" + String.valueOf(monthOfYear);
                        }

                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        }
                        edtEnterpriseLeaveTime.setText(year + "-" + month + "-" + day);
                    }
                }, edtEnterpriseJoinTime.getText().toString(), edtEnterpriseLeaveTime.getText().toString());
                break;
            case R.id.btnSaveEnterprise:
                String companyName = edtAddEnterpriseCompanyName.getText().toString().trim();
                String position = edtAddEnterpriseCompanyPosition.getText().toString().trim();
                // Company name and position are required; their whitespace is trimmed before the
                // empty check.
                if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(position)) {
                    ToastUtil.errorShortToast("请填写完整企业名称和职位");
                } else {
                    String joinTime = edtEnterpriseJoinTime.getText().toString().trim();
                    String leaveTime = edtEnterpriseLeaveTime.getText().toString().trim();
                    // Both dates are required too, so a record is sent only with all four of these
                    // fields filled.
                    if (TextUtils.isEmpty(joinTime) || TextUtils.isEmpty(leaveTime)) {
                        ToastUtil.errorShortToast("请填写完整入职时间和离职时间");
                    } else {
                        AddAndChangeUserRecordEntity entity = new AddAndChangeUserRecordEntity();
                        // Type "1" marks the entity as a work record, matching the type used for
                        // the detail request and the company search.
                        entity.setType("1");
                        entity.setOrgName(companyName);
                        // The organisation id is kept only if the typed name still equals the
                        // picked suggestion; after any manual edit of the name only the text is
                        // sent.
                        if (selectCompany != null) {
                            if (selectCompany.getName().equals(companyName)) {
                                entity.setOrgId(selectCompany.getId());
                            }
                        }
                        entity.setPosition(position);
                        entity.setDeptName(edtAddEnterpriseDepartment.getText().toString().trim());
                        entity.setJoinTime(joinTime);
                        entity.setLeaveTime(leaveTime);
                        entity.setDescription(tvDescription.getText().toString().trim());
                        // With no record id the entry is added; with an id it is changed only for
                        // type "1", and any other type is sent as a new record.
                        if (TextUtils.isEmpty(recordId)) {
                            mViewModel.addUserDimissionRecord(entity);
                        } else {
                            if (recordType.equals("1")) {
                                mViewModel.changeUserEducationCompany(recordId, entity);
                            } else {
                                mViewModel.addUserDimissionRecord(entity);
                            }
                        }

                    }
                }
                break;
            case R.id.tvDeleteRecord:
                ShowDialog showDialog = new ShowDialog();
                showDialog.show(getActivity(), "您确定将删除该条履历？", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Uses the id of the loaded details, which exist only when the delete link
                        // was made visible by the details observer.
                        mViewModel.deleteUserExperience(recordDetails.getId());
                    }

                    @Override
                    public void negative() {
                    }
                });
                break;
        }
    }

    private void initPopupWindow() {
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_company_list, null);
        popupWindowCompanyNameListAdapter = new PopupWindowCompanyNameListAdapter(R.layout.item_popup_company_list, companyBriefInfoList);
        //设置RecyclerView相关属性
        rvCompanyList = (RecyclerView) popupWindow_view.findViewById(R.id.rvCompanyList);
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCompanyList.setAdapter(popupWindowCompanyNameListAdapter);

        //设置PopupWindow相关属性
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touches dismiss the popup; the background drawable is set alongside so that
        // dismissal also works on platform versions that need one.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(popupWindow_view);
        popupWindowCompanyNameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the name text fires the name watcher again, which starts another search
                // unless the name ends in 公司; focus then moves on to the position field.
                selectCompany = companyBriefInfoList.get(position);
                edtAddEnterpriseCompanyName.setText(selectCompany.getName());
                edtAddEnterpriseCompanyPosition.requestFocus();
                popupWindow.dismiss();
            }
        });
    }
}
