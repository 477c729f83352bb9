/*
 * Shows already-handled circle messages in a list. Each row gets the sender's avatar, a time, an
 * agree or refuse label, and a sentence in which a name and a circle name are passed as click
 * targets. The constructor maps view types 1 and 2 to two layouts, and the base adapter then calls
 * convert once per bound row with that row's TreatedMessageEntity. convert reads only the entity
 * and the inherited mContext, and each click callback it builds starts an activity with an ID
 * taken from that same entity, so rows share no state. Because rows are recycled, a view that
 * convert leaves untouched keeps whatever an earlier row set on it.
 */
package com.mimenia.network.messagePart.adapter;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.messagePart.bean.TreatedMessageEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.HighlightShowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Multi-type adapter over TreatedMessageEntity rows. A row's view type picks its layout and also
 * decides, at the end of convert, whether the reason and joint-application lines are filled.
 */
public class TreatedMessageAdapter  extends BaseMultiItemQuickAdapter<TreatedMessageEntity, BaseViewHolder> {
    public TreatedMessageAdapter(List<TreatedMessageEntity> data) {
        super(data);
        // View type 1 uses the plain list layout.
        addItemType(1, R.layout.item_treated_message_list);
        // View type 2 uses the gray layout. Only rows of this type get the reason text and, for
        // type "3" messages, the message and "my circle" lines filled at the end of convert.
        addItemType(2, R.layout.item_treated_message_graymsg);

    }

