/*
 * Hosts one WebView whose page is chosen by the "type" intent extra: fixed policy pages, links
 * passed in the intent, or product, about and share pages built with the session token. initViews
 * picks the URL and any title-bar menu, then calls one of two setup methods; each sets WebView
 * settings, navigation rules, back-key handling and a progress dialog. Only initWebViewTitle names
 * the bar after the page title and, through bridgeFor, attaches the AndroidCallBack bridge for
 * pages on OWN_HOST. A page's file chooser runs through showOptions, a storage permission check,
 * the picture selector and onActivityResult, which answers whichever ValueCallback is pending.
 * Share outcomes are reported back to the page through shareCallBackH5, and a successful product
 * publish seen in dataObserver posts change events and closes the screen.
 */
package com.mimenia.network;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CreateCircleV2Activity;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.eventbus.OnPersonalProductChangeEvent;
import com.mimenia.network.eventbus.OnProductChangeEvent;
import com.mimenia.network.eventbus.OnProductPublishEvent;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil2;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.MyWebChromeClient;
import com.mimenia.network.view.ObservableWebView;
import com.mimenia.network.view.OpenFileChooserCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The ViewModel type parameter supplies mViewModel, which the preview branch of initViews uses to
 * publish a product.
 */
public class WebViewActivity extends AbsLifecycleActivity<CompanyCenterViewModel> implements OpenFileChooserCallBack {

    /**
     * Passed to forResult in selectImage; onActivityResult handles only results carrying this
     * code, and every other result goes to the share SDK alone.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111;
    /** The site of the app's own web pages (www. and admin.). */
    private static final String OWN_HOST = "portal.example";


    @BindView(R.id.wv_href)
    ObservableWebView wvHref;
    @BindView(R.id.title)
    EasyTitleBar titleBar;

    /**
     * Read once in initViews; onBack, onKeyDown and both WebView key listeners compare it with
     * "advertisingLink" to decide whether to set result 10005 before finishing.
     */
    private String type; // type = 跳转类型

    /**
     * Shared by both chrome clients: null means no dialog is showing; openDialog creates it on the
     * first progress below 100 and closeDialog dismisses and clears it at 100.
     */
    private ProgressDialog dialog;

    /**
     * The activity itself; it is cast back to Activity for ShareAction and for the permission
     * request.
     */
    private Context context = this;

    private WeakReference<WebViewActivity> weakReference;

    /**
     * H5点击分享回调
     */
    private void shareCallBackH5(String isOk, String platform) {
        if (wvHref == null) {
            return;
        }

        // Runs the page's global shareCallBackH5 function with both values quoted, e.g. ("cancel",
        // name) becomes javascript:shareCallBackH5('cancel','name').
        wvHref.loadUrl("javascript:shareCallBackH5('" + isOk + "','" + platform + "')");
    }

