/*
 * Shows the homepage of one circle whose id arrives in the "circle_id" extra, and lets the user
 * join, leave, post, share, pay and edit it according to their role. Details, the member strip and
 * linked circles are fetched through ApiService on an I/O scheduler and delivered on the main
 * thread. Matching view-model subscriptions in dataObserver repeat the same rendering. Every
 * details load stores the result in the shared field data, rebuilds the two pager tabs and tags,
 * and then sets button visibility. The roles are "1" and "2" for admins, "3" for a member and
 * empty for a visitor, and state "1" means an application is pending. Most click handlers read
 * data. EventBus events trigger reloads, and renewal fees go through a WeChat or Alipay SDK call
 * whose Alipay result returns through mHandler.
 */
package com.mimenia.network.circlePart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.circlePart.adapter.CircleHomePageV2Adapter;
import com.mimenia.network.circlePart.adapter.JointlyCircleListAdapter;
import com.mimenia.network.circlePart.bean.AlipayOrderInfo;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.circlePart.bean.PayResult;
import com.mimenia.network.circlePart.bean.WechatOrderInfo;
import com.mimenia.network.circlePart.event.CreateCircleDialogEvent;
import com.mimenia.network.circlePart.event.FinishCircleSettingEvent;
import com.mimenia.network.circlePart.event.RefreshCircleDetailsEvent;
import com.mimenia.network.circlePart.event.RefreshCircleJointlyEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.circlePart.fragment.CircleIntroBottomDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleIntroBottomVistorDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleTagsBottomDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleTagsVistorBottomDialogFragment;
import com.mimenia.network.circlePart.fragment.CreateCircleHomeHintDialogFragment;
import com.mimenia.network.circlePart.fragment.PayChooseBottomDialogFragment;
import com.mimenia.network.circlePart.fragment.SendDynamicPublityBottomDialogFragment;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.adapter.ItemImageAdapter;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.globalsearch.even.UpdateAddCircleListener;
import com.mimenia.network.minePart.UpdateHeaderActivity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.PublishPersonalFeedActivity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.HintView;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.Utility;
import com.mimenia.network.view.ShowDialog;
import com.mimenia.network.wxapi.WXPayManager;
import com.mimenia.network.wxapi.WechatSignEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子主页
 */