    /**
     * Called by the base adapter for each row it binds: helper holds that row's views and item is
     * the entity at its position.
     */
    @Override
    protected void convert(BaseViewHolder helper, TreatedMessageEntity item) {

        // Both labels are looked up once here and then shown or hidden according to
        // item.getResult() further down.
        TextView treated_agree = helper.getView(R.id.treated_agree);
        TextView treated_refuse = helper.getView(R.id.treated_refuse);

        // The same default header image is used while loading, for a null image source, and when
        // the load fails, so a row without an avatar still shows a picture.
        RequestOptions optimg = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        // The load is tied to mContext, and the view is cast to CircleImageView, so the layout
        // must declare treated_cv with that type or the cast fails.
        Glide.with(mContext).load(item.getFromHeaderImg()).apply(optimg).into((CircleImageView) helper.getView(R.id.treated_cv));
        // Appending an empty string turns the time value into text, so a null time shows the word
        // null instead of throwing.
        helper.setText(R.id.treated_time, item.getCreateTime() + "");
        // Marks the avatar as a child click target, so taps on it go to the item-child click
        // listener set by whoever owns this adapter, not to code in this class.
        helper.addOnClickListener(R.id.treated_cv);

        TextView treatedTv = helper.getView(R.id.treated_tv);
        // Link movement lets clickable spans inside this text react to taps; it is set before the
        // message text is built below.
        treatedTv.setMovementMethod(LinkMovementMethod.getInstance());



        // Official "2" shows the mark. Null and any other value hide it.
        if(item.getOfficial() == null || !item.getOfficial().equals("1")){
            // The outer test already sends "1" to the hidden case, so this inner test only has to
            // separate "2" from null and any other value.
            if(item.getOfficial() != null && item.getOfficial().equals("2")){
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }


        // result is switched on without a null check, and a switch on a null String throws a
        // NullPointerException, so every entity must carry a result.
        String result = item.getResult();//1为同意，2为拒绝    如果是同意：显示同意按钮，不显示拒绝按钮
        // A value other than "1" or "2" matches no case, so both labels keep the visibility left
        // by the layout or by the row previously bound to these views.
        switch (result) {

            case "1":
                // INVISIBLE keeps the hidden label's space in the layout, unlike the GONE used for
                // the mark above.
                treated_refuse.setVisibility(View.INVISIBLE);
                treated_agree.setVisibility(View.VISIBLE);
                break;
            case "2":
                treated_refuse.setVisibility(View.VISIBLE);
                treated_agree.setVisibility(View.INVISIBLE);
                break;
        }
        // type is used as the receiver of equals, so a null type throws here. Only "1" and "2"
        // build the message text in this part; "3" is handled only for gray rows at the end.
        String type = item.getType();//1为申请加圈, 2为邀请加圏, 3为圈子联名申请

        //名字长度不少于6位时截取前5位，并且显示...，圈子名字不少于11位时截取前10位，并且显示...
        if(type.equals("1")){

            // Type "1" picks one of four sentences from two lengths. A sender named "ABCDEF" (6
            // chars) and a circle named "ABCDEFGHIJK" (11 chars) give "ABCDE...申请加入圈子
            // 【ABCDEFGHIJ...】". The same tests keep substring(0,5) and substring(0,10) inside the
            // strings' bounds.
            if(item.getFromName().length() >= 6 && item.getRecipientName().length() >= 11){
                // The sender fragment and the bracketed circle fragment are passed next to the
                // full sentence and built with the same expressions as their parts of it. If the
                // sentence format changes, both fragments must be changed the same way.
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName().substring(0,5)+"...申请加入圈子 "+"【"+item.getRecipientName().substring(0,10)+"...】",
                        item.getFromName().substring(0,5)+"...",
                        "【"+item.getRecipientName().substring(0,10)+"...】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                // First click target: opens the visitor view of a personal page,
                                // with the sender's fromId under personal_id.
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                // Second click target: opens the circle home page, with
                                // recipientId under circle_id.
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRecipientId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }else if(item.getFromName().length() >= 6 && item.getRecipientName().length() < 11){
                //圈子名字小于11位，所以只需要使用代名的···，同时圈子名字点击处理好即可
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName().substring(0,5)+"...申请加入圈子 "+"【"+item.getRecipientName()+"】",
                        item.getFromName().substring(0,5)+"...",
                        "【"+item.getRecipientName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            // Only the sender is cut in this branch. For example, "ABCDEFG" with
                            // circle "Tea" gives "ABCDE...申请加入圈子 【Tea】". The click targets are the
                            // same as in the first branch.
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRecipientId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }else if(item.getRecipientName().length() >= 11 && item.getFromName().length() < 6){
                //因为v文字不会···，所以只需要处理圈子的···，以及点击即可
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName()+"申请加入圈子 "+"【"+item.getRecipientName().substring(0,10)+"...】",
                        item.getFromName(),
                        "【"+item.getRecipientName().substring(0,10)+"...】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            // Only the circle is cut in this branch. For example, sender "Ann"
                            // with circle "ABCDEFGHIJKL" gives "Ann申请加入圈子 【ABCDEFGHIJ...】".
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRecipientId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }else{
                //名字都不需要省略
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName()+"申请加入圈子 "+"【"+item.getRecipientName()+"】",
                        item.getFromName(),
                        "【"+item.getRecipientName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            // Both names are under their limits and are shown whole. For example,
                            // a 5-char sender and a 10-char circle keep every character.
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRecipientId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }
        }else if(type.equals("2")){

            // Type "2" uses the same four length cases and cut points as type "1". It reads
            // relationName for the circle instead of recipientName, and its sentence is an
            // invitation to the viewer.
            if(item.getFromName().length() >= 6 && item.getRelationName().length() >= 11){
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName().substring(0,5)+"...邀请你加入圈子 "+"【"+item.getRelationName().substring(0,10)+"...】",
                        item.getFromName().substring(0,5)+"...",
                        "【"+item.getRelationName().substring(0,10)+"...】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                // The circle link for invitations opens relationId, while type "1"
                                // opens recipientId. The sender link still uses fromId.
                                personal_intent.putExtra("circle_id", item.getRelationId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }else if(item.getFromName().length() >= 6 && item.getRelationName().length() < 11){
                //圈子名字小于11位，所以只需要使用代名的···，同时圈子名字点击处理好即可
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName().substring(0,5)+"...邀请你加入圈子 "+"【"+item.getRelationName()+"】",
                        item.getFromName().substring(0,5)+"...",
                        "【"+item.getRelationName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRelationId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }else if(item.getRelationName().length() >= 11 && item.getFromName().length() < 6){
                //因为v文字不会···，所以只需要处理圈子的···，以及点击即可
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName() +"邀请你加入圈子 "+"【"+item.getRelationName().substring(0,10)+"...】",
                        item.getFromName(),
                        "【"+item.getRelationName().substring(0,10)+"...】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            // Sender under 6 chars and relation circle of 11 or more: only the
                            // circle is cut to its first 10 chars plus "...".
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRelationId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }else{
                // Neither name reaches its limit, so the sender and the relation circle both
                // appear in full.
                helper.setText(R.id.treated_tv, HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        item.getFromName() +"邀请你加入圈子 "+"【"+item.getRelationName()+"】",
                        item.getFromName(),
                        "【"+ item.getRelationName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent personal_intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                personal_intent.putExtra("personal_id", item.getFromId());
                                mContext.startActivity(personal_intent);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                personal_intent.putExtra("circle_id", item.getRelationId());
                                mContext.startActivity(personal_intent);

                            }
                        }));
            }
        }



