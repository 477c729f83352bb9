/*
 * Shows one circle's settings screen and sends the user on to the related edit, invite, member,
 * share, refund and exit screens. initViews reads the circle id, tags, cost status and payment
 * method from the launching intent. It also adds a title-bar badge that opens the pending-audit
 * member list, registers for EventBus events and asks for the not-reviewed count. Each onResume
 * re-requests the circle's base info. The observers set up in dataObserver store that reply in
 * data and use its type and memberRole to choose which rows are visible. onViewClicked then builds
 * every outgoing intent from that stored reply, and results and bus events update the tags, fee
 * label or whole screen afterwards.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.circlePart.bean.CircleBaseInfoEntity;
import com.mimenia.network.circlePart.bean.CircleNotAuditCountEntity;
import com.mimenia.network.circlePart.event.FinishCircleSettingEvent;
import com.mimenia.network.circlePart.event.MainShowPageEvent;
import com.mimenia.network.circlePart.event.RefreshCircleMoneyEven;
import com.mimenia.network.circlePart.event.RefreshCircleTagsEven;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.circlePart.fragment.CircleSettingApplyRefundDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleSettingPublishDynamicPermissionDialogFragment;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.view.ShowDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子设置
 */
public class CircleSettingV2Activity extends AbsLifecycleActivity<CircleViewModel> {


    /**
     * Request code passed only when the tag editor is opened; the tag branch in onActivityResult
     * keys on result code 5001, not on this value.
     */
    private static final int EDIT_CIRCLE_TAGS = 0x3E8;

