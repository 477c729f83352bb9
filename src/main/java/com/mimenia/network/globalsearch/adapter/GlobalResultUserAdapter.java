/*
 * Binds each UserSearchEntity to a row that shows a round avatar loaded with Glide, the nickname,
 * a follow button chosen by the follow state, and an official or KOL badge. Each listed follow
 * state sets the visibility of both buttons, and each badge branch sets both badges, so a reused
 * row shows only what the current item asks for. Taps on either follow button and on the avatar
 * are passed to the owning screen as child clicks.
 */
package com.mimenia.network.globalsearch.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.globalsearch.entity.UserSearchEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GlobalResultUserAdapter extends BaseQuickAdapter<UserSearchEntity, BaseViewHolder> {

    public GlobalResultUserAdapter(int layoutResId, @Nullable List<UserSearchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchEntity item) {
        //圆形头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        // The default header image shows while loading, when the image URL is null (fallback) and
        // when loading fails (error), so the avatar view is not left empty.
        Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.ivLogo));


        helper.setText(R.id.tvName, item.getNickName());

        TextView tvName = (TextView) helper.getView(R.id.tvName);

        Button tvAddAttention = (Button) helper.getView(R.id.tvAddAttention);
        Button tvAlreadyAttention = (Button) helper.getView(R.id.tvAlreadyAttention);

        // States 0 and 3 both show the add button and differ only in its label, 回关 for 0 and 关注
        // for 3; states 1 and 2 show the already-followed button, labelled 已关注 or 互相关注.
        switch (item.getAttentionState()) {
            case "0": // 未关注
                tvAddAttention.setVisibility(View.VISIBLE);
                tvAlreadyAttention.setVisibility(View.GONE);
                tvAddAttention.setText("回关");
                break;
            case "1": // 已关注
                tvAddAttention.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.VISIBLE);
                tvAlreadyAttention.setText("已关注");
                break;
            case "2": // 互关注
                tvAddAttention.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.VISIBLE);
                tvAlreadyAttention.setText("互相关注");
                break;
            case "3": // 关注
                tvAddAttention.setVisibility(View.VISIBLE);
                tvAlreadyAttention.setVisibility(View.GONE);
                tvAddAttention.setText("关注");
                break;
        }

        //kol 官方认证 1认证官方 2认证kol
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {
            // Official value 1 shows the official badge and 2 shows the KOL badge; null or any
            // other value hides both, and the null checks keep equals from running on a missing
            // value.
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if (item.getOfficial() != null && item.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }

        // The owning screen tells the add button, the already-followed button and the avatar apart
        // by view id in its child-click handler.
        helper.addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.ivLogo);

    }
}
