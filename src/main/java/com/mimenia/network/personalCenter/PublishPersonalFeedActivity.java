/*
 * Builds a feed post from text, picked images or one video, a location, a topic, circles and
 * mentioned friends, then publishes it or stores it as a draft. initViews reads the launch extras,
 * sets up the circle and sync controls, loads a stored draft when no fixed circle applies, and
 * requests an OSS token whose subscriber builds the OSSClient. Both the publish button and the
 * keep-draft choice run onPublishDynamicClick, which uploads local media in an AsyncTask, turns
 * the results into Resource entries and hands them to saveFeed. saveFeed fills the shared Feed and
 * calls the view model, and the subscribers in dataObserver then drive the loading dialog through
 * loadHandler and close the page. The saveDraft flag, the datum list and the adapter's data are
 * shared across all of these steps.
 */
package com.mimenia.network.personalCenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.VideoPlayActivity;
import com.mimenia.network.companyCenter.adapter.ImageSelectAdapter;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.config.ParamsValues;
import com.mimenia.network.eventbus.OnCircleFeedChangedEvent;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.eventbus.OnTopicChangedEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;
import com.mimenia.network.personalCenter.bean.PublishPersonResult;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.utils.VideoUtils;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds to PersonalViewModel through AbsLifecycleActivity. The counter and publish-button updates
 * come from the separate watcher added in initListener; the activity's own TextWatcher callbacks,
 * registered on etContent in initRv, have empty bodies.
 */
public class PublishPersonalFeedActivity extends AbsLifecycleActivity<PersonalViewModel> implements TextWatcher {

    private static final String TAG = "PublishFeedActivity";
    ImageView ivClose;
    EditText etContent;
    Button btnPublish;
    ImageView ivDynamicCancel;
    /**
     * Stays null until the OSS token subscriber in dataObserver succeeds. Both upload paths call
     * it, so a publish with local media depends on that response having arrived first.
     */
    private OSSClient ossClient;
    /**
     * Supplies the bucket, the key prefix and the endpoint. Every uploaded object key is this
     * prefix followed by a generated file name.
     */
    private OssToken ossToken;
    private PutObjectResult putObjectResult;
    /**
     * Milliseconds between a server reply and loadHandler switching the dialog into its success or
     * failure state.
     */
    private long delayedTime = 1000;
    /**
     * Replaced with a new instance on each showLoadingDialog call. The result subscribers and the
     * upload error paths update or close whichever instance is current, so they expect
     * showLoadingDialog to have run before the request went out.
     */
    LoadingDialog loadingDialog;
    private LoadingDialog ld;
    private LoadingDialog ld2;
    private Context context = this;
    /**
     * Refilled from etContent on each publish attempt, where its length is checked against the
     * 1000-character limit.
     */
    private String content = "";           //动态文本
    /**
     * Message codes that loadHandler maps to the dialog's success and failure states.
     */
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_FAILED = 2;
    /**
     * The media the page holds right now. It is set from the picker result, rebuilt from a draft,
     * and cleared when the video is removed, and it can be null before either has happened.
     * checkMediaEmpty, the video route and the video preview all read it.
     */
    private List<LocalMedia> datum;
    ImageView ivVideoCover;
    LinearLayout llSyncPersonal;
    CheckBox cbSelectSynchronization;
    /**
     * The chosen place. When it is null, saveFeed leaves the Feed's location fields as they were.
     */
    private PoiItem location;
    /**
     * File type codes written into each Resource. The draft restore compares against VIDEO to
     * decide between the video panel and the image grid.
     */
    private static final String VIDEO = "2";
    private static final String IMAGE = "1";
    /**
     * The launch extra "type". Its values "1", "2" and "3" select the circle controls, the
     * back-key behaviour, the arguments for the topic picker, and which publish call saveFeed
     * makes.
     */
    private String type;
    /**
     * The grid data mixes LocalMedia entries with one Integer drawable id that serves as the add
     * tile. getSelectedImages filters the data down to the LocalMedia entries.
     */
    private ImageSelectAdapter adapter;
    PopupWindow popupWindow;
    RecyclerView rv;
    /**
     * Holds "#" plus the topic title last received, or a single space when a topic result carried
     * no title.
     */
    private String placeholder = "";
    TextView tvTopicname;
    TextView tvContextNum;
    RelativeLayout rlAddtopic;
    /**
     * One Feed is reused for every publish and draft attempt. Fields that saveFeed skips (location
     * when none is chosen, topic id and title when null) keep whatever an earlier attempt wrote.
     */
    private Feed feed = new Feed();
    RelativeLayout rlVideoShow;
    RelativeLayout rlSelectLocation;
    TextView tvSelectLocation;
    RelativeLayout rlSelectCircle;
    TextView tvSelectCircleName;
    TextView tvSelectCircleNum;
    TextView tvVideoLong;
    ImageView ivSelectCircle;
    RelativeLayout rlAit;
    TextView tvAit;
    TextView tvAitName;
    /**
     * Stays null until the circle picker or a draft sets it. A publish with type "1" or "3"
     * replaces it with a one-entry list holding belongCircle.
     */
    private List<DynamicBelongCircle> selectCircleList;
    /**
     * Mentioned friends. saveFeed sends their ids only while the sync checkbox is checked.
     */
    private List<Feed.FriendsBean> selectAitList = new ArrayList<>();
    List<Feed.FriendsBean> friendsBeanList = new ArrayList<>();
    TextView tvAitNum;

    /**
     * Decides the dialog text in showLoadingDialog and the call made in saveFeed. Only saveDraft()
     * sets it to true, and the publish button resets it to false.
     */
    private boolean saveDraft = false;
    TextView tvIsSyncPersonal;
    /**
     * The circle passed as "circle_info". While it is non-null, the circle picker refuses to open
     * and the topic picker receives this circle's id.
     */
    DynamicBelongCircle belongCircle;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        belongCircle = (DynamicBelongCircle) getIntent().getSerializableExtra("circle_info");
        type = getIntent().getStringExtra("type");
        // Topic extras. saveFeed copies each of them into the feed only when it is non-null.
        topicTitle = getIntent().getStringExtra("topicname");
        topicId = getIntent().getStringExtra("topicid");

