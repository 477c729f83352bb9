/*
 * Shows a circle's introduction page and lets the user join it, either by paying through Alipay or
 * WeChat or by sending a join request. initViews reads the circle id from the launching intent,
 * builds the two-tab pager and fetches the circle details. The reply fills the header, tag, owner
 * and price views, and the entity is kept in data for the click handlers. A successful Alipay
 * payment reaches the main thread through mHandler, and a join request reports back through
 * dataObserver; both post AddCircleSuccessEvent, open the circle homepage and finish. The activity
 * is registered with EventBus from initViews to onDestroy and finishes whenever an
 * AddCircleSuccessEvent arrives.
 */
package com.mimenia.network.circlePart;

import android.annotation.SuppressLint;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.circlePart.adapter.PayCircleIntroduceAdapter;
import com.mimenia.network.circlePart.bean.AddCircleSuccessEvent;
import com.mimenia.network.circlePart.bean.AlipayOrderInfo;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.bean.PayResult;
import com.mimenia.network.circlePart.bean.WechatOrderInfo;
import com.mimenia.network.circlePart.fragment.PayChooseBottomDialogFragment;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.ColorGradualChangeUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;
import com.mimenia.network.view.ExpandTextView;
import com.mimenia.network.wxapi.WXPayManager;
import com.mimenia.network.wxapi.WechatSignEntity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCircleIntroduceActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * Refers to the activity itself. It is used wherever a Context is needed inside anonymous
     * listeners and spans, where this would mean the listener instead.
     */
    private Context context = this;
    ImageView ivBack;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appbarLayout;
    ImageView ivCircleLogo;
    ImageView ivBrandMark;
    TextView tvCircleName;
    ImageView ivOfficialMark;
    Button btnJoinNew;
    ImageView ivPayMark;
    TextView tvPayIntroduce;
    ExpandTextView tvCircleIntro;
    TextView tvRecentUpdate;
    LinearLayout llCircleIntro;
    TextView tvDynamicCount;
    TextView tvMemberCount;
    CircleImageView ivCircleMaster;
    TextView tvCircleMasterNickName;
    MagicIndicator magicIndicator;
    ViewPager vp;
    FlowLayout flUserTag;
    private PayCircleIntroduceAdapter payCircleIntroduceAdapter;
    /**
     * Read from the "circle_id" intent extra in initViews. It is passed to the pager adapter, the
     * detail request, both order types, the join request, the share link and every
     * AddCircleSuccessEvent this page posts.
     */
    private String circleId;
    private WeakReference<PayCircleIntroduceActivity> weakReference;
    /**
     * Holds the circle details from the last successful load in initCircleDetailsData and stays
     * null until that reply arrives. onViewClicked reads it for the fee, validity period, owner
     * id, type, name and logo.
     */
    private CircleDetailsEntity data;
    /**
     * Colours for the tappable agreement titles built by generateSp. They must be assigned before
     * generateSp runs, as initViews does.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;
    /**
     * Message code for the Alipay result that requestAlipayPay sends from its payment thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created by a field initializer while the activity is constructed on the main thread, so the
     * handler is bound to that thread's looper. Its messages are therefore handled where UI calls,
     * toasts and starting activities are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("支付成功", payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        IToast.show("支付成功");
                        // Same success sequence as in dataObserver. Because this activity is
                        // itself registered with EventBus, its own onAddCircleSuccess also
                        // receives this event.
                        EventBus.getDefault().post(new AddCircleSuccessEvent(circleId));
                        Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                        intent.putExtra("circle_id", circleId);
                        startActivity(intent);
                        finish();
                    } else {
                        // Every status other than the success code ends here, so a cancelled
                        // payment is also reported as a failure.
                        IToast.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Receives the outcome of a share started from the share sheet in onViewClicked and reports
     * success, failure or cancel with a long toast. The start callback does nothing.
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
            Toast.makeText(PayCircleIntroduceActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PayCircleIntroduceActivity.this, "失败", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PayCircleIntroduceActivity.this, "取消", Toast.LENGTH_LONG).show();

        }
    };
    /**
     * Rebuilt for each share in onViewClicked from the circle type and id.
     */
    String shareUrl;
    Button btnJoinNew2;
    ImageView ivBrandMark2;
    ImageView ivPayMark2;
    ImageView ivOfficialMark2;
    ImageView ivCircleLogo2;
    TextView tvCircleName2;
    RelativeLayout llCircleAdd;
    RelativeLayout llCirclePrice;
    TextView tvCirclePrice;
    TextView tvPriceUnit;
    TextView tvCircleSlogan;
    Button tvAddCircle;
    Button tvAlreadyAddCircle;
    Button tvApplyingAddCircle;
    ImageView ivCircleShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_circle_introduce;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        circleId = getIntent().getStringExtra("circle_id");
        // Paired with the unregister in onDestroy, so onAddCircleSuccess receives events for the
        // whole life of the page.
        EventBus.getDefault().register(this);
        initUI();
        initCircleDetailsData();
        initListener();
        highlightTextNormalColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.color_transparent);
        // LinkMovementMethod routes touches to the clickable spans from generateSp; without it the
        // titles would be coloured but would not react to taps.
        tvPayIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
        // The notice contains both bracketed titles that generateSp searches for, so each becomes
        // a link to its own document.
        tvPayIntroduce.setText(generateSp("2、加入圈子后，三天内可申请退款。如有争议，参见《奶酪用户协议》和《付款及退款规则》。"));
    }

    private void initListener() {
        // Fades the toolbar background and the header views in as the app bar collapses.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded to minus the total scroll range
                // when fully collapsed, so ratio runs from 0 to 1. With a range of 500 and an
                // offset of -100, ratio is 0.2, and the alpha below is 0.5.
                double ratio = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // Past 0.4 the toolbar is solid white. At exactly 0.4 the factor 2.5 already gives
                // alpha 1.0, so the two branches meet without a jump. This branch does not touch
                // the logo, name or marks, which keep the alpha from the last update at or below
                // 0.4.
                if (ratio > 0.4) {
                    toolbar.setBackgroundColor(getColor(R.color.white));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getColor(R.color.white), (float) (ratio * 2.5)));
                    toolbar.setBackgroundColor(ColorGradualChangeUtils.changeAlpha(getResources().getColor(R.color.white), (float) (ratio * 2.5)));
                    // setTransitionAlpha exists only from API level 29 (Q), so older devices use
                    // setAlpha for the same fade.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ivCircleLogo.setTransitionAlpha((float) (ratio * 2.5));
                        tvCircleName.setTransitionAlpha((float) (ratio * 2.5));
                        ivBrandMark2.setTransitionAlpha((float) (ratio * 2.5));
                        ivPayMark2.setTransitionAlpha((float) (ratio * 2.5));
                        ivOfficialMark2.setTransitionAlpha((float) (ratio * 2.5));
                    } else {
                        ivCircleLogo.setAlpha((float) (ratio * 2.5));
                        tvCircleName.setAlpha((float) (ratio * 2.5));
                        ivBrandMark2.setAlpha((float) (ratio * 2.5));
                        ivPayMark2.setAlpha((float) (ratio * 2.5));
                        ivOfficialMark2.setAlpha((float) (ratio * 2.5));
                    }
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        finish();
    }

    /**
     * Returns the text with each occurrence of the two agreement titles turned into a tappable
     * span without underline. Each span opens WebViewActivity with a "type" extra that names the
     * document.
     */
    private SpannableString generateSp(String text) {
        int index;
        int end = 0;
        String userAgreementText = "《奶酪用户协议》";
        SpannableString result = new SpannableString(text);
        // end is the index just past the previous match, so each search resumes after it. In the
        // refund notice the first title starts at index 24 and is 8 characters long, so the span
        // covers 24 to 32, and the next search from 32 returns -1.
        while ((index = text.indexOf(userAgreementText, end)) > -1) {
            end = index + userAgreementText.length();
            QMUITouchableSpan span = new QMUITouchableSpan(
                    highlightTextNormalColor,
                    highlightTextPressedColor,
                    highlightBgNormalColor,
                    highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "user_agreement");
                    startActivity(intent);
                }
            };

            span.setIsNeedUnderline(false);
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at
            // its end.
            result.setSpan(span, index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Reset so that the second title is searched from the start of the text. In the refund
        // notice it starts at index 33 and is 9 characters long, so its span covers 33 to 42.
        end = 0;
        String payRuleAgreementText = "《付款及退款规则》";
        while ((index = text.indexOf(payRuleAgreementText, end)) > -1) {
            end = index + payRuleAgreementText.length();
            QMUITouchableSpan span = new QMUITouchableSpan(
                    highlightTextNormalColor,
                    highlightTextPressedColor,
                    highlightBgNormalColor,
                    highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "cheese_pay_circle_rule");
                    startActivity(intent);
                }
            };

            span.setIsNeedUnderline(false);
            result.setSpan(span, index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    @SuppressLint("CheckResult")
    private void initCircleDetailsData() {
        HttpHelper.getInstance().create(ApiService.class)
                .getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> result) {
                        if (result.isSuccess()) {
                            data = result.getData();
                            // Switches the load manager to the content view before the views are
                            // filled.
                            loadManager.showSuccess();
                            showCircleInfo(data);
                            initShowTag(data.getCircleTag());
                        } else {
                            // A circle_not_exists code shows the server message and closes the
                            // page. Any other error code only shows the message and leaves the
                            // page open, and a network failure shows a generic retry toast.
                            if (result.getCode().equals("circle_not_exists")) {
                                //circle_not_exists:圈子不存在
                                IToast.show(result.getMessage());
                                finish();
                            } else {
                                IToast.show(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show("加载失败，请稍后再试。");
                    }
                });
    }

    /**
     * Clears the flow layout first so that a repeated load does not duplicate tags. It then
     * inflates one tag view for each of at most the first two tags: five tags show the first two,
     * two or fewer show all, and an empty list leaves the layout empty.
     */
    private void initShowTag(List<TagEntity> circleTagData) {
        flUserTag.removeAllViews();
        List<TagEntity> data = new ArrayList<>();
        if (circleTagData.size() > 2) {
            data.add(circleTagData.get(0));
            data.add(circleTagData.get(1));
        } else {
            data.addAll(circleTagData);
        }
        for (TagEntity tagInfo : data) {
            TextView tag = (TextView) View.inflate(PayCircleIntroduceActivity.this, R.layout.item_circle_tag, null);
            tag.setText(tagInfo.getTagName());
            flUserTag.addView(tag);
        }
    }

    /**
     * Writes the name and logo to both sets of header views and sets each mark on both copies, so
     * the two headers stay in step.
     */
    private void showCircleInfo(CircleDetailsEntity data) {
        ImageUtil.showUrlImageRectangle(context, ivCircleLogo, data.getLogo(), 8);
        ImageUtil.showUrlImageRectangle(context, ivCircleLogo2, data.getLogo(), 8);
        tvCircleName.setText(data.getName());
        tvCircleName2.setText(data.getName());
        // classify "1" hides only the official marks; "2" shows the brand marks and colours both
        // names; "3" shows the official marks. An empty or other value hides both kinds of mark.
        // Marks that a branch does not touch keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(data.getClassify()) && data.getClassify().equals("1")) {
            //普通圈子
            ivOfficialMark.setVisibility(View.GONE);
            ivOfficialMark2.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.getClassify()) && data.getClassify().equals("2")) {
            //品牌圈子
            ivBrandMark.setVisibility(View.VISIBLE);
            ivBrandMark2.setVisibility(View.VISIBLE);
            tvCircleName.setTextColor(context.getResources().getColor(R.color.brand_mark_color));
            tvCircleName2.setTextColor(context.getResources().getColor(R.color.brand_mark_color));
        } else if (!TextUtils.isEmpty(data.getClassify()) && data.getClassify().equals("3")) {
            //官方圈子
            ivOfficialMark.setVisibility(View.VISIBLE);
            ivOfficialMark2.setVisibility(View.VISIBLE);
        } else {
            ivOfficialMark.setVisibility(View.GONE);
            ivOfficialMark2.setVisibility(View.GONE);
            ivBrandMark.setVisibility(View.GONE);
            ivBrandMark2.setVisibility(View.GONE);
        }
        // Only type "2" shows the pay marks; other types leave them as the layout sets them.
        if (data.getType().equals("2")) {
            //收费圈子
            ivPayMark.setVisibility(View.VISIBLE);
            ivPayMark2.setVisibility(View.VISIBLE);
        }
        // A non-empty introduction is shown collapsed to four lines, and tapping the expand text
        // toggles it. An empty one shows the placeholder text instead and makes the introduction
        // block visible.
        if (!TextUtils.isEmpty(data.getIntroduction())) {
            tvCircleIntro.setMaxLine(4);
            tvCircleIntro.setCurrentText(data.getIntroduction());
            tvCircleIntro.setClickListener(new ExpandTextView.ClickListener() {
                @Override
                public void onSpecialTextClick(boolean currentExpand) {
                    tvCircleIntro.setExpand(!currentExpand);
                }

                @Override
                public void onContentTextClick() {

                }
            });
        } else {
            llCircleIntro.setVisibility(View.VISIBLE);
            tvCircleIntro.setCurrentText("圈主偷懒还没有添加简介哦～");
        }
        // The value "刚刚" ("just now") is shown in orange; any other update time is shown in the
        // normal dark colour.
        if (data.getRecentlyUpdatedTime().equals("刚刚")) {
            tvRecentUpdate.setTextColor(getResources().getColor(R.color.color_orange_cf));
        } else {
            tvRecentUpdate.setTextColor(getResources().getColor(R.color.color_black_1A));
        }
        tvRecentUpdate.setText(data.getRecentlyUpdatedTime());
        tvDynamicCount.setText(data.getDynamicNum());
        tvMemberCount.setText(data.getMemberCount());
        if (!TextUtils.isEmpty(data.getCircleLordLogo())) {
            Glide.with(this).load(data.getCircleLordLogo()).into(ivCircleMaster);
        }
        tvCircleMasterNickName.setText(data.getCircleLordNickName());
        if (!TextUtils.isEmpty(data.getOfficial()) && data.getOfficial().equals("1")) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first. The else branch also clears the padding so that no
            // gap is left where the mark was.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_official_circle_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCircleMasterNickName.setCompoundDrawablePadding(EasyUtil.dip2px(context, 4));
            tvCircleMasterNickName.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvCircleMasterNickName.setCompoundDrawables(null, null, null, null);
            tvCircleMasterNickName.setCompoundDrawablePadding(EasyUtil.dip2px(context, 0));
        }
        // The join area shows only when isPay is true and costStatus is "4". Otherwise the price
        // row shows the joining fee with "/永久" (permanent) for validPeriod "1" and "/年" (per year)
        // for "2". Any other or null period leaves the unit text unchanged.
        if (data.isPay() && !TextUtils.isEmpty(data.getCostStatus()) && data.getCostStatus().equals("4")) {
            llCircleAdd.setVisibility(View.VISIBLE);
            llCirclePrice.setVisibility(View.GONE);
        } else {
            llCircleAdd.setVisibility(View.GONE);
            llCirclePrice.setVisibility(View.VISIBLE);
            tvCirclePrice.setText(data.getJoiningFees());
            if (data.getValidPeriod() != null) {
                if (data.getValidPeriod().equals("1")) {
                    tvPriceUnit.setText("/永久");
                } else if (data.getValidPeriod().equals("2")) {
                    tvPriceUnit.setText("/年");
                }
            }
        }
    }

    private void initUI() {
        // Titles are looked up by tab index, so their order must match datum, which holds one
        // entry per page.
        List<String> itemTitle = new ArrayList<>();
        itemTitle.add("圈子动态");
        itemTitle.add("圈子宣传");
        payCircleIntroduceAdapter = new PayCircleIntroduceAdapter(this, getSupportFragmentManager(), circleId);
        vp.setAdapter(payCircleIntroduceAdapter);
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        payCircleIntroduceAdapter.setDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per datum entry, two here, so the indicator and the pager have the same
                // page count.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager. ViewPagerHelper.bind below keeps the
                        // indicator following the pager's scrolling and selection.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 22 dp, instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FFED43"));
                indicator.setRoundRadius(EasyUtil.dip2px(context, 2));
                indicator.setLineWidth(EasyUtil.dip2px(context, 22));
                indicator.setLineHeight(EasyUtil.dip2px(context, 4));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches clicks by view id. Every branch except btnJoinNew2 reads data, so these clicks
     * rely on the detail load having completed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnJoinNew:
                // Shows the payment picker with the joining fee. The chosen label decides the
                // payment channel, and any label other than the two handled here does nothing.
                PayChooseBottomDialogFragment.show(getSupportFragmentManager(), data.getJoiningFees(), new PayChooseBottomDialogFragment.PayChooseListener() {

                    @Override
                    public void onPayChoose(String chooseText) {
                        if ("支付宝".equals(chooseText)) {
                            AlipayOrderInfo alipayOrderInfo = new AlipayOrderInfo();
                            alipayOrderInfo.setCircleId(circleId);
                            // Payment method "2" marks an Alipay order and "1" below a WeChat
                            // order. Both orders send the joining fee as both actual and total
                            // cost, and the validity period as the buy type.
                            alipayOrderInfo.setPaymentMethod("2");
                            alipayOrderInfo.setActualPayment(data.getJoiningFees());
                            alipayOrderInfo.setTotalCost(data.getJoiningFees());
                            alipayOrderInfo.setBuyType(data.getValidPeriod());
                            requestAlipayPay(alipayOrderInfo);
                        } else if ("微信".equals(chooseText)) {
                            WechatOrderInfo wechatOrderInfo = new WechatOrderInfo();
                            wechatOrderInfo.setCircleId(circleId);
                            wechatOrderInfo.setPaymentMethod("1");
                            wechatOrderInfo.setActualPayment(data.getJoiningFees());
                            wechatOrderInfo.setTotalCost(data.getJoiningFees());
                            wechatOrderInfo.setBuyType(data.getValidPeriod());
                            wechatOrderInfo.setTradeType("APP");
                            requestWeChatPay(wechatOrderInfo);
                        }
                    }
                });
                break;
            case R.id.btnJoinNew2:
                // The result of this request arrives through the subscriber registered in
                // dataObserver, not here.
                mViewModel.applyAddCircle4(circleId);
                break;
            case R.id.ivCircleMaster:
                // Tapping the owner's avatar opens the user's own visitor page when the owner is
                // the logged-in user; otherwise it opens the owner's personal page by id.
                if (data.getCircleLordId().equals(StaticMembers.USER_ID)) {
                    startActivity(new Intent(context, MineCenterVisitorActivity.class));
                } else {
                    Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                    intent.putExtra("personal_id", data.getCircleLordId());
                    startActivity(intent);
                }
                break;
            case R.id.ivCircleShare:
                // A type "1" circle shares a link with idname 3; any other type uses idname 5.
                if (data.getType().equals("1")) {
                    shareUrl = "http://share.example/#/Home?id=" + circleId + "&idname=3";
                } else {
                    shareUrl = "http://share.example/#/Home?id=" + circleId + "&idname=5";
                }
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(data.getName());//标题
                // When there is no logo, the bundled default image is used as the thumbnail.
                if (TextUtils.isEmpty(data.getLogo())) {
                    web.setThumb(new UMImage(this, R.mipmap.deflut_logo));
                } else {
                    UMImage thumb = new UMImage(this, data.getLogo());

                    web.setThumb(thumb);  //缩略图
                }
                web.setDescription(data.getMemberCount() + "人已加入");//描述
                // The share sheet gets the link, the prepared web card and shareListener, along
                // with the circle's name, id and logo for its other share targets.
                BottomSheetDialogUtils utils = new BottomSheetDialogUtils(context, shareUrl, web, shareListener);
                utils.setShareType("1");
                utils.setShareName(data.getName());
                utils.setShareId(circleId);
                utils.setShareImage(data.getLogo());
                utils.setShareContentType("圈子名片");
                utils.show();
                break;
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_4, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                EventBus.getDefault().post(new AddCircleSuccessEvent(circleId));
                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
                finish();
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestWeChatPay(WechatOrderInfo wechatOrderInfo) {
        HttpHelper.getInstance().create(ApiService.class)
                .getWeChatPaySign(StaticMembers.TOKEN, wechatOrderInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<WechatSignEntity>>() {

                    @Override
                    public void onSuccess(ReturnResult<WechatSignEntity> result) {
                        if (result.isSuccess()) {
                            WechatSignEntity wechatSignEntity = result.getData();
                            if (WXPayManager.chechWXCanPay(context)) {
                                //如果可以支付 执行类WXPayManager中的支付方法
                                WXPayManager.toPay((Activity) context, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_PARTNER_ID", wechatSignEntity.getPrepayid(), wechatSignEntity.getNonceStr(), wechatSignEntity.getTimeStamp(), "Sign=WXPay", wechatSignEntity.getPaySign(), circleId);
                            }
                        } else {
                            IToast.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show("订单生成失败，请稍后再试。");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestAlipayPay(AlipayOrderInfo alipayOrderInfo) {
        HttpHelper.getInstance().create(ApiService.class)
                .getAlipayPaySign(StaticMembers.TOKEN, alipayOrderInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AlipayAuthSignEntity>>() {

                    @Override
                    public void onSuccess(ReturnResult<AlipayAuthSignEntity> result) {
                        if (result.isSuccess()) {
                            String orderInfo = result.getData().getSign();
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the payment flow returns, so it runs on
                                    // this new thread. Its result map is posted to mHandler as an
                                    // SDK_PAY_FLAG message so that the outcome is handled on the
                                    // main thread.
                                    PayTask alipay = new PayTask(PayCircleIntroduceActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            IToast.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show("订单生成失败，请稍后再试。");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so events posted after the page is destroyed no
        // longer reach onAddCircleSuccess.
        EventBus.getDefault().unregister(this);
    }
}
