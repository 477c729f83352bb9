/*
 * Shows a form for one education record, fills it from a fetched record when opened with a record
 * id and type "2", and sends it back as a new record or as a change. initView reads the arguments,
 * asks the view model for the record details and the education-level list, and then sets up the
 * level popup and the school-name watcher. The subscribers in dataObserver fill the form or the
 * popup list, and they close the host activity and post AddAndChangeUserRecordEvent once a save or
 * delete succeeds. onViewClicked handles all seven bound clicks. graduateCertificate is written by
 * the details load, the certificate event and the clear button, and the save sends it.
 */
package com.mimenia.network.personalCenter.fragment;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.AddAndChangeUserRecordEvent;
import com.mimenia.network.eventbus.EducationCertificateEvent;
import com.mimenia.network.imPart.utils.DisplayUtils;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.PopupWindowEdtcationBgListAdapter;
import com.mimenia.network.personalCenter.bean.AddAndChangeUserRecordEntity;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;
import com.mimenia.network.personalCenter.bean.PersonalRecordIdEntity;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

/**
 * 功能描述: 教育经历
 */
public class PersonalEducationFragment extends AbsLifecycleFragment<PersonalViewModel> {
    /**
     * These view fields are set by PersonalEducationFragment_ViewBinding when onCreateView binds
     * and are set back to null by its unbind, so they hold views only between those two calls.
     */
    TextView edtSelectEducation;
    AppCompatEditText edtSchoolName;
    AppCompatEditText edtProfessionName;
    TextView edtEnterSchoolTime;
    TextView edtGraduateTime;
    AppCompatEditText edtDescription;
    ImageView ivGraduateCertificate;
    ImageView ivDelete;
    SuperButton btnSaveEnterprise;
    TextView tvDeleteRecord;
    RelativeLayout rlProfession;

    /**
     * Request code passed to ImageChooseUtils.imageChoose; within this fragment, a new certificate
     * image name arrives only through onEducationCertificateEvent.
     */
    public static final int GRADUATE_CERTIFICATE_IMAGE = 1020;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 教育背景的弹窗
     */
    private PopupWindow popupWindow;
    /**
     * Built in initPopupWindow while educationBgInfoList is still null; it receives its rows later
     * through replaceData.
     */
    private PopupWindowEdtcationBgListAdapter popupWindowEdtcationBgListAdapter;
    /**
     * Filled by the education-list subscriber; onItemClick indexes into this field by adapter
     * position, so it must hold the same list the adapter shows.
     */
    private List<EducationBgInfo> educationBgInfoList;
    private RecyclerView rvEducationBg;
    /**
     * 标识通过主页面跳转过来的,还是别的地方
     */
    private String recordId;
    /**
     * 类型1，代表工作经历，2代表教育经历
     */
    private String recordType;
    /**
     * Set only by a successful details result. The delete confirmation reads its id, and
     * tvDeleteRecord is made visible only in that same subscriber.
     */
    private PersonalRecordIdEntity recordDetails;
    /**
     * 上传的毕业证书的地址
     */
    private String graduateCertificate;


    /**
     * Puts the id and type under the keys initView reads. An empty id leaves the form blank and
     * makes a save add a new record.
     */
    public static PersonalEducationFragment newInstance(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", id);
        bundle.putString("recordType", type);

        PersonalEducationFragment fragment = new PersonalEducationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with unregister in onDestroyView, so certificate events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        recordId = getArguments().getString("recordId");
        recordType = getArguments().getString("recordType");
        // Only a non-empty id together with type "2" loads an existing record; any other pairing
        // leaves the form blank.
        if (!TextUtils.isEmpty(recordId) && recordType.equals("2")) {
            mViewModel.getUserExperienceDetails(recordId);
        }
        // The popup and its adapter are built before the level list is requested, because that
        // result's subscriber calls replaceData on the adapter.
        initPopupWindow();
        initGetEducation();
        initListener();
    }


    private void initGetEducation() {
        // The result comes back through the EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST subscriber in
        // dataObserver.
        mViewModel.getEducationBgList("004");
    }


