/*
 * Binds one friend suggestion to each row: the avatar, the nickname, verified and KOL marks, a
 * reason label chosen from the suggestion type, and exactly one of two follow-state buttons. Taps
 * on either button or on the avatar are reported through the adapter's child-click listeners, so
 * the host screen decides how follow changes are handled.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.FindFriendsEntity;
import com.mimenia.network.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindFriendsAdapter extends BaseQuickAdapter<FindFriendsEntity, BaseViewHolder> {


    public FindFriendsAdapter(int layoutResId, List<FindFriendsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindFriendsEntity findFriendsEntity) {

        CircleImageView circleImageView = helper.getView(R.id.ivFriendLogo);
        // An empty or null header URL falls back to the bundled default avatar instead of asking
        // Glide to load nothing.
        if (!TextUtils.isEmpty(findFriendsEntity.getHeaderImg())) {
            Glide.with(mContext).load(findFriendsEntity.getHeaderImg()).into(circleImageView);
        }else {
            ImageUtil.showLocalImage(mContext,circleImageView,R.mipmap.user_default_header);
        }
        helper.setText(R.id.tvFriendName, findFriendsEntity.getNickName());

        // The real-name mark shows only for "1"; null and "0" both hide it.
        if (findFriendsEntity.getRealAuth() == null) {
            helper.getView(R.id.ivFriendAuthMark).setVisibility(View.GONE);
        }else if (findFriendsEntity.getRealAuth().equals("0")){
            helper.getView(R.id.ivFriendAuthMark).setVisibility(View.GONE);
        }else if (findFriendsEntity.getRealAuth().equals("1")){
            helper.getView(R.id.ivFriendAuthMark).setVisibility(View.VISIBLE);
        }

        // Types "1", "2" and "3" each select a fixed reason text for the label.
        switch (findFriendsEntity.getType()){
            case "1" :
                helper.setText(R.id.type,"来自共同的好友");
                break;
            case "2" :
                helper.setText(R.id.type,"加入相同的圈子");
                break;
            case "3" :
                helper.setText(R.id.type,"在相同地区");
                break;
        }


        // Both buttons are hidden first and then exactly one is shown, so a recycled row never
        // displays both.
        helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);

        if (!findFriendsEntity.isAttention()) {
            helper.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
        }

        //判断是否是kol
        if (findFriendsEntity.getOfficial() != null && findFriendsEntity.getOfficial().equals("2")) {
            // Official value "2" marks a KOL; null or any other value hides the mark.
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }
        // The host receives taps on both follow buttons and on the avatar.
        helper.addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.ivFriendLogo);
    }
}
