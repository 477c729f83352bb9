/*
 * Lists the contacts that can be added to a company and opens the add form for the one the user
 * picks. Each onResume requests the selectable list for companyId, and the subscriber flattens
 * every group's users into one list for the custom list view. The pick arrives as an
 * AddCompanyEmployeeEvent on the EventBus. That handler only fires between the register call in
 * initViews and the unregister in onDestroy.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployee;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployeeListInfo;
import com.mimenia.network.eventbus.AddCompanyEmployeeEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录添加员工信息
 */
public class AddressBookAddEmployeeActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    private WeakReference<AddressBookAddEmployeeActivity> weakReference;
    private Context context =this;
    EasyTitleBar titleBar;

    private String companyId;
    /**
     * The custom list view that displays the contacts. Its ListView is fetched in initViews, and
     * it is refilled through init when data arrives.
     */
    private SelectCompanyEmployeeList friendsListLayout;
    private FrameLayout contentContainer;
    private ListView listView;
    private List<SelectCompanyEmployeeListInfo> friendsList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book_add_employee;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        EventBus.getDefault().register(this);

        companyId = getIntent().getStringExtra("companyId");
        contentContainer = (FrameLayout) findViewById(R.id.content_container);
        friendsListLayout = (SelectCompanyEmployeeList) findViewById(R.id.contact_list);
        // Requires R.id.contact_list to be a SelectCompanyEmployeeList, or the cast throws.
        listView = friendsListLayout.getListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list reflects employees added on the form screen
        // once the user comes back.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCompanyEmployeeEvent(AddCompanyEmployeeEvent event){
        Intent intent = new Intent(context,AddCompanyEmployeeActivity.class);
        intent.putExtra("companyId",companyId);
        intent.putExtra("needAddEmployee",event.getEmployeeListInfo());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        friendsList = new ArrayList<>();
        // The first argument is passed as an empty string.
        mViewModel.getCompanyEmployeeSelectList("", companyId);
    }

    // 注册订阅者
    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_SELECT_EMPLOYEE_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Emptied before filling, so repeated responses do not duplicate entries.
                        friendsList.clear();
                        List<SelectCompanyEmployee> data = (List<SelectCompanyEmployee>) returnResult.getData();
                        // With empty or null data the list view is not re-initialised and keeps
                        // whatever it showed before.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                List<SelectCompanyEmployeeListInfo> users = data.get(i).getUsers();
                                friendsList.addAll(users);
                            }
                            friendsListLayout.init(friendsList);
                        }
                    }
                });
    }
}
