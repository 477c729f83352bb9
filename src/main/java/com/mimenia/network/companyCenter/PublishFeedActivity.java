/*
 * Lets the user write a company feed post of up to 140 characters with either one video or up to
 * nine images, uploads the media to Alibaba OSS, and then publishes the post through the view
 * model. initViews sets up the title bar buttons and the media grid, and requests an OSS upload
 * token. dataObserver turns that token into an OSSClient and reacts to the publish result. Sending
 * checks the text, then runs one of two AsyncTasks: images are uploaded one by one with blocking
 * calls and their presigned URLs are collected, while a video is uploaded asynchronously with
 * progress reports. Both paths end in saveFeed, and a successful publish posts OnFeedChangedEvent
 * and closes the screen.
 */
package com.mimenia.network.companyCenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.adapter.ImageSelectAdapter;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.eventbus.OnFeedChangedEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.LoadingUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements TextWatcher only so it can register itself on etContent; all three callbacks are
 * empty.
 */
public class PublishFeedActivity extends AbsLifecycleActivity<CompanyCenterViewModel> implements TextWatcher {

    private static final String TAG = "PublishFeedActivity";
    /**
     * Type codes stored in each Resource: IMAGE for an uploaded picture, VIDEO for the single
     * video.
     */
    private static final String IMAGE = "1";
    private static final String VIDEO = "2";
    private Context context = this;

