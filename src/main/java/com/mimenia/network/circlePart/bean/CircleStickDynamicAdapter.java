/*
 * Binds each DynamicStateEntity into a row that shows only a short text summary of the post.
 */
package com.mimenia.network.circlePart.bean;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;

import java.util.List;

public class CircleStickDynamicAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {

    public CircleStickDynamicAdapter(int layoutResId, List<DynamicStateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicStateEntity item) {
        TextView tvContent = helper.getView(R.id.tvDynamicContent);
        // Non-blank content is shown untrimmed. Blank content with files shows a marker chosen
        // from the first file's type: "1" gives the picture marker, anything else the video
        // marker. For example, content "  " with first type "2" shows the video marker. With no
        // files the text is cleared, so a reused row keeps no old text.
        if (!TextUtils.isEmpty(item.getContent().trim())) {
            tvContent.setText(item.getContent());
        } else if (item.getFile() != null) {
            Resource file = item.getFile().get(0);
            if (file.getFileType().equals("1")) {
                tvContent.setText("[图片]");
            } else {
                tvContent.setText("[视频]");
            }
        } else {
            tvContent.setText("");
        }
    }
}
