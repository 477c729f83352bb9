/*
 * Drives the user's own profile data page: a real-name status button, work and education record
 * lists, and a grid of up to nine honor certificates. initView registers with EventBus, shows the
 * stored auth state, sets up the three RecyclerViews and asks the view model for each list. The
 * subscribers in dataObserver receive each result by repository event key and switch between the
 * list and its empty view. An AddAndChangeUserRecordEvent refetches all three lists and a
 * RealNameAuthSuccessEvent refreshes the status buttons. Views are bound in onCreateView and
 * released, together with the EventBus registration, in onDestroyView.
 */
package com.mimenia.network.minePart;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.RealNameAuthActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.AddAndChangeUserRecordEvent;
import com.mimenia.network.eventbus.RealNameAuthSuccessEvent;
import com.mimenia.network.personalCenter.AlreadyRealNameActivity;
import com.mimenia.network.personalCenter.EditUserEduExperienceV2Activity;
import com.mimenia.network.personalCenter.EditUserWorkExperienceV2Activity;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.EduExperienceAdapter;
import com.mimenia.network.personalCenter.adapter.PersonalAptitudeImageAdapter;
import com.mimenia.network.personalCenter.adapter.WorkExperienceAdapter;
import com.mimenia.network.personalCenter.bean.PersonalCredentialsInfo;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.view.ShowDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

public class MineDataBankFragment extends AbsLifecycleFragment<PersonalViewModel> {
    /**
     * These view fields carry no annotations; ButterKnife.bind in onCreateView fills them through
     * MineDataBankFragment_ViewBinding, and unbind sets them back to null, so nothing may touch
     * them after onDestroyView.
     */
    SuperButton btnUserStateUnAuther;
    SuperButton btnUserStateAlreadyAuther;
    RelativeLayout rlRealNameAc;
    TextView tvAddWorkExperience;
    TextView tvAddEduExperience;
    TextView tvHonorCertificateNum;
    TextView tvAddHonor;
    RecyclerView rvWorkExperience;
    LinearLayout llEmptyWork;
    LinearLayout llEmptyEdu;
    RecyclerView rvWorkEdu;
    LinearLayout llEmptyHonor;
    RecyclerView rvAptitude;
    Unbinder unbinder;
    /**
     * Request code passed to ImageChooseUtils.imageChoose from both the grid's add tile and the
     * tvAddHonor click, so a result for it can be told apart from other requests.
     */
    public static final int APTITIU_IMAGE = 1002;

    private WorkExperienceAdapter workExperienceAdapter;
    /**
     * Last work list delivered by the work subscriber; the child click handler indexes it by
     * position, so it has to match what workExperienceAdapter shows.
     */
    private List<UserExperienceInfoEntity> workList;
    private EduExperienceAdapter eduExperienceAdapter;
    /**
     * Same role as workList for the education rows and their click handler.
     */
    private List<UserExperienceInfoEntity> eduList;

    private PersonalAptitudeImageAdapter aptitudeImageAdapter;
    //添加资质的holder类
    private PersonalCredentialsInfo credentialsInfo;

    /**
     * Certificates as last returned by the server, with the add placeholder appended at the end
     * when there is room; it stays null until the first honor response arrives.
     */
    private List<PersonalCredentialsInfo> AptitudeCredentialsList;
    /**
     * Rebuilt on every tap of a real certificate: the file URLs of all entries whose id is not
     * "0", in list order, handed to PhotoViewer.
     */
    private ArrayList<String> aptitudeImageList;

    /**
     * Attaches an empty argument bundle; nothing in this class reads the arguments.
     */
    public static MineDataBankFragment newInstance() {
        Bundle args = new Bundle();
        MineDataBankFragment fragment = new MineDataBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view returned by super is bound with ButterKnife, and the Unbinder is kept so
        // onDestroyView can release the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber, so each view lifetime must register exactly once.
        EventBus.getDefault().register(this);
        showUserAcInfo();
        // Each adapter is created before its fetch is issued, so the subscribers in dataObserver
        // have an adapter to fill when the result comes back.
        initRvWorkExperience();
        initGetWorkExperience();

        initRvEduExperience();
        initGetEduExperience();

        initRvAptitude();
        initGetPersonalAptitude();
        // The placeholder with id "0" is the add tile appended to the certificate list; the item
        // click handler checks this id to tell the tile from a real certificate.
        credentialsInfo = new PersonalCredentialsInfo();
        credentialsInfo.setId("0");
    }

    private void initGetPersonalAptitude() {
        mViewModel.getPersonalAptitudeHonor(StaticMembers.USER_ID);
    }

