/*
 * Shows another user's profile page to a visitor. It loads that user's base info and the follow
 * relationship from the API, then fills the collapsing header, tag chips and counters, and hosts a
 * two-tab pager of that user's content. initViews reads the user id from the intent, starts both
 * requests and wires the app bar offset listener, which fades the toolbar in as the header
 * collapses. It also wires a pull-to-refresh that reloads the same data, then builds the tabs. The
 * loaded userBaseInfoEntity is shared state that onViewClicked reads for chat, sharing, image
 * previews and list privacy. Follow and unfollow requests post EventBus events and re-query the
 * follow state so the visible buttons stay in step.
 */
package com.mimenia.network.personalCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gavin.view.flexible.FlexibleLayout;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.globalsearch.even.UpdateAttentionListener;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.messagePart.AttentionTaActivity;
import com.mimenia.network.messagePart.FansTaActivity;
import com.mimenia.network.minePart.UpdateHeaderActivity;
import com.mimenia.network.minePart.UserIntroVisitorBottomDialogFragment;
import com.mimenia.network.minePart.UserTagsVisitorBottomDialogFragment;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.adapter.MineVisitorFragmentAdapter;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.AttentionStateEntity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class PersonalCenterVisitorActivity extends AbsLifecycleActivity<PersonalViewModel> {

    ImageView ivBack;
    ImageView ivPersonalShare;
    CircleImageView ivUserLogo;
    TextView tvUserName;
    ImageView ivKolMark1;
    ImageView ivPersonalCenterBg;
    CircleImageView ivUserHeaderImage;
    TextView tvMineNick;
    TextView ivKolMark;
    ImageView ivUserGender;
    TextView tvMineIntro;
    FlowLayout flUserTag;
    RelativeLayout rl_attention;
    RelativeLayout rl_Fans;
    RelativeLayout rlAttention;
    RelativeLayout rlBaseInfo;
    Button btnAddAttention;
    Button btnBackAttention;
    Button btnAlreadyAttention;
    Button btnEachOtherAttention;
    Button btnStartChat;
    /**
     * These four fade in with the collapsed toolbar, together with the small logo and name. The
     * btn* set above stays in the header without fading, and showAttentionState switches both sets
     * to the same state.
     */
    Button tvAddAttention;
    Button tvBackAttention;
    Button tvAlreadyAddAttention;
    Button tvEachOtherAttention;
    SuperButton btnUserStateAlreadyAuther;
    SuperButton btnUserStateUnAuther;
    /**
     * The activity itself, used as the Context for toasts, dialogs and intents, and cast back to
     * Activity for shared-element transitions.
     */
    private Context context = this;
    private WeakReference<PersonalCenterVisitorActivity> weakReference;
    private MineVisitorFragmentAdapter mineVisitorFragmentAdapter;
    /**
     * Id of the visited user, taken from the "personal_id" intent extra; every request, the share
     * link and the list screens use it.
     */
    private String personalId;
    /**
     * Reports the outcome of a share started from the bottom sheet as a long toast; starting a
     * share shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Last successful base-info response. It is assigned only in the success callback of
     * initUserBaseData, and onViewClicked reads the nickname, images, chat code, creation time and
     * list privacy flag from it.
     */
    private UserBaseInfoEntity userBaseInfoEntity;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    MagicIndicator magicIndicator;
    ViewPager vp;
    AppBarLayout appBarLayout;
    FlexibleLayout mFlexibleLayout;
    TextView tvUserCardInfo;
    TextView tvUserPosition;

    TextView tvPraiseNum;

    TextView tvConcernNum;

    TextView tvConcernMeNum;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center_visitor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(PersonalCenterVisitorActivity.this);
        personalId = getIntent().getStringExtra("personal_id");
        initUserBaseData();

        //控制首页下拉还是折叠
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and negative while it collapses.
                // Pull-to-refresh is therefore allowed only in the expanded position and is
                // switched off as soon as the header starts to collapse.
                if (i >= 0){
                    mFlexibleLayout.setEnable(true);
                    mFlexibleLayout.setRefreshable(true);
                }else {
                    mFlexibleLayout.setEnable(false);
                    mFlexibleLayout.setRefreshable(false);
                }
                // Fraction collapsed, from 0 when expanded to 1 when fully collapsed. With a
                // scroll range of 400 px and an offset of -100, v is 0.25.
                double v = Math.abs(i * 1f) / appBarLayout.getTotalScrollRange();
                // Past 40% collapsed, the toolbar is opaque white with dark text and dark icons.
                // Because 0.4 × 2.5 = 1, this branch meets the fading branch at full opacity
                // without a visible jump.
                if (v > 0.4) {
                    toolbar.setBackgroundColor(getColor(R.color.white));
                    tvUserName.setTextColor(getColor(R.color.color_black_1A));
                    tvUserPosition.setTextColor(getColor(R.color.text_gray_80));
                    ivBack.setImageResource(R.mipmap.icon_back_mine_center);
                    ivPersonalShare.setImageResource(R.mipmap.icon_circle_share);
                    // Transition alpha is set from Android Q upward and plain alpha below it; both
                    // branches give the same values.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ivUserLogo.setTransitionAlpha(1f);
                        tvUserName.setTransitionAlpha(1f);
                        ivKolMark1.setTransitionAlpha(1f);
                        tvAddAttention.setTransitionAlpha(1f);
                        tvBackAttention.setTransitionAlpha(1f);
                        tvAlreadyAddAttention.setTransitionAlpha(1f);
                        tvEachOtherAttention.setTransitionAlpha(1f);
                    } else {
                        ivUserLogo.setAlpha(1f);
                        tvUserName.setAlpha(1f);
                        ivKolMark1.setAlpha(1f);
                        tvAddAttention.setAlpha(1f);
                        tvBackAttention.setAlpha(1f);
                        tvAlreadyAddAttention.setAlpha(1f);
                        tvEachOtherAttention.setAlpha(1f);
                    }
                } else {
                    // Below the threshold the light icons are used and opacity scales as v × 2.5.
                    // For v = 0.25 the toolbar background, the position text and the toolbar items
                    // all sit at 0.625.
                    ivBack.setImageResource(R.mipmap.personal_center_back);
                    ivPersonalShare.setImageResource(R.mipmap.personal_center_share);
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.white), (float) (v * 2.5)));
                    tvUserPosition.setTextColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.text_gray_80), (float) (v * 2.5)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ivUserLogo.setTransitionAlpha((float) (v * 2.5));
                        tvUserName.setTransitionAlpha((float) (v * 2.5));
                        ivKolMark1.setTransitionAlpha((float) (v * 2.5));
                        tvAddAttention.setTransitionAlpha((float) (v * 2.5));
                        tvBackAttention.setTransitionAlpha((float) (v * 2.5));
                        tvAlreadyAddAttention.setTransitionAlpha((float) (v * 2.5));
                        tvEachOtherAttention.setTransitionAlpha((float) (v * 2.5));


                    }else {
                        ivUserLogo.setAlpha((float) (v * 2.5));
                        tvUserName.setAlpha((float) (v * 2.5));
                        ivKolMark1.setAlpha((float) (v * 2.5));
                        tvAddAttention.setAlpha((float) (v * 2.5));
                        tvBackAttention.setAlpha((float) (v * 2.5));
                        tvAlreadyAddAttention.setAlpha((float) (v * 2.5));
                        tvEachOtherAttention.setAlpha((float) (v * 2.5));

                    }

                }
            }
        });

        //初始化下拉刷新
        mFlexibleLayout.setHeader(ivPersonalCenterBg)
                .setReadyListener(new OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        // A pull may begin only while the app bar reports no vertical scroll.
                        return appBarLayout.getScrollY() == 0;
                    }
                })
                .setRefreshable(true).setRefreshView(new View(this), new OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Both requests are asynchronous, so the refresh is marked complete at once and
                // the views update whenever each response arrives.
                initUserBaseData();
                initGetAttentionState();
                mFlexibleLayout.onRefreshComplete();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        personalId = getIntent().getStringExtra("personal_id");
        initUserBaseData();
        initGetAttentionState();
        // initUI builds the tab pager; the two requests fill the header when they answer.
        initUI();
        // Records an analytics event for opening a user's profile.
        MobclickAgent.onEvent(this, "Click_User_Avatar");
    }

    private void initGetAttentionState() {
        // Fetches how the current user and the visited user follow each other, sending the stored
        // token. The request runs on an IO thread and the callback on the main thread. A failed
        // call or an unsuccessful result leaves the buttons as they are.
        HttpHelper.getInstance().create(ApiService.class).getAttentionState(StaticMembers.TOKEN, personalId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionStateEntity>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionStateEntity> returnResult) {
                if (returnResult.isSuccess()) {
                    AttentionStateEntity data = returnResult.getData();
                    showAttentionState(data.getAttentionState());


                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    private void initUserBaseData() {
        // Fetches the profile, tags and counters with the stored token; nothing changes on failure
        // or on an unsuccessful result.
        HttpHelper.getInstance().create(ApiService.class).getUserBaseData(StaticMembers.TOKEN, personalId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
            @Override
            public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                if (returnResult.isSuccess()) {
                    // Switches the page's load state to showing content.
                    loadManager.showSuccess();
                    userBaseInfoEntity = returnResult.getData();
                    showUserInfo(userBaseInfoEntity.getUserInfo());
                    // An empty tag list hides the tag row; otherwise the chips are rebuilt from
                    // scratch.
                    if (userBaseInfoEntity.getUserTags().size() == 0) {
                        flUserTag.setVisibility(View.GONE);
                    } else {
                        flUserTag.setVisibility(View.VISIBLE);
                        initShowUserTag(userBaseInfoEntity.getUserTags());
                    }
                    // The like, following and follower counts are shown as plain numbers with no
                    // formatting.
                    tvPraiseNum.setText(String.valueOf(userBaseInfoEntity.getLikeCount()));
                    tvConcernNum.setText(String.valueOf(userBaseInfoEntity.getAttentionCount()));
                    tvConcernMeNum.setText(String.valueOf(userBaseInfoEntity.getAttentionMeCount()));
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Maps the server's follow-state code onto the two button sets, and each case leaves exactly
     * one button of each set visible. Code 0 shows the follow-back buttons and code 3 the plain
     * follow buttons; codes 1 and 2 are described below. A code outside 0 to 3 leaves visibility
     * unchanged.
     */
    private void showAttentionState(String attentionState) {
        // The state arrives as a string and is parsed to an int; a non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        int attentionState1 = Integer.valueOf(attentionState);
        switch (attentionState1) {
            case 0:
                btnAddAttention.setVisibility(View.GONE);
                btnBackAttention.setVisibility(View.VISIBLE);
                btnAlreadyAttention.setVisibility(View.GONE);
                btnEachOtherAttention.setVisibility(View.GONE);
                tvAddAttention.setVisibility(View.GONE);
                tvBackAttention.setVisibility(View.VISIBLE);
                tvAlreadyAddAttention.setVisibility(View.GONE);
                tvEachOtherAttention.setVisibility(View.GONE);
                break;
            //我关注了对方，对方没关注我
            case 1:
                btnAddAttention.setVisibility(View.GONE);
                btnBackAttention.setVisibility(View.GONE);
                btnAlreadyAttention.setVisibility(View.VISIBLE);
                btnEachOtherAttention.setVisibility(View.GONE);
                tvAddAttention.setVisibility(View.GONE);
                tvBackAttention.setVisibility(View.GONE);
                tvAlreadyAddAttention.setVisibility(View.VISIBLE);
                tvEachOtherAttention.setVisibility(View.GONE);
                break;
            //我关注了对方，对方关注了我
            case 2:
                btnAddAttention.setVisibility(View.GONE);
                btnBackAttention.setVisibility(View.GONE);
                btnAlreadyAttention.setVisibility(View.GONE);
                btnEachOtherAttention.setVisibility(View.VISIBLE);
                tvAddAttention.setVisibility(View.GONE);
                tvBackAttention.setVisibility(View.GONE);
                tvAlreadyAddAttention.setVisibility(View.GONE);
                tvEachOtherAttention.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnAddAttention.setVisibility(View.VISIBLE);
                btnBackAttention.setVisibility(View.GONE);
                btnAlreadyAttention.setVisibility(View.GONE);
                btnEachOtherAttention.setVisibility(View.GONE);
                tvAddAttention.setVisibility(View.VISIBLE);
                tvBackAttention.setVisibility(View.GONE);
                tvAlreadyAddAttention.setVisibility(View.GONE);
                tvEachOtherAttention.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Fills the header and toolbar from the user record.
     */
    private void showUserInfo(UserBaseInfoEntity.UserInfoBean userInfo) {
        Glide.with(this).load(userInfo.getPersonalImage()).into(ivPersonalCenterBg);
        // The background always loads, but the avatar loads only when a URL exists. An empty
        // header URL keeps whatever the two avatar views already show.
        if (!TextUtils.isEmpty(userInfo.getHeaderImg())) {
            Glide.with(this).load(userInfo.getHeaderImg()).apply(ImageUtil.getUserLogoRequestOptions()).into(ivUserHeaderImage);
            Glide.with(this).load(userInfo.getHeaderImg()).apply(ImageUtil.getUserLogoRequestOptions()).into(ivUserLogo);
        }
        tvMineNick.setText(userInfo.getNickName());
        tvUserName.setText(userInfo.getNickName());
        //判断是否是奶酪社交账号
        if (userInfo.getNickName().equals("奶酪小助手") || "1".equals(userInfo.getOfficial())) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_official_circle_mark);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are
            // first set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMineNick.setCompoundDrawables(null, null, drawable, null);
            tvMineNick.setCompoundDrawablePadding(EasyUtil.dip2px(context, 4));
            tvUserName.setCompoundDrawables(null, null, drawable, null);
            tvUserName.setCompoundDrawablePadding(EasyUtil.dip2px(context, 4));
        } else {
            // Clearing matters because the same views are filled again on every refresh.
            tvMineNick.setCompoundDrawables(null, null, null, null);
            tvUserName.setCompoundDrawables(null, null, null, null);
        }
        // An official value of "2" shows the mark in both the header and the toolbar; any other
        // value or null hides both.
        if (userInfo.getOfficial() != null && userInfo.getOfficial().equals("2")) {
            ivKolMark.setVisibility(View.VISIBLE);
            ivKolMark1.setVisibility(View.VISIBLE);
        } else {
            ivKolMark.setVisibility(View.GONE);
            ivKolMark1.setVisibility(View.GONE);
        }
        // An empty description hides the intro line. Non-empty text is set and shown.
        if (TextUtils.isEmpty(userInfo.getDescription())) {
            tvMineIntro.setVisibility(View.GONE);
        } else {
            tvMineIntro.setText(userInfo.getDescription());
            tvMineIntro.setVisibility(View.VISIBLE);
        }
        // Gender "0" shows the male icon and "1" the female icon. Any other non-empty value makes
        // the icon visible without changing its image.
        if (TextUtils.isEmpty(userInfo.getGender())) {
            ivUserGender.setVisibility(View.GONE);
        } else {
            ivUserGender.setVisibility(View.VISIBLE);
            if (userInfo.getGender().equals("0")) {
                ivUserGender.setImageDrawable(getResources().getDrawable(R.mipmap.icon_male));
            } else if (userInfo.getGender().equals("1")) {
                ivUserGender.setImageDrawable(getResources().getDrawable(R.mipmap.icon_female));
            }
        }
    }

    /**
     * Rebuilds the tag chips. More than five tags are cut to the first five plus a "..." chip, so
     * seven tags give six chips; five or fewer are shown as they are.
     */
    private void initShowUserTag(List<UserBaseInfoEntity.UserTagsBean> userTags) {
        flUserTag.removeAllViews();
        ArrayList<UserBaseInfoEntity.UserTagsBean> userTags1 = new ArrayList<>();
        if (userTags.size() > 5) {
            userTags1.add(userTags.get(0));
            userTags1.add(userTags.get(1));
            userTags1.add(userTags.get(2));
            userTags1.add(userTags.get(3));
            userTags1.add(userTags.get(4));
            // Placeholder bean that does not come from the server; only its name is set.
            UserBaseInfoEntity.UserTagsBean tagsBean = new UserBaseInfoEntity.UserTagsBean();
            tagsBean.setTagName("...");
            userTags1.add(tagsBean);
        } else {
            userTags1.addAll(userTags);
        }
        for (UserBaseInfoEntity.UserTagsBean tagsBean : userTags1) {
            TextView view = (TextView) View.inflate(this, R.layout.item_user_tag, null);
            view.setText(tagsBean.getTagName());
            // Each chip sends its tap to setSearchData with its own bean.
            view.setOnClickListener(v -> setSearchData(tagsBean));
            flUserTag.addView(view);
        }
    }

    /**
     * The "..." chip opens a bottom sheet with the full tag list from the last loaded data.
     */
    private void setSearchData(UserBaseInfoEntity.UserTagsBean tagsBean) {
        if (tagsBean.getTagName().equals("...")) {
            UserTagsVisitorBottomDialogFragment.show(getSupportFragmentManager(), userBaseInfoEntity.getUserTags());
            return;
        }
    }


    /**
     * Sets up the two-tab pager for this user's content and its line indicator.
     */
    private void initUI() {
        final ArrayList<String> itemTitle = new ArrayList<>();
        itemTitle.add("Ta的圈子");
        itemTitle.add("Ta的动态");

        mineVisitorFragmentAdapter = new MineVisitorFragmentAdapter(this, getSupportFragmentManager(), personalId);
        vp.setAdapter(mineVisitorFragmentAdapter);

        // datum holds one entry per page, [0, 1]. Its size is the tab count and each index also
        // picks a title from itemTitle, so the two lists must stay the same length.
        final List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        mineVisitorFragmentAdapter.setDatum(datum);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Left padding of 15 raw pixels, not dp.
        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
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
                        // Tapping a title moves the pager, and the bind below moves the indicator
                        // when pages are swiped.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed line width below instead of the title width, drawing
                // a 22 dp by 4 dp bar with 2 dp corners.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(Color.parseColor("#FFED43"));
                linePagerIndicator.setRoundRadius(EasyUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(EasyUtil.dip2px(context, 22));
                linePagerIndicator.setLineHeight(EasyUtil.dip2px(context, 4));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    /**
     * Single click dispatcher for the page's views, switching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The follow and follow-back buttons in either set send the same follow request.
            case R.id.btnAddAttention:
            case R.id.btnBackAttention:
            case R.id.tvAddAttention:
            case R.id.tvBackAttention:
                addAttention(personalId);
                break;
            case R.id.btnAlreadyAttention:
            case R.id.btnEachOtherAttention:
            case R.id.tvAlreadyAddAttention:
            case R.id.tvEachOtherAttention:
                // Unfollow asks for confirmation first; only the positive button sends the
                // request.
                new ShowDialog().show6(context, "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        cancelAttention(personalId);
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.btnStartChat:
                // Opens chat keyed by the user's chat code, read from the loaded user record.
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userBaseInfoEntity.getUserInfo().getEasemobCode()));
                break;
            case R.id.ivPersonalCenterBg:
                // Opens the background image viewer in visitor mode with a shared-element
                // transition from the header image.
                Intent intent1 = new Intent(context, UpdateUserBgActivity.class);
                intent1.putExtra("user_center_bg", userBaseInfoEntity.getUserInfo().getPersonalImage());
                intent1.putExtra("user_center_bg_visitor", "visitor");
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ivPersonalCenterBg, ViewCompat.getTransitionName(ivPersonalCenterBg));
                ActivityCompat.startActivity(context, intent1, optionsCompat.toBundle());
                break;
            case R.id.ivPersonalShare:
                MobclickAgent.onEvent(context, "personal_homepage_share");
                // The share link carries the visited user's id as a query parameter.
                String webUrl = "http://admin.example/#/Home?id=" + personalId + "&idname=" + "1";
                UMWeb web = new UMWeb(webUrl);
                web.setTitle(userBaseInfoEntity.getUserInfo().getNickName() + " " + "的奶酪社交主页");//标题
                // Without an avatar, the app's default logo becomes the thumbnail.
                if (TextUtils.isEmpty(userBaseInfoEntity.getUserInfo().getHeaderImg())) {
                    web.setThumb(new UMImage(this, R.mipmap.deflut_logo));  //缩略图
                } else {
                    web.setThumb(new UMImage(this, userBaseInfoEntity.getUserInfo().getHeaderImg()));
                }
                Date d1 = null;
                SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd hh:mm");
                try {
                    d1 = sdf.parse(userBaseInfoEntity.getUserInfo().getCreateTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date d2 = new Date();
                long diff = d2.getTime() - d1.getTime();
                //这样得到的差值是毫秒级别
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                System.out.println("两个时间之间的天数差为：" + days);
                web.setDescription("ta" + "已加入奶酪社交" + days + "天");//描述
                // The bottom sheet gets the link, the web object and the toast listener, plus the
                // user's name, id and avatar.
                BottomSheetDialogUtils dialogUtils = new BottomSheetDialogUtils(context, webUrl, web, shareListener);
                dialogUtils.setShareType("1");
                dialogUtils.setShareName(userBaseInfoEntity.getUserInfo().getNickName());
                dialogUtils.setShareId(personalId);
                dialogUtils.setShareImage(userBaseInfoEntity.getUserInfo().getHeaderImg());
                dialogUtils.setShareContentType("个人名片");
                dialogUtils.show();
                break;
            case R.id.ivUserHeaderImage:
                // Opens the avatar viewer in visitor mode with a shared-element transition from
                // the header avatar.
                Intent intent = new Intent(context, UpdateHeaderActivity.class);
                intent.putExtra("headImageUrl", userBaseInfoEntity.getUserInfo().getHeaderImg());
                intent.putExtra("type", "visitor");
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ivUserHeaderImage, ViewCompat.getTransitionName(ivUserHeaderImage));
                ActivityCompat.startActivity(context, intent, options.toBundle());
                break;
            case R.id.rl_attention:
                // The following list opens only when the user's privacy flag is "0"; any other
                // value shows a toast instead.
                if (userBaseInfoEntity.getUserInfo().getFansAttentControl().equals("0")) {
                    startActivity(new Intent(this, AttentionTaActivity.class).putExtra("userId", personalId));
                } else {
                    IToast.show("由于该用户隐私设置，关注列表不可见");
                }

                break;
            case R.id.rl_fans:
                // The same privacy flag controls the fans list.
                if (userBaseInfoEntity.getUserInfo().getFansAttentControl().equals("0")) {
                    startActivity(new Intent(this, FansTaActivity.class).putExtra("userId", personalId));
                } else {
                    IToast.show("由于该用户隐私设置，粉丝列表不可见");
                }
                break;
            case R.id.tvMineIntro:
                // An empty intro ignores the tap.
                if (TextUtils.isEmpty(tvMineIntro.getText().toString())) {
                    return;
                }
                // Counts the ellipsis on the last laid-out line; a count above zero means the
                // intro is cut off, and only then does the full-text bottom sheet open.
                int ellipsisCount = tvMineIntro.getLayout().getEllipsisCount(tvMineIntro.getLineCount() - 1);
                tvMineIntro.getLayout().getEllipsisCount(tvMineIntro.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    // Both dialog callbacks are left empty for a visitor.
                    UserIntroVisitorBottomDialogFragment.show(getSupportFragmentManager(), new UserIntroVisitorBottomDialogFragment.UserIntroDialogListener() {
                        @Override
                        public void onClickEditIntro() {

                        }

                        @Override
                        public void onClosedDialog() {

                        }
                    }, tvMineIntro.getText().toString());

                }
                break;
        }

    }

    /**
     * Follows the visited user. On success it posts follow events so subscribers elsewhere can
     * update, logs an analytics event, and re-queries the follow state to swap the buttons. It
     * then shows the follower count from the response. Failures are ignored.
     */
    private void addAttention(String personalId) {
        HttpHelper.getInstance().create(ApiService.class).addAttention(StaticMembers.TOKEN, personalId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                if (returnResult.isSuccess()) {
                    EventBus.getDefault().post(new UpdateListLikeAttentionEvent(personalId, true));
                    EventBus.getDefault().post(new UpdateAttentionListener(personalId, true));
                    MobclickAgent.onEvent(context, "personal_attention_onclick");
                    initGetAttentionState();
                    // The follower count comes from this response, not from a new base-info load.
                    tvConcernMeNum.setText(returnResult.data.getAttentionMeCount());
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Unfollows the visited user. It mirrors addAttention, with false in both events and no
     * analytics event.
     */
    private void cancelAttention(String personalId) {
        HttpHelper.getInstance().create(ApiService.class).cancelAttention(StaticMembers.TOKEN, personalId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                if (returnResult.isSuccess()) {
                    EventBus.getDefault().post(new UpdateListLikeAttentionEvent(personalId, false));
                    EventBus.getDefault().post(new UpdateAttentionListener(personalId, false));
                    initGetAttentionState();
                    tvConcernMeNum.setText(returnResult.data.getAttentionMeCount());
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });

    }

}
