/*
 * Shows a paged list of pending messages and lets the user accept or decline each one, or open the
 * sender's visitor profile. Unlike the handled-messages screen it calls ApiService directly.
 * getUntreatedMsg loads a page into messageList, which the adapter shares. setCircleMember sends
 * the chosen action, then removes the tapped entry, reloads from page 1 and updates the
 * pending-count badge on SysActivity. The page field is advanced on load-more, reset on refresh
 * and after an action, and stepped back when a load-more request fails.
 */
package com.mimenia.network.messagePart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.messagePart.MessageViewModel;
import com.mimenia.network.messagePart.SysActivity;
import com.mimenia.network.messagePart.adapter.UntreatedMessageAdapter;
import com.mimenia.network.messagePart.bean.MessageRealEntity;
import com.mimenia.network.messagePart.bean.UserUntreatedEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;

import java.util.ArrayList;
import java.util.List;

//待处理
public class UntreatedMessageFragment extends AbsLifecycleFragment<MessageViewModel> {

    RecyclerView untreatedMsgRv;
    SmartRefreshLayout untreatedMsgSm;
    RelativeLayout messageNull;
    Unbinder unbinder;

    UntreatedMessageAdapter untreatedMessageAdapter;
    /**
     * The adapter is built on this list, so each change here followed by replaceData is what the
     * screen shows.
     */
    private List<UserUntreatedEntity> messageList = new ArrayList<>();

    /**
     * Set on every child click before the switch runs, and read later by setCircleMember's success
     * handler to know which row to remove.
     */
    UserUntreatedEntity userUntreatedEntity;//当前点击的条目

    /**
     * One-based page number. getUntreatedMsg receives it as a String copy, so the field and the
     * request's page can differ by the time a reply arrives.
     */
    private int page = 1;

    public static UntreatedMessageFragment newInstance() {
        Bundle args = new Bundle();
        UntreatedMessageFragment fragment = new UntreatedMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_untreated_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The request goes out before initUI creates the adapter, and onSuccess uses that adapter,
        // so this order relies on the reply being delivered after initView has returned.
        getUntreatedMsg(StaticMembers.TOKEN, page + "", "15");
        initUI();
    }

    private void initUI() {
        untreatedMsgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        untreatedMessageAdapter = new UntreatedMessageAdapter(messageList);
        untreatedMsgRv.setAdapter(untreatedMessageAdapter);
        untreatedMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for setCircleMember, whose reply removes this same object from
                // messageList.
                userUntreatedEntity = messageList.get(position);
                switch (view.getId()) {
                    case R.id.untreated_cv:
                        Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", messageList.get(position).getFromId());//被看的id
                        startActivity(intent);
                        break;
                    case R.id.untreated_sure:
                        // Sends the row's id, not its fromId, with option 1 to accept; option 2
                        // below declines.
                        setCircleMember(messageList.get(position).getId(), "1");
                        break;
                    case R.id.untreated_cancal:
                        setCircleMember(messageList.get(position).getId(), "2");
                        break;
                }
            }
        });
        untreatedMsgSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getUntreatedMsg(StaticMembers.TOKEN, String.valueOf(page), "15");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getUntreatedMsg(StaticMembers.TOKEN, String.valueOf(page), "15");
            }
        });
        untreatedMsgSm.finishLoadMore();
    }

    /**
     * 更新待处理数量的红点
     */
    private void initRed() {
        // Reads the static untreatedNumber view on SysActivity, so that view must already exist.
        // The badge shows the row count, for example "3" for three pending rows, and is hidden at
        // zero.
        if (messageList.size() > 0) {
            SysActivity.untreatedNumber.setVisibility(View.VISIBLE);
            SysActivity.untreatedNumber.setText(messageList.size() + "");
        } else {
            SysActivity.untreatedNumber.setVisibility(View.GONE);
        }
    }


    /**
     * The page parameter shadows the field. Inside the callbacks, page means the requested page as
     * text, and the field is reached as UntreatedMessageFragment.this.page.
     */
    private void getUntreatedMsg(String TOKEN, String page, String pageSize) {
        HttpHelper
                .getInstance()
                .create(ApiService.class)
                .getUntreated(TOKEN, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserUntreatedEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserUntreatedEntity>> returnResult) {
                        if (returnResult.isSuccess()) {
                            List<UserUntreatedEntity> userUntreatedEntityList = returnResult.getData();
                            for (int i = 0; i < userUntreatedEntityList.size(); i++) {
                                if (TextUtils.isEmpty(userUntreatedEntityList.get(i).getReason())) {//理由为空说明是同意的
                                    userUntreatedEntityList.get(i).setTy(1);
                                } else {//理由不为空说明是拒绝的或过期的
                                    userUntreatedEntityList.get(i).setTy(2);
                                }
                            }
                            // Compares the requested page, so a successful page-1 reply replaces
                            // the list even if the field has since moved on.
                            if (page.equals("1")) {
                                messageList.clear();
                                // The null checks cover a reply that lands after onDestroyView has
                                // unbound the views.
                                if (untreatedMsgSm != null) {
                                    untreatedMsgSm.finishRefresh();
                                }
                            } else {
                                if (untreatedMsgSm != null) {
                                    untreatedMsgSm.finishLoadMore(true);
                                }
                            }
                            messageList.addAll(userUntreatedEntityList);
                            untreatedMessageAdapter.replaceData(messageList);
                            // Visibility follows the total row count, so an empty later page
                            // leaves the placeholder hidden when earlier rows exist.
                            if (messageList.size() > 0) {
                                messageNull.setVisibility(View.GONE);
                            } else {
                                messageNull.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // The field is stepped back only when this failed request was a later page
                        // and the field still equals it. With the field at 3, a failed "3" drops
                        // it to 2, so the next load-more asks for page 3 again. After a refresh
                        // has set the field to 1, a late failure for "3" leaves it alone.
                        if (!page.equals("1") && String.valueOf(UntreatedMessageFragment.this.page).equals(page)) {
                            UntreatedMessageFragment.this.page--;
                        }
                        if (untreatedMsgSm != null) {
                            // Ends whichever indicator the request started, marked as failed.
                            if (page.equals("1")) {
                                untreatedMsgSm.finishRefresh(false);
                            } else {
                                untreatedMsgSm.finishLoadMore(false);
                            }
                        }
                    }
                });
    }


    /**
     * The first argument is the row's id, passed to dealWithToMessage together with opt "1" or
     * "2".
     */
    private void setCircleMember(String fromId, String opt) {
        HttpHelper
                .getInstance()
                .create(ApiService.class)
                .dealWithToMessage(StaticMembers.TOKEN, fromId, opt)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<MessageRealEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<MessageRealEntity> returnResult) {
                        if (returnResult.isSuccess()) {
                            // The toast follows the opt echoed in the reply, not the one sent; any
                            // other value shows no toast, but the row is still removed.
                            switch (returnResult.getData().getOpt()) {
                                case "1":
                                    IToast.show("已同意");
                                    break;
                                case "2":
                                    IToast.show("已拒绝");
                                    break;
                            }
                            // Removes the entity saved at click time, so the tapped position is
                            // not needed here.
                            messageList.remove(userUntreatedEntity);
                            untreatedMessageAdapter.replaceData(messageList);
                            // The reload starts again from page 1, which replaces the list.
                            page = 1;
                            getUntreatedMsg(StaticMembers.TOKEN, page + "", "15");
                            // Runs right after the reload request is sent, so the badge counts
                            // messageList after the removal but before the page-1 reply refills
                            // it.
                            initRed();//更新红点
                        } else {
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        IToast.show(msg);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
