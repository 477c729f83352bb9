/*
 * Shows a circle's members in two stacked lists, owners and admins (role "1" or "2") above
 * ordinary members (role "3"), plus a separate search result list. Each row lets the viewer chat,
 * open a profile, or open a role-management dialog. initViews reads circleId, the viewer's role
 * and the circle type from the intent, builds the adapters, requests page 1 and wires the search,
 * scroll and load-more listeners. dataObserver receives the view model's results by event key and
 * fills the lists, sharing the `page` field with both paging listeners. Deleting a member or
 * changing a role resets `page` to 1 and reloads, so every change is redrawn through the same list
 * observer.
 */
package com.mimenia.network.circlePart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.adapter.CircleMemberListShowAdapter;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.circlePart.fragment.CircleAdminRemoveDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleMainRemoveDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleMemberRemoveDialogFragment;
import com.mimenia.network.circlePart.fragment.CircleMoneyAdminFragment;
import com.mimenia.network.circlePart.fragment.CircleMoneyMainFragment;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 圈成员
 */
public class CircleMemberActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;

    private WeakReference<CircleMemberActivity> weakReference;

    /**
     * Owners and admins, fed by circleOwenAndAdminAdapter; its nested scrolling is turned off so
     * the outer NestedScrollView does the scrolling.
     */
    RecyclerView rv;

    /**
     * Ordinary members (role "3"), fed by circlememberAdapter, laid out below the owner/admin list
     * inside the same scroll view.
     */
    RecyclerView rvMember;

    /**
     * Wraps the main lists; hidden while the search box holds text and shown again when it is
     * emptied.
     */
    LinearLayout liList;

    /**
     * Shown only when circleMemberList has at least one entry after a list result.
     */
    TextView tvMember;

    /**
     * Shown only for type "1" when the viewer's role is none of "1", "2" or "3"; in that case most
     * other views, including the search box, are hidden.
     */
    RelativeLayout rlNoSee;

    /**
     * Visible only for type "1" with a viewer role of "1" to "3"; onViewClicked checks this
     * visibility to pick its destination.
     */
    TextView tvInviteCircleMember;

    RelativeLayout rlCircleMemberHeader;

    /**
     * Reaching the bottom of this view requests the next page, in the same way as the load-more
     * listener on smMember.
     */
    NestedScrollView scrollView;

    /**
     * Pull-to-refresh is disabled, so this layout is used only for load-more; the list observer
     * ends its spinner with finishLoadMore.
     */
    SmartRefreshLayout smMember;

    /**
     * Read from the "circleId" extra and sent with every list, search, delete-related and reload
     * request.
     */
    private String circleId;
    /**
     * The viewer's own role from the "role" extra, compared with "1", "2" and "3". It must be
     * non-null, because the observer and click handlers call equals on it directly.
     */
    private String memberRole;
    /**
     * Circle type from the "type" extra: "1" and "2" pick different header layouts and dialog
     * sets. Like memberRole, it must be non-null before equals is called on it.
     */
    private String type;

    /**
     * Entries with role "1" or "2". It is given to circleOwenAndAdminAdapter at construction and
     * refilled by the list observer.
     */
    private ArrayList<CircleMemberEntity> circleOwenAndAdminList = new ArrayList<>();
    /**
     * Entries with role "3", given to circlememberAdapter and refilled the same way.
     */
    private ArrayList<CircleMemberEntity> circleMemberList = new ArrayList<>();

    /**
     * Page size sent as a string with every list and search request.
     */
    int pageSize =  20;
    /**
     * Current page of the main list. The list observer reads it to decide between replacing and
     * appending, so it must already hold the requested page when the result arrives.
     */
    int page = 1;
    /**
     * Search page; it is set to 1 before each search request, so only the first page of search
     * results is ever asked for.
     */
    int page1 = 1;

    private CircleMemberListShowAdapter circleOwenAndAdminAdapter;
    private CircleMemberListShowAdapter circlememberAdapter;
    /**
     * Backs rvSearch with searchList and gets the same role-dependent click handling as the two
     * main lists.
     */
    CircleMemberListShowAdapter searchAdapter;

    RecyclerView rvSearch;
    ClearEditText query;
    TextView tvRenew;
    ImageView tvRenewNext;
    /**
     * A plain view toggled together with the renewal views and the member header.
     */
    View view;

    /**
     * The latest search text, read from the query box after each edit.
     */
    String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Points at this activity; it is only assigned in the code shown here.
        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        // The back area simply finishes the activity.
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The extras are read before initRvMemberListShow, because the adapters receive memberRole
        // and type when they are constructed.
        circleId = getIntent().getStringExtra("circleId");
        memberRole = getIntent().getStringExtra("role");
        type = getIntent().getStringExtra("type");

        // Adapters are built before the first request is sent, since the list observer calls
        // replaceData on them.
        initRvMemberListShow();
        initGetCircleMemberData(page);

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // searchList is a field declared lower in the class, but it is initialised with the
        // instance, so it is already non-null here.
        searchAdapter = new CircleMemberListShowAdapter(R.layout.item_circle_member_list_show, searchList, memberRole, type);
        rvSearch.setAdapter(searchAdapter);


        // Each edit of the search box first resets the view to the main lists, then shows search
        // results only if text remains.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing before the change means stale results from the previous query are never
                // shown while a new one is pending.
                searchList.clear();
                searchAdapter.notifyDataSetChanged();
                liList.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchList.clear();
                // Reads the box itself rather than the Editable argument; both hold the same text
                // after the change.
                text = query.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    liList.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    page1 = 1;
                    // Every non-empty edit sends a fresh request. Typing "ab" sends one for "a"
                    // and then one for "ab", and each reply replaces searchList in the second-key
                    // observer.
                    mViewModel.getCircleMemberList2(circleId,text, String.valueOf(page1), String.valueOf(pageSize));
                } else {
                    // When the text is emptied, the main lists come back and the search list stays
                    // hidden.
                    liList.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                }

            }
        });
        // The check fires only at the exact bottom offset: with content 3000 px tall in a 1800 px
        // view, scrollY must equal exactly 1200.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reached the bottom: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page++;
                    initGetCircleMemberData(page);
                }
            }
        });

        // Only load-more is active; a pull-down gesture requests nothing.
        smMember.setEnableRefresh(false);
        smMember.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Shares `page` with the scroll listener above, so either trigger advances the
                // same counter.
                page++;
                initGetCircleMemberData(page);
            }
        });

        if (null != searchAdapter) {
            // Search rows use the same dispatch as the main lists, but take their entity from
            // searchAdapter's data.
            searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CircleMemberEntity circleMemberEntity = searchAdapter.getData().get(position);
                    if (view.getId()==R.id.ivSpeedChat){
                        // Opens the chat, passing the entry's getEasemobCode value as the "userId"
                        // extra.
                        startActivity(new Intent(CircleMemberActivity.this, ChatActivity.class).putExtra("userId", circleMemberEntity.getEasemobCode()));
                    }else if (view.getId()==R.id.ivMemberLogo){
                        // Tapping your own avatar opens MineCenterVisitorActivity with no extra;
                        // anyone else's opens the visitor page with their id as "personal_id".
                        if (!StaticMembers.USER_ID.equals(circleMemberEntity.getUserId())) {
                            Intent intent = new Intent(CircleMemberActivity.this, PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id", circleMemberEntity.getUserId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(CircleMemberActivity.this, MineCenterVisitorActivity.class));
                        }
                    }else if (view.getId()==R.id.ivMore){
                        // For type "1", a viewer with role "1" on an admin gets a dialog with
                        // cancel-admin and remove. A viewer with role "2" on a member gets a
                        // remove dialog. Any other viewer on a member falls to the third branch,
                        // so viewer "1" on target "3" also reaches the remove dialog.
                        if (type.equals("1")) {
                            if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("2")) {
                                CircleMainRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMainRemoveDialogFragment.OperationListener() {
                                    @Override
                                    public void cancelAdmin() {
                                        // Demotes the admin to role "3"; the role observer then
                                        // reloads from page 1.
                                        mViewModel.setCircleMemberRole(circleMemberEntity.getId(), "3");
                                    }


                                    @Override
                                    public void removeMember() {
                                        // Removal is two-step: this confirmation dialog names the
                                        // member, and only its callback sends the delete request.
                                        CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                            @Override
                                            public void removeMember() {
                                                mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                            }
                                        }, circleMemberEntity.getNickName());
                                    }
                                }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                            } else if (memberRole.equals("2") && circleMemberEntity.getMemberRole().equals("3")) {
                                CircleAdminRemoveDialogFragment.show(getSupportFragmentManager(), new CircleAdminRemoveDialogFragment.OperationListener() {


                                    @Override
                                    public void removeMember() {
                                        CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                            @Override
                                            public void removeMember() {
                                                mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                            }
                                        }, circleMemberEntity.getNickName());
                                    }
                                }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                            } else if (circleMemberEntity.getMemberRole().equals("3")) {
                                CircleAdminRemoveDialogFragment.show(getSupportFragmentManager(), new CircleAdminRemoveDialogFragment.OperationListener() {


                                    @Override
                                    public void removeMember() {
                                        CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                            @Override
                                            public void removeMember() {
                                                mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                            }
                                        }, circleMemberEntity.getNickName());
                                    }
                                }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                            }
                        } else if (type.equals("2")) {
                            if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("2")) {
                                CircleMoneyMainFragment.show(getSupportFragmentManager(), new CircleMoneyMainFragment.OperationListener() {
                                    @Override
                                    public void cancelAdmin() {
                                        mViewModel.setCircleMemberRole(circleMemberEntity.getId(), "3");
                                    }
                                }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate(), circleMemberEntity.getExpireDate());
                            } else if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("3")) {
                                // This dialog takes no listener, so it only shows the member's
                                // details and expire date and sends no request.
                                CircleMoneyAdminFragment.show(getSupportFragmentManager(), circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate(), circleMemberEntity.getExpireDate());
                            }
                        }
                    }
                }
            });
        }




    }

    /**
     * The parameter shadows the field `page`; the observer still reads the field, so callers set
     * the field before calling.
     */
    private void initGetCircleMemberData(int page) {
        mViewModel.getCircleMemberList(circleId, String.valueOf(page), String.valueOf(pageSize));
    }

    /**
     * Holds the current search results, is shared with searchAdapter, and is emptied on every edit
     * of the search box.
     */
    private ArrayList<CircleMemberEntity> searchList = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Search results replace searchList wholesale. An empty result skips replaceData, and the
        // adapter is told to redraw directly.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    if (returnResult.isSuccess()){
                        // The data is cast unchecked to a list of entities; the observer relies on
                        // the repository posting that type under this key.
                        List<CircleMemberEntity> list = (List<CircleMemberEntity>) returnResult.getData();
                        searchList.clear();
                        searchList.addAll(list);
                        if (searchList.size() > 0) {
                            searchAdapter.replaceData(searchList);
                        } else {
                            searchAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // The paged list observer sorts each page into the two lists and sets header visibility
        // from type and the viewer's role.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleMemberEntity> list = (List<CircleMemberEntity>) returnResult.getData();
                // Page 1 replaces both lists, and later pages append. For example, a page-2 result
                // of 20 entries is added below the 20 already shown.
                if (page == 1){
                    circleOwenAndAdminList.clear();
                    circleMemberList.clear();

                    // finishLoadMore ends the load-more spinner; later pages pass true to mark the
                    // load as successful.
                    smMember.finishLoadMore();
                }else {

                    smMember.finishLoadMore(true);
                }


                // Entries are partitioned by role, and roles other than "1", "2" or "3" are
                // dropped. Roles [1, 3, 2, 3] give two owner/admin rows and two member rows.
                for (CircleMemberEntity c : list) {
                    if (c.getMemberRole().equals("1") || c.getMemberRole().equals("2")) {
                        circleOwenAndAdminList.add(c);
                    } else if (c.getMemberRole().equals("3")) {
                        circleMemberList.add(c);
                    }
                }
                if (circleMemberList.size() > 0) {
                    tvMember.setVisibility(View.VISIBLE);
                } else {
                    tvMember.setVisibility(View.GONE);
                }
                // For type "1", the invite link and member header are shown and the renewal views
                // are hidden. `view` ends VISIBLE because the later call wins.
                if (type.equals("1")) {
                    tvInviteCircleMember.setVisibility(View.VISIBLE);
                    tvRenew.setVisibility(View.GONE);
                    tvRenewNext.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rlCircleMemberHeader.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    // A viewer with no recognised role sees only rlNoSee; the lists' container,
                    // the member label and the search box are hidden.
                    if (memberRole.equals("1") || memberRole.equals("2") || memberRole.equals("3")) {
                        rlNoSee.setVisibility(View.GONE);
                    } else {
                        rlNoSee.setVisibility(View.VISIBLE);
                        tvInviteCircleMember.setVisibility(View.GONE);
                        tvRenew.setVisibility(View.GONE );
                        tvRenewNext.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        rlCircleMemberHeader.setVisibility(View.GONE);
                        smMember.setVisibility(View.GONE);
                        tvMember.setVisibility(View.GONE);
                        query.setVisibility(View.GONE);
                    }
                } else {
                    // For other types, only an owner can see the renewal views, based on the
                    // "validPeriod" extra. "2" shows the renew views and header, "1" hides the
                    // header, and a missing extra leaves them as they were.
                    if (memberRole.equals("1")) {
                        tvInviteCircleMember.setVisibility(View.GONE);
                        if (getIntent().getStringExtra("validPeriod") != null) {
                            if (getIntent().getStringExtra("validPeriod").equals("2")) {
                                tvRenew.setVisibility(View.VISIBLE);
                                tvRenewNext.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                rlCircleMemberHeader.setVisibility(View.VISIBLE);
                            } else if (getIntent().getStringExtra("validPeriod").equals("1")) {
                                view.setVisibility(View.GONE);
                                rlCircleMemberHeader.setVisibility(View.GONE);
                            }
                        }
                    } else if (memberRole.equals("2")) {
                        tvInviteCircleMember.setVisibility(View.GONE);
                        tvRenew.setVisibility(View.GONE);
                        tvRenewNext.setVisibility(View.GONE);
                        view.setVisibility(View.GONE  );
                        rlCircleMemberHeader.setVisibility(View.GONE);
                    } else if (memberRole.equals("3")) {
                        tvInviteCircleMember.setVisibility(View.GONE);
                        tvRenew.setVisibility(View.GONE);
                        tvRenewNext.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        rlCircleMemberHeader.setVisibility(View.GONE);
                    } else {
                        tvInviteCircleMember.setVisibility(View.GONE);
                        tvRenew.setVisibility(View.GONE);
                        tvRenewNext.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        rlCircleMemberHeader.setVisibility(View.GONE);
                    }
                }
                // The adapters get the same list objects they were built with, now refilled by the
                // loop above.
                circleOwenAndAdminAdapter.replaceData(circleOwenAndAdminList);
                circlememberAdapter.replaceData(circleMemberList);
            } else if (page > 1) {
                page--;
                smMember.finishLoadMore(false);
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // After a deletion the list is reloaded from the first page, and its result passes
                // through the same list observer.
                page = 1;
                // Sets the field first, because the list observer reads the field to decide to
                // clear both lists.
                initGetCircleMemberData(page);
                // The toast appears as soon as the delete succeeds, before the reloaded list
                // arrives.
                IToast.show("已删除");
            }
        });
        // A successful role change reloads from page 1. A failure with code "quantity_limit" shows
        // the admin-limit toast, and other failure codes are silent.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_SET_MEMBER_ROLE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                page = 1;
                initGetCircleMemberData(page);
            } else {
                if (returnResult2.getCode().equals("quantity_limit")) {
                    IToast.show("管理员数量已达到上限");
                }
            }
        });
    }


    /**
     * Both lists sit inside the NestedScrollView. Nested scrolling is disabled on them, so the
     * outer view scrolls and its bottom check can trigger paging.
     */
    private void initRvMemberListShow() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rvMember.setHasFixedSize(true);
        rvMember.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);


        rvMember.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters use the same row layout and receive the same role and type, so rows look
        // alike; they differ only in their data list.
        circleOwenAndAdminAdapter = new CircleMemberListShowAdapter(R.layout.item_circle_member_list_show, circleOwenAndAdminList, memberRole, type);
        circlememberAdapter = new CircleMemberListShowAdapter(R.layout.item_circle_member_list_show, circleMemberList, memberRole, type);
        rv.setAdapter(circleOwenAndAdminAdapter);
        rvMember.setAdapter(circlememberAdapter);

        // Owner and admin rows get the same dispatch as the search rows, reading the entity from
        // this adapter's own data by position.
        circleOwenAndAdminAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleMemberEntity circleMemberEntity = circleOwenAndAdminAdapter.getData().get(position);
                if (view.getId()==R.id.ivSpeedChat){
                    startActivity(new Intent(CircleMemberActivity.this, ChatActivity.class).putExtra("userId", circleMemberEntity.getEasemobCode()));
                }else if (view.getId()==R.id.ivMemberLogo){
                    if (!StaticMembers.USER_ID.equals(circleMemberEntity.getUserId())) {
                        Intent intent = new Intent(CircleMemberActivity.this, PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", circleMemberEntity.getUserId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(CircleMemberActivity.this, MineCenterVisitorActivity.class));
                    }
                }else if (view.getId()==R.id.ivMore){
                    if (type.equals("1")) {
                        if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("2")) {
                            CircleMainRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMainRemoveDialogFragment.OperationListener() {
                                @Override
                                public void cancelAdmin() {
                                    mViewModel.setCircleMemberRole(circleMemberEntity.getId(), "3");
                                }


                                @Override
                                public void removeMember() {
                                    CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                        @Override
                                        public void removeMember() {
                                            mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                        }
                                    }, circleMemberEntity.getNickName());
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                        } else if (memberRole.equals("2") && circleMemberEntity.getMemberRole().equals("3")) {
                            CircleAdminRemoveDialogFragment.show(getSupportFragmentManager(), new CircleAdminRemoveDialogFragment.OperationListener() {


                                @Override
                                public void removeMember() {
                                    CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                        @Override
                                        public void removeMember() {
                                            mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                        }
                                    }, circleMemberEntity.getNickName());
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                        } else if (circleMemberEntity.getMemberRole().equals("3")) {
                            CircleAdminRemoveDialogFragment.show(getSupportFragmentManager(), new CircleAdminRemoveDialogFragment.OperationListener() {


                                @Override
                                public void removeMember() {
                                    CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                        @Override
                                        public void removeMember() {
                                            mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                        }
                                    }, circleMemberEntity.getNickName());
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                        }
                    } else if (type.equals("2")) {
                        if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("2")) {
                            CircleMoneyMainFragment.show(getSupportFragmentManager(), new CircleMoneyMainFragment.OperationListener() {
                                @Override
                                public void cancelAdmin() {
                                    mViewModel.setCircleMemberRole(circleMemberEntity.getId(), "3");
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate(), circleMemberEntity.getExpireDate());
                        } else if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("3")) {
                            CircleMoneyAdminFragment.show(getSupportFragmentManager(), circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate(), circleMemberEntity.getExpireDate());
                        }
                    }
                }
            }
        });
        // Member rows use the same dispatch, reading the entity from circlememberAdapter's data.
        circlememberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleMemberEntity circleMemberEntity = circlememberAdapter.getData().get(position);
                if (view.getId()==R.id.ivSpeedChat){
                    startActivity(new Intent(CircleMemberActivity.this, ChatActivity.class).putExtra("userId", circleMemberEntity.getEasemobCode()));
                }else if (view.getId()==R.id.ivMemberLogo){
                    if (!StaticMembers.USER_ID.equals(circleMemberEntity.getUserId())) {
                        Intent intent = new Intent(CircleMemberActivity.this, PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", circleMemberEntity.getUserId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(CircleMemberActivity.this, MineCenterVisitorActivity.class));
                    }
                }else if (view.getId()==R.id.ivMore){
                    if (type.equals("1")) {
                        if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("2")) {
                            CircleMainRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMainRemoveDialogFragment.OperationListener() {
                                @Override
                                public void cancelAdmin() {
                                    mViewModel.setCircleMemberRole(circleMemberEntity.getId(), "3");
                                }


                                @Override
                                public void removeMember() {
                                    CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                        @Override
                                        public void removeMember() {
                                            mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                        }
                                    }, circleMemberEntity.getNickName());
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                        } else if (memberRole.equals("2") && circleMemberEntity.getMemberRole().equals("3")) {
                            CircleAdminRemoveDialogFragment.show(getSupportFragmentManager(), new CircleAdminRemoveDialogFragment.OperationListener() {


                                @Override
                                public void removeMember() {
                                    CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                        @Override
                                        public void removeMember() {
                                            mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                        }
                                    }, circleMemberEntity.getNickName());
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                        } else if (circleMemberEntity.getMemberRole().equals("3")) {
                            CircleAdminRemoveDialogFragment.show(getSupportFragmentManager(), new CircleAdminRemoveDialogFragment.OperationListener() {


                                @Override
                                public void removeMember() {
                                    CircleMemberRemoveDialogFragment.show(getSupportFragmentManager(), new CircleMemberRemoveDialogFragment.OperationListener() {
                                        @Override
                                        public void removeMember() {
                                            mViewModel.deleteCircleMember(circleMemberEntity.getId());
                                        }
                                    }, circleMemberEntity.getNickName());
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate());
                        }
                    } else if (type.equals("2")) {
                        if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("2")) {
                            CircleMoneyMainFragment.show(getSupportFragmentManager(), new CircleMoneyMainFragment.OperationListener() {
                                @Override
                                public void cancelAdmin() {
                                    mViewModel.setCircleMemberRole(circleMemberEntity.getId(), "3");
                                }
                            }, circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate(), circleMemberEntity.getExpireDate());
                        } else if (memberRole.equals("1") && circleMemberEntity.getMemberRole().equals("3")) {
                            CircleMoneyAdminFragment.show(getSupportFragmentManager(), circleMemberEntity.getHeaderImg(), circleMemberEntity.getNickName(), circleMemberEntity.getJoinDate(), circleMemberEntity.getExpireDate());
                        }
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_mamber;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * The clicked view is not checked; the destination depends on which text view the list
     * observer left visible. After a successful list result the two are never visible together.
     */
    public void onViewClicked(View view) {
        if (tvInviteCircleMember.getVisibility() == View.VISIBLE) {
            // The invite screen gets the id under "circle_id", a different key from the "circleId"
            // extra this activity reads.
            startActivity(new Intent(this, CircleInviteFriendsActivity.class).putExtra("circle_id", circleId));
        }
        if (tvRenew.getVisibility() == View.VISIBLE) {
            // The renewal screen gets the same circle id under "circle_id".
            startActivity(new Intent(this, NotRenewMemberActivity.class).putExtra("circle_id", circleId));

        }
    }
}
