/*
 * Lets the user pick a friend to send shared content to. initViews reads what to share from six
 * string extras, builds the list and asks the view model for friends with an empty search; every
 * edit to the search box asks again with the trimmed text. Successful replies observed under
 * EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3 replace personFriendsSearchEntities in full.
 * Both the adapter and the click handler index that list. Tapping a friend opens a confirm dialog,
 * and confirming sends the content through the CheeseShareUtil method chosen by shareType.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.personalCenter.adapter.PersonFriendsShareAdapter;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;
import com.mimenia.network.utils.CheeseShareUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectShareCheeseActivity extends AbsLifecycleActivity<PersonalViewModel> {

    private WeakReference<SelectShareCheeseActivity> weakReference;
    EasyTitleBar titleBar;
    ImageView ivCircleSearch;
    EditText query;
    RecyclerView rv;
    RelativeLayout rlEmpty;
    private Context context = this;
    private PersonFriendsShareAdapter personFriendsShareAdapter;
    /**
     * Backs the adapter and is the source the click handler reads by position, so changes to it go
     * through replaceData to keep the two in step.
     */
    List<PersonFriendsSearchEntity> personFriendsSearchEntities =new ArrayList<>();
    private String shareType;//1 奶酪卡 2 奶酪圈 3 照片  4 入群邀请 5 活动邀请
    private String shareImage;
    private String shareName;
    private String shareContentType;
    private String shareContent;//内容
    private String shareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference =new WeakReference<>(SelectShareCheeseActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        //返回事件
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        // Extras are read once here. The caller must set shareType because the positive handler
        // calls equals on it. The other five are passed to CheeseShareUtil unchanged.
        shareType = getIntent().getStringExtra("shareType");
        shareImage = getIntent().getStringExtra("shareImage");
        shareName = getIntent().getStringExtra("shareName");
        shareContentType = getIntent().getStringExtra("shareContentType");
        shareContent = getIntent().getStringExtra("shareContent");
        shareId = getIntent().getStringExtra("shareId");
        initUI();
        initData();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change with no delay, so several searches can be in flight at
                // once. Each successful reply replaces the list, so the last one to arrive is what
                // stays on screen.
                mViewModel.getFriendsSearch3(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //获取到好友搜索数据
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()){
                List<PersonFriendsSearchEntity> personMealListEntities =(List<PersonFriendsSearchEntity>) returnResult.getData();
                personFriendsSearchEntities.clear();
                personFriendsSearchEntities.addAll(personMealListEntities);
                // 无结果时也刷新列表，避免点击旧条目越界
                personFriendsShareAdapter.replaceData(personFriendsSearchEntities);
                // The empty view appears only after a successful reply with zero friends.
                if (personFriendsSearchEntities.size()>0){
                    rlEmpty.setVisibility(View.GONE);
                }else {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initData() {
        // An empty search text loads the first friend list.
        mViewModel.getFriendsSearch3("");
    }

    private void initUI() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        personFriendsShareAdapter = new PersonFriendsShareAdapter(R.layout.item_person_friends_share_list, new ArrayList<>());
        rv.setAdapter(personFriendsShareAdapter);
        personFriendsShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from personFriendsSearchEntities, the list last passed to replaceData, so
                // the position matches the row shown.
                PersonFriendsSearchEntity personFriendsSearchEntity = personFriendsSearchEntities.get(position);
                new ShowDialog().showShareFriend(context, personFriendsSearchEntity.getHeaderImg(), personFriendsSearchEntity.getNickName()
                        , new ShowDialog.OnBottomClickListener() {
                            // Dispatches on shareType 1 to 5. Each call passes the friend's phone,
                            // avatar, nickname and user id as text, plus a different subset of the
                            // share extras; types 4 and 5 pass shareContentType last. Any other
                            // shareType sends nothing.
                            @Override
                            public void positive() {
                                //分享奶酪卡
                                if (shareType.equals("1")){
                                    CheeseShareUtil.shareCheeseFriendCard(context,  personFriendsSearchEntity.getPhone(),personFriendsSearchEntity.getHeaderImg()
                                            ,personFriendsSearchEntity.getNickName(),String.valueOf(personFriendsSearchEntity.getUserId()),shareImage,shareName,shareContentType,shareId);
                                }else if (shareType.equals("2")){
                                    //分享奶酪圈
                                    CheeseShareUtil.shareCheeseFriendDynamic(context,  personFriendsSearchEntity.getPhone(),personFriendsSearchEntity.getHeaderImg()
                                            ,personFriendsSearchEntity.getNickName(),String.valueOf(personFriendsSearchEntity.getUserId()),shareImage,shareName,shareContentType,shareContent,shareId);
                                }else if (shareType.equals("3")){
                                    //分享图片
                                    CheeseShareUtil.shareCheeseFriendImage(context,  personFriendsSearchEntity.getPhone(),personFriendsSearchEntity.getHeaderImg()
                                            ,personFriendsSearchEntity.getNickName(),String.valueOf(personFriendsSearchEntity.getUserId()),shareImage);
                                }else if (shareType.equals("4")){
                                    //入群邀请
                                    CheeseShareUtil.shareCheeseAdminInvite(context,  personFriendsSearchEntity.getPhone(),personFriendsSearchEntity.getHeaderImg()
                                            ,personFriendsSearchEntity.getNickName(),String.valueOf(personFriendsSearchEntity.getUserId()),shareImage,shareName,shareContent,shareId,shareContentType);
                                }else if (shareType.equals("5")){
                                    //活动邀请
                                    CheeseShareUtil.shareCheeseFreeInvite(context,  personFriendsSearchEntity.getPhone(),personFriendsSearchEntity.getHeaderImg()
                                            ,personFriendsSearchEntity.getNickName(),String.valueOf(personFriendsSearchEntity.getUserId()),shareImage,shareName,shareContent,shareId,shareContentType);
                                }


                            }

                            // Cancelling sends nothing and leaves this screen open.
                            @Override
                            public void negative() {


                            }
                        });


            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_share_cheese;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
