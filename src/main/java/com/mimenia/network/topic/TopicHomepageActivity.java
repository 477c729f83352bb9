/*
 * Shows a topic's home page: a header with title, discussion count, sponsor, images and an
 * expandable intro, an optional poll card, and two tabbed pages in a ViewPager under a
 * MagicIndicator tab strip. initViews reads the topic id from the intent, builds the tabs,
 * requests the topic info and registers with EventBus. The response is kept in data and drives the
 * header and the poll through showTopicInfo and showDynamicVote. Tapping a poll option sends a
 * vote through voteItem, redraws the poll from the server reply and posts an event to other
 * subscribers. The click handlers read data, so they do nothing until the first load succeeds.
 */
package com.mimenia.network.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lingkai.library.vote.OptionMenu;
import com.lingkai.library.vote.VoteListener;
import com.lingkai.library.vote.VoteView;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.OnTopicChangedEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.PublishPersonalFeedActivity;
import com.mimenia.network.topic.adpater.TopicHomepageAdapter;
import com.mimenia.network.topic.bean.TopicInfoEntity;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.PublishDynamicDialog;
import com.mimenia.network.view.ExpandTextView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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

/**
 * @ClassName TopicHomepageActivity
 * @Description 话题主页面
 */
public class TopicHomepageActivity extends AbsLifecycleActivity<TopicViewModel> {
    @BindView(R.id.ivTopicBg)
    ImageView ivTopicBg;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.tvDiscussNum)
    TextView tvDiscussNum;
    @BindView(R.id.ivTopicLogo)
    ImageView ivTopicLogo;
    @BindView(R.id.tvTopicSponsor)
    TextView tvTopicSponsor;
    @BindView(R.id.rlTopicInfo)
    RelativeLayout rlTopicInfo;
    @BindView(R.id.tvTopicIntro)
    ExpandTextView tvTopicIntro;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTopicTitle2)
    TextView tvTopicTitle2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ivUserLogo)
    CircleImageView ivUserLogo;
    @BindView(R.id.llJoinTopic)
    LinearLayout llJoinTopic;
    @BindView(R.id.tvVoteName)
    TextView tvVoteName;
    @BindView(R.id.vote_view)
    VoteView voteView;
    @BindView(R.id.tvParticipationNum)
    TextView tvParticipationNum;
    @BindView(R.id.rvFinishTime)
    TextView rvFinishTime;
    @BindView(R.id.rlVoteInfo)
    RelativeLayout rlVoteInfo;

    /**
     * Alias of the activity itself, used for resources, image loading, intents and dialogs.
     */
    private Context context = this;
    private WeakReference<TopicHomepageActivity> weakReference;
    /**
     * Latest topic info from the server. It is null until initTopicInfo succeeds and is replaced
     * on each later success, so the click handlers and the vote listener always read the most
     * recent load.
     */
    private TopicInfoEntity data;
    private PopupWindow popupWindow;
    private TopicHomepageAdapter topicHomepageAdapter;
    /**
     * Read once from the "topic_id" intent extra and passed to both the info request and the tab
     * adapter.
     */
    private String topicId;//话题Id

    @Override
    protected int getScreenMode() {
        return 3;
    }

    /**
     * Order matters here: topicId must be set before initTopicInfo and initUI, because both pass
     * it on. The header stays empty until the asynchronous request returns.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        topicId = getIntent().getStringExtra("topic_id");
        initTopicInfo();
        initUI();
        // Paired with the unregister in onDestroy. Without it onTopicChangedEvent would never be
        // delivered.
        EventBus.getDefault().register(this);

        // Falls back to the bundled default avatar when no header image URL is stored for the
        // logged-in user.
        if (TextUtils.isEmpty(StaticMembers.LOGIN_HEADER_IMAGE))
            ImageUtil.showLocalImage(context, ivUserLogo, R.mipmap.user_default_header);
        else
            ImageUtil.showUrlImage(context, ivUserLogo, StaticMembers.LOGIN_HEADER_IMAGE);

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // bfb is the collapsed fraction, from 0 when fully expanded to 1 when fully
                // collapsed; verticalOffset is zero or negative, hence the abs. Example: a range
                // of 500 and an offset of -100 give 0.2, so both colours get alpha 0.2 * 2.5 =
                // 0.5. At 0.4 the product reaches 1, so past that point the toolbar is drawn fully
                // opaque.
                double bfb = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (bfb > 0.4) {
                    toolbar.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tvTopicTitle2.setTextColor(context.getResources().getColor(R.color.color_black_1A));
                } else {
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(context.getResources().getColor(R.color.white), (float) (bfb * 2.5)));
                    tvTopicTitle2.setTextColor(ColorGradualChangeUtils.changeAlpha(context.getResources().getColor(R.color.color_black_1A), (float) (bfb * 2.5)));
                }
            }
        });
    }

    /**
     * Delivered on the main thread because it touches views. It reloads the header and poll, and
     * when the event marks a first release it also shows the publish dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicChangedEvent(OnTopicChangedEvent event) {
        initTopicInfo();
        if (event.isFirstRelease())
            PublishDynamicDialog.show(context);
    }

    /**
     * Fetches the topic off the main thread and delivers the result on the main thread through
     * io_main. Only a result flagged successful replaces data and redraws; a rejected result or
     * onFailure leaves the previous data and views as they were. Runs at start, on topic-change
     * events and after a vote request fails.
     */
    private void initTopicInfo() {
        HttpHelper.getInstance().create(ApiService.class)
                .getTopicInfo(StaticMembers.TOKEN, topicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<TopicInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<TopicInfoEntity> topicInfoEntityReturnResult) {
                        if (topicInfoEntityReturnResult.isSuccess()) {
                            data = topicInfoEntityReturnResult.getData();
                            if (context != null)
                                showTopicInfo(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * An empty background, logo or description leaves that view as it already was, so a reload
     * only overwrites fields that have values. The poll card is shown only when the topic carries
     * a voting object, and is hidden otherwise.
     */
    private void showTopicInfo(TopicInfoEntity data) {
        tvTopicTitle.setText("#" + data.getTitle());
        tvTopicTitle2.setText(data.getTitle());
        // The count is formatted with %s, so for example 12 shows as 12条讨论.
        tvDiscussNum.setText(String.format("%s条讨论", data.getNumber()));
        tvTopicSponsor.setText(data.getNickName());
        if (!TextUtils.isEmpty(data.getBackgroundImg()))
            Glide.with(context).load(data.getBackgroundImg()).into(ivTopicBg);
        if (!TextUtils.isEmpty(data.getLogo()))
            ImageUtil.showUrlImageRectangle(context, ivTopicLogo, data.getLogo(), 4);
        if (!TextUtils.isEmpty(data.getDescription())) {
            // The intro starts limited to three lines. A tap on the special text flips the
            // expanded state by inverting the state the view reports.
            tvTopicIntro.setMaxLine(3);
            tvTopicIntro.setCurrentText(data.getDescription());
            tvTopicIntro.setClickListener(new ExpandTextView.ClickListener() {
                @Override
                public void onContentTextClick() {

                }

                @Override
                public void onSpecialTextClick(boolean currentExpand) {
                    tvTopicIntro.setExpand(!currentExpand);
                }
            });
        }

        if (data.getVoting() != null) {
            rlVoteInfo.setVisibility(View.VISIBLE);
            showDynamicVote(data.getVoting());
        } else
            rlVoteInfo.setVisibility(View.GONE);
    }

    /**
     * Converts each option into an OptionMenu in server order, so a VoteView position maps
     * directly to an index in optionMenus. currentSelect ends as the position indexOf returns for
     * the last option flagged chosen, or -1 when none is flagged.
     */
    private void showDynamicVote(VoteData voteData) {
        ArrayList<OptionMenu> optionMenus = new ArrayList<>();
        List<VoteData.DynamicVotesBean> dynamicVotes = voteData.getDynamicVotes();
        int currentSelect = -1;
        for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
            optionMenus.add(new OptionMenu(dynamicVotesBean.getOptions(), dynamicVotesBean.getName(),
                    dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(), dynamicVotesBean.getId()));
            if (dynamicVotesBean.isChoose())
                currentSelect = dynamicVotes.indexOf(dynamicVotesBean);
        }
        voteView.initVote(optionMenus);
        voteView.setAnimationRate(600L);
        voteView.setVoteListener(new VoteListener() {
            @Override
            public boolean onItemClick(View view, int pos, boolean isClick) {
                // The dynamic id is read from the data field at click time rather than from
                // voteData, so it follows the most recently loaded topic.
                voteItem(view, data.getVoting().getDynamicId(), optionMenus.get(pos));
                return true;
            }
        });
        // Three cases. If the user has already voted, their choice is highlighted. If not and
        // endTime is above 0, the counts are reset so the user can vote. If not and endTime is 0
        // or below, setVoteEndShoResult is called.
        if (data.getVoting().isIsVote()) {// 是否投过票
            voteView.setInitItem(currentSelect);
        } else {
            if (Integer.parseInt(data.getVoting().getEndTime()) > 0)
                voteView.resetNumbers();
            else
                voteView.setVoteEndShoResult();
        }
        tvVoteName.setText(voteData.getContent());
        tvParticipationNum.setText(voteData.getParticipateNum() + "人参与");

        // endTime is parsed as a whole number of days left. For example, "3" shows 还有3天结束 in gray,
        // while "0" or a negative value shows 活动已结束 in red.
        if (Integer.parseInt(voteData.getEndTime()) > 0) {
            rvFinishTime.setText(String.format("还有%s天结束", data.getVoting().getEndTime()));
            rvFinishTime.setTextColor(context.getResources().getColor(R.color.text_gray_80));
        } else {
            rvFinishTime.setText("活动已结束");
            rvFinishTime.setTextColor(context.getResources().getColor(R.color.common_text_red));
        }
    }

    /**
     * Sends the chosen option's id for the given dynamic. On success the poll is rebuilt from the
     * returned VoteData in the same way as showDynamicVote. A rejected result only shows the
     * server's message. A request failure shows the error and then reloads the whole topic, so the
     * poll returns to the server's state.
     */
    private void voteItem(View view, String dynamicId, OptionMenu menu) {
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, menu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> result) {
                        if (result.isSuccess()) {
                            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData data = result.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = result.getData().getDynamicVotes();
                            int currentSelect = -1;
                            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                                optionMenus.add(new OptionMenu(dynamicVotesBean.getOptions(),
                                        dynamicVotesBean.getName(), dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(),
                                        dynamicVotesBean.getId()));
                                if (dynamicVotesBean.isChoose())
                                    currentSelect = dynamicVotes.indexOf(dynamicVotesBean);
                            }
                            voteView.initVote(optionMenus);
                            voteView.setAnimationRate(600L);
                            // Unlike the first draw, no end-time or reset branch runs here: after
                            // a vote the poll always shows the selection the server reports.
                            voteView.setInitItem(currentSelect);
                            tvParticipationNum.setText(String.format("%s人参与", data.getParticipateNum()));

                            // Lets subscribers elsewhere learn that this dynamic's vote changed;
                            // it is posted only after a successful vote.
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else
                            IToast.show(result.getMessage());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                        initTopicInfo();
                    }
                });
    }

    /**
     * Builds two tabs, 热门 and 最新. datum holds the page keys 0 and 1 passed to the adapter, and its
     * size is the tab count, so itemTitle must have at least as many entries as datum.
     */
    private void initUI() {
        final List<String> itemTitle = new ArrayList<>();
        itemTitle.add("热门");
        itemTitle.add("最新");

        topicHomepageAdapter = new TopicHomepageAdapter(this, getSupportFragmentManager(), topicId);
        vp.setAdapter(topicHomepageAdapter);
        final List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        topicHomepageAdapter.setDatum(datum);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the tab titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager. ViewPagerHelper.bind below keeps the
                        // strip in step when the user swipes.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                indicator.setRoundRadius(2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_homepage;
    }

    /**
     * Both content actions need data and do nothing before the first successful load. For the join
     * view, members (getIsJoin) open the publish screen with type "5" and the topic's title and
     * id; others get a toast. The sponsor view acts only for type "2" topics: circle type "1"
     * opens the circle homepage, and any other or empty circle type goes through
     * JoinCircleHomepageUtils.payCircleJumb instead.
     */
    @OnClick({R.id.ivBack, R.id.llJoinTopic, R.id.tvTopicSponsor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llJoinTopic://参与话题讨论
                // The analytics event is logged before the null check, so taps are counted even
                // before data arrives.
                MobclickAgent.onEvent(context, "circle_look_topic");
                if (data == null)
                    break;
                if (data.getIsJoin()) {
                    Intent intent = new Intent(context, PublishPersonalFeedActivity.class);
                    intent.putExtra("topicname", data.getTitle());
                    intent.putExtra("topicid", data.getId());
                    intent.putExtra("type", "5");
                    startActivity(intent);
                } else {
                    IToast.show("加入圈子后可参与话题讨论");
                }
                break;
            case R.id.tvTopicSponsor:
                if (data == null)
                    break;
                if (data.getType().equals("2")) {
                    if (TextUtils.isEmpty(data.getCircleType()) || !data.getCircleType().equals("1")) {
                        JoinCircleHomepageUtils.payCircleJumb(context, data.getCircleId());
                        // Returns early so the circle homepage intent below is not also started.
                        return;
                    }
                    Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                    intent.putExtra("circle_id", data.getCircleId());
                    startActivity(intent);
                }
                break;
        }
    }
}
