/*
 * Shows a read-only profile of another user, identified by the "personal_id" argument, in three
 * parts: work history, education history and honour credentials, plus a real-name badge. initView
 * sets up each RecyclerView and adapter and then fires the matching view-model request. Each
 * result returns through its own subscriber in dataObserver, which stores the list in a field,
 * fills the adapter and toggles between the list and its empty placeholder. The click handlers
 * later read those stored lists by position. The badge depends on setPersonalRealAuth having been
 * called before initView.
 */
package com.mimenia.network.personalCenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.minePart.UserExperienceBottomDialogFragment;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.EduExperienceAdapter;
import com.mimenia.network.personalCenter.adapter.PersonalAptitudeImageAdapter;
import com.mimenia.network.personalCenter.adapter.WorkExperienceAdapter;
import com.mimenia.network.personalCenter.bean.PersonalCredentialsInfo;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.utils.ImageChooseUtils;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class PersonalDataBankVisitorFragment extends AbsLifecycleFragment<PersonalViewModel> {
    /**
     * Request code passed to the image chooser when the placeholder credential item is tapped.
     */
    public static final int APTITIU_IMAGE = 1003;
    /**
     * Read from the "personal_id" argument in initView and passed to every view-model request and
     * to the description dialogs.
     */
    private String personalId;
    @BindView(R.id.btnUserStateUnAuther)
    SuperButton btnUserStateUnAuther;
    @BindView(R.id.btnUserStateAlreadyAuther)
    SuperButton btnUserStateAlreadyAuther;
    @BindView(R.id.rlRealNameAc)
    RelativeLayout rlRealNameAc;
    @BindView(R.id.llEmptyWork)
    LinearLayout llEmptyWork;
    @BindView(R.id.rvWorkExperience)
    RecyclerView rvWorkExperience;
    @BindView(R.id.llEmptyEdu)
    LinearLayout llEmptyEdu;
    @BindView(R.id.rvWorkEdu)
    RecyclerView rvWorkEdu;
    @BindView(R.id.llEmptyHonor)
    LinearLayout llEmptyHonor;
    @BindView(R.id.rvAptitude)
    RecyclerView rvAptitude;
    private WorkExperienceAdapter workExperienceAdapter;
    private List<UserExperienceInfoEntity> workList;
    private EduExperienceAdapter eduExperienceAdapter;
    private List<UserExperienceInfoEntity> eduList;
    private PersonalAptitudeImageAdapter aptitudeImageAdapter;
    /**
     * Replaced wholesale by each successful credentials result; the aptitude click handler indexes
     * it by adapter position.
     */
    private List<PersonalCredentialsInfo> AptitudeCredentialsList;
    /**
     * Built in the same order as AptitudeCredentialsList, so a position in the grid is also the
     * matching index here for PhotoViewer.
     */
    private ArrayList<String> aptitudeImageList;
    Unbinder unbinder;
    /**
     * Compared with "0" and "1" in showUserAcInfo; any other value, including null, leaves both
     * badge buttons as the layout defines them.
     */
    private String personal_real_auth;

    /**
     * Stores the person id in the arguments under "personal_id", which initView reads back.
     */
    public static PersonalDataBankVisitorFragment newInstance(String personId) {
        Bundle args = new Bundle();
        args.putString("personal_id", personId);
        PersonalDataBankVisitorFragment fragment = new PersonalDataBankVisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments() is non-null only when the fragment was created through newInstance.
        personalId = getArguments().getString("personal_id");
        // Runs only once, here, so setPersonalRealAuth must be called before initView for the
        // value to show; later calls do not update the badge.
        showUserAcInfo();
         //工作经历
        initRvWorkExperience();
        initGetWorkExperience();
        //教育经历
        initRvEduExperience();
        initGetEduExperience();
        //荣誉
        initRvAptitude();
        initGetPersonalAptitude();
    }

    public void setPersonalRealAuth(String personal_real_auth) {
        this.personal_real_auth = personal_real_auth;
    }

    private void initGetPersonalAptitude() {
        mViewModel.getPersonalAptitudeHonor2(personalId);
    }

    private void initGetEduExperience() {
        // Differs from the work request only in its second argument, "2" here against "1".
        mViewModel.getUserEduExperience2(personalId, "2", "1", "10");
    }

    private void initRvEduExperience() {
        // Fixed size and disabled nested scrolling let the list sit inside an outer scrolling
        // container and scroll with it.
        rvWorkEdu.setHasFixedSize(true);
        rvWorkEdu.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvWorkEdu.setLayoutManager(layoutManager);
        eduExperienceAdapter = new EduExperienceAdapter(R.layout.item_edu_experience_visitor, new ArrayList<>());
        eduExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDescription://教育描述
                        // eduList is the list last given to the adapter, so the position maps to
                        // the tapped entry.
                        UserExperienceBottomDialogFragment.show(getChildFragmentManager(), eduList.get(position), personalId);
                        break;
                    default:
                        break;
                }

            }

        });
        rvWorkEdu.setAdapter(eduExperienceAdapter);

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        /**
         * 获取荣誉证件
         */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2, ReturnResult.class).observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        AptitudeCredentialsList = (List<PersonalCredentialsInfo>) returnResult.getData();
                        aptitudeImageList = new ArrayList<>();
                        for (int i = 0; i < AptitudeCredentialsList.size(); i++) {
                            aptitudeImageList.add(AptitudeCredentialsList.get(i).getFileUrl());
                        }
                        // With no credentials the grid is hidden and the honour placeholder shown;
                        // the adapter data is left unchanged.
                        if (AptitudeCredentialsList.size()>0) {
                            llEmptyHonor.setVisibility(View.GONE);
                            rvAptitude.setVisibility(View.VISIBLE);
                            aptitudeImageAdapter.replaceData(AptitudeCredentialsList);
                        } else {
                            llEmptyHonor.setVisibility(View.VISIBLE);
                            rvAptitude.setVisibility(View.GONE);
                        }

                    }

                }
        );
        /**
         * 获取教育经历
         */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_EDU_LIST_2, ReturnResult.class).observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Stored in the field so the description click handler can look up entries
                        // by position.
                        eduList = (List<UserExperienceInfoEntity>) returnResult.getData();
                        if (eduList.size()>0) {
                            eduExperienceAdapter.replaceData(eduList);
                            llEmptyEdu.setVisibility(View.GONE);
                            rvWorkEdu.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyEdu.setVisibility(View.VISIBLE);
                            rvWorkEdu.setVisibility(View.GONE);
                        }

                    }

                }
        );

        /**
         * 获取工作经历
         */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_WORK_LIST_2, ReturnResult.class).observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Same pattern as the education subscriber: store the list, then switch
                        // between the list and its empty placeholder.
                        workList = (List<UserExperienceInfoEntity>) returnResult.getData();
                        if (workList.size()>0) {
                            workExperienceAdapter.replaceData(workList);
                            llEmptyWork.setVisibility(View.GONE);
                            rvWorkExperience.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyWork.setVisibility(View.VISIBLE);
                            rvWorkExperience.setVisibility(View.GONE);
                        }


                    }

                }
        );
    }

    private void initRvAptitude() {
        rvAptitude.setHasFixedSize(true);
        rvAptitude.setNestedScrollingEnabled(false);
        // Credential images are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvAptitude.setLayoutManager(layoutManager);
        // The adapter is built with AptitudeCredentialsList, which still holds whatever it held
        // when initRvAptitude ran; real data arrives later through replaceData.
        aptitudeImageAdapter = new PersonalAptitudeImageAdapter(R.layout.item_company_aptitude_image, AptitudeCredentialsList, false);
        rvAptitude.setAdapter(aptitudeImageAdapter);
        aptitudeImageAdapter.setOnItemClickListener((adapter, view, position) -> {//选择证照图片
            // An item whose id is exactly "0" opens the image chooser; any other id, or an empty
            // one, opens the viewer.
            if (!TextUtils.isEmpty(AptitudeCredentialsList.get(position).getId()) && AptitudeCredentialsList.get(position).getId().equals("0")) {
                ImageChooseUtils.imageChoose(getActivity(), false, APTITIU_IMAGE);
            } else {//查看图片大图
                // Example: tapping the third image sets page 2 of aptitudeImageList, which holds
                // that item's file URL because both lists share one order.
                PhotoViewer.INSTANCE.setData(aptitudeImageList)
                        .setCurrentPage(position)
                        .setImgContainer(rvAptitude)
                        .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))
                        .start((AppCompatActivity) getActivity());
            }
        });
    }

    private void initRvWorkExperience() {
        rvWorkExperience.setHasFixedSize(true);
        rvWorkExperience.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvWorkExperience.setLayoutManager(layoutManager);
        workExperienceAdapter = new WorkExperienceAdapter(R.layout.item_work_experience_visitor, new ArrayList<>());
        rvWorkExperience.setAdapter(workExperienceAdapter);
        workExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDescription://工作描述
                        // workList supplies the entry at the tapped position, along with
                        // personalId, to the bottom dialog.
                        UserExperienceBottomDialogFragment.show(getChildFragmentManager(), workList.get(position), personalId);
                        break;
                    default:
                        break;
                }

            }

        });
    }

    private void initGetWorkExperience() {
        // Asks for the work list; the "1", "1", "10" arguments are passed through unchanged.
        mViewModel.getUserWorkExperience2(personalId, "1", "1", "10");
    }

    private void showUserAcInfo() {
        // Comparing with the literal first means a null personal_real_auth matches neither branch
        // instead of throwing.
        if ("0".equals(personal_real_auth)) {
            btnUserStateUnAuther.setVisibility(View.VISIBLE);
            btnUserStateAlreadyAuther.setVisibility(View.GONE);
        } else if ("1".equals(personal_real_auth)) {
            btnUserStateUnAuther.setVisibility(View.GONE);
            btnUserStateAlreadyAuther.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initView, which uses every bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the fields are null after this until the next
        // bind.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_data_visitor;
    }
}
