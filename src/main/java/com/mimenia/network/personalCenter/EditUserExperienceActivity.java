/*
 * Hosts a two-page pager for editing a user's experience records and uploads a graduate
 * certificate image picked from one of its pages. The intent extras recordId and recordType go to
 * the pager adapter. A tab strip is built from the adapter's page titles and bound to the pager,
 * and recordType "2" opens the screen on the second page. When a picture comes back to
 * onActivityResult, it is kept in pictureBean3 and an upload token is requested. The token
 * observer then builds the storage client and starts the upload, and a successful upload is
 * broadcast on EventBus with the object's public URL. These steps share pictureBean3, ossToken and
 * ossClient and must happen in that order.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.eventbus.EducationCertificateEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.adapter.EditPersonalExperienceAdapter;
import com.mimenia.network.personalCenter.fragment.PersonalEducationFragment;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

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

import org.greenrobot.eventbus.EventBus;

public class EditUserExperienceActivity extends AbsLifecycleActivity<PersonalViewModel> {
    private Context context = this;
    private WeakReference<EditUserExperienceActivity> weakReference;
    EasyTitleBar titleBar;
    MagicIndicator magicIndicator;
    ViewPager vp;

    private OSSClient ossClient;
    private OssToken ossToken;
    private EditPersonalExperienceAdapter editPersonalExperienceAdapter;
    /**
     * Picture returned by the picker. It is set in onActivityResult and read when the token
     * arrives, so it must be set before the token request completes.
     */
    private PictureBean pictureBean3;
    /**
     * Both come from the launching Intent and may be null. Both are passed to the adapter, and
     * recordType also picks the initial page.
     */
    private String recordId;
    private String recordType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_experience;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // The back arrow closes the screen without saving anything in this activity.
        titleBar.getBackLayout().setOnClickListener(v ->{
            finish();
        });
        // The extras are read before initUI because the adapter is constructed with them.
        recordId = getIntent().getStringExtra("recordId");
        recordType = getIntent().getStringExtra("recordType");
        initUI();
    }

    private void initUI() {
        editPersonalExperienceAdapter = new EditPersonalExperienceAdapter(context, getSupportFragmentManager(),recordId,recordType);
        vp.setAdapter(editPersonalExperienceAdapter);

        // The two entries, 0 and 1, make two pages. The same list drives the tab count, so the
        // number of tabs always matches the number of pages.
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        editPersonalExperienceAdapter.addDatum(datum);



        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width. The padding values are in pixels.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setPadding(15,0,15,0);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two entries added above this returns 2, so titles are requested for
                // index 0 and index 1.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(editPersonalExperienceAdapter.getPageTitle(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue_right_word));
                // Tapping a tab moves the pager. The other direction, where a swipe updates the
                // tab, comes from ViewPagerHelper.bind below.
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
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the line
        // and the title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, vp);


        // Only "2" selects index 1. Any other value, including null or empty, leaves the pager on
        // its first page, index 0.
        if (!TextUtils.isEmpty(recordType) && recordType.equals("2")){
            vp.setCurrentItem(1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        // Only a successful token result starts an upload, and it uses the pictureBean3 stored by
        // the most recent onActivityResult. A failed result shows no message here.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_4, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
                uploadImage3(pictureBean3.getPath());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code GRADUATE_CERTIFICATE_IMAGE is handled. resultCode is not checked, so
        // any non-null returned Intent leads to a token request.
        if (requestCode != PersonalEducationFragment.GRADUATE_CERTIFICATE_IMAGE)
            return;
        if (data != null) {
            pictureBean3 = data.getParcelableExtra("picture_result");
            // The upload waits for the token; it starts in the observer registered in
            // dataObserver.
            mViewModel.getOSSuploadToken4("02");
        }
    }

    /**
     * Runs the upload off the main thread. doInBackground only builds and queues the request, and
     * asyncPutObject returns at once, so true means queued, not uploaded. It returns false, which
     * shows the error toast, only when building or queuing the request throws.
     */
    private void uploadImage3(String path){

        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    // The object name is a random UUID followed by what getFormatName derives from
                    // the path, so repeated uploads of the same file get distinct keys.
                    String fileNamePrefix = UUIDUtil.getUUID() + OssUtils.getFormatName(path);

                    // The key is the token's prefix plus that name, stored in the token's bucket.
                    // onSuccess rebuilds the same key to make the URL.
                    PutObjectRequest putObjectRequest = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileNamePrefix, path);

                    ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                            // Builds a public URL for the uploaded object from its bucket and key,
                            // then posts it to EventBus subscribers of EducationCertificateEvent.
                            String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + fileNamePrefix);
                            EventBus.getDefault().post(new EducationCertificateEvent(url));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                        }
                    });

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();

                    return false;
                }
            }


            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // A failed remote upload is reported through onFailure, not here, so this toast
                // covers only errors raised while preparing the request.
                if (!aBoolean) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

}
