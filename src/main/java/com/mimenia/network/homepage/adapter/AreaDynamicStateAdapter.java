/*
 * Binds each area post to a list row. A row shows the text, the publisher's avatar and name with a
 * verification icon, and a preview of the first attached file sized from its recorded dimensions.
 * It also shows at most two circle tags and a like icon with its count. Rows are recycled, so
 * every branch sets visibility, icons and height explicitly instead of relying on what the row
 * showed before. Taps on the avatar, name and like count go to the adapter's child-click listener.
 * Tapping a tag with an id opens CircleHomepageV2Activity for that circle.
 */
package com.mimenia.network.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.companyCenter.bean.DynamicStateHomepageEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/*
 * 地区动态列表 adapter
 */
public class AreaDynamicStateAdapter extends BaseQuickAdapter<DynamicStateHomepageEntity, BaseViewHolder> {

    public AreaDynamicStateAdapter(@LayoutRes int layoutResId, @Nullable List<DynamicStateHomepageEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicStateHomepageEntity item) {
        helper.setText(R.id.tvDynamicContent, item.getContent())
                .setText(R.id.tvPublishName, item.getPublisherName());
        // Empty content is still set, then its view is hidden so the row leaves no blank gap.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.tvDynamicContent).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvDynamicContent).setVisibility(View.VISIBLE);

        }


