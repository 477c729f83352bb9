/*
 * Shows and edits the contacts of the company given by the "companyId" extra. initViews sets up
 * the list and adapter and requests the contacts. onResume requests them again, so contacts added
 * in AddCompanyContactsActivity appear on return. The list observer swaps the result into the
 * adapter. Deleting a contact asks for confirmation in a dialog, calls the view model, and reloads
 * the list once the delete succeeds.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.adapter.EditCompanyContactsAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class EditCompanyContactsActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    @BindView(R.id.title_bar)
    EasyTitleBar titleBar;
    @BindView(R.id.rvCompanyContacts)
    RecyclerView rvCompanyContacts;
    @BindView(R.id.tvAddCompanyContacts)
    TextView tvAddCompanyContacts;

    private String companyId;

    private WeakReference<EditCompanyContactsActivity> weakReference;
    private Context context = this;

    /**
     * Null until the first list result arrives, so the adapter starts with no data. Click handling
     * reads positions from this field, so it must match what the adapter holds.
     */
    private List<CompanyEmployeeInfo> companyContactsList;
    private EditCompanyContactsAdapter editCompanyContactsAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_company_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(EditCompanyContactsActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();

        });
        companyId = getIntent().getStringExtra("companyId");

        initRvCompanyContact();
        initGetCompanyContacts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up contacts added in another screen after this one resumes.
        initGetCompanyContacts();
    }

    /**
     * 加载企业联系人列表
     */
    private void initGetCompanyContacts() {
        mViewModel.initGetCompanyContactsEdit(companyId);
    }

    @Override
    protected void dataObserver() {
        //获取企业联系人列表
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST_EDIT, ReturnResult.class).observe(this, (ReturnResult returnResult) -> {
            if (returnResult.isSuccess()) {
                // The result data is cast unchecked to a contact list. The same list becomes the
                // field and the adapter's data, which keeps click positions aligned.
                companyContactsList = (List<CompanyEmployeeInfo>) returnResult.getData();
                editCompanyContactsAdapter.replaceData(companyContactsList);
            }
        });

        //删除企业联系人
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DELETE_COMPANY_CONTACT, ReturnResult2.class).observe(this, (ReturnResult2 returnResult2) -> {
            if (returnResult2.isSuccess()) {
                initGetCompanyContacts();//再次获取列表
            }
        });
    }

    /**
     * 企业联系人列表
     */
    private void initRvCompanyContact() {
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring when items change.
        rvCompanyContacts.setHasFixedSize(true);
        //禁用嵌套滑动
        rvCompanyContacts.setNestedScrollingEnabled(false);
        //创建layoutManager，设为纵向线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        rvCompanyContacts.setLayoutManager(manager);
        //实例化适配器，并设置数据源
        editCompanyContactsAdapter = new EditCompanyContactsAdapter(R.layout.item_company_contacts_edit_list, companyContactsList);
        rvCompanyContacts.setAdapter(editCompanyContactsAdapter);
        //点击事件
        editCompanyContactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position i comes from the adapter and indexes the field list that was given
                // to the adapter by replaceData.
                CompanyEmployeeInfo companyEmployeeInfo = companyContactsList.get(i);
                switch (view.getId()) {
                    case R.id.ivDeleteContact://删除企业联系人
                        // The dialog names the contact; only confirming sends the delete by the
                        // contact's id, and cancelling does nothing.
                        new ShowDialog().show(context,"确定将“"+ companyEmployeeInfo.getMemberName()+"”移除企业联系人吗？",new ShowDialog.OnBottomClickListener(){
                            @Override
                            public void positive() {
                                mViewModel.deleteCompanyContacts(companyEmployeeInfo.getId());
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


    /**
     * Opens the add-contact screen with the same companyId; the new contact shows up through the
     * onResume reload.
     */
    @OnClick(R.id.tvAddCompanyContacts)
    public void onViewClicked() {
        Intent intent = new Intent(context, AddCompanyContactsActivity.class);
        intent.putExtra("companyId",companyId);
        startActivity(intent);
    }
}
