/*
 * Collects a help or feedback submission (a category from three radio buttons, 10 to 200
 * characters of text, a phone contact and up to six picked images) and sends it through the view
 * model. On start it requests an OSS upload token, and the token observer builds the OSS client
 * that the image upload later relies on. With images, submitting uploads each compressed file on a
 * background task, turns the object keys into public URLs, joins them with commas and submits.
 * Without images it submits an empty URL string. The submit-result observer shows a dialog that a
 * delayed handler message switches to success or failure, closing the page on success.
 */
package com.mimenia.network.personalCenter;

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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心的帮助反馈页面
 */
public class HelpFeedbackActivity extends AbsLifecycleActivity<PersonalViewModel> {
    /**
     * The view fields here are assigned by the ButterKnife binding set up in onCreate and cleared
     * again by its unbind.
     */
    EasyTitleBar titleBar;
    private Context context = this;

    RadioButton rbSuggest;
    RadioButton rbError;
    RadioButton rbHelp;
    AppCompatEditText edtFeedback;
    TextView tvFeedBackCount;
    AppCompatEditText edtFeedBackContact;
    Button btnSubmitFeedback;
    RecyclerView rv;

    /**
     * Set by submitFeedback and read again by saveReportInfo after the asynchronous upload, so
     * they carry the values that were validated at submit time.
     */
    private String type, feedback, feedBackContact;
    /**
     * Replaced by the picker result in onActivityResult, while uploads read the adapter's current
     * items instead.
     */
    private List<LocalMedia> datum;//反馈的图片
    private ImageSelectAdapter adapter;//图片选择适配器
    /**
     * Shared by the upload task and the submit-result observer; the observer creates one only if
     * no upload has already done so.
     */
    LoadingDialog loadingDialog;//弹出窗
    //oss相关操作
    private OssToken ossToken;
    /**
     * Built from the token in dataObserver and stays null until a successful token event arrives.
     */
    private OSSClient ossClient;
    // 加载结果提示的延迟时间及消息类型
    private long delayedTime = 1000L;
    /**
     * What codes for loadHandler, sent delayedTime (1000 ms) after the result dialog is shown.
     */
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_FAILED = 2;

