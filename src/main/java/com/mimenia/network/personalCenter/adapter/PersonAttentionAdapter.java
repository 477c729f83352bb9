/*
 * Binds one followed user to each row. The avatar loads through Glide and uses a default image for
 * every failure case, and the nickname is shortened to fit. An official icon is drawn beside the
 * name, a KOL mark is shown or hidden, and the follow button's label is chosen from the
 * mutual-follow flag. Button and avatar taps go back to the host through child-click listeners.
 */
package com.mimenia.network.personalCenter.adapter;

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
import com.mimenia.network.messagePart.bean.TaAttentionEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonAttentionAdapter extends BaseQuickAdapter<TaAttentionEntity, BaseViewHolder> {
    public PersonAttentionAdapter(int layoutResId, List<TaAttentionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaAttentionEntity attentionListEntity) {
        Button bt = helper.getView(R.id.attention_bt);
        //设置头像默认头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        //加载头像
        Glide.with(mContext).load(attentionListEntity.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.attention_cv));
        //名称过长时截断
        if (attentionListEntity.getNickName().length() >= 15) {
            // Names of 15 or more characters keep their first 12 characters plus "...", so a
            // 20-character name is shown as 15 characters; a 14-character name is shown whole.
            helper.setText(R.id.attention_name, attentionListEntity.getNickName().substring(0, 12) + "...");
        } else {
            helper.setText(R.id.attention_name, "" + attentionListEntity.getNickName());
        }

        TextView tvName = helper.getView(R.id.attention_name);

        // Official value "1" puts the official icon to the right of the name. setBounds is
        // required because setCompoundDrawables draws nothing for a drawable that has no bounds.
        if (attentionListEntity.getOfficial() != null && attentionListEntity.getOfficial().equals("1")) {
            //更新名字旁的小图标
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
            tvName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 4));
        }else {
            // Clearing the drawable matters because rows are recycled and may still carry the icon
            // from a previous official user.
            tvName.setCompoundDrawables(null, null, null, null);
        }
        //判断是否是kol
        if (attentionListEntity.getOfficial() != null && attentionListEntity.getOfficial().equals("2")) {
            // Value "2" marks a KOL. The official icon and the KOL mark come from the same field,
            // so a row never shows both.
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

        //根据是否互相关注
        switch (attentionListEntity.getIsMutualConcern()) {
            // Flags "1" and "2" each set a fixed button label.
            case "1":
                //已关注
                bt.setText("已关注");
                break;
            case "2":
                //互相关注
                bt.setText("互相关注");
                break;
        }
        helper.addOnClickListener(R.id.attention_bt).addOnClickListener(R.id.attention_cv);
    }
}
