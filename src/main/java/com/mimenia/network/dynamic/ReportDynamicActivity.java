/*
 * Runs the screen where a user reports a dynamic post: they tick one or more report types, type an
 * optional description and attach up to six images. Pressing submit first uploads any images in
 * the background to OSS storage, using a client built from the upload token requested in
 * initViews. It then turns the uploaded names into signed URLs and sends a ReportSubmitInfo
 * through the view model. The result comes back on an event-bus subscription in dataObserver,
 * which shows a success or failure dialog. The image grid's contents live only in the adapter, and
 * getSelectedImages reads the chosen images back out of it.
 */
package com.mimenia.network.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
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
import com.mimenia.network.companyCenter.adapter.ImageSelectAdapter;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.dynamic.adapter.ReportTypeAdapter;
import com.mimenia.network.dynamic.bean.ReportSubmitInfo;
import com.mimenia.network.dynamic.bean.ReportTypeEntity;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.UUIDUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReportDynamicActivity extends AbsLifecycleActivity<DynamicViewModel> {
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_FAILED = 2;
    @BindView(R.id.title_bar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv_report_type)
    RecyclerView rvReportType;
    @BindView(R.id.edt_report_content)
    AppCompatEditText edtReportContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_report_content_num)
    TextView tvReportContentNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_report_image_num)
    TextView tvReportImageNum;
    private ReportTypeAdapter reportTypeAdapter;
    private ArrayList<ReportTypeEntity> reportTypeEntities;
    private WeakReference<ReportDynamicActivity> weakReference;
    private Context context = this;
    private ImageSelectAdapter adapter;
    private List<LocalMedia> datum;
    private OSSClient ossClient;
    private OssToken ossToken;
    private String dynamicId;
    private String personId;
    private long delayedTime = 1000;
    LoadingDialog loadingDialog;
    /**
     * Delays the dialog's switch to its success or failed state: dataObserver shows the dialog in
     * its loading style and posts LOAD_SUCCESS or LOAD_FAILED after delayedTime (1000 ms), so the
     * spinner is visible for about a second first.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_SUCCESS:
                    loadingDialog.loadSuccess();
                    break;

                case LOAD_FAILED:
                    loadingDialog.loadFailed();
                    break;
            }
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The OSS upload token is requested last, after the views are set up. Until its result
        // arrives in dataObserver, ossToken and ossClient stay null, and any image upload in that
        // window throws inside doInBackground and is reported as an upload error.
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener((v) -> finish());
        dynamicId = getIntent().getStringExtra("dynamic_id");
        personId = getIntent().getStringExtra("personal_id");
        initRvReportType();
        initRv();
        initListener();
        mViewModel.getOSSuploadToken("02");
    }

    private void initListener() {
        edtReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted; for example "  abc " shows "3/200". The 200 cap is only displayed here,
                // not enforced.
                String content = edtReportContent.getText().toString().trim();
                tvReportContentNum.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_dynamic;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Reuses the dialog left over from an image upload if there was one, and otherwise creates
        // it, because a report without images never goes through uploadImages.
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_REPORT_SUBMIT, ReturnResult2.class).observe(this, it->{
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (it.isSuccess()) {
                loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                    @Override
                    public void onFinish() {
                        loadingDialog.close();
                        // Only a successful report closes the screen; the failure branch below
                        // only closes the dialog, so the user can edit and resubmit.
                        finish();
                    }
                });
                loadingDialog.setSuccessText("举报成功")
                        .setInterceptBack(false)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setRepeatCount(0)
                        .setTextSize(14f)
                        .setShowTime(0)
                        .setLoadStyle(0)
                        .show();
                loadHandler.sendEmptyMessageDelayed(LOAD_SUCCESS, delayedTime);
            } else {
                loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                    @Override
                    public void onFinish() {
                        loadingDialog.close();
                    }
                });
                // On failure, the server message is shown through the failed-text slot, and the
                // screen stays open.
                loadingDialog.setFailedText(it.getMessage())
                        .setInterceptBack(false)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setRepeatCount(0)
                        .setTextSize(14f)
                        .setShowTime(0)
                        .setLoadStyle(0)
                        .show();
                loadHandler.sendEmptyMessageDelayed(LOAD_FAILED, delayedTime);
            }
        });
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_GET_OSS_TOKEN, ReturnResult.class).observe(this, (it)->{
            if (it.isSuccess()){
                // Both uploadImages and the signed-URL step read ossToken and ossClient, so this
                // is the only place that makes uploads possible. A failed token result leaves them
                // null.
                ossToken = (OssToken) it.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });
    }

    private void initRv() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(manager);
        adapter = new ImageSelectAdapter(R.layout.item_image_select);
        rv.setAdapter(adapter);
        // Starting from an empty list makes setData add the single "add" tile and show "0/6".
        setData(new ArrayList<>());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择图片
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was seeded with the current selection, so its result is the full
                    // new selection and replaces the grid rather than being appended to it.
                    datum = PictureSelector.obtainMultipleResult(data);
                    ArrayList<Object> list = new ArrayList<>();
                    list.addAll(datum);
                    setData(list);
                    break;
            }
        }
    }

    /**
     * The adapter list mixes LocalMedia images with one Integer drawable id that acts as the "add"
     * tile. getSelectedImages filters by type, so the tile never reaches the upload. Each call
     * replaces the data and re-registers both click listeners.
     */
    private void setData(List<Object> datum) {
        // When the first item is a video, the list is shown as is, with no add tile, no count
        // update and no new listeners.
        if (datum.size() > 0 && datum.get(0) instanceof LocalMedia) {
            if (((LocalMedia) datum.get(0)).getPictureType().contains("video")) {
                adapter.replaceData(datum);
                return;
            }
        }
        tvReportImageNum.setText(datum.size() + "/6");

        // The add tile is appended only while fewer than six images are chosen. Four images give
        // "4/6" plus the tile; six images give "6/6" and no tile, which matches maxSelectNum(6) in
        // selectImage.
        if (datum.size() != 6) {
            datum.add(R.mipmap.icon_add_hone);
        }
        adapter.replaceData(datum);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // An Integer item can only be the add tile. Without storage permission, this tap only
            // requests both permissions with code 1111 and does not open the gallery.
            if (adapter.getItem(position) instanceof Integer) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE};
                // 检查是否获得了权限（Android6.0运行时权限）
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有获得授权，申请授权
                    ActivityCompat.requestPermissions((Activity) context, permissions, 1111);
                } else {
                    // 有获得授权，继续
                    selectImage();
                }
            } else {
                // Images always come before the add tile, so the tapped position is also the right
                // index into this path list for the viewer's starting page.
                ArrayList<String> paths = new ArrayList<>();
                List<LocalMedia> images = getSelectedImages();
                for (int i = 0; i < images.size(); i++) {
                    paths.add(images.get(i).getPath());
                }
                PhotoViewer.INSTANCE.setData(paths)
                        .setCurrentPage(position)
                        .setImgContainer(rv)
                        .setShowImageViewInterface((imageView, url) -> {
                            Glide.with(context).load(url).into(imageView);
                        }).start((AppCompatActivity) context);

            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The delete child click removes the item from the adapter, then rebuilds the grid
            // from the remaining images so the add tile and count stay right. For example, with
            // three images plus the tile, deleting position 1 leaves two images, and setData shows
            // "2/6" with the tile appended again.
            adapter.remove(position);
            if (getSelectedImages().size() == 0) {
                setData(new ArrayList<>());
            } else {
                ArrayList<Object> list = new ArrayList<>();
                list.addAll(getSelectedImages());
                setData(list);
            }
        });
    }

    /**
     * 打开相册
     */
    private void selectImage() {
        // Passing the current images as selectionMedia pre-ticks them in the gallery. Together
        // with maxSelectNum(6), the total stays at six or fewer.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .selectionMedia(getSelectedImages())
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The adapter's data is the only store of the chosen images; the datum field is overwritten
     * only by picker results. Reading back through instanceof skips the add tile.
     */
    private List<LocalMedia> getSelectedImages() {
        List<Object> data = adapter.getData();
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            if (o instanceof LocalMedia) {
                list.add(((LocalMedia) o));
            }
        }
        return list;
    }

    /**
     * 初始化举报类型
     */
    private void initRvReportType() {
        // Every entry starts unchecked, so the submit button stays in whatever state the layout
        // gives it until the first tap runs checkIsCanSubmit.
        reportTypeEntities = new ArrayList<>();
        reportTypeEntities.add(new ReportTypeEntity("色情低俗"));
        reportTypeEntities.add(new ReportTypeEntity("不友善行为"));
        reportTypeEntities.add(new ReportTypeEntity("涉证敏感"));
        reportTypeEntities.add(new ReportTypeEntity("广告推销"));
        reportTypeEntities.add(new ReportTypeEntity("违法犯罪"));
        reportTypeEntities.add(new ReportTypeEntity("侵权盗用"));
        reportTypeEntities.add(new ReportTypeEntity("其他"));
        reportTypeEntities.add(new ReportTypeEntity("伪科学"));
        rvReportType.setHasFixedSize(true);
        rvReportType.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvReportType.setLayoutManager(manager);
        reportTypeAdapter = new ReportTypeAdapter(R.layout.item_dynamic_report_type, reportTypeEntities);
        rvReportType.setAdapter(reportTypeAdapter);
        reportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ReportTypeEntity reportTypeEntity = reportTypeEntities.get(i);
                // Each tap toggles only that entry, so several types can be checked at once;
                // saveReportInfo later joins all checked ones.
                reportTypeEntity.setCheck(!reportTypeEntity.isCheck());
                reportTypeAdapter.notifyItemChanged(i);
                checkIsCanSubmit();
            }
        });
    }

    private void checkIsCanSubmit() {
        // The button ends enabled as soon as any type is checked; the first checked entry returns
        // early. If none is checked, every pass sets the disabled look, so the last pass leaves it
        // disabled. For example, with only the third type checked, passes one and two disable it
        // and pass three enables it and returns.
        for (int i = 0; i < reportTypeEntities.size(); i++) {
            if (reportTypeEntities.get(i).isCheck()) {
                btnSubmit.setEnabled(true);
                btnSubmit.setTextColor(getResources().getColor(R.color.color_orange_cf));
                btnSubmit.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                return;
            } else {
                btnSubmit.setEnabled(false);
                btnSubmit.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
                btnSubmit.setBackground(getDrawable(R.mipmap.icon_user_info_save));
            }
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked() {
        // Without images the report is saved directly with null, which saveReportInfo turns into
        // an empty file list. With images, saving waits until onPostExecute has finished the
        // upload.
        List<LocalMedia> images = getSelectedImages();
        if (images.size() > 0) {
            uploadImages(images);
        } else {
            saveReportInfo(null);
        }
    }

    private void uploadImages(List<LocalMedia> datum) {
        new AsyncTask<List<LocalMedia>, Integer, List<Resource>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A new dialog replaces any earlier one. dataObserver later reuses this same
                // instance for the submit result.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadStyle(0)
                        .setLoadingText("正在上传图片")
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setSize(14)
                        .show();
            }

            @Override
            protected List<Resource> doInBackground(List<LocalMedia>... lists) {
                try {
                    // Each image is uploaded under a new UUID name that keeps the extension taken
                    // from the original path. The bytes sent come from the compressed file, which
                    // exists because selectImage turns on compress. The object key is the token
                    // prefix plus that name, while the Resource keeps only the bare name for now.
                    List<LocalMedia> list = lists[0];
                    List<Resource> results = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia pictureBean = list.get(i);
                        publishProgress(i);
                        String substring = OssUtils.getFormatName(list.get(i).getPath());
                        String fileName = UUIDUtil.getUUID() + substring;
                        PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, pictureBean.getCompressPath());
                        ossClient.putObject(put);
                        results.add(new Resource(fileName, "1"));
                    }
                    return results;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(List<Resource> results) {
                super.onPostExecute(results);
                loadingDialog.close();
                //判断是否所有图片都上传成功
                if (datum == null || results == null || results.size() != datum.size()) {
                    IToast.show(getResources().getString(R.string.error_upload_image));
                    return;
                }
                //生成签名URL
                for (int i = 0; i < results.size(); i++) {
                    // Rebuilds the full object key from the token prefix and the stored bare name,
                    // then replaces the name with the signed URL that is sent to the server.
                    String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + results.get(i).getFileUrl());
                    results.get(i).setFileUrl(url);
                }
                saveReportInfo(results);
            }
        }.execute(datum);
    }

    private void saveReportInfo(List<Resource> results) {
        ReportSubmitInfo submitInfo = new ReportSubmitInfo();
        if (results == null) {
            submitInfo.setFiles(new ArrayList<>());
        } else {
            submitInfo.setFiles(results);
        }
        // Every space and newline is removed, including those inside the text, so "a b\nc" is sent
        // as "abc".
        submitInfo.setContent(edtReportContent.getText().toString().trim().replace(" ", "").replace("\n", ""));
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < reportTypeEntities.size(); i++) {
            ReportTypeEntity reportTypeEntity = reportTypeEntities.get(i);
            if (reportTypeEntity.isCheck()){
                // Each checked type is followed by a comma, so the string keeps a trailing comma.
                // Checking the first and last types gives "first,last,", and with nothing checked
                // it is empty.
                stringBuffer.append(reportTypeEntity.getType() + ",");
            }
        }
        submitInfo.setType(stringBuffer.toString());
        // The report reaches the view model only when no personal_id extra was passed. Otherwise
        // the screen shows a submitted toast and closes without calling reportDynamic, even if
        // images were already uploaded.
        if (TextUtils.isEmpty(personId)){
            mViewModel.reportDynamic(dynamicId, submitInfo);
        } else {
            IToast.show("已提交");
            finish();
        }
    }
}