        // A title from the launch extras is shown without a leading "#". Titles from the topic
        // picker or a draft get one.
        if (!TextUtils.isEmpty(topicTitle)) {
            tvTopicname.setText(topicTitle);
        }

        // Sets the @ row for the layout's default checkbox state. The listener that keeps the row
        // in step is attached later in initListener, so the setChecked calls below do not recolour
        // tvIsSyncPersonal.
        if (cbSelectSynchronization.isChecked()) {
            rlAit.setVisibility(View.VISIBLE);
        } else {
            rlAit.setVisibility(View.GONE);
        }
        //如果点击园动态的【+发布动态】/【发帖】按钮时   该页面的 消失
        //如果点圈子详情里面的、圈动态列表的【+发布动态】/【发帖】按钮时  选择圈子条目消失  但是同步到个人还是有 且选圈子条目上的信息是所在的圈子
        if (!TextUtils.isEmpty(type) && type.equals("1") && belongCircle != null) {
            tvSelectCircleName.setText(belongCircle.getBelongName());
            tvSelectCircleName.setTextColor(getColor(R.color.color_black_1A));
            tvSelectCircleName.setVisibility(View.VISIBLE);
            llSyncPersonal.setVisibility(View.GONE);
            ivSelectCircle.setVisibility(View.GONE);
            cbSelectSynchronization.setChecked(false);
            rlAit.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(type) && type.equals("3") && belongCircle != null){
            tvSelectCircleName.setText(belongCircle.getBelongName());
            tvSelectCircleName.setTextColor(getColor(R.color.color_black_1A));
            tvSelectCircleName.setVisibility(View.VISIBLE);
            llSyncPersonal.setVisibility(View.VISIBLE);
            ivSelectCircle.setVisibility(View.GONE);
            cbSelectSynchronization.setChecked(true);
            rlAit.setVisibility(View.VISIBLE);
        } else {
            // Every other launch, including type "1" or "3" without a circle, asks for a stored
            // draft. The reply arrives in the draft-get subscriber registered in dataObserver.
            getSaveDraft();
        }

