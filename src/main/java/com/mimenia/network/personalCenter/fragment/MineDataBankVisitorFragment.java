/*
 * Shows another user's profile as read-only sections: a real-name verification badge, a
 * work-experience list, an education list and a three-column grid of honor credentials. initView
 * reads the target user's id from the arguments, sets the badge, builds each RecyclerView and
 * adapter, then asks the view model for each section's data. The replies arrive in dataObserver
 * through three repository event keys, and each one either fills its adapter or shows that
 * section's empty layout. The view fields are bound in onCreateView and released in onDestroyView,
 * and the section methods reach those fields through the adapters and layouts.
 */
package com.mimenia.network.personalCenter.fragment;

import android.os.Bundle;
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

/**
 * Visitor profile fragment whose view fields are filled by
 * MineDataBankVisitorFragment_ViewBinding, which is why they are package-private.
 */
public class MineDataBankVisitorFragment extends AbsLifecycleFragment<PersonalViewModel> {

    SuperButton btnUserStateUnAuther;
    SuperButton btnUserStateAlreadyAuther;
    RelativeLayout rlRealNameAc;
    LinearLayout llEmptyWork;
    RecyclerView rvWorkExperience;
    LinearLayout llEmptyEdu;
    RecyclerView rvWorkEdu;
    LinearLayout llEmptyHonor;
    RecyclerView rvAptitude;
    private WorkExperienceAdapter workExperienceAdapter;
    private EduExperienceAdapter eduExperienceAdapter;
    private List<UserExperienceInfoEntity> workList;
    private List<UserExperienceInfoEntity> eduList;
    Unbinder unbinder;
    /**
     * Request code passed to the image chooser when a credential item with id "0" is tapped.
     */
    public static final int APTITIU_IMAGE = 1003;
    /**
     * Holds the latest credential list received. Click positions in the grid index into this list.
     */
    private List<PersonalCredentialsInfo> AptitudeCredentialsList;
    private PersonalAptitudeImageAdapter aptitudeImageAdapter;
    /**
     * File URLs in the same order as AptitudeCredentialsList, so a grid position is also the page
     * to open in the photo viewer.
     */
    private ArrayList<String> aptitudeImageList;
    /**
     * Fallback auth flag, read by showUserAcInfo only when the arguments have no
     * "personal_real_auth" entry.
     */
    private String personal_real_auth;
    private String personalId;

    /**
     * Puts the user id in the arguments under "personal_id", where initView reads it back.
     */
    public static MineDataBankVisitorFragment newInstance(String personalId) {
        Bundle bundle = new Bundle();
        bundle.putString("personal_id", personalId);
        MineDataBankVisitorFragment fragment = new MineDataBankVisitorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_data_visitor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read here because initView runs after the fragment's arguments are set. Every later
        // request uses this id.
        personalId = getArguments().getString("personal_id");
        showUserAcInfo();
        initRvWorkExperience();
        initGetWorkExperience();
        initRvEduExperience();
        initGetEduExperience();
        initRvAptitude();
        initGetPersonalAptitude();
    }

    /**
     * Writes the flag to the field and also into the arguments, so a call made before initView is
     * picked up by showUserAcInfo.
     */
    public void setPersonalRealAuth(String personal_real_auth) {
        this.personal_real_auth = personal_real_auth;
        if (getArguments() != null) {
            getArguments().putString("personal_real_auth", personal_real_auth);
        }
    }

    private void initGetPersonalAptitude() {
        mViewModel.getPersonalAptitudeHonor2(personalId);
    }

    private void initGetEduExperience() {
        mViewModel.getUserEduExperience2(personalId, "2", "1", "10");
    }

