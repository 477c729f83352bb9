/*
 * Runs a person's homepage in phases. initViews reads the extras, decides whether the viewer is
 * the owner, shows the passed name and avatar as placeholders, and sets up the company list and a
 * three-page pager. onResume requests the base info and the first 20 working companies again. The
 * observers in dataObserver then replace the placeholders, and for a visitor with a known phone
 * they look up the friend relation, which chooses between the two button bars. A certificate
 * picked in the record tab comes back through onActivityResult and is uploaded once a storage
 * token arrives. The uploaded file's URL is then added to the profile. userInfo and relation stay
 * null until their results arrive, so the click handlers check them first.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.fragment.PersonalRecordFragment;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ARouterConstants;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.friendAbout.FriendDataSettingActivity;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.imPart.RequestAddFriendActivity;
import com.mimenia.network.personalCenter.adapter.PersonalHomepageAdapter;
import com.mimenia.network.personalCenter.adapter.WorkingCompanyAdapter;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.personalCenter.fragment.EditPersonalIntroActivity;
import com.mimenia.network.utils.ImageUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.Arrays;
import java.util.List;

import top.androidman.SuperButton;

/**
 * A person's homepage: background, avatar, name, area, self-introduction, the companies the person
 * works in, and pages of dynamics / record / products. Extras "personalId", "personalName" and
 * "personalHeardimg" (the names every caller sends). The owner can change the background and
 * introduction and add a company; a visitor gets chat and add-friend (or, for a friend, chat and
 * friend settings).
 */