    /**
     * Back arrow finishes the activity; its right-side slot holds the inflated badge view that
     * opens the audit list.
     */
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rlHeaderLogo)
    RelativeLayout rlHeaderLogo;
    /*圈子身份*/
    @BindView(R.id.nicknameId)
    TextView nicknameId;
    /*加圈费用*/
    @BindView(R.id.joinMoney)
    TextView joinMoney;
    /*圈子标签个数*/
    @BindView(R.id.labelNum)
    TextView labelNum;
    /*圈子名称*/
    @BindView(R.id.circleName)
    TextView circleName;
    /**
     * Filled with the base-info member count plus the unit suffix, e.g. 12 becomes "12人".
     */
    @BindView(R.id.circleNumber)
    TextView circleNumber;
    @BindView(R.id.permissionNum)
    /*圈子权限*/
    TextView permissionNum;
    /*创建时间*/
    @BindView(R.id.createTime)
    TextView createTime;
    /*申请退款*/
    @BindView(R.id.applyRefund)
    TextView applyRefund;
    /*分享圈子*/
    @BindView(R.id.shareCircle)
    TextView shareCircle;
    /*圈子退圈*/
    @BindView(R.id.LogoutCircle)
    TextView LogoutCircle;
    /**
     * Made visible only in the role "3" branches of the base-info observer; no branch hides it
     * again.
     */
    @BindView(R.id.rlCircleCode)
    RelativeLayout rlCircleCode;

    /*修改加圈费用*/
    @BindView(R.id.rlChangeJoinMoney)
    RelativeLayout rlChangeJoinMoney;
    /**
     * Loaded from the logo URL through ImageUtil with a corner value of 8.
     */
    @BindView(R.id.circleLogo)
    ImageView circleLogo;
    /**
     * Shows the same name text as circleName; both are set from data.getName() in one step.
     */
    @BindView(R.id.editCircleName)
    TextView editCircleName;
    @BindView(R.id.rlEditData)
    RelativeLayout rlEditData;
    @BindView(R.id.rlInviteAdmin)
    RelativeLayout rlInviteAdmin;
    @BindView(R.id.rlInviteMember)
    RelativeLayout rlInviteMember;
    @BindView(R.id.rlCircleMember)
    RelativeLayout rlCircleMember;
    @BindView(R.id.rlCircleName)
    RelativeLayout rlCircleName;
    @BindView(R.id.rlLabelManager)
    RelativeLayout rlLabelManager;
    @BindView(R.id.rlPublishPms)
    RelativeLayout rlPublishPms;
    @BindView(R.id.next2)
    ImageView next2;
    @BindView(R.id.next3)
    ImageView next3;
    @BindView(R.id.next4)
    ImageView next4;
    @BindView(R.id.next5)
    ImageView next5;
    @BindView(R.id.next6)
    ImageView next6;
    @BindView(R.id.next7)
    ImageView next7;
    @BindView(R.id.next8)
    ImageView next8;
    @BindView(R.id.next9)
    ImageView next9;
    /**
     * Switches between the edit-profile label and the view-profile label depending on memberRole.
     */
    @BindView(R.id.tvEditData)
    TextView tvEditData;
    /**
     * Intent extra compared with "3" only in the type "2" branch, where it overrides the logout
     * and refund rows chosen by role.
     */
    String paymentMethod;
    @BindView(R.id.next)
    ImageView next;
    /**
     * Used as the Context for every intent, dialog, toast and image load in this activity.
     */
    private Context context = this;
    /**
     * Inflated title-bar badge view; the base-info observer also toggles its visibility per type
     * and role, which hides or shows the audit entry.
     */
    View view;
    /**
     * Shown and hidden together with rlPublishPms in every role branch.
     */
    @BindView(R.id.view1)
    View view1;
    /**
     * Starts as an empty entity so the field is non-null before the first base-info reply, which
     * replaces it.
     */
    CircleBaseInfoEntity data = new CircleBaseInfoEntity();
    /**
     * Copied from the base-info reply and passed on when the circle-name row is clicked.
     */
    private String nickName;
    private String circleId;
    /**
     * Replaced from three sources: the launching intent's "tags" extra, RefreshCircleTagsEven, and
     * the 5001 activity result.
     */
    List<TagEntity> tagEntities = new ArrayList<>();
    /**
     * Compared with "3" in the type "2" branches to choose between the refund row and the logout
     * row.
     */
    private String costStatus;
    private String shareUrl;
    private WeakReference<CircleSettingV2Activity> weakReference;
    /**
     * Badge text inside the inflated title-bar view, set from the not-reviewed count reply.
     */
    private TextView tvUnReadCount;

    /**
     * Runs the one-time setup. Extras must be read before the count request, because that request
     * uses circleId.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);
        // Marks the base class's load state as finished, so the layout shows without waiting for a
        // network reply.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.setBackgroundColor(Color.parseColor("#F7F8F9"));
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        circleId = getIntent().getStringExtra("circle_id");
        // Unchecked cast of the serialized tag list; it becomes the list sent to
        // EditCircleTagsActivity.
        tagEntities = (List<TagEntity>) getIntent().getSerializableExtra("tags");
        costStatus = getIntent().getStringExtra("costStatus");
        paymentMethod = getIntent().getStringExtra("paymentMethod");



     // Inflated with a null parent because addRightView attaches it to the title bar itself.
     view = LayoutInflater.from(context).inflate(R.layout.schedule_menu_view, null);
        titleBar.addRightView(view);
        // Index 0 is taken as the right-side slot holding the view added just above; tapping it
        // opens the member audit screen for this circle.
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,CircleToAuditMemberActivity.class);
                intent.putExtra("circle_id",circleId);
                startActivity(intent);
            }
        });


        // Paired with the unregister call in onDestroy; the three @Subscribe methods below receive
        // events only in between.
        EventBus.getDefault().register(this);
        titleBar.getRightLayout(0);
        // Looked up inside the inflated badge view, not in the activity layout.
        tvUnReadCount = view.findViewById(R.id.tvUnReadCount);
        // The reply arrives through the EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT observer registered in
        // dataObserver.
        mViewModel.getCircleNotReviewedCount(circleId);
    }


    /**
     * Replaces the local tag list only; the labelNum text is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleTagsEven(RefreshCircleTagsEven even) {
        tagEntities = even.getTagEntities();
    }

    /**
     * This activity also posts this event itself after a successful exit, so it closes any
     * settings screens registered on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCircleSettingEvent(FinishCircleSettingEvent event) {
        finish();
    }

    /**
     * Sets the money text exactly as received, while the base-info observer adds a "¥" prefix to
     * the fee.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleMoneyEven(RefreshCircleMoneyEven even) {
        joinMoney.setText(even.getMoney());
    }

    /**
     * Runs on every return to the screen, so edits made in child activities show up when the user
     * comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The reply is handled by the EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO observer, which
        // redraws the rows and replaces data.
        mViewModel.getCircleBaseInfo(circleId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Reply to editDynamicRule; success and failure both only toast the server message,
        // because the label and data were already changed locally when the option was picked.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_EDIT_DYNAMIC_RULE, ReturnResult2.class)
                .observe(this, v -> {
                    if (v.isSuccess()) {
                        IToast.show(v.getMessage());
                    } else {
                        IToast.show(v.getMessage());
                    }
                });

        // Reply to applyExitCircle5, sent after the type "1" confirmation dialog. On success it
        // posts three bus events so other screens close, refresh the user's circle list and switch
        // the main page, then finishes; failures are ignored.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_5, ReturnResult2.class)
                .observe(this, v -> {
                    if (v.isSuccess()) {
                        EventBus.getDefault().post(new FinishCircleSettingEvent());
                        EventBus.getDefault().post(new UpdateUserCircleListEvent());
                        EventBus.getDefault().post(new MainShowPageEvent());
                        finish();
                    }
                });
        // Badge rule for the pending-audit count: 0 or less hides it, 1 to 99 shows the number as
        // is, and above 99 shows "99+". For example, "42" shows as 42, and "150" shows as 99+.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT, ReturnResult.class)
                .observe(this, v -> {
                    if (v.isSuccess()) {
                        String data = ((CircleNotAuditCountEntity) v.data).getNotReviewedCount();
                        if (Integer.valueOf(data).intValue() <= 0) {
                            tvUnReadCount.setVisibility(View.GONE);
                        } else {
                            if (Integer.valueOf(data).intValue(    ) > 99) {
                                data = "99+";
                            }
                            tvUnReadCount.setVisibility(View.VISIBLE);
                            tvUnReadCount.setText(data);

                        }
                    }
                });

        // Main redraw path. It stores the reply in data, fills the text rows, then picks row
        // visibility by circle type ("1" or "2") and memberRole ("1", "2" or "3"). Views a branch
        // does not touch keep their previous visibility, and unlisted type or role values change
        // no visibility.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO, ReturnResult.class)
                .observe(this, v -> {
                    if (v.isSuccess()) {
                        data = (CircleBaseInfoEntity) v.getData();
                        ImageUtil.showUrlImageRectangle(context, circleLogo, data.getLogo(), 8);
                        nickName = data.getNickName();
                        nicknameId.setText(nickName + " ");
                        // Fee label is the currency sign plus the raw fee, e.g. 30 becomes "¥30".
                        joinMoney.setText("¥" + data.getJoiningFees() + "");
                        labelNum.setText(data.getTagsCount() + "个");
                        circleName.setText(data.getName());
                        editCircleName.setText(data.getName());
                        circleNumber.setText(data.getMemberCount() + "人");
                        // releaseControl "1" shows the everyone label and "2" the
                        // owner-and-admins-only label; any other value leaves the previous text.
                        if (data.getReleaseControl().equals("1")) {
                            permissionNum.setText("所有人");
                        } else if (data.getReleaseControl().equals("2")) {
                            permissionNum.setText("仅圈主和管理员");
                        }
                        // Type "1" branch: never touches applyRefund, and rlChangeJoinMoney is
                        // hidden for every role.
                        if (data.getType().equals("1")) {
                            // Role "1" gets the invite-admin row, label and publish-permission
                            // rows, but no logout row.
                            if (data.getMemberRole().equals("1")) {
                                rlChangeJoinMoney.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                rlInviteAdmin.setVisibility(View.VISIBLE);
                                rlInviteMember.setVisibility(View.GONE);
                                LogoutCircle.setVisibility(View.GONE);
                                rlLabelManager.setVisibility(View.VISIBLE);
                                rlPublishPms.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);
                                tvEditData.setText("编辑资料");
                                createTime.setText(data.getCircleDate());
                                createTime.setTextColor(Color.parseColor("#808080"));

                            } else if (data.getMemberRole().equals("2")) {
                                rlChangeJoinMoney.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                rlLabelManager.setVisibility(View.VISIBLE);
                                rlInviteAdmin.setVisibility(View.GONE);
                                LogoutCircle.setVisibility(View.VISIBLE);
                                rlPublishPms.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);

                                rlInviteMember.setVisibility(View.GONE);
                                tvEditData.setText("编辑资料");
                                createTime.setText(data.getCircleDate());
                                createTime.setTextColor(Color.parseColor("#808080"));
                            } else if (data.getMemberRole().equals("3")) {

                                rlChangeJoinMoney.setVisibility(View.GONE);
                                rlInviteMember.setVisibility(View.GONE);
                                rlLabelManager.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                                rlPublishPms.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);

                                rlInviteMember.setVisibility(View.GONE);
                                rlInviteAdmin.setVisibility(View.GONE);
                                LogoutCircle.setVisibility(View.VISIBLE);
                                rlCircleCode.setVisibility(View.VISIBLE);
                                rlCircleName.setVisibility(View.VISIBLE);
                                tvEditData.setText("圈子资料");
                                createTime.setText(data.getCircleDate());
                                createTime.setTextColor(Color.parseColor("#808080"));

                            }
                        } else if (data.getType().equals("2")) {
                            // Role "1" is the only combination that shows the change-fee row and
                            // the invite-member row.
                            if (data.getMemberRole().equals("1")) {
                                rlChangeJoinMoney.setVisibility(View.VISIBLE);
                                view.setVisibility(View.GONE);
                                rlInviteAdmin.setVisibility(View.VISIBLE);
                                rlInviteMember.setVisibility(View.VISIBLE);
                                LogoutCircle.setVisibility(View.GONE);
                                rlLabelManager.setVisibility(View.VISIBLE);
                                rlPublishPms.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);
                                tvEditData.setText("编辑资料");
                                createTime.setText(data.getCircleDate());
                                createTime.setTextColor(Color.parseColor("#808080"));
                            } else if (data.getMemberRole().equals("2")) {
                                rlChangeJoinMoney.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                                rlInviteAdmin.setVisibility(View.GONE);
                                rlInviteMember.setVisibility(View.GONE);
                                LogoutCircle.setVisibility(View.GONE);
                                rlLabelManager.setVisibility(View.VISIBLE);
                                rlPublishPms.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);
                                // Logout set visible here is then decided again by the costStatus
                                // check below.
                                LogoutCircle.setVisibility(View.VISIBLE);
                                tvEditData.setText("编辑资料");
                                createTime.setText(data.getCircleDate());
                                // validPeriod "1" keeps the grey date colour; any other value uses
                                // the alternate colour.
                                if (data.getValidPeriod().equals("1")) {
                                    createTime.setTextColor(Color.parseColor("#808080"));
                                } else {
                                    createTime.setTextColor(Color.parseColor("#E16B3D"));
                                }

                                // costStatus "3" shows the refund row instead of logout; any other
                                // value shows logout instead of refund.
                                if (costStatus.equals("3")) {
                                    applyRefund.setVisibility(View.VISIBLE);
                                    LogoutCircle.setVisibility(View.GONE);
                                } else {
                                    applyRefund.setVisibility(View.GONE);
                                    LogoutCircle.setVisibility(View.VISIBLE);
                                }
                            } else if (data.getMemberRole().equals("3")) {
                                // Same refund/logout choice as for role "2", made before the other
                                // rows are hidden.
                                if (costStatus.equals("3")) {
                                    applyRefund.setVisibility(View.VISIBLE);
                                    LogoutCircle.setVisibility(View.GONE);
                                } else {
                                    applyRefund.setVisibility(View.GONE);
                                    LogoutCircle.setVisibility(View.VISIBLE);
                                }

                                view.setVisibility(View.GONE);
                                rlChangeJoinMoney.setVisibility(View.GONE);
                                rlLabelManager.setVisibility(View.GONE);
                                rlPublishPms.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);


                                rlCircleCode.setVisibility(View.VISIBLE);
                                rlCircleName.setVisibility(View.VISIBLE);

                                rlInviteAdmin.setVisibility(View.GONE);
                                rlInviteMember.setVisibility(View.GONE);
                                tvEditData.setText("圈子资料");
                                createTime.setText(data.getCircleDate());
                                if (data.getValidPeriod().equals("1")) {
                                    createTime.setTextColor(Color.parseColor("#808080"));
                                } else {
                                    createTime.setTextColor(Color.parseColor("#E16B3D"));
                                }
                            }
                            // Overrides the role result when paymentMethod is "3". For example,
                            // role "3" with costStatus "3" first shows refund, and this step then
                            // hides both refund and logout. With costStatus "1", logout stays and
                            // refund is hidden.
                            if (paymentMethod.equals("3") && costStatus.equals("3")) {
                                LogoutCircle.setVisibility(View.GONE);
                                applyRefund.setVisibility(View.GONE);
                            } else if (paymentMethod.equals("3") && !costStatus.equals("3")) {
                                LogoutCircle.setVisibility(View.VISIBLE);
                                applyRefund.setVisibility(View.GONE);

                            }
                        }

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the layout set by the base class.
        ButterKnife.bind(this);

    }

    /**
     * Dispatches by view id. Every case reads from data, which holds the latest base-info
     * response.
     */
    public void onViewClicked(View clickedView) {
        // Shared by the cases that build an intent step by step; other cases build their intent
        // inline.
        Intent intent;
        switch (clickedView.getId()) {

            /*修改圈子资料*/
            case R.id.rlEditData:
                // Request code 2 opens the profile editor; a result code of 9008 with data makes
                // onActivityResult reload the base info.
                intent = new Intent(context, EditDataActivity.class);
                intent.putExtra("circle_id", circleId);   // 圈子id
                intent.putExtra("circle_logo", data.getLogo());   // 圈子logo
                intent.putExtra("CircleName", data.getName());   // 圈子名称
                intent.putExtra("CircleIntro", data.getIntroduction());   // 圈子介绍
                intent.putExtra("circle_member_role", data.getMemberRole());
                startActivityForResult(intent, 2);
                break;
            /*分享圈子*/
            case R.id.shareCircle:

                // Type "1" circles get one share link parameter and every other type gets the
                // other, both appended after the circle id.
                if (data.getType().equals("1")) {
                    shareUrl = "http://admin.sharehost.example/#/Home?id=" + circleId + "&idname=3";
                } else {
                    shareUrl = "http://admin.sharehost.example/#/Home?id=" + circleId + "&idname=5";
                }
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(data.getName());//标题
                // With no logo URL, the bundled default logo is used as the share thumbnail.
                if (TextUtils.isEmpty(data.getLogo())) {
                    web.setThumb(new UMImage(context, R.mipmap.deflut_logo));
                } else {
                    web.setThumb(new UMImage(context, data.getLogo()));
                }
                web.setDescription(data.getMemberCount() + "人已加入");
                // The bottom sheet gets the link, the web card and shareListener, which toasts the
                // outcome of the share.
                BottomSheetDialogUtils mBottomSheetDialogUtils = new BottomSheetDialogUtils(context, shareUrl, web, shareListener);
                mBottomSheetDialogUtils.show();
                mBottomSheetDialogUtils.setShareType("1");
                mBottomSheetDialogUtils.setShareName(data.getName());
                mBottomSheetDialogUtils.setShareId(circleId);
                mBottomSheetDialogUtils.setShareImage(data.getLogo());
                mBottomSheetDialogUtils.setShareContentType("圈子名片");
                mBottomSheetDialogUtils.show();
                break;
            /*修改加圈费用*/
            case R.id.rlChangeJoinMoney:
                // Fee is converted to a string before being passed; the label here can later be
                // updated through RefreshCircleMoneyEven.
                intent = new Intent(context, CircleSettingJoinMoneyActivity.class);
                intent.putExtra("circle_id", circleId);
                intent.putExtra("money", String.valueOf(data.getJoiningFees()));
                startActivity(intent);
                break;
            /*申请退款*/
            case R.id.applyRefund:
                // The refund screen opens only after the user confirms in the dialog's applyRefund
                // callback.
                CircleSettingApplyRefundDialogFragment.show(getSupportFragmentManager(), new CircleSettingApplyRefundDialogFragment.OperationListener() {
                    @Override
                    public void applyRefund() {
                        startActivity(new Intent(context, ApplyRefundActivity.class).putExtra("circle_id", circleId));
                    }
                });
                break;

            /*退出圈子*/
            case R.id.LogoutCircle:
                // Type "1" exits after a confirmation dialog through applyExitCircle5; type "2"
                // opens QuitCircleActivity with the role, validity, expiry, due date and payment
                // flags. Other types do nothing.
                if (data.getType().equals("1")) {
                    new ShowDialog().show6(context, "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.applyExitCircle5(circleId);
                        }

                        @Override
                        public void negative() {

                        }
                    });
                } else if (data.getType().equals("2")) {
                    startActivity(new Intent(context, QuitCircleActivity.class)
                            .putExtra("circle_id", circleId)
                            .putExtra("memberRole", data.getMemberRole())
                            .putExtra("validPeriod", data.getValidPeriod())
                            .putExtra("isExpire", data.isExpire())
                            .putExtra("dueDate", data.getDueDate())
                            .putExtra("isPay", data.isPay()));
                }

                break;

            /*设置圈子标签*/
            case R.id.rlLabelManager:
                // Sends the current tag list as a Serializable extra; the edited list comes back
                // as "CircleTags" with result code 5001.
                startActivityForResult(new Intent(context, EditCircleTagsActivity.class)
                        .putExtra("circle_id", circleId)
                        .putExtra("CircleTags", (Serializable) tagEntities), EDIT_CIRCLE_TAGS);
                break;

            /*圈子成员*/
            case R.id.rlCircleMember:
                intent = new Intent(context, CircleMemberActivity.class);
                intent.putExtra("circleId", circleId);
                // Role and type are passed as strings through String.valueOf.
                intent.putExtra("role", String.valueOf(data.getMemberRole()));
                intent.putExtra("type", String.valueOf(data.getType()));
                intent.putExtra("validPeriod", data.getValidPeriod());
                startActivity(intent);
                break;

            /*邀请新成员*/
            case R.id.rlInviteMember:
                // The inviter nickname, circle name, image and introduction all come from the last
                // base-info reply.
                intent = new Intent(context, CircleFreeInviteMemberActivity.class);
                intent.putExtra("circle_id", circleId);
                intent.putExtra("circleName", data.getName());//圈子名称
                intent.putExtra("circleImg", data.getLogo()); //圈子图片
                intent.putExtra("introduction", data.getIntroduction());//圈子介绍
                intent.putExtra("nikeName", data.getNickName());//邀请人昵称
                startActivity(intent);
                break;

            /*邀请新管理员*/
            case R.id.rlInviteAdmin:
                // Includes the circle type and validPeriod, which the free-invite path above does
                // not pass.
                intent = new Intent(context, CircleInviteAdminActivity.class);
                intent.putExtra("circle_id", circleId);//圈子id
                intent.putExtra("type", data.getType());
                intent.putExtra("nikeName", data.getNickName());//邀请人昵称
                intent.putExtra("circleName", data.getName());//圈子名称
                intent.putExtra("circleImg", data.getLogo()); //圈子图片
                intent.putExtra("introduction", data.getIntroduction());
                intent.putExtra("validPeriod", String.valueOf(data.getValidPeriod()));
                startActivity(intent);
                break;

            /*圈子名称*/
            case R.id.rlCircleName:
                // Passes the nickName field, which stays null until the first base-info reply
                // arrives.
                intent = new Intent(context, CircleManagerEditActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
                break;
            /*圈子发布动态*/
            case R.id.rlPublishPms:
                // Only roles "1" and "2" get the permission dialog, and other roles' taps do
                // nothing. Each option sends the rule to the server, then updates the label and
                // data.releaseControl at once without waiting for the reply.
                if (data.getMemberRole().equals("1") || data.getMemberRole().equals("2")) {
                    CircleSettingPublishDynamicPermissionDialogFragment.show(getSupportFragmentManager(), new CircleSettingPublishDynamicPermissionDialogFragment.OperationListener() {
                        @Override
                        public void sendEveryoneDynamic() {
                            mViewModel.editDynamicRule(circleId, "1");
                            permissionNum.setText("所有人");
                            data.setReleaseControl("1");
                        }

                        @Override
                        public void sendCircleMainAndAdminDynamic() {
                            mViewModel.editDynamicRule(circleId, "2");
                            permissionNum.setText("仅圈主和管理员");
                            data.setReleaseControl("2");
                        }
                    });
                }
                break;
            case R.id.rlCircleCode:
                // Passes the circle leader's name from the last base-info reply to the circle-code
                // screen.
                startActivity(new Intent(this, CircleCodeActivity.class)
                        .putExtra("circleId", circleId)
                        .putExtra("LeaderName", data.getCircleLeaderName()));
                break;
        }
    }

    /**
     * Passed to the share bottom sheet; success, failure and cancel each show a long toast, and
     * start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Branches on resultCode only, so any child activity returning 9008 or 5001 with data takes
     * these paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //圈子基础资料页面修改资料后，刷新圈子信息
        if (resultCode == 9008 && null != data) {
            // Reloads the whole screen rather than patching single fields from the returned
            // intent.
            mViewModel.getCircleBaseInfo(circleId);
        }
        if (resultCode == 5001 && null != data) {
            // Clears the old list object in place before the field is pointed at the returned
            // list, so earlier holders of that object see it empty.
            tagEntities.clear();
            tagEntities = (List<TagEntity>) data.getSerializableExtra("CircleTags");
            // The count written here is size(); for example, 3 returned tags show "3个". The
            // base-info response writes getTagsCount() instead.
            labelNum.setText(tagEntities.size() + "个");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery so events posted after the activity is gone do not reach its views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_setting_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
