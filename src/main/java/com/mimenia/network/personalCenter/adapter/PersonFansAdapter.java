/*
 * Binds one follower to each row and handles follow actions inside the row instead of passing them
 * to the host. The unfollow button asks for confirmation and then calls cancelAttention on the
 * shared PersonalViewModel; the follow-back button calls addAttention3 at once. Each action swaps
 * which of the two buttons is visible, writes the new mutual-follow flag into the entity and posts
 * an UpDateMineEvent on the default EventBus so other screens can refresh.
 */
package com.mimenia.network.personalCenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.messagePart.bean.TaFansEntity;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonFansAdapter extends BaseQuickAdapter<TaFansEntity, BaseViewHolder> {

    /**
     * Supplied by the host; every row's follow calls go through it, using the token from
     * StaticMembers.
     */
    PersonalViewModel personalViewModel;

    public PersonFansAdapter(int layoutResId, List<TaFansEntity> data, PersonalViewModel personalViewModel) {
        super(layoutResId, data);
        this.personalViewModel = personalViewModel;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaFansEntity userFansEntity) {
        //取消关注
        final Button closeButton = helper.getView(R.id.fans_close);
        //回关
        final Button btnBackAttent = helper.getView(R.id.fans_back);
        //设置头像默认头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        final TextView tvName = helper.getView(R.id.fans_name);
        //加载头像
        Glide.with(mContext).load(userFansEntity.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.fans_cv));
        //名称过长时截断
        if (userFansEntity.getNickName().length() >= 15) {
            helper.setText(R.id.fans_name, userFansEntity.getNickName().substring(0, 12) + "...");
        } else {
            helper.setText(R.id.fans_name, "" + userFansEntity.getNickName());
        }
        // Listeners are replaced on every bind and capture this row's entity, so a recycled view
        // always acts on the user it currently shows.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShowDialog().show3(mContext, "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // The buttons swap before the request is sent. Setting the entity flag to
                        // "0" makes a later rebind of this row show the follow-back button.
                        closeButton.setVisibility(View.INVISIBLE);
                        btnBackAttent.setVisibility(View.VISIBLE);
                        personalViewModel.cancelAttention(StaticMembers.TOKEN, userFansEntity.getUserId());
                        userFansEntity.setIsMutualConcern("0");
                        EventBus.getDefault().post(new UpDateMineEvent());
                    }

                    @Override
                    public void negative() {

                    }
                });
            }
        });
        btnBackAttent.setOnClickListener(new View.OnClickListener() {
            //回关
            @Override
            public void onClick(View view) {
                // Following back needs no confirmation. Flag "2" makes a later rebind show the
                // unfollow button, and an analytics event is logged through MobclickAgent.
                closeButton.setVisibility(View.VISIBLE);
                btnBackAttent.setVisibility(View.INVISIBLE);
                personalViewModel.addAttention3(StaticMembers.TOKEN, userFansEntity.getUserId());
                userFansEntity.setIsMutualConcern("2");
                MobclickAgent.onEvent(mContext, "personal_attention_onclick");
                EventBus.getDefault().post(new UpDateMineEvent());
            }
        });

        //根据是否互相关注
        switch (userFansEntity.getIsMutualConcern()) {

            // Flag "0" shows only the follow-back button, and flag "2" shows only the unfollow
            // button.
            case "0":
                //未关注
                btnBackAttent.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
                break;
            case "2":
                //互相关注
                btnBackAttent.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                break;
        }

        //判断是否是官方
        if (userFansEntity.getOfficial() != null && userFansEntity.getOfficial().equals("1")) {
            //更新名字旁的小图标
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            // Official "1" shows the official mark and hides the KOL mark, "2" does the reverse,
            // and null or anything else hides both, so the two marks are never visible together.
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }else if (userFansEntity.getOfficial() != null && userFansEntity.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }
        // Only the avatar is reported to the host; the two buttons handle their own clicks above.
        helper.addOnClickListener(R.id.fans_cv);
    }
}
