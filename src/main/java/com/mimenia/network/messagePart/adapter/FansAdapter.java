/*
 * Shows a list of followers and lets the user follow or unfollow each one from its row. Each
 * UserFansEntity carries an attentionType string: "0" shows the follow-back button, "1" the
 * followed label, "2" the mutual label and "3" the plain follow button, and the closing switch
 * applies that state. Clicks call MessageViewModel's addAttention or cancelAttention with the
 * stored token and the fan's fromId, switch the buttons at once and write the new type back into
 * the entity, so binding the same row again shows the same state.
 */
package com.mimenia.network.messagePart.adapter;

import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.messagePart.MessageViewModel;
import com.mimenia.network.messagePart.bean.UserFansEntity;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<UserFansEntity, BaseViewHolder> {
    /**
     * Receives the follow and unfollow calls; the owner supplies it and only the click listeners
     * use it.
     */
    MessageViewModel mViewModel;

    public FansAdapter(int layoutResId, List<UserFansEntity> data, MessageViewModel viewModel) {
        super(layoutResId, data);
        this.mViewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFansEntity dataDTO) {
        if (dataDTO.getOfficial() !=null &&dataDTO.getOfficial().equals("1")) {//官方
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if ( dataDTO.getOfficial() !=null &&dataDTO.getOfficial().equals("2")) {//kol
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }

        Button yg = helper.getView(R.id.fans_yg);
        Button btnBackAttent = helper.getView(R.id.btnBackAttent);
        //已关注
        yg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at click time, before the confirm dialog opens, and positive()
                // compares against that saved value.
                String attentionType = dataDTO.getAttentionType();

                new ShowDialog().show3(mContext, "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Unfollowing turns "1" into "3" (plain follow button) and "2" into "0"
                        // (follow-back button); any other type leaves the row unchanged and sends
                        // no request.
                        if (attentionType.equals("1")) {
                            btnBackAttent.setVisibility(View.VISIBLE);
                            yg.setVisibility(View.GONE);
                            btnBackAttent.setText("关注");
                            mViewModel.cancelAttention(StaticMembers.TOKEN, dataDTO.getFromId());
                            // Written back so that the switch at the end of convert shows this
                            // state if the row is bound again after scrolling.
                            dataDTO.setAttentionType("3");
                        } else if (attentionType.equals("2")) {
                            btnBackAttent.setVisibility(View.VISIBLE);
                            yg.setVisibility(View.GONE);
                            btnBackAttent.setText("回关");
                            mViewModel.cancelAttention(StaticMembers.TOKEN, dataDTO.getFromId());
                            dataDTO.setAttentionType("0");
                        }


                    }

                    @Override
                    public void negative() {

                    }
                });
            }
        });

        //关注 回关
        btnBackAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reverse of the unfollow path: "0" becomes "2" with the mutual label and "3"
                // becomes "1" with the followed label, and only the follow-back case also logs a
                // Umeng analytics event.
                if (dataDTO.getAttentionType().equals("0")) {
                    btnBackAttent.setVisibility(View.GONE);
                    yg.setVisibility(View.VISIBLE);
                    yg.setText("互相关注");
                    mViewModel.addAttention(StaticMembers.TOKEN, dataDTO.getFromId());
                    MobclickAgent.onEvent(mContext, "personal_attention_onclick");
                    dataDTO.setAttentionType("2");

                } else if (dataDTO.getAttentionType().equals("3")) {
                    btnBackAttent.setVisibility(View.GONE);
                    yg.setVisibility(View.VISIBLE);
                    yg.setText("已关注");
                    mViewModel.addAttention(StaticMembers.TOKEN, dataDTO.getFromId());
                    dataDTO.setAttentionType("1");
                }

            }
        });

        // One default header image serves while loading, for a null URL (fallback) and after a
        // failed load.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.user_default_header).fallback(R.mipmap.user_default_header).error(R.mipmap.user_default_header);
        Glide.with(mContext).load(dataDTO.getHeadPortrait()).apply(requestOptions).into((CircleImageView) helper.getView(R.id.fans_cv));//头像

        helper.setText(R.id.fans_name, dataDTO.getFromName());//昵称
        helper.setText(R.id.fans_time, dataDTO.getSendDate());//时间

        // Sets this row's starting button state. An unknown type reaches default and leaves both
        // buttons as the recycled view had them, and getAttentionType must be non-null because a
        // switch on a null String throws NullPointerException.
        switch (dataDTO.getAttentionType()) {
            case "0":
                btnBackAttent.setVisibility(View.VISIBLE);
                yg.setVisibility(View.GONE);
                btnBackAttent.setText("回关");
                break;
            case "1":
                btnBackAttent.setVisibility(View.GONE);
                yg.setVisibility(View.VISIBLE);
                yg.setText("已关注");

                break;
            case "2":
                btnBackAttent.setVisibility(View.GONE);
                yg.setVisibility(View.VISIBLE);
                yg.setText("互相关注");
                break;
            case "3":
                btnBackAttent.setVisibility(View.VISIBLE);
                yg.setVisibility(View.GONE);
                btnBackAttent.setText("关注");
                break;
            default:
                break;
        }
    }
}
