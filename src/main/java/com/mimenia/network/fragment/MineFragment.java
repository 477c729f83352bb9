/*
 * Shows the signed-in user's profile page. The header holds the avatar, nickname, badges, intro,
 * gender, company and position, tags and counts, and a three-tab pager sits below it. initView
 * registers with EventBus, seeds StaticMembers from the "Login_File" preferences, builds the pager
 * and wires app-bar scrolling to the toolbar fade and to pull-to-refresh. Every reload goes
 * through initUserBaseData, which asks the view model for the user's base info. dataObserver
 * receives that result, writes its fields back to preferences and StaticMembers, and then renders
 * them. Loads are triggered by the page becoming visible, by a pull refresh and by four EventBus
 * events; onDestroyView undoes the registration and view binding made here.
 */
package com.mimenia.network.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gavin.view.flexible.FlexibleLayout;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;
import com.mvvm.base.AbsLifecycleFragment;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.RealNameAuthEvent;
import com.mimenia.network.eventbus.RealNameAuthSuccessEvent;
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.eventbus.UpdateUserBgImageEvent;
import com.mimenia.network.eventbus.UpdateUserHeaderImageEvent;
import com.mimenia.network.minePart.MineFragmentAdapter;
import com.mimenia.network.minePart.UpdateHeaderActivity;
import com.mimenia.network.minePart.UserIntroBottomDialogFragment;
import com.mimenia.network.minePart.UserTagsBottomDialogFragment;
import com.mimenia.network.personalCenter.AttentionActivity;
import com.mimenia.network.personalCenter.CheeseChunkActivity;
import com.mimenia.network.personalCenter.EditUserTagsActivity;
import com.mimenia.network.personalCenter.MineInfoSettingV2Activity;
import com.mimenia.network.personalCenter.PersonFansActivity;
import com.mimenia.network.personalCenter.PersonFriendsActivity;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.UpdateUserBgActivity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

/**
 * Typed on PersonalViewModel; its getUserBaseData request is answered through the subscriber
 * registered in dataObserver, which is the only place the screen's data is filled in.
 */