        if (!TextUtils.isEmpty(item.getPublisherLogo())) {

            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), item.getPublisherLogo());
        } else {

            // A missing avatar URL falls back to the bundled default header image.
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // The name view's original compound drawables are saved in a tag on the first bind, keyed
        // by the view's own id. This lets a recycled row restore the verification icon after an
        // earlier item cleared it.
        Object publishNameDrawables = tvPublishName.getTag(R.id.tvPublishName);
        if (publishNameDrawables == null) {
            publishNameDrawables = tvPublishName.getCompoundDrawables();
            tvPublishName.setTag(R.id.tvPublishName, publishNameDrawables);
        }
        Drawable[] nameDrawables = (Drawable[]) publishNameDrawables;
        tvPublishName.setCompoundDrawables(nameDrawables[0], nameDrawables[1], nameDrawables[2], nameDrawables[3]);
        //未认证的企业不显示认证图标
        if (item.getType().equals("1")) {//动态发布者：用户
        } else {//动态发布者：企业
            // Only type "2" publishers whose realAuth is empty or "0" lose the icon. Type "1" and
            // any other type keep the restored drawables.
            if (item.getType().equals("2")) {
                if (TextUtils.isEmpty(item.getRealAuth()) || item.getRealAuth().equals("0")) {
                    tvPublishName.setCompoundDrawables(null, null, null, null);
                }
            }
        }


        ImageView ivDynamicImage = helper.getView(R.id.ivDynamicImage);
        ImageView tvPhone = helper.getView(R.id.tvPhone);
        ImageView tvVideo = helper.getView(R.id.tvVideo);

        List<Resource> resource = item.getFile();
        ViewGroup.LayoutParams layoutParams = ivDynamicImage.getLayoutParams();

        // Scales the height so the image fills half the screen width at its recorded aspect ratio.
        // For widthPixels 1080, wScreen is 540, and a 1080 by 720 file gives a scale of 0.5 and a
        // height of 360. With no file, an empty height or a width of "0", the height falls back to
        // 150dp.
        if (resource.size() > 0 && !TextUtils.isEmpty(resource.get(0).getFileHeight()) && !resource.get(0).getFileWidth().equals("0")) {
            float wScreen = (mContext.getResources().getDisplayMetrics().widthPixels) / 2;

            float wScale = (0 + wScreen) / Float.valueOf(resource.get(0).getFileWidth());
            layoutParams.height = (int) (Float.valueOf(resource.get(0).getFileHeight()) * wScale);
        } else {
            layoutParams.height = EasyUtil.dip2px(mContext, 150);
        }
        ivDynamicImage.setLayoutParams(layoutParams);
        // Both indicators are cleared first so a recycled row does not keep one from its previous
        // item.
        tvPhone.setVisibility(View.GONE);
        tvVideo.setVisibility(View.GONE);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.mipmap.deflut_logo);
        mRequestOptions.error(R.mipmap.deflut_logo);
        // Decodes at the view's size, using the width from its layout params and the height just
        // set, then crops to fill.
        mRequestOptions.override(layoutParams.width, layoutParams.height).centerCrop();

        // With several files, the first file's URL is shown with tvPhone. A single file of type
        // "2" shows its cover URL with tvVideo, and any other type shows its own URL.
        if (resource.size() > 1) {
            Glide.with(mContext).load(item.getFile().get(0).getFileUrl()).apply(mRequestOptions).into(ivDynamicImage);
            ivDynamicImage.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
        } else if (resource.size() > 0) {
            ivDynamicImage.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
            if (resource.get(0).getFileType().equals("2")) {

                Glide.with(mContext).load(item.getFile().get(0).getCoverUrl()).apply(mRequestOptions).into(ivDynamicImage);
                tvVideo.setVisibility(View.VISIBLE);
            } else {
                Glide.with(mContext).load(item.getFile().get(0).getFileUrl()).apply(mRequestOptions).into(ivDynamicImage);

            }
        } else {
            ivDynamicImage.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvVideo.setVisibility(View.GONE);

        }
        FlowLayout fl_sync_circle = helper.getView(R.id.fl_sync_circle);
        List<DynamicBelongCircle> circleList = item.getDynamicAscriptions();
        // A null or empty list hides the tag row.
        if (circleList == null || circleList.size() == 0) {
            fl_sync_circle.setVisibility(View.GONE);

        } else {
            if (circleList.size() >= 1) {
                fl_sync_circle.setVisibility(View.VISIBLE);

                showDynamicSynaCircle(mContext, circleList, fl_sync_circle);
            }
        }

        TextView tvLikeCount = helper.getView(R.id.tvDynamicLikeNum);
        if (item.getLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_area_like);
            // setCompoundDrawables draws with the bounds it is given, so they are set by hand from
            // the minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLikeCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_area_unlike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLikeCount.setCompoundDrawables(drawable, null, null, null);
        }
        tvLikeCount.setText(item.getLikeCount());


        // Taps on these ids reach the OnItemChildClickListener that the host sets on this adapter.
        helper.addOnClickListener(R.id.ivPublisherLogo)
                .addOnClickListener(R.id.tvPublishName)
                .addOnClickListener(R.id.tvDynamicLikeNum);
    }


    /**
     * 显示动态的同步的圈子
     */
    private void showDynamicSynaCircle(Context mContext, List<DynamicBelongCircle> circleList, FlowLayout fl_sync_circle) {
        // Old tags are removed first because the FlowLayout is recycled with the row.
        fl_sync_circle.removeAllViews();
        // Longer lists are cut down in place to the first circle plus a " ··· " entry with an
        // empty id. This edits the item's own list, so a later bind sees those two entries and
        // rebuilds the same pair.
        if (circleList.size() > 1) {

            DynamicBelongCircle synaCircle = circleList.get(0);
            circleList.clear();
            circleList.add(synaCircle);
            circleList.add(new DynamicBelongCircle("", " ··· ", ""));
        }

        for (final DynamicBelongCircle dynamicBelongCircle : circleList) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_dynamin_sync_circle, null);
            textView.setText(dynamicBelongCircle.getBelongName());
            // Entries without an id, such as the ellipsis, lose their icon. onClickBelongCircle
            // ignores taps on them.
            if (TextUtils.isEmpty(dynamicBelongCircle.getBelongId())) {
                textView.setCompoundDrawables(null, null, null, null);
            }

            textView.setOnClickListener(v -> {
                onClickBelongCircle(mContext, dynamicBelongCircle);

            });

            fl_sync_circle.addView(textView);
        }
    }

    /**
     * 点击跳转到同步的圈子
     */
    private void onClickBelongCircle(Context mContext, DynamicBelongCircle dynamicBelongCircle) {
        if (TextUtils.isEmpty(dynamicBelongCircle.getBelongId())) {
            return;
        }
        Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
        // The circle id is passed under the "circle_id" extra.
        intent.putExtra("circle_id", dynamicBelongCircle.getBelongId());
        mContext.startActivity(intent);
    }


}
