/*
 * Runs a discovery screen built from a top image banner, a horizontal strip of hot topics and a
 * two-page ViewPager switched by a MagicIndicator tab bar. initView registers with EventBus,
 * builds the tabs and the topic list, then asks the CircleViewModel for banner and hot-topic data.
 * Results do not come back as return values; they arrive through the subscribers set up in
 * dataObserver, which fill the banner and the topic adapter. A RefreshFindFragmentDataEvent
 * repeats both requests, and onDestroyView releases the view bindings and the EventBus
 * registration. showMaskHint1 and showMaskHint2 form a two-step guide overlay, where a click on
 * the first step opens the second.
 */
package com.mimenia.network.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AdvertrisPageV2Entity;
import com.mimenia.network.bean.RefreshFindFragmentDataEvent;
import com.mimenia.network.bean.TopicHotEntityBean;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.CreateCircleV2Activity;
import com.mimenia.network.globalsearch.GlobalSearchResultActivity;
import com.mimenia.network.topic.HotTopicListActivity;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.HintView;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.UrlUtils;
import com.mimenia.network.utils.Utility;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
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

public class FindFragment extends AbsLifecycleFragment<CircleViewModel> {


    /**
     * View fields are assigned by FindFragment_ViewBinding from the inflated layout and set back
     * to null by its unbind. The search icon, search bar, create-circle icon and "look more" text
     * also send their taps to onViewClicked.
     */
    ImageView ivCircleSearch;
    RelativeLayout rlSearch;
    ImageView ivCreateCircle;

    XBanner circleBanner;
    RecyclerView rvHotTopic;
    TextView tvLookMoreTopic;

    CollapsingToolbarLayout collapsingToolbarLayout;
    MagicIndicator magicIndicator;

    AppBarLayout appbarLayout;

    ViewPager vp;
    LinearLayout llHotTopic;

    /**
     * Holds the two child pages shown in vp; initUI gives it its datum list.
     */
    private FindFragmentAdapter findFragmentAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind on it in onDestroyView nulls
     * every bound view field.
     */
    Unbinder unbinder;

    private FindHotTopicAdapter findHotTopicAdapter;
    /**
     * The last topic list delivered by the hot-topic subscriber. Item clicks index into it by
     * adapter position, so it is replaced together with the adapter data, and it stays null until
     * the first successful response.
     */
    private List<TopicHotEntityBean> hotTopicList;


