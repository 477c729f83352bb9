/*
 * Lets the user edit one circle's banner media: videos in one two-column grid and images in
 * another. On start it reads circle_id, creates the grid lists, and asks the view model for both
 * banner lists and an OSS upload token. The observers in dataObserver rebuild each list from the
 * server result and add an "add" cell while there is room. Tapping an add cell opens a picker, and
 * onActivityResult uploads the chosen file to OSS. It then registers the file's presigned URL with
 * addCircleBanner. A successful add or delete refetches both lists and posts
 * RefreshCircleDetailsEvent.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mimenia.network.circlePart.adapter.MultipleItemBannerV2QuickAdapter;
import com.mimenia.network.circlePart.bean.BannerEntity;
import com.mimenia.network.circlePart.event.RefreshCircleDetailsEvent;
import com.mimenia.network.companyCenter.VideoPlayActivity;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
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

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑圈子--banner图片和视频
 */
public class EditBannerVideoAndImageV2Activity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * Points at this activity; the casts to FragmentActivity and AppCompatActivity in the click
     * handlers depend on that.
     */
    private Context context = this;

    @BindView(R.id.title_bar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tvVideoNum)
    TextView tvVideoNum;
    @BindView(R.id.rvVideoShow)
    RecyclerView rvVideoShow;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    @BindView(R.id.tvImageNum)
    TextView tvImageNum;
    @BindView(R.id.rvImageShow)
    RecyclerView rvImageShow;

    /**
     * Type codes sent to the server, "2" for video and "1" for image; the same value goes to the
     * fetch call and to addCircleBanner.
     */
    private String TYPE_VIDEO = "2";//2视频 1图片
    private String TYPE_IMAGE = "1";

    private String circleId;
    /**
     * Set only by the OSS token observer, together with ossClient; both upload tasks read them
     * inside try blocks, so while they are still null an upload ends in the task's failure branch.
     */
    private OssToken ossToken;
    private PutObjectResult putObjectResult;
    private OSSClient ossClient;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvUploadProgress)
    TextView tvUploadProgress;

    /**
     * Object name of the current upload (UUID plus format suffix); the completion or progress
     * callback reads it again to build the presigned URL for the same key.
     */
    private String bannerVideoFileName;
    private String bannerImageFileName;

    /**
     * Raw server list of image banners; the photo viewer builds its URL list from it, so it must
     * be set by the image observer before an image cell is tapped.
     */
    private List<CircleBannerEntity> bannerImage;

    private MultipleItemBannerV2QuickAdapter multipleItemBannerVideoQuickAdapter;
    private MultipleItemBannerV2QuickAdapter multipleItemBannerImageQuickAdapter;
    private WeakReference<EditBannerVideoAndImageV2Activity> weakReference;
    private ArrayList<BannerEntity> videoBannerEntities;
    private ArrayList<BannerEntity> imageBannerEntities;
    private ArrayList<String> bannerImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_banner_video_and_image_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<EditBannerVideoAndImageV2Activity>(EditBannerVideoAndImageV2Activity.this);

        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // Every fetch, add and delete in this screen is scoped to this id.
        circleId = getIntent().getStringExtra("circle_id");
        // The list-and-adapter setup runs before the fetches, so the lists exist when the
        // observers clear and refill them.
        initVideoRecycleView();
        initVideoBannerData();
        initImageRecycleView();
        initBannerImageData();

        //获取OSStoken
        mViewModel.getOSSuploadToken("04");
    }

    //获取图片类型的banner
    private void initBannerImageData() {
        // The result comes back through the EVENT_KEY_CIRCLE_GET_BANNER_IMAGE observer.
        mViewModel.getCircleBannerImage(circleId, TYPE_IMAGE);
    }

    //初始化图片类型的banner
    private void initImageRecycleView() {
        rvImageShow.setHasFixedSize(true);
        rvImageShow.setNestedScrollingEnabled(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvImageShow.setLayoutManager(gridLayoutManager);
        // The adapter holds this same list, and the image observer clears and refills it in place.
        imageBannerEntities = new ArrayList<>();
        multipleItemBannerImageQuickAdapter = new MultipleItemBannerV2QuickAdapter(imageBannerEntities);
        rvImageShow.setAdapter(multipleItemBannerImageQuickAdapter);

        multipleItemBannerImageQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BannerEntity bannerEntity = imageBannerEntities.get(position);
                // Type 2 is an uploaded image and type 4 is the add-image cell, matching the
                // entries the image observer builds.
                if (bannerEntity.getItemType() == 2) {//图片
                    // The image entries come first and in server order, with the add cell last, so
                    // a tapped image's position is also its index in this URL list.
                    bannerImages = new ArrayList<>();
                    for (int i =0 ;i<bannerImage.size();i++) {
                        bannerImages.add(bannerImage.get(i).getFilerUrl());
                    }
                    PhotoViewer.INSTANCE.setData(bannerImages)
                            .setCurrentPage(position).setImgContainer(rvImageShow).setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                        @Override
                        public void show(ImageView iv, String url) {
                            Glide.with(context).load(url).into(iv);
                        }
                    }).start((AppCompatActivity) context);
                } else if (bannerEntity.getItemType() == 4) {//添加图片
                    // Request code 21 must match the check in onActivityResult, which reads the
                    // "picture_result" extra.
                    ImageChooseUtils.imageChoose((FragmentActivity) context, false, 21);
                }

            }
        });

        multipleItemBannerImageQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    ShowDialog showDialog = new ShowDialog();
                    showDialog.show(context, "确定删除这张图片吗？", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            // Deletes by server id; the delete observer then refetches both lists,
                            // so the grid is not edited here.
                            mViewModel.deleteCircleBanner(imageBannerEntities.get(position).getId());
                        }

                        @Override
                        public void negative() {

                        }
                    });

                }
            }
        });
    }

    //获取视频类型的banner
    private void initVideoBannerData() {
        mViewModel.getCircleVideoBanner(circleId, TYPE_VIDEO);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Image observer. For example, 3 images give three type-2 entries, an add cell and
        // "(3/4)". 5 images give five type-2 entries, no add cell and "(4/4)". An empty list gives
        // only the add cell.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_BANNER_IMAGE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                imageBannerEntities.clear();

                // Unchecked cast: the data for this event is taken to be a list of
                // CircleBannerEntity.
                bannerImage = (List<CircleBannerEntity>) returnResult.getData();
                if (bannerImage.size() == 0) {
                    imageBannerEntities.add(new BannerEntity(4, "", ""));
                    tvImageNum.setText("(0/4)");
                } else if (bannerImage.size() > 0 && bannerImage.size() < 4) {
                    for (int i = 0; i < bannerImage.size(); i++) {
                        imageBannerEntities.add(new BannerEntity(2, bannerImage.get(i).getFilerUrl(), bannerImage.get(i).getId()));
                    }
                    imageBannerEntities.add(new BannerEntity(4, "", ""));
                    tvImageNum.setText("(" + bannerImage.size() + "/4)");
                } else if (bannerImage.size() >= 4) {
                    for (int i = 0; i < bannerImage.size(); i++) {
                        imageBannerEntities.add(new BannerEntity(2, bannerImage.get(i).getFilerUrl(), bannerImage.get(i).getId()));
                    }
                    tvImageNum.setText("(4/4)");
                }

                // Passes the same list the adapter already holds, so the adapter is refreshed with
                // the rebuilt contents.
                multipleItemBannerImageQuickAdapter.replaceData(imageBannerEntities);
            }
        });

        //删除banner
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DELETE_BANNER, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                initVideoBannerData();
                initBannerImageData();
                // Tells other screens showing this circle to reload its banners.
                EventBus.getDefault().post(new RefreshCircleDetailsEvent(circleId));
            }
        });

        //添加banner
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_ADD_CIRCLE_BANNER, ReturnResult2.class).observe(this, returnResult2 -> {
            // Fired by addCircleBanner from either upload path; refetching both lists makes the
            // new item and the updated count appear.
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                initVideoBannerData();
                initBannerImageData();
                EventBus.getDefault().post(new RefreshCircleDetailsEvent(circleId));
            }
        });

        //获取banner视频
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_BANNER_VIDEO, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                videoBannerEntities.clear();

                List<CircleBannerEntity> bannerVideo = (List<CircleBannerEntity>) returnResult.getData();
                if (bannerVideo.size() == 0) {
                    videoBannerEntities.add(new BannerEntity(3, "", ""));
                    tvVideoNum.setText("(0/2)");
                } else if (bannerVideo.size() == 1) {
                    videoBannerEntities.add(new BannerEntity(1, bannerVideo.get(0).getFilerUrl(), bannerVideo.get(0).getId()));
                    videoBannerEntities.add(new BannerEntity(3, "", ""));
                    tvVideoNum.setText("(1/2)");
                } else if (bannerVideo.size() >= 2) {
                    videoBannerEntities.add(new BannerEntity(1, bannerVideo.get(0).getFilerUrl(), bannerVideo.get(0).getId()));
                    videoBannerEntities.add(new BannerEntity(1, bannerVideo.get(1).getFilerUrl(), bannerVideo.get(1).getId()));
                    tvVideoNum.setText("(2/2)");
                }

                multipleItemBannerVideoQuickAdapter.replaceData(videoBannerEntities);
            }
        });

        // Until this result arrives, ossToken and ossClient stay null; the client is built from
        // the token for this activity's context.
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });
    }

    //初始化视频类型的adapter
    private void initVideoRecycleView() {
        rvVideoShow.setHasFixedSize(true);
        rvVideoShow.setNestedScrollingEnabled(true);

        // Two columns, the same layout as the image grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvVideoShow.setLayoutManager(gridLayoutManager);
        videoBannerEntities = new ArrayList<>();
        multipleItemBannerVideoQuickAdapter = new MultipleItemBannerV2QuickAdapter(videoBannerEntities);
        rvVideoShow.setAdapter(multipleItemBannerVideoQuickAdapter);

        multipleItemBannerVideoQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BannerEntity bannerEntity = videoBannerEntities.get(position);
                // Type 1 is an uploaded video and type 3 is the add-video cell, matching the video
                // observer's entries.
                if (bannerEntity.getItemType() == 1) {//视频
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    // The banner's remote URL is passed as the player's path.
                    intent.putExtra("video_path", videoBannerEntities.get(position).getUrl());
                    startActivity(intent);
                } else if (bannerEntity.getItemType() == 3) {//添加视频
                    selectVideo();
                }

            }
        });

        multipleItemBannerVideoQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    ShowDialog showDialog = new ShowDialog();
                    showDialog.show(context, "确定删除这个视频吗？", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            // Uses the same delete call as images; the result arrives through the
                            // shared delete observer.
                            mViewModel.deleteCircleBanner(videoBannerEntities.get(position).getId());
                        }

                        @Override
                        public void negative() {

                        }
                    });
                }
            }
        });
    }

    //选择视频
    private void selectVideo() {
        // One video at most is chosen, so onActivityResult reads only the first item.
        // forResult(PictureConfig.CHOOSE_REQUEST) must match the request code checked there.
        PictureSelector.create(EditBannerVideoAndImageV2Activity.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 选择模式
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data is handled; the picker is limited to one video, so only
        // the first item is read.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> mediaSelectData = PictureSelector.obtainMultipleResult(data);
            //上传视频
            new MyTaskUploadVideo(mediaSelectData.get(0).getPath()).execute();

        }

        // The image pick is handled whenever data is present, without checking resultCode.
        if (requestCode == 21 && data != null) {
            PictureBean picture = data.getParcelableExtra("picture_result");
            String imagePath = picture.getPath(); // 图片绝对路径
            uploadImage(imagePath);
        }
    }

    //上传图片
    private void uploadImage(String path) {
        // The background step only builds the request and starts asyncPutObject, so true means the
        // upload was started, not finished. The real outcome arrives in the OSS callbacks.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                // 构造上传请求
                try {
                    // Key is the token's prefix plus a fresh UUID and the format suffix of the
                    // local path.
                    bannerImageFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + bannerImageFileName, path);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Rebuilds the URL from the same prefix and field-held file name used
                            // for the put request.
                            String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + bannerImageFileName);

                            // Images are registered with an empty cover URL, unlike videos.
                            mViewModel.addCircleBanner(circleId, url, "", TYPE_IMAGE);

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // OSS callbacks do not run on the main thread, so the toast is posted
                            // back to it.
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (!result) {
                    bannerVideoFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);

    }


    /**
     * Uploads one video with the blocking putObject off the main thread. OSS progress callbacks
     * are turned into publishProgress updates for the bar and label. The banner is registered from
     * the progress callback, not after putObject returns.
     */
    private class MyTaskUploadVideo extends AsyncTask<String, Integer, Boolean> {
        private String path;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, showing the progress bar and label.
            progressBar.setVisibility(View.VISIBLE);
            tvUploadProgress.setVisibility(View.VISIBLE);
        }

        public MyTaskUploadVideo(String path) {
            this.path = path;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                String uuid = UUIDUtil.getUUID();
                bannerVideoFileName = uuid + OssUtils.getFormatName(path);

                PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + bannerVideoFileName, path);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Multiplies before dividing in long arithmetic, so 5,000,000 of
                        // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                        int progress = (int) (100 * currentSize / totalSize);
                        publishProgress(progress);
                        // Registration happens once the callback reports 100 percent, and may
                        // happen before putObject has returned.
                        if (progress >= 100) {
                            String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + bannerVideoFileName);
                            // Adds an OSS video snapshot processing query to the same URL; the
                            // result is stored as the banner's cover image.
                            String imageUrl = url + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";
                            LogUtil.d("upload", url);
                            LogUtil.d("upload", imageUrl);

                            mViewModel.addCircleBanner(circleId, url, imageUrl, TYPE_VIDEO);
                        }
                    }
                });
                // Blocks until the upload ends; any exception goes to the catch and returns false.
                putObjectResult = ossClient.putObject(put);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread with the percentage sent by publishProgress.
            progressBar.setProgress(values[0]);
            tvUploadProgress.setText("加载中..." + values[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On success the progress views are hidden. On failure they stay visible and an error
            // toast is shown.
            if (result) {
                progressBar.setVisibility(View.GONE);
                tvUploadProgress.setVisibility(View.GONE);
            } else {
                bannerVideoFileName = null;
                ToastUtil.errorShortToast(R.string.error_upload_video);
            }
        }

        @Override
        protected void onCancelled() {
            // Only the bar is reset; the progress views keep their visibility.
            progressBar.setProgress(0);
        }
    }
}
