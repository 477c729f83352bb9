/*
 * Shows one person's experience records in a vertical list and their credential images in a
 * three-column grid, loading both through the view model when the view is set up. Results come
 * back through repository event keys observed in dataObserver, which store the returned lists and
 * hand them to the two adapters. Each list gets a synthetic entry with id "0" that the click
 * handlers treat as an add button: it is prepended to experiences, and appended to credentials
 * only when personalId equals StaticMembers.USER_ID. Successful credential add or delete, and an
 * EventBus record event, trigger a fresh fetch of the matching list.
 */
package com.mimenia.network.personalCenter.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.PhotoviewActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.AddAndChangeUserRecordEvent;
import com.mimenia.network.personalCenter.EditUserExperienceActivity;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.PersonalAptitudeImageAdapter;
import com.mimenia.network.personalCenter.adapter.PersonalRecordAdapter;
import com.mimenia.network.personalCenter.bean.PersonalCredentialsInfo;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.view.ShowDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalRecordFragment extends AbsLifecycleFragment<PersonalViewModel> {
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.rvAptitude)
    RecyclerView rvAptitude;
    private PersonalRecordAdapter personalRecordAdapter;
    private PersonalAptitudeImageAdapter aptitudeImageAdapter;
    Unbinder unbinder;
    private String personalId;
    /**
     * Set from server data; index 0 is always the synthetic "0" entry, so adapter positions map
     * one-to-one to this list.
     */
    private List<UserExperienceInfoEntity> userExperienceInfoEntityList;
    /**
     * May end with the synthetic "0" entry, so it can be one item longer than aptitudeImageList.
     */
    private List<PersonalCredentialsInfo> AptitudeCredentialsList;
    /**
     * Only ever set to 1 here, so just the first page of pageSize records is requested.
     */
    private int page = 1;
    private int pageSize = 15;
    @BindView(R.id.tvNoAptutide)
    TextView tvNoAptutide;
    /**
     * File URLs of the real credentials only, built before the placeholder is appended. Because
     * the placeholder goes last, positions 0..n-1 match in both lists.
     */
    private ArrayList<String> aptitudeImageList;
    public static final int APTITIU_IMAGE = 1000;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_record;
    }

    /**
     * The argument key must match the one initView reads back.
     */
    public static PersonalRecordFragment newInstance(String personId) {
        Bundle bundle = new Bundle();
        bundle.putString("personalId", personId);
        PersonalRecordFragment fragment = new PersonalRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        personalId = getArguments().getString("personalId");
        // Registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRvExperience();
        initGetUserExperience(page, pageSize);
        initRvAptitude();
        initGetPersonalAptitude();
    }

    private void initGetUserExperience(int page, int pageSize) {
        mViewModel.getUserExperienceList(personalId, "2", page, pageSize);
    }


    private void initRvExperience() {
        rvRecord.setHasFixedSize(true);
        rvRecord.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRecord.setLayoutManager(layoutManager);
        // The boolean is true when the viewed person is the signed-in user.
        personalRecordAdapter = new PersonalRecordAdapter(R.layout.item_personal_record, userExperienceInfoEntityList, personalId.equals(StaticMembers.USER_ID));
        rvRecord.setAdapter(personalRecordAdapter);
        personalRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the synthetic entry, so a child view on that row still resolves to
                // an entity.
                UserExperienceInfoEntity entity = userExperienceInfoEntityList.get(position);
                switch (view.getId()) {
                    case R.id.ivExperienceImage: {
                        Intent intent = new Intent(getActivity(), PhotoviewActivity.class);
                        intent.putExtra("url", entity.getCertificate());
                        String blueName = getString(R.string.blue_name);
                        // The shared element transition uses the blue_name string as its name, so
                        // PhotoviewActivity must use the same name for the animation to connect.
                        ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                                view, blueName);
                        startActivity(intent, compat.toBundle());
                        break;
                    }
                    case R.id.tvExperienceEdit: {
                        Intent intent = new Intent(getActivity(), EditUserExperienceActivity.class);
                        intent.putExtra("recordId", entity.getId());
                        intent.putExtra("recordType", entity.getType());
                        startActivity(intent);
                        break;
                    }
                    // Starts the editor with no recordId, unlike the edit case above.
                    case R.id.tvAddExperience:
                        startActivity(new Intent(getActivity(), EditUserExperienceActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initGetPersonalAptitude() {
        mViewModel.getPersonalAptitudeHonor(personalId);
    }

    private void initRvAptitude() {
        rvAptitude.setHasFixedSize(true);
        rvAptitude.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvAptitude.setLayoutManager(layoutManager);
        aptitudeImageAdapter = new PersonalAptitudeImageAdapter(R.layout.item_company_aptitude_image, AptitudeCredentialsList, personalId.equals(StaticMembers.USER_ID));
        rvAptitude.setAdapter(aptitudeImageAdapter);
        aptitudeImageAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Example: own profile with 3 credentials shows 4 cells; tapping cell 3 (id "0") opens
            // the image chooser, while tapping cell 1 opens the viewer at page 1 of the 3 URLs.
            if (!TextUtils.isEmpty(AptitudeCredentialsList.get(i).getId()) && AptitudeCredentialsList.get(i).getId().equals("0")) {
                ImageChooseUtils.imageChoose(getActivity(), false, APTITIU_IMAGE);
            } else {
                // Passing rvAptitude as the container lets the viewer locate the tapped cell.
                PhotoViewer.INSTANCE.setData(aptitudeImageList)
                        .setCurrentPage(i)
                        .setImgContainer(rvAptitude)
                        .setShowImageViewInterface((imageView, url) -> {
                            Glide.with(getActivity()).load(url).into(imageView);
                        })
                        .start((AppCompatActivity) getActivity());
            }
        });
        aptitudeImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalCredentialsInfo credentialsInfo = AptitudeCredentialsList.get(position);
                if (view.getId() == R.id.ivDelete) {
                    // The delete request is sent only on positive; negative does nothing.
                    new ShowDialog().show(getActivity(), "确定删除这个证书吗？", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.deletePersonalCerdentials(credentialsInfo.getId());
                        }

                        @Override
                        public void negative() {

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void dataObserver() {
        // Each successful response replaces the whole list rather than appending a page.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        userExperienceInfoEntityList = (List<UserExperienceInfoEntity>) returnResult.getData();
                        UserExperienceInfoEntity infoEntity = new UserExperienceInfoEntity();
                        infoEntity.setId("0");
                        // Inserting at 0 mutates the list returned in the result before it is
                        // given to the adapter.
                        userExperienceInfoEntityList.add(0, infoEntity);
                        personalRecordAdapter.replaceData(userExperienceInfoEntityList);
                    }
                });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DELETE_CREDENTIAL, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        // Re-fetching the full credential list refreshes the grid after removal.
                        initGetPersonalAptitude();
                    }
                });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_CREDENTIAL, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        // Same refresh path as delete, so an added credential appears once the
                        // server list returns.
                        initGetPersonalAptitude();
                    }
                });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        AptitudeCredentialsList = (List<PersonalCredentialsInfo>) returnResult.getData();
                        aptitudeImageList = new ArrayList<>();
                        // Collected before the placeholder is added, so the viewer never receives
                        // an entry without a URL.
                        for (int i = 0; i < AptitudeCredentialsList.size(); i++) {
                            aptitudeImageList.add(AptitudeCredentialsList.get(i).getFileUrl());
                        }
                        if (personalId.equals(StaticMembers.USER_ID)) {
                            PersonalCredentialsInfo infoEntity = new PersonalCredentialsInfo();
                            infoEntity.setId("0");
                            AptitudeCredentialsList.add(infoEntity);
                        }
                        // For the signed-in user's own profile the placeholder makes size at least
                        // 1, so the empty message only appears when viewing someone else with no
                        // credentials.
                        if (AptitudeCredentialsList.size() > 0) {
                            tvNoAptutide.setVisibility(View.GONE);
                            aptitudeImageAdapter.replaceData(AptitudeCredentialsList);
                        } else {
                            // The adapter is not updated in this branch and keeps whatever it
                            // showed before.
                            tvNoAptutide.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAndChangeUserRecordEvent(AddAndChangeUserRecordEvent event) {
        // Resets to the first page before reloading, so the list reflects the added or changed
        // record.
        page = 1;
        initGetUserExperience(page, pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops EventBus from calling the handler once the views are unbound.
        EventBus.getDefault().unregister(this);
    }

}