    private void initRvEduExperience() {
        //经验列表
        rvWorkEdu.setHasFixedSize(true);
        rvWorkEdu.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvWorkEdu.setLayoutManager(manager);
        // The adapter starts with an empty list, so no row can be tapped until a reply assigns
        // eduList.
        eduExperienceAdapter = new EduExperienceAdapter(R.layout.item_edu_experience_visitor, new ArrayList<>());
        eduExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tvDescription:
                        // The position i indexes eduList, the same list given to replaceData, so
                        // the dialog gets the tapped entry.
                        UserExperienceBottomDialogFragment.show(getChildFragmentManager(), eduList.get(i), personalId);
                        break;
                }
            }
        });
        rvWorkEdu.setAdapter(eduExperienceAdapter);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Credential replies: this rebuilds the URL list first, so a later viewer launch pages
        // through the current data.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                AptitudeCredentialsList = (List<PersonalCredentialsInfo>) returnResult.getData();
                aptitudeImageList = new ArrayList<>();
                // Example: three credentials give three URLs, and index 2 in both lists is the
                // third item.
                for (int i = 0; i < AptitudeCredentialsList.size(); i++) {
                    aptitudeImageList.add(AptitudeCredentialsList.get(i).getFileUrl());
                }
                // A failed reply changes nothing, and an empty one hides the grid and shows the
                // empty layout.
                if (AptitudeCredentialsList.size() > 0) {
                    llEmptyHonor.setVisibility(View.GONE);
                    rvAptitude.setVisibility(View.VISIBLE);
                    aptitudeImageAdapter.replaceData(AptitudeCredentialsList);
                } else {
                    llEmptyHonor.setVisibility(View.VISIBLE);
                    rvAptitude.setVisibility(View.GONE);
                }
            }
        });
        //教育经历
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_EDU_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Replaces eduList on every successful reply, keeping it aligned with the adapter
                // rows that clicks index into.
                eduList = (List<UserExperienceInfoEntity>) returnResult.getData();
                if (eduList.size() > 0) {
                    eduExperienceAdapter.replaceData(eduList);
                    llEmptyEdu.setVisibility(View.GONE);
                    rvWorkEdu.setVisibility(View.VISIBLE);
                } else {
                    llEmptyEdu.setVisibility(View.VISIBLE);
                    rvWorkEdu.setVisibility(View.GONE);
                }
            }
        });
        //工作经历
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_WORK_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Same flow as the education reply, but for the work list and its own views.
                workList = (List<UserExperienceInfoEntity>) returnResult.getData();
                if (workList.size() > 0) {
                    workExperienceAdapter.replaceData(workList);
                    llEmptyWork.setVisibility(View.GONE);
                    rvWorkExperience.setVisibility(View.VISIBLE);
                } else {
                    llEmptyWork.setVisibility(View.VISIBLE);
                    rvWorkExperience.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRvAptitude() {
        //荣誉资质
        rvAptitude.setHasFixedSize(true);
        rvAptitude.setNestedScrollingEnabled(false);
        // Three columns, so credential images wrap into rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvAptitude.setLayoutManager(layoutManager);
        // Created with the current AptitudeCredentialsList, and refilled later through replaceData
        // in dataObserver.
        aptitudeImageAdapter = new PersonalAptitudeImageAdapter(R.layout.item_company_aptitude_image, AptitudeCredentialsList, false);
        rvAptitude.setAdapter(aptitudeImageAdapter);
        aptitudeImageAdapter.setOnItemClickListener((baseQuickAdapter, view, index) -> {
            // An item whose id is exactly "0" starts the image chooser. All other items open the
            // viewer.
            if (!TextUtils.isEmpty(AptitudeCredentialsList.get(index).getId()) && AptitudeCredentialsList.get(index).getId().equals("0")) {
                ImageChooseUtils.imageChoose(getActivity(), false, APTITIU_IMAGE);
            } else {
                // Opens the viewer on aptitudeImageList at the tapped index, using rvAptitude as
                // the image container, and Glide loads each URL into the viewer's ImageView.
                PhotoViewer.INSTANCE.setData(aptitudeImageList).setCurrentPage(index).setImgContainer(rvAptitude).setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity()).load(url).into(imageView);
                }).start((AppCompatActivity) getActivity());
            }
        });
    }

    private void initRvWorkExperience() {
        //经验列表
        rvWorkExperience.setHasFixedSize(true);
        rvWorkExperience.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvWorkExperience.setLayoutManager(manager);
        workExperienceAdapter = new WorkExperienceAdapter(R.layout.item_work_experience_visitor, new ArrayList<>());
        rvWorkExperience.setAdapter(workExperienceAdapter);
        workExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tvDescription:
                        // The position i indexes workList, which dataObserver sets to the same
                        // list the adapter displays.
                        UserExperienceBottomDialogFragment.show(getChildFragmentManager(), workList.get(i), personalId);
                        break;
                }
            }
        });
    }

    private void initGetWorkExperience() {
        // Same call shape as the education request except the second argument. The reply comes
        // back on EVENT_KEY_GET_USER_WORK_LIST_2.
        mViewModel.getUserWorkExperience2(personalId, "1", "1", "10");
    }

    private void showUserAcInfo() {
        // A stored "personal_real_auth" argument wins over the field, which is used only when the
        // key is absent.
        String personalRealAuth = getArguments().getString("personal_real_auth", personal_real_auth);
        // "0" shows the unverified button and "1" the verified one. Any other value, null
        // included, leaves both buttons as the layout set them.
        if ("0".equals(personalRealAuth)) {
            btnUserStateUnAuther.setVisibility(View.VISIBLE);
            btnUserStateAlreadyAuther.setVisibility(View.GONE);
        } else if ("1".equals(personalRealAuth)) {
            btnUserStateUnAuther.setVisibility(View.GONE);
            btnUserStateAlreadyAuther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. After this the view fields are null until the next bind.
        unbinder.unbind();
    }
}
