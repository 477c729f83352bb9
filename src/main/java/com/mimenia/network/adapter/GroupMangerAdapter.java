/*
 * Shows each group's name in an editable field with a delete button, and renames the group on the
 * server when the field loses focus with changed text. Each bind keeps the baseline name in a
 * one-element array shared with the focus listener, which lets the anonymous class update it while
 * the variable stays effectively final. The delete tap is only registered here, so the adapter's
 * owner handles it through its child click listener.
 */
package com.mimenia.network.adapter;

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
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.ToastUtil;

import java.util.List;

public class GroupMangerAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    public GroupMangerAdapter(int layoutResId, @Nullable List<GroupInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupInfo groupInfo) {
        baseViewHolder.setText(R.id.edt_group_name, groupInfo.getGroupName()
        ).addOnClickListener(R.id.ivDeleteGroup);
        AppCompatEditText edtGroupName = (AppCompatEditText) baseViewHolder.getView(R.id.edt_group_name);
        // Seeded with the bound text, so a focus loss without an earlier focus gain still compares
        // against the bound name.
        final String[] groupNameOld = {edtGroupName.getText().toString().trim()};
        // Remember the name when editing starts; rename the group when focus leaves with a changed name
        baseViewHolder.getView(R.id.edt_group_name).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus records the current trimmed text as the new baseline.
                if (hasFocus) {
                    String s = edtGroupName.getText().toString().trim();
                    groupNameOld[0] = s;
                } else {
                    String s = edtGroupName.getText().toString().trim();
                    // Trimmed text equal to the baseline sends no request; for example, editing
                    // "Work" to "Work " and leaving counts as unchanged.
                    if (groupNameOld[0].equals(s)) {
                        return;
                    }
                    // Sends the trimmed new name with the session token and this row's group id,
                    // taken from the bean captured when the row was bound.
                    HttpHelper.getInstance().create(ApiService.class).changeFrindsGroupName(StaticMembers.TOKEN, groupInfo.getId(), s)
                            .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                        // Request failures are reported with the returned message.
                        @Override
                        public void onFailure(String msg, int code) {
                            ToastUtil.errorShortToast(msg);
                        }

                        @Override
                        public void onSuccess(ReturnResult2 returnResult2) {
                            // A delivered response can still report failure; then its message is
                            // shown and the bean keeps the old name.
                            if (returnResult2.isSuccess()) {
                                // The row's bean takes the new name, so a rebind shows it.
                                groupInfo.setGroupName(s);
                                ToastUtil.successShortToast(returnResult2.getMessage());
                            } else {
                                ToastUtil.errorShortToast(returnResult2.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }
}
