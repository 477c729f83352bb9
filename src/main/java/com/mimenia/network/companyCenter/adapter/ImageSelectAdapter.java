/*
 * Shows a picker grid whose items are either LocalMedia picked by the user or an Integer passed to
 * ImageUtil.showLocalImage. A LocalMedia row shows a video's first frame with its length, a remote
 * image by URL, or a local image from its compressed path. It also shows a close button whose taps
 * go to the item-child click listener.
 */
package com.mimenia.network.companyCenter.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.mimenia.network.R;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.VideoUtils;

/**
 * 图片选择适配器
 */
public class ImageSelectAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public ImageSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView view = helper.getView(R.id.iv_banner);
        // Hidden on every bind so a recycled row keeps no duration label; only the video branch
        // shows it again.
        helper.getView(R.id.tvVideoLong).setVisibility(View.GONE);
        // Anything that is not LocalMedia is cast to Integer, so any other item type throws
        // ClassCastException. For images, a path containing "http" is loaded as a URL and anything
        // else from getCompressPath.
        if(item instanceof LocalMedia){
            //本地图片显示
            LocalMedia localMedia = (LocalMedia) item;
            if (localMedia.getPictureType().contains("video")) {
                //设置视频第一帧
                view.setImageBitmap(VideoUtils.getLocalVideoBitmap(localMedia.getPath()));
                // Splits the duration as milliseconds into minutes and seconds. 75000 gives
                // "1:15", while 65000 gives "1:5" because seconds are not zero-padded.
                helper.setText(R.id.tvVideoLong,localMedia.getDuration() / 60000 +":" + localMedia.getDuration()/1000%60);
                helper.getView(R.id.tvVideoLong).setVisibility(View.VISIBLE);
            } else {
                //显示本地图片,有可能本地，有可能远程
                if(localMedia.getPath().contains("http")){
                    //远程图片
                    ImageUtil.showUrlImage(mContext, view,localMedia.getPath());
                }else{
                    //本地图片
                    ImageUtil.showLocalImage(mContext, view, localMedia.getCompressPath());
                }
            }
            // Only LocalMedia rows show and listen on the close icon; the other branch hides it.
            helper.setVisible(R.id.iv_close,true);
            helper.addOnClickListener(R.id.iv_close);
        }else{
            //显示本地图片
            ImageUtil.showLocalImage(mContext, view, (Integer) item);
            helper.setVisible(R.id.iv_close,false);
        }


    }
}
