/*
 * Binds each "mentioned you" record to a list row: avatar, sender name, mention text, badge, send
 * time and an optional post cover. BaseQuickAdapter calls convert for every row it shows,
 * including recycled ones, so each branch sets visibility both ways and clears state left by the
 * previous item. Cover images go through loadImage, which asks Glide for a 300×300 center-cropped
 * picture, and taps on the avatar are passed on to the adapter's child-click listener.
 */
package com.mimenia.network.messagePart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.messagePart.bean.AitMsgEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class AitMineAdapter extends BaseQuickAdapter<AitMsgEntity, BaseViewHolder> {


    public AitMineAdapter(int layoutResId, List<AitMsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AitMsgEntity item) {
        // A null or empty avatar URL falls back to the bundled default header, so a recycled row
        // never keeps another user's picture.
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivLogo), item.getHeadPortrait());
        } else {
            //设置默认头像
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivLogo), R.mipmap.user_default_header);
        }

        ((TextView) helper.getView(R.id.tvName)).setText(item.getFromName());

        TextView messageType = (TextView) helper.getView(R.id.tvMessageType);//消息简介
        TextView circleName = (TextView) helper.getView(R.id.tvCircleName);
        TextView circleType = (TextView) helper.getView(R.id.tvCircleType);
        TextView circleOpter = (TextView) helper.getView(R.id.tvCircleOpter);
        LinearLayout circleMessageType = helper.getView(R.id.llCircleMessageType);

        // Both branches show the mention text and hide the circle row; getFromType must be
        // non-null because equals is called on it.
        if (item.getFromType().equals("1")) {
            messageType.setVisibility(View.VISIBLE);
            circleMessageType.setVisibility(View.GONE);
            messageType.setText("提到了你");
        } else {
            messageType.setVisibility(View.VISIBLE);
            circleMessageType.setVisibility(View.GONE);
            messageType.setText("提到了你");
        }

        // "1" shows the official mark, "2" the KOL mark, and anything else, null included, hides
        // both; both views are set every time because rows are reused.
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {//官方
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if (item.getOfficial() != null && item.getOfficial().equals("2")) {//kol
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.tvMessageTime)).setText(item.getSendDate());

        // INVISIBLE rather than GONE keeps the cover's space in the layout, and an empty URL sends
        // no Glide request at all.
        if (TextUtils.isEmpty(item.getDynamicImg())) {
            helper.getView(R.id.cdDynamicCover).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.cdDynamicCover).setVisibility(View.VISIBLE);
            loadImage((ImageView) helper.getView(R.id.ivDynamicCover), item);
        }

        // Registers the avatar as a child view, so taps reach the item-child click listener that
        // the adapter's owner sets.
        helper.addOnClickListener(R.id.ivLogo);
    }

    private void loadImage(ImageView view, AitMsgEntity item) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.default_noiv);//加载的默认图片
        requestOptions.error(R.mipmap.default_noiv);//加载失败显示的图片
        requestOptions.fallback(R.mipmap.deflut_logo);//设置图片 为 null显示的图片
        // Together with centerCrop, a 600×400 image is scaled by max(300/600, 300/400) = 0.75 to
        // 450×300, then 75 pixels are cut from each side to leave 300×300.
        requestOptions.override(300, 300);//将图片裁剪（重设大小）取中间部分 ；Override(100)图片大小都设置为正方形 如果 不是正方形 就找出 长 和 宽 中的最小值 参数 Target.SIZE_ORIGINAL 保留原图
        requestOptions.centerCrop();//以xy 轴为中心点开始裁剪，取中间部分
        requestOptions.centerCrop();

        Glide.with(mContext) //activity 或 fragment 或 context
                .load(item.getDynamicImg())//url 或者图片资源 id
                .apply(requestOptions)//属性配置
                .into(view);//目标 ImageView
    }
}
