/*
 * Fills contact rows with avatar, nickname and phone number; the constructor takes only the
 * layout, so the list is supplied afterwards through the base adapter.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.Contacts;
import com.mimenia.network.utils.ImageUtil;

public class ContactsListAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {
    public ContactsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Contacts contacts) {
       // The header URL goes to ImageUtil without an emptiness check, and mContext must be an
       // Activity for the cast.
       ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.iv_contacts_header_image), contacts.getHeaderImg());
        baseViewHolder.setText(R.id.tv_contacts_name,contacts.getNickName());
        baseViewHolder.setText(R.id.tv_contact_phone,contacts.getPhone());
    }
}