    /**
     * The Bundle is empty, so the fragment carries no arguments.
     */
    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_find;
    }

    @Override
    public void initView(Bundle state) {
        // The hot-topic adapter is created in initHotTopicUI before initHotTopic requests data, so
        // the subscriber's replaceData always has an adapter to fill.
        super.initView(state);
        EventBus.getDefault().register(this);
        initUI();
        initBanner();
        initHotTopicUI();
        initHotTopic();
    }

    /**
     * First guide step, aimed at the create-circle icon. The centre is the icon's x plus half its
     * width, and its y plus half its height plus 44dp. For example, x=300 and width=48 give a
     * centre x of 324. Tapping the guide chains to showMaskHint2.
     */
    public void showMaskHint1() {
        View customGuideView = getLayoutInflater().inflate(R.layout.main_mask_hint_1, null, false);
        int[] location = new int[2];
        location[0] = (int) (ivCreateCircle.getX()+ivCreateCircle.getWidth()/2);
        location[1] = (int) (ivCreateCircle.getY()+ivCreateCircle.getHeight()/2)+Utility.dp2px(getActivity(),44);
        HintView.Builder.newInstance(getActivity())
                .setTargetView(ivCreateCircle)
                .setTargetViewCenter(location) //手动设置背景控件中点偏移，可不设
                .setCustomGuideView(customGuideView)
                .setOffset(-Utility.dp2px(getActivity(),100),-ivCreateCircle.getWidth()/2)
                .setDirction(HintView.Direction.LEFT)
                //TODO 内外形状可自定义
                .setShape(HintView.MyShape.CIRCULAR)   // 内部镂空形状为圆形
                .setOutsideShape(HintView.MyShape.CIRCULAR)   // 外部形状为圆形
                .setRadius(Utility.dp2px(getActivity(),15))        // 镂空布局为圆角矩形时，设置半径
                .setCancelable(true)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        showMaskHint2();
                    }
                })
                .build()
                .show();
    }

    /**
     * Second guide step, aimed at the hot-topic block. Its centre is shifted 85dp down from the
     * block's midpoint, and the overlay is placed above it with a 65dp vertical offset.
     */
    private void showMaskHint2() {
        View customGuideView = getLayoutInflater().inflate(R.layout.main_mask_hint_6, null, false);
        int[] location = new int[2];
        location[0] = (int) (llHotTopic.getX()+llHotTopic.getWidth()/2);
        location[1] = (int) (llHotTopic.getY()+llHotTopic.getHeight()/2)+Utility.dp2px(getActivity(),85);
        HintView.Builder.newInstance(getActivity())
                .setTargetView(llHotTopic)
                .setTargetViewCenter(location) //手动设置背景控件中点偏移，可不设
                .setCustomGuideView(customGuideView)
                .setOffset(Utility.dp2px(getActivity(),0),Utility.dp2px(getActivity(),65))
                .setDirction(HintView.Direction.TOP)
                //TODO 内外形状可自定义
                .setShape(HintView.MyShape.RECTANGULAR)   // 内部镂空形状为矩形
                .setRadius(Utility.dp2px(getActivity(),12))        // 镂空布局为圆角矩形时，设置半径
                .setCancelable(true)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // The guide-finished flag is written only from this second step's click
                        // callback, so closing the overlay at the first step does not store it.
                        SharedPreferencesUtils.save2SharedPreferences(getContext(),"Guide_File2","GuideViewState","1");
                    }
                })
                .build()
                .show();
    }


    /**
     * Sets up a horizontal, fixed-size list whose adapter starts with an empty list. A tap opens
     * the topic's homepage, passing the topic id under "topic_id".
     */
    private void initHotTopicUI() {
        rvHotTopic.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvHotTopic.setLayoutManager(linearLayoutManager);
        findHotTopicAdapter = new FindHotTopicAdapter(R.layout.item_find_hot_topic, new ArrayList<>());
        rvHotTopic.setAdapter(findHotTopicAdapter);

        findHotTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position comes from the adapter, so this lookup depends on hotTopicList
                // being the same list that replaceData last received.
                TopicHotEntityBean topicHotEntityBean = hotTopicList.get(position);
                Intent intent = new Intent(getContext(), TopicHomepageActivity.class);
                intent.putExtra("topic_id",topicHotEntityBean.getId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Only starts the request. The topics reach the EVENT_KEY_GET_HOT_TOPIC subscriber in
     * dataObserver.
     */
    private void initHotTopic() {
        mViewModel.getFindHotTopic("1","4","1");
    }

    /**
     * Only starts the request. The banner list reaches the EVENT_KEY_CIRCLE_GET_MAIN_BANNER
     * subscriber in dataObserver.
     */
    private void initBanner() {
        mViewModel.getCircleFragmentBannerData();
    }


    /**
     * Runs on the main thread and re-issues both loads, so the banner and the topics refresh
     * together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFindFragmentDataEvent(RefreshFindFragmentDataEvent event){
        initBanner();
        initHotTopic();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // On success the list replaces both hotTopicList and the adapter contents, keeping click
        // positions aligned. A failed result changes nothing, and the previous topics stay on
        // screen.
        registerSubscriber(CircleRepository.EVENT_KEY_GET_HOT_TOPIC, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<TopicHotEntityBean> topicHotEntityBeans = (List<TopicHotEntityBean>) returnResult.getData();
                        hotTopicList = topicHotEntityBeans;
                        findHotTopicAdapter.replaceData(topicHotEntityBeans);
                    }
                });

        // Each successful banner result resets the data, the page transformer, the image loader
        // and the click listener. A failed result leaves the current banner as it is.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_MAIN_BANNER, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<AdvertrisPageV2Entity> advertrisPageEntities = (List<AdvertrisPageV2Entity>) returnResult.getData();
                        circleBanner.setData(advertrisPageEntities, null);
                        //关闭默认的淡入淡出切换方式
                        circleBanner.setPageTransformer(Transformer.Scale);
                        circleBanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                AdvertrisPageV2Entity advertrisPageBean = (AdvertrisPageV2Entity) model;
                                // Every banner image is loaded with 20-pixel rounded corners into
                                // the page's ImageView.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                                Glide.with(getActivity()).load(advertrisPageBean.getBannerUrl()).apply(options).into((ImageView) view);
                                //这里这是切换时间的，单位毫秒
                                banner.setPageChangeDuration(1000);
                            }
                        });

                        circleBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                            AdvertrisPageV2Entity advertrisPageBean = (AdvertrisPageV2Entity) model;
                                // Dispatches on relationType. "3" opens a web page. "2" opens the
                                // topic homepage for relationId. "1" hands relationId to
                                // JoinCircleHomepageUtils.payCircleTypeJumb. Any other type does
                                // nothing. Each handled case logs find_banner_onclick with a
                                // banner_type label, and only the link case also sends the banner
                                // name.
                                switch (advertrisPageBean.getRelationType()) {
                                    case "3":
                                        // The stored login mobile is appended to the link as
                                        // "&phone=" plus the number, in all three web-view
                                        // branches.
                                        String mobile = SharedPreferencesUtils.getFromSharedPreferences(getActivity(), "Login_File", "Login_Mobile");
								    // The full-screen extra is added only when the link contains
								    // "fullScreen" and that parameter's value is not "0". A
								    // fullScreen value of 1 opens full screen, while a value of 0,
								    // or no such text in the link, opens the normal view.
								    if (advertrisPageBean.getLinkUrl().contains("fullScreen")) {
									if (UrlUtils.getValueByName(advertrisPageBean.getLinkUrl(), "fullScreen").equals("0")) {
										startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", "UserInvolvement").putExtra("JumpAddr", advertrisPageBean.getLinkUrl() + "&phone=" + mobile));
									} else {
										startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", "UserInvolvement").putExtra("ShowFullScreen", true).putExtra("JumpAddr", advertrisPageBean.getLinkUrl() + "&phone=" + mobile));
									}
								    } else {
									startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", "UserInvolvement").putExtra("JumpAddr",advertrisPageBean.getLinkUrl() + "&phone=" + mobile));
								    }

                                        Map<String, String> map = new HashMap<>();
                                        map.put("banner_type","活动链接");
                                        map.put("banner_type_h5",advertrisPageBean.getBannerName());
                                        MobclickAgent.onEvent(getContext(), "find_banner_onclick",map);
                                        break;
                                    case "2":
                                        startActivity(new Intent(getActivity(), TopicHomepageActivity.class).putExtra("topic_id", advertrisPageBean.getRelationId()));

                                        Map<String, String> map1 = new HashMap<>();
                                        map1.put("banner_type","话题");
                                        MobclickAgent.onEvent(getContext(), "find_banner_onclick",map1);
                                        break;

                                    case "1":
                                        JoinCircleHomepageUtils.payCircleTypeJumb(getActivity(), advertrisPageBean.getRelationId());

                                        Map<String, String> map2 = new HashMap<>();
                                        map2.put("banner_type","圈子");
                                        MobclickAgent.onEvent(getContext(), "find_banner_onclick",map2);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Builds the two tabs and binds them to vp. The datum list [0, 1] is given both to the pager
     * adapter and to the navigator count. ViewPagerHelper.bind keeps the indicator in step with
     * swipes.
     */
    private void initUI() {

        List<String> itemTitle = new ArrayList<>();
        itemTitle.add("聊话题");
        itemTitle.add("找圈子");
        findFragmentAdapter = new FindFragmentAdapter(getContext(), getChildFragmentManager());
        vp.setAdapter(findFragmentAdapter);
        // With only two pages, a limit of 1 keeps both child fragments alive while switching.
        vp.setOffscreenPageLimit(1);
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        findFragmentAdapter.setDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setPadding(15,0,0,0);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // getTitleView indexes itemTitle with these positions, so datum and itemTitle must
                // have the same size.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab 0 logs chat_topic and every other tab logs find_circle before the
                        // pager switches.
                        if (index == 0) {
                            MobclickAgent.onEvent(getContext(), "chat_topic");
                        } else {
                            MobclickAgent.onEvent(getContext(), "find_circle");
                        }
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text, drawn in the
                // yellow indicator colour with 2-unit rounded ends.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                linePagerIndicator.setRoundRadius(2.f);
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,vp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view that the base class inflated. The returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice on the same binding. The EventBus unregister pairs
        // with the register in initView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives taps from the four views wired by the binding. The search icon and the search bar
     * share one action, and each branch logs an analytics event before starting its activity.
     * Other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCircleSearch:
            case R.id.rlSearch:
                MobclickAgent.onEvent(getContext(), "find_all_global_search");
                startActivity(new Intent(getContext(), GlobalSearchResultActivity.class));
                break;
            case R.id.ivCreateCircle:
                MobclickAgent.onEvent(getContext(), "main_circle_create_circle");
                startActivity(new Intent(getActivity(), CreateCircleV2Activity.class));
                break;
            case R.id.tvLookMoreTopic:
                MobclickAgent.onEvent(getActivity(), "look_more_topic");
                startActivity(new Intent(getContext(), HotTopicListActivity.class));
                break;
        }
    }
}
