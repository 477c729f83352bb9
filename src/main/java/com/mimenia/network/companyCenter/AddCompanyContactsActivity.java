/*
 * Lets the user pick members of one company from a list and add them as company contacts.
 * initViews reads the companyId extra, adds a cancel entry to the title bar and sets up a
 * horizontal strip of selected people, then initStUpView requests the employee list and handles
 * item taps. Picks accumulate in selectList, which is mirrored in the strip and in the button's
 * count. The button handler joins the picked ids into a comma-separated string and submits them.
 * dataObserver handles two repository events: an employee-list response refills the list, and a
 * successful add reloads it and empties the selection.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.adapter.CompanyContactselectAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

/**
 * 添加公司联系人界面
 */
public class AddCompanyContactsActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    //上下文
    private Context context = this;

    //添加为联系人按钮
    SuperButton btnAddCompanyContacts;
    //搜索框
    private EditText query;
    //清除搜索框按钮
    private ImageButton clearSearch;
    //装载列表页面的容器
    private FrameLayout contentContainer;
    //列表
    private ListView listView;
    //联系人列表的显示控件
    private SelectCompanyContactsList contactListLayout;
    //选择的联系人列表的显示控件
    private RecyclerView rvSelectShow;
    //已选联系人列表的Adapter
    private CompanyContactselectAdapter groupSelectAdapter;
    //输入法管理类
    protected InputMethodManager inputMethodManager;
    private WeakReference<AddCompanyContactsActivity> weakReference;
    EasyTitleBar titleBar;
    //选择的联系人
    private List<CompanyEmployeeInfo> selectList = new ArrayList<>();
    //公司成员列表
    private ArrayList<CompanyEmployeeInfo> companyContacts;
    //公司id
    private String companyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_company_contacts;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void dataObserver() {
        // Each successful response clears companyContacts before refilling it and re-initialising
        // the list layout, so repeated loads do not duplicate members.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST,
                ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                companyContacts.clear(); //清除已有的数据

                // This is an unchecked cast, because the event payload is taken to be a list of
                // CompanyEmployeeInfo.
                List<CompanyEmployeeInfo> result = (List<CompanyEmployeeInfo>) returnResult.getData();
                companyContacts.addAll(result);
                contactListLayout.init(companyContacts);
            }
        });


        //添加公司联系人
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_ADD_COMPANY_CONTACTS,
                ReturnResult2.class).observe(this, (ReturnResult2 returnResult) -> {
            // On failure nothing changes, so the current selection stays in place for another
            // attempt.
            if (returnResult.isSuccess()) {
                ToastUtil.successShortToast("添加联系人成功");
                //添加成功后 重新获取该公司的联系人
                mViewModel.getCompanyEmployeeList(companyId);
                //清除已选的联系人
                selectList.clear();
                // The adapter receives the same list object that selectList refers to, which is
                // now empty, so the strip shows no picks.
                groupSelectAdapter.replaceData(selectList);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills titleBar and btnAddCompanyContacts from the layout and wires the
        // button to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<AddCompanyContactsActivity>(this);
        inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Switches the loading manager to its content state straight away, without waiting for the
        // employee list.
        loadManager.showSuccess();
        TextView tvCancel = new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("取消")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        AddCompanyContactsActivity.this.finish();
                    }
                })
                .createText();
        // The cancel text sits on the left of the title bar and only closes the activity.
        titleBar.addLeftView(tvCancel);
        // companyId comes from the launching Intent and is used by both the list request and the
        // add request. It is null if the extra is absent.
        companyId = getIntent().getStringExtra("companyId");

        contentContainer = (FrameLayout) findViewById(R.id.content_container);
        contactListLayout = (SelectCompanyContactsList) findViewById(R.id.contact_list);
        listView = contactListLayout.getListView();
        rvSelectShow = (RecyclerView) findViewById(R.id.rvSelectShow);
        rvSelectShow.setHasFixedSize(true);
        //创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectShow.setLayoutManager(layoutManager);

        //创建并设置Adapter
        groupSelectAdapter = new CompanyContactselectAdapter(R.layout.my_group_select_list, companyContacts);
        rvSelectShow.setAdapter(groupSelectAdapter);
        initStUpView();

    }

    /**
     * 初始化联系人列表
     */
    private void initStUpView() {
        // companyContacts must exist before the list response arrives, because dataObserver clears
        // and refills this same list.
        companyContacts = new ArrayList<>();
        mViewModel.getCompanyEmployeeList(companyId);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //item点击事件：选中或取消选中公司成员
                CompanyEmployeeInfo selectInfo = (CompanyEmployeeInfo) listView.getItemAtPosition(position);
                CheckBox cbSelect = view.findViewById(R.id.cb_select);
                // Three cases follow from selectList membership and the checkbox state. A member
                // that is not picked and unchecked is added and checked. A member that is not
                // picked but already checked counts as an existing contact and only shows a toast.
                // A member that is already picked is removed and unchecked.
                boolean isChecked = cbSelect.isChecked();
                if (!selectList.contains(selectInfo) && !isChecked) {
                    selectList.add(selectInfo);
                    //设置选中
                    cbSelect.setChecked(true);
                    groupSelectAdapter.replaceData(selectList);
                } else if (!selectList.contains(selectInfo) && isChecked) {
                    ToastUtil.successShortToast("该好友已是公司联系人");
                } else {
                    selectList.remove(selectInfo);
                    cbSelect.setChecked(false);
                    groupSelectAdapter.replaceData(selectList);
                }

                // The button label shows the current count; for example, two picks give 添加(2).
                btnAddCompanyContacts.setText("添加(" + selectList.size() + ")");
            }
        });
    }

    /**
     * Called by the binding's debounced click listener on the add button. With nothing picked, it
     * shows an error toast and sends no request.
     */
    public void onViewClicked() {
        if (selectList.size() == 0) {
            ToastUtil.errorShortToast("请选择公司成员");
            return;
        }

        StringBuffer sb = new StringBuffer();
        // A comma goes between ids but not after the last one. For example, ids 7, 9 and 12
        // produce the string 7,9,12.
        for (int i = 0; i < selectList.size(); i++) {
            if (i != selectList.size() - 1)
                sb.append(selectList.get(i).getId() + ",");
            else
                sb.append(selectList.get(i).getId());
        }
        // The result comes back through the add-contacts event that dataObserver observes.
        mViewModel.addCompanyContacts(companyId, sb.toString());

    }

}