@Route(path = ARouterConstants.COM_PERSONAL_HOME_ACTIVITY)
public class PersonalHomepageActivity extends AbsLifecycleActivity<PersonalViewModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivPersonalCenterBg)
    ImageView ivPersonalCenterBg;
    @BindView(R.id.ivHearderImage)
    ImageView ivHearderImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvAddBgTip)
    TextView tvAddBgTip;
    @BindView(R.id.llNoPersonalCompany)
    LinearLayout llNoPersonalCompany;
    @BindView(R.id.btnAddInTheEnterprise)
    SuperButton btnAddInTheEnterprise;
    @BindView(R.id.tvPersonalIntroEdit)
    TextView tvPersonalIntroEdit;
    @BindView(R.id.tvPersonalIntroContent)
    TextView tvPersonalIntroContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rvWorkingCompany)
    RecyclerView rvWorkingCompany;
    @BindView(R.id.tvPersonIntro)
    TextView tvPersonIntro;
    @BindView(R.id.btnSpeedChat)
    SuperButton btnSpeedChat;
    @BindView(R.id.btnAddFriend)
    SuperButton btnAddFriend;
    @BindView(R.id.rlNotFriend)
    RelativeLayout rlNotFriend;
    @BindView(R.id.btnStartChat)
    SuperButton btnStartChat;
    @BindView(R.id.btnDataSet)
    SuperButton btnDataSet;
    @BindView(R.id.RlYesFriend)
    LinearLayout RlYesFriend;

    private final Context context = this;
    private String personalId;
    /**
     * Set once in initViews; every owner-only view and the relation lookup depend on it.
     */
    private boolean isSelf;
    /**
     * Null until the first base-info result; click handlers pass null extras or do nothing until
     * then.
     */
    private UserBaseInfoEntity.UserInfoBean userInfo;
    /**
     * Filled only for visitors whose base info carries a phone, so for the owner it stays null and
     * the friend buttons do nothing.
     */
    private UserInfoEntity relation;
    private WorkingCompanyAdapter workingCompanyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_TRANSPARENT;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        personalId = getIntent().getStringExtra("personalId");
        String personalName = getIntent().getStringExtra("personalName");
        String personalHeardimg = getIntent().getStringExtra("personalHeardimg");
        // A missing personalId makes this a visitor view; putting the null check first keeps
        // equals from being called on null.
        isSelf = personalId != null && personalId.equals(StaticMembers.USER_ID);
        toolbar.setNavigationIcon(R.mipmap.black);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvName.setText(personalName);
        // The avatar and name from the extras are shown at once and later replaced by the
        // base-info result.
        ImageUtil.showUrlImage(context, ivHearderImage, personalHeardimg);
        tvPersonIntro.setText(isSelf ? "我的简介" : "TA的简介");
        tvPersonalIntroEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        btnSpeedChat.setText("快速聊天");
        btnAddFriend.setText("加为好友");
        btnStartChat.setText("发消息");
        btnDataSet.setText("资料设置");
        btnAddInTheEnterprise.setText("添加在职企业");
        // Both button bars stay hidden until the relation result picks one, so the owner, who
        // never triggers that lookup, sees neither.
        rlNotFriend.setVisibility(View.GONE);
        RlYesFriend.setVisibility(View.GONE);

        rvWorkingCompany.setLayoutManager(new LinearLayoutManager(context));
        rvWorkingCompany.setNestedScrollingEnabled(false);
        // The list starts empty; the company observer fills it with replaceData.
        workingCompanyAdapter = new WorkingCompanyAdapter(R.layout.item_working_company, null, personalId);
        rvWorkingCompany.setAdapter(workingCompanyAdapter);
        // Tapping a company name opens that company's page, and the edit control passes the whole
        // entity to the edit screen.
        workingCompanyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserExperienceInfoEntity company = workingCompanyAdapter.getItem(position);
            if (view.getId() == R.id.tvCompanyName) {
                startActivity(new Intent(context, CompanyHomepageActivity.class).putExtra("companyId", company.getOrgId()));
            } else if (view.getId() == R.id.tvWorkingCompanyEdit) {
                startActivity(new Intent(context, EditWorkingCompanyActivity.class).putExtra("workingCompanyInfo", company));
            }
        });

        initPages(personalName, personalHeardimg);
    }

    private void initPages(String personalName, String personalHeardimg) {
        PersonalHomepageAdapter pagerAdapter = new PersonalHomepageAdapter(context, getSupportFragmentManager(),
                personalId, personalName, personalHeardimg);
        vp.setAdapter(pagerAdapter);
        // With three pages, an off-screen limit of 2 keeps every page alive while the user
        // switches tabs.
        vp.setOffscreenPageLimit(2);
        // Only the size of this list is used here, as the tab count; each tab's title comes from
        // the pager adapter.
        List<Integer> pages = Arrays.asList(0, 1, 2);
        pagerAdapter.setDatum(pages);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(pagerAdapter.getPageTitle(index));
                title.setNormalColor(context.getResources().getColor(R.color.text_gray_b3));
                title.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                // Each tab title jumps the pager to its own index, and ViewPagerHelper keeps the
                // indicator in step when the user swipes.
                title.setOnClickListener(v -> vp.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFED43"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a changed background, introduction or company shows.
        mViewModel.getUserBaseData3(personalId);
        // Asks for page 1 with 20 items, so at most the first 20 companies show; each result
        // replaces the list instead of appending.
        mViewModel.getUserWorkingCompanyList(personalId, 1, 20);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_USER_BASE_INFO_3, ReturnResult.class).observe(this, result -> {
            if (!result.isSuccess()) {
                return;
            }
            userInfo = ((UserBaseInfoEntity) result.getData()).getUserInfo();
            tvName.setText(userInfo.getNickName());
            ImageUtil.showUrlImage(context, ivHearderImage, userInfo.getHeaderImg());
            ImageUtil.showUrlImage(context, ivPersonalCenterBg, userInfo.getPersonalImage());
            // The hint to add a background shows only to the owner when no background image is
            // set.
            tvAddBgTip.setVisibility(isSelf && TextUtils.isEmpty(userInfo.getPersonalImage()) ? View.VISIBLE : View.GONE);
            // With province "P" and city "C" the text is "P C". With province "P" and a null city
            // it is "P ". With an empty province it is the city alone, which may be null.
            tvCity.setText(TextUtils.isEmpty(userInfo.getProvince()) ? userInfo.getCity()
                    : userInfo.getProvince() + " " + (userInfo.getCity() == null ? "" : userInfo.getCity()));
            tvPersonalIntroContent.setText(TextUtils.isEmpty(userInfo.getDescription()) ? "暂无简介" : userInfo.getDescription());
            // The relation lookup runs only for visitors with a phone, so without a phone both
            // button bars stay hidden.
            if (!isSelf && !TextUtils.isEmpty(userInfo.getPhone())) {
                mViewModel.getFriendsInfoByPhone(userInfo.getPhone());
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_3, ReturnResult.class).observe(this, result -> {
            // A token that arrives with no pending path is ignored. Because uploadCertificate
            // clears the path, a repeated token result does not upload the file again.
            if (result.isSuccess() && certificatePath != null) {
                uploadCertificate((OssToken) result.getData());
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_FRIENDS_INFO_BY_PHONE, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                relation = (UserInfoEntity) result.getData();
                // Only isFriend == 1 shows the friend bar; any other value shows the add-friend
                // bar.
                boolean friend = relation.getIsFriend() == 1;
                RlYesFriend.setVisibility(friend ? View.VISIBLE : View.GONE);
                rlNotFriend.setVisibility(friend ? View.GONE : View.VISIBLE);
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_WORKING, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                List<UserExperienceInfoEntity> companies = (List<UserExperienceInfoEntity>) result.getData();
                workingCompanyAdapter.replaceData(companies);
                // The empty-company prompt is shown only to the owner; a visitor with no companies
                // just sees an empty list.
                llNoPersonalCompany.setVisibility(isSelf && companies.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** The record tab's certificate image, picked through this screen: uploaded, then added to the profile. */
    private String certificatePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a null Intent, such as a cancelled pick, is skipped.
        if (requestCode == PersonalRecordFragment.APTITIU_IMAGE && data != null) {
            certificatePath = ((PictureBean) data.getParcelableExtra("picture_result")).getPath();
            // The token comes back through EVENT_KEY_USER_GET_OSS_TOKEN_3, whose observer calls
            // uploadCertificate.
            mViewModel.getOSSuploadToken3("02");
        }
    }

    private void uploadCertificate(OssToken token) {
        OSSClient client = OssUtils.getOssClient(token, context);
        // The object key is the token's prefix, then a fresh UUID, then the format name taken from
        // the local path, so each upload gets its own key.
        String key = token.getPrefix() + UUIDUtil.getUUID() + OssUtils.getFormatName(certificatePath);
        client.asyncPutObject(new PutObjectRequest(token.getBucketName(), key, certificatePath), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Once the upload finishes, a presigned public URL for the same bucket and key is
                // stored as the person's credential.
                mViewModel.addPersonalCredential(personalId, client.presignPublicObjectURL(token.getBucketName(), key));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
        // Cleared as soon as the upload starts; the callback uses only the captured token and key,
        // not this field.
        certificatePath = null;
    }

    @OnClick({R.id.ivPersonalCenterBg, R.id.btnAddInTheEnterprise, R.id.tvPersonalIntroEdit, R.id.btnSpeedChat,
            R.id.btnAddFriend, R.id.btnStartChat, R.id.btnDataSet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPersonalCenterBg:
                // Opened before base info arrives, the background screen receives a null image
                // extra.
                Intent bg = new Intent(context, UpdateUserBgActivity.class)
                        .putExtra("user_center_bg", userInfo == null ? null : userInfo.getPersonalImage());
                if (!isSelf) {
                    // Visitors get an extra marker so the background screen can tell them from the
                    // owner.
                    bg.putExtra("user_center_bg_visitor", "visitor");
                }
                startActivity(bg);
                break;
            case R.id.btnAddInTheEnterprise:
                startActivity(new Intent(context, PersonalAddInTheEnterEnterpriseActivity.class));
                break;
            case R.id.tvPersonalIntroEdit:
                startActivity(new Intent(context, EditPersonalIntroActivity.class)
                        .putExtra("introContent", userInfo == null ? null : userInfo.getDescription()));
                break;
            // Both chat buttons open the same chat using the person's easemob code, and do nothing
            // until base info has loaded.
            case R.id.btnSpeedChat:
            case R.id.btnStartChat:
                if (userInfo != null) {
                    startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userInfo.getEasemobCode()));
                }
                break;
            case R.id.btnAddFriend:
                // Both friend actions need the relation result, so they do nothing for the owner
                // or a visitor without a phone.
                if (relation != null) {
                    startActivity(new Intent(context, RequestAddFriendActivity.class).putExtra("userInfo", relation));
                }
                break;
            case R.id.btnDataSet:
                if (relation != null) {
                    startActivity(new Intent(context, FriendDataSettingActivity.class).putExtra("friendId", relation.getFriendId()));
                }
                break;
            default:
                break;
        }
    }
}
