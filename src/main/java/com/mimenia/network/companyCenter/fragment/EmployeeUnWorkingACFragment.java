/*
 * Shows a company's employees in a two-column grid and fetches them again on every onResume
 * through getCompanyEmployeeListAC2, with "0" as the second argument. The result comes back
 * through the subscriber in dataObserver, which puts the list into the adapter and keeps the same
 * list for click lookups. Tapping the edit button opens EditEmployeeUnAuthentActivity with the
 * employee id. Tapping the avatar opens PersonalHomepageActivity with the member's name, id and
 * header image.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.EditEmployeeUnAuthentActivity;
import com.mimenia.network.companyCenter.adapter.EmployeeUnWorkingAcAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已离职未认证
 */
public class EmployeeUnWorkingACFragment extends AbsLifecycleFragment<CompanyCenterViewModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Read from the arguments set by newInstance, and used by every list request.
     */
    private String companyId;

    private EmployeeUnWorkingAcAdapter unWorkingAcAdapter;
    /**
     * Null until the first successful result. Click positions index into this same list that the
     * adapter was given.
     */
    private List<CompanyEmployeeInfo> employeeInfoList;

    public static EmployeeUnWorkingACFragment newInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        EmployeeUnWorkingACFragment fragment = new EmployeeUnWorkingACFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_employee_working_ac;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The arguments are read with no null check, so the fragment must be created through
        // newInstance.
        companyId = getArguments().getString("companyId");
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched on every resume, including a return from a screen opened here, so
        // changes made there appear.
        initData();
    }

    private void initData() {
        // The second argument is always the fixed value "0".
        mViewModel.getCompanyEmployeeListAC2(companyId, "0");
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        // Lets an enclosing scrolling parent handle the scrolling instead of the list.
        rv.setNestedScrollingEnabled(false);
        // Two columns, so positions 0 and 1 fill the first row, 2 and 3 the second, and so on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(gridLayoutManager);
        unWorkingAcAdapter = new EmployeeUnWorkingAcAdapter(R.layout.item_employee_unworking_ac, new ArrayList<>());
        rv.setAdapter(unWorkingAcAdapter);
        unWorkingAcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter has no header, so the position is a direct index into
                // employeeInfoList.
                CompanyEmployeeInfo info = employeeInfoList.get(position);
                // Child ids other than these two are ignored.
                if (view.getId() == R.id.sbtnEdit) {
                    Intent intent = new Intent(getActivity(), EditEmployeeUnAuthentActivity.class);
                    intent.putExtra("employee_id", info.getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.ivContactHeardImage) {
                    Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                    intent.putExtra("personalName", info.getMemberName());
                    intent.putExtra("personalId", info.getMemberId());
                    intent.putExtra("personalHeardimg", info.getHeaderImg());
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected void dataObserver() {
        // A failed result leaves the last list on screen unchanged.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_2, ReturnResult.class)
                .observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast, so the data must be a List of CompanyEmployeeInfo.
                employeeInfoList = (List<CompanyEmployeeInfo>) returnResult.getData();
                unWorkingAcAdapter.replaceData(employeeInfoList);
            }
        });

    }
}