    private WeakReference<HelpFeedbackActivity> weakReference;
    // 延迟切换加载框的成功/失败状态
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the two load codes are acted on; any other what value is ignored.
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
        weakReference = new WeakReference<HelpFeedbackActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Adds a right-hand "提交" text menu to the title bar that runs the same submitFeedback as
        // the submit button.
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("提交").menuTextSize(16).paddingleft(EasyUtil.dip2px(context, 15)).paddingright(EasyUtil.dip2px(context, 15)).menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                submitFeedback();
            }
        }).createText();
        titleBar.addRightView(textView);
        // Prefills the contact with StaticMembers.MOBILE; the user can change it before it is
        // validated.
        edtFeedBackContact.setText(StaticMembers.MOBILE);
        initRv();
        initListener();
        //获取OSS上传凭证
        mViewModel.getOSSuploadToken("02");
    }


    private void initListener() {
        edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //这个是改变的过程中调用的方法。
                String feedback = edtFeedback.getText().toString().trim();
                // Counts the trimmed text against the 200 limit, e.g. "  hello " shows 5/200,
                // matching the trim used by the check in submitFeedback.
                tvFeedBackCount.setText(feedback.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRv() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        //设置三列网格布局
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(manager);
        adapter = new ImageSelectAdapter(R.layout.item_image_select);
        rv.setAdapter(adapter);
        // Starts from an empty list, so setData shows only the add tile.
        setData(new ArrayList<>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click handler that the binding class attaches to the submit button.
     */
    public void onViewClicked() {
        submitFeedback();
    }

    /**
     * Checks in order: category, text length, then phone; the first failure shows a toast and
     * stops. If no radio button is checked, type keeps whatever value it already had.
     */
    private void submitFeedback() {
        if (rbSuggest.isChecked()) {
            type = "1";
        } else if (rbError.isChecked()) {
            type = "2";
        } else if (rbHelp.isChecked()) {
            type = "3";
        }
        feedback = edtFeedback.getText().toString().trim();
        // Lengths are counted after trimming, so nine letters padded with spaces are rejected,
        // while exactly 10 or 200 characters pass and 201 do not.
        if (TextUtils.isEmpty(feedback) || feedback.length() < 10 || feedback.length() > 200) {
            ToastUtil.errorShortToast("请输入您要反馈的内容,字数10-200个字。");
            return;
        }
        feedBackContact = edtFeedBackContact.getText().toString().trim();
        if (TextUtils.isEmpty(feedBackContact) || !PhoneNumUtils.isPhone(context, feedBackContact)) {
            ToastUtil.errorShortToast("请输入正确的联系人手机号");
            return;
        }
        // Reads the images from the adapter's items, so removals made in the grid are taken into
        // account.
        List<LocalMedia> datum = getSelectedImages();
        if (datum.size() > 0) {
            uploadImages(datum);
        } else {
            mViewModel.submitFeedback(type, feedback, feedBackContact, "");
        }
    }

    /**
     * Uploads each selected image on a background thread, then on the main thread converts the
     * stored keys to public URLs and submits them with the feedback.
     */
    private void uploadImages(List<LocalMedia> datum) {
        new AsyncTask<List<LocalMedia>, Integer, List<Resource>>() {
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadStyle(0).setLoadingText("正在上传图片").setLoadSpeed(LoadingDialog.Speed.SPEED_TWO).setSize(14).show();
            }

            protected List<Resource> doInBackground(List<LocalMedia>... params) {
                try {
                    List<LocalMedia> urls = params[0];
                    List<Resource> fileUrls = new ArrayList<Resource>();
                    for (int i = 0; i < urls.size(); i++) {
                        LocalMedia localMedia = urls.get(i);
                        publishProgress(i);
                        // The key is a random UUID plus the format suffix taken from the original
                        // path, while the bytes uploaded come from the compressed file.
                        String objectKey = UUIDUtil.getUUID() + OssUtils.getFormatName(urls.get(i).getPath());
                        // The upload puts the token prefix in front of the key, but Resource keeps
                        // only the bare key, so onPostExecute adds the prefix again when building
                        // the URL.
                        PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + objectKey, localMedia.getCompressPath());
                        ossClient.putObject(put);
                        fileUrls.add(new Resource(objectKey, "1"));
                    }
                    return fileUrls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            protected void onPostExecute(List<Resource> result) {
                super.onPostExecute(result);
                //当上传完图片的时候，把 loadingDialog 关掉
                loadingDialog.close();
                // Proceeds only when every image uploaded, e.g. 3 selected and 3 returned;
                // otherwise an error toast is shown and nothing is submitted.
                if (result != null && datum != null && result.size() == datum.size()) {
                    for (int i = 0; i < result.size(); i++) {
                        // Replaces each bare key with a public URL built from the bucket and the
                        // prefixed key.
                        String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + result.get(i).getFileUrl());
                        result.get(i).setFileUrl(url);
                    }
                    saveReportInfo(result);
                } else {
                    IToast.show(getResources().getString(R.string.error_upload_image));
                }
            }
        }.execute(datum);
    }

    /**
     * Joins the URLs with commas and no trailing comma, e.g. a, b, c becomes "a,b,c"; a single URL
     * is sent on its own.
     */
    private void saveReportInfo(List<Resource> result) {
        String fileUrl = "";
        for (int i = 0; i < result.size(); i++) {
            if (result.size() - 1 == i) {
                fileUrl = fileUrl + result.get(i).getFileUrl();
            } else {
                fileUrl = fileUrl + result.get(i).getFileUrl() + ",";
            }
        }
        mViewModel.submitFeedback(type, feedback, feedBackContact, fileUrl);
    }

    @Override
    protected void dataObserver() {
        // Answers the token request made in initViews; a failed result leaves ossToken and
        // ossClient as they were.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                ossToken = (OssToken) result.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }

        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_SUBMIT_FEEDBACK, ReturnResult2.class).observe(this, result -> {
            if (result != null) {
                // Without images no upload created a dialog, so one is made here.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                // Shows the dialog, and one second later loadHandler switches it to success; its
                // finish listener then closes it and ends the activity.
                if (result.isSuccess()) {
                    loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                        @Override
                        public void onFinish() {
                            loadingDialog.close();
                            finish();
                        }
                    });
                    loadingDialog.setSuccessText("提交成功").setInterceptBack(false).setLoadSpeed(LoadingDialog.Speed.SPEED_TWO).setRepeatCount(0).setTextSize(14).setShowTime(0).setLoadStyle(0).show();
                    loadHandler.sendEmptyMessageDelayed(LOAD_SUCCESS, delayedTime);
                } else {
                    // Shows the server message as failure text and keeps the page open, so the
                    // user can correct and resubmit.
                    loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                        @Override
                        public void onFinish() {
                            loadingDialog.close();
                        }
                    });
                    loadingDialog.setFailedText(result.getMessage()).setInterceptBack(false).setLoadSpeed(LoadingDialog.Speed.SPEED_TWO).setRepeatCount(0).setTextSize(14).setShowTime(0).setLoadStyle(0).show();
                    loadHandler.sendEmptyMessageDelayed(LOAD_FAILED, delayedTime);

                }
            }
        });
    }

    /**
     * Rebuilds the grid. If the first item is a video, the list is shown unchanged with no add
     * tile; otherwise an Integer add tile is appended unless the list holds six items. The click
     * listeners are set again on each call.
     */
    private void setData(List<Object> data) {
        if (data.size() > 0 && data.get(0) instanceof LocalMedia && ((LocalMedia) data.get(0)).getPictureType().contains("video")) {
            adapter.replaceData(data);
            return;
        }
        //size不等于6就把添加按钮加上。
        if (data.size() != 6) data.add(R.mipmap.icon_add_hone);
        adapter.replaceData(data);
        //设置 adapter 的各种点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The Integer item is the add tile; any other item is a picked image to preview.
            if (adapter.getItem(position) instanceof Integer) {
                //选择图片
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Only the write permission is checked; when it is missing, both permissions are
                // requested with code 1111 and the picker is not opened on this tap.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, perms, 1111);
                } else {
                    selectImage();
                }
            } else {
                List<LocalMedia> images = getSelectedImages();
                ArrayList<String> newData = new ArrayList<>();
                for (int i = 0; i < images.size(); i++)
                    newData.add(images.get(i).getPath());
                // The tapped position maps straight into the path list because the images come
                // before the add tile.
                PhotoViewer.INSTANCE.setData(newData).setCurrentPage(position).setImgContainer(rv).setShowImageViewInterface((imageView, url) -> Glide.with(context).load(url).into(imageView)).start((AppCompatActivity) context);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Removes the tapped image, then rebuilds through setData so the add tile appears
            // exactly once, or not at all when the list holds six images.
            adapter1.remove(position);
            if (getSelectedImages().size() == 0) setData(new ArrayList<>());
            else {
                List<Object> newData = new ArrayList<>();
                newData.addAll(getSelectedImages());
                setData(newData);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results replace the whole selection; because the picker was seeded with the
        // current images, earlier picks can stay selected.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择,返回的时候调用。
            datum = PictureSelector.obtainMultipleResult(data);
            List<Object> newData = new ArrayList<>();
            newData.addAll(datum);
            setData(newData);
        }
    }

    private void selectImage() {
        // Allows 1 to 6 JPEG images, with the camera and compression enabled; the compressed paths
        // are what uploadImages sends.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(6).minSelectNum(1).imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE).previewImage(true).isCamera(true).imageFormat(PictureMimeType.JPEG).isZoomAnim(true).sizeMultiplier(0.5f).compress(true).selectionMedia(getSelectedImages()).previewEggs(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private List<LocalMedia> getSelectedImages() {
        // Drops the add tile so that only picked media remain.
        List<Object> data = adapter.getData();
        List<LocalMedia> selectMedias = new ArrayList<>();
        for (Object obj : data) {
            if (obj instanceof LocalMedia)
                selectMedias.add((LocalMedia) obj);
        }
        return selectMedias;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
