/*
 * Screen for creating a new circle publicity entry or editing an existing one: the user picks a
 * story time, writes a description on a separate screen, and chooses up to six images shown in a
 * three-column grid. On save, images not yet on remote storage are uploaded in a background task
 * using the OSS token fetched at startup. An entity carrying the image URLs, time and description
 * then goes to the view model's add or edit call. The repository's reply arrives through a
 * subscriber in dataObserver, which shows a success or failure dialog and, on success, posts a
 * change event and closes the screen. The field datum and the adapter's image items are kept in
 * the same order, so a grid position also indexes datum.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.circlePart.event.CirclePublicityChangEvent;
import com.mimenia.network.companyCenter.adapter.ImageSelectAdapter;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.UUIDUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCirclePublicityActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * Message codes for loadHandler; each one switches the shared loadingDialog to its success or
     * failed state.
     */
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_FAILED = 2;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvSelectStoryTime)
    TextView tvSelectStoryTime;
    @BindView(R.id.rlStoryTime)
    RelativeLayout rlStoryTime;
    @BindView(R.id.tvStoryDes)
    TextView tvStoryDes;
    @BindView(R.id.rlStoryDes)
    RelativeLayout rlStoryDes;
    @BindView(R.id.tvImageNum)
    TextView tvImageNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Context context = this;
    private ImageSelectAdapter adapter;
    /**
     * Shared by the upload task and the result subscribers: uploadImages creates it, and the
     * subscribers create one only if no upload ran first.
     */
    LoadingDialog loadingDialog;
    /**
     * Delay in milliseconds between showing the result dialog and sending LOAD_SUCCESS or
     * LOAD_FAILED, so the result stays visible for about one second.
     */
    private long delayedTime = 1000;
    private WeakReference<AddCirclePublicityActivity> weakReference;
    /**
     * Both stay null until the token subscriber in dataObserver receives a successful reply;
     * uploadImages reads them from its background thread.
     */
    private OSSClient ossClient;
    private OssToken ossToken;
    /**
     * Read from the 'circle_publicity' extra; when it is non-null, savePublicity calls the edit
     * endpoint with its publicity id, otherwise the add endpoint.
     */
    private CirclePublicityEntity publicityEntity;
    /**
     * Images currently chosen, in the same order as the LocalMedia items in the adapter. The
     * delete handler removes from both at one position, and selectImage passes it to the picker as
     * the preselection. It is null until an entity is shown or the picker returns.
     */
    private List<LocalMedia> datum;
    /**
     * From the 'circle_id' extra; used for the add call and in the change event posted after a
     * successful save.
     */
    String circleId;
    /**
     * Created as a field of the activity on the UI thread, so the delayed messages run there and
     * can touch the dialog.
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
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        EasyTitleBar.MenuBuilder menuBuilder = new EasyTitleBar.MenuBuilder(this, titleBar);
        // Builds the text menu item on the right of the title bar; tapping it runs onClickSave.
        TextView editText = (TextView) menuBuilder
                .text("保存")//设置文字文字内容
                .menuTextSize(16)//设置文字大小
                .paddingleft(EasyUtil.dip2px(context, 15))//设置文字内边距，避免点击区域过小
                .paddingright(EasyUtil.dip2px(context, 15))//设置文字内边距，避免点击区域过小
                .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))//设置文本颜色
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        //点击事件
                        onClickSave();
                    }
                })//设置点击事件监听
                .createText();//设置完毕后 使用 createText() 创建图片 或 文本View
        titleBar.addRightView(editText);
        initRv();
        // Requests the upload token up front; the reply is handled by the token subscriber in
        // dataObserver, which sets ossToken and ossClient.
        mViewModel.getOSSuploadToken4("02");
        circleId = getIntent().getStringExtra("circle_id");
        publicityEntity = (CirclePublicityEntity) getIntent().getSerializableExtra("circle_publicity");
        // The edit title and prefill happen only when no circle id came in and an entity did. With
        // a circle id the screen keeps its add layout even if an entity was also passed.
        if (TextUtils.isEmpty(circleId)) {
            if (publicityEntity != null) {//如果是有数据进来的
                titleBar.setTitle("编辑宣传");
                showPublicityInfo();
            }
        }
    }

    private void showPublicityInfo() {
        // Turns each stored file URL into a LocalMedia path. When that URL begins with "http", the
        // upload task later keeps it as it is instead of uploading it again.
        List<Resource> file = publicityEntity.getFile();
        datum = new ArrayList<>();
        for (int i = 0; i < file.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(file.get(i).getFileUrl());
            localMedia.setPictureType("image");
            datum.add(localMedia);
        }
        // Copied into a List<Object> because setData appends the Integer add tile, which must not
        // end up in datum.
        List<Object> lists = new ArrayList<>();
        lists.addAll(datum);
        setData(lists);
        tvSelectStoryTime.setText(publicityEntity.getStoryTime());
        tvStoryDes.setText(publicityEntity.getStoryContent());
    }

    private void onClickSave() {
        // Both checks read the text views, so the time and description must be filled before
        // anything is uploaded; the first empty one shows a toast and stops the save.
        if (TextUtils.isEmpty(tvSelectStoryTime.getText().toString().trim())) {
            IToast.show("事迹时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvStoryDes.getText().toString().trim())) {
            IToast.show("事迹描述不能为空");
            return;
        }
        // getSelectedImages skips the add tile, so only real images count here.
        List<LocalMedia> images = getSelectedImages();
        if (images.size() > 0) {//有图片的时候先上传
            uploadImages(images);
        } else {
            savePublicity(null);
        }
    }

    /**
     * 发布与编辑
     *
     * @param resources
     */
    private void savePublicity(List<Resource> resources) {
        // A fresh entity is sent for both add and edit; in edit mode only the publicity id is
        // taken from publicityEntity.
        CirclePublicityEntity entity = new CirclePublicityEntity();
        // Null means no images were chosen; an empty list is sent so the file field is never null.
        if (resources == null) {
            entity.setFile(new ArrayList<>());
        } else {
            entity.setFile(resources);
        }
        entity.setStoryContent(tvStoryDes.getText().toString().trim());
        entity.setStoryTime(tvSelectStoryTime.getText().toString().trim());
        if (publicityEntity != null) {//编辑操作
            mViewModel.editCirclePublicity(publicityEntity.getPublicityId(), entity);
        } else {
            mViewModel.addCirclePublicity(circleId, entity);
        }
    }

    /**
     * The parameter shadows the datum field, so everything inside the task, including the size
     * check in onPostExecute, uses the list passed in.
     */
    private void uploadImages(List<LocalMedia> datum) {
        new AsyncTask<List<LocalMedia>, Integer, List<Resource>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Created here on the UI thread; the result subscribers reuse this instance for
                // the success or failure message.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadStyle(0)
                        .setLoadingText("正在上传图片")
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .setSize(14)
                        .show();
            }

            @Override
            protected List<Resource> doInBackground(List<LocalMedia>... localMedias) {
                // Any exception, such as a failed upload or a token that has not arrived, makes
                // the whole task return null, which onPostExecute reports as an upload error.
                try {
                    List<LocalMedia> localMedia = localMedias[0];
                    List<Resource> resources = new ArrayList<>();
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia rawMedia = localMedia.get(i);
                        // Paths beginning with "http" came from an existing entity and are kept as
                        // remote URLs without uploading.
                        if (rawMedia.getPath().startsWith("http")) {
                            resources.add(new Resource(rawMedia.getPath(), "1"));
                        } else {
                            publishProgress(i);
                            // The object key is the token prefix followed by a UUID plus the
                            // format name taken from the original path, and the compressed file is
                            // what gets uploaded, which relies on compress(true) in selectImage.
                            // With prefix P and name N the key is P+N, while the Resource stores
                            // only N until onPostExecute adds the prefix back.
                            String fileName = UUIDUtil.getUUID() + OssUtils.getFormatName(localMedia.get(i).getPath());
                            PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, rawMedia.getCompressPath());
                            // putObject blocks until the upload finishes, which is acceptable here
                            // because this runs off the UI thread.
                            ossClient.putObject(put);
                            resources.add(new Resource(fileName, "1"));
                        }
                    }
                    return resources;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(List<Resource> resources) {
                super.onPostExecute(resources);
                loadingDialog.close();
                // Equal sizes mean every image produced a Resource; a null result or a mismatch
                // shows the error toast and nothing is saved.
                if (datum != null && resources != null && resources.size() == datum.size()) {
                    for (int i = 0; i < resources.size(); i++) {
                        // Names without "http" are the keys just uploaded: the prefix is added
                        // back and presignPublicObjectURL turns the full key into a public URL.
                        // Already remote URLs are left alone.
                        if (!resources.get(i).getFileUrl().startsWith("http")) {
                            String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + resources.get(i).getFileUrl());
                            resources.get(i).setFileUrl(url);
                        }
                    }
                    savePublicity(resources);
                } else {
                    IToast.show(getResources().getString(R.string.error_upload_image));
                }
            }

        }.execute(datum);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Add and edit results are handled the same way: show the outcome in the dialog, then
        // after delayedTime the handler moves the dialog to its final state.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_EDIT_PUBLICITY, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // Null when the save had no images, since only uploadImages creates the
                    // dialog.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    if (returnResult2.isSuccess()) {
                        // On success the finish listener closes the dialog, posts
                        // CirclePublicityChangEvent for this circle id, and closes the screen.
                        loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                            @Override
                            public void onFinish() {
                                loadingDialog.close();
                                EventBus.getDefault().post(new CirclePublicityChangEvent(circleId));
                                finish();
                            }
                        });
                        loadingDialog.setSuccessText("上传成功")
                                .setInterceptBack(false)
                                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                .setRepeatCount(0)
                                .setTextSize(14)
                                .setShowTime(0)
                                .setLoadStyle(0)
                                .show();
                        // After one second loadHandler calls loadSuccess on this same dialog.
                        loadHandler.sendEmptyMessageDelayed(LOAD_SUCCESS, delayedTime);
                    } else {
                        loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                            @Override
                            public void onFinish() {
                                loadingDialog.close();
                            }
                        });
                        // The failure text is the server's message; the finish listener only
                        // closes the dialog, so the screen stays open with the user's input.
                        loadingDialog.setFailedText(returnResult2.getMessage())
                                .setInterceptBack(false)
                                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                .setRepeatCount(0)
                                .setTextSize(14)
                                .setShowTime(0)
                                .setLoadStyle(0)
                                .show();
                        loadHandler.sendEmptyMessageDelayed(LOAD_FAILED, delayedTime);
                    }
                });
        // Same handling as the edit subscriber above, for the add call.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_ADD_PUBLICITY, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    if (returnResult2.isSuccess()) {
                        loadingDialog.setOnFinishListener(new LoadingDialog.OnFinshListener() {
                            @Override
                            public void onFinish() {
                                loadingDialog.close();
                                EventBus.getDefault().post(new CirclePublicityChangEvent(circleId));
                                finish();
                            }
                        });
                        loadingDialog.setSuccessText("上传成功")
                                .setInterceptBack(false)
                                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                .setRepeatCount(0)
                                .setTextSize(14)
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
                        loadingDialog.setFailedText(returnResult2.getMessage())
                                .setInterceptBack(false)
                                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                .setRepeatCount(0)
                                .setTextSize(14)
                                .setShowTime(0)
                                .setLoadStyle(0)
                                .show();
                        loadHandler.sendEmptyMessageDelayed(LOAD_FAILED, delayedTime);
                    }
                });
        // A failed token reply leaves ossToken and ossClient null, so a later upload ends in the
        // error toast.
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN_4, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        ossToken = (OssToken) returnResult.getData();
                        ossClient = OssUtils.getOssClient(ossToken, context);
                    }
                });
    }

    private void initRv() {
        // The grid holds at most six cells, three per row.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(manager);
        adapter = new ImageSelectAdapter(R.layout.item_image_select);
        rv.setAdapter(adapter);
        // Starts with an empty list, so setData shows only the add tile.
        setData(new ArrayList<>());
    }

    /**
     * Request code for the description screen, matched in onActivityResult.
     */
    private static final int CIRCLE_PUBLICITY_DES = 1000;

    /**
     * Adds the Integer add tile at the end only while fewer than six images are present, so any
     * image cell's position also indexes datum. For example, four images give five cells with the
     * add tile last, while six images give six cells and no tile. The click listeners are set
     * again on each call, and the passed list itself is modified.
     */
    private void setData(List<Object> items) {
        if (items.size() < 6) {
            items.add(R.mipmap.icon_add_hone);
        }
        adapter.replaceData(items);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The add tile is the only Integer item in the adapter.
            if (adapter.getItem(position) instanceof Integer) {
                selectImage();
            } else {
                ArrayList<String> images = new ArrayList<>();
                List<LocalMedia> localMedia1 = getSelectedImages();
                for (int i = 0; i < localMedia1.size(); i++) {
                    images.add(localMedia1.get(i).getPath());
                }
                // The tapped position is used as the viewer page, which matches the image index
                // because the add tile is always last.
                PhotoViewer.INSTANCE.setData(images)
                        .setCurrentPage(position)
                        .setImgContainer(rv)
                        .setShowImageViewInterface((imageView, url) -> {
                            Glide.with(context).load(url).into(imageView);
                        })
                        .start((AppCompatActivity) context);
            }
        });
        // A child click removes that image from the adapter and from datum at the same position,
        // which keeps the two lists aligned.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            adapter.remove(position);
            datum.remove(position);
            // With no images left the grid is rebuilt with just the add tile. Five left means the
            // list was full at six with no tile, so it is rebuilt to bring the tile back;
            // otherwise the tile is already present and a refresh is enough. For example, deleting
            // one of six images leaves five images plus the tile.
            if (getSelectedImages().size() == 0) {
                setData(new ArrayList<>());
            } else {
                if (getSelectedImages().size() == 5) {
                    List<Object> ary = new ArrayList<>();
                    ary.addAll(datum);
                    setData(ary);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private List<LocalMedia> getSelectedImages() {
        // Reads the adapter's current items and drops the Integer add tile.
        List<Object> data = adapter.getData();
        List<LocalMedia> localMedias = new ArrayList<>();
        for (Object datum : data) {
            if (datum instanceof LocalMedia) {
                localMedias.add((LocalMedia) datum);
            }
        }
        return localMedias;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches forResult in selectImage. The picker returns the whole selection, pre-filled
        // from datum, so the grid is replaced rather than appended to.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            datum = PictureSelector.obtainMultipleResult(data);
            List<Object> lists = new ArrayList<>();
            lists.addAll(datum);
            setData(lists);
        }
        // Only result code 10001 from the description screen is taken; its 'publicity_des' extra
        // replaces the description text.
        if (resultCode == 10001 && requestCode == CIRCLE_PUBLICITY_DES) {
            String publicity_des = data.getStringExtra("publicity_des");
            tvStoryDes.setText(publicity_des);
        }
    }

    private void selectImage() {
        // Allows up to six images, matching the six-cell limit in setData. compress(true) produces
        // the compressed path the upload sends, and selectionMedia(datum) reopens the picker with
        // the current images checked.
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
                .selectionMedia(datum)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_circle_publicity_actity;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // AddCirclePublicityActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSelectStoryTime, R.id.tvStoryDes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelectStoryTime://选择时间
                // The chosen date is formatted by DateSelectUtil.getTime2 and shown; onClickSave
                // later sends this text as the story time. Changes made while scrolling the picker
                // are ignored.
                DateSelectUtil.selectDataBottomDialog(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateSelectUtil.getTime2(date);
                        tvSelectStoryTime.setText(time);
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }

                });
                break;
            case R.id.tvStoryDes://事迹描述
                // Passes the current description to CirclePublicityDesActivity; its reply comes
                // back in onActivityResult under CIRCLE_PUBLICITY_DES.
                Intent intent = new Intent(context, CirclePublicityDesActivity.class);
                intent.putExtra("circle_publicity_des", tvStoryDes.getText().toString().trim());
                startActivityForResult(intent, CIRCLE_PUBLICITY_DES);
                break;
        }
    }
}
