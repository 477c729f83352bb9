/*
 * Shows one company's homepage. The header holds the logo or the name's first character, the name,
 * address, authentication badge and a collapsible introduction. Below it are a looping banner of
 * images and video snapshots and four tab pages in a ViewPager. initViews and onNewIntent read
 * companyId from the intent and ask the view model for admin status, the banner list and base
 * info; initViews also requests an OSS upload token. Each answer arrives through a subscriber
 * registered in dataObserver and fills a shared field (userCompanyRole, bannerData,
 * companyBaseInfo, ossToken and ossClient) that the share menu, banner taps, tab setup and picture
 * uploads read later. The tabs are built only after the admin answer, because the tab adapter
 * needs the role.
 */
package com.mimenia.network.companyCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.adapter.CompanyDetailAdapter;
import com.mimenia.network.companyCenter.banner.BigImgActivity;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.searchFind.bean.IsCompanyAdminEntity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.view.ExpandTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.pictureselector.PictureBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Implementing OnBannerListener lets the banner report taps to OnBannerClick, registered when the
 * banner list arrives.
 */
public class CompanyHomepageActivity extends AbsLifecycleActivity<CompanyCenterViewModel> implements OnBannerListener{
    /**
     * Comes from the "companyId" intent extra and is replaced in onNewIntent; every view model
     * request and both edit screens use it.
     */
    private String companyId;
    private WeakReference<CompanyHomepageActivity> weakReference;
    private CompanyDetailAdapter companyDetailAdapter;
    @BindView(R.id.tvCompanyInfoEdit)
    TextView tvCompanyInfoEdit;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvUnAuthent)
    TextView tvUnAuthent;
    @BindView(R.id.tvAlreadyAuthent)
    TextView tvAlreadyAuthent;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyIntro)
    TextView tvCompanyIntro;
    @BindView(R.id.tvCompanyIntroContent)
    ExpandTextView tvCompanyIntroContent;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tvCompanyNameFirstWord)
    TextView tvCompanyNameFirstWord;
    @BindView(R.id.tvEditBanner)
    TextView tvEditBanner;
    @BindView(R.id.tvCreateCompanyTip)
    TextView tvCreateCompanyTip;
    @BindView(R.id.ivPlayVideo)
    ImageView ivPlayVideo;
    private ArrayList<String> list_title;
    private ArrayList<String> list_path;
    /**
     * Both stay null until the OSS token subscriber runs; uploadImage reads them on a background
     * thread.
     */
    private OSSClient ossClient;
    private OssToken ossToken;
    /**
     * Holds the result of the blocking upload in uploadImage.
     */
    private PutObjectResult putObjectResult;
    /**
     * Set by the admin subscriber to "2" for admins and "0" otherwise, before initUI passes it to
     * the tab adapter.
     */
    private String userCompanyRole;
    private Context context = this;
    /**
     * Starts empty and is replaced by the banner subscriber; onPageSelected and OnBannerClick
     * index into it by page.
     */
    private List<CompanyBannerInfo> bannerData = new ArrayList<>();
    private int bannerVideoNum;
    /**
     * Null until the base info subscriber runs; the share menu and the edit screen intent both
     * read it.
     */
    private CompanyBaseInfo companyBaseInfo;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_homepage;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(CompanyHomepageActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // The back area of the title bar closes this screen.
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Adds a text menu item on the right of the title bar; tapping it shares a web card for
        // the loaded company.
        View createText = new EasyTitleBar.MenuBuilder(this, titleBar).text("分享")
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(CompanyHomepageActivity.this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void OnMenuEvent() {
                        // Reads companyBaseInfo, which is set only by the GET_BASE_INFO observer,
                        // so a tap before that response has arrived shares nothing.
                        if (companyBaseInfo == null) {
                            return;
                        }
                        // The link carries the company id, so the shared page matches the company
                        // shown here.
                        String shareUrl = "http://admin.portal.example/businessHomepage.html" + "?id=" + companyBaseInfo.getId();
                        UMWeb umWeb = new UMWeb(shareUrl);
                        umWeb.setTitle(companyBaseInfo.getName() + "的企业主页");
                        // Without a logo URL the card uses a bundled default logo as its
                        // thumbnail.
                        if (TextUtils.isEmpty(companyBaseInfo.getLogo())) {
                            umWeb.setThumb(new UMImage(context, R.mipmap.deflut_logo));
                        } else {
                            umWeb.setThumb(new UMImage(context, companyBaseInfo.getLogo()));
                        }
                        umWeb.setDescription(companyBaseInfo.getIntroduction());

                        // Opens the share panel limited to three platforms; the outcome goes to
                        // shareListener.
                        new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                                .withText(shareUrl)
                                .withMedia(umWeb)
                                .setCallback(shareListener).open();

                    }
                })
                .createText();
        titleBar.addRightView(createText);

        // companyId must be read before the requests below, which all take it.
        companyId = getIntent().getStringExtra("companyId");
        mViewModel.isCompanyAdmin(companyId);
        // The token comes back to the OSS subscriber, which builds ossClient; uploadImage needs
        // both.
        mViewModel.getOSSuploadToken5("04");
        initBaseInfo(companyId);
        initBannerData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新接受传过来的参数，更新界面
        companyId = intent.getStringExtra("companyId");
        // No new OSS token is requested here; the one fetched in initViews stays in ossToken.
        mViewModel.isCompanyAdmin(companyId);

        initBaseInfo(companyId);
        initBannerData();
    }


    @Override
    public void OnBannerClick(int position) {
        // The banner reports the tapped item's position, which indexes bannerData directly.
        CompanyBannerInfo item = bannerData.get(position);
        if (item != null) {
            Intent intent = new Intent(context, BigImgActivity.class);
            Bundle bundle = new Bundle();
            // Sends the whole list and the tapped position, so BigImgActivity can page through
            // every item starting at the tapped one; the key is spelled "bannerDate".
            bundle.putSerializable("bannerDate", (Serializable) bannerData);
            intent.putExtras(bundle);
            intent.putExtra("clickPosition", position);
            startActivity(intent);
        }
    }

    /**
     * Loads a banner entry given as a plain URL string with Glide.
     */
    class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Banner entries are CompanyBannerInfo objects: type "1" loads the image URL and type "2"
     * loads a still frame of the video. Any other type leaves the ImageView untouched.
     */
    class MyLoader2 extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            CompanyBannerInfo bannerInfo = (CompanyBannerInfo) path;
            if( bannerInfo.getFileType().equals("1")){
                Glide.with(context).load(bannerInfo.getFileUrl()).into(imageView);
            }
            else if( bannerInfo.getFileType().equals("2")){
                // The x-oss-process query asks OSS for a snapshot frame of the video rather than
                // the video file, so Glide can decode it as an image.
                String fileUrl = bannerInfo.getFileUrl()+"?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";
                LogUtil.d("top_banner",fileUrl);
                Glide.with(context).load(fileUrl).into(imageView);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 return a picked picture whose path is uploaded, with the code
        // becoming the credential type. A null intent, such as a cancelled pick, uploads nothing.
        if (requestCode == 1) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String imagePath = pictureBean.getPath();
                uploadImage(imagePath, 1);
            }

        } else if (requestCode == 2) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String imagePath = pictureBean.getPath();
                uploadImage(imagePath, 2);
            }
        }
        // Every result, the two above included, is also passed to UMShareAPI so the share SDK can
        // finish its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }


    /**
     * Uploads a local picture to OSS under the token's prefix with a random UUID name plus ".jpg",
     * then sends the public URL to addCompanyCredential with the given type. It needs ossToken and
     * ossClient to be set; an exception before the callback is registered returns false and shows
     * the error toast.
     */
    private void uploadImage(final String path, int type) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    String objName = UUIDUtil.getUUID() + ".jpg";
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + objName, path);
                    // This call blocks the background thread; any exception it throws skips the
                    // rest of the try block and reaches the catch.
                    putObjectResult = ossClient.putObject(put);
                    // The callback runs once the upload ends; success turns the object key into a
                    // URL and sends it to the view model.
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Uses the same bucket and key as the request, so the URL points at
                            // the object just stored.
                            String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + objName);
                            mViewModel.addCompanyCredential(companyId, url, String.valueOf(type));

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                            // Posted to the UI thread because a toast has to be shown from it.
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });
                    // True only means the requests were issued; the upload's outcome is reported
                    // to the callback.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }


            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // False only when the try block threw. An OSS failure reported later to onFailure
                // shows the same toast from there.
                if (!aBoolean) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    private void initBannerData() {
        // Requests the banner list and sets a new page listener, replacing any earlier one, on
        // every call from initViews and onNewIntent.
        mViewModel.getCompanyBannerWhole(companyId);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the looping banner's page number to a list index, e.g. with 3 items page 0
                // (swiped back from the first item) gives 2, page 1 gives 0 and page 4 wraps to 0.
                int index = ( i-1+bannerData.size())%bannerData.size();
                CompanyBannerInfo bannerInfo = bannerData.get(index);
                // The play icon shows only for video entries; any other type leaves it as it was.
                if( bannerInfo.getFileType().equals("1")){
                    ivPlayVideo.setVisibility(View.GONE);
                }
                else if( bannerInfo.getFileType().equals("2")){
                    ivPlayVideo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests base info on every resume, so the header is reloaded after returning from
        // screens started here, such as the base info editor.
        initBaseInfo(companyId);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player consumed the back press, for example
        // to leave full screen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing banner video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void initBaseInfo(String companyId) {
        mViewModel.getOrganizationBaseInfo(companyId);
    }


    @Override
    protected void dataObserver() {
        // Only a successful answer changes the role, the edit entries or the tabs; a failure
        // leaves the tabs unbuilt.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_IS_COMPANY_ADMIN, ReturnResult.class).observe(this, returnResult -> {
            if(returnResult.isSuccess()) {
                // 0：未加入该组织；1：组织成员；2：组织管理员
                IsCompanyAdminEntity companyAdminEntity = (IsCompanyAdminEntity) returnResult.getData();
                // Only "2" or "0" are assigned here, so the edit entries show for admins and hide
                // for everyone else.
                if( companyAdminEntity.isIsAdmin()){
                    userCompanyRole = "2";
                }
                else{
                    userCompanyRole = "0";
                }
                if( userCompanyRole.equals("1") || userCompanyRole.equals("2")){
                    //管理员和创建者权限更多
                    tvEditBanner.setVisibility(View.VISIBLE);
                    tvCompanyInfoEdit.setVisibility(View.VISIBLE);
                    tvCreateCompanyTip.setVisibility(View.VISIBLE);
                }
                else if( userCompanyRole.equals("0")){
                    //外部人员隐藏编辑入口
                    tvEditBanner.setVisibility(View.GONE);
                    tvCompanyInfoEdit.setVisibility(View.GONE);
                    tvCreateCompanyTip.setVisibility(View.GONE);
                }
                // Runs on each successful answer, including after onNewIntent, rebuilding the
                // adapter and tabs with the current role.
                initUI();
            }
        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_BANNER_WHOLE, ReturnResult.class).observe(this, returnResult -> {
            if(returnResult.isSuccess()){
                // Replaces the shared list, so later page changes and taps index the new entries.
                bannerData = (List<CompanyBannerInfo>) returnResult.getData();
                banner.setBannerStyle(2);
                banner.setImageLoader(new MyLoader2());
                banner.setImages(bannerData);
                banner.setBannerAnimation(Transformer.Default);
                banner.setBannerTitles(list_title);
                // Pages advance every 3000 ms while auto play is on.
                banner.setDelayTime(3000);
                banner.isAutoPlay(true);
                // start is called last, after every setting above has been applied.
                banner.setIndicatorGravity(6).setOnBannerListener(this).start();
            }
        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_BASE_INFO, ReturnResult.class).observe(this, returnResult -> {
            if(returnResult.isSuccess()){

                // Stored for the share menu and the edit screen intent.
                companyBaseInfo = (CompanyBaseInfo)returnResult.getData();
                if( TextUtils.isEmpty(companyBaseInfo.getLogo())){
                    tvCompanyNameFirstWord.setVisibility(View.VISIBLE);
                    // With no logo the first character of the name stands in, e.g. "Acme" shows
                    // "A".
                    String firstWord = companyBaseInfo.getName().substring(0,1);
                    tvCompanyNameFirstWord.setText(firstWord);
                    ivCompanyLogo.setVisibility(View.GONE);
                }
                else{
                    tvCompanyNameFirstWord.setVisibility(View.GONE);
                    ivCompanyLogo.setVisibility(View.VISIBLE);
                    ImageUtil.showSmallRadius((Activity)context,ivCompanyLogo,companyBaseInfo.getLogo());
                }
                tvCompanyName.setText(companyBaseInfo.getName());
                if( TextUtils.isEmpty(companyBaseInfo.getAddress())){
                    tvCompanyAddress.setText("地区：" + "暂无");
                }
                else{
                    tvCompanyAddress.setText("地区：" + companyBaseInfo.getAddress());
                }
                // "0" shows the unauthenticated badge and "1" the authenticated one; any other
                // value leaves both badges as they were.
                if( companyBaseInfo.getAuthState().equals("0")){
                    tvUnAuthent.setVisibility(View.VISIBLE);
                    tvAlreadyAuthent.setVisibility(View.GONE);
                }
                else if( companyBaseInfo.getAuthState().equals("1")){
                    tvUnAuthent.setVisibility(View.GONE);
                    tvAlreadyAuthent.setVisibility(View.VISIBLE);
                }
                // The introduction starts collapsed to two lines and each tap on the expand text
                // toggles it. An empty introduction leaves the view unchanged.
                if( !TextUtils.isEmpty(companyBaseInfo.getIntroduction())) {
                    tvCompanyIntroContent.setMaxLine(2);
                    tvCompanyIntroContent.setCurrentText(companyBaseInfo.getIntroduction());
                    tvCompanyIntroContent.setClickListener(new ExpandTextView.ClickListener() {
                        @Override
                        public void onSpecialTextClick(boolean currentExpand) {
                            tvCompanyIntroContent.setExpand(!currentExpand);
                        }

                        @Override
                        public void onContentTextClick() {

                        }
                    });
                }
            }
        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_5, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Token and client are set together; an upload started before this answer fails in
                // uploadImage and shows the error toast.
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });

    }

    private void initUI() {

        // The adapter receives companyId and the role, so its pages can depend on both.
        companyDetailAdapter = new CompanyDetailAdapter(context, getSupportFragmentManager(),companyId,userCompanyRole);
        vp.setAdapter(companyDetailAdapter);
        // Four page keys, 0 to 3; getCount follows this list's size, so a new tab needs a new key
        // here.
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        datum.add(3);
        companyDetailAdapter.setDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Shifts the tab row 15 pixels from the left edge.
        commonNavigator.setPadding(15,0,0,0);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each tab title comes from the adapter's getPageTitle for the same position.
                simplePagerTitleView.setText(companyDetailAdapter.getPageTitle(i));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(16);
                // 正常颜色
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_666666));
                // 选中颜色
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue_right_word));
                // 点击事件
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab switches the pager to that page.
                        vp.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the selected title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager swipes as well as tab taps.
        ViewPagerHelper.bind(magicIndicator, vp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.tvCompanyInfoEdit,R.id.tvEditBanner})
    public void onViewClicked(View view) {
        // The info editor gets companyId and the current companyBaseInfo, which is null if base
        // info has not arrived yet; the banner editor gets only companyId.
        switch (view.getId()) {
            case R.id.tvCompanyInfoEdit:
                Intent intent = new Intent(context, EditCompanyBaseInfoActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("companyBaseInfo",companyBaseInfo);
                startActivity(intent);
                break;
            case R.id.tvEditBanner:
                Intent bannerIntent = new Intent(context, EditBannerVideoAndImageActivity.class);
                bannerIntent.putExtra("companyId", companyId);
                startActivity(bannerIntent);

                break;

        }
    }

    /**
     * Shows a long toast on success, error or cancel; the start event is ignored.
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

}