    /**
     * onActivityResult falls back to this only when the selector returned no compressed path or no
     * intent data.
     */
    private Uri photoUri; // 相机拍照存储Uri
    /**
     * Pending callback from the single-Uri chooser path; it is cleared after each answer so the
     * same callback is never answered twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from the Uri-array chooser path, set by openFileChooser5CallBack and
     * cleared in the same way as mUploadMessage.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected int getScreenMode() {
        // getScreenMode and getLayoutId both read "ShowFullScreen" with default false, so the
        // screen mode and the layout always agree: true gives the transparent mode with the
        // fullscreen layout.
        Boolean showFullScreen = getIntent().getBooleanExtra("ShowFullScreen", false);
        if (showFullScreen){
            return SCREEN_TRANSPARENT;
        }
        return SCREEN_NORMAL;
    }

    @Override
    public int getLayoutId() {

        Boolean showFullScreen = getIntent().getBooleanExtra("ShowFullScreen", false);
        if (showFullScreen){
            return R.layout.activity_web_view_fullscreen;
        }
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        // The title-bar back button goes through onBack, so it sets the same result as the
        // hardware back key.
        titleBar.getBackLayout().setOnClickListener(v->{
            onBack();
        });

        // Each branch picks a URL and a setup method: initWebViewTitle when the page supplies the
        // title, initWebView when the title is set here; a type matching no branch loads nothing.
        type = getIntent().getStringExtra("type");
        if (type.equals("user_agreement")) {
            String url = "https://www.portal.example/user_agreement.html";  // 用户协议

            initWebViewTitle(url);

        } else if (type.equals("circle_create_rule")) {
            String url = "https://www.portal.example/createrules.html"; // 创建付费圈规则

            initWebViewTitle(url);
        } else if (type.equals("cheese_pay_circle_rule")) {
            String url = "https://www.portal.example/refundpayment.html"; // 付费圈规则

            initWebViewTitle(url);
        } else if (type.equals("privacy_policy")) {
            String url = "https://www.portal.example/privacy_policy.html"; // 隐私政策

            initWebViewTitle(url);
        } else if (type.equals("oneKeyLogin")) {
            // "oneKeyLogin" loads the same privacy policy page as "privacy_policy".
            String url = "https://www.portal.example/privacy_policy.html"; // 隐私政策

            initWebViewTitle(url);
        } else if (type.equals("advertisingLink")) {
            // The link is used as passed; bridgeFor then decides from its host whether the page
            // gets the bridge.
            String url = getIntent().getStringExtra("advertisingLink"); // 首页广告链接

            initWebViewTitle(url);
        } else if (type.equals("find_banner")) {
            String url = getIntent().getStringExtra("find_banner_url"); // 发现页横幅链接

            initWebViewTitle(url);
        } else if (type.equals("company_product_details_preview")) {
            // The preview adds a publish menu; its result arrives through the subscriber
            // registered in dataObserver, which finishes the screen on success.
            String companyProductId = getIntent().getStringExtra("companyProductId"); // 企业服务中心产品条目点击
            titleBar.setTitle("预览产品服务");

            TextView tvSend = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                    .text("发布")
                    .paddingleft(EasyUtil.dip2px(context,15))
                    .paddingright(EasyUtil.dip2px(context,15))
                    .menuTextColor(ContextCompat.getColor(this,R.color.common_text_3))
                    .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                        @Override
                        public void OnMenuEvent() {
                            mViewModel.companyProductPublish(companyProductId);
                        }
                    })
                    .createText();
            titleBar.addRightView(tvSend);

            // The session token goes into the query string so the product page can load for the
            // signed-in user.
            String url = "http://admin.portal.example/productDetails.html?id="+companyProductId+"&token="+ StaticMembers.TOKEN; // 企业服务中心产品条目点击
            initWebView(url);
        } else if (type.equals("company_product_details_")) {
            String companyProductId = getIntent().getStringExtra("companyProductId"); // 企业服务中心产品条目点击
            String companyProductName = getIntent().getStringExtra("companyProductName"); // 企业服务中心产品条目点击
            String companyProductCover = getIntent().getStringExtra("companyProductCover"); // 企业服务中心产品条目点击
            String companyProductIntroduction = getIntent().getStringExtra("companyProductIntroduction"); // 企业服务中心产品条目点击
            titleBar.setTitle("详情");
            String url = "http://admin.portal.example/productDetails.html?id="+companyProductId+"&token="+ StaticMembers.TOKEN; // 企业服务中心产品条目点击


            // The share menu captures the built URL and the product extras, and shareTxt sends
            // them with the name as title and the cover as thumbnail.
            TextView tvShare = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                    .text("分享")
                    .paddingleft(EasyUtil.dip2px(context,15))
                    .paddingright(EasyUtil.dip2px(context,15))
                    .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                    .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                        @Override
                        public void OnMenuEvent() {
                            shareTxt(url, companyProductName, companyProductCover, companyProductIntroduction);
                        }
                    })
                    .createText();
            titleBar.addRightView(tvShare);


            initWebView(url);
        } else if (type.equals("about_our")) {
            titleBar.setTitle("关于我们");
            // The app version name is appended so the about page can show it.
            String url = "http://admin.portal.example/aboutUs.html?version="+ AppUtils.getAppVersionName(); // 关于我们

            initWebView(url);
        } else if (type.equals("UserInvolvement")) {
            // The address comes from the "JumpAddr" extra and is loaded as is.
            String url = getIntent().getStringExtra("JumpAddr");
            initWebViewTitle(url);
        } else if (type.equals("share_topp")) {
            titleBar.setTitle("向你推荐Topp全球商务");
            // This URL is both the page shown and the link shared; the share title prefixes the
            // signed-in user's nickname.
            String shareUrl = "http://admin.portal.example/openinstall.html?id="+StaticMembers.USER_ID+"&token="+ StaticMembers.TOKEN;

            TextView tvShare = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                    .text("分享")
                    .paddingleft(EasyUtil.dip2px(context,15))
                    .paddingright(EasyUtil.dip2px(context,15))
                    .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                    .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                        @Override
                        public void OnMenuEvent() {
                            UMWeb web = new UMWeb(shareUrl);
                            web.setTitle(StaticMembers.LOGIN_NICK_NAME+"向你推荐Topp全球商务");
                            web.setThumb(new UMImage(context, R.mipmap.ic_launcher_share));
                            web.setDescription("Topp Network 全球商务关系交互平台");
                            // Opens the share panel limited to three targets; every outcome goes
                            // to shareListener.
                            new ShareAction((Activity) context)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                                    .withText(shareUrl)
                                    .withMedia(web).setCallback(shareListener).open();

                        }
                    })
                    .createText();
            titleBar.addRightView(tvShare);
            initWebView(shareUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (wvHref!=null){
            // Releases the WebView after the activity is destroyed; the null check covers a view
            // that was never bound.
            wvHref.destroy();
        }
    }

    private void onBack(){
        // For advertisingLink, result 10005 with an empty intent is set before finishing so the
        // caller can react; other types just finish.
        if (type.equals("advertisingLink")){
            Intent intent = new Intent();
            setResult(10005, intent);
            finish();
        }else {
            finish();
        }
    }

    /**
     * 分享文字
     */
    private void shareTxt(String shareUrl, String shareTitle, String shareCover, String introduction) {
        // A null or empty URL returns without opening the share panel.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        UMWeb umWeb = new UMWeb(shareUrl);

        umWeb.setTitle(shareTitle);//标题
        umWeb.setThumb(new UMImage(this, shareCover));  //缩略图
        umWeb.setDescription(introduction);//描述
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .withText(shareUrl)
                .withMedia(umWeb).setCallback(shareListener).open();
    }

