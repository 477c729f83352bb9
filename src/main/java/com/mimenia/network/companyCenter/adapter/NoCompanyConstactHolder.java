/*
 * Item holder for a NoCompanyConstact entry in an AbsItemHolder-based list. It inflates the
 * fragment_company_info layout and wraps each row view in a ViewHolder that looks up the
 * add-contacts button once. A click listener is attached to that button on every bind.
 */
package com.mimenia.network.companyCenter.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.NoCompanyConstact;

import top.androidman.SuperButton;

public class NoCompanyConstactHolder extends AbsItemHolder<NoCompanyConstact, NoCompanyConstactHolder.ViewHolder> {


    public NoCompanyConstactHolder(Context context) {
        super(context);
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, NoCompanyConstact dto) {
        // Each bind replaces the previous listener, so a recycled view holds only one.
        holder.addCompanyContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加公司通讯录

            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain btn_add_company_contacts as a SuperButton, or the cast in
        // ViewHolder fails.
        return R.layout.fragment_company_info;
    }

    /**
     * Does the button lookup once per created view rather than on every bind.
     */
    static class ViewHolder extends AbsHolder {
        SuperButton addCompanyContacts;

        public ViewHolder(View itemView) {
            super(itemView);
            addCompanyContacts = (SuperButton) itemView.findViewById(R.id.btn_add_company_contacts);
        }
    }
}
