/*
 * Binds pending circle-related system messages into a two-layout list built on
 * BaseMultiItemQuickAdapter. For each entity, convert loads the from avatar, sets the time and
 * certification mark, and then composes a sentence. HighlightShowUtils turns the names in that
 * sentence into tappable orange spans that open a visitor profile or a circle homepage. Type "1"
 * (join request) and type "2" (invitation) are worded in one switch. Type "3" is worded only in
 * the gray layout, which also shows a reason and a second clickable line. Taps on the avatar,
 * accept and reject views are registered as child clicks, so the hosting screen handles them
 * through the adapter's child-click listener.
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
import com.mimenia.network.messagePart.bean.UserUntreatedEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.HighlightShowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Both layouts must contain every view id used in convert's shared part (avatar, time, text, mark,
 * accept, reject), because those ids are looked up before the view type is checked.
 */
public class UntreatedMessageAdapter extends BaseMultiItemQuickAdapter<UserUntreatedEntity, BaseViewHolder> {
    /**
     * The library picks the layout from each entity's item type. Type 1 maps to the normal layout
     * and type 2 to the gray one, and no layout is registered here for any other type.
     */
    public UntreatedMessageAdapter(List<UserUntreatedEntity> data) {
        super(data);
        addItemType(1, R.layout.item_sys_untreated_msg);
        addItemType(2, R.layout.item_sys_untreated_graymsg);
    }

