/*
 * Binds one fan row per entity in a BaseQuickAdapter list, following the same steps as the follow
 * list. It loads the avatar through Glide and shortens the nickname past 14 characters. It picks
 * the follow buttons from the mutual-follow code and shows the official or KOL mark from the
 * official field. Clicks on the avatar and on both buttons go to the adapter's child-click
 * listener.
 */
package com.mimenia.network.messagePart.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.messagePart.bean.TaFansEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaFansAdapter extends BaseQuickAdapter<TaFansEntity, BaseViewHolder> {

    public TaFansAdapter(int layoutResId, List<TaFansEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaFansEntity item) {
        Button close = helper.getView(R.id.fans_close);
        Button back = helper.getView(R.id.fans_back);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)//设置占位图
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);//设置错误图片
        TextView tvName = helper.getView(R.id.fans_name);
        Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.fans_cv));
        // A name of 15 or more characters becomes its first 12 plus "...", so a 16-character name
        // shows as 15 characters. getNickName must be non-null.
        if (item.getNickName().length() >= 15) {
            helper.setText(R.id.fans_name, item.getNickName().substring(0, 12) + "...");
        } else {
            helper.setText(R.id.fans_name, "" + item.getNickName());
        }
        // Codes 0 and 3 show fans_back with a follow-back or follow label. Codes 1 and 2 show
        // fans_close instead and make fans_back INVISIBLE, which, unlike GONE, keeps its layout
        // space.
        switch (item.getIsMutualConcern()) {
            case "0":
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                back.setText("回关");
                break;
            case "1":
                back.setVisibility(View.INVISIBLE);
                close.setVisibility(View.VISIBLE);
                close.setText("已关注");
                break;
            case "2":
                back.setVisibility(View.INVISIBLE);
                close.setVisibility(View.VISIBLE);
                close.setText("互相关注");
                break;
            case "3":
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                back.setText("关注");
                break;
        }
        // Placed after the switch so that the row whose user id equals StaticMembers.USER_ID hides
        // both buttons, regardless of code.
        if (StaticMembers.USER_ID.equals(item.getUserId())) {
            back.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }

        // Each branch sets both marks explicitly, so a recycled row never keeps a mark from an
        // earlier item. A null or unknown value hides both marks.
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if (item.getOfficial() != null && item.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.fans_cv);
        helper.addOnClickListener(R.id.fans_close)
                .addOnClickListener(R.id.fans_back);
    }

}
