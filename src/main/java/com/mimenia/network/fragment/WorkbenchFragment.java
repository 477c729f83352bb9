/*
 * Shows the signed-in user's profile summary and their list of organizations, and opens other
 * screens from them. initView registers for EventBus events and starts two independent network
 * requests, one for user details and one for the company list. Both requests read
 * StaticMembers.TOKEN and USER_ID when they are made. A successful details response is written to
 * the "Login_File" preferences and to StaticMembers, then drawn. The company response either fills
 * the adapter or switches to the empty-state texts. Pull-to-refresh and the login event re-run
 * both requests, and clicks on bound views go through onViewClicked.
 */
package com.mimenia.network.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.BaseFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.companyCenter.CompanyManagementCenterActivity;
import com.mimenia.network.companyCenter.CreateCompanyHomepageActivity;
import com.mimenia.network.companyCenter.MineInfoSettingActivity;
import com.mimenia.network.companyCenter.RealNameAuthActivity;
import com.mimenia.network.companyCenter.SettingActivity;
import com.mimenia.network.companyCenter.UserInfoDetailsEntity;
import com.mimenia.network.companyCenter.adapter.WorkbenchCompanyList;
import com.mimenia.network.companyCenter.bean.UserOrganizationsInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.LoginSuccessEvent;
import com.mimenia.network.eventbus.RealNameAuthEvent;
import com.mimenia.network.imPart.CodeActivity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

/**
 * 工作台 业务组
 */
public class WorkbenchFragment extends BaseFragment {

    /**
     * These view fields are filled when onCreateView binds the layout and set back to null by
     * unbind in onDestroyView, so they are only usable between those two calls.
     */
    ImageView ivUserHeaderImage;
    ImageView ivUserQrCode;
    TextView tvNickName;
    TextView tvUserHomePage;
    TextView tvUserSetting;
    TextView ivCreateCompany;
    TextView tvNoCompanyContent;
    TextView tvCreateCompanyTip;
    SmartRefreshLayout smartRefresh;
    RecyclerView rvMineCompanyList;
    RelativeLayout rlUserHomePage;
    SuperButton sbtnInvateTop;
    /**
     * The host activity, captured in initView and used to build intents and the list's layout
     * manager.
     */
    private Context context;

    public static WorkbenchFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkbenchFragment fragment = new WorkbenchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The two requests are not chained and may finish in either order.
        context = getActivity();
        getUserInfoDetails();
        getUserCompanyList();