    /**
     * Runs on every bind, including for recycled holders, so values set here replace those of the
     * item bound before. Every click callback built below captures item, so a tap acts on the
     * entity bound when the text was set.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserUntreatedEntity item) {
        // The default header image is shown while the avatar loads, when the URL is null and when
        // loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.user_default_header).fallback(R.mipmap.user_default_header).error(R.mipmap.user_default_header);
        // Glide clears any earlier request on the recycled avatar view before it loads the new one
        // into it.
        Glide.with(mContext).load(item.getFromHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.untreated_cv));
        //点击头像
        helper.addOnClickListener(R.id.untreated_cv);
        //消息时间
        helper.setText(R.id.untreated_time, "" + item.getCreateTime());
        TextView mMsgFrom = helper.getView(R.id.untreated_tv);
        // Without LinkMovementMethod, the clickable spans set on this text below would not receive
        // taps.
        mMsgFrom.setMovementMethod(LinkMovementMethod.getInstance());
        //KOL官方认证和KOL认证
        if (item.getOfficial() != null && (item.getOfficial().equals("1"))) {
            //官方认证
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if (item.getOfficial() != null && (item.getOfficial().equals("2"))) {
            //KOL认证
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        } else {
            // A null official value, or any value but "1" and "2", hides the mark. "1" hides it
            // too.
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);

        }
        // The switch has no case for "3". That type's text is set later, and only for view type 2;
        // any type not handled leaves untreated_tv as it is.
        switch (item.getType()) {
            case "1":
                //申请加入
                if (item.getFromName().length() >= 6 && item.getRecipientName().length() >= 11) {
                    // Long names are cut here: a from name of 6 or more characters becomes its
                    // first 5 plus "...", and a circle name of 11 or more becomes its first 10
                    // plus "...". For example, "ABCDEFG" with a 12-character circle name gives
                    // "ABCDE...申请加入圈子 【" plus the first ten characters and "...】". The two pieces
                    // after the sentence are built with the same cuts, so each is a literal part
                    // of it. Lengths count UTF-16 units.
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName().substring(0, 5) + "...申请加入圈子 【" + item.getRecipientName().substring(0, 10) + "...】",
                            item.getFromName().substring(0, 5) + "...", "【" + item.getRecipientName().substring(0, 10) + "...】"
                            , new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    // The first highlight opens the visitor profile of the from
                                    // user, passing the from id under personal_id.
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    // The second highlight opens the circle that the request
                                    // targets, passing the recipient id under circle_id.
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else if (item.getFromName().length() >= 6 && item.getRecipientName().length() < 11) {
                    // The from name is cut, and the circle name, at 10 characters or fewer, is
                    // shown whole inside the brackets.
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName().substring(0, 5) + "...申请加入圈子 【" + item.getRecipientName() + "】",
                            item.getFromName().substring(0, 5) + "...", "【" + item.getRecipientName() + "】",
                            new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else if (item.getRecipientName().length() >= 11 && item.getFromName().length() < 6) {
                    // The from name, at 5 characters or fewer, is shown whole, and the circle name
                    // is cut to its first 10 characters plus "...".
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName() + "申请加入圈子 【" + item.getRecipientName().substring(0, 10) + "...】",
                            item.getFromName(), "【" + item.getRecipientName().substring(0, 10) + "...】",
                            new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else {
                    // Neither name is cut here, so a 5-character from name and a 10-character
                    // circle name both appear in full.
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName() + "申请加入圈子 【" + item.getRecipientName() + "】",
                            item.getFromName(), "【" + item.getRecipientName() + "】",
                            new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(intent);
                                }
                            }));
                }
                break;
            // Invitations name the circle by relation name and open it by relation id instead of
            // the recipient fields. The cut rules at 6 and 11 characters are the same as for type
            // "1".
            case "2":
                //邀请
                if (item.getFromName().length() >= 6 && item.getRelationName().length() >= 11) {
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName().substring(0, 5) + "...邀请你加入圈子 【" + item.getRelationName().substring(0, 10) + "...】",
                            item.getFromName().substring(0, 5) + "...", "【" + item.getRelationName().substring(0, 10) + "...】"
                            , new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    // Unlike type "1", the circle click passes the relation id as
                                    // circle_id.
                                    intent.putExtra("circle_id", item.getRelationId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else if (item.getFromName().length() >= 6 && item.getRelationName().length() < 11) {
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName().substring(0, 5) + "...邀请你加入圈子 【" + item.getRelationName() + "】",
                            item.getFromName().substring(0, 5) + "...", "【" + item.getRelationName() + "】",
                            new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRelationId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else if (item.getRelationName().length() >= 11 && item.getFromName().length() < 6) {
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            item.getFromName() + "邀请你加入圈子 【" + item.getRelationName().substring(0, 10) + "...】",
                            item.getFromName(), "【" + item.getRelationName().substring(0, 10) + "...】",
                            new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRelationId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else {
                    // Both the from name and the relation name fit, so the sentence is built from
                    // them as they are.
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherReplayOnclickText(mContext.getResources().getColor(R.color.color_orange_cf), item.getFromName() + "邀请你加入圈子 【" + item.getRelationName() + "】",
                            item.getFromName(), "【" + item.getRelationName() + "】",
                            new HighlightShowUtils.OnHighlightTwoClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onClickTwo() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRelationId());
                                    mContext.startActivity(intent);
                                }
                            }));
                }
                break;
            // Types other than "1" and "2" get no sentence from this switch.
            default:
                break;
        }
        //同意
        helper.addOnClickListener(R.id.untreated_sure);
        //拒绝
        helper.addOnClickListener(R.id.untreated_cancal);

        // Only the gray layout has the reason and me views, so this block runs only for view type
        // 2.
        if (helper.getItemViewType() == 2) {
            TextView me = helper.getView(R.id.me);
            // The me line also carries a clickable span, so it needs the same movement method as
            // the main text.
            me.setMovementMethod(LinkMovementMethod.getInstance());
            //原因
            helper.setText(R.id.reason, "" + item.getReason());
            //圈子加入
            if (item.getType().equals("3")) {
                // In type "3", the from side is a circle rather than a person. Its name gets the
                // cut to 10 characters plus "..." once it reaches 11, and tapping it opens a
                // circle homepage with the from id instead of a profile.
                if (item.getFromName().length() >= 11) {
                    // matcherHighlightOnclickText takes a single highlight piece and a single
                    // callback. The piece is built with the same cut as the sentence, so it
                    // matches the bracketed part exactly.
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherHighlightOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            "【" + item.getFromName().substring(0, 10) + "...】发起了圈子联名申请",
                            "【" + item.getFromName().substring(0, 10) + "...】", new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    // Here the from id is passed as circle_id, because the from
                                    // side of a type "3" message is a circle.
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else {
                    helper.setText(R.id.untreated_tv, HighlightShowUtils.matcherHighlightOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            "【" + item.getFromName() + "】发起了圈子联名申请", "【" + item.getFromName() + "】", new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getFromId());
                                    mContext.startActivity(intent);
                                }
                            }));
                }
                // The second line names the recipient circle as the user's own and uses the same
                // cut at 11 characters.
                if (item.getRecipientName().length() >= 11) {
                    // Only the bracketed circle name is highlighted, while the "我的圈子" prefix stays
                    // plain text.
                    helper.setText(R.id.me, HighlightShowUtils.matcherHighlightOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            "我的圈子 【" + item.getRecipientName().substring(0, 10) + "...】", "【" + item.getRecipientName().substring(0, 10) + "...】", new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    // Tapping the user's own circle opens its homepage with the
                                    // recipient id.
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(intent);
                                }
                            }));
                } else {
                    helper.setText(R.id.me, HighlightShowUtils.matcherHighlightOnclickText(mContext.getResources().getColor(R.color.color_orange_cf),
                            "我的圈子 【" + item.getRecipientName() + "】", "【" + item.getRecipientName() + "】", new HighlightShowUtils.OnHighlightClick() {
                                @Override
                                public void onClickOne() {
                                    Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
                                    intent.putExtra("circle_id", item.getRecipientId());
                                    mContext.startActivity(intent);
                                }
                            }));
                }
            }

        }
    }
}