    /**
     * Shared by the title-bar share menus, shareTxt and htmlShare; each outcome shows a toast and
     * forwards "success", "fail" or "cancel" with the platform name to the page. onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();

            shareCallBackH5("success", platform.getName());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();

            shareCallBackH5("fail", platform.getName());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();

            shareCallBackH5("cancel", platform.getName());
        }
    };

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // The callback stays stored until onActivityResult or a denied permission answers it;
        // showOptions may ask for permission before the picker opens.
        mUploadMessage = uploadMsg;
        showOptions();
    }

    @Override
    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        showOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the share SDK first, because share flows started by ShareAction
        // return through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        Uri result = null;
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // With no chooser pending there is nothing to answer, so the pick result is ignored.
            if (mUploadMessage == null && filePathCallback == null) {
                return;
            }

            if (resultCode == RESULT_CANCELED) {
                // A cancelled pick answers with null, so the page is not left waiting on an
                // unanswered chooser.
                cancelFileChooser();
            } else if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is read; selectImage limits the selection to exactly one
                // image.
                LocalMedia media = selectList.get(0);
                // The compressed copy is used because selectImage turns compression on.
                String path = media.getCompressPath();
                if (data != null && path != null) {
                    // 需要获取一下当前选择照片的Uri
                    result = getMediaUriFromPath(this, path);
                    if (result == null) {
                        // 媒体库中查不到时，直接由文件路径生成Uri
                        result = Uri.fromFile(new File(media.getCompressPath()));
                    }

                } else if (photoUri != null) {
                    // If neither the path nor photoUri is available, result stays null: the
                    // single-Uri callback gets null and the array callback a one-element array
                    // holding null.
                    result = photoUri;
                }

                Uri[] uris = new Uri[]{result};
                // Both callbacks are checked because either chooser path may be pending; each is
                // cleared after it is answered.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uris);
                    filePathCallback = null;
                }
            }
        }
    }

    /** Answers the page's pending file chooser with no file. */
    private void cancelFileChooser() {
        // Used for a cancelled pick and for a denied storage permission; both callbacks get null
        // and are cleared.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * 根据图片的绝对路径获取图片的Uri
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        // Queries external images for rows whose DISPLAY_NAME equals the last path segment, e.g.
        // ".../DCIM/Camera/abc.jpg" gives "abc.jpg"; the first match's _ID is appended to the
        // images URI, and with no match the method returns null.
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        // The cursor is closed whether or not a row matched.
        cursor.close();
        return uri;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 广告链接页返回时回传结果
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For advertisingLink the back key is consumed after setting result 10005; for other
            // types default handling finishes the activity.
            if (type.equals("advertisingLink")){
                Intent intent = new Intent();
                setResult(10005, intent);
                finish();
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void dataObserver() {
        //发布产品
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_PUBLISH_PRODUCT, ReturnResult2.class).observe(this,result->{
            if (result.isSuccess()){
                ToastUtil.successShortToast("产品发布已提交，请等待审核");
                // Three events are posted so screens listening for product changes can refresh
                // before this one finishes.
                EventBus.getDefault().post(new OnProductPublishEvent());
                EventBus.getDefault().post(new OnProductChangeEvent());
                EventBus.getDefault().post(new OnPersonalProductChangeEvent());
                finish();
            }
        });
    }

    /**
     * Setup for pages with a fixed title: a plain WebChromeClient, no bridge, and a marker
     * appended to the user agent string, which only this variant adds.
     */
    private void initWebView(String url) {
        WebSettings webSettings = wvHref.getSettings();
        webSettings.setSupportZoom(true); //设定支持缩放
        webSettings.setBuiltInZoomControls(false);//设置不启用内置缩放设置
        webSettings.setJavaScriptEnabled(true);         //打开Javascript支持
        webSettings.setDomStorageEnabled(true);         //开启DOM存储
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        wvHref.getSettings().setUserAgentString(wvHref.getSettings().getUserAgentString() + " " + "topp");

        wvHref.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // An SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // History is cleared after every update, so canGoBack in the key listener usually
                // finds nothing to return to and the back key closes the screen.
                wvHref.clearHistory();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    //以http或https开头的url都由当前WebView来加载
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // http and https links load in this same view and return true; other
                        // schemes also return true without loading, so they are dropped, and an
                        // exception returns false to let the WebView handle the link.
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        });

