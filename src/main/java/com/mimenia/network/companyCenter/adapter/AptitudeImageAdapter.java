/*
 * Binds company credential records into a grid of image cells. An item whose type is "3" is drawn
 * as the upload cell, and every other item is drawn as a thumbnail of its file URL. The admin flag
 * passed in at construction decides whether thumbnails show a delete icon. Clicks on that icon go
 * to the adapter's child-click listener.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyCredentialsInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class AptitudeImageAdapter extends BaseQuickAdapter<CompanyCredentialsInfo, BaseViewHolder> {


    /**
     * This is fixed for the adapter's lifetime, so a change in the viewer's admin status needs a
     * new adapter.
     */
    private final boolean isAdmin;

    public AptitudeImageAdapter(int layoutResId, @Nullable List<CompanyCredentialsInfo> data, boolean isAdmin) {
        super(layoutResId, data);
        this.isAdmin = isAdmin;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyCredentialsInfo companyCredentialsInfo) {
        // type "3" is the upload placeholder item
        if (!TextUtils.isEmpty(companyCredentialsInfo.getType()) && companyCredentialsInfo.getType().equals("3")) {
            baseViewHolder.getView(R.id.ivUploadaptitude).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ivAdaptitudeImage).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ivDelete).setVisibility(View.GONE);

        } else {
            baseViewHolder.getView(R.id.ivAdaptitudeImage).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ivUploadaptitude).setVisibility(View.GONE);
            if (isAdmin){
                baseViewHolder.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
            }
            // mContext is cast to Activity, so this adapter must be attached to a list shown from
            // an Activity context.
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.ivAdaptitudeImage), companyCredentialsInfo.getFileUrl());
        }
        baseViewHolder.addOnClickListener(R.id.ivDelete);

    }
}