        // Reason and joint-application handling run only for gray rows. Type "1" and "2" gray rows
        // also get the reason here, after their message text was already set above.
        if (helper.getItemViewType() == 2) {
            // The empty-string append again turns a null reason into the word null.
            helper.setText(R.id.reason, item.getReason()+"");
            // For type "3", the sender fields name a circle, not a person: fromName is shown in
            // brackets and fromId is opened as a circle_id. A type "3" row with view type 1
            // matches no branch above, so this method sets no message text on it.
            if(type.equals("3")){//圈子联名申请

                TextView me = helper.getView(R.id.me);
                // The second line gets link movement too, so clickable spans in its text can react
                // to taps, as with treated_tv above.
                me.setMovementMethod(LinkMovementMethod.getInstance());

                // Only one fragment is passed here, so the single-click helper and listener are
                // used. A name of 11 chars such as "ABCDEFGHIJK" becomes
                // "【ABCDEFGHIJ...】发起了圈子联名申请", while 10 chars or fewer are kept whole.
                if(item.getFromName().length() >= 11){
                    helper.setText(R.id.treated_tv, HighlightShowUtils.matcherHighlightOnclickText(
                            mContext.getResources().getColor(R.color.color_orange_cf),
                            "【"+item.getFromName().substring(0,10)+"...】发起了圈子联名申请",
                            "【"+item.getFromName().substring(0,10)+"...】",
                            new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    // Opens the home page of the circle that started the joint
                                    // application, with fromId under circle_id.
                                    Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    personal_intent.putExtra("circle_id", item.getFromId());
                                    mContext.startActivity(personal_intent);
                                }

                            }));
                }else{
                    helper.setText(R.id.treated_tv, HighlightShowUtils.matcherHighlightOnclickText(
                            mContext.getResources().getColor(R.color.color_orange_cf),
                            "【"+item.getFromName()+"】发起了圈子联名申请",
                            "【"+item.getFromName()+"】",
                            new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    personal_intent.putExtra("circle_id", item.getFromId());
                                    mContext.startActivity(personal_intent);
                                }

                            }));
                }

                // The recipient circle follows the same 11-char rule, cut to 10 chars plus "...".
                // A tap on it opens recipientId.
                if(item.getRecipientName().length() >= 11){
                    helper.setText(R.id.me, HighlightShowUtils.matcherHighlightOnclickText(
                            mContext.getResources().getColor(R.color.color_orange_cf),
                            "我的圈子 【"+item.getRecipientName().substring(0,10)+"...】",
                            "【"+item.getRecipientName().substring(0,10)+"...】",
                            new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    personal_intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(personal_intent);
                                }

                            }));
                }else{
                    helper.setText(R.id.me, HighlightShowUtils.matcherHighlightOnclickText(
                            mContext.getResources().getColor(R.color.color_orange_cf),
                            "我的圈子 【"+item.getRecipientName()+"】",
                            "【"+ item.getRecipientName()+"】",
                            new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    Intent personal_intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    personal_intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(personal_intent);
                                }

                            }));
                }
            }


        }

    }

}
