/*
 * Shows a company's employees, requested from the view model with the code "2", as a two-column
 * grid, and sends taps on an item's child views to other screens. newInstance stores the company
 * id in the arguments, and initView reads it back before building the grid. Each onResume asks the
 * view model for the list again. The reply comes through the subscriber registered in
 * dataObserver, which keeps it in employeeInfoList and hands it to the adapter. The click handler
 * then reads that same list by position.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.LookDimissionEmployeeActivity;
import com.mimenia.network.companyCenter.adapter.EmployeeWorkedAcAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class EmployeeWorkedACFragment extends AbsLifecycleFragment<CompanyCenterViewModel> {

    private EmployeeWorkedAcAdapter workedAcAdapter;

    RecyclerView rv;

    private String companyId;

    /**
     * Assigned only by the observer in dataObserver, so it is null until the first successful
     * reply arrives; the click handler indexes it with adapter positions.
     */
    private List<CompanyEmployeeInfo> employeeInfoList;

    public static EmployeeWorkedACFragment newInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        EmployeeWorkedACFragment fragment = new EmployeeWorkedACFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Works because newInstance stored the id under this same "companyId" key; the id is then
        // sent with every list request.
        companyId = getArguments().getString("companyId");
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than once in initView reloads the list each time the screen
        // returns to the foreground, for example after LookDimissionEmployeeActivity closes.
        initData();
    }

    private void initData() {
        mViewModel.getCompanyEmployeeListAC3(companyId, "2");
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(layoutManager);
        // The adapter starts empty; rows appear only after the observer calls replaceData.
        workedAcAdapter = new EmployeeWorkedAcAdapter(R.layout.item_employee_worked_ac, new ArrayList<>());
        rv.setAdapter(workedAcAdapter);
        // 给按钮添加点击
        workedAcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i matches employeeInfoList because that exact list was last passed to
                // replaceData.
                CompanyEmployeeInfo companyEmployeeInfo = employeeInfoList.get(i);
                // The edit button passes the employee record id (getId), while the avatar branch
                // passes the member's id (getMemberId); these are different fields of the same
                // record.
                if (view.getId() == R.id.sbtnEdit) {
                    Intent intent = new Intent(getActivity(), LookDimissionEmployeeActivity.class);
                    intent.putExtra("employee_id", companyEmployeeInfo.getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.ivContactHeardImage) {
                    Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                    intent.putExtra("personalName", companyEmployeeInfo.getMemberName());
                    intent.putExtra("personalId", companyEmployeeInfo.getMemberId());
                    intent.putExtra("personalHeardimg", companyEmployeeInfo.getHeaderImg());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void dataObserver() {
        // Observed with this fragment as lifecycle owner; a reply that is not a success is ignored
        // and the grid keeps its previous rows.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_3, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast: the repository must post a List of CompanyEmployeeInfo under
                // this event key.
                employeeInfoList = (List<CompanyEmployeeInfo>) returnResult.getData();
                workedAcAdapter.replaceData(employeeInfoList);
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_employee_working_ac;
    }
}
