/*
 * Shows a read-only personal center page for the user whose id is in StaticMembers.USER_ID. It has
 * a collapsing header, tag chips, like and follow counts, and a two-page pager. initViews asks the
 * view model for the profile, and dataObserver receives the ReturnResult, stores the
 * UserBaseInfoEntity and fills the header views. The click handlers read that stored entity and
 * return early until it exists. Scrolling the app bar fades the toolbar and turns the pull-to-zoom
 * header on or off, and a pull refresh requests the profile again. An EventBus subscription,
 * registered in initViews and removed in onDestroy, closes the screen when a
 * FinishCircleSettingEvent arrives.
 */
package com.mimenia.network.personalCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gavin.view.flexible.FlexibleLayout;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;
import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.event.FinishCircleSettingEvent;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.minePart.MineIntroVisitorBottomDialogFragment;
import com.mimenia.network.minePart.MineTagsVisitorBottomDialogFragment;
import com.mimenia.network.minePart.UpdateHeaderActivity;
import com.mimenia.network.personalCenter.adapter.MineCenterVisitorAdapter;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

public class MineCenterVisitorActivity extends AbsLifecycleActivity<PersonalViewModel> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPersonalShare)
    ImageView ivPersonalShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivPersonalCenterBg)
    ImageView ivPersonalCenterBg;
    @BindView(R.id.tvMineNick)
    TextView tvMineNick;
    @BindView(R.id.tvUserCardInfo)
    TextView tvUserCardInfo;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivUserLogo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tvUserPosition)
    TextView tvUserPosition;
    @BindView(R.id.tvPraiseNum)
    TextView tvPraiseNum;
    @BindView(R.id.tvConcernNum)
    TextView tvConcernNum;
    @BindView(R.id.tvConcernMeNum)
    TextView tvConcernMeNum;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ivUserHeaderImage)
    CircleImageView ivUserHeaderImage;
    @BindView(R.id.mFlexibleLayout)
    FlexibleLayout mFlexibleLayout;
    @BindView(R.id.ivUserGender)
    ImageView ivUserGender;
    @BindView(R.id.flUserTag)
    FlowLayout flUserTag;
    @BindView(R.id.rlBaseInfo)
    RelativeLayout rlBaseInfo;
    /**
     * Stays null until the first successful profile response arrives. The header, background and
     * share clicks check it before reading user info.
     */
    private UserBaseInfoEntity userBaseInfoEntity;
    @BindView(R.id.btnUserStateUnAuther)
    SuperButton btnUserStateUnAuther;
    @BindView(R.id.btnUserStateAlreadyAuther)
    SuperButton btnUserStateAlreadyAuther;
    @BindView(R.id.tvMineIntro)
    TextView tvMineIntro;
    /**
     * This is the activity itself, so the casts to Activity in onViewClicked always succeed.
     */
    private Context context = this;

    private WeakReference<MineCenterVisitorActivity> weakReference;

    public int getLayoutId() {
        return R.layout.activity_mine_center_vistor;
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);

        // First profile request. The response is delivered to the subscriber registered in
        // dataObserver, not returned here.
        initUserBaseData();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-zoom and refresh are allowed only while the app bar is fully expanded,
                // so a pull never competes with the collapsing scroll.
                if (verticalOffset >= 0) {   //verticalOffset==0表示完全展开
                    mFlexibleLayout.setEnable(true);
                    mFlexibleLayout.setRefreshable(true);
                } else {
                    mFlexibleLayout.setEnable(false);
                    mFlexibleLayout.setRefreshable(false);
                }

                // This is the collapsed fraction, from 0 when expanded to 1 when collapsed. For
                // example, a total range of 500 with verticalOffset -100 gives 0.2, which becomes
                // an alpha of 0.2 * 2.5 = 0.5.
                double offset = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // Past 40% collapse the toolbar switches to solid colors and dark icons. Below
                // that, alpha is offset * 2.5, so the fade reaches 1.0 exactly at the 0.4
                // threshold.
                if (offset > 0.4) {
                    toolbar.setBackgroundColor(getColor(R.color.white));
                    tvUserName.setTextColor(getColor(R.color.color_black_1A));
                    tvUserPosition.setTextColor(getColor(R.color.text_gray_80));
                    ivBack.setImageResource(R.mipmap.icon_back_mine_center);
                    ivPersonalShare.setImageResource(R.mipmap.icon_circle_share);
                } else {
                    ivBack.setImageResource(R.mipmap.personal_center_back);
                    ivPersonalShare.setImageResource(R.mipmap.personal_center_share);
                    // From Android Q the transition alpha is set, and older versions fall back to
                    // the plain view alpha.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ivUserLogo.setTransitionAlpha((float) (offset * 2.5));
                        tvUserName.setTransitionAlpha((float) (offset * 2.5));
                    } else {
                        ivUserLogo.setAlpha((float) (offset * 2.5));
                        tvUserName.setAlpha((float) (offset * 2.5));
                    }
                    // Toolbar background and position text fade in together with the logo and
                    // name, using the same scaled alpha.
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.white), (float) (offset * 2.5)));
                    tvUserPosition.setTextColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.text_gray_80), (float) (offset * 2.5)));
                }
            }
        });

        // The background image is the view that stretches when the page is pulled down.
        mFlexibleLayout.setHeader(ivPersonalCenterBg)   //设置头部的View
                .setReadyListener(new OnReadyPullListener() {
                    @Override public boolean isReady() {
                        // A pull is accepted only when the app bar has no vertical scroll.
                        return appBarLayout.getScrollY() == 0;
                    }
                }).setRefreshable(true)
                .setRefreshView(new View(MineCenterVisitorActivity.this), new OnRefreshListener() {
                    // Sends a new profile request and ends the refresh animation at once. Fresh
                    // data reaches the views only through the dataObserver subscriber.
                    @Override public void onRefreshing() {
                        initUserBaseData();
                        mFlexibleLayout.onRefreshComplete();
                    }
                });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must be paired with the unregister in onDestroy so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        initUI();
    }

    /**
     * Runs on the main thread and closes this screen whenever a FinishCircleSettingEvent is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCircleSettingEvent(FinishCircleSettingEvent event) {
        finish();
    }

    private MineCenterVisitorAdapter mineCenterVisitorAdapter;

    /**
     * Passed to the share dialog. It shows a toast for success, error and cancel, and does nothing
     * on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(context, "失败" , Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Loads the profile for the id held in StaticMembers. It is used both at startup and on pull
     * refresh.
     */
    private void initUserBaseData() {
        String userId = StaticMembers.USER_ID;
        mViewModel.getUserBaseData4(userId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Only successful results are handled, so a failed request leaves the views and the stored
        // entity as they were.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_USER_BASE_INFO_4, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                loadManager.showSuccess();

                // The data is stored before the views are filled, so later clicks see the same
                // entity that is on screen.
                userBaseInfoEntity = (UserBaseInfoEntity) result.getData();
                showUserInfo(userBaseInfoEntity.getUserInfo());

                initShowUserTag(userBaseInfoEntity.getUserTags());

                tvPraiseNum.setText(String.valueOf(userBaseInfoEntity.getLikeCount()));
                tvConcernNum.setText(String.valueOf(userBaseInfoEntity.getAttentionCount()));
                tvConcernMeNum.setText(String.valueOf(userBaseInfoEntity.getAttentionMeCount()));
            }
        });

    }

    /**
     * Fills the header from one user record. The nickname goes to both the large header text and
     * the collapsed toolbar title.
     */
    private void showUserInfo(UserBaseInfoEntity.UserInfoBean userInfo) {

        Glide.with(this).load(userInfo.getPersonalImage()).into(ivPersonalCenterBg);
        // With no header image URL, the two avatar views keep whatever image they already hold.
        if (!TextUtils.isEmpty(userInfo.getHeaderImg())) {
            Glide.with(this).load(userInfo.getHeaderImg()).into(ivUserHeaderImage);
            Glide.with(this).load(userInfo.getHeaderImg()).into(ivUserLogo);
        }

        tvMineNick.setText(userInfo.getNickName());
        tvUserName.setText(userInfo.getNickName());

        // An empty description hides the intro view. A non-empty one sets the text and shows it.
        if (TextUtils.isEmpty(userInfo.getDescription())) {
            tvMineIntro.setVisibility(View.GONE);
        } else {
            tvMineIntro.setText(userInfo.getDescription());
            tvMineIntro.setVisibility(View.VISIBLE);
        }

        //0（男），1（女）
        if (TextUtils.isEmpty(userInfo.getGender())) {
            ivUserGender.setVisibility(View.GONE);
        } else {
            ivUserGender.setVisibility(View.VISIBLE);
            // Any non-empty value other than "0" or "1" leaves the icon visible without changing
            // its drawable.
            if (userInfo.getGender().equals("0")) {
                ivUserGender.setImageDrawable(getResources().getDrawable(R.mipmap.icon_male));
            } else if (userInfo.getGender().equals("1")) {
                ivUserGender.setImageDrawable(getResources().getDrawable(R.mipmap.icon_female));
            }
        }
    }

    /**
     * Rebuilds the tag chips from scratch. Clearing first stops a refresh from appending
     * duplicates.
     */
    private void initShowUserTag(List<UserBaseInfoEntity.UserTagsBean> userTagsBeans) {

        flUserTag.removeAllViews();

        ArrayList<UserBaseInfoEntity.UserTagsBean> userTags = new ArrayList<>();

        // Lists longer than five are cut to their first five entries plus a "..." placeholder. For
        // example, 7 tags become 6 chips, while exactly 5 tags show all 5 with no placeholder.
        if (userTagsBeans.size() > 5) {
            userTags.add(userTagsBeans.get(0));
            userTags.add(userTagsBeans.get(1));
            userTags.add(userTagsBeans.get(2));
            userTags.add(userTagsBeans.get(3));
            userTags.add(userTagsBeans.get(4));

            UserBaseInfoEntity.UserTagsBean userTagsBean = new UserBaseInfoEntity.UserTagsBean();
            userTagsBean.setTagName("...");
            userTags.add(userTagsBean);

        } else {
            userTags.addAll(userTagsBeans);
        }

        for (UserBaseInfoEntity.UserTagsBean userTagsBean : userTags) {
            // Each chip is a TextView inflated from the item layout with no parent, then added to
            // the flow layout below.
            TextView lvLabel = (TextView) View.inflate(this, R.layout.item_user_tag, null);
            lvLabel.setText(userTagsBean.getTagName());
            // Every chip gets a click handler, but only the placeholder chip reacts.
            lvLabel.setOnClickListener(view -> {

                setSearchData(userTagsBean);

            });
            flUserTag.addView(lvLabel);
        }
    }

    /**
     * Only the "..." chip opens the bottom sheet, which receives the full, uncut tag list from the
     * stored entity.
     */
    private void setSearchData(UserBaseInfoEntity.UserTagsBean userTagsBean) {
        String tag = userTagsBean.getTagName();
        if (tag.equals("...")) {
            MineTagsVisitorBottomDialogFragment.show(getSupportFragmentManager(), userBaseInfoEntity.getUserTags());
        }
    }

    /**
     * Sets up the two-page pager and its tab strip.
     */
    private void initUI() {

        ArrayList<String> itemTitle = new ArrayList<>();
        itemTitle.add("我的圈子");
        itemTitle.add("我的动态");

        mineCenterVisitorAdapter = new MineCenterVisitorAdapter(this, getSupportFragmentManager());
        vp.setAdapter(mineCenterVisitorAdapter);

        // Page keys 0 and 1 drive both the adapter pages and the tab count. itemTitle must have an
        // entry for each key, because getTitleView indexes it by position.
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);

        mineCenterVisitorAdapter.setDatum(datum);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // setPadding takes raw pixels, not dp.
        commonNavigator.setPadding(15, 0, 0, 0);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts tabs from datum, so adding a page means adding both a key and a title.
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

                // Tapping a tab moves the pager. The reverse sync, from pager to tab, comes from
                // the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22dp width rather than the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FFED43"));
                indicator.setRoundRadius(EasyUtil.dip2px(context, 2));
                indicator.setLineWidth(EasyUtil.dip2px(context, 22));
                indicator.setLineHeight(EasyUtil.dip2px(context, 4));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection callbacks, so swipes move the
        // underline.
        ViewPagerHelper.bind(magicIndicator, vp);

    }

    /**
     * One handler serves the header, share, background, intro, following and fans views,
     * dispatching on the clicked view id.
     */
    @OnClick({R.id.ivUserHeaderImage, R.id.ivPersonalShare, R.id.ivPersonalCenterBg, R.id.tvMineIntro, R.id.rl_attention, R.id.rl_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attention:
                startActivity(new Intent(this, AttentionActivity.class));
                break;
            case R.id.rl_fans:
                startActivity(new Intent(this, PersonFansActivity.class));
                break;
            case R.id.ivUserHeaderImage:
                if (userBaseInfoEntity == null) {
                    return;
                }
                // Opens the header image screen in visitor mode. It uses a shared-element
                // transition keyed on the avatar's transition name.
                Intent intent = new Intent(this.context, UpdateHeaderActivity.class);
                intent.putExtra("headImageUrl", userBaseInfoEntity.getUserInfo().getHeaderImg());
                intent.putExtra("type", "visitor");
                ActivityOptionsCompat options1 = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this.context, ivUserHeaderImage, ViewCompat.getTransitionName(ivUserHeaderImage));
                ActivityCompat.startActivity(this.context, intent, options1.toBundle());
                break;
            case R.id.tvMineIntro:
                // Nothing happens when there is no intro text.
                if (TextUtils.isEmpty(tvMineIntro.getText().toString())) {
                    return;
                }

                // A positive ellipsis count on the last visible line means the intro is truncated.
                // Only then is the full text shown in a bottom sheet, whose callbacks do nothing.
                final int ellipsisCount1 = tvMineIntro.getLayout().getEllipsisCount(tvMineIntro.getLineCount() - 1);
                final int ellipsisCount2 = tvMineIntro.getLayout().getEllipsisCount(tvMineIntro.getLineCount() - 1);
                if (ellipsisCount1 > 0) {
                    MineIntroVisitorBottomDialogFragment.show(getSupportFragmentManager(), new MineIntroVisitorBottomDialogFragment.UserIntroDialogListener() {
                        @Override
                        public void onClickEditIntro() {

                        }

                        @Override
                        public void onClosedDialog() {

                        }
                    }, tvMineIntro.getText().toString());
                }
                break;
            case R.id.ivPersonalShare:
                if (userBaseInfoEntity == null) {
                    return;
                }
                // The share link is built from the profile's own id. The share id set on the
                // dialog below comes from StaticMembers instead.
                String url = "http://admin.share-host.example/#/Home?id=" + userBaseInfoEntity.getUserInfo().getId() + "&idname=1";

                UMWeb web = new UMWeb(url);
                web.setTitle(userBaseInfoEntity.getUserInfo().getNickName() + " 的奶酪社交主页");

                // Uses the bundled default logo as the thumbnail when the user has no header
                // image.
                if (TextUtils.isEmpty(userBaseInfoEntity.getUserInfo().getHeaderImg())) {
                    web.setThumb(new UMImage(this, R.mipmap.deflut_logo));
                } else {
                    web.setThumb(new UMImage(this, userBaseInfoEntity.getUserInfo().getHeaderImg()));
                }

                // The creation time is parsed with pattern "yyyy-MM-dd hh:mm", where hh is the 1
                // to 12 hour field.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                Date startDate = null;
                try {
                    startDate = sdf.parse(userBaseInfoEntity.getUserInfo().getCreateTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date endDate = new Date();
                long diff = endDate.getTime() - startDate.getTime();
                // Milliseconds are divided by 86,400,000 and the fraction is dropped. For example,
                // 36 hours gives 1 day and 47 hours also gives 1.
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                //天数差
                System.out.println("两个时间之间的天数差为：" + days);

                web.setDescription("ta已加入奶酪社交" + days +"天");

                // The dialog gets the link, the web media and the listener, and the setters add
                // the type, name, id, image and content label it needs.
                BottomSheetDialogUtils bottomSheetDialogUtils = new BottomSheetDialogUtils(context, url, web, shareListener);
                bottomSheetDialogUtils.setShareType("1");
                bottomSheetDialogUtils.setShareName(userBaseInfoEntity.getUserInfo().getNickName());
                bottomSheetDialogUtils.setShareId(StaticMembers.USER_ID);
                bottomSheetDialogUtils.setShareImage(userBaseInfoEntity.getUserInfo().getHeaderImg());
                bottomSheetDialogUtils.setShareContentType("个人名片");

                bottomSheetDialogUtils.show();
                break;
            case R.id.ivPersonalCenterBg:
                if (userBaseInfoEntity == null) {
                    return;
                }
                // Opens the background image screen in visitor mode with a shared-element
                // transition on the background view.
                Intent intent2 = new Intent(this.context, UpdateUserBgActivity.class);
                intent2.putExtra("user_center_bg", userBaseInfoEntity.getUserInfo().getPersonalImage());
                intent2.putExtra("user_center_bg_visitor", "visitor");
                ActivityOptionsCompat options2 = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this.context, ivPersonalCenterBg, ViewCompat.getTransitionName(ivPersonalCenterBg));
                ActivityCompat.startActivity(this.context, intent2, options2.toBundle());
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in initViews.
        EventBus.getDefault().unregister(this);
    }
}