    /**
     * Each subscriber acts only on a successful result; a failed result leaves the form and the
     * activity as they are.
     */
    @Override
    protected void dataObserver() {
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                recordDetails = (PersonalRecordIdEntity) result.getData();
                tvDeleteRecord.setVisibility(View.VISIBLE);
                edtSelectEducation.setText(recordDetails.getDeptName());
                edtSchoolName.setText(recordDetails.getOrgName());
                // The profession row is shown and filled only when the level name equals one of
                // four fixed strings. Otherwise the row is hidden, and the profession text keeps
                // whatever it held.
                if (recordDetails.getDeptName().equals("\u5927\u4e13") || recordDetails.getDeptName().equals("\u672c\u79d1") || recordDetails.getDeptName().equals("\u7855\u58eb") || recordDetails.getDeptName().equals("\u535a\u58eb")) {
                    edtProfessionName.setText(recordDetails.getPosition());
                    rlProfession.setVisibility(View.VISIBLE);
                } else {
                    rlProfession.setVisibility(View.GONE);
                }
                edtEnterSchoolTime.setText(recordDetails.getJoinTime());
                edtGraduateTime.setText(recordDetails.getLeaveTime());
                edtDescription.setText(recordDetails.getDescription());
                // With an empty certificate the image view keeps its placeholder and
                // graduateCertificate keeps its previous value, which a later save sends.
                if (!TextUtils.isEmpty(recordDetails.getCertificate())) {
                    ImageUtil.showSmallRadius(getActivity(), ivGraduateCertificate, recordDetails.getCertificate());
                    ivDelete.setVisibility(View.VISIBLE);
                    graduateCertificate = recordDetails.getCertificate();
                }
                // Gives the save button a different label once an existing record has loaded.
                btnSaveEnterprise.setText("\u4fdd\u5b58");
            }
        });
        // Add success and change success are handled the same way: the host activity closes and
        // listeners are told that the record list changed.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_WORKED_RESORD, ReturnResult.class).observe(this, response -> {
            if (response.isSuccess()) {
                getActivity().finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION, ReturnResult.class).observe(this, response -> {
            if (response.isSuccess()) {
                getActivity().finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                // The list is kept in the field as well as given to the adapter, because item
                // clicks look up the chosen entry in the field.
                educationBgInfoList = (List<EducationBgInfo>) result.getData();
                popupWindowEdtcationBgListAdapter.replaceData(educationBgInfoList);
            }
        });
        // Delete results arrive as ReturnResult2; the server message is shown as a success toast
        // before the activity closes.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                ToastUtil.successShortToast(result.getMessage());
                getActivity().finish();
                EventBus.getDefault().post(new AddAndChangeUserRecordEvent());
            }
        });

    }

    /**
     * Runs on the main thread because it updates views. The image name becomes the certificate
     * sent by the next save, and the delete icon appears so the choice can be cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEducationCertificateEvent(EducationCertificateEvent educationCertificateEvent) {
        graduateCertificate = educationCertificateEvent.getImageName();
        ImageUtil.showSmallRadius(getActivity(), ivGraduateCertificate, educationCertificateEvent.getImageName());
        ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化popupwindow
     */
    private void initPopupWindow() {
        // Inflated without a parent; the popup created below sizes itself to this content with
        // WRAP_CONTENT.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_education_list, null);
        popupWindowEdtcationBgListAdapter = new PopupWindowEdtcationBgListAdapter(R.layout.item_popup_education_list, educationBgInfoList);
        rvEducationBg = view.findViewById(R.id.rvEducationBgList);
        rvEducationBg.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEducationBg.setAdapter(popupWindowEdtcationBgListAdapter);

        // Together with the background drawable set next, setOutsideTouchable lets a touch outside
        // the popup dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
       /*
      设置外部可点击
     */
        popupWindow.setOutsideTouchable(true);
       /*
            设置弹出窗体的背景
         */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window is created focusable and then switched to non-focusable before it is shown.
        popupWindow.setFocusable(false);
        popupWindow.setContentView(view);

        popupWindowEdtcationBgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes educationBgInfoList. A pick writes the entry's
                // display value into the level field, shows or hides the profession row, moves
                // focus to the school name and closes the popup.
                EducationBgInfo educationBgInfo = educationBgInfoList.get(position);
                edtSelectEducation.setText(educationBgInfo.getDataValue());
                // The profession row is shown for codes "04", "05", "06" and "07" and hidden for
                // every other code.
                if (educationBgInfo.getCode().equals("04") || educationBgInfo.getCode().equals("05") || educationBgInfo.getCode().equals("06") || educationBgInfo.getCode().equals("07")) {
                    rlProfession.setVisibility(View.VISIBLE);
                } else {
                    rlProfession.setVisibility(View.GONE);
                }

                edtSchoolName.requestFocus();
                popupWindow.dismiss();


            }
        });


    }

    private void initListener() {
        edtSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button becomes clickable and blue once the school name has at least one
                // character. Clearing the text again does not switch it back.
                if (s.length() > 0) {//当EditText输入的字符大于0，按钮切换为蓝色的
                    btnSaveEnterprise.setButtonClickable(true);//按钮是否可点击
                    btnSaveEnterprise.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds to the view built by the superclass and keeps the Unbinder so onDestroyView can
        // clear the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops certificate events from reaching view fields that unbind is
        // about to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * A single click handler for every bound view, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDeleteRecord:
                ShowDialog showDialog = new ShowDialog();
                showDialog.show(getActivity(), "\u60a8\u786e\u5b9a\u5c06\u5220\u9664\u8be5\u6761\u5c65\u5386\uff1f", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Uses the id of the loaded record, not recordId from the arguments.
                        mViewModel.deleteUserExperience(recordDetails.getId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.btnSaveEnterprise:
                // All inputs are trimmed, so a field holding only spaces counts as empty.
                String educationName = edtSelectEducation.getText().toString().trim();
                String schoolName = edtSchoolName.getText().toString().trim();
                String professionName = edtProfessionName.getText().toString().trim();
                String enterTime = edtEnterSchoolTime.getText().toString().trim();
                String graduateTime = edtGraduateTime.getText().toString().trim();
                String description = edtDescription.getText().toString().trim();

                // Level and school are checked first, then both dates. Profession, description and
                // certificate may be empty or null.
                if (TextUtils.isEmpty(educationName) || TextUtils.isEmpty(schoolName)) {
                    ToastUtil.errorShortToast("\u8bf7\u586b\u5199\u5b8c\u6574\u5b66\u6821\u540d\u79f0\u548c\u5b66\u5386");
                    return;
                } else if (TextUtils.isEmpty(enterTime) || TextUtils.isEmpty(graduateTime)) {
                    ToastUtil.errorShortToast("\u8bf7\u586b\u5199\u5b8c\u6574\u5165\u6821\u65f6\u95f4\u548c\u6bd5\u4e1a\u65f6\u95f4");
                    return;
                } else {
                    AddAndChangeUserRecordEntity userRecordEntity = new AddAndChangeUserRecordEntity();
                    userRecordEntity.setType("2");
                    userRecordEntity.setOrgName(schoolName);
                    userRecordEntity.setDeptName(educationName);
                    userRecordEntity.setPosition(professionName);
                    userRecordEntity.setJoinTime(enterTime);
                    userRecordEntity.setLeaveTime(graduateTime);
                    userRecordEntity.setDescription(description);
                    userRecordEntity.setCertificate(graduateCertificate);
                    // The target is chosen this way: no id means add; an id with type "2" means
                    // change that record; an id with any other type means add. For example,
                    // newInstance("15", "2") changes record 15, while newInstance("", "2") adds a
                    // record.
                    if (TextUtils.isEmpty(recordId)) {
                        mViewModel.addUserDimissionRecord(userRecordEntity);

                    } else {
                        if (recordType.equals("2")) {
                            mViewModel.changeUserEducationCompany(recordId, userRecordEntity);

                        } else {
                            mViewModel.addUserDimissionRecord(userRecordEntity);

                        }
                    }
                }
                break;
            case R.id.edtSelectEducation:
                // Drops the level list below the field, shifted down by 20 dp converted to pixels.
                popupWindow.showAsDropDown(edtSelectEducation, 0, DisplayUtils.INSTANCE.dp2px(getActivity(), 20));
                break;
            case R.id.edtEnterSchoolTime:
                TimeUtil.showDatePickDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //选择好某一天month要加1
                        month = month + 1;
                        // The picker's month is zero-based, so after the increment month and day
                        // are zero-padded below 10. For example, year y, month index 2 and day 5
                        // gives "y-03-05".
                        String month1 = String.valueOf(month);
                        String dayOfMonth1 = String.valueOf(dayOfMonth);
                        if (month < 10) {
                            month1 = "0" + String.valueOf(month);
                        }
                        if (dayOfMonth < 10) {
                            dayOfMonth1 = "0" + dayOfMonth;
                        }
                        edtEnterSchoolTime.setText(year + "-" + month1 + "-" + dayOfMonth1);
                    }

                }, edtEnterSchoolTime.getText().toString());

                break;
            case R.id.edtGraduateTime:
                // This picker receives both the entry-date text and the current graduation-date
                // text.
                TimeUtil.showDatePickDialog2(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //选择好某一天month要加1
                        month = month + 1;
                        // Same formatting as the entry date: month index 11 and day 9 gives
                        // "y-12-09".
                        String month1 = String.valueOf(month);
                        String dayOfMonth1 = String.valueOf(dayOfMonth);
                        if (month < 10) {
                            month1 = "0" + String.valueOf(month);
                        }
                        if (dayOfMonth < 10) {
                            dayOfMonth1 = "0" + dayOfMonth;
                        }
                        edtGraduateTime.setText(year + "-" + month1 + "-" + dayOfMonth1);
                    }

                }, edtEnterSchoolTime.getText().toString(), edtGraduateTime.getText().toString());
                break;
            case R.id.ivGraduateCertificate:
                // Opens image selection with GRADUATE_CERTIFICATE_IMAGE as the request code.
                ImageChooseUtils.imageChoose(getActivity(), false, GRADUATE_CERTIFICATE_IMAGE);
                break;
            case R.id.ivDelete:
                // Nulling the name means the next save sends no certificate; the placeholder image
                // returns and the delete icon is hidden.
                graduateCertificate = null;
                ImageUtil.showLocalImage(getActivity(), ivGraduateCertificate, R.mipmap.upload_certificate);
                ivDelete.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }




    @Override
    public int getLayoutResId() {
        // The layout the superclass inflates; it must contain every id that the binding class
        // looks up.
        return R.layout.fragment_personal_education_record;

    }

}
