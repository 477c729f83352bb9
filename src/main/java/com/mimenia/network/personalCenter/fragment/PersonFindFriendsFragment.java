/*
 * Suggests users to follow. It loads a list through the view model, removes the signed-in user,
 * and lets the viewer open a profile, follow someone, or unfollow after a confirmation. Each
 * request result arrives through a subscriber registered in dataObserver. Follow and unfollow
 * results are applied to findFriendsEntity, the entry whose control was tapped last, because the
 * results themselves are not matched to a user. The change button requests a fresh list.
 * Successful follow or unfollow posts UpDateMineEvent so other listeners can refresh.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.AddressBookActivity;
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.FindFriendsAdapter;
import com.mimenia.network.personalCenter.bean.FindFriendsEntity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonFindFriendsFragment extends AbsLifecycleFragment<PersonalViewModel> {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.all)
    RelativeLayout all;
    Unbinder unbinder;
    @BindView(R.id.addressbook)
    RelativeLayout addressbook;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Shared with the adapter and replaced in place each time a list result arrives.
     */
    private List<FindFriendsEntity> data = new ArrayList<>();
    /**
     * Starts as an empty entity, so the observers can read isAttention before any row has been
     * tapped.
     */
    private FindFriendsEntity findFriendsEntity = new FindFriendsEntity();
    private FindFriendsAdapter findFriendsAdapter;


    /**
     * Takes no arguments; the bundle stays empty.
     */
    public static PersonFindFriendsFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonFindFriendsFragment fragment = new PersonFindFriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initData();
        initRv();

        addressbook.setOnClickListener(v -> startActivity(new Intent(getContext(), AddressBookActivity.class)));

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-requests the list. The list observer then clears data and replaces it with
                // the new result.
                initData();

            }
        });

    }


    private void initData() {
        mViewModel.getFindFriendsList();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // On success, marks the last tapped entry as unfollowed, redraws, and posts
        // UpDateMineEvent. A failure is ignored.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_CANCEL_ATTENTION_3, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                findFriendsEntity.setAttention(false);
                findFriendsAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new UpDateMineEvent());
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_ATTENTION_2, ReturnResult.class).observe(this, returnResult -> {
            // Acts only while the tapped entry is not yet followed, so a repeat result is dropped.
            // On success it shows a toast, records an analytics event and sets the flag; on
            // failure it shows the server's message.
            if (returnResult.isSuccess() && !findFriendsEntity.isAttention()) {
                IToast.show("关注成功 ");
                MobclickAgent.onEvent(getContext(), "personal_attention_onclick");

                findFriendsEntity.setAttention(true);
                findFriendsAdapter.replaceData(data);

                EventBus.getDefault().post(new UpDateMineEvent());

            } else if (!findFriendsEntity.isAttention()) {
                IToast.show(returnResult.getMessage());
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_FINDS_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                //填充List数据
                data.clear();
                // Unchecked cast: the result data must be a collection of FindFriendsEntity.
                data.addAll((Collection<? extends FindFriendsEntity>) returnResult.getData());

                for (int i = 0; i < data.size(); i++) {
                    // The numeric id is turned into a string with "" + id so it can be compared
                    // with the stored user id.
                    if (StaticMembers.USER_ID.equals("" + data.get(i).getId())) {
                        data.remove(i);
                    }
                }
                // The list, its container and the empty view are toggled together, so only one of
                // the two states is shown.
                if (data.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    all.setVisibility(View.VISIBLE);
                    findFriendsAdapter.replaceData(data);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    all.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initRv() {
        rv.setHasFixedSize(true);//确保高度固定
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        // The adapter shares data, so replaceData and notifyDataSetChanged show the same list.
        findFriendsAdapter = new FindFriendsAdapter(R.layout.item_find_friends, data);
        rv.setAdapter(findFriendsAdapter);
        findFriendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that later follow or unfollow results update this
                // entry.
                findFriendsEntity = data.get(position);

                switch (view.getId()) {
                    case R.id.ivFriendLogo:
                        Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", findFriendsEntity.getId());
                        startActivity(intent);
                        break;
                    case R.id.tvAddAttention:
                        // The outcome arrives in the EVENT_KEY_USER_ATTENTION_2 observer.
                        mViewModel.addAttention2(findFriendsEntity.getId());
                        break;
                    case R.id.tvAlreadyAttention:
                        // Only the positive button sends the unfollow request; the negative one
                        // closes the dialog and does nothing.
                        new ShowDialog().show3(getContext(), "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.cancelAttention3(findFriendsEntity.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                }


            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view inflated by the base class from getLayoutResId().
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_person_find_friends;
    }
}
