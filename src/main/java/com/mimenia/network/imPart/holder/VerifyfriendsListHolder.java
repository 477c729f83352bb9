/*
 * Shows one friend-verification request as a row with avatar, nickname and postscript, plus one
 * status view chosen by the request's state. Tapping the agree button posts an
 * AgreeAddFriendsEvent holding the request to the default EventBus. The row itself changes
 * nothing, so any acceptance and refresh depend on whoever subscribes to that event.
 */
package com.mimenia.network.imPart.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.mimenia.network.R;
import com.mimenia.network.eventbus.AgreeAddFriendsEvent;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class VerifyfriendsListHolder extends AbsItemHolder<Verifyfriends, VerifyfriendsListHolder.ViewHolder> {

    public VerifyfriendsListHolder(Context context) {
        super(context);
    }

    /**
     * data is final so the click lambda can capture it; the listener is attached whatever the
     * state, but the button is only visible, and so tappable, when the state is 0.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, final Verifyfriends data) {
        // The cast assumes the holder was created with an Activity context; any other Context
        // throws ClassCastException here.
        ImageUtil.showSmallRadius((Activity)mContext,holder.ivheardimage,data.getHeaderImg());
        holder.tvFriendsName.setText(data.getNickName());
        holder.tvPostscript.setText(data.getPostscript());
        // Every branch sets all four status views because rows are recycled: a row rebound from
        // state 1 to state 3 must hide the agreed label left by the previous bind. A state outside
        // 0 to 3 matches no branch and keeps whatever visibility the recycled row had.
        if (data.getState() == 0) {//同意状态 (0 等待认证/同意  1 已同意  2 已拒绝  3 过期)
            holder.btnAgreeAdd.setVisibility(View.VISIBLE);
            holder.tvAlreadyAgree.setVisibility(View.GONE);
            holder.tvAlreadyRefuse.setVisibility(View.GONE);
            holder.tvOutOfData.setVisibility(View.GONE);
        } else if (data.getState() == 1) {
            holder.tvAlreadyAgree.setVisibility(View.VISIBLE);
            holder.btnAgreeAdd.setVisibility(View.GONE);
            holder.tvAlreadyRefuse.setVisibility(View.GONE);
            holder.tvOutOfData.setVisibility(View.GONE);
        } else if (data.getState() == 2){
            holder.tvAlreadyRefuse.setVisibility(View.VISIBLE);
            holder.btnAgreeAdd.setVisibility(View.GONE);
            holder.tvAlreadyAgree.setVisibility(View.GONE);
            holder.tvOutOfData.setVisibility(View.GONE);
        } else if (data.getState() == 3){
            holder.tvOutOfData.setVisibility(View.VISIBLE);
            holder.tvAlreadyRefuse.setVisibility(View.GONE);
            holder.btnAgreeAdd.setVisibility(View.GONE);
            holder.tvAlreadyAgree.setVisibility(View.GONE);
        }
        //被点击监听
        holder.btnAgreeAdd.setOnClickListener(v->EventBus.getDefault().post(new AgreeAddFriendsEvent(data)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_verify_friends_list;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    static class ViewHolder extends AbsHolder {
        ImageView ivheardimage = itemView.findViewById(R.id.ivheardimage);
        TextView tvFriendsName = itemView.findViewById(R.id.tvFriendsName);
        TextView tvPostscript = itemView.findViewById(R.id.tvPostscript);
        SuperButton btnAgreeAdd = itemView.findViewById(R.id.btn_agree_add);
        TextView  tvAlreadyAgree= itemView.findViewById(R.id.tvAlreadyAgree);
        TextView tvWaitVerifition =itemView.findViewById(R.id.tvWaitVerifition);
        TextView tvOutOfData =itemView.findViewById(R.id.tvOutOfData);
        TextView tvAlreadyRefuse =itemView.findViewById(R.id.tvAlreadyRefuse);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
