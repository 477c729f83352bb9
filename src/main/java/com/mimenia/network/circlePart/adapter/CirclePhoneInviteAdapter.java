/*
 * Lists phone contacts for circle invitation, showing avatar, name and phone number plus an invite
 * state taken from the item's invite code. Code "0" shows the invite button. Codes "1" and "2"
 * hide it and show a status text, for a sent invitation or for a contact who has already joined.
 * Only the invite button is registered for child clicks.
 */
package com.mimenia.network.circlePart.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleInvitePhoneEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Desc ：通讯录好友列表
 */
public class CirclePhoneInviteAdapter extends BaseQuickAdapter<CircleInvitePhoneEntity, BaseViewHolder> {

    public CirclePhoneInviteAdapter(int layoutId, List<CircleInvitePhoneEntity> data){
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleInvitePhoneEntity item) {
        // Both views are toggled in each of the three cases, so a recycled row never shows the
        // button and the status text together.
        Button invite = helper.getView(R.id.invite);
        TextView invite_text = helper.getView(R.id.invite_text);
        RequestOptions options = new RequestOptions().
                placeholder(R.drawable.user_default_header).
                fallback(R.drawable.user_default_header).
                error(R.drawable.user_default_header);

        // A code other than "0", "1" or "2" matches no case, so the views, avatar and name are not
        // updated and the row keeps what it last showed; a null code throws when the switch
        // compares it.
        switch(item.getInvite()){
            case "0":
                invite_text.setVisibility(View.GONE);
                invite.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.iv));
                // Names of six or more characters are cut to their first five plus an ellipsis, so
                // "abcdefg" becomes "abcde..."; a five-character name is shown whole, and the
                // phone is always wrapped in parentheses.
                if (item.getNickName().length() >= 6) {
                    helper.setText(R.id.name, item.getNickName().substring(0, 5) + "...")
                            .setText(R.id.phone, "(" + item.getPhone() + ")");
                } else {
                    helper.setText(R.id.name, "" + item.getNickName())
                            .setText(R.id.phone, "(" + item.getPhone() + ")");
                }
                break;
            case "1":
                invite.setVisibility(View.GONE);
                invite_text.setVisibility(View.VISIBLE);
                // Status label for contacts who have already been invited.
                invite_text.setText("已发送邀请");
                Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.iv));
                if (item.getNickName().length() >= 6) {
                    helper.setText(R.id.name, item.getNickName().substring(0, 5) + "...")
                            .setText(R.id.phone, "(" + item.getPhone() + ")");
                } else {
                    helper.setText(R.id.name, "" + item.getNickName())
                            .setText(R.id.phone, "(" + item.getPhone() + ")");
                }
                break;
            case "2":
                invite.setVisibility(View.GONE);
                invite_text.setVisibility(View.VISIBLE);
                // Status label for contacts who are already in the circle.
                invite_text.setText("已加入");
                Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.iv));
                if (item.getNickName().length() >= 6) {
                    helper.setText(R.id.name, item.getNickName().substring(0, 5) + "...")
                            .setText(R.id.phone, "(" + item.getPhone() + ")");
                } else {
                    helper.setText(R.id.name, "" + item.getNickName())
                            .setText(R.id.phone, "(" + item.getPhone() + ")");
                }
                break;
        }

        helper.addOnClickListener(R.id.invite);
    }
}
