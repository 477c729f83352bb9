/*
 * Binds likes, comments and replies into list rows. convert fills the avatar, the name, a job line
 * built from experienceName and position, and a message line whose wording depends on type ("1"
 * like, "2" comment, "3" reply) and on whether the item has a relationType. It then sets the
 * badge, the time and the post cover. When relationType is set, the row switches to a circle
 * layout that shows the circle name in place of the plain line. Covers load through loadImage with
 * Glide's caches turned off.
 */
package com.mimenia.network.messagePart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.messagePart.bean.InteractMsgEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class InteractionMessageAdapter extends BaseQuickAdapter<InteractMsgEntity, BaseViewHolder> {

    public InteractionMessageAdapter(int layoutResId, List<InteractMsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractMsgEntity item) {
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivLogo), item.getHeadPortrait());
        } else {
            //设置默认头像
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivLogo), R.mipmap.user_default_header);
        }

        TextView name = (TextView) helper.getView(R.id.tvName);

        TextView position = (TextView) helper.getView(R.id.tvPosition);

        name.setText(item.getFromName());
        // If both fields are empty the line is hidden, if only one is present that one is shown,
        // and if both are present they are joined, so experienceName "A" and position "B" give
        // "A·B".
        if (TextUtils.isEmpty(item.getPosition()) && TextUtils.isEmpty(item.getExperienceName())) {
            position.setVisibility(View.GONE);
        } else {
            position.setText(TextUtils.isEmpty(item.getPosition()) ? item.getExperienceName()
                    : TextUtils.isEmpty(item.getExperienceName()) ? item.getPosition()
                    : String.format("%s·%s", item.getExperienceName(), item.getPosition()));
            position.setVisibility(View.VISIBLE);
        }

        TextView messageType = (TextView) helper.getView(R.id.tvMessageType);//消息简介
        TextView circleName = (TextView) helper.getView(R.id.tvCircleName);
        TextView circleType = (TextView) helper.getView(R.id.tvCircleType);
        TextView circleOpter = (TextView) helper.getView(R.id.tvCircleOpter);
        LinearLayout circleMessageType = helper.getView(R.id.llCircleMessageType);
//        1-点赞 2-评论 3-回复

        if (item.getRelationType() == null) {
            //个人
            messageType.setVisibility(View.VISIBLE);
            circleMessageType.setVisibility(View.GONE);


            // getType must not be null, because a switch on a null String throws; any value other
            // than "1" to "3" leaves whatever text the recycled view held.
            switch (item.getType()) {
                case "1":
                    messageType.setText("赞了你的动态");
                    break;
                case "2":
                    messageType.setText("评论了你的动态");
                    break;
                case "3":
                    messageType.setText("回复了你的评论");
                    break;
            }

        } else {
            messageType.setVisibility(View.GONE);
            circleMessageType.setVisibility(View.VISIBLE);
            circleName.setText(item.getRelationName());
            // Likes and comments on a circle fill the prefix and the circle name in the circle
            // row. A reply switches back to the plain line with the same text as the personal
            // reply.
            switch (item.getType()) {
                case "1":
                    circleType.setText("赞了圈子「");
                    break;
                case "2":
                    //评论
                    circleType.setText("评论了圈子「");
                    break;
                case "3":
                    //回复了你的评论
                    messageType.setVisibility(View.VISIBLE);
                    circleMessageType.setVisibility(View.GONE);
                    messageType.setText("回复了你的评论");
                    break;
            }
        }

        ((TextView) helper.getView(R.id.tvMessageTime)).setText(item.getSendDate());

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

        // INVISIBLE keeps the cover's space in the layout, and an empty URL skips loading.
        if (TextUtils.isEmpty(item.getDynamicImg())) {
            helper.getView(R.id.cdDynamicCover).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.cdDynamicCover).setVisibility(View.VISIBLE);
            loadImage((ImageView) helper.getView(R.id.ivDynamicCover), item);

        }


        helper.addOnClickListener(R.id.ivLogo);
    }

    private void loadImage(ImageView view, InteractMsgEntity msgEntity) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.default_noiv);//加载的默认图片
        // With both memory and disk caching off, every bind, scrolling back included, fetches the
        // cover from its source again.
        requestOptions.skipMemoryCache(true);//跳过内存缓存
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);//禁用磁盘缓存
        requestOptions.error(R.mipmap.default_noiv);//加载失败显示的图片
        requestOptions.fallback(R.mipmap.deflut_logo);//设置图片 为 null显示的图片
        // With centerCrop, a 400×800 image is scaled by 0.75 to 300×600, then 150 pixels are cut
        // from top and bottom to leave 300×300.
        requestOptions.override(300, 300);//将图片裁剪（重设大小）取中间部分 ；Override(100)图片大小都设置为正方形 如果 不是正方形 就找出 长 和 宽 中的最小值 参数 Target.SIZE_ORIGINAL 保留原图
        requestOptions.centerCrop();//以xy 轴为中心点开始裁剪，取中间部分
        requestOptions.centerCrop();

        Glide.with(mContext) //activity 或 fragment 或 context
                .load(msgEntity.getDynamicImg())//url 或者图片资源 id
                .apply(requestOptions)//属性配置
                .into(view);//目标 ImageView
    }
}
