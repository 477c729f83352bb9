/*
 * Shows a group chat's avatar full screen and, depending on the "role" extra, lets the user either
 * replace it or save it to the device gallery. With role "2", the title-bar menu opens an image
 * picker with request code 21. onActivityResult previews the picked image and asks the view model
 * for an upload token. The token observer in dataObserver builds a storage client and uploads the
 * file, and a successful upload sends the new public URL to the server. With role "1", the menu
 * offers a save action that downloads the current image on a worker thread, writes it as a JPEG to
 * external storage, registers it with the media store and reports progress through mHandler.
 * pictureBean, ossToken, ossClient and avatarFileName carry state between these asynchronous
 * steps, so each must be set before the next step reads it.
 */
package com.mimenia.network.groupChat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GroupChatHearderImageActivity extends AbsLifecycleActivity<IMViewModel> {

    private Context context = this;
    EasyTitleBar titleBar;
    EasePhotoView photoview;

    /**
     * URL of the current avatar taken from the intent; it is both the image displayed and the
     * address downloaded when saving.
     */
    private String groupChatHearderImage;

    /**
     * Message codes posted to mHandler from the save thread; each one maps to a single toast.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * Picker result, kept so the token observer can upload its path once the token arrives.
     */
    private PictureBean pictureBean;
    private OssToken ossToken;
    private OSSClient ossClient;
    private PutObjectResult putObjectResult;
    /**
     * Random object name for the current upload; updateGroupChatHearderImageInfo rebuilds the
     * public URL from it, and it is reset to null when the upload task reports failure.
     */
    private String avatarFileName;
    private String groupId;
    /**
     * Read from the intent: "2" makes the menu pick a new image, "1" makes it offer saving, and
     * any other value makes the menu click do nothing.
     */
    private String role;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        titleBar.addRightImg(R.mipmap.icon_more, new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                // role is read at click time, after initViews has assigned it from the intent
                // below.
                if (role.equals("2")){
                    //选择图片
                    ImageChooseUtils.imageChoose((FragmentActivity) context, false, 21);
                }else if (role.equals("1")){
                    HearderImageBottomDislogFragment.show(getSupportFragmentManager(), new HearderImageBottomDislogFragment.OnLogoutGroupChatListener() {
                        @Override
                        public void onLogoutGroupChat() {
                            // The download and file writes run off the main thread, since Android
                            // forbids network access there; results come back as messages to
                            // mHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                    // A failed download yields null, which saveImageToPhotos turns
                                    // into a failure message.
                                    Bitmap bitmap = returnBitMap(groupChatHearderImage);
                                    saveImageToPhotos(context,bitmap);
                                }
                            }).start();
                        }
                    },"保存图片");
                }
            }
        });

        groupChatHearderImage = getIntent().getStringExtra("groupChatHearderImage");
        groupId = getIntent().getStringExtra("groupId");
        role = getIntent().getStringExtra("role");
        ImageUtil.showSmallRadius(this, photoview, groupChatHearderImage);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 matches the request code given to imageChoose; a null intent means no picture came
        // back, so nothing is uploaded.
        if (requestCode == 21) {
            if (data == null) {
                return;
            }
            pictureBean = data.getParcelableExtra("picture_result");
            // A cropped picture is shown by decoding its file path, otherwise by its URI; in both
            // cases the upload later reads getPath().
            if (pictureBean.isCut()) {
                photoview.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
            } else {
                photoview.setImageURI(pictureBean.getUri());
            }
            // The upload does not start here: it starts in the token observer once the token
            // result arrives.
            mViewModel.getOSSuploadToken("03");
        }
    }

    //上传群聊的头像到Oss
    private void upLoadGroupChatHeardImage(String path) {
        // doInBackground runs the storage calls off the main thread, and onPostExecute shows the
        // error toast on the main thread.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... voids) {
                try {
                    // The object key is "topp/IM/" plus a UUID and ".jpg", in the bucket named by
                    // the token.
                    avatarFileName = UUIDUtil.getUUID() + ".jpg";
                    PutObjectRequest avatarPut = new PutObjectRequest(ossToken.getBucketName(), "topp/IM/" + avatarFileName, path);
                    // If the blocking put throws, control reaches the catch and the task returns
                    // false; only the async put's success callback leads to the server update.
                    putObjectResult = ossClient.putObject(avatarPut);

                    ossClient.asyncPutObject(avatarPut, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            updateGroupChatHearderImageInfo(result);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                        }
                    });
                    // true only means no exception was thrown so far; it does not wait for the
                    // async callback.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean flag) {
                super.onPostExecute(flag);
                if (!flag) {
                    avatarFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }


    //群聊头像上传成功后去修改信息
    private void updateGroupChatHearderImageInfo(PutObjectResult result) {
        result.getServerCallbackReturnBody();
        // Uses the same bucket and key prefix as the upload, so avatarFileName must not have
        // changed since the put.
        String hearderImageUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), "topp/IM/" + avatarFileName);

        // The server's answer arrives in the EVENT_KEY_UPDATA_GROUP_CHAT_HEARDER_IMAGE observer.
        mViewModel.updataGroupChatHearderImage(groupId,hearderImageUrl);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // The STS credential provider is built from the three temporary token fields: key
                // id, secret and security token.
                ossToken = (OssToken) returnResult.getData();

                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
                ClientConfiguration config = new ClientConfiguration();
                config.setConnectionTimeout(15 * 1000); // 连接超时
                config.setSocketTimeout(15 * 1000); // socket超时
                config.setMaxConcurrentRequest(5); // 最大并发请求数
                config.setMaxErrorRetry(2); // 失败后最大重试次数
                // The client must exist before the upload below starts, and pictureBean was set in
                // onActivityResult before the token was requested.
                ossClient = new OSSClient(context.getApplicationContext(), ossToken.getEndPoint(), credentialProvider);
                upLoadGroupChatHeardImage(pictureBean.getPath());
            }
        });

        // On success the app shows the server message, opens MyGroupChatActivity and closes this
        // screen; on failure it shows the message and stays.
        registerSubscriber(IMRepository.EVENT_KEY_UPDATA_GROUP_CHAT_HEARDER_IMAGE,ReturnResult2.class)
                .observe(this,returnResult2 -> {
                    if (returnResult2.isSuccess()){
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        startActivity(new Intent(context,MyGroupChatActivity.class));
                        finish();
                    }else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
        });
    }



    /**
     * 得到网络上的bitmap, url - 网络图片的地址
     */
    public static final Bitmap returnBitMap(String url) {
        // Blocks until the whole image has been read, so it must run off the main thread. It
        // returns null on a malformed URL, on an I/O error, or when the stream cannot be decoded.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            return BitmapFactory.decodeStream(conn.getInputStream());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存图片到图库
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // A null bitmap from a failed download ends the save with a failure message.
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "topp");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current time in milliseconds, so repeated saves get distinct names unless
        // they fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 100; if compress returns false, the save stops with a failure
            // message.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                return;
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // Copies the saved file into the media store with fileName as its title; a
            // FileNotFoundException reports failure and stops.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread during field setup, so toasts posted from the save thread run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtil.successShortToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtil.errorShortToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtil.successShortToast("开始保存图片...");
                    break;
            }
        }
    };


    private WeakReference<GroupChatHearderImageActivity> weakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills titleBar and photoview through
        // GroupChatHearderImageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_hearder_image;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