        wvHref.setOnKeyListener((v, keyCode, event) -> {
            // Returning false lets the key event continue to the activity's onKeyDown.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && wvHref.canGoBack()) {
                    wvHref.goBack();
                    return true;
                }else{
                    // Reached on any key-down that is not back with history available; for
                    // advertisingLink it sets result 10005 and finishes.
                    if (type.equals("advertisingLink")){
                        Intent intent = new Intent();
                        setResult(10005, intent);
                        finish();
                    }
                }
            }
            return false;
        });


        wvHref.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 closes the dialog; any lower value opens or updates it.
                if (newProgress == 100) {
                    closeDialog();
                } else {
                    openDialog(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            private void openDialog(int newProgress) {
                // The dialog is created lazily on the first progress update and only updated after
                // that.
                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setTitle("正在加载中");
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setProgress(newProgress);
                    dialog.show();
                } else {
                    dialog.setProgress(newProgress);
                }
            }

            private void closeDialog() {
                // Dismissing also nulls the field, so the next page load creates a fresh dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        wvHref.loadUrl(url);
    }

    /**
     * Same settings and rules as initWebView, but without the user-agent marker, with a chrome
     * client that receives this activity as its OpenFileChooserCallBack, with the page title
     * shown, and with the bridge managed by bridgeFor.
     */
    private void initWebViewTitle(String url) {
        WebSettings webSettings = wvHref.getSettings();
        webSettings.setSupportZoom(true); //设定支持缩放
        webSettings.setBuiltInZoomControls(false);//设置不启用内置缩放设置
        webSettings.setJavaScriptEnabled(true);         //打开Javascript支持
        webSettings.setDomStorageEnabled(true);         //开启DOM存储
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        wvHref.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                wvHref.clearHistory();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    //以http或https开头的url都由当前WebView来加载
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // The bridge is set for the target's host before loading it, so a link
                        // leaving OWN_HOST removes AndroidCallBack.
                        bridgeFor(view, url);
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        });

        wvHref.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && wvHref.canGoBack()) {
                        wvHref.goBack();
                        return true;
                    }else{
                        if (type.equals("advertisingLink")){
                            Intent intent = new Intent();
                            setResult(10005, intent);
                            finish();
                        }
                    }
                }
                return false;
            }
        });


        wvHref.setWebChromeClient(new MyWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    closeDialog();
                } else {
                    openDialog(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles starting with "www" or containing "topp" blank the bar, e.g. a title that
                // is only the page address; any other title is shown as is.
                if (title.startsWith("www") || title.contains("topp")) {
                    WebViewActivity.this.titleBar.setTitle("");
                } else {
                    WebViewActivity.this.titleBar.setTitle(title);
                }
            }

            private void openDialog(int newProgress) {
                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setTitle("正在加载中");
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setProgress(newProgress);
                    dialog.show();
                } else {
                    dialog.setProgress(newProgress);
                }
            }

            private void closeDialog() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

        });

        wvHref.loadUrl(url);
        // The first load also goes through bridgeFor, so a starting link outside OWN_HOST never
        // gets the bridge.
        bridgeFor(wvHref, url);

    }

    /** Only the app's own pages (on OWN_HOST or its subdomains) get the AndroidCallBack bridge. */
    private void bridgeFor(WebView view, String url) {
        // A null URL or one with no host yields a null host, which takes the removal branch.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null && (host.equals(OWN_HOST) || host.endsWith("." + OWN_HOST))) {
            view.addJavascriptInterface(new H5CallBackAndroid(), "AndroidCallBack");
        } else {
            view.removeJavascriptInterface("AndroidCallBack");
        }
    }

    /**
     * Only the write permission is checked, but both read and write are requested with request
     * code 1, which onRequestPermissionsResult matches; if already granted the picker opens at
     * once.
     */
    public void showOptions() {
        String[] PERMISSIONS = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    PERMISSIONS,
                    1);
        } else {
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first grant result is checked; a denial shows a toast and answers the
                // pending chooser with null so the page is released.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                } else {
                    Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
                    cancelFileChooser();
                }
                break;
            default:
                break;
        }
    }

    private void selectImage() {
        // Opens a single-image picker with camera, 1:1 cropping and compression; the compressed
        // file goes to a fixed camera folder and the result returns to onActivityResult with
        // REQUEST_CODE_PICK_IMAGE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1,1)    //1:1头像框
                .compressSavePath("/storage/emulated/0/DCIM/Camera/")//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(REQUEST_CODE_PICK_IMAGE);//结果回调onActivityResult code
    }


    public class H5CallBackAndroid {

        /**
         * 启动保存图片事件
         *
         * @param data H5传来的base64图片数据
         */
        @JavascriptInterface
        public void saveBase64Map(String data) {
            LogUtil.d("info", "H5传过来的图片数据 ：" + data);
            // Expects a data URL such as "data:image/png;base64,<payload>"; the part after the
            // first comma is decoded, and a null bitmap ends with a failure toast.
            String pureBase64Encoded = data.split(",")[1];//将base64的头给截掉了
            Bitmap bitmap = ImageUtil2.INSTANCE.base64ToBitmap(pureBase64Encoded);
            if (bitmap == null) {
                IToast.show("保存失败");
                return;
            }
            // The name is the current time to the second plus ".PNG", so two saves in the same
            // second share a name and the later one replaces the earlier.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String filename = sdf.format(new Date()) + ".PNG";
            saveBitmap(bitmap,filename);
        }

        /**
         * 保存图片到本地,并更新相册
         *
         * @param b        bitmap
         * @param bitName 图片名字
         */
        private void saveBitmap(Bitmap b, String bitName) {

            String path = "";
            // One device brand saves into the DCIM/Camera folder; all others save directly under
            // DCIM.
            if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
            } else {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
            }
            File file = new File(path);
            // An existing file of the same name is deleted so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 90 is ignored; a false return from
                // compress ends with a failure toast.
                if (b.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    fos.flush();
                    fos.close();
                    //插入相册
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            file.getAbsolutePath(), bitName, null);
                    IToast.show("保存成功");
                } else {
                    IToast.show("保存失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                IToast.show("保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                IToast.show("保存失败");
            }
        }

        /**
         * H5 分享事件
         */
        @JavascriptInterface
        public void htmlShare(String shareUrl, String shareImgUrl, String shareTitle, String shareDes) {
            LogUtil.d("info", "H5传过来的数据 ：" + shareUrl + "---" + shareImgUrl +
                    "---" + shareTitle + "---" + shareDes);

            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setDescription(shareDes);//描述
            // The thumbnail is set only when the page sends an image URL; the bottom sheet uses
            // shareListener, so the outcome returns to the page through shareCallBackH5.
            if (!TextUtils.isEmpty(shareImgUrl)) {
                web.setThumb(new UMImage(context, shareImgUrl));
            }
            BottomSheetDialogUtils.noShareTopp(context, shareUrl, web, shareListener);

        }

        /**
         * H5 跳转事件
         *
         * @param state 跳转类型
         * @param p_id  目标id
         */
        @JavascriptInterface
        public void useHtmlData(String state, String p_id) {
            // A null or empty state is logged and ignored; a state value matching no case falls
            // through the switch without any action.
            if (state == null || state.length() <= 0) {
                LogUtil.d("info", "H5传过来的数据 无效：");
                return;
            }
            LogUtil.d("info", "H5传过来的数据 ：" + state + "---" + p_id);

            switch (state) {
                case "4":
                    //动态详情
                    Intent intentDynamicText = new Intent(context, DynamicStateDetailsV2Activity.class);
                    intentDynamicText.putExtra("dynamic_id", p_id);
                    startActivity(intentDynamicText);
                    break;
                case "5":
                    //小视频详情
                    Intent intentDynamicVideo = new Intent(context, DynamicStateVideoDetailsActivity.class);
                    intentDynamicVideo.putExtra("dynamic_id", p_id);
                    startActivity(intentDynamicVideo);
                    break;
                case "3":
                    //用户信息
                    if(StaticMembers.USER_ID.equals(p_id)){
                        startActivity(new Intent(context,MainActivity.class).putExtra("main_start","0"));
                    }else{
                        startActivity(new Intent(context, PersonalCenterVisitorActivity.class).putExtra("personal_id",p_id));
                    }

                    break;
                case "1":
                    //创建圈子
                    Intent intent = new Intent(context, CreateCircleV2Activity.class);
                    startActivity(intent);
                    break;
                case "2":
                    //付费圈子
                    JoinCircleHomepageUtils.payCircleTypeJumb(context, p_id);
                    break;
            }
        }


    }
}
