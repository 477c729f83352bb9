/*
 * Shows credential images in a list where an entry with id "0" stands for the upload slot rather
 * than a stored image. Stored images load through ImageUtil with small rounded corners, and a
 * delete icon is shown on them only when isAdmin is set. A tap on the delete icon is reported to
 * the host through the child-click listener.
 */
package com.mimenia.network.personalCenter.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PersonalCredentialsInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class PersonalAptitudeImageAdapter extends BaseQuickAdapter<PersonalCredentialsInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; decides whether stored images show a delete icon.
     */
    private final boolean isAdmin;

    public PersonalAptitudeImageAdapter(int layoutResId, List<PersonalCredentialsInfo> data, boolean isAdmin) {
        super(layoutResId, data);
        this.isAdmin = isAdmin;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonalCredentialsInfo data) {
        //id 等于0 没有上传过
        if (data.getId().equals("0")){
            // The placeholder entry shows the upload icon and hides both the image and the delete
            // icon; getId must be non-null for the check above.
            baseViewHolder.getView(R.id.ivUploadaptitude).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ivAdaptitudeImage).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ivDelete).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.ivAdaptitudeImage).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ivUploadaptitude).setVisibility(View.GONE);
            // The delete icon is made visible only when isAdmin is set.
            if (isAdmin){
                baseViewHolder.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
            }
            // mContext is cast to Activity, so this adapter must be used inside an Activity.
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.ivAdaptitudeImage), data.getFileUrl());
        }
        // Registered on every row, but taps arrive only where the delete icon is visible.
        baseViewHolder.addOnClickListener(R.id.ivDelete);
    }
}
