/*
 * Shows a company's employees for certification and sends each row's edit control to a screen
 * chosen by that employee's state. initViews reads the company id and name from the launching
 * intent, adds an invite menu that forwards both to InviteEmployeesActivity, and builds the
 * RecyclerView. onResume then asks the view model for the list, and dataObserver takes the result
 * from the list event key and pushes it into the adapter. companyEmployeeList is shared by two
 * paths: the observer replaces it, and the click handler indexes it by adapter position.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.adapter.EmployeeACAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 员工认证
 */
public class EmployeeACActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    EasyTitleBar titleBar;
    EditText query;
    RecyclerView rv;
    private Context context = this;
    private WeakReference<EmployeeACActivity> weakReference;
    /**
     * Starts null and is handed to the adapter that way; it holds fetched rows only after the
     * observer assigns it, and from then on it is the list that row clicks index into.
     */
    private List<CompanyEmployeeInfo> companyEmployeeList;
    private EmployeeACAdapter employeeACAdapter;
    private String companyId;
    private String companyName;
    TextView tvCompanyName;
    RelativeLayout llCompanyName;
    ImageButton searchClear;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The menu listener reads companyId and companyName when it is clicked, not when it is
        // built, so assigning them a few lines below still sends the intent's values.
        TextView itemTV = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("邀请员工").paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15)).menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        Intent in = new Intent(context, InviteEmployeesActivity.class);
                        in.putExtra("companyId", companyId);
                        in.putExtra("companyName", companyName);
                        startActivity(in);
                    }
                }).createText();
        titleBar.addRightView(itemTV);
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initViews reloads the list every time the screen comes
        // back to the foreground, for example after an edit screen opened from a row finishes.
        initData();
    }

    private void initData() {
        mViewModel.getCompanyEmployeeList(companyId);
    }
    private void initRecycleView() {
        // Fixed size tells the RecyclerView that item changes never resize the view itself, and
        // turning off nested scrolling stops it from passing nested scroll events to its parent.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(context));
        employeeACAdapter = new EmployeeACAdapter(R.layout.item_company_employee_ac, companyEmployeeList);
        rv.setAdapter(employeeACAdapter);
        employeeACAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes companyEmployeeList, which holds the rows last passed to
                // replaceData by the observer.
                CompanyEmployeeInfo employeeInfo = companyEmployeeList.get(position);
                switch (view.getId()) {
                    case R.id.tvEmployeeEdit:
                        // The state arrives as a string and must parse as an integer. Value 0
                        // opens the unauthenticated editor, 1 the incumbency editor and 2 the
                        // read-only departed view, each with the whole employeeInfo as an extra.
                        // Any other number reaches default and does nothing.
                        int state = Integer.parseInt(employeeInfo.getState());
                        switch (state) {
                            case 0:
                                //待认证
                                Intent m = new Intent(context, EditEmployeeUnAuthentActivity.class);
                                m.putExtra("employeeInfo", employeeInfo);
                                startActivity(m);
                                break;
                            case 1:
                                //在职
                                Intent in = new Intent(context, EditEmployeeIncumbencyActivity.class);
                                in.putExtra("employeeInfo", employeeInfo);
                                startActivity(in);
                                break;
                            case 2:
                                //离职
                                Intent j = new Intent(context, LookDimissionEmployeeActivity.class);
                                j.putExtra("employeeInfo", employeeInfo);
                                startActivity(j);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }
    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Only a successful result changes the screen; a failed fetch leaves the
                        // previous list and the adapter content as they were.
                        companyEmployeeList = (List<CompanyEmployeeInfo>) returnResult.getData();
                        employeeACAdapter.replaceData(companyEmployeeList);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_a_c;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
    public void onViewClicked() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
