/*
 * Binds system notice entities to the rows of a multi-type list: the item type of each entity
 * picks one of two row layouts, and convert fills the row's views every time a row is bound. After
 * the views every row shares, convert branches on the notice type string to build the message
 * line. Most branches pass an orange color, the full sentence and one or two name fragments to
 * HighlightShowUtils, with callbacks that open a circle homepage or a visitor profile using an id
 * from the same entity. Rows of type 2 also show the entity's reason text.
 */
package com.mimenia.network.messagePart.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.messagePart.bean.SysNoticeEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.HighlightShowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Rows are recycled by the RecyclerView underneath, so every view that one notice type changes
 * must be set again for the others in convert.
 */
public class NoticeAdapter extends BaseMultiItemQuickAdapter<SysNoticeEntity, BaseViewHolder> {


    /**
     * The list passed in becomes the adapter's data; the base adapter asks each entity for its
     * item type to pick the layout registered below.
     */
    public NoticeAdapter(List<SysNoticeEntity> data) {
        super(data);
        // Item type 1 uses the regular notice row layout.
        addItemType(1, R.layout.item_message_notice_list);
        // Item type 2 uses the gray message layout, the only one whose msg view is filled at the
        // end of convert.
        addItemType(2, R.layout.item_message_notice_graymsg);
    }