    private void initRvAptitude() {
        // Nested scrolling is turned off so the grid scrolls with the enclosing page rather than
        // on its own.
        rvAptitude.setHasFixedSize(true);
        rvAptitude.setNestedScrollingEnabled(false);
        // Three columns, so nine certificates fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvAptitude.setLayoutManager(gridLayoutManager);
        // AptitudeCredentialsList is still null at this point, so the adapter starts with no items
        // until the first honor response calls replaceData.
        aptitudeImageAdapter = new PersonalAptitudeImageAdapter(R.layout.item_company_aptitude_image, AptitudeCredentialsList,true);
        rvAptitude.setAdapter(aptitudeImageAdapter);
        aptitudeImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty id, or any id other than "0", is a real certificate and opens the viewer;
            // only the "0" placeholder opens the image chooser. Because the placeholder sits at
            // the end, the tapped position is also the page in the URL list built below: for [A,
            // B, add], a tap on B at position 1 gives URLs [A, B] and page 1.
            if (TextUtils.isEmpty(AptitudeCredentialsList.get(position).getId()) || !(AptitudeCredentialsList.get(position).getId()).equals("0")) {
                aptitudeImageList = new ArrayList<>();
                for (int i = 0; i < AptitudeCredentialsList.size(); i++) {
                    if (!AptitudeCredentialsList.get(i).getId().equals("0")) {
                        aptitudeImageList.add(AptitudeCredentialsList.get(i).getFileUrl());
                    }
                }
                PhotoViewer.INSTANCE.setData(aptitudeImageList)
                        .setCurrentPage(position)
                        .setImgContainer(rvAptitude)
                        .setShowImageViewInterface((imageView, url) -> {
                            Glide.with(getActivity()).load(url).into(imageView);
                        })
                        .start((AppCompatActivity) getActivity());
            } else {
                ImageChooseUtils.imageChoose(getActivity(), false, APTITIU_IMAGE);
            }
        });
        aptitudeImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is captured before the dialog opens, so a confirmed delete
                // targets that entry even if the list is replaced while the dialog is shown.
                PersonalCredentialsInfo credentialsInfo = AptitudeCredentialsList.get(position);
                switch (view.getId()) {
                    case R.id.ivDelete:
                        new ShowDialog().show(getActivity(), "确定删除这个证书吗？", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // Nothing is removed locally; the delete-credential subscriber in
                                // dataObserver refetches the list on success.
                                mViewModel.deletePersonalCerdentials(credentialsInfo.getId());
                            }

                            @Override
                            public void negative() {
                            }
                        });
                        break;
                }
            }
        });
    }

    private void initGetEduExperience() {
        // Same call shape as the work fetch; only the second argument differs, "2" here against
        // "1" there.
        mViewModel.getUserEduExperience(StaticMembers.USER_ID, "2", "1", "10");
    }

    private void initRvEduExperience() {
        rvWorkEdu.setHasFixedSize(true);
        rvWorkEdu.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        rvWorkEdu.setLayoutManager(linearLayoutManager1);
        // Starts with an empty list; the footer stays after the rows, so the add-education link
        // appears below the records.
        eduExperienceAdapter = new EduExperienceAdapter(R.layout.item_edu_experience, new ArrayList<>());
        eduExperienceAdapter.addFooterView(createEduFootView());
        rvWorkEdu.setAdapter(eduExperienceAdapter);
        eduExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The details icon opens the editor with the record's id, while the description
                // opens the bottom sheet with the whole entry from eduList.
                if (view.getId() == R.id.ivExperienceDetails) {
                    Intent intent = new Intent(getContext(), EditUserEduExperienceV2Activity.class);
                    intent.putExtra("recordId", eduList.get(position).getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.tvDescription) {
                    UserExperienceBottomDialogFragment.show(getChildFragmentManager(), eduList.get(position), StaticMembers.USER_ID);
                }
            }
        });
    }

    private View createEduFootView() {
        // Inflated against rvWorkEdu with attachToRoot false, so the footer gets the
        // RecyclerView's layout params without being attached twice.
        View footView = getLayoutInflater().inflate(R.layout.foot_edu_experience_list, rvWorkEdu, false);
        TextView textView = footView.findViewById(R.id.tvAddEduExperience);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the details icon, no recordId extra is passed here.
                Intent intent = new Intent(getContext(), EditUserEduExperienceV2Activity.class);
                startActivity(intent);
            }
        });
        return footView;
    }

    /**
     * Any record change reloads all three lists, not only the one that changed; MAIN mode keeps
     * the view model calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAndChangeUserRecordEvent(AddAndChangeUserRecordEvent event) {
        initGetEduExperience();
        initGetWorkExperience();
        initGetPersonalAptitude();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realNameAuthEvent(RealNameAuthSuccessEvent realNameAuthEvent) {
        // Re-reads the stored realAuth flag, so that flag must already be updated when this event
        // arrives.
        showUserAcInfo();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Delete result: on success the certificate list is requested again, so the grid and the
        // count refresh from the server.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DELETE_CREDENTIAL, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                initGetPersonalAptitude();
            }
        });

        //荣誉证书
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                AptitudeCredentialsList = (List<PersonalCredentialsInfo>) returnResult.getData();
                // The placeholder is appended to the server's list only when that list has eight
                // or fewer entries and lacks it. Examples: 3 returned gives 4 entries, text "3/9"
                // and the grid shown; 9 returned gives no add tile and "9/9"; 0 returned leaves
                // only the tile, text "0/9", and the empty view shown instead.
                if (AptitudeCredentialsList.size() <= 8 && !AptitudeCredentialsList.contains(credentialsInfo)) {
                    AptitudeCredentialsList.add(credentialsInfo);
                }
                // The count leaves out the placeholder, hence size minus one.
                if (AptitudeCredentialsList.contains(credentialsInfo)) {
                    int size = AptitudeCredentialsList.size() - 1;
                    tvHonorCertificateNum.setText(String.format("%d/9",size));
                } else {
                    tvHonorCertificateNum.setText(String.format("%d/9",AptitudeCredentialsList.size()));
                }
                // More than one entry means at least one real certificate, because a list holding
                // a single entry is just the add tile.
                if (AptitudeCredentialsList.size() > 1) {
                    llEmptyHonor.setVisibility(View.GONE);
                    rvAptitude.setVisibility(View.VISIBLE);
                    aptitudeImageAdapter.replaceData(AptitudeCredentialsList);
                    tvHonorCertificateNum.setVisibility(View.VISIBLE);
                } else {
                    llEmptyHonor.setVisibility(View.VISIBLE);
                    rvAptitude.setVisibility(View.GONE);
                    tvHonorCertificateNum.setVisibility(View.GONE);
                }
            }
        });
        //教育经历
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_EDU_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // The adapter is refilled only when there are rows; an empty result only swaps in
                // the empty view.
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
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_GET_USER_WORK_LIST, ReturnResult.class).observe(this, ReturnResult -> {
            if (ReturnResult.isSuccess()) {
                // Same handling as the education list, for the work rows and their empty view.
                workList = (List<UserExperienceInfoEntity>) ReturnResult.getData();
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

    private void initGetWorkExperience() {
        mViewModel.getUserWorkExperience(StaticMembers.USER_ID, "1", "1", "10");
    }

    private void initRvWorkExperience() {
        rvWorkExperience.setHasFixedSize(true);
        rvWorkExperience.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvWorkExperience.setLayoutManager(linearLayoutManager);
        // Starts empty, with the add-work footer kept below the rows.
        workExperienceAdapter = new WorkExperienceAdapter(R.layout.item_work_experience, new ArrayList<>());
        workExperienceAdapter.addFooterView(createWorkFootView());
        rvWorkExperience.setAdapter(workExperienceAdapter);
        workExperienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The details icon opens the work editor for that record's id; the description
                // opens the bottom sheet for the entry.
                if (view.getId() == R.id.ivExperienceDetails) {
                    Intent intent = new Intent(getContext(), EditUserWorkExperienceV2Activity.class);
                    intent.putExtra("recordId", workList.get(position).getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.tvDescription) {
                    UserExperienceBottomDialogFragment.show(getChildFragmentManager(), workList.get(position), StaticMembers.USER_ID);
                }

            }
        });
    }

    private View createWorkFootView() {
        View footView = getLayoutInflater().inflate(R.layout.foot_work_experience_list, rvWorkExperience, false);
        TextView textView = footView.findViewById(R.id.tvAddWorkExperience);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditUserWorkExperienceV2Activity.class);
                startActivity(intent);
            }
        });
        return footView;
    }

    private void showUserAcInfo() {
        // realAuth comes from the "Login_File" preferences: "0" shows the unauthenticated button
        // and "1" the authenticated one, while any other value leaves both buttons as they were.
        String realAuth = SharedPreferencesUtils.getFromSharedPreferences(getActivity(), "Login_File", "realAuth");
        if (realAuth.equals("0")) {
            btnUserStateUnAuther.setVisibility(View.VISIBLE);
            btnUserStateAlreadyAuther.setVisibility(View.GONE);
        } else if (realAuth.equals("1")) {
            btnUserStateUnAuther.setVisibility(View.GONE);
            btnUserStateAlreadyAuther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and removes their click listeners; unregistering lets
        // the next initView register again and stops events from reaching released views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives clicks from the views wired in the ViewBinding; the add-education and add-work
     * links open the same editors as the list footers, and tvAddHonor opens the same chooser as
     * the grid's add tile.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnUserStateUnAuther:
                intent = new Intent(getContext(), RealNameAuthActivity.class);
                startActivity(intent);
                break;
            case R.id.btnUserStateAlreadyAuther:
                intent = new Intent(getContext(), AlreadyRealNameActivity.class);
                startActivity(intent);
                break;
            case R.id.tvAddEduExperience:
                intent = new Intent(getContext(), EditUserEduExperienceV2Activity.class);
                startActivity(intent);
                break;
            case R.id.tvAddWorkExperience:
                intent = new Intent(getContext(), EditUserWorkExperienceV2Activity.class);
                startActivity(intent);
                break;
            case R.id.tvAddHonor:
                ImageChooseUtils.imageChoose(getActivity(), false, APTITIU_IMAGE);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain every id that MineDataBankFragment_ViewBinding requires.
        return R.layout.fragmet_mine_data_bank;
    }
}
