/*
 * Shows a company's people in a two-column grid whose content depends on the viewer's role.
 * initView reads companyId and userCompanyRole, builds the adapter, then requests the employee
 * list. The observer in dataObserver filters the result and switches between the grid and the
 * empty-state views. Grid taps open a chat or a personal homepage, or add or remove a contact, and
 * a failed add or delete sends a fresh employee request.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.adapter.CompanyContactAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class CompanyContactsFragment extends AbsLifecycleFragment<CompanyCenterViewModel> {
    /**
     * These views are package-private so the binding class in the same package can assign them.
     * They are set in onCreateView and nulled again in onDestroyView.
     */
    LinearLayout llNoneContacts;
    TextView tvGotoAuthenticationCenter;
    RecyclerView rvCompanyContact;
    /**
     * Compared as the strings "0", "1" and "2"; any other value leaves every visibility branch
     * below untouched.
     */
    private String userCompanyRole;
    private String companyId;
    /**
     * Full list from the last successful result, replaced wholesale on each response.
     */
    private List<CompanyEmployeeInfo> companyEmployeeList;
    private CompanyContactAdapter companyContactAdapter;
    /**
     * Subset of companyEmployeeList whose role is "2", rebuilt on each response. It stays null
     * until the first result arrives.
     */
    private List<CompanyEmployeeInfo> companyContactsList;
    TextView tvNoContactFeiAdmin;
    Unbinder unbinder;

    public static CompanyContactsFragment newInstance(String companyId, String userCompanyRole) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putString("userCompanyRole", userCompanyRole);
        CompanyContactsFragment fragment = new CompanyContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void dataObserver() {
        // Only a failed delete sends a new employee request; a successful one leaves the grid as
        // it is.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DELETE_COMPANY_CONTACT, ReturnResult2.class).observe(this, returnResult2 -> {
            if (!returnResult2.isSuccess()) {
                initGetCompanyEmployeeList();
            }
        });
        // Adding a contact follows the same rule: reload only on failure.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_ADD_COMPANY_CONTACTS, ReturnResult2.class).observe(this, returnResult2 -> {
            if (!returnResult2.isSuccess()) {
                initGetCompanyEmployeeList();
            }
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast of the payload. The loop below keeps every employee whose role is
                // "2"; for example, five employees with two of role "2" give a two-item contacts
                // list.
                companyEmployeeList = (List<CompanyEmployeeInfo>) returnResult.getData();
                companyContactsList = new ArrayList<>();
                for (int i = 0; i < companyEmployeeList.size(); i++) {
                    if (companyEmployeeList.get(i).getRole().equals("2")) {
                        companyContactsList.add(companyEmployeeList.get(i));
                    }
                }
                // Role "0" viewers see only the filtered contacts, so the example above gives them
                // two cards.
                if (userCompanyRole.equals("0") && companyContactsList.size() > 0) {
                    rvCompanyContact.setVisibility(View.VISIBLE);
                    llNoneContacts.setVisibility(View.GONE);
                    companyContactAdapter.replaceData(companyContactsList);
                }
                // Roles "1" and "2" see the full employee list, five cards in the example.
                if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
                    if (companyEmployeeList.size() > 0) {
                        rvCompanyContact.setVisibility(View.VISIBLE);
                        llNoneContacts.setVisibility(View.GONE);
                        companyContactAdapter.replaceData(companyEmployeeList);
                    }
                }
                // An empty full list hides the grid for roles "1" and "2" and shows the
                // llNoneContacts layout.
                if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
                    if (companyEmployeeList.size() == 0) {
                        rvCompanyContact.setVisibility(View.GONE);
                        llNoneContacts.setVisibility(View.VISIBLE);
                    }
                }
                // Role "0" with no contacts hides both the grid and llNoneContacts and shows
                // tvNoContactFeiAdmin instead.
                if (userCompanyRole.equals("0")&&companyContactsList.size() == 0) {
                    rvCompanyContact.setVisibility(View.GONE);
                    llNoneContacts.setVisibility(View.GONE);
                    tvNoContactFeiAdmin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter is built before the request, so companyContactAdapter already exists when
        // the observer calls replaceData.
        companyId = getArguments().getString("companyId");
        userCompanyRole = getArguments().getString("userCompanyRole");
        initRvCompanyContact();
        initGetCompanyEmployeeList();
    }

    private void initGetCompanyEmployeeList() {
        mViewModel.getCompanyEmployeeList2(companyId, "1");
    }

    private void initRvCompanyContact() {
        rvCompanyContact.setHasFixedSize(true);
        rvCompanyContact.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvCompanyContact.setLayoutManager(layoutManager);
        // The adapter gets userCompanyRole and the current companyContactsList reference, which is
        // null before the first result. Data later arrives only through replaceData.
        companyContactAdapter = new CompanyContactAdapter(R.layout.item_company_contacts_list, companyContactsList, userCompanyRole);
        rvCompanyContact.setAdapter(companyContactAdapter);

        companyContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Chat opens with the employee's getEasemobCode value as the "userId" extra; the
                // employee is looked up by position in companyContactsList.
                if (view.getId() == R.id.tvSpeedChat) {
                    CompanyEmployeeInfo companyEmployee = companyContactsList.get(position);
                    startActivity(new Intent(getActivity(), ChatActivity.class)
                            .putExtra("userId", companyEmployee.getEasemobCode()));
                }
                //取消/加为联系人
                if (view.getId() == R.id.switch_contact_state) {
                    // The switch looks up the employee by position in companyEmployeeList. Its
                    // checked state after the tap decides between add, which also sends companyId,
                    // and delete, which sends only the employee id.
                    CompanyEmployeeInfo companyEmployeeInfo = companyEmployeeList.get(position);
                    if (((Switch) view).isChecked()) {
                        mViewModel.addCompanyContacts(companyId, companyEmployeeInfo.getId());
                    } else {
                        mViewModel.deleteCompanyContacts(companyEmployeeInfo.getId());
                    }
                }

                if (view.getId() == R.id.ivContactHeardImage) {
                    // The lookup list matches what the grid shows for each role: contacts for "0",
                    // all employees for "1" and "2". The homepage receives name, member id and
                    // header image as extras.
                    if (userCompanyRole.equals("0")) {
                        CompanyEmployeeInfo companyEmployeeInfo = companyContactsList.get(position);
                        Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("personalName", companyEmployeeInfo.getMemberName());
                        intent.putExtra("personalId", companyEmployeeInfo.getMemberId());
                        intent.putExtra("personalHeardimg", companyEmployeeInfo.getHeaderImg());
                        startActivity(intent);
                    } else if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
                        CompanyEmployeeInfo companyEmployeeInfo = companyEmployeeList.get(position);
                        Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("personalName", companyEmployeeInfo.getMemberName());
                        intent.putExtra("personalId", companyEmployeeInfo.getMemberId());
                        intent.putExtra("personalHeardimg", companyEmployeeInfo.getHeaderImg());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here assigns the package-private view fields and the unbinder that onDestroyView
        // uses.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_company_contacts;
    }

    /**
     * Click target for tvGotoAuthenticationCenter in the binding; the body is empty, so that tap
     * has no effect.
     */
    public void onViewClicked() {
    }
}
