/*
 * Binds the fixed entry row of the address list, whose four clickable sections either open further
 * screens or show a toast. The bound AdressItemType carries nothing, so each bind only wires
 * listeners onto views the ViewHolder has already looked up. getLayoutResId and createViewHolder
 * supply the layout and the holder type that onBindViewHolder then works on.
 */
package com.mimenia.network.imPart.holder;

import android.content.Context;
import android.content.Intent;

import com.mimenia.network.friendAbout.MyFriendsGroupListActivity;
import com.mimenia.network.groupChat.MyGroupChatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.mimenia.network.R;
import com.mimenia.network.imPart.NewFriendsActivity;
import com.mimenia.network.imPart.vo.AdressItemType;

public class AdressItemTypeListHolder extends AbsItemHolder<AdressItemType, AdressItemTypeListHolder.ViewHolder> {

    public AdressItemTypeListHolder(Context context) {
        super(context);
    }

    /**
     * Listeners are reassigned on every bind, and each replaces the one set by an earlier bind
     * rather than adding to it, so a recycled row never fires twice.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, AdressItemType data) {
        //被点击监听
        holder.newfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入新的朋友页面
                mContext.startActivity(new Intent(mContext, NewFriendsActivity.class));
            }
        });
        // 手机联系人 only shows a short toast; 我的群聊 and 我的分组 open their lists.
        holder.phonelianxiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "点击了手机联系人", Toast.LENGTH_SHORT).show();
            }
        });
        holder.myqunliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MyGroupChatActivity.class));
            }
        });
        holder.myfenzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MyFriendsGroupListActivity.class));
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain rl_newfriends, rl_phonelianxiren, rl_myqunliao and rl_myfenzu,
        // or the ViewHolder lookups return null and setting listeners in onBindViewHolder fails.
        return R.layout.adress_item_type_list;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends AbsHolder {
        /**
         * These initialisers run after super(itemView) returns, so itemView is already set when
         * the four views are looked up, once per holder.
         */
        private RelativeLayout newfriends = itemView.findViewById(R.id.rl_newfriends);
        private RelativeLayout phonelianxiren = itemView.findViewById(R.id.rl_phonelianxiren);
        private RelativeLayout myqunliao = itemView.findViewById(R.id.rl_myqunliao);
        private RelativeLayout myfenzu = itemView.findViewById(R.id.rl_myfenzu);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
