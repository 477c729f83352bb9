/*
 * Shows one circle's home page: the circle id from the launching intent drives a details request
 * through the view model, and the observed result fills the header, banner, tags, tab pager and
 * the role-dependent buttons. Join and exit requests go through the same view model; when they
 * succeed, the page reloads the details and posts an UpdateUserCircleListEvent on EventBus so
 * other screens refresh their circle lists. Banner pages, the collapsing app bar and the back
 * arrow get listeners once, in initViews. The event bus registration made in initViews is undone
 * in onDestroy.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.circlePart.adapter.CircleHomePageAdapter;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.circlePart.fragment.CircleIntroBottomDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleIntroBottomVistorDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleTagsBottomDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleTagsVistorBottomDialogFragment;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.minePart.UpdateHeaderActivity;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.view.ShowDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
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

/**
 * Screen for a single circle, driven by the CircleViewModel supplied by the lifecycle base class;
 * it also handles banner clicks itself.
 */
public class CircleHomePageActivity extends AbsLifecycleActivity<CircleViewModel> implements OnBannerListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnEditCircle)
    Button btnEditCircle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnExitCircle)
    Button btnExitCircle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivPlayVideo)
    ImageView ivPlayVideo;
    @BindView(R.id.ivEditBanner)
    ImageView ivEditBanner;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ivCircleLogo)
    CircleImageView ivCircleLogo;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.tvCircleSlogan)
    TextView tvCircleSlogan;
    @BindView(R.id.ivCircleAuthMark)
    ImageView ivCircleAuthMark;
    @BindView(R.id.tvCircleIntro)
    TextView tvCircleIntro;
    @BindView(R.id.flUserTag)
    FlowLayout flUserTag;
    @BindView(R.id.btnAddCircle)
    Button btnAddCircle;
    @BindView(R.id.btnAddCircleApplying)
    Button btnAddCircleApplying;
    @BindView(R.id.rlBaseInfo)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Rebuilt by initUI on every successful details load, so it always reflects the latest role
     * and state.
     */
    private CircleHomePageAdapter circleHomePageAdapter;

    /**
     * Kept as the activity itself, so the intents and dialogs below use the activity context.
     */
    private Context context = this;

    /**
     * Read from the "circle_id" extra in initViews and then passed to every request, dialog and
     * launched screen.
     */
    private String circleId;
    /**
     * Last successful details result. Click handlers read its role, tags and logo, so they depend
     * on a load having completed.
     */
    private CircleDetailsEntity data;
    /**
     * Same list as data's banner list. Banner clicks and page changes index into it, and it is
     * passed whole to the big-image screen.
     */
    private List<CircleBannerEntity> circleBanner;
    private WeakReference<CircleHomePageActivity> weakReference;


    /**
     * Setup runs in this order: register on EventBus, mark loading done, read the circle id, then
     * request details. The id must be read before initCircleDetailsData, which sends it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<CircleHomePageActivity>(this);
        EventBus.getDefault().register(this);
        loadManager.showSuccess();
        circleId = getIntent().getStringExtra("circle_id");
        initCircleDetailsData();
        initListence();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only fires the request; the result arrives asynchronously through the
     * EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA subscriber in dataObserver.
     */
    private void initCircleDetailsData() {

        mViewModel.getCircleDetailsData(circleId);
    }


    /**
     * Three subscribers react to repository events: exit result, join result and details result.
     * Both membership changes end by reloading details, so the buttons always come from fresh
     * server data.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        initCircleDetailsData();
                        EventBus.getDefault().post(new UpdateUserCircleListEvent());
                    }
                });
        // A successful join toasts, reloads and notifies other screens. A failure with code
        // "apply_limit" shows the server message, and any other failure is silent.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        initCircleDetailsData();
                        EventBus.getDefault().post(new UpdateUserCircleListEvent());
                    } else if (returnResult.getCode().equals("apply_limit")) {
                        IToast.show(returnResult.getMessage());
                    }

                });
        // Details must be stored before initUI runs, because initUI reads the role, state, name
        // and logo from data. The button visibility is then set by role, and an application state
        // of "1" is applied last, so it overrides everything. For example, role "" with
        // applyControl "1" and state "1" ends with only the applying button shown.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        data = (CircleDetailsEntity) returnResult.getData();
                        initUI();
                        circleBanner = data.getCircleBanner();
                        // An empty banner list releases the banner instead of starting it with
                        // nothing to show.
                        if (circleBanner.size() > 0) {
                            showBanner(circleBanner);
                        } else {
                            banner.releaseBanner();
                        }
                        showCircleInfo(data);
                        initShowTag(data.getCircleTag(), data.getMemberRole());
                        if (data.getMemberRole().equals("1") || data.getMemberRole().equals("2")) {
                            ivEditBanner.setVisibility(View.VISIBLE);
                            btnEditCircle.setVisibility(View.VISIBLE);
                            btnAddCircle.setVisibility(View.GONE);
                        } else if (data.getMemberRole().equals("3")) {
                            ivEditBanner.setVisibility(View.GONE);
                            btnEditCircle.setVisibility(View.GONE);

                            btnAddCircle.setVisibility(View.GONE);
                            btnExitCircle.setVisibility(View.VISIBLE);

                        } else if (data.getMemberRole().equals("")) {
                            ivEditBanner.setVisibility(View.GONE);
                            btnEditCircle.setVisibility(View.GONE);
                            btnExitCircle.setVisibility(View.GONE);
                            if (data.getApplyControl().equals("1")) {
                                btnAddCircle.setVisibility(View.VISIBLE);
                            } else if (data.getApplyControl().equals("2")) {
                                btnAddCircle.setVisibility(View.GONE);
                            }

                        }

                        if (data.getState().equals("1")) {
                            btnAddCircleApplying.setVisibility(View.VISIBLE);
                            btnAddCircle.setVisibility(View.GONE);
                            btnExitCircle.setVisibility(View.GONE);
                            btnEditCircle.setVisibility(View.GONE);
                        }


                    }

                });
    }

    /**
     * Builds the tag chips from scratch on each call. Beyond five tags, only the first five are
     * shown plus a "..." entry. Roles "1" and "2" always get an extra add-tag entry. For example,
     * 8 tags and role "2" give 5 + 1 + 1 = 7 chips. For other roles with no tags, the whole flow
     * layout is hidden.
     */
    private void initShowTag(List<TagEntity> data, String memberRole) {
        flUserTag.removeAllViews();
        ArrayList<TagEntity> tagEntities = new ArrayList<>();
        if (data.size() > 5) {
            tagEntities.add(data.get(0));
            tagEntities.add(data.get(1));
            tagEntities.add(data.get(2));
            tagEntities.add(data.get(3));
            tagEntities.add(data.get(4));
            TagEntity tagEntity = new TagEntity();
            tagEntity.setTagName("...");
            tagEntities.add(tagEntity);
        } else {
            tagEntities.addAll(data);
        }

        if (memberRole.equals("1") || memberRole.equals("2")) {
            TagEntity tagEntity = new TagEntity();
            tagEntity.setTagName("+添加标签");
            tagEntities.add(tagEntity);
        } else {
            if (tagEntities.size() == 0) {
                flUserTag.setVisibility(View.GONE);
            }
        }


        // Every chip, including the two entries made here, shares one click path. setSearchData
        // tells them apart only by their text.
        for (TagEntity tag : tagEntities) {
            TextView textView = (TextView) View.inflate(CircleHomePageActivity.this, R.layout.item_circle_tag, null);
            textView.setText(tag.getTagName());
            textView.setOnClickListener((View v) -> {

                setSearchData(tag);

            });
            flUserTag.addView(textView);
        }

    }

    /**
     * The "..." chip opens the full tag list in a bottom dialog, the editable variant for roles
     * "1" and "2" and the visitor variant otherwise. The add entry opens the tag editor with the
     * current tags and the circle id. Ordinary tag chips do nothing.
     */
    private void setSearchData(TagEntity tag) {
        if (tag.getTagName().equals("...")) {
            if (data.getMemberRole().equals("1") || data.getMemberRole().equals("2")) {

                CircleTagsBottomDialogFragment.show(getSupportFragmentManager(), data.getCircleTag(), circleId);
            } else {
                CircleTagsVistorBottomDialogFragment.show(getSupportFragmentManager(), data.getCircleTag(), circleId);
            }


        } else if (tag.getTagName().equals("+添加标签")) {
            Intent intent = new Intent(context, EditCircleTagsActivity.class);
            // The list is cast to Serializable to fit it into the intent, so the list object
            // returned by getCircleTag must really be serializable.
            intent.putExtra("CircleTags", (Serializable) data.getCircleTag());
            intent.putExtra("circle_id", circleId);
            startActivity(intent);
        }
    }

    /**
     * Fills the header from the details. The verification mark shows only when authState is "1",
     * and its icon is chosen by type "1" or "2". The slogan is hidden when empty. The name is
     * written both to the header and to the toolbar title.
     */
    private void showCircleInfo(CircleDetailsEntity data) {

        Glide.with(this).load(data.getLogo()).into(ivCircleLogo);
        tvCircleName.setText(data.getName());
        if (data.getAuthState().equals("0")) {
            ivCircleAuthMark.setVisibility(View.GONE);
        } else if (data.getAuthState().equals("1")) {
            ivCircleAuthMark.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("1")) {
                ivCircleAuthMark.setImageDrawable(context.getDrawable(R.mipmap.icon_certification));
            } else if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("2")) {
                ivCircleAuthMark.setImageDrawable(context.getDrawable(R.mipmap.icon_certification_circle));
            }

        }
        if (TextUtils.isEmpty(data.getSlogan())) {
            tvCircleSlogan.setVisibility(View.GONE);
        } else {
            tvCircleSlogan.setText(data.getSlogan());
            tvCircleSlogan.setVisibility(View.VISIBLE);
        }
        tvCircleIntro.setText(data.getIntroduction());
        tvTitle.setText(data.getName());
    }

    /**
     * 展示广告栏
     */
    private void showBanner(List<CircleBannerEntity> circleBanner) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader2());
        //设置图片集合
        banner.setImages(circleBanner);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //设置指示器位置
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    /**
     * Opens the full-size viewer with the whole banner list under "bannerDate" and the tapped
     * index under "clickPosition", so the viewer can page from that item.
     */
    @Override
    public void OnBannerClick(int position) {
        if (circleBanner.size() > 0) {
            if (circleBanner.get(position) != null) {

                Intent intent = new Intent(context, CircleBigImgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bannerDate", (Serializable) circleBanner);
                intent.putExtras(bundle);
                intent.putExtra("clickPosition", position);
                startActivity(intent);

            }
        }
    }

    /**
     * Wires listeners that are set once and then read the current circleBanner on each event, so
     * they keep working after a details reload replaces the list.
     */
    private void initListence() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indices here include the banner's extra leading page, so index 0 is
                // skipped, and (i - 1) % size maps the rest onto the list. With 3 items, page 1
                // gives item 0 and page 4 gives (4 - 1) % 3 = 0 again. The play-video icon shows
                // only for file type "2".
                if (i >= 1) {
                    //获取当前Banner显示的条目
                    if (circleBanner.size() > 0) {
                        CircleBannerEntity circleBannerBean = circleBanner.get((i - 1) % circleBanner.size());
                        if (circleBannerBean.getFileType().equals("1")) {
                            ivPlayVideo.setVisibility(View.GONE);
                        } else if (circleBannerBean.getFileType().equals("2")) {
                            ivPlayVideo.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the total scroll range, so percentage
                // runs from 0 to 1.
                double percentage = (Math.abs((verticalOffset * 1.0f)) / appBarLayout.getTotalScrollRange());

                // Past 40% collapse, the toolbar is solid white with the title fully dark. Below
                // that, percentage * 2.5 scales alpha from 0 up to 1 at exactly 0.4, for example
                // 0.2 gives 0.5, so there is no jump at the threshold.
                if (percentage > 0.4) {
                    toolbar.setBackgroundColor(getColor(R.color.white));
                    tvTitle.setTextColor(getColor(R.color.color_black_1A));
                } else {
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.white), (float) (percentage * 2.5)));
                    tvTitle.setTextColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.color_black_1A), (float) (percentage * 2.5)));
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleHomePageActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_home_page;
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }


    /**
     * Creates a new pager adapter from the current details, then builds a navigator with one bold
     * title per entry in itemTitle and a line indicator. ViewPagerHelper.bind keeps the indicator
     * in step with swipes, and title taps move the pager.
     */
    private void initUI() {

        //给ViewPager设置数据
        final ArrayList<String> itemTitle = new ArrayList<>();

        itemTitle.add("动态");
        itemTitle.add("宣传");
        itemTitle.add("成员");

        circleHomePageAdapter = new CircleHomePageAdapter(CircleHomePageActivity.this, getSupportFragmentManager(),
                circleId,data.getMemberRole(),data.getState(),data.getName(),data.getLogo(),data.isDynamicControl()
        );
        vp.setAdapter(circleHomePageAdapter);

        //给magicIndicator设置数据
        final List<Integer> datum = new ArrayList<>();
        // datum holds 0 to itemTitle.size() - 1, here 0, 1 and 2. It sets both the navigator count
        // and the adapter's page list, so it must stay the same length as itemTitle or
        // getTitleView will index past the titles.
        datum.add(0);
        for (int i = 1; i < itemTitle.size(); i++) {
            datum.add(i);
        }
        circleHomePageAdapter.setDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(CircleHomePageActivity.this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context mContext, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context mContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(mContext);
                indicator.setMode(1);
                indicator.setColors(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
                indicator.setRoundRadius(2.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);


    }

    /**
     * View binding happens right after the base class setup. The fields above are only usable
     * after this bind.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all the bound header views, distinguished by view id. Most cases only
     * launch another screen with the circle id.
     */
    @OnClick({R.id.btnExitCircle, R.id.ivEditBanner, R.id.ivCircleLogo, R.id.tvCircleIntro, R.id.btnEditCircle, R.id.btnAddCircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddCircle:
                mViewModel.applyAddCircle(circleId);
                break;
            case R.id.btnExitCircle:
                // Exit needs confirmation. Only the positive button sends the request, and its
                // result is handled by the exit subscriber in dataObserver.
                new ShowDialog().show3(context, "确定脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.applyExitCircle(circleId);
                    }

                    @Override
                    public void negative() {

                    }
                });

                break;
            case R.id.btnEditCircle:
                Intent intent = new Intent(context, CreateCircleActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
                break;
            case R.id.ivEditBanner:
                Intent intent1 = new Intent(context, EditBannerVideoAndImageV2Activity.class);
                intent1.putExtra("circle_id", circleId);
                startActivity(intent1);
                break;
            // The logo opens the header-image screen in "visitor" mode with the current logo URL,
            // so data must already be loaded.
            case R.id.ivCircleLogo:
                Intent intent2 = new Intent(context, UpdateHeaderActivity.class);
                intent2.putExtra("headImageUrl", data.getLogo());
                intent2.putExtra("type", "visitor");
                startActivity(intent2);

                break;
            case R.id.tvCircleIntro:
                //判断文字是否显示全
                if (TextUtils.isEmpty(tvCircleIntro.getText().toString())) {
                } else {
                    // The intro text may be ellipsized. A nonzero ellipsis count on the last
                    // laid-out line means text is hidden, and only then does a bottom dialog open
                    // with the full intro. Roles "1" and "2" get the dialog variant that also
                    // receives the circle id. Both listeners are left empty.
                    int unshowLine = tvCircleIntro.getLayout().getEllipsisCount(tvCircleIntro.getLineCount() - 1);
                    if (unshowLine > 0) {

                        if(data.getMemberRole().equals("1") || data.getMemberRole().equals("2")){

                            CircleIntroBottomDialogFragment.show(getSupportFragmentManager(), new CircleIntroBottomDialogFragment.UserIntroDialogListener() {
                                @Override
                                public void onClickEditIntro() {

                                }

                                @Override
                                public void onClosedDialog() {

                                }
                            }, tvCircleIntro.getText().toString(),circleId);
                        }else{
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
                }

                break;
        }
    }

    /**
     * Banner image loader. Each path is one CircleBannerEntity from the list given to setImages,
     * which is why the cast holds.
     */
    private class MyLoader2 extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            CircleBannerEntity bean2 = (CircleBannerEntity) path;
            // Type "1" loads the file URL as an image. Type "2" appends an OSS video-snapshot
            // processing query, so Glide loads a still frame of the video. Any other type leaves
            // the image view unset.
            if (bean2.getFileType().equals("1")) {
                Glide.with(context).load(bean2.getFilerUrl()).into(imageView);
            } else {
                if (bean2.getFileType().equals("2")) {

                    String url = bean2.getFilerUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";
                    LogUtil.d("top_banner", url);
                    Glide.with(context).load(url).into(imageView);

                }
            }
        }

    }

    /**
     * Balances the EventBus registration made in initViews, so the bus drops this activity once it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
