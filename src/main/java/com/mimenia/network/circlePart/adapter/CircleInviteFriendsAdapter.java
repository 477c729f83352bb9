/*
 * Binds invitable friends to two row layouts, chosen by each item's type. Type 0 rows also show
 * the pinyin initial of the nickname, and type 1 rows show only the avatar and name. In both, the
 * item's isChoose string decides whether the checkbox can be used at all, and isSelect decides
 * whether an enabled box is shown ticked. Taps on the avatar and the checkbox are registered as
 * child clicks, so the hosting screen handles selection through the adapter's child-click
 * listener.
 */
package com.mimenia.network.circlePart.adapter;

import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleFriendsListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Desc ：邀请好友列表
 */
public class CircleInviteFriendsAdapter extends BaseMultiItemQuickAdapter<CircleFriendsListEntity.UsersBean, BaseViewHolder> {
    /**
     * Same list that is handed to the base adapter; convert consults it when an enabled item is
     * not marked selected.
     */
    List<CircleFriendsListEntity.UsersBean> friendList;
    public CircleInviteFriendsAdapter(List< CircleFriendsListEntity.UsersBean> friendList){
        super(friendList);
        // Types 0 and 1 must match the values the items report as their type, since the base
        // multi-item adapter picks the layout from that value.
        addItemType(0, R.layout.item_invite_friends_number);
        addItemType(1, R.layout.item_invite_friends_list);
        this.friendList = friendList;
    }

    @Override
    public int getItemViewType(int position) {
        // Adds nothing to the base behaviour, where the multi-item adapter takes the type from
        // each item.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleFriendsListEntity.UsersBean circleFriendsListEntity) {
        CheckBox checkBox = helper.getView(R.id.cbSelect);
        // The default header is shown while loading, when the URL is null (fallback) and when the
        // load fails.
        RequestOptions options = new RequestOptions().
                placeholder(R.mipmap.user_default_header).
                fallback(R.mipmap.user_default_header).
                error(R.mipmap.user_default_header);

        switch (helper.getItemViewType()) {
            case 0:
                Glide.with(mContext).load(circleFriendsListEntity.getHeaderImg()).
                        apply(options).
                        into((CircleImageView) helper.getView(R.id.ivImg));

                // Only the first character of the nickname is converted, so the nickname must be
                // non-empty for substring(0,1) to succeed; a name starting with a Chinese
                // character yields that character's pinyin initial.
                String shortPinyin = PinyinHelper.getShortPinyin(circleFriendsListEntity.getNickName().substring(0,1));
                helper.setText(R.id.tvName,circleFriendsListEntity.getNickName()).
                        setText(R.id.numberId,shortPinyin);
                // parseBoolean is true only for "true", ignoring case, so null, "1" or "false" all
                // land here and lock the checkbox with the icon_checkbox_selected background.
                if(!Boolean.parseBoolean(circleFriendsListEntity.getIsChoose()))
                {
                    checkBox.setEnabled(false);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkbox_selected);
                }
                else if(Boolean.parseBoolean(circleFriendsListEntity.getIsChoose()))
                {
                    checkBox.setEnabled(true);
                    // A selected item is forced to checked; otherwise the checked state is set
                    // again below, so a recycled view does not keep an earlier row's tick.
                    if(circleFriendsListEntity.isSelect())
                    {
                        checkBox.setChecked(true);
                        checkBox.setBackgroundResource(R.mipmap.icon_selected);
                    }
                    else{
                        checkBox.setBackgroundResource(R.mipmap.icon_unselect);
                        //判断当前的item是否处于打钩状态
                        boolean isContains = friendList.contains(helper.getPosition());
                        checkBox.setChecked(isContains);
                    }
                }

                break;
            // Same checkbox rules as type 0, without the pinyin label.
            case 1:
                Glide.with(mContext).load(circleFriendsListEntity.getHeaderImg()).apply(options).
                        into((CircleImageView) helper.getView(R.id.ivImg));
                helper.setText(R.id.tvName,circleFriendsListEntity.getNickName());
                if(!Boolean.parseBoolean(circleFriendsListEntity.getIsChoose()))
                {
                    checkBox.setEnabled(false);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkbox_selected);
                }
                else if(Boolean.parseBoolean(circleFriendsListEntity.getIsChoose()))
                {
                    checkBox.setEnabled(true);
                    if(circleFriendsListEntity.isSelect())
                    {
                        checkBox.setChecked(true);
                        checkBox.setBackgroundResource(R.mipmap.icon_selected);
                    }
                    else{
                        checkBox.setBackgroundResource(R.mipmap.icon_unselect);
                        //判断当前的item是否处于打钩状态
                        boolean isContains = friendList.contains(helper.getPosition());
                        checkBox.setChecked(isContains);
                    }
                }
                break;
        }
        // Child clicks are reported to the adapter's item-child-click listener together with this
        // row's position.
        helper.addOnClickListener(R.id.ivImg);
        helper.addOnClickListener(R.id.cbSelect);

    }
}