    /**
     * Called by the base adapter for each row to bind; helper holds the row's views and
     * sysNoticeEntity the notice to show. It resets the shared views first and only then runs the
     * notice type switch.
     */
    @Override
    protected void convert(BaseViewHolder helper, final SysNoticeEntity sysNoticeEntity) {

        // One request options object with the default header image for all three states, so a row
        // never shows a stale avatar from a recycled view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)//加载成功之前占位图
                .fallback(R.mipmap.user_default_header)//url为空的时候,显示的图片
                .error(R.mipmap.user_default_header);//图片加载失败后，显示的图片

        // Starts the avatar load for every row, which also replaces any launcher icon a recycled
        // row got from notice types 8, 11 or 19. Those branches load into the same view again, and
        // Glide then drops this request for the newer one.
        Glide.with(mContext).load(sysNoticeEntity.getHeadPortrait()).apply(options).into((CircleImageView) helper.getView(R.id.notice_cv));
        // Appending an empty string turns the send date into a String for setText.
        helper.setText(R.id.notice_time, sysNoticeEntity.getSendDate() + "");
        // Registers the avatar as a clickable child, so a tap goes to the item child click
        // listener set on this adapter, not to any handler in this class.
        helper.addOnClickListener(R.id.notice_cv);
        // "2" shows the mark, anything else hides it
        if (sysNoticeEntity.getOfficial() == null || !sysNoticeEntity.getOfficial().equals("1")) {
            if (sysNoticeEntity.getOfficial() != null && sysNoticeEntity.getOfficial().equals("2")) {
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }
        TextView noticeTV = helper.getView(R.id.notice_tv);
        // LinkMovementMethod lets clickable spans in the text set below respond to taps; without
        // it, tapping a highlighted name would do nothing.
        noticeTV.setMovementMethod(LinkMovementMethod.getInstance());
        // Hidden by default because only notice type 20 shows the second content line; a recycled
        // row from type 20 would otherwise keep it visible.
        helper.getView(R.id.tvContent).setVisibility(View.GONE);
        // The notice type is compared as a string, so "1" and "01" are different cases. In most
        // branches the fragment given to HighlightShowUtils is built from the same pieces as the
        // sentence, with the same brackets, so it appears in the full text.
        switch (sysNoticeEntity.getNoticeType()) {
            // Types 1, 2, 4, 5 and 6 share one shape: the sender's name in 【】 is the single
            // clickable fragment, and a tap opens the circle homepage with fromId as the circle
            // id, so here the sender is a circle.
            case "1":
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 同意了你的加入 ",
                        "【" + sysNoticeEntity.getFromName() + "】",
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                //                            同意了你加入
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                // The circle page reads the id from the extra named circle_id; the
                                // visitor page in other branches uses personal_id instead.
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            // Same as type 1 with a different verb; the bracketed sender still opens the circle
            // page with fromId.
            case "2":
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 拒绝了你的加入 ",
                        "【" + sysNoticeEntity.getFromName()  + "】",
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                //                            拒绝了你加入
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            case "3":

                // Two clickable fragments: the first is the plain sender name, not in brackets,
                // and the second is the recipient name in 【】. The first callback below belongs to
                // the first fragment and the second to the second.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        sysNoticeEntity.getFromName()+" 脱离了圈子 【"+sysNoticeEntity.getRecipientName()+"】",
                        sysNoticeEntity.getFromName(),
                        "【"+sysNoticeEntity.getRecipientName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                // The sender in this type is a person, so fromId goes to the
                                // visitor profile page.
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                // The recipient here is a circle, so recipientId becomes the
                                // circle id.
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRecipientId());
                                mContext.startActivity(intentLicense);
                            }
                        }));

                break;
            // Sender in 【】 opens the circle page through fromId, as in types 1 and 2.
            case "4":
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 将你移出圈子 ",
                        "【" + sysNoticeEntity.getFromName() + "】",
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            // Sender in 【】 opens the circle page through fromId.
            case "5":
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 将你设置为管理员 ",
                        "【" + sysNoticeEntity.getFromName() + "】",
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            // Sender in 【】 opens the circle page through fromId.
            case "6":
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 已取消你的管理员身份 ",
                        "【" + sysNoticeEntity.getFromName() + "】",
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            // Unlike the circle types above, the name has no brackets and a tap opens the sender's
            // visitor profile with fromId as personal_id.
            case "7":
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        sysNoticeEntity.getFromName() + " 关注了你 " ,
                        sysNoticeEntity.getFromName(),
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                //       关注了你
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            case "8":
                // Relation type "1" picks the sentence about a reported user; any other value
                // picks the sentence about a reported circle. Neither version has a clickable
                // part.
                if (sysNoticeEntity.getRelationType().equals("1")) {
                    // Both branches replace the avatar with the launcher icon.
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into((CircleImageView) helper.getView(R.id.notice_cv));
                    helper.setText(R.id.notice_tv, "亲爱的用户我们已经收到你对用户【" + sysNoticeEntity.getRelationName()
                            + "】的举报，我们已警告该用户，核实后将对其进行处罚。感谢你的举报!");
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into((CircleImageView) helper.getView(R.id.notice_cv));
                    helper.setText(R.id.notice_tv, "亲爱的用户我们已经收到你对圈子【" + sysNoticeEntity.getRelationName()
                            + "】的举报，我们已警告该圈主，核实后将对其进行处罚。感谢你的举报!");
                }
                break;
            case "9":
                // The sender's plain name opens their profile, and the relation name in 【】 opens
                // that circle with relationId, not recipientId.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        sysNoticeEntity.getFromName()+" 拒绝了加入【"+sysNoticeEntity.getRelationName()+"】的邀请",
                        sysNoticeEntity.getFromName(),
                        "【"+sysNoticeEntity.getRelationName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRelationId());
                                mContext.startActivity(intentLicense);
                            }
                        }));

                break;
            case "11":
                // The launcher icon replaces the avatar for this circle notice.
                Glide.with(mContext).load(R.mipmap.ic_launcher).into((CircleImageView) helper.getView(R.id.notice_cv));
                // Both names sit in brackets inside the sentence, but the two fragments passed are
                // empty strings and no click callback is given.
                helper.setText(R.id.notice_tv, HighlightShowUtils.matcherReplayText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "圈子【" + sysNoticeEntity.getFromName() + "】已经对您的圈子【" + sysNoticeEntity.getRecipientName() + "】解除了联名",
                        "", ""));
                break;
            case "12":
                // The fragment order is reversed from the other two-link types: the first fragment
                // is the circle from relationName and the second is the sender's plain name. The
                // callbacks follow that order.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        " 你已成为【"+sysNoticeEntity.getRelationName()+"】的圈主，转让人："+sysNoticeEntity.getFromName(),
                        "【"+sysNoticeEntity.getRelationName()+"】",
                        sysNoticeEntity.getFromName(),
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                // The first fragment is the circle, so its callback opens the
                                // circle page with relationId.
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRelationId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                // The second fragment is the person who transferred the circle, so
                                // fromId goes to the visitor page.
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }
                        }));

                break;
            case "13":
                // Both fragments are circles in 【】, so both callbacks open circle homepages: the
                // first with fromId, the second with recipientId.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 拒绝了你的圈子 【"+sysNoticeEntity.getRecipientName()+"】的联名申请",
                        "【" +  sysNoticeEntity.getFromName() + "】",
                        "【"+sysNoticeEntity.getRecipientName()+"】" ,
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRecipientId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            case "14":
                // Same two links as type 13, one for each circle; only the verb differs.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "【" + sysNoticeEntity.getFromName() + "】 同意了你的圈子 【"+sysNoticeEntity.getRecipientName()+"】的联名申请",
                        "【" +  sysNoticeEntity.getFromName() + "】",
                        "【"+sysNoticeEntity.getRecipientName()+"】" ,
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRecipientId());
                                mContext.startActivity(intentLicense);
                            }
                        }));

                break;
            case "15":
                // Fixed text with no names and no links; the avatar stays as loaded above.
                helper.setText(R.id.notice_tv, "您发布的动态含有违规内容，已被系统删除。");
                break;
            case "16":
                // The sender's plain name opens their profile and the recipient circle in 【】 opens
                // with recipientId, the same pair of targets as types 3, 17 and 18.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        sysNoticeEntity.getFromName() + "通过精选圈，成功加入 【" + sysNoticeEntity.getRecipientName() + "】",
                        sysNoticeEntity.getFromName(),
                        "【" + sysNoticeEntity.getRecipientName() + "】" ,
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRecipientId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            case "17":
                // Same targets as type 16: fromId to the profile and recipientId to the circle
                // page.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                      sysNoticeEntity.getFromName()+"付费加入了 【"+sysNoticeEntity.getRecipientName()+ "】",
                        sysNoticeEntity.getFromName(),
                        "【"+sysNoticeEntity.getRecipientName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRecipientId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            case "18":
                // Same targets as type 16: fromId to the profile and recipientId to the circle
                // page.
                helper.setText(R.id.notice_tv,HighlightShowUtils.matcherReplayOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        sysNoticeEntity.getFromName()+"退出了 【"+sysNoticeEntity.getRecipientName()+ "】",
                        sysNoticeEntity.getFromName(),
                        "【"+sysNoticeEntity.getRecipientName()+"】",
                        new HighlightShowUtils.OnHighlightTwoClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                intentLicense.putExtra("personal_id", sysNoticeEntity.getFromId());
                                mContext.startActivity(intentLicense);
                            }

                            @Override
                            public void onClickTwo() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRecipientId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;

            case "19":
                // The launcher icon replaces the avatar, and only the circle name in 【】 is
                // clickable, opening that circle through relationId.
                Glide.with(mContext).load(R.mipmap.ic_launcher).into((CircleImageView) helper.getView(R.id.notice_cv));
                helper.setText(R.id.notice_tv, HighlightShowUtils.matcherHighlightOnclickText(
                        mContext.getResources().getColor(R.color.color_orange_cf),
                        "你加入的圈子【" + sysNoticeEntity.getRelationName() + "】 的付费服务还剩" + sysNoticeEntity.getDays() + "天过期，请及时续费 " ,
                        "【" + sysNoticeEntity.getRelationName() + "】",
                        new HighlightShowUtils.OnHighlightClick() {
                            @Override
                            public void onClickOne() {
                                Intent intentLicense = new Intent(mContext, CircleHomepageV2Activity.class);
                                intentLicense.putExtra("circle_id", sysNoticeEntity.getRelationId());
                                mContext.startActivity(intentLicense);
                            }
                        }));
                break;
            case "20":
                // With both title and content non-empty, the title goes on the main line and the
                // content on the extra line. For example, title "A" and content "B" give notice_tv
                // "A" and a visible tvContent "B".
                if (!TextUtils.isEmpty(sysNoticeEntity.getTitle()) && !TextUtils.isEmpty(sysNoticeEntity.getContent())) {
                    helper.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvContent, sysNoticeEntity.getContent());
                    helper.setText(R.id.notice_tv, sysNoticeEntity.getTitle());
                } else {
                    // This call repeats the GONE set before the switch, so the branch gives the
                    // same result if that earlier reset is moved.
                    helper.getView(R.id.tvContent).setVisibility(View.GONE);
                    // With only one of the two present, the main line shows it: title empty and
                    // content "B" give "B"; title "A" and content empty give "A". When both are
                    // empty, the content, which is empty, is shown.
                    if (TextUtils.isEmpty(sysNoticeEntity.getTitle())) {
                        helper.setText(R.id.notice_tv, sysNoticeEntity.getContent());
                    } else {
                        helper.setText(R.id.notice_tv, sysNoticeEntity.getTitle());
                    }
                }
                break;
            default:
                break;
        }
        // The view type comes from the layout chosen by the entity's item type, and only the type
        // 2 layout is used with the msg view, which gets the reason text. Rows of type 1 skip this
        // step.
        if (helper.getItemViewType() == 2) {
            helper.setText(R.id.msg, sysNoticeEntity.getReason());
        }
    }
}
