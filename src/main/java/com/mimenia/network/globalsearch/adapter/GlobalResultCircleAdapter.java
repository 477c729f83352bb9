/*
 * Binds each CircleSearchEntity to one list row, showing its logo, name, member count, a
 * classification mark, a paid mark and one of three join buttons. The BaseQuickAdapter calls
 * convert for every row it binds, and rows are reused, so the name colour and both marks are first
 * put back to their defaults before the item's values decide what shows. Taps on the join button,
 * the already-joined button and the logo are registered as child clicks for the owning screen to
 * handle.
 */
package com.mimenia.network.globalsearch.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.globalsearch.entity.CircleSearchEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class GlobalResultCircleAdapter extends BaseQuickAdapter<CircleSearchEntity, BaseViewHolder> {

    /**
     * The layout id and the optional starting list go straight to the base adapter, which inflates
     * that layout for each row.
     */
    public GlobalResultCircleAdapter(int layoutResId, @Nullable List<CircleSearchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleSearchEntity item) {
        ImageUtil.showUrlImageRectangle(mContext, (ImageView) helper.getView(R.id.ivLogo), item.getLogo(), 6);
        helper.setText(R.id.tvName, item.getName());
        // The count comes from getCount and is joined to a fixed suffix, so 30 reads 30人加入.
        helper.setText(R.id.tvMemberCount, item.getCount() + "人加入");

        Button addCircle = (Button) helper.getView(R.id.btnAddCircle);
        Button ApplyCircle = (Button) helper.getView(R.id.btnAddCircleApplying);
        Button AlreadyCircle = (Button) helper.getView(R.id.btnAlreadyCircle);


        // The name colour is reset to the default black on every bind because the brand branch
        // below recolours it, and a reused row would otherwise keep the brand colour.
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        ((TextView) helper.getView(R.id.tvName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));

        //助圈，官方，品牌
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        // Both marks are hidden first so each branch only has to turn on the one it needs; the
        // value 3 branch sets only the official mark and relies on this reset to keep the brand
        // mark hidden.
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        // Classify 1, null, empty or any unmatched value shows no mark, 2 shows the brand mark and
        // the brand-coloured name, and 3 shows the official mark; the isEmpty check sends null or
        // empty values to the default branch.
        if (TextUtils.isEmpty(item.getClassify()) == false && item.getClassify().equals("1")) { //助圈
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(item.getClassify()) == false && item.getClassify().equals("2")) { //品牌
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tvName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
        } else if (TextUtils.isEmpty(item.getClassify()) == false && item.getClassify().equals("3")) { //官方
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else {    //默认
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        }

        //圈子类型 是否付费
        if (TextUtils.isEmpty(item.getType()) == false && item.getType().equals("2")) {
            // Type 2 is a paid circle and shows the pay badge; any other value, null or empty
            // hides it.
            helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        }

        // Join state picks the button: 1 is joined, 2 is applying and shows the applying button, 3
        // is not joined and shows the add button.
        switch (item.getJoinState()) {
            case "1": // 已加入
                // A joined circle shows the already-joined button only when isView is true and its
                // type is not 2, so a joined paid circle, or a joined one with isView false, shows
                // none of the three buttons.
                if (item.isView()) {
                    if (item.getType().equals("2")){     //类型 1 免费，2 付费
                        AlreadyCircle.setVisibility(View.GONE);
                    }else {
                        AlreadyCircle.setVisibility(View.VISIBLE);
                    }
                    addCircle.setVisibility(View.GONE);
                    ApplyCircle.setVisibility(View.GONE);
                } else {
                    AlreadyCircle.setVisibility(View.GONE);
                    addCircle.setVisibility(View.GONE);
                    ApplyCircle.setVisibility(View.GONE);
                }

                break;
            case "2": // 申请中
                AlreadyCircle.setVisibility(View.GONE);
                addCircle.setVisibility(View.GONE);
                ApplyCircle.setVisibility(View.VISIBLE);
                break;
            case "3": // 未加入
                AlreadyCircle.setVisibility(View.GONE);
                addCircle.setVisibility(View.VISIBLE);
                ApplyCircle.setVisibility(View.GONE);
                break;
        }
        // Child-click registration lets the owning screen tell by view id whether the add button,
        // the joined button or the logo was tapped.
        helper.addOnClickListener(R.id.btnAddCircle)
                .addOnClickListener(R.id.btnAlreadyCircle)
                .addOnClickListener(R.id.ivLogo);
    }
}