        initRv();
        //获取上传图片和视频到OSS的token
        mViewModel.getOSSuploadToken2("02");
        initListener();

    }

    private void getSaveDraft() {
        mViewModel.getSaveDraft();
    }

    /**
     * The counter shows the raw character count. For example, 12 typed characters read "12/1000".
     * The 1000 limit is not enforced while typing; it is checked only when publishing.
     */
    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkMediaEmpty();
                tvContextNum.setText(s.toString().length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Recolours the sync label and shows or hides the @ row. Mentions are sent only while this
        // box is checked.
        cbSelectSynchronization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvIsSyncPersonal.setTextColor(getColor(R.color.color_orange_cf));
                    rlAit.setVisibility(View.VISIBLE);
                } else {
                    tvIsSyncPersonal.setTextColor(getColor(R.color.text_gray_b3));
                    rlAit.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * With type "2", the back key goes through LogOutEdit, which can offer to keep a draft. Any
     * other type finishes at once. Returning true consumes the event, so the default back handling
     * does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(type) && type.equals("2")) {
                LogOutEdit();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page closes without asking when the trimmed text is empty, the grid holds no images, and
     * no video panel is showing. The video test reads datum.get(0) only when rlVideoShow is
     * visible, which happens after a video is picked or restored.
     */
    private void LogOutEdit() {
        if (TextUtils.isEmpty(etContent.getText().toString().trim()) && getSelectedImages().size() <= 0
                && (!(rlVideoShow.getVisibility() == View.VISIBLE && datum.get(0).getPictureType().contains("video")))) {
            finish();
            return;
        }
        // "Keep" runs the draft path, and the page then closes from the draft-save subscriber once
        // the save succeeds. "Discard" deletes the stored draft only if one was loaded into this
        // page, then finishes.
        new ShowDialog().show7(context, "是否保留此次编辑", "保留", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {
                //保存草稿
                saveDraft();
            }

            @Override
            public void negative() {
                if (isDraft) {
                    mViewModel.deleteDynamicDraft();
                }
                finish();
            }
        });
    }

    /**
     * Dispatches taps by view id.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnPublish://[发布]/[保存]按钮
                MobclickAgent.onEvent(context, "publish_dynamic_sure");
                // Resetting the flag ensures that an earlier keep-draft attempt does not route
                // this publish to the draft call.
                saveDraft = false;
                onPublishDynamicClick();
                break;
            case R.id.ivDynamicCancel://返回
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    LogOutEdit();
                } else {
                    finish();
                    return;
                }
                break;
            // The preview plays datum.get(0), which is either a local file or the remote URL
            // restored from a draft.
            case R.id.ivVideoCover://点击预览视频
                Intent intent1 = new Intent(context, VideoPlayActivity.class);
                intent1.putExtra("video_path", datum.get(0).getPath());
                intent1.putExtra("type", "feedType");
                startActivity(intent1);
                break;
            // Removing the video empties datum and resets the grid to the add tile alone. The
            // publish button then stays enabled only if text remains.
            case R.id.iv_close://  删除视频
                rlVideoShow.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                datum.clear();
                setData(new ArrayList<>());
                checkMediaEmpty();
                break;
            case R.id.rlSelectLocation://选择位置
                intent = new Intent(context, SelectLocationActivity.class);
                startActivityForResult(intent, SELECT_LOCATION_REQUESTCODE);
                break;
            case R.id.rlSelectCircle://选择圈子
                // A fixed circle cannot be changed here.
                if (belongCircle != null) {
                    IToast.show("不可选择其他圈子");
                    return;
                }
                // Passes the ids of the circles already chosen so the picker can preselect them.
                // selectCircleList can be a one-entry list holding null after a type "1" or "3"
                // publish ran without a circle, which is why the first entry is checked before the
                // loop.
                ArrayList<String> selectList = new ArrayList<>();
                if (selectCircleList != null && selectCircleList.size() > 0 && selectCircleList.get(0) != null) {
                    for (int i = 0; i < selectCircleList.size(); i++) {
                        selectList.add(selectCircleList.get(i).getBelongId());
                    }
                }
                MobclickAgent.onEvent(context, "publish_dynamic_select_circle");
                intent = new Intent(context, SelectCircleActivity.class);
                intent.putStringArrayListExtra("selectCircleId", selectList);
                startActivityForResult(intent, SELECT_CIRCLE_REQUESTCODE);
                break;
            case R.id.rl_addtopic://选择话题
                MobclickAgent.onEvent(context, "publish_dynamic_select_topic");
                // No fixed circle and a type other than "2": the picker gets no circle id and this
                // page's type. A fixed circle and a type other than "2": it gets the circle's id.
                // Type "2" without a circle: it gets type "3" when sync is checked, otherwise no
                // type. Type "2" with a fixed circle matches no branch, so nothing opens.
                if (belongCircle == null && !type.equals("2")) {
                    intent = new Intent(context, AddTopicListActivity.class).putExtra("circleId", (String) null).putExtra("type", type);
                    startActivityForResult(intent, SELECT_TOPIC_REQUESTCODE);
                } else if (belongCircle != null && !type.equals("2")) {//type2 为园动态发布动态跳转话题列表
                    intent = new Intent(context, AddTopicListActivity.class).putExtra("circleId", belongCircle.getBelongId()).putExtra("type", type);
                    startActivityForResult(intent, SELECT_TOPIC_REQUESTCODE);
                } else if (belongCircle == null && type.equals("2")) {
                    if (cbSelectSynchronization.isChecked()) {
                        intent = new Intent(context, AddTopicListActivity.class).putExtra("circleId", (String) null).putExtra("type", "3");
                        startActivityForResult(intent, SELECT_TOPIC_REQUESTCODE);
                    } else {
                        intent = new Intent(context, AddTopicListActivity.class).putExtra("circleId", (String) null).putExtra("type", (String) null);
                        startActivityForResult(intent, SELECT_TOPIC_REQUESTCODE);
                    }


                }
                break;
            case R.id.rl_ait://@TA
                // Passes the ids of the current mentions so the picker can preselect them, with
                // the same null-first-entry guard used for circles.
                ArrayList<String> aitList = new ArrayList<>();
                if (selectAitList != null && selectAitList.size() > 0 && selectAitList.get(0) != null) {
                    for (int i = 0; i < selectAitList.size(); i++) {
                        aitList.add(selectAitList.get(i).getFriendId());
                    }
                }
                intent = new Intent(context, AitTAActivity.class).putStringArrayListExtra("selectAitId", aitList);
                startActivityForResult(intent, SELECT_AIT);
                break;
        }
    }

    /**
     * Shared by publishing and draft saving. It checks the circle or sync rule and the length
     * limit, then takes one of three routes: grid images go to uploadImages; a shown video is
     * either reused from its remote URL or uploaded by MyTaskUploadVideo; no media goes straight
     * to saveFeed with null. Every route ends in saveFeed, and the draft or publish choice there
     * follows the saveDraft flag.
     */
    private void onPublishDynamicClick() {
        LogUtil.d(TAG, "onSendMessageClick");
        content = etContent.getText().toString();
        // Type "1" and "3" always target belongCircle and replace any earlier choice. For other
        // types, either a circle list or the sync checkbox is required. An empty list returned by
        // the circle picker is not null, so it passes this check.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            selectCircleList = new ArrayList<>();
            selectCircleList.add(belongCircle);
        } else if (!TextUtils.isEmpty(type) && type.equals("3")) {
            selectCircleList = new ArrayList<>();
            selectCircleList.add(belongCircle);
        } else if (selectCircleList == null && !cbSelectSynchronization.isChecked()) {
            IToast.show("请选择发布的[圈子]，或勾选\n[同步到个人动态]");
            return;
        }
        // The raw text is measured, including spaces. 1000 characters pass and 1001 are rejected,
        // which matches the counter shown while typing.
        if (content.length() > 1000) {
            IToast.show(getResources().getString(R.string.error_content_length));
            return;
        }
        // The grid holds LocalMedia only in image mode, because picking a video resets the grid to
        // the add tile. Images therefore never coexist with the video route here.
        List<LocalMedia> selectedImages = getSelectedImages();
        if (selectedImages.size() > 0) {
            uploadImages(selectedImages);
        } else if (rlVideoShow.getVisibility() == View.VISIBLE && datum.get(0).getPictureType().contains("video")) {
            //视频已经上传了 点击保存草稿
            if (datum.get(0).getPath().contains("http")) {
                ArrayList<Resource> imagesResource = new ArrayList<>();
                Resource resource = new Resource(datum.get(0).getPath(), VIDEO);
                // Uses the same snapshot query on the video URL that the draft restore uses to
                // show the cover.
                resource.setCoverUrl(datum.get(0).getPath() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto");
                // Size and length are the draft's, as restored into datum and tvVideoLong.
                resource.setFileWidth(String.valueOf(datum.get(0).getWidth()));
                resource.setFileHeight(String.valueOf(datum.get(0).getHeight()));
                resource.setDuration(tvVideoLong.getText().toString());
                imagesResource.add(resource);
                saveFeed(imagesResource);
            } else {//第一次上传视频
                // A local video must be uploaded first. The task shows the dialog, and saveFeed
                // runs from the upload's success callback.
                new MyTaskUploadVideo(datum.get(0)).execute();
            }
        } else {
            // With no media there is no upload task to show the dialog, so it is shown here before
            // saving.
            showLoadingDialog();
            saveFeed(null);
        }

    }

    private void saveDraft() {
        // The flag is set before taking the shared publish path, so showLoadingDialog and saveFeed
        // pick their draft variants. A tap on publish resets it.
        saveDraft = true;
        onPublishDynamicClick();
    }

    /**
     * onActivityResult tells the location, circle, mention and topic results apart by the result
     * codes they return. These request codes are only passed when each page is launched.
     */
    private static final int SELECT_LOCATION_REQUESTCODE = 1000;
    private static final int SELECT_CIRCLE_REQUESTCODE = 1001;
    private static final int SELECT_AIT = 1002;
    private static final int SELECT_TOPIC_REQUESTCODE = 1003;
    String topicId;
    String topicTitle;

    /**
     * Uploads one local video. doInBackground only builds the request and queues asyncPutObject.
     * The feed is saved later from onSuccess, which builds the video Resource and calls saveFeed
     * directly from the callback. onFailure switches to the UI thread to report the error.
     */
    private class MyTaskUploadVideo extends AsyncTask<LocalMedia, Integer, Boolean> {
        private LocalMedia video;

        public MyTaskUploadVideo(LocalMedia video) {
            this.video = video;
        }

        @Override
        protected void onPreExecute() {
            showLoadingDialog();
        }

        @Override// 后台定义方法
        protected Boolean doInBackground(LocalMedia... localMedia) {
            try {
                // The object name is a UUID plus the format suffix from the local path, stored
                // under the token's prefix.
                String VideoFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(video.getPath());
                PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + VideoFileName, video.getPath());
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Long arithmetic gives a percentage. For example, 512 of 2048 bytes gives
                        // 51200 / 2048 = 25. onProgressUpdate ignores the published value.
                        int i = (int) ((currentSize * 100) / totalSize);
                        publishProgress(i);
                    }
                });
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Builds the public URL for the same bucket and key that was just written.
                        String OldURL = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + VideoFileName);
                        LogUtil.d("upload", OldURL);
                        ArrayList<Resource> imagesResource = new ArrayList<>();
                        Resource resource = new Resource(OldURL, VIDEO);
                        VideoUtils.VideoInfo netVideoInfo = VideoUtils.getNetVideoInfo(OldURL);
                        // Width and height are swapped unless the stored frame already matches the
                        // orientation. 1920x1080 with rotation "0" stays 1920 wide. 1920x1080 with
                        // rotation "90" fails both tests and becomes 1080 wide by 1920 high.
                        // 1080x1920 with rotation "0" passes the second test and is kept.
                        if (!netVideoInfo.getRotation().equals("90") && Integer.parseInt(netVideoInfo.getWidth()) > Integer.parseInt(netVideoInfo.getHeight())) {
                            resource.setFileWidth(String.valueOf(netVideoInfo.getWidth()));
                            resource.setFileHeight(String.valueOf(netVideoInfo.getHeight()));
                        } else if (netVideoInfo.getRotation().equals("0") && Integer.parseInt(netVideoInfo.getWidth()) < Integer.parseInt(netVideoInfo.getHeight())) {
                            resource.setFileWidth(String.valueOf(netVideoInfo.getWidth()));
                            resource.setFileHeight(String.valueOf(netVideoInfo.getHeight()));
                        } else {
                            resource.setFileWidth(String.valueOf(netVideoInfo.getHeight()));
                            resource.setFileHeight(String.valueOf(netVideoInfo.getWidth()));
                        }
                        // The duration is formatted from the local media and stored as text. The
                        // draft restore shows that text again in tvVideoLong.
                        resource.setDuration(VideoUtils.getFormatVideoDuration(video.getDuration()));
                        resource.setCoverUrl(OldURL + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto");
                        imagesResource.add(resource);
                        saveFeed(imagesResource);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        runOnUiThread(() -> {
                            IToast.show(getResources().getString(R.string.error_upload_video));
                            loadingDialog.close();
                        });
                    }
                });
                // True only means the asynchronous put was queued. The feed is saved from
                // onSuccess, a failed upload is reported from onFailure, and onPostExecute
                // reports an error only when building the request threw.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }


        @Override
        protected void onPostExecute(Boolean resource) {
            // This runs right after the request is queued, long before the upload ends, so it
            // handles only the case where building the request failed.
            if (!resource) {
                IToast.show(getResources().getString(R.string.error_upload_video));
                loadingDialog.close();
            }
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onProgressUpdate(Integer... progresses) {
        }
    }

    /**
     * Uploads the grid images one by one with the blocking putObject on the task's background
     * thread. Background work stores bare object names for new uploads. onPostExecute turns those
     * names into public URLs and calls saveFeed. Inside the anonymous task, datum is this method's
     * parameter, which hides the field of the same name.
     */
    private void uploadImages(List<LocalMedia> datum) {
        new AsyncTask<List<LocalMedia>, Integer, List<Resource>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            protected List<Resource> doInBackground(List<LocalMedia>... medias) {
                try {
                    List<LocalMedia> resources = medias[0];
                    ArrayList<Resource> imagesResource = new ArrayList<>();
                    for (int i = 0; i < resources.size(); i++) {
                        LocalMedia media = resources.get(i);
                        //已上传的图片是http地址
                        if (media.getPath().startsWith("http")) {
                            Resource resource = new Resource(media.getPath(), IMAGE);
                            imagesResource.add(resource);
                        } else {
                            publishProgress(i);
                            //上传到服务器上的图片是uuid
                            String OldURL = UUIDUtil.getUUID() + OssUtils.getFormatName(datum.get(i).getPath());
                            LogUtil.d(TAG, "upload images:" + OldURL);
                            PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix()
                                    + OldURL, media.getCompressPath());
                            // Any exception here ends the loop and returns null, so the whole
                            // batch fails even when earlier images were already stored.
                            ossClient.putObject(put);
                            Resource resource = new Resource(OldURL, IMAGE);
                            // Index 0 of the returned list is taken as the width and index 1 as
                            // the height.
                            List<String> widthHeight = ImageUtil.getImageWidthHeight(media.getPath());
                            resource.setFileWidth(widthHeight.get(0));
                            resource.setFileHeight(widthHeight.get(1));
                            imagesResource.add(resource);
                        }
                    }
                    return imagesResource;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // Logs the image's position counted from 1. For example, the third image logs 3.
                LogUtil.d(TAG, "upload images onProgressUpdate:" + (values[0] + 1));
            }

            @Override
            protected void onPostExecute(List<Resource> resources) {
                super.onPostExecute(resources);
                LogUtil.d(TAG, "onPostExecute:" + resources);
                // A null result or a count mismatch means an upload failed, so the upload error
                // is shown and nothing is published.
                if (datum == null || resources == null || resources.size() != datum.size()) {
                    IToast.show(getResources().getString(R.string.error_upload_image));
                    loadingDialog.close();
                } else {
                    //图片上传成功
                    for (int i = 0; i < resources.size(); i++) {
                        Resource resource = resources.get(i);
                        // Only new uploads still hold bare names. For example, "x.jpg" becomes the
                        // public URL for the prefix followed by "x.jpg", while draft URLs pass
                        // through unchanged.
                        if (!resource.getFileUrl().startsWith("http")) {
                            String OldURL = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + resource.getFileUrl());
                            resources.get(i).setFileUrl(OldURL);
                        }
                    }

                    saveFeed(resources);
                }
            }
        }.execute(datum);
    }

    /**
     * @param resources 动态附带的图片或视频资源
     */
    private void saveFeed(List<Resource> resources) {
        // resources is null for a text-only post.
        feed.setContent(etContent.getText().toString());
        feed.setFiles(resources);
        if (location != null) {
            // Latitude goes into abscissa and longitude into ordinate. The draft restore reads
            // them back into a LatLonPoint in the same order.
            feed.setAbscissa(location.getLatLonPoint().getLatitude());
            feed.setOrdinate(location.getLatLonPoint().getLongitude());
            feed.setProvince(location.getProvinceName());
            feed.setCity(location.getCityName());
            feed.setAddress(location.getTitle());
        }
        if (topicId != null) {
            feed.setTopicId(topicId);
        }
        if (topicTitle != null) {
            feed.setTopicTitle(topicTitle);
        }
        //勾选同步按钮的情况下
        if (cbSelectSynchronization.isChecked()) {
            // Checked sync sends view rights "1" with the mentions, copying only the friend ids.
            // Unchecked sync sends "2" and leaves the friend list as earlier attempts set it. The
            // draft restore turns "1" back into a checked box.
            feed.setViewRights("1");
            if (selectAitList != null && selectAitList.size() > 0) {
                List<Feed.FriendsBean> friendsBeans = new ArrayList<>();
                for (int i = 0; i < selectAitList.size(); i++) {
                    Feed.FriendsBean friendsBean = new Feed.FriendsBean();
                    friendsBean.setFriendId(selectAitList.get(i).getFriendId());
                    friendsBeans.add(friendsBean);
                }
                feed.setFriends(friendsBeans);
            } else {
                feed.setFriends(new ArrayList<>());
            }
        } else {
            feed.setViewRights("2");
        }
        //有选择圈子
        if (selectCircleList != null && selectCircleList.size() > 0) {
            feed.setDynamicAscriptions(selectCircleList);
        } else {
            feed.setDynamicAscriptions(new ArrayList<>());
        }

        // Only type "1" uses publishCircleFeed. All other types, including "3", use
        // publishPersonalFeed. Each call's reply arrives at a different subscriber in
        // dataObserver.
        if (saveDraft) {
            mViewModel.saveDraftDynamic(feed);
        } else {
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                mViewModel.publishCircleFeed(feed);
            } else {
                mViewModel.publishPersonalFeed(feed);
            }

        }
    }

    /**
     * A new dialog is created on every call, with text that depends on saveDraft. The result
     * subscribers later reuse this instance.
     */
    private void showLoadingDialog() {
        if (saveDraft) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadStyle(0)
                    .setLoadingText("正在保存")
                    .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                    .setSize(14)
                    .show();
        } else {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadStyle(0)
                    .setLoadingText("正在发布")
                    .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                    .setSize(14)
                    .show();
        }
    }

    /**
     * Drops the Integer add tile and returns a new list. An empty grid gives an empty list, never
     * null.
     */
    private List<LocalMedia> getSelectedImages() {
        List<Object> selectList = adapter.getData();
        List<LocalMedia> datum = new ArrayList<>();
        for (Object obj : selectList) {
            if (obj instanceof LocalMedia) {
                datum.add((LocalMedia) obj);
            }
        }
        return datum;
    }

    private void initRv() {
        //setHasFixedSize
        rv.setHasFixedSize(true);
        //解决数据加载不完的问题
        rv.setNestedScrollingEnabled(false);
        // The image grid has three columns.
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(manager);
        adapter = new ImageSelectAdapter(R.layout.item_image_select);
        rv.setAdapter(adapter);
        // Starts with the add tile alone.
        setData(new ArrayList<>());
        etContent.addTextChangedListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // An Integer item is the add tile. It checks storage permission and, if granted, opens
            // the picker. Other items open the image viewer.
            if (adapter.getItem(position) instanceof Integer) {
                //Android6.0申请权限
                String[] mPermissionList = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Only the write permission is checked, but both are requested under code 1, which
                // onRequestPermissionsResult handles.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, mPermissionList, 1);
                } else {
                    selectImage();
                }
            } else {
                ArrayList<String> selectList = new ArrayList<>();
                List<LocalMedia> data = getSelectedImages();
                for (int i = 0; i < data.size(); i++) {
                    LocalMedia image = data.get(i);
                    selectList.add(image.getPath());
                }
                // The add tile always sits at the end, so an image's adapter position equals its
                // index in selectList.
                PhotoViewer.INSTANCE.setData(selectList)
                        .setCurrentPage(position)
                        .setImgContainer(rv)
                        .setShowImageViewInterface((imageView, s) -> Glide.with(context)
                                .load(s)
                                .into(imageView))
                        .start((AppCompatActivity) context);
            }
        });
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The same position is removed from the adapter and from datum, which assumes both
            // lists hold the images in the same order, as they do after a picker result or a draft
            // restore.
            adapter.remove(position);
            datum.remove(position);
            // The grid is rebuilt so the add tile returns. For example, nine images show no tile;
            // deleting one leaves eight plus the tile.
            if (getSelectedImages().size() == 0) {
                setData(new ArrayList<>());
                checkMediaEmpty();
            } else {
                ArrayList<Object> list = new ArrayList<>();
                list.addAll(getSelectedImages());
                setData(list);
            }
            rv.requestLayout();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // 如果请求被取消，grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 申请成功，进行相应操作
                    selectImage();
                } else {
                    // 申请失败，可以继续向用户解释。
                    Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Opens the picker for images and videos, allowing up to nine picks. The current grid images
     * are passed in so the picker starts with them selected. The result returns under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImage() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩
                .selectionMedia(getSelectedImages())// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The picker result replaces datum, and its first entry decides between video mode and
            // image mode.
            datum = selectList;
            LogUtil.d(TAG, "onActivityResult medias:" + selectList.size());
            checkMediaEmpty();
            if (datum.get(0).getPictureType().contains("video")) {
                // Only datum.get(0) is shown and uploaded in video mode, so extra picks are
                // ignored after this warning.
                if (datum.size() > 1) {
                    IToast.show("每条动态只能发一条视频(⊙o⊙)哦");
                }

                //视频
                rv.setVisibility(View.GONE);
                rlVideoShow.setVisibility(View.VISIBLE);
                // Leaves only the add tile in the grid, so getSelectedImages is empty and
                // publishing takes the video route.
                setData(new ArrayList<>());
                // The cover comes from a frame of the local file, and the length shown is the
                // formatted duration.
                Bitmap localVideoBitmap = VideoUtils.getLocalVideoBitmap(datum.get(0).getPath());
                ivVideoCover.setImageBitmap(localVideoBitmap);
                tvVideoLong.setText(VideoUtils.getFormatVideoDuration(datum.get(0).getDuration()));

            } else {
                //图片
                rv.setVisibility(View.VISIBLE);
                rlVideoShow.setVisibility(View.GONE);
                ArrayList<Object> list = new ArrayList<>();
                // The grid gets the picks plus the add tile when there are fewer than nine.
                list.addAll(selectList);
                setData(list);
            }
        }
        // These branches test only the result code, whatever request started the returning page.
        if (resultCode == 9001) { //选择位置显示
            if (data != null) {
                location = data.getParcelableExtra("select_location");
                tvSelectLocation.setText(location.getTitle());
            }
        }
        if (resultCode == 9003) { //清除位置
            location = null;
            tvSelectLocation.setText("");

        }

        if (resultCode == 9002) {//选择圈子显示
            if (data != null) {
                // The picker's list replaces the old selection entirely and is shown as names.
                selectCircleList = (List<DynamicBelongCircle>) data.getSerializableExtra("select_circle_list");
                showSelectCircleName(selectCircleList);
            }
        }
        if (resultCode == 9004) {//AIT
            if (data != null) {
                // The list is replaced, and showSelectAitName then removes duplicate ids from it
                // in place.
                selectAitList = (List<Feed.FriendsBean>) data.getSerializableExtra("select_ait_list");
                showSelectAitName(selectAitList);
            }
        }

        if (resultCode == 9005) {
            if (data != null) {
                // Both topic fields are overwritten even when the result omits them. An empty
                // title clears the label.
                topicTitle = data.getStringExtra("topicTitle");
                topicId = data.getStringExtra("topicId");
                if (!TextUtils.isEmpty(topicTitle)) {
                    tvTopicname.setText("#" + topicTitle);
                    placeholder = "#" + topicTitle;
                } else {
                    tvTopicname.setText("");
                    placeholder = " ";
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_feed;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private WeakReference<PublishPersonalFeedActivity> weakReference;


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * The button is enabled when datum holds media or the trimmed text is non-empty. For example,
     * text of "   " with no media leaves it disabled.
     */
    private void checkMediaEmpty() {
        if ((datum != null && datum.size() > 0) || etContent.getText().toString().trim().length() > 0) {
            btnPublish.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnPublish.setEnabled(true);
            btnPublish.setBackground(getResources().getDrawable(R.mipmap.icon_save_bg_normal));
        } else {
            btnPublish.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
            btnPublish.setEnabled(false);
            btnPublish.setBackground(getResources().getDrawable(R.mipmap.icon_user_info_save));
        }
    }


    /**
     * Hides the count first, so a later single pick does not keep an old count visible. One friend
     * shows the name alone. Several friends show comma-joined names plus a count line, and
     * duplicates are removed from the caller's list in place.
     */
    private void showSelectAitName(List<Feed.FriendsBean> selectAitList) {
        tvAitNum.setVisibility(View.GONE);
        if (selectAitList == null || selectAitList.size() == 0 || selectAitList.get(0) == null) {
            tvAitName.setVisibility(View.GONE);
            return;
        }
        if (selectAitList.size() == 1) {
            tvAitName.setVisibility(View.VISIBLE);
            tvAitName.setText(selectAitList.get(0).getFriendName());
        } else {
            //去重
            for (int i = 0; i < (selectAitList.size() - 1); i++) {
                for (int j = (selectAitList.size() - 1); j > i; j--) {
                    if (selectAitList.get(j).getFriendId().equals(selectAitList.get(i).getFriendId())) {
                        selectAitList.remove(j);
                    }
                }
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectAitList.size(); i++) {
                if (i == selectAitList.size() - 1) {
                    stringBuffer.append(selectAitList.get(i).getFriendName());
                } else {
                    stringBuffer.append(selectAitList.get(i).getFriendName());
                    stringBuffer.append(",");
                }
            }
            tvAitName.setVisibility(View.VISIBLE);
            tvAitName.setText(stringBuffer);
            SpannableStringBuilder spannableString = new SpannableStringBuilder("等" + selectAitList.size() + "个好友");
            //设置字体颜色  第二个参数 开始位置  第三个参数结束位置
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_orange_cf)), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAitNum.setText(spannableString);
            tvAitNum.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows circle names the same way as mentions: one name alone, or comma-joined names plus a
     * count whose first digit is coloured. Duplicates are not removed here.
     */
    private void showSelectCircleName(List<DynamicBelongCircle> selectCircleList) {

        tvSelectCircleNum.setVisibility(View.GONE);
        if (selectCircleList == null || selectCircleList.size() == 0 || selectCircleList.get(0) == null) {
            tvSelectCircleName.setVisibility(View.GONE);
            return;
        }
        if (selectCircleList.size() == 1) {
            tvSelectCircleName.setVisibility(View.VISIBLE);
            tvSelectCircleName.setText(selectCircleList.get(0).getBelongName());
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectCircleList.size(); i++) {
                if (i == selectCircleList.size() - 1) {
                    stringBuffer.append(selectCircleList.get(i).getBelongName());
                } else {
                    stringBuffer.append(selectCircleList.get(i).getBelongName());
                    stringBuffer.append(",");
                }
            }
            tvSelectCircleName.setVisibility(View.VISIBLE);
            tvSelectCircleName.setText(stringBuffer);
            SpannableStringBuilder spannableString = new SpannableStringBuilder("等" + selectCircleList.size() + "个圈子");
            //设置字体颜色  第二个参数 开始位置  第三个参数结束位置
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_orange_cf)), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectCircleNum.setText(spannableString);
            tvSelectCircleNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the add tile to the list passed in. A list starting with a video gets no tile, and a
     * list of exactly nine gets none either. For example, three images become four items.
     */
    private void setData(List<Object> newDatum) {
        if (newDatum.size() > 0 && newDatum.get(0) instanceof LocalMedia
                && ((LocalMedia) newDatum.get(0)).getPictureType().contains("video")) {
            adapter.replaceData(newDatum);
            return;
        }
        if (newDatum.size() != 9) {
            newDatum.add(R.mipmap.icon_add_hone);
        }
        adapter.replaceData(newDatum);
    }

    /**
     * Set to true once a draft with view rights is restored. LogOutEdit's discard choice deletes
     * the stored draft only in that case.
     */
    private boolean isDraft = false;

    @Override
    protected void dataObserver() {
        // On success, sets the finish listener, shows the current dialog in its publishing state,
        // and after delayedTime lets loadHandler mark success. The listener then closes the
        // dialog, posts refresh events and finishes the page. On failure, the dialog ends in the
        // failure state and the server's message is shown.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_PUBLISH_DYNAMIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                    @Override
                    public void onFinish() {
                        PublishPersonResult dynamicId = (PublishPersonResult) returnResult.getData();
                        loadingDialog.close();
                        //刷新动态界面（圈子详情，分类列表、动态）
                        if (belongCircle != null) {
                            // The circle event goes out only when the page was launched with a
                            // circle. The topic event goes out only when the page was launched
                            // with a "topicid" extra, not when a topic was picked later.
                            EventBus.getDefault().post(new OnCircleFeedChangedEvent(belongCircle.getBelongId(), dynamicId.isFirstRelease()));
                        }
                        //刷新话题详情
                        if (getIntent().getStringExtra("topicid") != null) {
                            EventBus.getDefault().post(new OnTopicChangedEvent(dynamicId.isFirstRelease()));
                        }

                        finish();
                    }
                });
                loadingDialog.setLoadingText("正在发布")
                        .setSuccessText("发布成功")
                        .setInterceptBack(false)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setRepeatCount(0)
                        .setTextSize(14)
                        .setShowTime(0)
                        .setLoadStyle(0).show();
                loadHandler.sendEmptyMessageDelayed(LOAD_SUCCESS, delayedTime);
            } else {
                loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                    @Override
                    public void onFinish() {
                        loadingDialog.close();
                    }
                });
                loadingDialog.setLoadingText("正在发布")
                        .setSuccessText("发布失败")
                        .setInterceptBack(false)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setTextSize(14)
                        .setRepeatCount(0)
                        .setShowTime(0)
                        .setLoadStyle(0).show();
                String message = returnResult.getMessage();
                new ShowDialog().show5(this, message, "我知道了");
                loadHandler.sendEmptyMessageDelayed(LOAD_FAILED, delayedTime);
            }
        });
        // The reply to a draft deletion causes no action.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_DRAFT_DELETE, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
            }
        });
        // Restores a stored draft into the page. Circles, text, sync state, mentions and topic are
        // restored only when the draft has view rights. Location and files are restored for any
        // non-null draft.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT_GET, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess() && returnResult.getData() != null) {
                //显示草稿信息
                Feed data = (Feed) returnResult.getData();
                if (data != null && data.getViewRights() != null) {
                    isDraft = true;
                    //显示草稿圈子的标题
                    selectCircleList = data.getDynamicAscriptions();
                    showSelectCircleName(selectCircleList);
                    if (!TextUtils.isEmpty(data.getContent())) {
                        etContent.setText(data.getContent());
                        tvContextNum.setText(data.getContent().length() + "/1000");
                    }
                    if (data.getViewRights().equals("1")) {
                        cbSelectSynchronization.setChecked(true);
                        rlAit.setVisibility(View.VISIBLE);
                    } else {
                        cbSelectSynchronization.setChecked(false);
                        rlAit.setVisibility(View.GONE);
                    }
                    //显示草稿aitTA的名称
                    if (data.getFriends() != null) {
                        selectAitList = data.getFriends();
                        if (selectAitList.size() > 0) {
                            // A draft's mentions are looked up with an empty search. The
                            // friend-search subscriber then fills in their names by matching ids.
                            mViewModel.getFriendsSearch2("");
                        }
                    }
                    if (!TextUtils.isEmpty(data.getTopicTitle())) {
                        //显示草稿话题的标题
                        tvTopicname.setText("#" + data.getTopicTitle());
                        placeholder = "#" + data.getTopicTitle();
                        content = data.getContent();
                    }

                }
                // The title is the draft's address, and latitude and longitude come back from
                // abscissa and ordinate in the order saveFeed wrote them.
                location = new PoiItem("", new LatLonPoint(Double.valueOf(data.getAbscissa()), Double.valueOf(data.getOrdinate())), data.getAddress(), "");
                location.setProvinceName(data.getProvince());
                location.setCityName(data.getCity());
                location.setAdName(data.getArea());
                tvSelectLocation.setText(location.getTitle());
                //草稿文件数据回显
                List<Resource> files = data.getFiles();
                // datum is replaced even when the draft has no files, leaving an empty list.
                datum = new ArrayList<>();
                if (files != null && files.size() > 0) {
                    // The first file's type decides between video mode and image mode.
                    if (files.get(0).getFileType().equals(VIDEO)) {//视频

                        LocalMedia localMedia = new LocalMedia();
                        // The remote URL is kept as the path, so a later publish sees "http" and
                        // reuses it without uploading again. Width and height are parsed as
                        // integers.
                        localMedia.setPath(files.get(0).getFileUrl());
                        localMedia.setWidth(Integer.parseInt(files.get(0).getFileWidth()));
                        localMedia.setHeight(Integer.parseInt(files.get(0).getFileHeight()));
                        localMedia.setPictureType("video");
                        datum.add(localMedia);
                        //视频
                        rv.setVisibility(View.GONE);
                        rlVideoShow.setVisibility(View.VISIBLE);
                        // The cover comes from the OSS snapshot of the stored video, loaded with
                        // Glide.
                        Glide.with(context).load(datum.get(0).getPath() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(ivVideoCover);
                        tvVideoLong.setText(files.get(0).getDuration());
                    } else {
                        //图片
                        for (int i = 0; i < files.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            // Remote image URLs go into the grid, and uploadImages later keeps
                            // them as they are. The size is restored only when both values are
                            // present.
                            localMedia.setPath(files.get(i).getFileUrl());
                            localMedia.setPictureType("image");
                            if (!TextUtils.isEmpty(files.get(i).getFileWidth()) && !TextUtils.isEmpty(files.get(i).getFileHeight())) {
                                localMedia.setWidth(Integer.parseInt(files.get(i).getFileWidth()));
                                localMedia.setHeight(Integer.parseInt(files.get(i).getFileHeight()));
                            }

                            datum.add(localMedia);
                        }
                        //图片
                        rv.setVisibility(View.VISIBLE);
                        rlVideoShow.setVisibility(View.GONE);
                        ArrayList<Object> list = new ArrayList<>();
                        list.addAll(datum);
                        setData(list);
                    }
                }

            }
        });
        //保存草稿箱
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT, ReturnResult2.class).observe(this, returnResult2 -> {
            // On success the page closes after showing the server's message; on failure the
            // saving dialog closes and the page stays with the message shown.
            if (returnResult2.isSuccess()) {
                IToast.show(returnResult2.getMessage());
                finish();
            } else {
                loadingDialog.close();
                IToast.show(returnResult2.getMessage());
            }
        });
        //个人发送动态
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                    @Override
                    public void onFinish() {
                        PublishPersonResult dynamicId = (PublishPersonResult) returnResult.getData();
                        loadingDialog.close();
                        if (dynamicId.isFirstRelease()) {
                            ParamsValues.isFirstRelease = true;
                        } else {
                            ParamsValues.isFirstRelease = false;
                        }
                        //刷新个人动态
                        EventBus.getDefault().post(new OnPersonalFeedChangedEvent(dynamicId.isFirstRelease()));
                        //刷新话题详情
                        if (getIntent().getStringExtra("topicid") != null) {
                            EventBus.getDefault().post(new OnTopicChangedEvent(dynamicId.isFirstRelease()));
                        }

                        finish();
                    }
                });
                loadingDialog.setLoadingText("正在发布")
                        .setSuccessText("发布成功")
                        .setInterceptBack(false)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setRepeatCount(0)
                        .setTextSize(14)
                        .setShowTime(0)
                        .setLoadStyle(0).show();
                loadHandler.sendEmptyMessageDelayed(LOAD_SUCCESS, delayedTime);
            } else {
                loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                    @Override
                    public void onFinish() {
                        loadingDialog.close();
                    }
                });
                loadingDialog.setLoadingText("正在发布")
                        .setSuccessText("发布失败")
                        .setInterceptBack(false)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setTextSize(14)
                        .setRepeatCount(0)
                        .setShowTime(0)
                        .setLoadStyle(0).show();
                String message = returnResult.getMessage();
                new ShowDialog().show5(this, message, "我知道了");
                loadHandler.sendEmptyMessageDelayed(LOAD_FAILED, delayedTime);
            }
        });
        //获取OSSToken 视频图片上传相关
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Builds ossClient from the temporary credentials in the token, bound to the
                // application context and the token's endpoint. A failed reply leaves ossClient as
                // it was.
                ossToken = (OssToken) returnResult.getData();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        ossToken.getAccessKeyId(),
                        ossToken.getAccessKeySecret(),
                        ossToken.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                ossClient = new OSSClient(context.getApplicationContext(), ossToken.getEndPoint(),
                        credentialProvider);
            }
        });
        //用好友搜索结果补全已选择@人员的名称
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<PersonFriendsSearchEntity> data = (List<PersonFriendsSearchEntity>) returnResult.getData();
                // Matches every search result against every mention by friend id and copies the
                // nickname, then redraws the names.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < selectAitList.size(); j++) {
                        if (selectAitList.get(j).getFriendId().equals(data.get(i).getFriendId())) {
                            selectAitList.get(j).setFriendName(data.get(i).getNickName());
                        }
                    }
                }
                showSelectAitName(selectAitList);
            }
        });
    }

    public void onViewClicked() {

    }
    /**
     * Created during field initialisation on the UI thread, so its messages are handled there. It
     * switches the current loading dialog to success or failure after the delay that the result
     * subscribers set.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case LOAD_SUCCESS: {
                    loadingDialog.loadSuccess();
                    break;
                }
                case LOAD_FAILED: {
                    loadingDialog.loadFailed();
                    break;
                }
            }
        }

    };

}