public class MineFragment extends AbsLifecycleFragment<PersonalViewModel> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivUserHeaderImage)
    CircleImageView ivUserHeaderImage;
    @BindView(R.id.tvMineNick)
    TextView tvMineNick;

    /**
     * Shown only while the nickname still starts with "cheese", as checked in showUserInfo.
     */
    @BindView(R.id.tvSetNickTips)
    TextView tvSetNickTips;
    /**
     * Visible only when getOfficial() is "1"; it and ivKolMark are never both visible.
     */
    @BindView(R.id.ivOfficialMark)
    ImageView ivOfficialMark;
    /**
     * A TextView despite its name; visible only when getOfficial() is "2".
     */
    @BindView(R.id.ivKolMark)
    TextView ivKolMark;

    @BindView(R.id.tvMineIntro)
    TextView tvMineIntro;
    @BindView(R.id.ivUserGender)
    ImageView ivUserGender;
    @BindView(R.id.tvUserCardInfo)
    TextView tvUserCardInfo;

    @BindView(R.id.flUserTag)
    FlowLayout flUserTag;
    @BindView(R.id.btnEditInfo)
    Button btnEditInfo;

    @BindView(R.id.rl_myAttention)
    RelativeLayout rlMyAttention;
    @BindView(R.id.rl_myFans)
    RelativeLayout rlMyFans;
    @BindView(R.id.rlMyFriends)
    RelativeLayout rlMyFriends;
    @BindView(R.id.rlCheeseChunk)
    RelativeLayout rlCheeseChunk;
    @BindView(R.id.tvPraiseNum)
    TextView tvPraiseNum;
    @BindView(R.id.tvConcernNum)
    TextView tvConcernNum;
    @BindView(R.id.tvConcernMeNum)
    TextView tvConcernMeNum;
    @BindView(R.id.tvMyFriendsNum)
    TextView tvMyFriendsNum;
    @BindView(R.id.tvCheeseChunkNum)
    TextView tvCheeseChunkNum;

    /**
     * Serves both as the FlexibleLayout header that stretches on pull and as the click target that
     * opens UpdateUserBgActivity.
     */
    @BindView(R.id.ivPersonalCenterBg)
    ImageView ivPersonalCenterBg;
    @BindView(R.id.rlBaseInfo)
    RelativeLayout rlBaseInfo;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.btnUserStateUnAuther)
    SuperButton btnUserStateUnAuther;
    @BindView(R.id.btnUserStateAlreadyAuther)
    SuperButton btnUserStateAlreadyAuther;

    /**
     * Opens MainActivity's drawer from the right side.
     */
    @BindView(R.id.ivDrawerLayout)
    ImageView ivDrawerLayout;

    /**
     * Provides the pull-to-stretch and refresh gesture; it is enabled only while the app bar is
     * fully expanded.
     */
    @BindView(R.id.mFlexibleLayout)
    FlexibleLayout mFlexibleLayout;

    private MineFragmentAdapter mineFragmentAdapter;
    /**
     * Null until the first successful load, so click handlers that read from it check for null
     * first.
     */
    private UserBaseInfoEntity userBaseInfoEntity;//基础数据获取
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Passes an empty arguments bundle; nothing reads arguments from it in this class.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated view; every view field
        // stays null until this has run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so a recreated view relies on that unregister having happened.
        EventBus.getDefault().register(this);
        // Shows cached values from the preferences keys the observer writes on each successful
        // load, so they are available before the network answers.
        StaticMembers.LOGIN_NICK_NAME = SharedPreferencesUtils.getFromSharedPreferences(getActivity(), "Login_File", "user_nick_name");
        StaticMembers.LOGIN_HEADER_IMAGE = SharedPreferencesUtils.getFromSharedPreferences(getActivity(), "Login_File", "headImageUrl");
        initUI();
        // The cast assumes the fragment is hosted by MainActivity and reaches into its public
        // mDrawerLayout.
        ivDrawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // scrolls up, so pull and refresh are allowed only at the very top.
                if (verticalOffset >= 0) {
                    mFlexibleLayout.setEnable(true);
                    mFlexibleLayout.setRefreshable(true);
                } else {
                    mFlexibleLayout.setEnable(false);
                    mFlexibleLayout.setRefreshable(false);
                }
                // fraction runs from 0 (expanded) to 1 (collapsed). With a 500 px range and an
                // offset of -100, fraction is 0.2 and alpha is 0.5. At -200 it reaches 0.4 and
                // alpha reaches 1.0, which matches the solid colours used past the threshold, so
                // the fade has no jump.
                double fraction = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (fraction > 0.4) {
                    toolbar.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_black_1A));
                } else {
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getContext().getResources().getColor(R.color.white), (float) (fraction * 2.5)));
                    tvTitle.setTextColor(ColorGradualChangeUtils.changeAlpha(getContext().getResources().getColor(R.color.color_black_1A), (float) (fraction * 2.5)));
                }
            }
        });
        // Uses the background image as the stretchable header; isReady only lets a pull start when
        // the app bar's scrollY is 0.
        mFlexibleLayout
                .setHeader(ivPersonalCenterBg)
                .setEnable(true)
                .setReadyListener(new OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        return appbarLayout.getScrollY() == 0;
                    }
                })
                .setRefreshable(true)
                .setRefreshView(new View(getContext()), new OnRefreshListener() {
                    @Override
                    public void onRefreshing() {
                        initUserBaseData();
                        EventBus.getDefault().post(new UpdateUserCircleListEvent());
                        mFlexibleLayout.onRefreshComplete();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initUserBaseData();
        }
    }

    /**
     * Skips the request while mViewModel is null; setUserVisibleHint can be called before the
     * fragment's lifecycle setup has run. The request uses whatever StaticMembers.USER_ID
     * currently holds.
     */
    private void initUserBaseData() {
        if (mViewModel != null) {
            mViewModel.getUserBaseData(StaticMembers.USER_ID);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is tied to this fragment as LifecycleOwner. Each result delivered under
        // this key is cast to UserBaseInfoEntity on success, so the repository must post that type
        // under this key.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_USER_BASE_INFO, ReturnResult.class)
                .observe(this, result -> {
                    if (result.isSuccess()) {
                        userBaseInfoEntity = (UserBaseInfoEntity) result.getData();
                        // Persists the profile so later launches and other screens can read it.
                        // The "companyProductCover" key stores the position field, mirroring
                        // StaticMembers.COMPANY_PRODUCT_COVER below.
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "realAuth", userBaseInfoEntity.getUserInfo().getRealAuth());
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "Login_Mobile", userBaseInfoEntity.getUserInfo().getPhone());
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "Login_Userid", String.valueOf(userBaseInfoEntity.getUserInfo().getId()));
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "headImageUrl", userBaseInfoEntity.getUserInfo().getHeaderImg());
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "user_nick_name", userBaseInfoEntity.getUserInfo().getNickName());
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "companyName", userBaseInfoEntity.getUserInfo().getCompanyName());
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "companyProductCover", userBaseInfoEntity.getUserInfo().getPosition());
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "fansAttentControl", userBaseInfoEntity.getUserInfo().getFansAttentControl());
                        // Posted after every successful load, whatever the realAuth value is;
                        // subscribers get it on each refresh, not only after verification.
                        EventBus.getDefault().post(new RealNameAuthSuccessEvent());
                        // Overwrites the global user id with the server's value, so later requests
                        // from initUserBaseData use the returned id.
                        StaticMembers.USER_ID = String.valueOf(userBaseInfoEntity.getUserInfo().getId());
                        StaticMembers.MOBILE = userBaseInfoEntity.getUserInfo().getPhone();
                        StaticMembers.LOGIN_HEADER_IMAGE = userBaseInfoEntity.getUserInfo().getHeaderImg();
                        StaticMembers.LOGIN_NICK_NAME = userBaseInfoEntity.getUserInfo().getNickName();
                        StaticMembers.COMPANY_NAME = userBaseInfoEntity.getUserInfo().getCompanyName();
                        StaticMembers.COMPANY_PRODUCT_COVER = userBaseInfoEntity.getUserInfo().getPosition();
                        StaticMembers.FANS_ATTENT_CONTROL = userBaseInfoEntity.getUserInfo().getFansAttentControl();
                        showUserInfo(userBaseInfoEntity.getUserInfo());
                        initShowUserTag(userBaseInfoEntity.getUserTags());
                        tvPraiseNum.setText(String.valueOf(userBaseInfoEntity.getLikeCount()));
                        tvConcernNum.setText(String.valueOf(userBaseInfoEntity.getAttentionCount()));
                        tvConcernMeNum.setText(String.valueOf(userBaseInfoEntity.getAttentionMeCount()));
                        tvMyFriendsNum.setText(String.valueOf(userBaseInfoEntity.getFriendsCount()));
                        tvCheeseChunkNum.setText(String.valueOf(userBaseInfoEntity.getCheese()));
                        tvTitle.setText(userBaseInfoEntity.getUserInfo().getNickName());
                    } else {
                        ToastUtil.errorShortToast(result.getMessage());
                        AppUtils.exitLogin(getActivity());
                    }
                });
    }

    /**
     * Renders one user's fields into the header views. Each call resets visibility explicitly, so
     * the result does not depend on what the previous load left shown.
     */
    private void showUserInfo(UserBaseInfoEntity.UserInfoBean userInfo) {
        // An empty background URL leaves the previously loaded image in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(userInfo.getPersonalImage())) {
            Glide.with(this).load(userInfo.getPersonalImage()).into(ivPersonalCenterBg);
        }
        // The default header image covers loading, a null model and load errors. An empty URL
        // skips the load entirely and keeps the last avatar.
        if (!TextUtils.isEmpty(userInfo.getHeaderImg())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.user_default_header)
                    .fallback(R.mipmap.user_default_header)
                    .error(R.mipmap.user_default_header);
            Glide.with(this).load(userInfo.getHeaderImg()).apply(options).into(ivUserHeaderImage);
        }
        tvMineNick.setText(userInfo.getNickName());
        // A null or unrecognised official value hides both marks.
        if (userInfo.getOfficial() != null && userInfo.getOfficial().equals("1")) {
            ivOfficialMark.setVisibility(View.VISIBLE);
            ivKolMark.setVisibility(View.GONE);
        } else if (userInfo.getOfficial() != null && userInfo.getOfficial().equals("2")) {
            ivKolMark.setVisibility(View.VISIBLE);
            ivOfficialMark.setVisibility(View.GONE);
        } else {
            ivKolMark.setVisibility(View.GONE);
            ivOfficialMark.setVisibility(View.GONE);
        }
        // Assumes the nickname is non-null; a null value would throw here.
        if (userInfo.getNickName().startsWith("cheese")) {
            tvSetNickTips.setVisibility(View.VISIBLE);
        } else {
            tvSetNickTips.setVisibility(View.GONE);
        }
        tvMineIntro.setText(userInfo.getDescription());
        // Made visible first because an earlier load with an empty gender may have hidden it. A
        // value other than "0" or "1" keeps whatever icon was set before.
        ivUserGender.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(userInfo.getGender())) {
            ivUserGender.setVisibility(View.GONE);
        } else if (userInfo.getGender().equals("0")) {
            ivUserGender.setImageDrawable(getResources().getDrawable(R.mipmap.icon_male));
        } else if (userInfo.getGender().equals("1")) {
            ivUserGender.setImageDrawable(getResources().getDrawable(R.mipmap.icon_female));
        }
        // Builds "Company · Position" when both are present and one part alone when only one is.
        // For example "Acme" and "Designer" give "Acme · Designer", "Acme" alone gives "Acme", and
        // neither gives empty text.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(userInfo.getCompanyName())) {
            if (!TextUtils.isEmpty(userInfo.getPosition())) {
                stringBuilder.append(userInfo.getCompanyName());
                stringBuilder.append(" · ");
            } else {
                stringBuilder.append(userInfo.getCompanyName());
            }
        }
        if (!TextUtils.isEmpty(userInfo.getPosition())) {
            stringBuilder.append(userInfo.getPosition());
        }
        tvUserCardInfo.setText(stringBuilder);
    }

    /**
     * Rebuilds the tag chips from scratch on each load. More than five tags show the first five,
     * then a "..." chip, then the add chip; for example seven tags give seven chips. Five or fewer
     * show all of them plus the add chip, so three tags give four chips. userTags must be
     * non-null.
     */
    private void initShowUserTag(List<UserBaseInfoEntity.UserTagsBean> userTags) {
        flUserTag.removeAllViews();
        ArrayList userTagLists = new ArrayList<UserBaseInfoEntity.UserTagsBean>();
        if (userTags.size() > 5) {
            userTagLists.add(userTags.get(0));
            userTagLists.add(userTags.get(1));
            userTagLists.add(userTags.get(2));
            userTagLists.add(userTags.get(3));
            userTagLists.add(userTags.get(4));
            UserBaseInfoEntity.UserTagsBean userTagsBean = new UserBaseInfoEntity.UserTagsBean();
            userTagsBean.setTagName("...");
            userTagLists.add(userTagsBean);
            UserBaseInfoEntity.UserTagsBean addTagsBean = new UserBaseInfoEntity.UserTagsBean();
            addTagsBean.setTagName("+添加标签");
            userTagLists.add(addTagsBean);
        } else {
            userTagLists.addAll(userTags);
            UserBaseInfoEntity.UserTagsBean addTagBean = new UserBaseInfoEntity.UserTagsBean();
            addTagBean.setTagName("+添加标签");
            userTagLists.add(addTagBean);
        }
        for (UserBaseInfoEntity.UserTagsBean userTagListBean : (ArrayList<UserBaseInfoEntity.UserTagsBean>) userTagLists) {
            // Each chip is inflated from item_user_tag, whose root must be a TextView for this
            // cast to work.
            TextView view_child = (TextView) View.inflate(getContext(), R.layout.item_user_tag, null);
            view_child.setText(userTagListBean.getTagName());
            // The click outcome is decided by the chip's text in setSearchData.
            view_child.setOnClickListener(view -> {
                setSearchData(userTagListBean);
            });
            flUserTag.addView(view_child);
        }
    }

    /**
     * Matches by display text, so any tag whose name equals "..." or "+添加标签" triggers the same
     * action. Ordinary tags do nothing when clicked. The overflow dialog receives the full tag
     * list, not just the five shown.
     */
    private void setSearchData(UserBaseInfoEntity.UserTagsBean userTagListBean) {
        if (userTagListBean.getTagName().equals("...")) {
            UserTagsBottomDialogFragment.show(getFragmentManager(), userBaseInfoEntity.getUserTags());
        } else if (userTagListBean.getTagName().equals("+添加标签")) {
            Intent intent = new Intent(getActivity(), EditUserTagsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds the three-tab pager and its indicator. itemTitle and datum must keep the same length,
     * because getTitleView indexes itemTitle with positions below datum.size().
     */
    private void initUI() {
        ArrayList<String> itemTitle = new ArrayList<>();
        itemTitle.add("我的圈子");
        itemTitle.add("我的动态");
        itemTitle.add("我的收藏");
        mineFragmentAdapter = new MineFragmentAdapter(getActivity(), getChildFragmentManager());
        vp.setAdapter(mineFragmentAdapter);
        // A limit of 2 keeps both other pages alive on either side, so all three child pages stay
        // created while switching.
        vp.setOffscreenPageLimit(2);
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        mineFragmentAdapter.setDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Padding is in raw pixels, unlike the indicator sizes below, which are converted from dp.
        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // datum is always set above, so the null branch returns the size, which is 3 here.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titlePManage = new ScaleTransitionPagerTitleView(context);
                titlePManage.setText(itemTitle.get(index));
                titlePManage.setSelectedTextStyle(Typeface.DEFAULT_BOLD);
                titlePManage.setTextSize(16);
                titlePManage.setNormalColor(context.getResources().getColor(R.color.text_gray_b3));
                titlePManage.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                titlePManage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes.
                        vp.setCurrentItem(index);
                    }
                });
                return titlePManage;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 22 dp line width set below instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FFED43"));
                indicator.setRoundRadius(EasyUtil.dip2px(getContext(), 2));
                indicator.setLineWidth(EasyUtil.dip2px(getContext(), 22));
                indicator.setLineHeight(EasyUtil.dip2px(getContext(), 4));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking; each onPageStart is closed by the onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("MineFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
    }

    /**
     * Each of the four subscribers below only triggers a reload. ThreadMode.MAIN delivers them on
     * the UI thread, and they stop arriving after onDestroyView unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserBgImageEvent(UpdateUserBgImageEvent event) {
        initUserBaseData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserHeaderImageEvent(UpdateUserHeaderImageEvent event) {
        initUserBaseData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDateMineEvent(UpDateMineEvent event) {
        initUserBaseData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realNameAuthEvent(RealNameAuthEvent realNameAuthEvent) {
        initUserBaseData();
    }

    /**
     * Unregisters before unbinding, so no event can start work against a view whose bindings are
     * gone; initView registers again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.btnEditInfo, R.id.ivUserHeaderImage, R.id.ivPersonalCenterBg,
            R.id.rl_myAttention, R.id.rl_myFans, R.id.rlMyFriends, R.id.rlCheeseChunk,
            R.id.tvMineIntro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEditInfo:
                startActivity(new Intent(getActivity(), MineInfoSettingV2Activity.class));
                break;
            case R.id.ivUserHeaderImage:
                // Before the first successful load there is no header URL to pass, so the tap is
                // ignored.
                if (userBaseInfoEntity == null) {
                    break;
                }
                Intent updateHeaderIntent = new Intent(getContext(), UpdateHeaderActivity.class);
                updateHeaderIntent.putExtra("headImageUrl", userBaseInfoEntity.getUserInfo().getHeaderImg());
                // The avatar is a shared element, so it animates into UpdateHeaderActivity using
                // the view's transition name.
                ActivityOptionsCompat headerCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), ivUserHeaderImage, ViewCompat.getTransitionName(ivUserHeaderImage));
                ActivityCompat.startActivity(getActivity(), updateHeaderIntent, headerCompat.toBundle());
                break;
            case R.id.ivPersonalCenterBg:
                // Same guard as for the avatar; the background URL is only known after a load.
                if (userBaseInfoEntity == null) {
                    break;
                }
                Intent updateBgIntent = new Intent(getContext(), UpdateUserBgActivity.class);
                updateBgIntent.putExtra("user_center_bg", userBaseInfoEntity.getUserInfo().getPersonalImage());
                ActivityOptionsCompat bgCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), ivPersonalCenterBg, ViewCompat.getTransitionName(ivPersonalCenterBg));
                ActivityCompat.startActivity(getActivity(), updateBgIntent, bgCompat.toBundle());
                break;
            case R.id.rl_myAttention:
                Intent followIntent = new Intent(getActivity(), AttentionActivity.class);
                startActivity(followIntent);
                break;
            case R.id.rl_myFans:
                Intent fansIntent = new Intent(getActivity(), PersonFansActivity.class);
                startActivity(fansIntent);
                break;
            case R.id.rlMyFriends:
                Intent friendIntent = new Intent(getActivity(), PersonFriendsActivity.class);
                startActivity(friendIntent);
                break;
            case R.id.rlCheeseChunk:
                // The cheese count comes from the loaded entity, so the tap is ignored until data
                // exists.
                if (userBaseInfoEntity == null) {
                    break;
                }
                Intent cheeseChunkIntent = new Intent(getActivity(), CheeseChunkActivity.class);
                cheeseChunkIntent.putExtra("CheeseChunkNum", userBaseInfoEntity.getCheese());
                startActivity(cheeseChunkIntent);
                break;
            case R.id.tvMineIntro:
                // An empty intro does nothing. Otherwise the dialog opens only when the last
                // visible line is ellipsized, meaning the text is truncated on screen and the full
                // version is worth showing.
                if (TextUtils.isEmpty(tvMineIntro.getText().toString())) {
                    return;
                }
                int cout = tvMineIntro.getLayout().getEllipsisCount(tvMineIntro.getLineCount() - 1);
                int line = tvMineIntro.getLayout().getEllipsisCount(tvMineIntro.getLineCount() - 1);
                if (cout > 0) {
                    UserIntroBottomDialogFragment.show(getFragmentManager(), new UserIntroBottomDialogFragment.UserIntroDialogListener() {
                        @Override
                        public void onClosedDialog() {

                        }

                        @Override
                        public void onClickEditIntro() {

                        }
                    }, tvMineIntro.getText().toString());
                }
                break;
        }
    }
}
