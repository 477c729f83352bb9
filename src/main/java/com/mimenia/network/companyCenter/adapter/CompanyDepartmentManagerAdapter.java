/*
 * Lists company departments as editable name fields, each with a delete icon, and sends a rename
 * to the server when a field loses focus. Every bound row gets a focus listener. On focus gain it
 * takes a snapshot of the trimmed name. On focus loss it compares the current trimmed name with
 * that snapshot, and only a changed name triggers the rename request. A successful reply updates
 * the bound record and shows the server message.
 */
package com.mimenia.network.companyCenter.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.ToastUtil;

import java.util.List;

public class CompanyDepartmentManagerAdapter extends BaseQuickAdapter<CompanyDepartmentInfo, BaseViewHolder> {

    public CompanyDepartmentManagerAdapter(int layoutResId, @Nullable List<CompanyDepartmentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyDepartmentInfo companyDepartmentInfo) {
        baseViewHolder.setText(R.id.edtDepartmentName,companyDepartmentInfo.getDeptName())
                .addOnClickListener(R.id.ivDeleteDepartment);
        final AppCompatEditText edtDepartmentName = baseViewHolder.getView(R.id.edtDepartmentName);
        // This is a one-element array so the anonymous listener can both write and read the
        // snapshot. Each convert call makes a fresh holder, so the snapshot belongs to the row
        // binding that installed the listener.
        final String[] departmentNameOld = new String[1];

        // remember the name on focus, submit the rename when focus leaves and the name changed
        baseViewHolder.getView(R.id.edtDepartmentName).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                 if (hasFocus){
                     // The snapshot is trimmed like the new value, so adding only surrounding
                     // spaces, as in " Sales " versus "Sales", sends no request.
                     departmentNameOld[0] = edtDepartmentName.getText().toString().trim();
                 }else {
                     String departmentNameNew = edtDepartmentName.getText().toString().trim();
                     if (!departmentNameOld[0].equals(departmentNameNew)){
                         // Sends the stored token, this row's department id and the trimmed new
                         // name.
                         HttpHelper.getInstance().create(ApiService.class)
                                 .changeCompanyDepartmentName(StaticMembers.TOKEN, companyDepartmentInfo.getId(),
                                         departmentNameNew)
                                 .compose(RxSchedulers.io_main())
                                 .subscribeWith(new RxSubscriber<ReturnResult2>() {
                                     @Override
                                     public void onSuccess(ReturnResult2 returnResult) {
                                         // The server message is shown as a toast either way. On
                                         // success the local item's name is updated too.
                                         if (returnResult.isSuccess()){
                                            // This keeps the adapter's data in step with the
                                            // server, so a later rebind of this row shows the new
                                            // name rather than the old one.
                                            companyDepartmentInfo.setDeptName(departmentNameNew);
                                            ToastUtil.successShortToast(returnResult.getMessage());
                                         }else {
                                            ToastUtil.errorShortToast(returnResult.getMessage());
                                         }
                                     }

                                     @Override
                                     public void onFailure(String msg, int code) {

                                     }
                                 });
                     }
                 }
            }
        });
    }
}
