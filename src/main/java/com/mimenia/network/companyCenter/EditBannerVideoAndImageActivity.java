/*
 * Lets a company view and edit its banner videos and banner images. On start it reads the company
 * id from the intent and asks the view model for both banner lists and an OSS upload token. It
 * then builds one two-column grid for videos and one for images. Observers in dataObserver turn
 * each server list into adapter entries, adding an "add" tile while under the limit, and reload
 * both lists after any add or delete. A picked video or image comes back through onActivityResult,
 * is uploaded to the token's bucket under a random name, and its public URL is then registered
 * through the view model. Uploads depend on the token observer having set ossToken and ossClient
 * first.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.adapter.MultipleItemBannerQuickAdapter;
import com.mimenia.network.companyCenter.bean.CompanyBannerEntity;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.view.ShowDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter entries use item types 1 (video), 2 (image), 3 (add-video tile) and 4 (add-image tile);
 * every click handler below branches on these.
 */
public class EditBannerVideoAndImageActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    @BindView(R.id.title_bar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvVideoNum)
    TextView tvVideoNum;
    @BindView(R.id.rvVideoShow)
    RecyclerView rvVideoShow;
    @BindView(R.id.tvImageNum)
    TextView tvImageNum;
    @BindView(R.id.rvImageShow)
    RecyclerView rvImageShow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvUploadProgress)
    TextView tvUploadProgress;

    /**
     * Holds the activity itself; it is passed wherever a Context is needed and cast to
     * FragmentActivity or AppCompatActivity for the chooser and the photo viewer.
     */
    private Context context = this;

    /**
     * Type codes sent to the server with both fetch and add requests: "2" marks a video banner,
     * "1" an image banner.
     */
    private String TYPE_VIDEO = "2";
    private String TYPE_IMAGE = "1";

    /**
     * Each adapter wraps its list; the observers clear and refill that same list and then call
     * replaceData.
     */
    private MultipleItemBannerQuickAdapter multipleItemBannerVideoQuickAdapter;
    private ArrayList<CompanyBannerEntity> companyBannerEntities;
    private MultipleItemBannerQuickAdapter multipleItemBannerImageQuickAdapter;
    private ArrayList<CompanyBannerEntity> companyImageBannerEntities;
    /**
     * Raw image list from the last server result, kept so the preview can build its URL list.
     */
    private List<CompanyBannerInfo> bannerImage;

    /**
     * Both stay null until the OSS token observer runs; the upload code dereferences them without
     * a check.
     */
    private OssToken ossToken;
    private OSSClient ossClient;
    private PutObjectResult putObjectResult;

    /**
     * Written before an upload and read back inside the completion or progress callback to rebuild
     * the same object key.
     */
    private String bannerImageFileName;
    private String bannerVideoFileName;
    private String bannerVideoFileNameFace;

    private String companyId;
    private static final int SELECT_VIDEO_REQUEST_CODE = 1000;

    private ArrayList<String> bannerImages;

    private WeakReference<EditBannerVideoAndImageActivity> weakReference;

    /**
     * Order matters: the observers write into companyBannerEntities and
     * companyImageBannerEntities, which only exist once the two init...RecycleView methods have
     * run, so those lists must be created before any result is delivered.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        companyId = getIntent().getStringExtra("companyId");

        initBannerData();
        initBannerImageData();

        // The token result arrives on EVENT_KEY_USER_GET_OSS_TOKEN, where ossClient is built; no
        // upload can succeed before that.
        mViewModel.getOSSuploadToken("04");

        initVideoRecycleView();
        initImageRecycleView();

    }

    /**
     * Requests image banners with type "1"; the list comes back on
     * EVENT_KEY_ORGANIZATION_GET_BANNER_IMAGE.
     */
    private void initBannerImageData() {
        mViewModel.getCompanyBannerImage(companyId,TYPE_IMAGE);

    }

    private void initImageRecycleView() {
        rvImageShow.setHasFixedSize(true);
        rvImageShow.setNestedScrollingEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvImageShow.setLayoutManager(gridLayoutManager);
        companyImageBannerEntities = new ArrayList<>();
        multipleItemBannerImageQuickAdapter = new MultipleItemBannerQuickAdapter(companyImageBannerEntities);
        rvImageShow.setAdapter(multipleItemBannerImageQuickAdapter);

        multipleItemBannerImageQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyBannerEntity companyBannerEntity = companyImageBannerEntities.get(position);


                // Preview relies on image entries being added first, in the same order as
                // bannerImage, with the add tile last, so the adapter position is also the page
                // index into bannerImages.
                if (companyBannerEntity.getItemType() == 2) {// 点击图片预览
                    bannerImages = new ArrayList<>();
                    for (int i = 0; i < bannerImage.size(); i++) {


                        bannerImages.add(bannerImage.get(i).getFileUrl());
                    }
                    PhotoViewer.INSTANCE.setData(bannerImages)
                            .setCurrentPage(position)
                            .setImgContainer(rvImageShow)
                            .setShowImageViewInterface((imageView, url) -> Glide.with(context).load(url).into(imageView))
                            .start((AppCompatActivity) context);
                } else if (companyBannerEntity.getItemType() == 4) {//添加
                    // Request code 21 is matched in onActivityResult, which reads the picked file
                    // and calls uploadImage.
                    ImageChooseUtils.imageChoose((FragmentActivity) context, false, 21);
                }
            }
        });

        multipleItemBannerImageQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    // Only the positive button sends the delete; the result arrives on
                    // EVENT_KEY_ORGANIZATION_DETELE_BANNER, whose observer reloads both lists.
                    new ShowDialog().show(context, "确定删除这张图片吗？", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.deleteCompanyBanner(companyImageBannerEntities.get(position).getId());
                        }

                        @Override
                        public void negative() {

                        }
                    });

                }
            }
        });
    }

    /**
     * Requests video banners with type "2"; the list comes back on
     * EVENT_KEY_ORGANIZATION_GET_BANNER.
     */
    private void initBannerData() {
        mViewModel.getCompanyBanner(companyId, TYPE_VIDEO);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_BANNER, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                // Rebuilt from scratch each time. For example, one video gives [video, add tile]
                // and "(1/2)". Three or more videos keep only the first two and show no add tile.
                companyBannerEntities.clear();
                List<CompanyBannerInfo> bannerInfo = (List<CompanyBannerInfo>) result.getData();
                if (bannerInfo.size() == 0) {
                    companyBannerEntities.add(new CompanyBannerEntity(3, "", ""));
                    tvVideoNum.setText("(0/2)");
                } else if (bannerInfo.size() == 1) {
                    companyBannerEntities.add(new CompanyBannerEntity(1, bannerInfo.get(0).getFileUrl(), bannerInfo.get(0).getId()));
                    companyBannerEntities.add(new CompanyBannerEntity(3, "", ""));
                    tvVideoNum.setText("(1/2)");
                } else if (bannerInfo.size() >= 2) {
                    companyBannerEntities.add(new CompanyBannerEntity(1, bannerInfo.get(0).getFileUrl(), bannerInfo.get(0).getId()));
                    companyBannerEntities.add(new CompanyBannerEntity(1, bannerInfo.get(1).getFileUrl(), bannerInfo.get(1).getId()));
                    tvVideoNum.setText("(2/2)");
                }
                multipleItemBannerVideoQuickAdapter.replaceData(companyBannerEntities);
            }
        });


        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_BANNER_IMAGE, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                companyImageBannerEntities.clear();
                // Example: two images give two type-2 entries plus an add tile and "(2/4)". Five
                // images give all five entries, no add tile, and a label of "(4/4)".
                bannerImage = (List<CompanyBannerInfo>) result.getData();
                if (bannerImage.size() == 0) {
                    companyImageBannerEntities.add(new CompanyBannerEntity(4, "", ""));
                    tvImageNum.setText("(0/4)");
                } else if (bannerImage.size() > 0 && bannerImage.size() < 4) {
                    for (int i = 0; i < bannerImage.size(); i++) {
                        CompanyBannerEntity companyBannerEntity = new CompanyBannerEntity(2, bannerImage.get(i).getFileUrl(), bannerImage.get(i).getId());
                        companyImageBannerEntities.add(companyBannerEntity);
                    }
                    companyImageBannerEntities.add(new CompanyBannerEntity(4, "", ""));
                    tvImageNum.setText("(" + bannerImage.size() + "/4)");
                } else if (bannerImage.size() >= 4) {
                    for (int i = 0; i < bannerImage.size(); i++) {
                        CompanyBannerEntity companyBannerEntity = new CompanyBannerEntity(2, bannerImage.get(i).getFileUrl(), bannerImage.get(i).getId());
                        companyImageBannerEntities.add(companyBannerEntity);
                    }
                    tvImageNum.setText("(4/4)");
                }
                multipleItemBannerImageQuickAdapter.replaceData(companyImageBannerEntities);
            }
        });


        // A successful add reloads both lists, because a single event key serves both video and
        // image uploads.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_ADD_BANNER, ReturnResult2.class).observe(this, result -> {//上传banner是否成功
            if (result.isSuccess()) {
                ToastUtil.successShortToast(result.getMessage());
                initBannerData();
                initBannerImageData();
            }
        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DETELE_BANNER, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                ToastUtil.successShortToast(result.getMessage());
                initBannerData();
                initBannerImageData();
            }
        });

        //oss token
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                ossToken = (OssToken) result.getData();
                // OssUtils builds the client from the token's credentials; uploadImage and
                // MyTaskUploadVideo both use this instance.
                ossClient = OssUtils.getOssClient(ossToken, context);

            }
        });
    }

    /**
     * Two-column video grid. Tapping a video opens VideoPlayActivity with its URL, tapping the add
     * tile opens the video picker, and the delete icon asks for confirmation first.
     */
    private void initVideoRecycleView() {
        rvVideoShow.setHasFixedSize(true);
        rvVideoShow.setNestedScrollingEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvVideoShow.setLayoutManager(gridLayoutManager);
        companyBannerEntities = new ArrayList<>();
        multipleItemBannerVideoQuickAdapter = new MultipleItemBannerQuickAdapter(companyBannerEntities);
        rvVideoShow.setAdapter(multipleItemBannerVideoQuickAdapter);

        multipleItemBannerVideoQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyBannerEntity companyBannerEntity = companyBannerEntities.get(position);
                if (companyBannerEntity.getItemType() == 1) {// 点击视频 到一个播放视频的页面
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("video_path", companyBannerEntities.get(position).getUrl());
                    startActivity(intent);
                } else if (companyBannerEntity.getItemType() == 3) {
                    selectVideo();
                }
            }
        });

        multipleItemBannerVideoQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("banner", position + "");
                if (view.getId() == R.id.ivDelete) {
                    new com.mimenia.network.view.ShowDialog().show(context, "确定删除这个视频吗？", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.deleteCompanyBanner(companyBannerEntities.get(position).getId());
                        }

                        @Override
                        public void negative() {
                        }
                    });

                }
            }
        });


    }

    /**
     * Two independent checks. The video branch needs both the selector request code and RESULT_OK.
     * The image branch checks only request code 21 and non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is uploaded; selectVideo limits the selection to
                // exactly one.
                new MyTaskUploadVideo(selectListVideo.get(0).getPath()).execute();
            }

        }
        //获取图片
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            uploadImage(pictureBean.getPath());
        }
    }

    // 选择视频
    private void selectVideo() {
        // Gallery filtered to videos, exactly one selection, camera disabled; the result returns
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewVideo(true)
                .isCamera(false)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 上传照片
    private void uploadImage(String path) {
        // The background step only builds and queues an asynchronous put. It therefore returns
        // true as soon as the request is queued, and the error toast appears only when building
        // the request throws. That includes a null ossToken or ossClient before the token has
        // arrived.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... voids) {
                try {
                    // Object key is the token prefix plus a UUID plus the suffix from
                    // OssUtils.getFormatName(path).
                    bannerImageFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                    String objectKey = ossToken.getPrefix() + bannerImageFileName;
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), objectKey, path);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {

                            // Runs on the OSS callback thread once the put completes. It builds
                            // the public URL for the same key and registers it as an image banner
                            // with an empty cover value.
                            String object = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + bannerImageFileName);
                            mViewModel.addCompanyBanner(companyId, object, "", TYPE_IMAGE);
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {

                        }
                    });

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                if (!success) {
                    bannerVideoFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields through the generated
        // EditBannerVideoAndImageActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_banner_video_and_image;
    }

    // 上传视频
    private class MyTaskUploadVideo extends AsyncTask<String, Integer, Boolean> {

        private String path;

        public MyTaskUploadVideo(String path) {
            this.path = path;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the upload starts, showing the bar and percentage text.
            progressBar.setVisibility(View.VISIBLE);
            tvUploadProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                String fileName = UUIDUtil.getUUID();
                // Random name plus the file's suffix, stored in the field so the progress callback
                // can rebuild the same key.
                bannerVideoFileName = fileName + OssUtils.getFormatName(path);
                final String objectKey = ossToken.getPrefix() + bannerVideoFileName;
                PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), objectKey, path);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Percent is computed in long before narrowing; 512 of 2048 bytes gives
                        // 51200 / 2048 = 25.
                        int p = (int) (currentSize * 100 / totalSize);
                        publishProgress(p);
                        // Registration happens here, when progress reaches 100, before putObject
                        // returns. The cover URL is the video URL with an OSS video snapshot
                        // processing parameter appended, so it serves a still frame of the
                        // uploaded video.
                        if (p >= 100) {
                            String object = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + bannerVideoFileName);

                            String snapshotUrl = object + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";

                            LogUtil.d("upload", object);

                            LogUtil.d("upload", snapshotUrl);

                            mViewModel.addCompanyBanner(companyId, object, snapshotUrl, TYPE_VIDEO);

                        }
                    }
                });

                // Blocks until the upload finishes or throws. A thrown exception is caught below,
                // and onPostExecute then shows the error toast.
                putObjectResult = ossClient.putObject(put);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread with the percent published from onProgress.
            progressBar.setProgress(values[0]);
            tvUploadProgress.setText("加载中..." + values[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // On success the bar and text are hidden. On failure they stay visible and an error
            // toast is shown.
            if (aBoolean) {
                progressBar.setVisibility(View.GONE);
                tvUploadProgress.setVisibility(View.GONE);
            } else {
                bannerVideoFileName = null;
                ToastUtil.errorShortToast(R.string.error_upload_video);
            }
        }

        @Override
        protected void onCancelled() {
            // Resets the bar if the task is cancelled before it finishes.
            progressBar.setProgress(0);
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
