/*
 * Shows a company's credential images in a three-column grid and opens screens for adding or
 * editing company contacts. newInstance puts the company id and the user's role string into the
 * arguments. initView reads them back, builds the grid, then asks the view model for the
 * credential list. Results arrive through subscribers registered in dataObserver: a loaded list
 * refills the grid, and a successful add or delete event fetches the whole list again. The role
 * decides whether an extra add entry is appended and whether the adapter gets its edit flag, so
 * both argument fields must be read before the grid is built.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.AddCompanyContactsActivity;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.EditCompanyContactsActivity;
import com.mimenia.network.companyCenter.adapter.AptitudeImageAdapter;
import com.mimenia.network.companyCenter.bean.CompanyCredentialsInfo;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.view.ShowDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class CompanyInfoFragment extends AbsLifecycleFragment<CompanyCenterViewModel> {
    @BindView(R.id.rvAptitude) RecyclerView rvAptitude;
    @BindView(R.id.btn_add_company_contacts) SuperButton btnAddCompanyContacts;
    @BindView(R.id.rvHonor) RecyclerView rvHonor;
    @BindView(R.id.rvCompanyContact) RecyclerView rvCompanyContact;
    @BindView(R.id.tvCompanyContactsEdit) TextView tvCompanyContactsEdit;
    @BindView(R.id.tvNoAptutide) TextView tvNoAptutide;
    @BindView(R.id.rl_show_contacts) RelativeLayout rlShowContacts;
    @BindView(R.id.ll_none_contacts) LinearLayout llNoneContacts;

    public static final int APTITIU_IMAGE = 1;
    public static final int HONOR_IMAGE = 2;
    Unbinder unbinder;

    private AptitudeImageAdapter aptitudeImageAdapter;
    /**
     * Shared by the load subscriber and both adapter click listeners. It is replaced on each
     * successful load and can end with an extra entry of type "3" that has no image.
     */
    private List<CompanyCredentialsInfo> companyAptitudeCredentialsList;
    /**
     * File URLs of the loaded credentials, in list order and without the appended add entry. The
     * photo viewer pages through this list.
     */
    private ArrayList<String> aptitudeImageList;
    private String companyId;
    private String userCompanyRole;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_company_info;
    }

    /**
     * Both values go into the argument bundle under the keys initView reads, so they are still
     * there when the system recreates the fragment.
     */
    public static CompanyInfoFragment newInstance(String companyId, String userCompanyRole) {
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("userCompanyRole", userCompanyRole);
        CompanyInfoFragment companyInfoFragment = new CompanyInfoFragment();
        companyInfoFragment.setArguments(bundle);
        return companyInfoFragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments is expected to be non-null here, so the fragment should be created through
        // newInstance.
        companyId = getArguments().getString("companyId");
        userCompanyRole = getArguments().getString("userCompanyRole");
        // The grid and its adapter are set up before the first request, so the adapter exists when
        // the load result reaches dataObserver.
        initRvAptitude();
        initGerCompanyAptitude();
    }

    /**
     * 获取公司资质认证
     */
    private void initGerCompanyAptitude() {
        mViewModel.getCompanyAptitude(companyId);
    }

    @Override
    protected void dataObserver() {
        // On a successful load, each credential's file URL is copied in order before the add entry
        // is appended. As a result, image index i matches grid position i for every real
        // credential.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_APTITUDE, ReturnResult.class)
                .observe(this, result -> {
                    if (result.isSuccess()) {
                        companyAptitudeCredentialsList = (List<CompanyCredentialsInfo>) result.getData();
                        aptitudeImageList = new ArrayList<>();
                        for (int i = 0; i < companyAptitudeCredentialsList.size(); i++) {
                            aptitudeImageList.add(companyAptitudeCredentialsList.get(i).getFileUrl());
                        }
                        //末尾追加type为3的项，作为添加资质的入口
                        if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
                            CompanyCredentialsInfo companyCredentialsInfo = new CompanyCredentialsInfo();
                            companyCredentialsInfo.setType("3");
                            companyAptitudeCredentialsList.add(companyCredentialsInfo);
                        }
                        if (companyAptitudeCredentialsList.size() > 0) {
                            tvNoAptutide.setVisibility(View.GONE);
                            aptitudeImageAdapter.replaceData(companyAptitudeCredentialsList);
                        } else {
                            tvNoAptutide.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // A successful add or delete does not patch the list locally. It re-requests the full
        // credential list, which then flows through the load subscriber above.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_ADD_COMPANY_CREDENTIALS, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        initGerCompanyAptitude();
                    }
                });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DETELE_COMPANY_CREDENTIALS, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        initGerCompanyAptitude();
                    }
                });
    }

    /**
     * 初始化资质认证列表
     */
    private void initRvAptitude() {
        rvAptitude.setHasFixedSize(true);
        rvAptitude.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvAptitude.setLayoutManager(manager);
        //是否有编辑资质认证的权限
        boolean b = !userCompanyRole.equals("0");
        // The list field has not been loaded yet when this runs. The grid receives its rows later
        // through replaceData in the load subscriber.
        aptitudeImageAdapter = new AptitudeImageAdapter(R.layout.item_company_aptitude_image, companyAptitudeCredentialsList, b);
        rvAptitude.setAdapter(aptitudeImageAdapter);
        aptitudeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "3" marks the appended add entry, which starts image selection. Any other
                // entry opens the photo viewer at the same position, which relies on
                // aptitudeImageList lining up with the grid positions.
                if (!TextUtils.isEmpty(companyAptitudeCredentialsList.get(position).getType()) && companyAptitudeCredentialsList.get(position).getType().equals("3")) {
                    ImageChooseUtils.imageChoose(getActivity(), false, 1);
                } else {
                    PhotoViewer.INSTANCE.setData(aptitudeImageList)
                            .setCurrentPage(position)
                            .setImgContainer(rvAptitude)
                            .setShowImageViewInterface((imageView, url) -> {
                                // The viewer asks for each page's image as it shows it, and Glide
                                // loads that URL into the supplied image view.
                                Glide.with(getActivity()).load(url).into(imageView);
                            })
                            .start((AppCompatActivity) getActivity());
                }
            }
        });
        aptitudeImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is looked up before the dialog opens, so the positive callback
                // captures the credential that was actually tapped.
                CompanyCredentialsInfo credentialsInfo = companyAptitudeCredentialsList.get(position);
                switch (view.getId()) {
                    case R.id.ivDelete:
                        new ShowDialog()
                                .show(getActivity(), "确定删除这个证书吗？", new ShowDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {
                                        // The credential is deleted by its id. The grid refreshes
                                        // only when the delete event reports success in
                                        // dataObserver.
                                        mViewModel.deleteCompanyCerdentials(credentialsInfo.getId());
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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound against the view returned by the base class. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields and click listeners. A second unbind throws, so it
        // must run exactly once per bind.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_add_company_contacts, R.id.tvCompanyContactsEdit})
    public void onViewClicked(View view) {
        // Both branches pass companyId under the same extra key and differ only in the activity
        // they start.
        switch (view.getId()) {
            case R.id.btn_add_company_contacts:
                Intent intent = new Intent(getActivity(), AddCompanyContactsActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.tvCompanyContactsEdit:
                Intent mIntent = new Intent(getActivity(), EditCompanyContactsActivity.class);
                mIntent.putExtra("companyId", companyId);
                startActivity(mIntent);
                break;
        }
    }
}
