/*
 * Builds the form that creates a new circle or, when started with a "circle_id" extra, loads and
 * edits an existing one. Text fields are filled by child editor screens through
 * startActivityForResult. The logo is picked with PictureSelector and uploaded to OSS once a token
 * comes back. The location comes from a province-city picker fed by an assets JSON file. The view
 * model's responses arrive through the registerSubscriber observers set up in dataObserver, and
 * createCircle sends whatever the views show when it runs. circleTags is the tag list shared by
 * the display, the tag editor and submission, and it can carry a "+添加标签" placeholder entry that is
 * stripped before the list leaves this screen.
 */
package com.mimenia.network.circlePart;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.bean.CreateCircleEntity;
import com.mimenia.network.circlePart.bean.CreateCircleResultEntity;
import com.mimenia.network.circlePart.event.CircleAuthSuccessEvent;
import com.mimenia.network.circlePart.event.RefreshCircleDetailsEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.companyCenter.bean.JsonBean;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.GetJsonDataUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.view.ShowDialog;
import com.wildma.pictureselector.PictureBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.androidman.SuperButton;

/**
 * The CircleViewModel type argument gives the inherited mViewModel used for the details, create,
 * edit and OSS token requests.
 */
public class CreateCircleActivity extends AbsLifecycleActivity<CircleViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCircleLogo)
    CircleImageView ivCircleLogo;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.tvShowCircleName)
    TextView tvShowCircleName;
    @BindView(R.id.rlCircleName)
    RelativeLayout rlCircleName;
    @BindView(R.id.tvCircleSlogan)
    TextView tvCircleSlogan;
    @BindView(R.id.tvShowCircleSlogan)
    TextView tvShowCircleSlogan;
    @BindView(R.id.tvCircleIntro)
    TextView tvCircleIntro;
    @BindView(R.id.tvShowCircleIntro)
    TextView tvShowCircleIntro;
    @BindView(R.id.rlCircleSlogan)
    RelativeLayout rlCircleSlogan;
    @BindView(R.id.rlCircleIntro)
    RelativeLayout rlCircleIntro;
    @BindView(R.id.btnCreateCircle)
    Button btnCreateCircle;
    @BindView(R.id.switchNewAdd)
    Switch switchNewAdd;
    @BindView(R.id.switchMemberInvite)
    Switch switchMemberInvite;
    @BindView(R.id.switchMemberPublishCircleDynamic)
    Switch switchMemberPublishCircleDynamic;
    @BindView(R.id.flUserTag)
    FlowLayout flUserTag;
    @BindView(R.id.btnStateUnAuther)
    SuperButton btnStateUnAuther;
    @BindView(R.id.tvUnAuther)
    TextView tvUnAuther;
    @BindView(R.id.btnPersonalCircleAlreadyAuther)
    SuperButton btnPersonalCircleAlreadyAuther;
    @BindView(R.id.btnCompanyCircleAlreadyAuther)
    SuperButton btnCompanyCircleAlreadyAuther;
    @BindView(R.id.RlCircleHome)
    RelativeLayout RlCircleHome;
    @BindView(R.id.rlCircleAuthState)
    RelativeLayout rlCircleAuthState;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvCircleHome)
    TextView tvCircleHome;
    /**
     * Used as the context for dialogs, intents and Glide, and cast to Activity for the permission
     * request, which works because it is this activity.
     */
    private Context context = this;
    /**
     * The image last chosen in the picker. The OSS token observer reads its crop path, so it must
     * be set before getOSSuploadToken is called.
     */
    private LocalMedia localMedia;
    /**
     * oss客户端
     */
    private OSSClient ossClient;
    /**
     * Holds the logo URL, either from loaded details or as the presigned URL after an upload.
     * While it is empty, isShowCreateBtn disables the button and createCircle refuses to submit.
     */
    private String circleLogo;
    /**
     * The object name under the token's prefix, made of a UUID plus the file's format suffix. It
     * is reset to null when the background step fails.
     */
    private String avatarFileName;
    /**
     * Empty or null means create mode; any value means edit mode, and it locks the logo, name and
     * location.
     */
    private String circleId;
    private OssToken ossToken;

    //标识 编辑圈子 名称
    private static final int EDIT_CIRCLE_NAME = 2000;
    //标识 编辑圈子 简介
    private static final int EDIT_CIRCLE_INTRO = 3000;
    //标识 编辑圈子 宣言
    private static final int EDIT_CIRCLE_SLOGAN = 4000;
    //标识 编辑圈子 标签
    private static final int EDIT_CIRCLE_TAGS = 5000;


    private PictureBean pictureBean;
    private CircleDetailsEntity data;

    // 省
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    // 市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //县区
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The tag list shown in flUserTag, passed to the tag editor and sent on submit. It is replaced
     * wholesale by the tag editor's result.
     */
    private List<TagEntity> circleTags = new ArrayList<>();
    private WeakReference<CreateCircleActivity> weakReference;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_circle;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventBus.getDefault().register(this);
        weakReference = new WeakReference<>(CreateCircleActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        initAreaData();

        initLintence();

        //判断是否带circleId过来 如果带，就是编辑圈子信息
        circleId = getIntent().getStringExtra("circle_id");
        // A non-empty circle id switches the screen into edit mode, and that choice holds for the
        // whole screen.
        if (!TextUtils.isEmpty(circleId)) {
            titleBar.setTitle("编辑圈子");
            // In edit mode, the title-bar "保存" text calls createCircle directly, skipping the
            // confirmation dialog that create mode shows.
            EasyTitleBar.MenuBuilder menuBuilder = new EasyTitleBar.MenuBuilder(this, titleBar);
            TextView menuText = menuBuilder.text("保存")
                    .menuTextSize(16)
                    .paddingleft(EasyUtil.dip2px(context, 15))
                    .paddingright(EasyUtil.dip2px(context, 15))
                    .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))
                    .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                        @Override
                        public void OnMenuEvent() {
                            createCircle();
                        }
                    }).createText();
            titleBar.addRightView(menuText);
            // The details come back asynchronously through the
            // EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2 observer, which fills the form.
            initCircleDetails(circleId);

            // In edit mode the button starts enabled without the isShowCreateBtn check;
            // createCircle still rejects an empty logo, name or intro.
            btnCreateCircle.setText("保存");
            btnCreateCircle.setEnabled(true);
            btnCreateCircle.setTextColor(getColor(R.color.color_orange_cf));
            btnCreateCircle.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        } else {
            // In create mode the list starts empty, so only the add-tag placeholder is rendered,
            // and member posting defaults to on.
            initShowCircleTag(circleTags);
            switchMemberPublishCircleDynamic.setChecked(true);
        }
    }

    /**
     * 已经认证成功事件接收
     *
     * @param event 已经认证成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleAuthSuccessEvent(CircleAuthSuccessEvent event) {
        // Re-requests the same circle's details, so showCircleData runs again with the updated
        // state.
        initCircleDetails(circleId);
    }

    /**
     * Only forwards to the view model; the result is handled by the details observer in
     * dataObserver.
     */
    private void initCircleDetails(String circleId) {
        mViewModel.getCircleDetailsData2(circleId);
    }


    private void initLintence() {
        // Only the switch-off transition shows the explanation dialog; switching back on shows
        // nothing.
        switchMemberPublishCircleDynamic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    new ShowDialog().show5(context, "关闭后，仅圈主和管理员通过【发布圈子动态】向动态页面中发布【圈子动态信息】；其他成员只能查看、评论和转发圈子动态信息；不能将【个人动态信息】发布到圈子。", "我知道了");
                }
            }
        });
    }

    /**
     * 按钮判断
     */
    private void isShowCreateBtn() {
        // The button is enabled only when the logo, name, intro and the location text (read from
        // tvCircleHome under the slogan variable name) are all non-blank. The slogan itself is not
        // checked. For example, with a logo, name "A" and intro "B" but an empty location, the
        // button stays disabled.
        String trimCircleName = tvShowCircleName.getText().toString().trim();
        String trimCircleIntro = tvShowCircleIntro.getText().toString().trim();
        String trimCircleSlogan = tvCircleHome.getText().toString().trim();
        if (!(TextUtils.isEmpty(circleLogo) || TextUtils.isEmpty(trimCircleName) || TextUtils.isEmpty(trimCircleIntro) || TextUtils.isEmpty(trimCircleSlogan))) {
            btnCreateCircle.setEnabled(true);
            btnCreateCircle.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnCreateCircle.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        } else {
            btnCreateCircle.setEnabled(false);
            btnCreateCircle.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
            btnCreateCircle.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        }
    }


    private void initShowCircleTag(List<TagEntity> circleTag) {
        // Clears the old views first so repeated calls don't stack duplicate chips.
        flUserTag.removeAllViews();

        TagEntity addTag = new TagEntity();
        addTag.setTagName("+添加标签");
        // The placeholder is appended to the list passed in, not to a copy. That list, which is
        // circleTags at every call, carries it afterwards and becomes the last chip shown.
        circleTag.add(addTag);

        for (int i = 0; i < circleTag.size(); i++) {
            TextView view = (TextView) View.inflate(context, R.layout.item_user_tag, null);
            TagEntity tagEntity = circleTag.get(i);
            view.setText(tagEntity.getTagName());
            // Each chip captures its own entry, but only the placeholder chip does anything in
            // setSearchData.
            view.setOnClickListener(v -> {
                setSearchData(tagEntity);
            });
            flUserTag.addView(view);
        }
    }

    private void setSearchData(TagEntity tagEntity) {
        // Only the placeholder opens the tag editor; real tag chips ignore clicks.
        if (tagEntity.getTagName().equals("+添加标签")) {
            // The placeholder is removed before circleTags is handed to the editor, so the editor
            // receives only real tags.
            for (int i = 0; i < circleTags.size(); i++) {
                if (circleTags.get(i).getTagName().equals("+添加标签")) {
                    circleTags.remove(circleTags.get(i));
                }
            }

            Intent intent = new Intent(context, EditCircleTagsActivity.class);
            intent.putExtra("CircleTags", (Serializable) circleTags);
            // The editor answers with result code 5001, and onActivityResult then replaces
            // circleTags and redraws.
            startActivityForResult(intent, EDIT_CIRCLE_TAGS);
        }

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A successful edit closes this screen and posts RefreshCircleDetailsEvent with the same
        // circle id so listeners can reload that circle.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_EDIT_CIRCLE, ReturnResult2.class).observe(this, (Observer<ReturnResult2>) returnResult -> {
            if (returnResult.isSuccess()) {
                finish();
                EventBus.getDefault().post(new RefreshCircleDetailsEvent(circleId));
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2, ReturnResult.class).observe(this, (Observer<ReturnResult<CircleDetailsEntity>>) returnResult -> {
            if (returnResult.isSuccess()) {
                // Cached so the auth-related clicks can read the member role, name and logo; it
                // stays null until the first response.
                data = returnResult.getData();
                showCircleData(data);
            }
        });
        // On success this opens the new circle's homepage with the returned id, posts
        // UpdateUserCircleListEvent and closes. On failure, the code "include_sensitive_words"
        // gets a dialog and any other failure shows the server message.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_CREATE_CIRCLE, ReturnResult.class).observe(this, (Observer<ReturnResult<CreateCircleResultEntity>>) returnResult -> {
            if (returnResult.isSuccess()) {
                IToast.show(returnResult.getMessage());
                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                intent.putExtra("circle_id", returnResult.getData().getCircleId());
                startActivity(intent);

                //通知刷新用户的圈子列表
                EventBus.getDefault().post(new UpdateUserCircleListEvent());
                finish();
            } else {
                if (returnResult.getCode().equals("include_sensitive_words")) {
                    new ShowDialog().show5(context, "昵称含有敏感词汇，请重新编辑", "我知道了");
                } else {
                    IToast.show(returnResult.getMessage());
                }
            }
        });
        // Receiving a token is what starts the upload. A new client is built from each token, and
        // the crop path of the image picked just before is uploaded.
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, (Observer<ReturnResult<OssToken>>) returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
                upLoadCircleLogoImage(localMedia.getCutPath());
            }
        });
    }

    /**
     * Fills the form from loaded details and then refreshes the button state, except when province
     * and city are both empty.
     */
    private void showCircleData(CircleDetailsEntity data) {
        Glide.with(this).load(data.getLogo()).into(ivCircleLogo);
        circleLogo = data.getLogo();
        tvShowCircleName.setText(data.getName());
        tvShowCircleSlogan.setText(data.getSlogan());
        tvShowCircleIntro.setText(data.getIntroduction());
        // Three location cases: both empty gives "", only a city gives the city, and anything else
        // gives "province-city". For example, province "P" with an empty city shows "P-", which
        // createCircle splits back into "P" and "".
        if (TextUtils.isEmpty(data.getProvince()) && TextUtils.isEmpty(data.getCity())) {
            tvCircleHome.setText("");
        } else if (TextUtils.isEmpty(data.getProvince()) && !TextUtils.isEmpty(data.getCity())) {
            tvCircleHome.setText(data.getCity());
            isShowCreateBtn();

        } else {
            tvCircleHome.setText(data.getProvince() + "-" + data.getCity());
            isShowCreateBtn();

        }
        // Release control "1" turns posting on and "2" turns it off; any other value leaves the
        // switch as it was. These are the same codes createCircle sends.
        if (data.getReleaseControl().equals("1")) {
            //发布圈子动态设置
            switchMemberPublishCircleDynamic.setChecked(true);
        } else if (data.getReleaseControl().equals("2")) {
            switchMemberPublishCircleDynamic.setChecked(false);
        }
        // Apply and invitation controls use the same encoding, so saving sends them back as they were.
        switchNewAdd.setChecked("1".equals(data.getApplyControl()));
        switchMemberInvite.setChecked("1".equals(data.getInvitationControl()));

        //标签
        List<TagEntity> circleTagEntities = data.getCircleTag();
        // Each loaded tag gets its name and id copied from tagName and tagId, so the tag editor
        // and the submitted list see both fields filled. Entries are appended to circleTags rather
        // than replacing it.
        for (int i = 0; i < circleTagEntities.size(); i++) {
            TagEntity circleTag = circleTagEntities.get(i);
            circleTag.setName(circleTag.getTagName());
            circleTag.setId(circleTag.getTagId());
            circleTags.add(circleTag);
        }
        initShowCircleTag(circleTags);
    }


    /**
     * 上传圈子logo图片
     *
     * @param updateCirclePath 圈子logo的本地路径
     */
    private void upLoadCircleLogoImage(final String updateCirclePath) {
        // The background step only builds the request and starts the SDK's own asynchronous put. A
        // true result means the put was started, not that it finished. The actual outcome arrives
        // in the callbacks below.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // 生成oss文件名
                    avatarFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(updateCirclePath);
                    // The object key is the token's prefix plus the generated file name, and the
                    // same key is used later to build the public URL.
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName, updateCirclePath);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The callback runs off the UI thread, so circleLogo is set here but
                            // the view and button updates are posted with runOnUiThread.
                            circleLogo = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(context).load(circleLogo).into(ivCircleLogo);
                                    isShowCreateBtn();
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // A failed upload leaves circleLogo at its previous value; the picked
                            // image stays shown, but the button state is not recomputed.
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));

                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Reached only when building or starting the request threw; the file name is
                // cleared and the same error toast is shown as for a failed upload.
                if (!aBoolean) {
                    avatarFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(updateCirclePath);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used, which matches the single-selection picker. The
        // cropped file is previewed before any upload, and the token request starts the upload
        // chain.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            Glide.with(this).load(localMedia.getCutPath()).into(ivCircleLogo);
            mViewModel.getOSSuploadToken("02");
        }
        // Each editor is matched by both request code and its own result code (request plus one,
        // such as 2000 and 2001). Any other result, such as a back press, leaves the field
        // unchanged.
        if (resultCode == 2001 && requestCode == EDIT_CIRCLE_NAME) {
            String CircleName = data.getStringExtra("CircleName");
            tvShowCircleName.setText(CircleName);
            isShowCreateBtn();
        }
        if (resultCode == 3001 && requestCode == EDIT_CIRCLE_INTRO) {
            String CircleIntro = data.getStringExtra("CircleIntro");
            tvShowCircleIntro.setText(CircleIntro);
            isShowCreateBtn();
        }
        if (resultCode == 4001 && requestCode == EDIT_CIRCLE_SLOGAN) {
            String CircleSlogan = data.getStringExtra("CircleSlogan");
            tvShowCircleSlogan.setText(CircleSlogan);
            isShowCreateBtn();
        }

        // The returned list replaces circleTags entirely and is redrawn, which appends a fresh
        // placeholder to it.
        if (resultCode == 5001 && requestCode == EDIT_CIRCLE_TAGS) {
            circleTags = (List<TagEntity>) data.getSerializableExtra("CircleTags");
            initShowCircleTag(circleTags);
        }
    }


    @OnClick({R.id.btnCompanyCircleAlreadyAuther, R.id.btnStateUnAuther, R.id.ivCircleLogo, R.id.tvCircleName, R.id.rlCircleName, R.id.rlCircleSlogan, R.id.RlCircleHome, R.id.rlCircleIntro, R.id.tvShowCircleIntro, R.id.btnCreateCircle, R.id.tvUnAuther, R.id.btnPersonalCircleAlreadyAuther})
    public void onViewClicked(View view) {
        // btnStateUnAuther is bound but does nothing when tapped.
        switch (view.getId()) {
            case R.id.btnStateUnAuther:
                break;
            case R.id.tvUnAuther:
                // Ignored until details have loaded, because the role check needs data.
                if (data == null) {
                    break;
                }
                // Member role "2" is refused with a toast; any other role opens the authentication
                // screen with the circle id, name and logo.
                if (data.getMemberRole().equals("2")) {
                    IToast.show("你暂无认证权限，请联系圈主");
                } else {
                    Intent intent = new Intent(context, CircleAuthenticationActivity.class);
                    intent.putExtra("circle_id", circleId);
                    intent.putExtra("CircleName", data.getName());
                    intent.putExtra("circle_logo", data.getLogo());
                    startActivity(intent);
                }
                break;
            case R.id.btnPersonalCircleAlreadyAuther:
                Intent intent3 = new Intent(context, AlreadyAutPersonalCircleActivity.class);
                intent3.putExtra("circle_id", circleId);
                startActivity(intent3);
                break;
            case R.id.btnCompanyCircleAlreadyAuther:
                Intent intent2 = new Intent(context, AlreadyAuthCompanyCircleActivity.class);
                intent2.putExtra("circle_id", circleId);
                startActivity(intent2);
                break;
            case R.id.rlCircleName:
            case R.id.tvCircleName:
                // The name can only be edited in create mode; edit mode answers with the same
                // dialog used for the logo and location.
                if (TextUtils.isEmpty(circleId)) {
                    Intent intent1 = new Intent(context, EditCircleNameActivity.class);
                    intent1.putExtra("CircleName", tvShowCircleName.getText().toString().trim());
                    startActivityForResult(intent1, EDIT_CIRCLE_NAME);
                } else {
                    new ShowDialog().show5(context, "当前暂不支持修改圈子LOGO、圈子名称和所属地", "我知道了");
                }
                break;
            case R.id.rlCircleSlogan:
                // The slogan and intro editors open in both modes and get the current trimmed text
                // to start from.
                Intent intent1 = new Intent(context, EditCircleSloganActivity.class);
                intent1.putExtra("CircleSlogan", tvShowCircleSlogan.getText().toString().trim());
                startActivityForResult(intent1, EDIT_CIRCLE_SLOGAN);
                break;
            case R.id.rlCircleIntro:
            case R.id.tvShowCircleIntro:
                Intent intent4 = new Intent(context, EditCircleIntroActivity.class);
                intent4.putExtra("CircleIntro", tvShowCircleIntro.getText().toString().trim());
                startActivityForResult(intent4, EDIT_CIRCLE_INTRO);
                break;
            case R.id.btnCreateCircle:
                // Create mode asks for confirmation first, because the logo, name and location
                // cannot be changed afterwards; only the positive button submits.
                if (TextUtils.isEmpty(circleId)) {
                    new ShowDialog().show6(context, "创建后LOGO、名称和所属地不可再修改 请确认填写无误后再创建", "确认创建", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            createCircle();
                        }

                        @Override
                        public void negative() {

                        }
                    });
                } else {
                    createCircle();
                }
                break;
            case R.id.RlCircleHome:
                if (TextUtils.isEmpty(circleId)) {
                    //所在地
                    showPickerView();
                } else {
                    new ShowDialog().show5(context, "当前暂不支持修改圈子LOGO、圈子名称和所属地", "我知道了");
                }
                break;
            case R.id.ivCircleLogo:
                if (TextUtils.isEmpty(circleId)) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Only the write permission is checked. If it is missing, both storage
                    // permissions are requested with code 1111 and this tap does not open the
                    // gallery.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                    } else {
                        ActivityCompat.requestPermissions((Activity) context, perms, 1111);
                    }
                } else {
                    new ShowDialog().show5(context, "当前暂不支持修改圈子LOGO、圈子名称和所属地", "我知道了");
                }
                break;
        }
    }

    /**
     * Opens a one-image gallery with square, fixed-ratio cropping and compression enabled, which
     * is why onActivityResult can read the crop path of the returned item.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .previewEggs(true)
                .cropCompressQuality(100)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 提交数据 创建圈子
     */
    private void createCircle() {
        // Only the logo, name and intro are required here; the slogan and location may be empty
        // even though the button check also requires a location.
        if (TextUtils.isEmpty(circleLogo) || TextUtils.isEmpty(tvShowCircleName.getText().toString().trim()) || TextUtils.isEmpty(tvShowCircleIntro.getText().toString().trim())) {
            Toast.makeText(context, "请完善圈子资料", Toast.LENGTH_SHORT).show();
        } else {
            CreateCircleEntity createCircleEntity = new CreateCircleEntity();
            CreateCircleEntity.CircleBean circle = new CreateCircleEntity.CircleBean();
            circle.setLogo(circleLogo);
            circle.setName(tvShowCircleName.getText().toString().trim());
            circle.setSlogan(tvShowCircleSlogan.getText().toString().trim());
            circle.setIntroduction(tvShowCircleIntro.getText().toString().trim());
            String cityName = tvCircleHome.getText().toString();
            // The location text is split at its first "-". For example, "广东-深圳" gives province
            // "广东" and city "深圳", "深圳" gives an empty province and city "深圳", and empty text gives
            // two empty strings.
            if (!TextUtils.isEmpty(cityName) && cityName.contains("-")) {
                String province = cityName.substring(0, cityName.indexOf("-"));
                String city = cityName.substring(cityName.indexOf("-") + 1, cityName.length());
                circle.setProvince(province);
                circle.setCity(city);
            } else if (!TextUtils.isEmpty(cityName)) {
                // 只有城市没有省份
                circle.setProvince("");
                circle.setCity(cityName);
            } else {
                circle.setProvince("");
                circle.setCity("");
            }
            // The display placeholder must be removed before the list is attached to the request,
            // or it would be sent as a tag.
            for (int i = 0; i < circleTags.size(); i++) {
                if (circleTags.get(i).getTagName().equals("+添加标签")) {
                    circleTags.remove(circleTags.get(i));
                }
            }
            createCircleEntity.setTags(circleTags);
            // Each switch maps on to "1" and off to "2", the same codes showCircleData decodes, so
            // saving an unchanged edit form sends back what was loaded.
            if (switchNewAdd.isChecked()) {
                circle.setApplyControl("1");
            } else {
                circle.setApplyControl("2");
            }
            if (switchMemberInvite.isChecked()) {
                circle.setInvitationControl("1");
            } else {
                circle.setInvitationControl("2");
            }
            if (switchMemberPublishCircleDynamic.isChecked()) {
                circle.setReleaseControl("1");
            } else {
                circle.setReleaseControl("2");
            }
            createCircleEntity.setCircle(circle);
            // The same payload goes to create or edit depending on circleId, and the two responses
            // are handled by different observers.
            if (TextUtils.isEmpty(circleId)) {
                mViewModel.createCircle(createCircleEntity);
            } else {
                mViewModel.editCircleInfo(circleId, createCircleEntity);
            }
        }
    }

    /**
     * 所在地选择
     */
    private void initAreaData() {
        // Reads province.json from assets; if parsing fails, parseData returns a partial or empty
        // list and the picker has nothing to show.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // options2Items is built index-aligned with the provinces, so entry i holds the city names
        // of province i. options3Items is never filled, so the picker has two levels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

            }

            options2Items.add(CityList);

        }

    }

    /**
     * Each array element is converted back to a string and mapped by Gson. Any exception stops the
     * loop, and the items parsed so far are still returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 所在地选择器
     */
    private void showPickerView() {// 弹出选择器
        // The listener reuses the first index for both lists, relying on the alignment built in
        // initAreaData. For example, indices 0 and 2 give the first province's name, then "-",
        // then its third city, which createCircle later splits at the "-".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2);
                tvCircleHome.setText(tx);
                isShowCreateBtn();
            }
        })
                .setTitleText("")
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(Color.parseColor("#ffffff"))
                .setTextColorCenter(Color.parseColor("#4A5668"))
                .setCancelColor(getResources().getColor(R.color.text_gray_80))
                .setOutSideColor(Color.parseColor("#66000000"))
                .setSubmitColor(getResources().getColor(R.color.color_orange_cf))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // Only the province and city lists are passed, so the third selection index the listener
        // receives is unused.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

}
