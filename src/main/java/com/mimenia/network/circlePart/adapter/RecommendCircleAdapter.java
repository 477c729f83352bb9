/*
 * Binds each recommended circle into a list row with its logo, name, member count, classification
 * marks, a paid mark, a join-state label and a three-column grid of the item's files. On each
 * bind, convert first sets every toggled view to a default, usually hidden, and then turns on only
 * what the item calls for. This matters because row holders are reused, so a mark left visible
 * from an earlier item would otherwise show on this one. Taps on the inner grid either show a hint
 * toast or open CircleHomepageV2Activity with the circle id. The three join labels are reported to
 * the host screen as child clicks.
 */
package com.mimenia.network.circlePart.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.bean.RecommendCircleEntity;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class RecommendCircleAdapter extends BaseQuickAdapter<RecommendCircleEntity, BaseViewHolder> {
    public RecommendCircleAdapter(int layoutResId, List<RecommendCircleEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCircleEntity item) {
        ImageView imageView = helper.getView(R.id.ivCircleLogo);

        //logo为圆角矩形
        ImageUtil.showUrlImageRectangle(mContext, imageView, item.getLogo(), 8);
        helper.setText(R.id.tvCircleName, item.getCircleName())
                .setText(R.id.tvCircleMemberNum, item.getPeopleNumber() + "人加入");
        helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
        //圈子名称
        ((TextView) helper.getView(R.id.tvCircleName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        //==========商业和官方认证标示
        TextView tvCircleName = ((TextView) helper.getView(R.id.tvCircleName));
        // Removes all compound drawables and their padding from the name, so the name shows as
        // plain text; the classification marks below use separate image views instead.
        tvCircleName.setCompoundDrawables(null, null, null, null);
        tvCircleName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 0));

        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);

        // An empty classify, "1" or any other unknown value leaves both marks hidden. "2" shows
        // the brand mark and turns the name the brand color. "3" shows the official mark only. The
        // name was reset to black above, so a reused row switches back correctly.
        if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("2")) {
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tvCircleName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));

        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("3")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        }

        //是否付费圈子【1=免费
        //2=付费】
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("2")) {
            // The paid mark shows only when type is exactly "2"; an empty type or any other value
            // hides it.
            helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        }
        // Join labels apply only to items that are not deleted. "3" shows the join button, "2" the
        // applying label and "1" the already-joined label. Any other value, or a deleted item,
        // leaves all three hidden from the reset above.
        if (!item.isDelete()) {
            if (item.getJoinState().equals("3")) {
                helper.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
            } else if (item.getJoinState().equals("2")) {
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
            } else if (item.getJoinState().equals("1")) {
                helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
            }
        }

        RecyclerView rvCircleImages = helper.getView(R.id.rvCircleImages);
        rvCircleImages.setVisibility(View.VISIBLE);
        // Fixed size tells the grid that data changes don't resize it, and turning off nested
        // scrolling leaves scroll gestures to the outer list.
        rvCircleImages.setHasFixedSize(true);
        rvCircleImages.setNestedScrollingEnabled(false);
        // With three columns, an item with 5 files fills two rows: 3, then 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvCircleImages.setLayoutManager(gridLayoutManager);
        // A fresh ImageAdapter on each bind means the grid never shows another item's files;
        // replaceData loads this item's getDynamicFiles.
        ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
        rvCircleImages.setAdapter(imageAdapter);
        imageAdapter.replaceData(item.getDynamicFiles());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A paid circle ("2") that the user has not joined ("3") only shows a toast. Any
                // other combination opens the circle page with the id under "circle_id". For
                // example, type "1" with join state "3" still opens the page.
                if (item.getType().equals("2")&&
                        item.getJoinState().equals("3")){  //付费圈子&&未加入
                    IToastImage.show("加入圈子后才可查看");
                }else {
                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                    intent.putExtra("circle_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        // All three join labels report through the host's child-click listener, which can tell
        // them apart by view id.
        helper.addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle).addOnClickListener(R.id.tvApplyingAddCircle);
    }
}