public class CircleHomepageV2Activity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Views whose ids end in 2 mirror the unsuffixed header views; showCircleInfo fills both
     * members of each pair with the same logo, name and marks.
     */
    @BindView(R.id.ivCircleLogo2)
    ImageView ivCircleLogo2;
    @BindView(R.id.tvCircleName2)
    TextView tvCircleName2;
    @BindView(R.id.ivBrandMark2)
    ImageView ivBrandMark2;
    @BindView(R.id.ivOfficialMark2)
    ImageView ivOfficialMark2;
    @BindView(R.id.tvCircleSlogan2)
    TextView tvCircleSlogan2;
    @BindView(R.id.ivCircleSetting)
    ImageView ivCircleSetting;
    @BindView(R.id.ivCircleLogo)
    ImageView ivCircleLogo;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.ivBrandMark)
    ImageView ivBrandMark;
    @BindView(R.id.ivOfficialMark)
    ImageView ivOfficialMark;
    @BindView(R.id.tvCircleSlogan)
    TextView tvCircleSlogan;
    @BindView(R.id.btnApplyJointly)
    Button btnApplyJointly;
    @BindView(R.id.ivCircleShare)
    ImageView ivCircleShare;
    /**
     * Shown only when the details report state "1"; the last step of each details render turns it
     * on and hides the join, joined, edit, settings and publish controls.
     */
    @BindView(R.id.btnAddCircleApplying)
    Button btnAddCircleApplying;
    @BindView(R.id.btnAddCircle)
    Button btnAddCircle;
    @BindView(R.id.btnAlreadyCircle)
    Button btnAlreadyCircle;
    @BindView(R.id.btnCircleEdit)
    Button btnCircleEdit;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.RlCircleMemberManger)
    RelativeLayout RlCircleMemberManger;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_memberList)
    LinearLayout llMemberList;
    @BindView(R.id.rvCircleMemberList)
    RecyclerView rvCircleMemberList;
    @BindView(R.id.tvMemberNum)
    TextView tvMemberNum;
    @BindView(R.id.floatAction)
    FloatingActionButton floatAction;
    @BindView(R.id.tvCircleIntro)
    TextView tvCircleIntro;
    @BindView(R.id.flUserTag)
    FlowLayout flUserTag;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Top-bar join button; with tvAlreadyAddCircle and tvApplyingAddCircle it is faded in by the
     * scroll listener as the app bar collapses, unless the circle type is "2", in which case all
     * three are hidden.
     */
    @BindView(R.id.tvAddCircle)
    Button tvAddCircle;
    @BindView(R.id.tvAlreadyAddCircle)
    Button tvAlreadyAddCircle;
    @BindView(R.id.tvApplyingAddCircle)
    Button tvApplyingAddCircle;
    @BindView(R.id.showTopic)
    TextView showTopic;
    @BindView(R.id.rlTopic)
    RelativeLayout rlTopic;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.addtopic)
    ImageView addtopic;
    @BindView(R.id.ivPayMark2)
    ImageView ivPayMark2;
    @BindView(R.id.ivPayMark)
    ImageView ivPayMark;
    /**
     * Renewal button; the details render shows it for members and visitors whose cost status is
     * "1", and a tap runs payFee with the current details.
     */
    @BindView(R.id.btnContinuedFee)
    Button btnContinuedFee;

    @BindView(R.id.llJointlyCircle)
    LinearLayout llJointlyCircle;
    @BindView(R.id.rvJointlyCircle)
    RecyclerView rvJointlyCircle;
    @BindView(R.id.tvNoJointly)
    TextView tvNoJointly;
    @BindView(R.id.tvJointlyMore)
    TextView tvJointlyMore;
    @BindView(R.id.ivJointlyIntro)
    ImageView ivJointlyIntro;

    private TextView publicityTitle;

    /**
     * Holds the activity itself, so it serves as the Context for intents, toasts and dialogs and
     * can be cast back to Activity for the WeChat payment call and for finish.
     */
    private Context context = this;


    private CircleHomePageV2Adapter circleHomePageAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Taken from the "circle_id" extra and replaced in onNewIntent; every request, event filter
     * and outgoing intent in this class uses the current value.
     */
    private String circleId;
    /**
     * Latest circle details, null until the first successful load; written by
     * initCircleDetailsData and by the details subscription in dataObserver. Several click
     * handlers read it directly, so they expect the details to have arrived.
     */
    private CircleDetailsEntity data;
    private JointlyCircleListAdapter jointlyCircleListAdapter;

    /**
     * Backing list of the linked-circle grid; the grid's item click indexes into this list by
     * position, so it must stay the list last handed to replaceData.
     */
    private List<CircleJointlyListEntity> jointlyCircleList;
    /**
     * Members from the last initCircleMember response; the share description uses its size when it
     * is non-null and falls back to the details member count otherwise.
     */
    List<CircleMemberEntity> memberList;


    /**
     * Rebuilt on every share tap from the circle type, then handed to the share sheet and the web
     * share object.
     */
    String shareUrl;
    private WeakReference<CircleHomepageV2Activity> weakReference;
    /**
     * Set from the topic screen's result in onActivityResult; the showTopic click falls back to it
     * when the details carry no topic info.
     */
    String topicId;
    String topictitle;

    /**
     * Setup order matters here. EventBus registration comes first so that refresh events posted
     * while the first requests are in flight are still received, and circleId is read before the
     * requests because each one sends it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        EventBus.getDefault().register(this);

        circleId = getIntent().getStringExtra("circle_id");

        initCircleDetailsData();
        initCircleMember();
        // The grid adapter is created before the linked-circle request goes out, because that
        // request's callback calls replaceData on jointlyCircleListAdapter.
        initRvJointlyCircle();
        initJointlyCircleList();
        initListener();


    }

    /**
     * Runs the admin walkthrough once. When the stored flag under "Guide_File2" is not "1", hint 1
     * is queued; the flag is written only when hint 2 is tapped, so closing the guide after the
     * first step leaves it to show again later.
     */
    private void showAdminGuide() {
        if (!SharedPreferencesUtils.getFromSharedPreferences(context, "Guide_File2", "guide_admin_first_join_circle").equals("1")) {
            // Posting through the settings icon with a 500 ms delay runs the hint on the main
            // thread after layout, so the getX, getWidth and getHeight values read by
            // showMaskHint1 are measured ones.
            ivCircleSetting.postDelayed(() -> {
                showMaskHint1();
            }, 500);
        }
    }

    /**
     * 提示框1
     */
    public void showMaskHint1() {
        //引导布局
        View customView = getLayoutInflater().inflate(R.layout.circle_mask_hint_1, null, false);
        //自定义获取你要显示的view控件。必须是要显示的，例如listView中的话，必须获取item中的控件（必须是可显示的item）
        View targetView = ivCircleSetting;
//获取目标中心点坐标
        int[] targetViewCenter = new int[]{
                (int) (ivCircleSetting.getX() + ivCircleSetting.getWidth() / 2),
                (int) (ivCircleSetting.getY() + ivCircleSetting.getHeight() / 2) + Utility.dp2px(context, 44)
        };

        // The highlight centre is the icon's middle pushed down 44 dp. For example, x 300, width
        // 40, y 10, height 40 and 44 dp at density 3 (132 px) give the point (320, 162); width/2
        // is integer division. The guide layout sits to the left, shifted by -110 dp, with
        // circular cut-out and outer shapes.
        HintView.Builder.newInstance(context)
                .setTargetView(targetView)
                .setTargetViewCenter(targetViewCenter)
                .setCustomGuideView(customView)
                .setOffset(-Utility.dp2px(context, 110),0)
                .setDirction(HintView.Direction.LEFT)
                .setShape(HintView.MyShape.CIRCULAR)
                .setOutsideShape(HintView.MyShape.CIRCULAR)
                .setRadius(Utility.dp2px(context, 15))
                .setCancelable(true)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // Tapping the first hint chains straight to the second, which points at
                        // the publicity tab title.
                        showMaskHint2();
                    }
                })
                .build()
                .show();
    }


    /**
     * Second admin hint. It highlights the publicity tab title, but takes its vertical centre from
     * the indicator's Y plus half the title's height plus 4 dp, because the title's own Y is
     * relative to the navigator rather than to the page.
     */
    private void showMaskHint2() {
        //引导布局
        View customView3 = getLayoutInflater().inflate(R.layout.circle_mask_hint_2, null, false);
        //自定义获取你要显示的view控件。必须是要显示的，例如listView中的话，必须获取item中的控件（必须是可显示的item）
        View targetView3 = publicityTitle;
//获取目标中心点坐标
        int[] targetViewCenter3 = new int[]{
                (int) (publicityTitle.getX() + publicityTitle.getWidth() / 2),
                (int) (magicIndicator.getY() + publicityTitle.getHeight() / 2) + Utility.dp2px(context, 4)
        };
        float x = publicityTitle.getX();
        int width = publicityTitle.getWidth();
        float y = publicityTitle.getY();
        int height = publicityTitle.getHeight();

        // Same builder pattern as hint 1, but the guide sits above the target, offset -30 dp
        // horizontally and 65 dp vertically, with rectangular shapes and an 18 dp radius.
        HintView.Builder.newInstance(context)
                .setTargetView(targetView3)
                .setTargetViewCenter(targetViewCenter3)
                .setCustomGuideView(customView3)
                .setOffset(-Utility.dp2px(ReflectionUtils.getActivity(), 30), Utility.dp2px(context, 65))
                .setDirction(HintView.Direction.TOP)
                .setShape(HintView.MyShape.RECTANGULAR)
                .setOutsideShape(HintView.MyShape.RECTANGULAR)
                .setRadius(Utility.dp2px(ReflectionUtils.getActivity(), 18))
                .setCancelable(true)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // Writing "1" here is what stops showAdminGuide from starting the
                        // walkthrough again for this install.
                        SharedPreferencesUtils.save2SharedPreferences(context, "Guide_File2", "guide_admin_first_join_circle", "1");
                    }
                })
                .build()
                .show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent switches the page to another circle. The id is replaced and details,
        // members and linked circles reload; tabs and tags are rebuilt inside the details callback.
        circleId = intent.getStringExtra("circle_id");
        initCircleDetailsData();
        initCircleMember();
        // The linked-circle grid and its adapter from initViews are reused, so only the data
        // requests run again for the new id.
        initJointlyCircleList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Members reload on every resume so that changes made on the member screen show on return;
        // on first display this follows the member request already made in initViews.
        initCircleMember();
    }

    /**
     * Sets up the two-column linked-circle grid with an empty adapter; initJointlyCircleList and
     * the matching subscription later fill it with replaceData.
     */
    private void initRvJointlyCircle() {
        rvJointlyCircle.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvJointlyCircle.setLayoutManager(gridLayoutManager);
        jointlyCircleListAdapter = new JointlyCircleListAdapter(R.layout.item_jointly_circle, new ArrayList<>());
        rvJointlyCircle.setAdapter(jointlyCircleListAdapter);

        jointlyCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap opens this same activity for the tapped circle, passing its id in the same
                // "circle_id" extra that initViews and onNewIntent read.
                CircleJointlyListEntity circleJointlyListEntity = jointlyCircleList.get(position);
                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                intent.putExtra("circle_id", circleJointlyListEntity.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化 联名圈子列表
     */
    private void initJointlyCircleList() {
        // Requests page "1" with size "6" of linked circles. A non-empty result fills and shows
        // the grid. An empty one shows the section with its empty text only to roles "1" and "2";
        // everyone else, including the case where data is still null, gets the whole section
        // hidden. Failures leave the views as they were.
        RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getAlreadyJointlyCircle(StaticMembers.TOKEN, circleId, String.valueOf(1), String.valueOf(6))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CircleJointlyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleJointlyListEntity>> circleJointlyListEntityReturnResult) {
                        if (circleJointlyListEntityReturnResult.isSuccess()) {
                            jointlyCircleList = circleJointlyListEntityReturnResult.getData();

                            if (jointlyCircleList.size()>0) {
                                jointlyCircleListAdapter.replaceData(jointlyCircleList);
                                rvJointlyCircle.setVisibility(View.VISIBLE);
                                // setHasFixedSize(true) stops the grid from resizing itself when
                                // only its content changes, so a layout pass is requested after
                                // replaceData to let it take the new item count's height.
                                rvJointlyCircle.requestLayout();
                                tvNoJointly.setVisibility(View.GONE);
                                llJointlyCircle.setVisibility(View.VISIBLE);
                            } else {
                                //判断是否为管理员
                                if (data!=null && (data.getMemberRole().equals("1")||data.getMemberRole().equals("2"))) {
                                    llJointlyCircle.setVisibility(View.VISIBLE);
                                    tvNoJointly.setVisibility(View.VISIBLE);
                                    rvJointlyCircle.setVisibility(View.GONE);
                                } else {
                                    llJointlyCircle.setVisibility(View.GONE);
                                    tvNoJointly.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * Fetches one page of members ("1", "6", with an empty third filter argument) and maps each
     * member to its header image URL in order; for example, three members give three URLs. A new
     * layout manager and adapter are installed on each success, so repeated calls replace the
     * strip rather than append to it.
     */
    private void initCircleMember() {
        RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getCircleMemberList(StaticMembers.TOKEN, circleId,
                        "", "1", "6")
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CircleMemberEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleMemberEntity>> returnResult) {
                        if (returnResult.isSuccess()) {
                            memberList = returnResult.getData();
                            ArrayList<String> imageList = new ArrayList<>();
                            for (int i = 0; i < memberList.size(); i++) {
                                imageList.add(memberList.get(i).getHeaderImg());
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                            // Stacking from the end anchors the avatars against the end edge of
                            // the horizontal strip instead of the start.
                            layoutManager.setStackFromEnd(true);
                            rvCircleMemberList.setLayoutManager(layoutManager);
                            ItemImageAdapter itemImageAdapter = new ItemImageAdapter(R.layout.item_image_adapter_2, imageList);
                            rvCircleMemberList.setAdapter(itemImageAdapter);
                            itemImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    Intent intent = new Intent(context, CircleMemberActivity.class);
                                    intent.putExtra("circleId", circleId);
                                    // The role, state, invitation control, type and valid period
                                    // are read from data when the tap happens, so they reflect the
                                    // most recent details load rather than those present when the
                                    // strip was built.
                                    intent.putExtra("role", data.getMemberRole());
                                    intent.putExtra("state", data.getState());
                                    intent.putExtra("invitationControl", data.getInvitationControl());//加圈控制，1=多人审核，2=任意加入
                                    intent.putExtra("type", String.valueOf(data.getType()));
                                    intent.putExtra("validPeriod", data.getValidPeriod());
                                    startActivity(intent);
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });

    }

    /**
     * Wires the app-bar scroll effect, the back arrow and the floating publish button; the scroll
     * and publish handlers both branch on the role and state in data.
     */
    private void initListener() {
        //监听滚动
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Ratio is the fraction of the collapse travelled. For example, offset -150 with a
                // total range of 300 gives 0.5, above 0.4, so the toolbar turns solid white. Below
                // that threshold, alphas use ratio × 2.5, which reaches 1.0 exactly at 0.4, so the
                // fade ends where the solid branch begins.
                float ratio = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                //透明度渐变
                if (ratio > 0.4) {
                    toolbar.setBackgroundColor(getColor(R.color.white));

                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));


                    //自己圈子隐藏设置按钮
                    if (data != null && data.getMemberRole().equals("3")) {
                        // When collapsed, members ("3") and visitors (empty role) lose the
                        // settings icon on API 29 and up; admins keep whatever visibility the
                        // details render gave it.
                        if (Build.VERSION.SDK_INT >= 29){
                            ivCircleSetting.setTransitionAlpha(1- ratio);
                            ivCircleSetting.setVisibility(View.GONE);
                        }
                    } else if (data != null && TextUtils.isEmpty(data.getMemberRole())) {
                        if (Build.VERSION.SDK_INT >= 29){
                            ivCircleSetting.setTransitionAlpha(1- ratio);
                            ivCircleSetting.setVisibility(View.GONE);
                        }
                    }
                    // A pending application (state "1") hides the settings icon whatever the role,
                    // matching the pending-state block of the details render.
                    if (data != null && data.getState().equals("1")) {
                        ivCircleSetting.setVisibility(View.GONE);
                    }

                } else {
                    //自己圈子隐藏设置按钮
                    if (data != null && data.getMemberRole().equals("3")) {
                        // When expanded, a member gets the settings icon back at full opacity,
                        // while a visitor keeps it hidden; setTransitionAlpha exists only from API
                        // 29, so older versions use setAlpha.
                        if (Build.VERSION.SDK_INT >= 29){
                            ivCircleSetting.setTransitionAlpha(1);
                            ivCircleSetting.setVisibility(View.VISIBLE);
                        }else {
                            ivCircleSetting.setAlpha(1);
                            ivCircleSetting.setVisibility(View.VISIBLE);
                        }

                    } else if (data != null && TextUtils.isEmpty(data.getMemberRole())) {
                        if (Build.VERSION.SDK_INT >= 29){
                            ivCircleSetting.setTransitionAlpha(1);
                            ivCircleSetting.setVisibility(View.GONE);
                        }else {
                            ivCircleSetting.setAlpha(1);
                            ivCircleSetting.setVisibility(View.GONE);
                        }

                    }

                    // Example: at ratio 0.2 the white background is given alpha 0.5, and the
                    // collapsed-bar logo, name and marks below get the same 0.5.
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.white), (float) (ratio * 2.5)));
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getResources().getColor(R.color.white), (float) (ratio * 2.5)));

                    // Both branches set the same alpha values; API 29 and up uses transition
                    // alpha, and older releases use the plain view alpha.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ivCircleLogo.setTransitionAlpha((float) (ratio * 2.5));
                        tvCircleName.setTransitionAlpha((float) (ratio * 2.5));
                        ivBrandMark2.setTransitionAlpha((float) (ratio * 2.5));
                        ivPayMark2.setTransitionAlpha((float) (ratio * 2.5));
                        ivOfficialMark2.setTransitionAlpha((float) (ratio * 2.5));
                        // Circles of type "2" never show the top-bar join, joined or applying
                        // buttons, so they are hidden instead of faded; any other type fades them
                        // with the rest of the bar.
                        if (data != null && !data.getType().equals("2")) {
                            //免费版顶部显示加圈
                            tvAddCircle.setTransitionAlpha((float) (ratio * 2.5));
                            tvAlreadyAddCircle.setTransitionAlpha((float) (ratio * 2.5));
                            tvApplyingAddCircle.setTransitionAlpha((float) (ratio * 2.5));
                        } else {
                            tvAddCircle.setVisibility(View.GONE);
                            tvAlreadyAddCircle.setVisibility(View.GONE);
                            tvApplyingAddCircle.setVisibility(View.GONE);
                        }

                    } else {
                        ivCircleLogo.setAlpha((float) (ratio * 2.5));
                        tvCircleName.setAlpha((float) (ratio * 2.5));
                        ivBrandMark2.setAlpha((float) (ratio * 2.5));
                        ivPayMark2.setAlpha((float) (ratio * 2.5));
                        ivOfficialMark2.setAlpha((float) (ratio * 2.5));
                        if (data!=null && !data.getType().equals("2")) {
                            //免费版顶部显示加圈
                            tvAddCircle.setAlpha((float) (ratio * 2.5));
                            tvAlreadyAddCircle.setAlpha((float) (ratio * 2.5));
                            tvApplyingAddCircle.setAlpha((float) (ratio * 2.5));
                        } else {
                            tvAddCircle.setVisibility(View.GONE);
                            tvAlreadyAddCircle.setVisibility(View.GONE);
                            tvApplyingAddCircle.setVisibility(View.GONE);
                        }
                    }

                    // Repeats the pending-state rule for the expanded range, so no scroll position
                    // brings the settings icon back during a pending application.
                    if (data!=null && data.getState().equals("1")) {
                        ivCircleSetting.setVisibility(View.GONE);
                    }

                }
            }
        });


        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发动态浮动按钮
        floatAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Admins ("1" or "2") get a sheet offering a personal post, an official post or a
                // publicity entry. Members ("3") go straight to a personal post only when
                // releaseControl is "1". Visitors get a toast while pending, or else a prompt to
                // join. Any other role value does nothing.
                if (data.getMemberRole().equals("1") || data.getMemberRole().equals("2")) {
                    SendDynamicPublityBottomDialogFragment.show(getSupportFragmentManager(), new SendDynamicPublityBottomDialogFragment.OperationListener() {
                        @Override
                        public void sendPersonalDynamic() {
                            MobclickAgent.onEvent(context, "circle_publish_personal");
                            Intent intent = new Intent(context, PublishPersonalFeedActivity.class);
                            // DynamicBelongCircle carries the circle id, name and logo so the
                            // publish screen knows which circle the post belongs to.
                            intent.putExtra("circle_info", new DynamicBelongCircle(circleId, data.getName(), data.getLogo()));
                            intent.putExtra("type", "3");//type为1发官方；为3时发普通
                            startActivity(intent);
                        }

                        @Override
                        public void sendOfficialDynamic() {
                            MobclickAgent.onEvent(context, "circle_publish_offcial");
                            Intent intent = new Intent(context, PublishPersonalFeedActivity.class);
                            intent.putExtra("circle_info", new DynamicBelongCircle(circleId, data.getName(), data.getLogo()));
                            intent.putExtra("type", "1");//type为1发官方；为3时发普通
                            startActivity(intent);
                        }

                        @Override
                        public void addPublity() {
                            // The publicity entry opens the publicity editor for the current
                            // circle id.
                            Intent intent = new Intent(context, AddCirclePublicityActivity.class);
                            intent.putExtra("circle_id", circleId);
                            startActivity(intent);
                        }
                    });
                } else if (data.getMemberRole().equals("3")) {
                    if (data.getReleaseControl().equals("1")) {
                        //跳转发布个人动态
                        Intent intent = new Intent(context, PublishPersonalFeedActivity.class);
                        intent.putExtra("circle_info", new DynamicBelongCircle(circleId, data.getName(), data.getLogo()));
                        intent.putExtra("type", "3");//type为1发官方；为3时发普通
                        startActivity(intent);
                    } else {
                        IToast.show("该圈子不允许普通成员发布动态");
                    }
                } else if (data.getMemberRole().equals("")) {
                    //弹窗提示是否加入圈子
                    if (data.getState().equals("1")) {//审核中
                        IToast.show("管理员审核通过后，方可发布");
                    } else if (!data.getState().equals("1")) {
                        //弹窗提示
                        ShowDialog showDialog = new ShowDialog();
                        // The dialog text names the circle through String.format; confirming sends
                        // the same join request the join buttons use, through the view model.
                        showDialog.showApplyJoinCircle(context, String.format("加入圈子才能发布动态，是否加入「%s」", data.getName()), "加入", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                //加入圈子
                                mViewModel.applyAddCircle2(circleId);
                            }

                            @Override
                            public void negative() {

                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Loads circle details and renders them in a fixed order. It stores data, rebuilds the tabs
     * with initUI, fills the header, rebuilds tags, applies per-role visibility, shows the
     * optional hint dialog, makes the publish button visible, and finally applies the
     * pending-state overrides. Later steps win over earlier ones for any view they touch. A
     * "circle_not_exists" code shows the server message and closes the page; other failures change
     * nothing.
     */
    private void initCircleDetailsData() {
        RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> circleDetailsEntityReturnResult) {
                        if (circleDetailsEntityReturnResult.isSuccess()) {
                            data = circleDetailsEntityReturnResult.getData();
                            loadManager.showSuccess();
                            // initUI runs after data is assigned because the new pager adapter
                            // receives data and the current circleId.
                            initUI();
                            showCircleInfo(data);
                            initShowTag(data.getCircleTag(), data.getMemberRole());

                            // For role "1" the topic row is always shown, holding either the
                            // current topic title or the add entry when no topic is set.
                            if (data.getMemberRole().equals("1")) {//管理员
                                rlTopic.setVisibility(View.VISIBLE);

                                if (data.getTopicInfo() != null) {
                                    showTopic.setVisibility(View.VISIBLE);
                                    add.setVisibility(View.GONE);
                                    showTopic.setText(data.getTopicInfo().getTopicTitle().toString());

                                } else {
                                    showTopic.setVisibility(View.GONE);
                                    add.setVisibility(View.VISIBLE);
                                }

                            }

                            // For role "2" the topic row appears only when a topic exists;
                            // otherwise the whole row is hidden, so the add entry made visible
                            // inside it stays out of sight.
                            if (data.getMemberRole().equals("2")) {
                                if (data.getTopicInfo() != null) {
                                    rlTopic.setVisibility(View.VISIBLE);
                                    showTopic.setVisibility(View.VISIBLE);
                                    add.setVisibility(View.GONE);
                                    showTopic.setText(data.getTopicInfo().getTopicTitle().toString());
                                } else {
                                    rlTopic.setVisibility(View.GONE);
                                    showTopic.setVisibility(View.GONE);
                                    add.setVisibility(View.VISIBLE);
                                }
                            }

                            // Members and visitors: the server decides whether a topic is shown,
                            // and the join, joined and edit controls are set per role below.
                            if (!data.getMemberRole().equals("1") &&
                                    !data.getMemberRole().equals("2")) {
                                if (data.getMemberRole().equals("3")) {//普通成员
                                    //由后台决定是否显示话题
                                    if (data.getTopicInfo() != null) {
                                        rlTopic.setVisibility(View.VISIBLE);
                                        showTopic.setVisibility(View.VISIBLE);
                                        add.setVisibility(View.GONE);
                                        showTopic.setText(data.getTopicInfo().getTopicTitle().toString());
                                    } else {
                                        rlTopic.setVisibility(View.GONE);
                                        showTopic.setVisibility(View.GONE);
                                        add.setVisibility(View.VISIBLE);
                                    }

                                    btnAddCircle.setVisibility(View.GONE);

                                    // Paid circles (type "2") hide the bottom joined button,
                                    // because the leave action in onViewClicked only works for
                                    // type "1".
                                    if (data.getType().equals("2")) {
                                        btnAlreadyCircle.setVisibility(View.GONE);
                                        tvAlreadyAddCircle.setVisibility(View.GONE);
                                    } else {
                                        btnAlreadyCircle.setVisibility(View.VISIBLE);
                                        tvAlreadyAddCircle.setVisibility(View.VISIBLE);
                                    }

                                    tvAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示
                                    tvApplyingAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示
                                    tvAlreadyAddCircle.setVisibility(View.VISIBLE);

                                    btnCircleEdit.setVisibility(View.GONE);

                                    // Cost status "1" shows the renewal button for members here
                                    // and for visitors below; the button is never hidden again in
                                    // this method.
                                    if (!TextUtils.isEmpty(data.getCostStatus()) && data.getCostStatus().equals("1")) {
                                        btnContinuedFee.setVisibility(View.VISIBLE);
                                    }

                                    if (!TextUtils.isEmpty(data.getCostStatus())&&data.getCostStatus().equals("1")) {
                                        floatAction.setVisibility(View.GONE);//隐藏发布按钮
                                    }

                                } else if (data.getMemberRole().equals("")) {//游客
                                    //由后台决定是否显示话题
                                    if (data.getTopicInfo() != null) {
                                        rlTopic.setVisibility(View.VISIBLE);
                                        showTopic.setVisibility(View.VISIBLE);
                                        add.setVisibility(View.GONE);
                                        showTopic.setText(data.getTopicInfo().getTopicTitle().toString());
                                    } else {
                                        rlTopic.setVisibility(View.GONE);
                                        showTopic.setVisibility(View.GONE);
                                        add.setVisibility(View.VISIBLE);
                                    }
                                    btnAlreadyCircle.setVisibility(View.GONE);
                                    btnCircleEdit.setVisibility(View.GONE);
                                    ivCircleSetting.setVisibility(View.GONE);

                                    tvAlreadyAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示
                                    tvApplyingAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示

                                    btnAddCircle.setVisibility(View.VISIBLE);
                                    tvAddCircle.setVisibility(View.VISIBLE);

                                    if (!TextUtils.isEmpty(data.getCostStatus())&&data.getCostStatus().equals("1")) {
                                        btnContinuedFee.setVisibility(View.VISIBLE);
                                    }

                                    if (!TextUtils.isEmpty(data.getCostStatus())&&data.getCostStatus().equals("1")) {
                                        floatAction.setVisibility(View.GONE);//隐藏发布按钮
                                    }
                                }
                            } else {//圈主和管理员
                                // Admins get the edit button. The "more" link becomes an icon, and
                                // the linked-circle list is requested again because its
                                // empty-state branch checks data's role, which may still have been
                                // null when the first request in initViews returned.
                                btnAddCircle.setVisibility(View.GONE);
                                btnAlreadyCircle.setVisibility(View.GONE);
                                btnCircleEdit.setVisibility(View.VISIBLE);
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_circle_management);
                                // setCompoundDrawables draws nothing unless the drawable has
                                // bounds, so they are set to its minimum size first.
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                tvJointlyMore.setText("");
                                tvJointlyMore.setCompoundDrawables(null,null,drawable,null);
                                initJointlyCircleList();
                            }

                            //初始化加圈邀请
                            if (getIntent().getStringExtra("dialog") != null) {
                                CreateCircleHomeHintDialogFragment.show(getSupportFragmentManager(), new CreateCircleHomeHintDialogFragment.OperationListener() {
                                    @Override
                                    public void editCircle() {
                                        Intent intent = new Intent(context, EditDataActivity.class);//进入编辑界面
                                        intent.putExtra("circle_id", circleId);
                                        intent.putExtra("circle_logo", data.getLogo());
                                        intent.putExtra("CircleName", data.getName());
                                        intent.putExtra("CircleIntro", data.getIntroduction());
                                        intent.putExtra("circle_member_role",data.getMemberRole());
                                        startActivityForResult(intent, 1);

                                    }
                                },data.getLogo());
                            }

                            // Made visible for every role here, after the role branches, so that
                            // only the pending-state block below can hide it.
                            floatAction.setVisibility(View.VISIBLE);

                            // This block runs last, so a pending application overrides every
                            // role-specific choice above and shows only the applying buttons.
                            if (data.getState().equals("1")) {//0没审核，1审核中

                                btnAddCircleApplying.setVisibility(View.VISIBLE);
                                tvApplyingAddCircle.setVisibility(View.VISIBLE);

                                //成员角色控件
                                tvAddCircle.setVisibility(View.GONE);
                                tvAlreadyAddCircle.setVisibility(View.GONE);
                                btnAddCircle.setVisibility(View.GONE);
                                btnAlreadyCircle.setVisibility(View.GONE);
                                btnCircleEdit.setVisibility(View.GONE);
                                ivCircleSetting.setVisibility(View.GONE);
                                floatAction.setVisibility(View.GONE);
                            }

                        } else if (circleDetailsEntityReturnResult.getCode().equals("circle_not_exists")) {
                            // The server's own message is shown before finish, so the user sees
                            // why the page closed.
                            IToast.show(circleDetailsEntityReturnResult.getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }


    /**
     * Member walkthrough, run once: it posts showMaskHint3 after 500 ms unless the
     * "guide_member_first_join_circle" flag is already "1".
     */
    private void showMemberGuide() {
        if (!SharedPreferencesUtils.getFromSharedPreferences(context, "Guide_File2", "guide_member_first_join_circle").equals("1")) {
            ivCircleSetting.postDelayed(() -> {
                showMaskHint3();
            }, 500);

        }
    }

    /**
     * Uses the same geometry as the second admin hint, including the indicator-based vertical
     * centre, with the member guide layout instead of the admin one.
     */
    private void showMaskHint3() {
        //引导布局
        View customView3 = getLayoutInflater().inflate(R.layout.circle_mask_hint_3, null, false);
        //自定义获取你要显示的view控件。必须是要显示的，例如listView中的话，必须获取item中的控件（必须是可显示的item）
        View targetView3 = publicityTitle;
//获取目标中心点坐标
        int[] targetViewCenter3 = new int[]{
                (int) (publicityTitle.getX() + publicityTitle.getWidth() / 2),
                (int) (magicIndicator.getY() + publicityTitle.getHeight() / 2) + Utility.dp2px(context, 4)
        };
        float x = publicityTitle.getX();
        int width = publicityTitle.getWidth();
        float y = publicityTitle.getY();
        int height = publicityTitle.getHeight();

        HintView.Builder.newInstance(context)
                .setTargetView(targetView3)
                .setTargetViewCenter(targetViewCenter3)
                .setCustomGuideView(customView3)
                .setOffset(-Utility.dp2px(ReflectionUtils.getActivity(), 30), Utility.dp2px(context, 65))
                .setDirction(HintView.Direction.TOP)
                .setShape(HintView.MyShape.RECTANGULAR)
                .setOutsideShape(HintView.MyShape.RECTANGULAR)
                .setRadius(Utility.dp2px(ReflectionUtils.getActivity(), 18))
                .setCancelable(true)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // Marks the member guide as seen, so showMemberGuide does not show it
                        // again.
                        SharedPreferencesUtils.save2SharedPreferences(context, "Guide_File2", "guide_member_first_join_circle", "1");

                    }
                })
                .build()
                .show();
    }

    /**
     * Reloads only when the event's circle id equals this page's id, so refreshes meant for other
     * open circle pages are ignored; circleId must be non-null here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleDetailsEvent(RefreshCircleDetailsEvent event) {
        if (circleId.equals(event.getCircleId())) {
            initCircleDetailsData();//重新加载圈子详情数据
        }
    }

    //刷新加入的联名圈子信息列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleJointlyEvent(RefreshCircleJointlyEvent event) {
        //刷新列表
        initJointlyCircleList();
    }

    /**
     * Closes this page whenever a FinishCircleSettingEvent is posted; the event's content is not
     * inspected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCircleSettingEvent(FinishCircleSettingEvent event) {
        finish();
    }

    /**
     * Subscribes to CreateCircleDialogEvent and, for any such event, reloads both the details and
     * the member strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(CreateCircleDialogEvent event) {
        initCircleDetailsData();
        initCircleMember();
    }






    /**
     * Subscribes to the view-model channels keyed by CircleRepository constants; each observer is
     * tied to this activity's lifecycle. The linked-list, member and details observers render
     * exactly as their direct-request counterparts do, with the differences noted below.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST_HOMPAGE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                    // The channel is registered with the raw ReturnResult type, so the payload is
                    // cast to the linked-circle list here without a checked type.
                    jointlyCircleList = (List<CircleJointlyListEntity>) returnResult.getData();

                    if (jointlyCircleList.size()>0) {
                        jointlyCircleListAdapter.replaceData(jointlyCircleList);
                        rvJointlyCircle.setVisibility(View.VISIBLE);
                        rvJointlyCircle.requestLayout();
                        tvNoJointly.setVisibility(View.GONE);
                        llJointlyCircle.setVisibility(View.VISIBLE);
                    } else {
                        //判断是否为管理员
                        if (data!=null && (data.getMemberRole().equals("1")||data.getMemberRole().equals("2"))) {
                            llJointlyCircle.setVisibility(View.VISIBLE);
                            tvNoJointly.setVisibility(View.VISIBLE);
                            rvJointlyCircle.setVisibility(View.GONE);
                        } else {
                            llJointlyCircle.setVisibility(View.GONE);
                            tvNoJointly.setVisibility(View.GONE);
                        }
                    }
            }
        });

        // After a successful leave, other screens are told this circle is no longer joined, the
        // details reload, and the user's circle list is asked to refresh; an unsuccessful result
        // changes nothing.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                //修改动态中的加圈状态，并刷新动态，(结束)
                EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(circleId,false));
                initCircleDetailsData();//重新加载圈子详情数据
                EventBus.getDefault().post(new UpdateUserCircleListEvent());//通知我的圈子列表刷新数据
                EventBus.getDefault().post(new UpdateAddCircleListener(circleId,false));
            }
        });

        // A successful join application marks the circle as joined elsewhere, even while it awaits
        // approval, then reloads details so the pending-state buttons appear. Of the failure
        // codes, only "apply_limit" shows the server message; others are silent.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                //修改动态中的加圈状态，并刷新动态，
                // (结束，待审核状态也算已加圈，退圈才要刷新列表，退圈是在刷新动态的非常规操作，前台不可操作)
                EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(circleId,true));
                EventBus.getDefault().post(new UpdateAddCircleListener(circleId,true));
                IToast.show("申请加入圈子成功，等待管理员审核");
                initCircleDetailsData();//重新加载圈子详情数据
                EventBus.getDefault().post(new UpdateUserCircleListEvent());//通知我的圈子列表刷新数据
            }else {
                if (returnResult.getCode().equals("apply_limit")) {
                    IToast.show(returnResult.getMessage());
                }
            }
        });

        // Builds the avatar strip like initCircleMember, but the local memberList shadows the
        // field, so this path leaves the field read by the share description unchanged.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_3, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List memberList = (List<CircleMemberEntity>) returnResult.getData();
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < memberList.size(); i++) {
                    imageList.add(((CircleMemberEntity)memberList.get(i)).getHeaderImg());
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                layoutManager.setStackFromEnd(true);
                rvCircleMemberList.setLayoutManager(layoutManager);
                ItemImageAdapter itemImageAdapter = new ItemImageAdapter(R.layout.item_image_adapter_2, imageList);
                rvCircleMemberList.setAdapter(itemImageAdapter);
                itemImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Intent intent = new Intent(context, CircleMemberActivity.class);
                        intent.putExtra("circleId", circleId);
                        intent.putExtra("role", data.getMemberRole());
                        intent.putExtra("state", data.getState());
                        intent.putExtra("invitationControl", data.getInvitationControl());//加圈控制，1=多人审核，2=任意加入
                        intent.putExtra("type", String.valueOf(data.getType()));
                        intent.putExtra("validPeriod", data.getValidPeriod());
                        startActivity(intent);
                    }
                });
            }
        });

        // Renders details like initCircleDetailsData, with these differences: roles "2", "3" and
        // visitors with no topic also hide the add entry, visitor join buttons depend on
        // applyControl, and there is no cost-status or hint-dialog handling.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_5, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                    data = (CircleDetailsEntity) returnResult.getData();
                    loadManager.showSuccess();
                    initUI();
                    String circleBanner = data.getCircleBanner();
                    showCircleInfo(data);
                    initShowTag(data.getCircleTag(), data.getMemberRole());

                    if (data.getMemberRole().equals("1")) {//管理员
                        rlTopic.setVisibility(View.VISIBLE);
                        if (data.getTopicInfo() != null) {
                            showTopic.setVisibility(View.VISIBLE);
                            add.setVisibility(View.GONE);
                            showTopic.setText(data.getTopicInfo().getTopicTitle().toString());

                        } else {
                            showTopic.setVisibility(View.GONE);
                            add.setVisibility(View.VISIBLE);
                        }
                    }

                    if (data.getMemberRole().equals("2")) {
                        if (data.getTopicInfo() != null) {
                            rlTopic.setVisibility(View.VISIBLE);
                            showTopic.setVisibility(View.VISIBLE);
                            add.setVisibility(View.GONE);
                            showTopic.setText(data.getTopicInfo().getTopicTitle().toString());
                        } else {
                            rlTopic.setVisibility(View.GONE);
                            showTopic.setVisibility(View.GONE);
                            add.setVisibility(View.GONE);
                        }
                    }

                    if (!data.getMemberRole().equals("1") &&
                            !data.getMemberRole().equals("2")) {
                        if (data.getMemberRole().equals("3")) {//普通成员
                            //由后台决定是否显示话题
                            if (data.getTopicInfo() != null) {
                                rlTopic.setVisibility(View.VISIBLE);
                                showTopic.setVisibility(View.VISIBLE);
                                add.setVisibility(View.GONE);
                                showTopic.setText(data.getTopicInfo().getTopicTitle().toString());
                            } else {
                                rlTopic.setVisibility(View.GONE);
                                showTopic.setVisibility(View.GONE);
                                add.setVisibility(View.GONE);
                            }

                            btnAddCircle.setVisibility(View.GONE);

                            if (data.getType().equals("2")) {
                                btnAlreadyCircle.setVisibility(View.GONE);
                            } else {
                                btnAlreadyCircle.setVisibility(View.VISIBLE);
                            }

                            tvAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示
                            tvApplyingAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示
                            tvAlreadyAddCircle.setVisibility(View.VISIBLE);

                            btnCircleEdit.setVisibility(View.GONE);
                        } else if (data.getMemberRole().equals("")) {//游客
                            //由后台决定是否显示话题
                            if (data.getTopicInfo() != null) {
                                rlTopic.setVisibility(View.VISIBLE);
                                showTopic.setVisibility(View.VISIBLE);
                                add.setVisibility(View.GONE);
                                showTopic.setText(data.getTopicInfo().getTopicTitle().toString());
                            } else {
                                rlTopic.setVisibility(View.GONE);
                                showTopic.setVisibility(View.GONE);
                                add.setVisibility(View.GONE);
                            }
                            btnAlreadyCircle.setVisibility(View.GONE);
                            btnCircleEdit.setVisibility(View.GONE);
                            ivCircleSetting.setVisibility(View.GONE);

                            tvAlreadyAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示
                            tvApplyingAddCircle.setVisibility(View.GONE);//讲右上角的加圈按钮隐藏，修改“已加圈”按钮可显示

                            // For visitors, applyControl "1" shows both join buttons; "2" hides
                            // only the bottom one, and the top one keeps whatever visibility it
                            // had.
                            if (data.getApplyControl().equals("1")) {
                                btnAddCircle.setVisibility(View.VISIBLE);
                                tvAddCircle.setVisibility(View.VISIBLE);
                            } else if (data.getApplyControl().equals("2")) {
                                btnAddCircle.setVisibility(View.GONE);
                            }
                        }
                    } else {//圈主和管理员
                        btnAddCircle.setVisibility(View.GONE);
                        btnAlreadyCircle.setVisibility(View.GONE);
                        btnCircleEdit.setVisibility(View.VISIBLE);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_circle_management);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvJointlyMore.setText("");
                        tvJointlyMore.setCompoundDrawables(null,null,drawable,null);
                        initJointlyCircleList();
                    }

                    floatAction.setVisibility(View.VISIBLE);

                    if (data.getState().equals("1")) {//0没审核，1审核中

                        btnAddCircleApplying.setVisibility(View.VISIBLE);
                        tvApplyingAddCircle.setVisibility(View.VISIBLE);

                        //成员角色控件
                        tvAddCircle.setVisibility(View.GONE);
                        tvAlreadyAddCircle.setVisibility(View.GONE);
                        btnAddCircle.setVisibility(View.GONE);
                        btnAlreadyCircle.setVisibility(View.GONE);
                        btnCircleEdit.setVisibility(View.GONE);
                        ivCircleSetting.setVisibility(View.GONE);
                        floatAction.setVisibility(View.GONE);
                    }


            }
        });

    }

    /**
     * Fills both header copies from the details. Classify "1" hides the official marks, "2" shows
     * brand marks with the brand name colour and background, "3" shows official marks, and an
     * empty or other value hides both. Type "2" adds the pay marks, and an empty introduction gets
     * a role-dependent hint.
     */
    private void showCircleInfo(CircleDetailsEntity circleDetailsEntity) {
        ImageUtil.showUrlImageRectangle(context, ivCircleLogo,circleDetailsEntity.getLogo(),8);
        ImageUtil.showUrlImageRectangle(context, ivCircleLogo2,circleDetailsEntity.getLogo(),8);
        tvCircleName.setText(circleDetailsEntity.getName());
        tvCircleName2.setText(circleDetailsEntity.getName());

        // Each classify branch touches only the marks it names, so, for example, classify "3"
        // leaves the brand marks at their layout visibility.
        if (!TextUtils.isEmpty(circleDetailsEntity.getClassify())&&circleDetailsEntity.getClassify().equals("1")) {
            ivOfficialMark.setVisibility(View.GONE);
            ivOfficialMark2.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(circleDetailsEntity.getClassify())&&circleDetailsEntity.getClassify().equals("2")) {
            ivBrandMark.setVisibility(View.VISIBLE);
            ivBrandMark2.setVisibility(View.VISIBLE);
            tvCircleName.setTextColor(context.getResources().getColor(R.color.brand_mark_color));
            tvCircleName2.setTextColor(context.getResources().getColor(R.color.brand_mark_color));
            ivBg.setBackground(context.getDrawable(R.mipmap.circle_homepage_brand_bg));
        }else if (!TextUtils.isEmpty(circleDetailsEntity.getClassify())&&circleDetailsEntity.getClassify().equals("3")){
            ivOfficialMark.setVisibility(View.VISIBLE);
            ivOfficialMark2.setVisibility(View.VISIBLE);
        } else {
            ivOfficialMark.setVisibility(View.GONE);
            ivOfficialMark2.setVisibility(View.GONE);
            ivBrandMark.setVisibility(View.GONE);
            ivBrandMark2.setVisibility(View.GONE);
        }

        if (circleDetailsEntity.getType().equals("2")) {
            ivPayMark.setVisibility(View.VISIBLE);
            ivPayMark2.setVisibility(View.VISIBLE);
        }

        //判断简介是否为空
        if (TextUtils.isEmpty(circleDetailsEntity.getIntroduction())) {
            // An empty introduction leaves the text empty and only sets a hint, so the
            // tvCircleIntro click handler, which reads getText, returns early in that case.
            if (circleDetailsEntity.getMemberRole().equals("1") || circleDetailsEntity.getMemberRole().equals("2")) {
                tvCircleIntro.setHint("添加圈子简介，让更多人认识圈子～");
            } else {
                tvCircleIntro.setHint("圈主偷懒还没有添加简介哦～");
            }
        } else {
            tvCircleIntro.setText(circleDetailsEntity.getIntroduction());
        }
        tvMemberNum.setText(circleDetailsEntity.getMemberCount());
    }

    /**
     * Rebuilds the two-tab pager on every details load, giving it a fresh adapter built with the
     * current circleId and data. The datum list [0, 1] sets both the page count and the tab count,
     * and itemTitle is indexed by the same positions.
     */
    private void initUI() {
        List<Integer> datum = new ArrayList<>();
            datum.add(0);
            datum.add(1);

        circleHomePageAdapter = new CircleHomePageV2Adapter(context, getSupportFragmentManager(), circleId, data);
        vp.setAdapter(circleHomePageAdapter);

        circleHomePageAdapter.setDatum(datum);

        ArrayList<String> itemTitle = new ArrayList<>();
        itemTitle.add("圈子动态");
        itemTitle.add("圈子宣传");

        commonNavigator = new CommonNavigator(this);
        // CommonNavigator padding is in raw pixels, not dp, so the 15 shifts the first tab by 15
        // px.
        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two tabs, matching the two entries in datum.
                return null == datum ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 1 is the publicity tab, the only one that logs an analytics event
                        // before switching pages.
                        if (index == 1){
                            MobclickAgent.onEvent(context,"circle_publicity");
                        }

                        vp.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is an exact-width line of 22 dp by 4 dp with a 2 dp corner radius,
                // drawn under the selected tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // 线条颜色
                indicator.setColors(Color.parseColor("#FFED43"));
                // 矩形圆角弧度
                indicator.setRoundRadius(EasyUtil.dip2px(context, 2));
                // 初始宽度
                indicator.setLineWidth(EasyUtil.dip2px(context, 22));
                // 线条高度
                indicator.setLineHeight(EasyUtil.dip2px(context, 4));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding the indicator to the pager keeps the tab highlight in step with swipes as well
        // as taps.
        ViewPagerHelper.bind(magicIndicator, vp);
    }


    /**
     * Rebuilds the tag chips. Example: seven tags give the first five plus a "..." chip; admins
     * then get a "+添加标签" chip too, for seven chips in total. With exactly five tags, all five show
     * with no "...". A non-admin with no tags has the flow layout hidden.
     */
    private void initShowTag(List<TagEntity> tagList, String memberRole) {
        flUserTag.removeAllViews();
        ArrayList<TagEntity> showTagList = new ArrayList<>();
        if (tagList.size() > 5) {
            showTagList.add(tagList.get(0));
            showTagList.add(tagList.get(1));
            showTagList.add(tagList.get(2));
            showTagList.add(tagList.get(3));
            showTagList.add(tagList.get(4));
            TagEntity tagEntity = new TagEntity();
            tagEntity.setTagName("...");
            showTagList.add(tagEntity);
        } else {
            showTagList.addAll(tagList);
        }
        if (memberRole.equals("1") || memberRole.equals("2")) {
            TagEntity tagEntity = new TagEntity();
            tagEntity.setTagName("+添加标签");
            showTagList.add(tagEntity);
        } else {
            if (showTagList.size()==0) {
                flUserTag.setVisibility(View.GONE);
            }
        }

        for (TagEntity tag : showTagList) {
            // Each chip is inflated from item_circle_tag, whose root must be a TextView for this
            // cast to work.
            TextView tagView = (TextView) View.inflate(this, R.layout.item_circle_tag, null);
            tagView.setText(tag.getTagName());
            // Every chip routes to setSearchData, but only the two synthetic chips do anything
            // there; real tag chips have no effect.
            tagView.setOnClickListener(v -> {
                setSearchData(tag);
            });
            flUserTag.addView(tagView);
        }
    }

    /**
     * "..." opens the full tag sheet, in its admin version for roles "1" and "2" and in its
     * visitor version otherwise. "+添加标签" opens the tag editor with the current list, which must be
     * Serializable for the cast in the extra to hold.
     */
    private void setSearchData(TagEntity tag) {
        if (tag.getTagName().equals("...")) {
            if (data.getMemberRole().equals("1")||data.getMemberRole().equals("2")) {//圈主和管理员
                CircleTagsBottomDialogFragment.show(getSupportFragmentManager(), data.getCircleTag(), circleId);
            }else {//普通成员和游客
                CircleTagsVistorBottomDialogFragment.show(getSupportFragmentManager(), data.getCircleTag(), circleId);
            }

        } else if (tag.getTagName().equals("+添加标签")) {
            Intent intent = new Intent(context, EditCircleTagsActivity.class);
            intent.putExtra("CircleTags", (Serializable) data.getCircleTag());
            intent.putExtra("circle_id", circleId);
            startActivity(intent);
        }
    }


    /**
     * One ButterKnife handler for all listed views; most branches read data, so they run properly
     * only after details have loaded.
     */
    @OnClick({R.id.ivJointlyIntro, R.id.tvJointlyMore, R.id.showTopic, R.id.add, R.id.btnContinuedFee, R.id.ivCircleLogo2, R.id.ivCircleLogo, R.id.btnAddCircle, R.id.btnCircleEdit, R.id.ivCircleSetting, R.id.btnAlreadyCircle, R.id.ll_memberList,
            R.id.tvCircleIntro, R.id.tvAddCircle, R.id.tvAlreadyAddCircle, R.id.btnApplyJointly, R.id.ivCircleShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApplyJointly://申请加联名圈
                Intent intent = new Intent(context, CircleJointlyApplyActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);

                break;
            case R.id.ivCircleShare://分享
                MobclickAgent.onEvent(context,"circle_homepage_share");

                // Circle type "1" selects one share-link form and any other type the other; both
                // carry the circle id.
                if (data.getType().equals("1")) {//普通
                    shareUrl = "http://admin.circles.example/#/Home?id=" + circleId + "&idname=3";
                } else {//订阅
                    shareUrl = "http://admin.circles.example/#/Home?id=" + circleId + "&idname=5";
                }

                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(data.getName());//标题
                // An empty logo falls back to the bundled default image for the share thumbnail.
                if (TextUtils.isEmpty(data.getLogo())) {
                    web.setThumb(new UMImage(this, R.mipmap.deflut_logo));  //缩略图
                } else {
                    web.setThumb(new UMImage(this, data.getLogo()));  //缩略图
                }

                // The description count comes from memberList when a member response has been
                // stored, otherwise from the details member count.
                web.setDescription((memberList != null ? memberList.size() : data.getMemberCount()) + "人已加入");//描述

                // The share sheet receives both the link and the prepared web object, with the
                // activity's shareListener for the result toasts.
                BottomSheetDialogUtils bottomSheetDialogUtils = new BottomSheetDialogUtils(context, shareUrl, web, shareListener);
                bottomSheetDialogUtils.setShareType("1");
                bottomSheetDialogUtils.setShareName(data.getName());//分享链接的名称
                bottomSheetDialogUtils.setShareId(circleId);//分享链接的类型id
                bottomSheetDialogUtils.setShareImage(data.getLogo());
                bottomSheetDialogUtils.setShareContentType("圈子名片");//分享的类型，来自哪里的分享

                bottomSheetDialogUtils.show();
                break;
            case R.id.btnAddCircle://加圈
            case R.id.tvAddCircle:
                // For a paid circle (type "2"), a tap on either join button opens the price page
                // and closes this one; for any other type, the join application is sent at once.
                if (data.getType().equals("2")) {
                    //付费圈点击加圈按钮时，先介绍价格，
                    Intent introIntent = new Intent(context, PayCircleIntroduceActivity.class);
                    introIntent.putExtra("circle_id", String.valueOf(circleId));
                    startActivity(introIntent);
                    finish();
                } else {
                    mViewModel.applyAddCircle2(circleId);//申请加入圈子
                }
                break;
            case R.id.btnAlreadyCircle://退圈
            case R.id.tvAlreadyAddCircle:
                // Only type "1" shows the leave confirmation; for other types, a tap on either
                // joined button does nothing.
                if (data.getType().equals("1")) {//付费圈不能退出
                    //退圈提示
                    ShowDialog showDialog1 = new ShowDialog();
                    showDialog1.show6(context, "确定脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.applyExitCircle2(circleId);//申请退出圈子
                        }

                        @Override
                        public void negative() {
                        }
                    });
                }
                break;
            case R.id.btnCircleEdit://编辑
                Intent intent1 = new Intent(context, EditDataActivity.class);//进入编辑界面
                intent1.putExtra("circle_id", circleId);
                intent1.putExtra("circle_logo", data.getLogo());
                intent1.putExtra("CircleName", data.getName());
                intent1.putExtra("CircleIntro", data.getIntroduction());
                intent1.putExtra("circle_member_role",data.getMemberRole());
                // Request code 1; onActivityResult reacts to the result code only (9006 or 9008),
                // not to this request code.
                startActivityForResult(intent1, 1);
                break;
            case R.id.ivCircleSetting:
                // String.valueOf turns a null cost status or payment method into the text "null"
                // rather than leaving the extra absent.
                Intent intent2 = new Intent(context, CircleSettingV2Activity.class);
                intent2.putExtra("circle_id", circleId);
                intent2.putExtra("tags", (Serializable) data.getCircleTag());
                intent2.putExtra("costStatus", String.valueOf(data.getCostStatus()));
                intent2.putExtra("paymentMethod",String.valueOf(data.getPaymentMethod()));
                startActivity(intent2);
                break;
            case R.id.ivCircleLogo2:
            case R.id.ivCircleLogo:
                // Opens the logo preview with type "visitor".
                Intent intent3 = new Intent(context, UpdateHeaderActivity.class);
                intent3.putExtra("headImageUrl", data.getLogo());
                intent3.putExtra("type", "visitor");
                startActivity(intent3);
                break;
            case R.id.ll_memberList:
                Intent intent4 = new Intent(context, CircleMemberActivity.class);
                intent4.putExtra("circleId", circleId);
                intent4.putExtra("role", data.getMemberRole());
                intent4.putExtra("state", data.getState());
                intent4.putExtra("type", String.valueOf(data.getType()));
                intent4.putExtra("invitationControl", data.getInvitationControl());//加圈控制，1=多人审核，2=任意加入
                intent4.putExtra("validPeriod", data.getValidPeriod());
                startActivity(intent4);
                break;
            case R.id.showTopic://到话题首页界面
                MobclickAgent.onEvent(context,"circle_look_topic");
                Intent intent5 = new Intent(context, TopicHomepageActivity.class);
                // With no topic in the details, the id saved from the topic screen's result is
                // used; it stays null if no topic was picked in this session.
                if (data.getTopicInfo() == null) {
                    intent5.putExtra("topic_id", topicId);
                } else {
                    intent5.putExtra("topic_id", data.getTopicInfo().getTopicId());
                }
                startActivity(intent5);
                break;
            case R.id.add:
                MobclickAgent.onEvent(context,"circle_add_topic");
                Intent intent6 = new Intent(context, AddTopicActivity.class);
                intent6.putExtra("circle_id", circleId);
                // The topic screen is started with request code 991; its chosen title and id
                // return through onActivityResult under result code 9006.
                startActivityForResult(intent6, 991);
                break;
            case R.id.ivJointlyIntro:
                //提示联名圈说明
                ShowDialog showDialog3 = new ShowDialog();
                showDialog3.show5(context, "联名圈子即为，您当前所加入的圈子和其他任一圈子进行了联名，您将会在关注页看到所联名圈子的动态信息", "我知道了");

                break;
            case R.id.tvCircleIntro:
                // Only real text counts here, so an introduction that shows only a hint returns
                // without opening a sheet.
                if (TextUtils.isEmpty(tvCircleIntro.getText().toString())) {
                    return;
                }
                // A positive ellipsis count on the last line means the layout cut the introduction
                // short; only then is a full-text sheet opened, with the editable version for
                // roles "1" and "2".
                int ellipsisCount = tvCircleIntro.getLayout().getEllipsisCount(tvCircleIntro.getLineCount() - 1);

                if (ellipsisCount > 0) {
                    if (data.getMemberRole().equals("1")||data.getMemberRole().equals("2")) {
                        CircleIntroBottomDialogFragment.show(getSupportFragmentManager(), new CircleIntroBottomDialogFragment.UserIntroDialogListener() {
                            @Override
                            public void onClickEditIntro() {//跳转编辑页面
                                Intent intent1 = new Intent(context, EditDataActivity.class);//进入编辑界面
                                intent1.putExtra("circle_id", circleId);
                                intent1.putExtra("circle_logo", data.getLogo());
                                intent1.putExtra("CircleName", data.getName());
                                intent1.putExtra("CircleIntro", data.getIntroduction());
                                intent1.putExtra("circle_member_role",data.getMemberRole());
                                startActivityForResult(intent1, 1);
                            }

                            @Override
                            public void onClosedDialog() {

                            }
                        }, tvCircleIntro.getText().toString(), circleId);
                    } else {
                        CircleIntroBottomVistorDialogFragment.show(getSupportFragmentManager(), new CircleIntroBottomVistorDialogFragment.UserIntroDialogListener() {
                            @Override
                            public void onClickEditIntro() {

                            }

                            @Override
                            public void onClosedDialog() {

                            }
                        }, tvCircleIntro.getText().toString());
                    }



                }

                break;
            case R.id.btnContinuedFee://付费圈，未续费，点击续费
                // Passes the current details so the fee and valid period shown in the payment
                // sheet match what was last loaded.
                payFee(data);
                break;
            case R.id.tvJointlyMore://更多已加圈
                Intent intent7 = new Intent(context, LookJointlyCircleActivity.class);
                intent7.putExtra("circle_id", circleId);
                startActivity(intent7);
                break;
        }
    }


    /**
     * 付费流程
     */
    private void payFee(CircleDetailsEntity data) {
        // The sheet shows the joining fee, and its label string picks the route. For "支付宝" and
        // "微信" alike, the order gets the circle id, the method code, the fee as both actual and
        // total cost, and the valid period as buy type. Any other label does nothing.
        PayChooseBottomDialogFragment.show(getSupportFragmentManager(), data.getJoiningFees(), new PayChooseBottomDialogFragment.PayChooseListener() {
            @Override
            public void onPayChoose(String payMode) {
                if ("支付宝".equals(payMode)) {
                    AlipayOrderInfo orderInfo = new AlipayOrderInfo();
                    orderInfo.setCircleId(circleId);
                    orderInfo.setPaymentMethod("2");//1微信，2支付宝
                    orderInfo.setActualPayment(data.getJoiningFees());//总价xx元，如：“10”
                    orderInfo.setTotalCost(data.getJoiningFees());
                    orderInfo.setBuyType(data.getValidPeriod());//1月付，2年付
                    requestAlipayPay(orderInfo);
                } else if ("微信".equals(payMode)) {
                    WechatOrderInfo orderInfo = new WechatOrderInfo();
                    orderInfo.setCircleId(circleId);
                    orderInfo.setPaymentMethod("1");//1微信，2支付宝
                    orderInfo.setActualPayment(data.getJoiningFees());//总价xx元，如：“10”
                    orderInfo.setTotalCost(data.getJoiningFees());
                    orderInfo.setBuyType(data.getValidPeriod());//1月付，2年付
                    orderInfo.setTradeType("APP");
                    requestWeChatPay(orderInfo);
                }
            }
        });
    }

    /**
     * 微信支付
     */
    private void requestWeChatPay(WechatOrderInfo wechatOrderInfo) {
        // Asks the server to sign a WeChat order, then opens the WeChat payment only if
        // WXPayManager reports that paying is possible; otherwise nothing is shown. A server
        // refusal shows its message, and a network failure is ignored.
        RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getWeChatPaySign(StaticMembers.TOKEN, wechatOrderInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<WechatSignEntity>>() {

                    @Override
                    public void onSuccess(ReturnResult<WechatSignEntity> wechatSignEntityReturnResult) {
                        if (wechatSignEntityReturnResult.isSuccess()) {
                            WechatSignEntity wechatSign = wechatSignEntityReturnResult.getData();

                            if (WXPayManager.chechWXCanPay(context)) {
                                // The package value "Sign=WXPay" is the fixed string the WeChat
                                // payment API expects; the prepay id, nonce, timestamp and
                                // signature all come from the server's response.
                                WXPayManager.toPay((Activity) context, "YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID", wechatSign.getPrepayid(), wechatSign.getNonceStr(),
                                        wechatSign.getTimeStamp(), "Sign=WXPay", wechatSign.getPaySign(), circleId);
                            }

                        } else {
                            IToast.show(wechatSignEntityReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void requestAlipayPay(AlipayOrderInfo alipayOrderInfo) {

        // Asks the server for a signed Alipay order string. On success it runs PayTask.payV2 on a
        // new thread, because that call blocks until the payment UI finishes, and posts the result
        // map to mHandler. A server refusal or a network failure shows a toast.
        RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class)
                .getAlipayPaySign(StaticMembers.TOKEN, alipayOrderInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AlipayAuthSignEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AlipayAuthSignEntity> alipayAuthSignEntityReturnResult) {
                        if (alipayAuthSignEntityReturnResult.isSuccess()) {
                            final String orderInfo = alipayAuthSignEntityReturnResult.getData().getSign();
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(CircleHomepageV2Activity.this);
                                    // The true argument lets the Alipay SDK show its own loading
                                    // indicator while the payment runs.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The worker thread cannot touch views, so the result goes
                                    // through mHandler, which runs on the main thread.
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            IToast.show(alipayAuthSignEntityReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show("订单生成失败，请稍后再试。");
                    }
                });
    }

    /**
     * The message code that marks an Alipay result posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with no Looper argument during construction, so it uses the main thread's looper and
     * handles results there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // Status "9000" is treated as success: the user gets a toast, a fresh copy of this
            // page opens for the same circle, and this one closes. Any other status, including a
            // cancel, shows the failure toast.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the synchronous result is logged and checked here; the toasts reflect
                    // that result alone.
                    LogUtil.d("支付成功", payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        IToast.show("支付成功");

                        Intent introIntent = new Intent(context, CircleHomepageV2Activity.class);//支付完成之后进入圈子
                        introIntent.putExtra("circle_id", circleId);
                        startActivity(introIntent);
                        ((Activity) (context)).finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        IToast.show("支付失败");
                    }
                    break;
                }


                default:
                    break;
            }
        };
    };

    /**
     * Shows a toast for a share result, error or cancel; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override

        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

    };

    /**
     * 活动结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data2
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data2) {
        super.onActivityResult(requestCode, resultCode, data2);
        // The null check is on the details field data, while the topic title and id are read from
        // the returned intent data2. A non-empty title shows it in the topic row; an empty one
        // hides the row.
        if (resultCode == 9006 && data != null) {
            topictitle = data2.getStringExtra("topictitle");
            topicId = data2.getStringExtra("topicId");
            if (!TextUtils.isEmpty(topictitle)) {
                rlTopic.setVisibility(View.VISIBLE);
                showTopic.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
                showTopic.setText(topictitle.toString());
            } else {
                rlTopic.setVisibility(View.GONE);
            }

        }
        // Result code 9008 from any started screen reloads the circle details, provided details
        // had already loaded.
        if (resultCode == 9008 && data != null) {
            initCircleDetailsData();//重新加载圈子详情数据
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initViews, so events posted after this page
        // closes no longer reach it.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public int getLayoutId() {
        // The layout that holds every view bound above.
        return R.layout.activity_circle_homepage_v2;
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }
}
