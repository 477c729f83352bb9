/*
 * Binds one followed-user row per entity in a BaseQuickAdapter list. convert loads the avatar with
 * Glide, fills and shortens the nickname, and sets the badge marks. It then picks which of two
 * buttons to show from the entity's mutual-follow code. Rows are recycled, so each branch resets
 * the views it may have changed for an earlier item. Clicks on the two buttons and the avatar go
 * to the adapter's child-click listener rather than being handled here.
 */
package com.mimenia.network.messagePart.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaAttentionAdapter extends BaseQuickAdapter<TaAttentionEntity, BaseViewHolder> {

    public TaAttentionAdapter(int layoutResId, List<TaAttentionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaAttentionEntity item) {
        Button bt = helper.getView(R.id.attention_bt);
        // The same default header image is shown while loading, when the source is null and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)//设置占位图
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);//设置错误图片
        TextView tvAttenName = helper.getView(R.id.attention_name);
        Button cancel = helper.getView(R.id.cancel_bt);
        Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.attention_cv));
        // Names of 15 or more characters are cut to the first 12 plus an ellipsis, so a
        // 20-character name shows as 15 characters. Names of 13 or 14 characters are shown whole.
        // getNickName must not return null here.
        if (item.getNickName().length() >= 15) {
            helper.setText(R.id.attention_name, item.getNickName().substring(0, 12) + "...");
        } else {
            helper.setText(R.id.attention_name, "" + item.getNickName());
        }
        TextView tv = helper.getView(R.id.attention_name);
        if (item.getNickName().equals("奶酪小助手")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tv.setCompoundDrawables(null, null, drawable, null); //设置右图标
            tv.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 4));
        } else {
            // Clears the right-hand mark added for the one special nickname, since a recycled view
            // may still carry it.
            tv.setCompoundDrawables(null, null, null, null);
        }
        //处理官方
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {// 1是官方，2是kol；官方时隐藏kol标记
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if (item.getOfficial() != null && item.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

        // Codes 0 and 3 show cancel_bt with a follow-back or follow label. Codes 1 and 2 show
        // attention_bt with a following or mutual label. Any other code leaves both buttons as
        // they were last set.
        switch (item.getIsMutualConcern()) {
            case "0":
                cancel.setVisibility(View.VISIBLE);
                bt.setVisibility(View.GONE);
                cancel.setText("回关");
                break;
            case "1":
                cancel.setVisibility(View.GONE);
                bt.setVisibility(View.VISIBLE);
                bt.setText("已关注");
                break;
            case "2":
                cancel.setVisibility(View.GONE);
                bt.setVisibility(View.VISIBLE);
                bt.setText("互相关注");
                break;
            case "3":
                cancel.setVisibility(View.VISIBLE);
                bt.setVisibility(View.GONE);
                cancel.setText("关注");
                break;

        }
        // Runs after the switch so that the row whose user id equals StaticMembers.USER_ID hides
        // both buttons, whatever its code.
        if (StaticMembers.USER_ID.equals(item.getUserId())) {
            cancel.setVisibility(View.GONE);
            bt.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.attention_bt)
                .addOnClickListener(R.id.cancel_bt)
                .addOnClickListener(R.id.attention_cv);


    }

}
