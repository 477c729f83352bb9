/*
 * Searches by phone number for a user to pull into the circle whose id comes from the "circle_id"
 * extra. Typing exactly 11 trimmed characters shows a row holding the number. Tapping that row
 * sends the stored text to getCircleInvitePhone, and the result observer swaps the row for a
 * one-entry list, or shows a "not found" dialog. Tapping a list item's invite button sends
 * addCircleMember for that user. On success the page searches again with the current text. The
 * fields text and phoneEntityList link the text watcher, the click handlers and the observers.
 */
package com.mimenia.network.circlePart;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.adapter.CirclePhoneInviteAdapter;
import com.mimenia.network.circlePart.bean.CircleInvitePhoneEntity;
import com.mimenia.network.circlePart.bean.CircleMemberInviteEntity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 通过手机号码搜索将人拉入圈子
 *
 */
public class CircleInvitePhoneActivity extends AbsLifecycleActivity<CircleViewModel> {
    EasyTitleBar titleBar;

    ClearEditText searchBarView;
    CircleImageView iv;
    TextView name;
    TextView phone;
    ImageView next;
    RelativeLayout rl;
    RecyclerView rv;

    String text;

    /**
     * Backing list given to the adapter. The search observer clears it before adding, so it holds
     * at most one found user.
     */
    List<CircleInvitePhoneEntity> phoneEntityList = new ArrayList<>();
    /**
     * Reused payload list, cleared before each invite so a request names only the one tapped user.
     */
    List<CircleMemberInviteEntity.UserInfoBean> userInfo = new ArrayList<>();
    CircleMemberInviteEntity circleMemberInviteEntity = new CircleMemberInviteEntity();
    CirclePhoneInviteAdapter circlePhoneInviteAdapter;

    String circleId;//圈子id
    private WeakReference<CircleInvitePhoneActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        //修改导航栏返回点击事件
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        //设置取消文字
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("取消")
                .menuTextSize(16)
                .menuTextColor(ContextCompat.getColor(this, R.color.gray_normal))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                }).createText();
        titleBar.addLeftView(textView);

        // circleId is passed as-is to both view-model calls, so a missing extra sends null to the
        // repository.
        circleId = getIntent().getStringExtra("circle_id");
        initUI();
    }

    private void initSearchPhone(String text) {
        mViewModel.getCircleInvitePhone(circleId, text);
    }

    private void initUI() {
        // text is still null when the page opens, so both the number row and the result list start
        // hidden.
        if (TextUtils.isEmpty(text)) {
            rl.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        circlePhoneInviteAdapter = new CirclePhoneInviteAdapter(R.layout.item_circle_phone_invite,phoneEntityList);
        rv.setAdapter(circlePhoneInviteAdapter);
        circlePhoneInviteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the invite button inside a row reacts. Index i selects the tapped entry in
                // phoneEntityList, and its nickname and userId become the single user in the
                // request.
                if(view.getId() == R.id.invite){
                    userInfo.clear();
                    CircleMemberInviteEntity.UserInfoBean userInfoBean = new CircleMemberInviteEntity.UserInfoBean();
                    userInfoBean.setNickName(phoneEntityList.get(i).getNickName());
                    userInfoBean.setUserId(phoneEntityList.get(i).getUserId());
                    userInfo.add(userInfoBean);
                    circleMemberInviteEntity.setUserInfo(userInfo);
                    mViewModel.addCircleMember(circleId,circleMemberInviteEntity);
                }
            }
        });

        searchBarView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit first hides both views and drops the old result, so a user found for
                // an earlier number never stays on screen.
                rl.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                phoneEntityList.clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneEntityList.clear();
                text = searchBarView.getText().toString().trim();
                // The number row appears only at exactly 11 characters after trimming. A 10- or
                // 12-character entry leaves both views hidden, because beforeTextChanged has
                // already hidden them.
                if (text.length() == 11) {
                    rl.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    phone.setText(text);
                }
                if (TextUtils.isEmpty(text) || text.equals("")) {
                    phoneEntityList.clear();
                    rl.setVisibility(View.GONE);
                    rv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_INVITE_PHONE, ReturnResult.class)
                .observe(this, returnResult -> {
                    // A successful search replaces the number row with the list, which shows the
                    // single returned entity.
                    if (returnResult.isSuccess()) {
                        rl.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        CircleInvitePhoneEntity circleInvitePhoneEntity = (CircleInvitePhoneEntity) returnResult.getData();
                        phoneEntityList.clear();
                        phoneEntityList.add(circleInvitePhoneEntity);
                        if(phoneEntityList.size() > 0){
                            circlePhoneInviteAdapter.replaceData(phoneEntityList);
                        }
                    }else {
                        // On failure the number row stays visible, so the user can correct the
                        // number or tap it again.
                        new ShowDialog().show5(this,
                                "没有查找到相关的用户\n请检查搜索内容并重试",
                                "我知道了");
                    }
                });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_INVITE_MEMBER, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if(returnResult2.isSuccess()){
                        IToast.show("已发送邀请");
                        // After an invite the same search runs again with the current text, so the
                        // listed user is refreshed from the server.
                        circlePhoneInviteAdapter.replaceData(phoneEntityList);
                        initSearchPhone(text);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_invite_phone;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * Only the number row starts a search, and it uses the last trimmed text recorded by the text
     * watcher.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl:
                initSearchPhone(text);
                break;
            default:
                break;
        }
    }
}
