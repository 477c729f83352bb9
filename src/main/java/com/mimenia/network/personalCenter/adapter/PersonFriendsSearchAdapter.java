/*
 * Binds one friend search result to each row. It shows an avatar with a default image, a nickname
 * shortened to fit, a company and position line that is hidden when empty, and official or KOL
 * marks. Taps on the message button and on the avatar go to the host through child-click
 * listeners.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonFriendsSearchAdapter extends BaseQuickAdapter<PersonFriendsSearchEntity, BaseViewHolder> {
    public PersonFriendsSearchAdapter(int layoutResId, List<PersonFriendsSearchEntity> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonFriendsSearchEntity personFriendsSearchEntity) {
        //设置头像默认头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        TextView nameTv = helper.getView(R.id.friends_search_name);
        //加载头像
        Glide.with(mContext).load(personFriendsSearchEntity.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.friends_search_cv));
        //名称过长时截断

        if (TextUtils.isEmpty(personFriendsSearchEntity.getNickName())){
            // An empty or null nickname shows blank text, so the length check below never sees
            // null.
            helper.setText(R.id.friends_search_name, "");
        }else {
            // Names of 16 or more characters keep their first 15 characters plus "...", so a
            // 20-character name is shown as 18 characters; names of up to 15 characters are shown
            // whole.
            if (personFriendsSearchEntity.getNickName().length() >= 16) {
                helper.setText(R.id.friends_search_name, personFriendsSearchEntity.getNickName().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.friends_search_name, "" + personFriendsSearchEntity.getNickName());
            }
        }

        // Company and position are joined with " · " only when both exist. For example, "A" and
        // "B" give "A · B", and if only one is present it appears alone.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(personFriendsSearchEntity.getCompanyName())) {
            if (!TextUtils.isEmpty(personFriendsSearchEntity.getPosition())) {
                sb.append(personFriendsSearchEntity.getCompanyName());
                sb.append(" · ");
            }else {
                sb.append(personFriendsSearchEntity.getCompanyName());
            }
        }
        if (!TextUtils.isEmpty(personFriendsSearchEntity.getPosition())) {
            sb.append(personFriendsSearchEntity.getPosition());
        }
        // An empty line hides the view so no blank gap is left. Otherwise the view is filled and
        // made visible again, because a recycled row may have been hidden on an earlier bind.
        if (TextUtils.isEmpty(sb)){
            helper.getView(R.id.tvCompanyName).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tvCompanyName, sb);
            helper.getView(R.id.tvCompanyName).setVisibility(View.VISIBLE);
        }

        //判断是否是官方
        if (personFriendsSearchEntity.getOfficial() != null && personFriendsSearchEntity.getOfficial().equals("1")) {
            //更新名字旁的小图标
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            // Official "1" shows only the official mark, "2" shows only the KOL mark, and null or
            // any other value hides both.
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }else if (personFriendsSearchEntity.getOfficial() != null && personFriendsSearchEntity.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }
        // The message button and the avatar are the only taps passed to the host.
        helper.addOnClickListener(R.id.friends_search_message)
                .addOnClickListener(R.id.friends_search_cv);
    }

}
