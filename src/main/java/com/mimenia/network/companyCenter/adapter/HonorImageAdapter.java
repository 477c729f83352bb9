/*
 * Binds certificate images in a grid. An entry whose type is "3" is a placeholder upload cell that
 * shows only the upload icon. Every other entry shows its image from fileUrl, plus a delete icon
 * when the viewer is an admin. Delete taps reach the adapter's item-child click listener.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyCredentialsInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 证书适配器
 */
public class HonorImageAdapter extends BaseQuickAdapter<CompanyCredentialsInfo, BaseViewHolder> {

    private final boolean isAdmin;

    public HonorImageAdapter(int layoutResId, List<CompanyCredentialsInfo> data, boolean isAdmin) {
        super(layoutResId, data);
        this.isAdmin = isAdmin;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCredentialsInfo item) {
        // isEmpty guards against a null type, so entries without a type are shown as images.
        if(!TextUtils.isEmpty(item.getType()) && item.getType().equals("3")){
            //代表上传按钮
            helper.getView(R.id.ivUploadhonor).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivDelete).setVisibility(View.GONE);
            helper.getView(R.id.ivHonorImage).setVisibility(View.GONE);
        }else{
            //显示荣誉图片
            helper.getView(R.id.ivHonorImage).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivUploadhonor).setVisibility(View.GONE);
            // For non-admins the delete icon keeps whatever visibility the layout or a recycled
            // row gave it.
            if(isAdmin){
                helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
            }
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivHonorImage),item.getFileUrl());
        }
        // Registered on every row, including the upload cell where the delete icon is hidden.
        helper.addOnClickListener(R.id.ivDelete);
    }
}
