/*
 * Shows a splash ad for a three-second countdown and then opens MainActivity, unless the user taps
 * the ad or the skip label first. The ad entity arrives as the serializable intent extra
 * "advertising"; initViews loads its banner with Glide and starts a CountDownTimer whose onFinish
 * opens the main screen only while isOpenMain is true. Tapping the ad opens a web page, a paid
 * circle or a topic, each started with request code 1234, and onActivityResult moves on to
 * MainActivity when that screen answers with result code 10005. onStop cancels the timer and
 * onRestart starts it again. downVideo and startVideo cache a remote video file under external
 * storage and play it on a loop in the VideoView.
 */
package com.mimenia.network.loginRegisterPart;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AdvertrisPageV2Entity;
import com.mimenia.network.bean.MemberRoleEntity;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

/**
 * 广告页
 */
public class AdvertisPageActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    /**
     * These four views are assigned by AdvertisPageActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate; the image, the video view and tvCountDown route their clicks to onViewClicked.
     */
    ImageView ivAdvertisPage;
    TextView tvCountDown;
    ImageView ivAdverBottom;
    VideoView vvAdvertisPage;
    private Context context = this;
    private WeakReference<AdvertisPageActivity> weakReference;
    private String time;
    private AdvertrisPageV2Entity advertising;
    /**
     * Only the plain-link branch of onViewClicked sets this to false, so the timer's onFinish does
     * not also open MainActivity while that web page is showing; nothing sets it back to true.
     */
    private boolean isOpenMain=true;
    /**
     * Created once in initViews, cancelled by onStop and by the skip tap, and started again by
     * onRestart.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertis_page;
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        // The caller must put this extra in the intent; advertising is dereferenced below and in
        // every click branch without a null check.
        advertising = (AdvertrisPageV2Entity) getIntent().getSerializableExtra("advertising");
        ivAdvertisPage.setVisibility(View.VISIBLE);
        vvAdvertisPage.setVisibility(View.GONE);
        // Milliseconds as text, parsed with Long.parseLong when the timer is built: 3000 gives a
        // three-second countdown.
        time = "3000";

        // The logo shows while the banner loads and if it fails; memory cache stays on and
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.deflut_logo);
        options.error(R.mipmap.deflut_logo)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        Glide.with(context)
                .load(advertising.getBannerUrl())
                .apply(options)
                .into(ivAdvertisPage);

        // Ticks every 1000 ms. onTick receives the remaining milliseconds and integer division
        // truncates, so 2999 ms left shows as "2 跳过".
        countDownTimer = new CountDownTimer(Long.parseLong(time), 1000) {
            @Override
            public void onTick(long l) {
                tvCountDown.setText(l / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {
                if (isOpenMain) {
                    startActivity(new Intent(context, MainActivity.class));
                    // finish removes the ad from the back stack, so Back from MainActivity does
                    // not return to it.
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Keeps one copy per file name in a folder named after the package at the external storage
     * root. A file that already exists plays at once; otherwise it is only downloaded, on a new
     * thread.
     */
    private void downVideo(final String path) {
        String sdPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        File file = new File(sdPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // The substring keeps the leading slash, so a path ending in /ad.mp4 maps to sdPath +
        // "/ad.mp4". A path with no slash gives lastIndexOf -1, and substring(-1) throws.
        String url = sdPath + path.substring(path.lastIndexOf("/"), path.length());
        File file2 = new File(url);
        if (file2.exists()) {
            startVideo(url);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DOWNLOAD(path, url);
                }
            }).start();
        }
    }

    /**
     * The completion listener calls start again, so the video loops for as long as the view
     * exists.
     */
    private void startVideo(String path) {
        vvAdvertisPage.setVideoURI(Uri.parse(path));
        vvAdvertisPage.start();
        vvAdvertisPage.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                vvAdvertisPage.start();
            }
        });
    }

    /**
     * 下载视频到本地
     */

    private void DOWNLOAD(String path, String url) {
        // Copies the response body into the target file in 1024-byte chunks. Any exception is
        // printed and swallowed, so the caller gets no signal that the copy failed.
        try {
            URL urlPath = new URL(path);
            URLConnection urlConnection = urlPath.openConnection();

            InputStream inputStream = urlConnection.getInputStream();
            byte[] by = new byte[1024];
            int stream;
            OutputStream os = new FileOutputStream(url);
            // read returns -1 at end of stream; only the count actually read is written, since the
            // last chunk is usually shorter than 1024.
            while ((stream = inputStream.read(by)) != -1) {
                os.write(by, 0, stream);
            }
            os.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through AdvertisPageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (countDownTimer != null) {
            // start() runs the countdown again from the full 3000 ms rather than resuming it, so
            // coming back from another screen shows a fresh countdown.
            countDownTimer.start();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All ad destinations are started with request code 1234; only a 10005 result from them
        // moves on to MainActivity, and any other result leaves the ad screen in place.
        if (resultCode == 10005) {
            if (requestCode == 1234) {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        }

    }

    /**
     * A non-empty link URL takes precedence over relationId, except for relationType "3" (an
     * activity link), which opens its link with the phone appended and opens nothing without one.
     * relationType is compared as a string, and values other than "1" to "3" do nothing.
     */
    public void onViewClicked(View view) {
        // The image and the video view both act as the ad; tvCountDown is the skip button.
        switch (view.getId()) {
            case R.id.ivAdvertisPage:
            case R.id.vvAdvertisPage:
                //链接地址
                if (!TextUtils.isEmpty(advertising.getLinkUrl()) && !"3".equals(advertising.getRelationType())) {
                    isOpenMain = false;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "advertisingLink");
                    intent.putExtra("advertisingLink", advertising.getLinkUrl());
                    startActivityForResult(intent, 1234);
                } else if (!TextUtils.isEmpty("3".equals(advertising.getRelationType()) ? advertising.getLinkUrl() : advertising.getRelationId())) {
                    // A null relationType with a non-empty relationId also reaches this switch,
                    // and switching on a null String throws NullPointerException.
                    switch (advertising.getRelationType()) {
                        //付费圈
                        case "1":
                            payCircleTypeJumb(context, advertising.getRelationId());
                            break;
                        //话题
                        case "2":
                            startActivityForResult(new Intent(context, TopicHomepageActivity.class)
                                    .putExtra("topic_id", advertising.getRelationId()), 1234);
                            break;
                        case "3":
                            // The stored login mobile is appended as "&phone=" + phone, so a link
                            // ending in ?id=7 becomes ?id=7&phone= followed by the number; a
                            // missing value is appended as the text null.
                            String phone = SharedPreferencesUtils.getFromSharedPreferences(context, "Login_File", "Login_Mobile");

                            // contains matches anywhere in the URL text. A fullScreen value of
                            // exactly "0" opens the page without ShowFullScreen, and any other
                            // value adds it.
                            if (advertising.getLinkUrl().contains("fullScreen")) {
                                if (UrlUtils.getValueByName(advertising.getLinkUrl(), "fullScreen").equals("0")) {
                                    startActivityForResult(new Intent(context, WebViewActivity.class)
                                            .putExtra("type", "UserInvolvement")
                                            .putExtra("JumpAddr", advertising.getLinkUrl() + "&phone=" + phone), 1234);
                                } else {
                                    startActivityForResult(new Intent(context, WebViewActivity.class)
                                                    .putExtra("type", "UserInvolvement")
                                                    .putExtra("ShowFullScreen", true)
                                                    .putExtra("JumpAddr",
                                                            advertising.getLinkUrl() + "&phone=" + phone),
                                            1234);
                                }
                            } else {
                                startActivityForResult(new Intent(context, WebViewActivity.class)
                                        .putExtra("type", "UserInvolvement")
                                        .putExtra("JumpAddr", advertising.getLinkUrl() + "&phone=" + phone), 1234);
                            }

                            break;


                    }
                }

                break;
            case R.id.tvCountDown:
                // Cancelling first stops onFinish from opening MainActivity a second time after
                // this tap already has.
                countDownTimer.cancel();
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
        }
    }


    /**
     * Asks the server, with the global token, for the user's role in circle relationId, through a
     * stream composed with RxSchedulers.io_main. A failed request or an unsuccessful result opens
     * nothing.
     */
    public void payCircleTypeJumb(final Context context, final String relationId) {
        HttpHelper.getInstance().create(ApiService.class)
                .getUserInCircleMemberRole(StaticMembers.TOKEN, relationId)
                .compose(RxSchedulers.<ReturnResult<MemberRoleEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<MemberRoleEntity>>() {
                    @Override
                    public void onFailure(String message, int code) {

                    }

                    @Override
                    public void onSuccess(ReturnResult<MemberRoleEntity> result) {
                        if (result.isSuccess()) {

                            // An empty member role on a circle of type "2" opens the paid-circle
                            // introduction; every other case, including a null circle type, opens
                            // the circle homepage.
                            if (TextUtils.isEmpty(result.getData().getMemberRole())
                                    && result.getData().getCircleType() != null
                                    && result.getData().getCircleType().equals("2")) {
                                Intent intent = new Intent(context, PayCircleIntroduceActivity.class);
                                intent.putExtra("circle_id", relationId);
                                startActivityForResult(intent, 1234);

                            } else {

                                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                                intent.putExtra("circle_id", relationId);
                                startActivityForResult(intent, 1234);

                            }
                        }
                    }
                });
    }
}
