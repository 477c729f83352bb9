/*
 * Lets the signed-in user view and edit their profile: a load fills the form, pickers and dialogs
 * change single fields, and a save sends everything through the view model. initViews wires the
 * title bar, listeners and region data, then initData asks the view model for the user's base
 * info, and the reply, caught in dataObserver, fills the form through showUserInfo and
 * initShowUserTag. Choosing an avatar runs a chain: permission check, image picker,
 * onActivityResult, an OSS token request, then upLoadUserHeardImage, which leaves the uploaded
 * image's URL in heardimage for the next save. A successful save posts UpDateMineEvent and closes
 * the screen.
 */
package com.mimenia.network.personalCenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.mimenia.network.companyCenter.bean.JsonBean;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.bean.EditUserInfoEntity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.personalCenter.fragment.SelectUserCardInfoDialogFragment;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.GetJsonDataUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.view.ShowDialog;
import com.wildma.pictureselector.PictureBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * The PersonalViewModel type argument supplies mViewModel; every request made through it is
 * answered asynchronously through a subscriber registered in dataObserver, never through a return
 * value.
 */
public class MineInfoSettingV2Activity extends AbsLifecycleActivity<PersonalViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivUserHeaderImage)
    CircleImageView ivUserHeaderImage;
    @BindView(R.id.tvHeaderImageTip)
    TextView tvHeaderImageTip;
    @BindView(R.id.edtUserNick)
    EditText edtUserNick;
    @BindView(R.id.tvUserGender)
    TextView tvUserGender;
    @BindView(R.id.rlUserGender)
    RelativeLayout rlUserGender;
    @BindView(R.id.tvUserIntro)
    TextView tvUserIntro;
    @BindView(R.id.rlUserIntro)
    RelativeLayout rlUserIntro;
    @BindView(R.id.tvUserBirthday)
    TextView tvUserBirthday;
    @BindView(R.id.rlUserBirthday)
    RelativeLayout rlUserBirthday;
    @BindView(R.id.tvUserArea)
    TextView tvUserArea;
    @BindView(R.id.rlUserArea)
    RelativeLayout rlUserArea;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvUserMailbox)
    EditText tvUserMailbox;
    @BindView(R.id.rlUserPhone)
    RelativeLayout rlUserPhone;
    @BindView(R.id.btnSaveUserInfo)
    Button btnSaveUserInfo;
    @BindView(R.id.tvIntroNum)
    TextView tvIntroNum;
    @BindView(R.id.tvHeaderImage)
    TextView tvHeaderImage;
    @BindView(R.id.tvIntroTip)
    TextView tvIntroTip;
    @BindView(R.id.edtUserIntro)
    EditText edtUserIntro;
    @BindView(R.id.tvUserCardInfo)
    TextView tvUserCardInfo;
    @BindView(R.id.rlMailbox)
    RelativeLayout rlMailbox;
    @BindView(R.id.flUserTag)
    FlowLayout flUserTag;


    /**
     * Kept so that code inside anonymous listeners and callbacks can reach the activity for
     * resources, dialogs and intents.
     */
    private Context context = this;
    private PictureBean pictureBean;

    /**
     * Request code for the intro editor; onActivityResult only accepts the reply when it also
     * carries result code 6001.
     */
    private static final int EDIT_USER_INTRO = 2000;
    /**
     * The image picked last; the OSS token observer reads its crop path, so it has to be set
     * before the token request goes out, which onActivityResult ensures.
     */
    private LocalMedia localMedia;

    /**
     * Both are set only by the OSS token observer and then read by upLoadUserHeardImage, so an
     * upload can only start after a token has arrived.
     */
    private OssToken ossToken;
    private OSSClient ossClient;
    /**
     * Object name of the avatar upload, a UUID plus the file's format suffix; onPostExecute resets
     * it to null when building or queuing the request throws.
     */
    private String avatarFileName;
    /**
     * Public URL of the last avatar that uploaded successfully; it stays null until an upload
     * succeeds, and saveUserInfo sends whatever it holds at that moment as the header image.
     */
    private String heardimage;
    /**
     * Profile from the last successful load, null until then; the card-id fallback and the card
     * dialog check it before use.
     */
    private UserBaseInfoEntity userBaseInfoEntity;

    //省市选择数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: options2Items.get(i) holds the city names of province i, which is
     * how the picker pairs the two columns.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Card chosen in the card dialog; while it is not null its id takes precedence over the card
     * id of the loaded profile.
     */
    private UserExperienceInfoEntity selectUserExperienceInfoEntity;
    private WeakReference<MineInfoSettingV2Activity> weakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to its view in the layout and hooks up the @OnClick handler.
        ButterKnife.bind(this);

    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(MineInfoSettingV2Activity.this);
        // Switches the page to its content state straight away, without waiting for the profile
        // request.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        // Leaving through the back button sends a partial edit carrying only the intro text and a
        // card id, picked with the same precedence as saveUserInfo: chosen card, then loaded card,
        // then an empty string.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
                editUserInfoEntity.setDescription(tvUserIntro.getText().toString().trim());
                if (selectUserExperienceInfoEntity != null) {
                    editUserInfoEntity.setCardId(selectUserExperienceInfoEntity.getId());
                } else if (userBaseInfoEntity != null) {
                    editUserInfoEntity.setCardId(userBaseInfoEntity.getUserInfo().getCardId());
                } else {
                    editUserInfoEntity.setCardId("");
                }
                mViewModel.setEditUserInfo(editUserInfoEntity);
            }
        });
        // Registration is needed for onUpDateMineEvent to fire; onDestroy removes it.
        EventBus.getDefault().register(this);
        TextView menu = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("保存")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.color_orange_cf))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // The title bar's save menu and the save button both run the same
                        // validation and request.
                        saveUserInfo();
                    }
                })
                .createText();

        titleBar.addRightView(menu);
        // Order: listeners and region data are ready before initData sends the profile request
        // whose reply fills the views.
        initLintener();
        initAreaData();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDateMineEvent(UpDateMineEvent event) {
        // This activity is subscribed as well, so the event posted after its own successful save
        // also asks for the profile again just before the screen finishes.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closing the screen repeats the back button's partial edit: only the intro and the card
        // id are sent, after the EventBus registration has been dropped.
        EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
        editUserInfoEntity.setDescription(tvUserIntro.getText().toString().trim());
        if (selectUserExperienceInfoEntity != null) {
            editUserInfoEntity.setCardId(selectUserExperienceInfoEntity.getId());
        } else if (userBaseInfoEntity != null) {
            editUserInfoEntity.setCardId(userBaseInfoEntity.getUserInfo().getCardId());
        } else {
            editUserInfoEntity.setCardId("");
        }
        mViewModel.setEditUserInfo(editUserInfoEntity);

    }


    /**
     * Reads province.json from the app and builds the picker data once; options2Items is only ever
     * appended to, so a second call would duplicate every entry.
     */
    private void initAreaData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        // For each province the city names are collected in JSON order, so the city list at index
        // i belongs to the province at index i in options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<String> City_AreaList = new ArrayList<>();//该省的所有地区列表
            //遍历该省份的所有城市
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
            }
            options2Items.add(CityList);

        }
    }

    /**
     * Turns each object of the JSON array into a JsonBean with Gson. Because the try covers the
     * whole loop, bad input stops parsing at the first failure and returns the entries read before
     * it; text that is not an array at all gives an empty list.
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Shows a two-column province/city picker over options1Items and options2Items; no third
     * column is set.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(options2);

                tvUserArea.setText(tx);
            }
        }).setTitleText("")
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(Color.parseColor("#ffffff"))
                .setTextColorCenter(Color.parseColor("#4A5668"))
                .setCancelColor(getResources().getColor(R.color.text_gray_80))
                .setOutSideColor(Color.parseColor("#66000000"))
                .setSubmitColor(getResources().getColor(R.color.color_orange_cf))
                .setItemVisibleCount(7) //设置屏幕显示的选项数目
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Builds a full profile edit from the form and sends it; the reply comes back to the
     * EVENT_KEY_EDIT_USER_INFO_CHANGE subscriber.
     */
    private void saveUserInfo() {
        EditUserInfoEntity editUserInfoEntity = new EditUserInfoEntity();
        // heardimage is null unless an avatar upload has finished, so a save made while an upload
        // is still running carries the earlier value.
        editUserInfoEntity.setHeaderImg(heardimage);
        // Spaces are removed everywhere, not only at the ends: "  a b " becomes "ab". A nickname
        // that is empty after this turns the hint red, shows a toast and sends nothing.
        if (TextUtils.isEmpty(edtUserNick.getText().toString().trim().replace(" ", ""))) {
            IToast.show("请输入昵称");
            edtUserNick.setHintTextColor(Color.parseColor("#E6404E"));
            return;
        }
        editUserInfoEntity.setNickName(edtUserNick.getText().toString().trim().replace(" ", ""));
        // Gender text matching the man string maps to "0", the woman string to "1", and anything
        // else, including empty, leaves gender null.
        String userGender = null;
        if (tvUserGender.getText().toString().trim().equals(getResources().getString(R.string.man))) {
            userGender = "0";
        } else if (tvUserGender.getText().toString().trim().equals(getResources().getString(R.string.woman))) {
            userGender = "1";
        }
        editUserInfoEntity.setGender(userGender);
        editUserInfoEntity.setDescription(tvUserIntro.getText().toString().trim());
        editUserInfoEntity.setBirthday(tvUserBirthday.getText().toString().trim());
        editUserInfoEntity.setEmail(tvUserMailbox.getText().toString().trim().replace(" ", ""));
        // The area text is split at its first dash: "广东-深圳" gives province "广东" and city "深圳", and
        // "-深圳" gives an empty province. The split needs the text to contain a dash.
        String areaStr = tvUserArea.getText().toString().trim();
        editUserInfoEntity.setProvince(areaStr.substring(0, areaStr.indexOf("-")));
        editUserInfoEntity.setCity(areaStr.substring(areaStr.indexOf("-") + 1, areaStr.length()));
        // Card id precedence: a card chosen in the dialog, then the loaded profile's card, else an
        // empty string.
        if (selectUserExperienceInfoEntity != null) {
            editUserInfoEntity.setCardId(selectUserExperienceInfoEntity.getId());
        } else if (userBaseInfoEntity != null) {
            editUserInfoEntity.setCardId(userBaseInfoEntity.getUserInfo().getCardId());
        } else {
            editUserInfoEntity.setCardId("");
        }
        mViewModel.setEditUserInfo(editUserInfoEntity);
    }


    private void initLintener() {
        // Mirrors the nickname rule of saveUserInfo on the save button: a nickname that is empty
        // after removing spaces disables it and shows the disabled colour and background.
        edtUserNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(edtUserNick.getText().toString().trim().replace(" ", ""))) {
                    btnSaveUserInfo.setEnabled(false);
                    btnSaveUserInfo.setTextColor(context.getResources().getColor(R.color.text_orange_unable_onclick));
                    btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_user_info_save));
                } else {
                    btnSaveUserInfo.setEnabled(true);
                    btnSaveUserInfo.setTextColor(context.getResources().getColor(R.color.color_orange_cf));
                    btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtUserIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current intro length out of 300, so twelve characters read "12/300";
                // the number is only displayed and does not limit input.
                tvIntroNum.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Sends the profile request; the reply arrives in the EVENT_KEY_USER_GET_USER_BASE_INFO_2
        // subscriber of dataObserver.
        mViewModel.getUserBaseData2(StaticMembers.USER_ID);

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        //设置个人中心用户信息
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_EDIT_USER_INFO_CHANGE, ReturnResult2.class)
                .observe(this, result -> {
                    // A successful save tells other screens to refresh and closes this one. The
                    // code include_sensitive_words gets a dialog about the nickname; any other
                    // failure shows the server's message.
                    if (result.isSuccess()) {
                        EventBus.getDefault().post(new UpDateMineEvent());
                        finish();
                    } else if (result.getCode().equals("include_sensitive_words")) {
                        new ShowDialog().show5(context, "昵称含有敏感词汇，请重新编辑", "我知道了");
                    } else {
                        IToast.show(result.getMessage());
                    }
                });

        //获取oss token 成功
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class)
                .observe(this, result -> {
                    // A token is only requested after an image was picked, so localMedia is set
                    // here, and the crop path is what gets uploaded. A failed token reply does
                    // nothing, and the avatar shown stays the local preview.
                    if (result.isSuccess()) {
                        ossToken = (OssToken) result.getData();
                        //初始OSS
                        ossClient = OssUtils.getOssClient(ossToken, context);
                        //上传头像
                        upLoadUserHeardImage(localMedia.getCutPath());
                    }
                });

        //获取用户基本信息
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_USER_BASE_INFO_2, ReturnResult.class)
                .observe(this, result -> {
                    // Only a successful reply touches the form; on failure the views keep their
                    // current contents.
                    if (result.isSuccess()) {
                        userBaseInfoEntity = (UserBaseInfoEntity) result.getData();
                        showUserInfo(userBaseInfoEntity.getUserInfo());
                        initShowUserTag(userBaseInfoEntity.getUserTags());
                    }
                });
    }

    /**
     * Redraws the tag row from scratch and appends a "+添加标签" entry to the list it receives, which
     * is the profile's own list, so the add chip always comes last.
     */
    private void initShowUserTag(List<UserBaseInfoEntity.UserTagsBean> userTags) {
        flUserTag.removeAllViews();
        UserBaseInfoEntity.UserTagsBean tagsBean = new UserBaseInfoEntity.UserTagsBean();
        tagsBean.setTagName("+添加标签");
        userTags.add(tagsBean);
        for (UserBaseInfoEntity.UserTagsBean tag : userTags) {
            TextView textView = (TextView) View.inflate(context, R.layout.item_user_tag, null);
            textView.setText(tag.getTagName());
            // Each chip passes its own tag to setSearchData; only the add chip does anything
            // there.
            textView.setOnClickListener(v -> {
                setSearchData(tag);

            });
            flUserTag.addView(textView);
        }
    }

    /**
     * The add chip is recognised by its text alone, so a real tag with the same name would open
     * the tag editor too.
     */
    private void setSearchData(UserBaseInfoEntity.UserTagsBean tag) {
        if (tag.getTagName().equals("+添加标签")) {
            startActivity(new Intent(context, EditUserTagsActivity.class));
        }
    }

    /**
     * Fills the form from the profile. Nickname, birthday and email are written only into empty
     * fields, so a refresh does not overwrite what the user typed; gender, intro, card text and
     * phone are always replaced.
     */
    private void showUserInfo(UserBaseInfoEntity.UserInfoBean userInfo) {

        if (!TextUtils.isEmpty(userInfo.getHeaderImg())) {
            tvHeaderImageTip.setVisibility(View.VISIBLE);
        } else {
            tvHeaderImageTip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userInfo.getHeaderImg())) {
            Glide.with(this).load(userInfo.getHeaderImg()).into(ivUserHeaderImage);
        }

        if (TextUtils.isEmpty(edtUserNick.getText().toString().trim())) {
            edtUserNick.setText(userInfo.getNickName());
        }

        // The save button's state follows the server's nickname here, not the text in the field.
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            btnSaveUserInfo.setEnabled(false);
            btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        } else {
            btnSaveUserInfo.setEnabled(true);
            btnSaveUserInfo.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        }
        tvUserIntro.setText(userInfo.getDescription());

        // Gender "0" shows 男 and "1" shows 女; any other non-null value leaves the previous text.
        if (userInfo.getGender() == null) {
            tvUserGender.setText("");
        } else if (userInfo.getGender().equals("0")) {
            tvUserGender.setText("男");
        } else if (userInfo.getGender().equals("1")) {
            tvUserGender.setText("女");
        }

        // Card text joins company and position with " · " when both exist, for example "A · B";
        // with only one of them it shows that one alone, with neither an empty string.
        StringBuilder then = new StringBuilder();
        if (!TextUtils.isEmpty(userInfo.getCompanyName())) {
            if (!TextUtils.isEmpty(userInfo.getPosition())) {
                then.append(userInfo.getCompanyName()).append(" · ");
            } else {
                then.append(userInfo.getCompanyName());
            }
        }
        if (!TextUtils.isEmpty(userInfo.getPosition())) {
            then.append(userInfo.getPosition());
        }
        if (TextUtils.isEmpty(then)) {
            tvUserCardInfo.setText(userInfo.getCompanyName());
        }
        tvUserCardInfo.setText(then);

        if (TextUtils.isEmpty(tvUserBirthday.getText().toString().trim())) {
            tvUserBirthday.setText(userInfo.getBirthday());
        }

        if (!tvUserArea.getText().equals("-")) {
            // A null province or city is written as empty, for example "-深圳".
            tvUserArea.setText(String.format("%s-%s", userInfo.getProvince() == null ? "" : userInfo.getProvince(), userInfo.getCity() == null ? "" : userInfo.getCity()));
        }

        tvPhoneNumber.setText(userInfo.getPhone());

        if (TextUtils.isEmpty(tvUserMailbox.getText().toString().trim())) {
            tvUserMailbox.setText(userInfo.getEmail());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker runs in single mode with a minimum of one, so the first result is the chosen
        // image. Its crop path is previewed at once while a token for the upload is requested; the
        // upload starts in the token subscriber.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            //图片或视频选择结果回调
            localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            Glide.with(this).load(localMedia.getCutPath()).into(ivUserHeaderImage);
            mViewModel.getOSSuploadToken("02");
        }
        // Only result code 6001 from the intro editor is taken as an edited intro, read from the
        // "user_intro" extra.
        if (resultCode == 6001) {
            if (requestCode == EDIT_USER_INTRO) {
                String userIntro = data.getStringExtra("user_intro");
                tvUserIntro.setText(userIntro);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info_edit;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @OnClick({R.id.ivUserHeaderImage, R.id.rlUserGender, R.id.rlUserIntro, R.id.tvPhoneNumber, R.id.tvUserArea, R.id.tvUserBirthday, R.id.btnSaveUserInfo, R.id.tvUserCardInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUserHeaderImage:
                // Both storage permissions are requested under request code 1, but only the write
                // permission is checked first; once granted, the picker opens straight away.
                String[] p = {"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {//检查是否有某个权限
                    //请求写SD卡的权限
                    ActivityCompat.requestPermissions((Activity) context,
                            p,
                            1);
                } else {
                    selectImage();
                }

                break;
            case R.id.rlUserGender:
                // The chosen text is shown as is; saveUserInfo later maps it to "0" or "1" by
                // comparing it with the man and woman strings.
                GenderChooseBottomDialogFragment.show(getSupportFragmentManager(), new GenderChooseBottomDialogFragment.GenderChooseListener() {
                    @Override
                    public void onGenderChoose(String gender) {
                        tvUserGender.setText(gender);
                        if (gender.equals(getResources().getString(R.string.man))) {

                        } else if (gender.equals(getResources().getString(R.string.woman))) {

                        }
                    }
                });
                break;
            case R.id.rlUserIntro:
                Intent intent2 = new Intent(context, EditUserIntroActivity.class);
                // The current intro is passed to the editor, and its reply comes back through
                // onActivityResult under EDIT_USER_INTRO.
                intent2.putExtra("user_intro", tvUserIntro.getText().toString().trim());
                startActivityForResult(intent2, EDIT_USER_INTRO);
                break;
            case R.id.tvPhoneNumber:
                new ShowDialog().show5(context, "当前暂不支持修改手机号", "我知道了");
                break;
            case R.id.tvUserArea:
                showPickerView();
                break;
            case R.id.tvUserBirthday:
                DateSelectUtil.selectDataBottomDialog(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is stored as the text DateSelectUtil.getTime produces,
                        // and saveUserInfo sends that text as the birthday.
                        String dateTime = DateSelectUtil.getTime(date);
                        tvUserBirthday.setText(dateTime);

                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });

                break;
            case R.id.btnSaveUserInfo:
                saveUserInfo();
                break;
            case R.id.tvUserCardInfo://选择名片
                // The dialog gets the loaded card id, or an empty string before the profile has
                // loaded. Picking a card shows "experience · profession", falling back to
                // whichever of the two is non-empty; picking none clears the text and the loaded
                // card id, so the next save sends an empty card id.
                SelectUserCardInfoDialogFragment.show(getSupportFragmentManager(), new SelectUserCardInfoDialogFragment.SelectCardListener() {
                    @Override
                    public void selectCardInFo(UserExperienceInfoEntity userExperienceInfoEntity) {
                        selectUserExperienceInfoEntity = userExperienceInfoEntity;
                        if (selectUserExperienceInfoEntity != null) {
                            tvUserCardInfo.setText(userExperienceInfoEntity.getExperienceName() + " · " + userExperienceInfoEntity.getProfessionName());
                            if (TextUtils.isEmpty(userExperienceInfoEntity.getExperienceName())) {
                                tvUserCardInfo.setText(userExperienceInfoEntity.getProfessionName());
                            }
                            if (TextUtils.isEmpty(userExperienceInfoEntity.getProfessionName())) {
                                tvUserCardInfo.setText(userExperienceInfoEntity.getExperienceName());
                            }
                        } else {
                            tvUserCardInfo.setText("");
                            if (userBaseInfoEntity != null) {
                                userBaseInfoEntity.getUserInfo().setCardId("");
                            }
                        }
                    }
                }, userBaseInfoEntity != null ? userBaseInfoEntity.getUserInfo().getCardId() : "");
                break;
            default:
                break;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made on an avatar tap. Only the first result decides, which
        // belongs to the read permission, the first entry of the requested array.
        if (requestCode == 1) {
            // 请求被中断时 grantResults 为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限申请成功之后想做什么
                selectImage();
            } else {
                Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the gallery for one image with the camera option, a fixed 1:1 circular crop and
     * compression; the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(100)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * The task reports success as soon as the put request is queued. The upload's real outcome
     * arrives later in the OSS callback. onPostExecute shows the error toast when building or
     * queuing the request throws, and onFailure shows it when the upload itself fails.
     */
    private void upLoadUserHeardImage(String path) {
        AsyncTask<String, Void, Boolean> task = new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    // 构造上传请求。
                    avatarFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);

                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName, path
                    );

                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                            // 生成公开url
                            heardimage = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName);

                            // The OSS callback is not bound to the main thread, so the Glide call
                            // that touches the image view is posted to it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(context).load(heardimage).into(ivUserHeaderImage);
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // False only comes from the catch above, when building or queuing the request
                // throws; a queued request leads to a true result here whatever the upload later
                // does.
                if (!result) {
                    avatarFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        };
        task.execute(path);
    }


}
