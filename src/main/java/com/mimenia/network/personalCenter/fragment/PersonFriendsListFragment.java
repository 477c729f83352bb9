/*
 * Shows a scrollable list of the user's friends, filled from the personal-centre view model, and
 * opens either a profile screen or a chat for a tapped row. initView sends the friends query, and
 * the result comes back through the subscriber registered in dataObserver. That observer copies
 * the result into personFriendsSearchEntities and hands it to the adapter. The click handler then
 * reads rows from that same list by position. The ButterKnife binding made in onCreateView is
 * released in onDestroyView.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.PersonFriendsSearchAdapter;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;

import java.util.ArrayList;
import java.util.List;

public class PersonFriendsListFragment extends AbsLifecycleFragment<PersonalViewModel> {
    /**
     * Nothing in this class changes the page, so it stays 1 and every successful result takes the
     * replace branch in dataObserver.
     */
    private int page = 1;
    Unbinder unbinder;
    @BindView(R.id.friendslist_rv)
    RecyclerView friendslistRv;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * Holds the rows the click handler reads by position, so it must hold the same items, in the
     * same order, as the adapter shows.
     */
    List<PersonFriendsSearchEntity> personFriendsSearchEntities = new ArrayList<>();
    PersonFriendsSearchAdapter personFriendsSearchAdapter;


    /**
     * The argument bundle is empty, so the fragment needs no arguments.
     */
    public static PersonFriendsListFragment newInstance() {
        Bundle args = new Bundle();
        PersonFriendsListFragment fragment = new PersonFriendsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields before initView uses friendslistRv and rlEmpty.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFriends();
        initUI();
    }

    private void initUI() {

        // The adapter starts empty and only gets rows once the subscriber in dataObserver receives
        // a successful result.
        friendslistRv.setLayoutManager(new LinearLayoutManager(getContext()));
        personFriendsSearchAdapter = new PersonFriendsSearchAdapter(R.layout.item_person_friends_search_list, new ArrayList<>());
        friendslistRv.setAdapter(personFriendsSearchAdapter);
        personFriendsSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.friends_search_cv:
                        Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        // Position i indexes personFriendsSearchEntities, which matches the
                        // adapter rows because that list is what replaceData is given.
                        intent.putExtra("personal_id",personFriendsSearchEntities.get(i).getFriendId());
                        startActivity(intent);
                        break;
                    case R.id.friends_search_message:
                        // The chat screen receives the friend's phone number under the "userId"
                        // key.
                        startActivity(new Intent(getContext(), ChatActivity.class).putExtra("userId", personFriendsSearchEntities.get(i).getPhone()));
                        break;
                        default:
                    break;
                }

            }
        });
    }

    private void initFriends() {
        // Requests the friends list with an empty search string; the result arrives through the
        // subscriber in dataObserver.
        mViewModel.getFriendsSearch("");
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is tied to this fragment's lifecycle, and the unchecked cast assumes the
        // data for this event key is a List of PersonFriendsSearchEntity.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST, ReturnResult.class).observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<PersonFriendsSearchEntity> searchEntities = (List<PersonFriendsSearchEntity>) returnResult.getData();
                        if (page == 1) {
                            personFriendsSearchEntities.clear();
                            personFriendsSearchEntities.addAll(searchEntities);
                            // With zero results only the empty view is shown; replaceData is
                            // skipped, so the adapter is not refreshed.
                            if (personFriendsSearchEntities.size() > 0) {
                                personFriendsSearchAdapter.replaceData(personFriendsSearchEntities);
                                rlEmpty.setVisibility(View.GONE);
                            } else {
                                rlEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_person_friends_list;
    }
}