    private ImageSelectAdapter adapter;
    /**
     * Package-private so ButterKnife.bind in onCreate can assign these views.
     */
    EasyTitleBar titleBar;
    RecyclerView rv;
    EditText etContent;
    //发布的动态
    private Feed feed = new Feed();
    /**
     * Trimmed post text, set in onSendMessageClick and read later by saveFeed once the upload has
     * finished.
     */
    private String content;
    /**
     * Target company, read from the "companyId" intent extra and passed to publishCompanyFeed.
     */
    private String companyId;
    private PutObjectResult putObjectResult;
    /**
     * Both are filled only when the OSS token result arrives in dataObserver. Until then they are
     * null, so an upload started earlier throws inside the task's try block and ends in an error
     * toast.
     */
    private OssToken ossToken;
    private OSSClient ossClient;
    private WeakReference<PublishFeedActivity> weakReference;
    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        // The left menu text (cancel) just finishes the activity and saves nothing.
        TextView leftText = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("取消")
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                })
                .createText();
        titleBar.addLeftView(leftText);
        // The right menu text (publish) starts checking and uploading through onSendMessageClick.
        TextView rightText = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("发表")
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        onSendMessageClick();
                    }
                }).createText();
        titleBar.addRightView(rightText);
        companyId = getIntent().getStringExtra("companyId");

        // Must run before anything uses adapter, because setData and getSelectedImages dereference
        // it.
        initRv();
        //获得上传的token
        mViewModel.getOSSuploadToken("04");
    }

    @Override
    protected void dataObserver() {
        // On success the server message is toasted, other screens are told through EventBus, and
        // this screen closes. A failed result does nothing here and leaves the screen open.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_PUBLISH_COMPANY_DYNAMIC, ReturnResult2.class).observe(this,returnResult2 ->{
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                EventBus.getDefault().post(new OnFeedChangedEvent());
                finish();
            }
        });
        // Builds the OSSClient from the STS credentials and endpoint in the token. Every later
        // putObject and presignPublicObjectURL call uses this client together with the token's
        // bucket name and prefix.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN,ReturnResult.class).observe(this,returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000);
                conf.setSocketTimeout(15 * 1000);
                conf.setMaxConcurrentRequest(5);
                conf.setMaxErrorRetry(2);
                ossClient = new OSSClient(context.getApplicationContext(), ossToken.getEndPoint(), credentialProvider);
            }
        });
    }

    //点击确认按钮,上传动态
    private void onSendMessageClick(){
        // Checks run in order: blank text, then more than 140 characters, then at least one media
        // item. Each failure shows a toast and returns before any upload starts.
        LogUtil.d(TAG, "onSendMessageClick");
        // Trimmed first, so "  hi  " is checked and saved as "hi" (2 characters).
        content = etContent.getText().toString().trim();
        if (StringUtils.isBlank(content)) {
            ToastUtil.errorShortToast("请输入动态内容");
            return;
        }
        if (content.length() > 140) {
            ToastUtil.errorShortToast(R.string.error_content_length);
            return;
        }
        List<LocalMedia> medias = getSelectedImages();

        // Only the first item decides the path. onActivityResult keeps a video alone in the list,
        // so a video at index 0 means a single-video post.
        if (medias.size() > 0) {
            //包含一段视频
            if (medias.get(0).getPictureType().contains("video")) {
                MyTaskUploadVideo task = new MyTaskUploadVideo(medias.get(0));
                task.execute();
            } else {
                //上传完毕以后保存动态
                uploadImages(medias);
            }
        } else {
            ToastUtil.errorShortToast("必须包含一段视频或图片");
        }

    }

    //上传发表的动态
    private void saveFeed(List<Resource> resources) {
        // Called from both upload paths once the resources hold their final URLs; it overwrites
        // content and files on the one reused feed object.
        feed.setContent(content);
        feed.setFiles(resources);
        mViewModel.publishCompanyFeed(companyId, feed);
    }

    private void uploadImages(List<LocalMedia> medias) {
        // Runs the image uploads off the main thread. The loading dialog shown in onPreExecute is
        // updated for each image and hidden in onPostExecute.
        AsyncTask<List<LocalMedia>, Integer, List<Resource>> task = new AsyncTask<List<LocalMedia>, Integer, List<Resource>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingUtil.showLoading(PublishFeedActivity.this, "上传图片中.");
            }

            @Override
            protected List<Resource> doInBackground(List<LocalMedia>... params) {
                try {
                    List<LocalMedia> medias = params[0];
                    List<Resource> resources = new ArrayList<>();
                    String fileName;
                    LocalMedia media;
                    for (int i = 0, len = medias.size(); i < len; i++) {
                        media = medias.get(i);
                        // Reports the zero-based index before each upload; onProgressUpdate adds
                        // one, so the first image shows as 1.
                        publishProgress(i);
                        // The object key is prefix plus a UUID plus the suffix that
                        // OssUtils.getFormatName takes from the original path. The bytes come from
                        // the compressed file made by the picker's compress(true).
                        fileName = UUIDUtil.getUUID() + OssUtils.getFormatName(medias.get(i).getPath());
                        LogUtil.d(TAG, "upload images:" + fileName);
                        PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, media.getCompressPath());
                        // putObject blocks until this image is stored. Any exception abandons the
                        // remaining images and makes the task return null.
                        ossClient.putObject(put);
                        // Stores only the bare file name for now; onPostExecute replaces it with
                        // the full URL.
                        resources.add(new Resource(fileName, IMAGE));
                    }
                    return resources;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... progresses) {
                super.onProgressUpdate(progresses);
                progresses[0] += 1;
                LogUtil.d(TAG, "upload images onProgressUpdate:" + progresses[0]);
                LoadingUtil.showLoading(PublishFeedActivity.this, "正在上传第" + progresses[0] + "张图片.");
            }

            @Override
            protected void onPostExecute(List<Resource> resource) {
                super.onPostExecute(resource);
                LoadingUtil.hideLoading();
                LogUtil.d(TAG, "onPostExecute:" + resource);
                // Publishes only if every image came back. A null result (from an exception) or a
                // count that differs from the selection shows the upload error instead.
                if (medias == null || resource == null || resource.size() != medias.size() ) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                    return;
                }
                for (int i = 0; i < resource.size(); i++) {
                    // For example, prefix "a/" and file "x.jpg" give the presigned public URL for
                    // key "a/x.jpg", which replaces the file name in the same Resource.
                    String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix()+resource.get(i).getFileUrl());
                    resource.get(i).setFileUrl(url);
                }
                saveFeed(resource);
            }
        };
        task.execute(medias);
    }

    /**
     * Collects the LocalMedia items from the adapter and skips the Integer upload placeholder.
     * Returns an empty list, not null, when nothing is chosen.
     */
    private List<LocalMedia> getSelectedImages() {
        List<LocalMedia> medias = new ArrayList<>();

        List<Object> list = adapter.getData();
        for (Object obj : list) {
            if (obj instanceof LocalMedia) {
                medias.add((LocalMedia) obj);
            }
        }
        return medias;
    }

    private void initRv() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // Three columns, matching the picker's imageSpanCount(3).
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(layoutManager);
        adapter = new ImageSelectAdapter(R.layout.item_image_select);
        rv.setAdapter(adapter);
        // Starts from an empty list, which setData turns into just the upload placeholder.
        setData(new ArrayList<>());
        etContent.addTextChangedListener(this);
        adapter.setOnItemClickListener((adapter1,view1,position)->{

            Object obj = adapter1.getItem(position);
            // An Integer item is the upload placeholder. Without write-storage permission it
            // requests both storage permissions with code 1111; otherwise it opens the picker
            // directly.
            if (obj instanceof Integer) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, permissions, 1111);
                }else{
                    selectImage();
                }
            } else {
                // A media item opens a preview of all selected paths at the tapped position. This
                // index matches the media list because the placeholder is always appended last.
                ArrayList<String> list = new ArrayList<>();
                List<LocalMedia> medias = getSelectedImages();
                for (int i = 0; i < medias.size(); i++) {
                    list.add(medias.get(i).getPath());
                }
                PhotoViewer.INSTANCE.setData(list).
                        setCurrentPage(position).setImgContainer(rv).
                        setShowImageViewInterface((imageView,url)->{
                            Glide.with(context).load(url).into(imageView);
                        }).start((AppCompatActivity) context);
            }
        });
        // Any child click in a cell removes that entry from the adapter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            adapter1.remove(position);
            // Rebuilt through setData so the placeholder comes back, also after a removal from a
            // full nine or of the last media.
            setData(new ArrayList<>(getSelectedImages()));
        });
    }

    /**
     * Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult. Between
     * 1 and 9 items may be chosen, images or videos.
     */
    private void selectImage() {
        // compress(true) is what gives each image the compressed path that uploadImages sends; a
        // video is uploaded from getPath instead.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                // multiple selection
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker change nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            LogUtil.d(TAG, "onActivityResult medias:" + medias.size());
            // If a video comes first, only that video is kept, with a toast when more items were
            // picked. Otherwise all picked items replace the previous selection rather than being
            // added to it.
            if (medias.get(0).getPictureType().contains("video")) {
                if (medias.size() > 1) {
                    ToastUtil.errorShortToast("每条动态只能发一条视频(⊙o⊙)哦");
                }
                ArrayList<Object> list = new ArrayList<>();
                list.add(medias.get(0));
                setData(list);
            } else {
                ArrayList<Object> list = new ArrayList<>();
                list.addAll(medias);
                setData(list);
            }
        }
    }

    /**
     * Appends the R.mipmap.btn_upload resource id as a trailing placeholder unless the list starts
     * with a video or already holds exactly nine items. For example, 3 images become 4 entries
     * with the button, 9 images stay at 9, and a single video gets no button, so nothing more can
     * be added. The list passed in is modified, so callers pass a fresh one.
     */
    private void setData(List<Object> list) {
        if (list.size() > 0 && (list.get(0) instanceof LocalMedia) && ((LocalMedia) (list.get(0))).getPictureType().contains("video")) {
            adapter.replaceData(list);
            return;
        }
        if (list.size() != 9) {
            list.add(R.mipmap.btn_upload);
        }
        adapter.replaceData(list);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_feed;
    }
    /**
     * Uploads the one video given to the constructor from its original path. The varargs passed to
     * execute are ignored.
     */
    private class MyTaskUploadVideo extends AsyncTask<LocalMedia, Integer, Boolean> {
        private LocalMedia media;
        public MyTaskUploadVideo(LocalMedia media) {
            this.media = media;
        }
        @Override
        protected void onPreExecute() {
            LoadingUtil.showLoading(PublishFeedActivity.this, "视频上传中...");
        }
        @Override
        protected Boolean doInBackground(LocalMedia... localMedia) {
            try {
                String VideoFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(media.getPath());

                PutObjectRequest req = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + VideoFileName, media.getPath());
                req.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Multiplies in long before dividing, so 512 of 2048 bytes gives 25; the
                        // percent is shown through onProgressUpdate.
                        int percent = (int) (100 * currentSize / totalSize);
                        publishProgress(percent);
                    }
                });
                // asyncPutObject returns at once, so doInBackground returns true as soon as the
                // request is queued. The real outcome arrives in these callbacks.
                ossClient.asyncPutObject(req, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        //拿到对应的URL地址
                        String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + VideoFileName);
                        LogUtil.d("upload", url);
                        List<Resource> list = new ArrayList<>();
                        Resource resource = new Resource(url, VIDEO);
                        // The cover is the same object URL with an OSS video snapshot processing
                        // query appended.
                        resource.setCoverUrl(url + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto");
                        list.add(resource);
                        saveFeed(list);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The failure callback switches to the UI thread before it touches the
                        // dialog and the toast.
                        runOnUiThread(() -> {
                            LoadingUtil.hideLoading();
                            ToastUtil.errorShortToast(R.string.error_upload_video);
                        });
                    }
                });
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        @Override
        protected void onProgressUpdate(Integer... progresses) {
            LoadingUtil.showLoading(PublishFeedActivity.this, "视频上传中进度" + progresses[0] + "%");
        }
        @Override
        protected void onPostExecute(Boolean resource) {
            // Hides the dialog shown in onPreExecute. A false result means building or queuing the
            // request threw, and it gets the same error toast as a failed upload.
            LoadingUtil.hideLoading();
            if (!resource) {
                ToastUtil.errorShortToast(R.string.error_upload_video);
            }
        }
        @Override
        protected void onCancelled() {
        }
    }
}