        //SmartRefreshLayout监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getUserInfoDetails();
                getUserCompanyList();
                // The refresh spinner is closed by whichever comes first: a successful details
                // callback or this 3000 ms timer. The null check covers the case where the view
                // was unbound before the timer fired.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                        }
                    }
                }, 3000);
            }
        });
        initRecycleView();
    }

    @Override
    protected void onStateRefresh() {

    }

    /**
     * Latest list received from the server. The item click handlers index into it by adapter
     * position, which works because replaceData is given this same list.
     */
    private List<UserOrganizationsInfo> companyList;
    private WorkbenchCompanyList workbenchCompanyList;

    private void initRecycleView() {
        rvMineCompanyList.setHasFixedSize(true);
        rvMineCompanyList.setLayoutManager(new LinearLayoutManager(context));
        workbenchCompanyList = new WorkbenchCompanyList(R.layout.item_workbench_company_list,companyList);
        rvMineCompanyList.setAdapter(workbenchCompanyList);
        workbenchCompanyList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, CompanyHomepageActivity.class);
                // Only the organization id is passed to the homepage screen.
                intent.putExtra("companyId", companyList.get(position).getId());
                startActivity(intent);
            }
        });
        workbenchCompanyList.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ivAdminMark child is handled, and other child clicks are ignored. The
                // management screen gets both the id and the name.
                if (view.getId() == R.id.ivAdminMark)
                {
                    Intent intent = new Intent(context, CompanyManagementCenterActivity.class);
                    intent.putExtra("companyId", companyList.get(position).getId());
                    intent.putExtra("companyName", companyList.get(position).getName());
                    startActivity(intent);
                }
            }
        });
    }

    //实名认证
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realNameAuthEvent(RealNameAuthEvent realNameAuthEvent) {
        // Only the details are reloaded, because realAuth in those details decides what the
        // create-company click opens.
        getUserInfoDetails();
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent LoginSuccessEvent) {
        // Both requests are re-run so that they use the current StaticMembers token and user id.
        getUserInfoDetails();
        getUserCompanyList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //获取用户的企业列表
    private void getUserCompanyList() {
        // Failures are ignored, so the previously shown list stays as it was.
        HttpHelper.getInstance().create(ApiService.class).
                getUserCompanyList(StaticMembers.TOKEN,StaticMembers.USER_ID).
                compose(RxSchedulers.<ReturnResult<List<UserOrganizationsInfo>>>io_main()).
                subscribeWith(new RxSubscriber<ReturnResult<List<UserOrganizationsInfo>>>(){
                    @Override
                    public void onSuccess(ReturnResult<List<UserOrganizationsInfo>> listReturnResult) {
                        if (listReturnResult.isSuccess())
                        {
                            companyList = listReturnResult.getData();
                            // For example, three organizations make the list visible and hide both
                            // tips, while zero organizations hide the list and show both tips. In
                            // the empty case the adapter's old items are hidden but not cleared.
                            if (companyList.size()>0)
                            {
                                workbenchCompanyList.replaceData(companyList);
                                rvMineCompanyList.setVisibility(View.VISIBLE);
                                tvCreateCompanyTip.setVisibility(View.GONE);
                                tvNoCompanyContent.setVisibility(View.GONE);
                            }
                            else {
                                rvMineCompanyList.setVisibility(View.GONE);
                                tvCreateCompanyTip.setVisibility(View.VISIBLE);
                                tvNoCompanyContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }


    /**
     * Last successful user details, or null until the first one arrives. onViewClicked reads this
     * to decide the create-company route.
     */
    private UserInfoDetailsEntity data;
    private void getUserInfoDetails() {
        HttpHelper.getInstance().create(ApiService.class).
                getUserInfoDetails(StaticMembers.TOKEN, StaticMembers.USER_ID).
                compose(RxSchedulers.<ReturnResult<UserInfoDetailsEntity>>io_main()).
                subscribeWith(new RxSubscriber<ReturnResult<UserInfoDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoDetailsEntity> data) {
                        // The response can arrive after unbind has nulled smartRefresh or after
                        // the fragment has left its activity. In either case it is dropped.
                        if (smartRefresh == null || getActivity() == null) {
                            return;
                        }
                        // An unsuccessful result shows the server message and calls
                        // AppUtils.exitLogin instead of drawing anything.
                        if (data.isSuccess()) {
                            WorkbenchFragment.this.data = data.getData();
                            //大部分数据保存在本地
                            SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "cardFront", WorkbenchFragment.this.data.getCardFront());
                            SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "cardBack", WorkbenchFragment.this.data.getCardBack());
                            SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "idCard", WorkbenchFragment.this.data.getIdCard());
                            SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "realName", WorkbenchFragment.this.data.getRealName());
                            SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "careerAuth", WorkbenchFragment.this.data.getCareerAuth());
                            SharedPreferencesUtils.save2SharedPreferences(getActivity(), "Login_File", "realAuth", WorkbenchFragment.this.data.getRealAuth());
                            //初始化UI展示数据
                            setShowUserData(WorkbenchFragment.this.data);
                            // Closes the spinner as soon as the details are in, ahead of the 3000
                            // ms timer.
                            smartRefresh.finishRefresh();
                        } else {
                            ToastUtil.errorShortToast(data.getMessage());
                            AppUtils.exitLogin(getActivity());
                        }

                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        if (smartRefresh != null) {
                            // A failure only stops the spinner. The fields and views keep their
                            // previous values.
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    //初始化UI展示数据
    private void setShowUserData(UserInfoDetailsEntity data) {
        // Saves the contact and display fields, then mirrors them into StaticMembers so that later
        // requests and the home-page route use them.
        SharedPreferencesUtils.save2SharedPreferences(context,"Login_File","Login_Mobile",data.getPhone());
        SharedPreferencesUtils.save2SharedPreferences(context,"Login_File","Login_Userid",String.valueOf(data.getId()));
        SharedPreferencesUtils.save2SharedPreferences(context,"Login_File","headImageUrl",data.getHeaderImg());
        SharedPreferencesUtils.save2SharedPreferences(context,"Login_File","user_nick_name",data.getNickName());

        //下面的数据保存进静态变量
        StaticMembers.USER_ID = String.valueOf(data.getId());
        StaticMembers.MOBILE = data.getPhone();
        StaticMembers.LOGIN_HEADER_IMAGE = data.getHeaderImg();
        StaticMembers.LOGIN_NICK_NAME = data.getNickName();

        ImageUtil.showSmallRadius(getActivity(),ivUserHeaderImage,data.getHeaderImg());
        tvNickName.setText(data.getNickName());
    }

    /**
     * Created in onCreateView and released in onDestroyView. Releasing it nulls every bound view
     * field, which is why the asynchronous callbacks check smartRefresh for null.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super.onCreateView returns, so it has to run after that
        // call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Called by the click listeners attached in WorkbenchFragment_ViewBinding for seven views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUserHeaderImage://个人信息设置
                startActivity(new Intent(getActivity(), MineInfoSettingActivity.class));
                break;
            case R.id.ivUserQrCode://二维码
                startActivity(new Intent(getActivity(), CodeActivity.class));
                break;
            // The home-page row and its text share one case by falling through.
            case R.id.rlUserHomePage://个人首页
            case R.id.tvUserHomePage:
                // The route arguments come from the StaticMembers values set in setShowUserData.
                ARouter.getInstance().build("/com/personal_home_activity")
                        .withString("personalName", StaticMembers.LOGIN_NICK_NAME)
                        .withString("personalId", StaticMembers.USER_ID)
                        .withString("personalHeardimg", StaticMembers.LOGIN_HEADER_IMAGE)
                        .navigation();
                break;
            case R.id.sbtn_invate_top://邀请
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("type", "share_topp");
                startActivity(intent);
                break;
            case R.id.tvUserSetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ivCreateCompany:
                // Nothing happens until details have loaded. A realAuth of "0" opens
                // authentication and "1" opens company creation. Any other value does nothing.
                if (data == null) {
                    break;
                }
                if (data.getRealAuth().equals("0"))
                {
                    startActivity(new Intent(context,RealNameAuthActivity.class));
                }
                else if (data.getRealAuth().equals("1"))
                {
                    startActivity(new Intent(context,CreateCompanyHomepageActivity.class));
                }
                break;
        }
    }
}
