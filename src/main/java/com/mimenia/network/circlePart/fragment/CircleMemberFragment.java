/*
 * Shows the members of one circle in a list and opens chat, profile or invite screens from it. The
 * arguments set up by newInstance are read in initView, which builds the adapter and then asks the
 * view model for the member list once. The result comes back through the subscriber registered in
 * dataObserver. That subscriber picks what the list shows from the viewer's memberRole and
 * memberState: either every member, or only members whose own role is "1" or "2", with rlNoSee
 * made visible. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.mimenia.network.circlePart.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CircleInviteMemberActivity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.adapter.CircleMemberListShowAdapter;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;

import java.util.ArrayList;
import java.util.List;

public class CircleMemberFragment extends AbsLifecycleFragment<CircleViewModel> {

    /**
     * The bound views stay null until ButterKnife.bind runs in onCreateView, and are cleared again
     * by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvInviteCircleMember)
    TextView tvInviteCircleMember;
    @BindView(R.id.rlNoSee)
    RelativeLayout rlNoSee;
    Unbinder unbinder;
    @BindView(R.id.rlCircleMemberHeader)
    RelativeLayout rlCircleMemberHeader;
    private CircleMemberListShowAdapter circleMemberListShowAdapter;
    /**
     * circleId, memberRole and memberState come from the arguments and are read in initView; the
     * result handler calls equals on memberRole and memberState, so neither may be null when a
     * result arrives.
     */
    private String circleId;
    private String memberRole;
    /**
     * Holds the full list from the last successful result, even when the adapter shows only a
     * filtered copy of it.
     */
    private List<CircleMemberEntity> data;
    private ArrayList<CircleMemberEntity> circleOwenAndAdmin;
    private String memberState;

    /**
     * Passes the three values through the arguments Bundle rather than through fields, so a
     * fragment the system recreates still finds them in initView.
     */
    public static CircleMemberFragment newInstance(String circleId, String memberRole,String memberState) {
        Bundle bundle = new Bundle();
        bundle.putString("circle_id", circleId);
        bundle.putString("circle_member_role", memberRole);
        bundle.putString("circle_member_state", memberState);
        CircleMemberFragment fragment = new CircleMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_circle_member;
    }

    @Override
    public void initView(Bundle viewModelState) {
        super.initView(viewModelState);
        // These must be read before initRvMemberListShow, because the adapter is built with
        // memberRole and memberState.
        circleId = getArguments().getString("circle_id");
        memberRole = getArguments().getString("circle_member_role");
        memberState = getArguments().getString("circle_member_state");
        // The adapter has to exist before the request goes out, since the result handler calls
        // replaceData on it.
        initRvMemberListShow();
        initGetCircleMemberData();
    }

    private void initGetCircleMemberData() {
        // Sends one request with the fixed arguments "1" and "50"; nothing in this class asks for
        // more after that.
        mViewModel.getCircleMemberList(circleId, "1", "50");
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each result replaces the adapter's data. A failed result changes nothing, so the list
        // stays at whatever it showed before (empty at first).
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST, ReturnResult.class)
                .observe(this, (Observer<ReturnResult<List<CircleMemberEntity>>>) returnResult -> {
                    if (returnResult.isSuccess()) {
                        data = returnResult.getData();
                        // Viewers with role "1" or "2" get the header row, which holds the invite
                        // button, and the full list.
                        if (memberRole.equals("1")||memberRole.equals("2")) {
                            rlCircleMemberHeader.setVisibility(View.VISIBLE);
                            circleMemberListShowAdapter.replaceData(data);
                        } else if(memberRole.equals("3")){
                            rlCircleMemberHeader.setVisibility(View.GONE);
                            circleMemberListShowAdapter.replaceData(data);
                            if (memberState.equals("1")){
                                rlCircleMemberHeader.setVisibility(View.GONE);
                                ArrayList<CircleMemberEntity> circleOwenAndAdmin = new ArrayList<>();
                                // Keeps list order and drops everyone else; for example, member
                                // roles ["1","3","2","3"] leave two entries, the "1" then the "2".
                                // An empty result gives an empty list, and rlNoSee is still shown.
                                for(int i = 0;i<data.size();i++){
                                    if (data.get(i).getMemberRole().equals("1")||data.get(i).getMemberRole().equals("2")){
                                        circleOwenAndAdmin.add(data.get(i));
                                    }
                                }
                                circleMemberListShowAdapter.replaceData(circleOwenAndAdmin);
                                rlNoSee.setVisibility(View.VISIBLE);
                            }
                        } else{
                            // Any other viewer role, including one that matches none of the
                            // strings above, gets the same filtered list as role "3" with state
                            // "1".
                            rlCircleMemberHeader.setVisibility(View.GONE);
                            ArrayList<CircleMemberEntity> circleOwenAndAdmin = new ArrayList<>();
                            for(int i = 0;i<data.size();i++){
                                if (data.get(i).getMemberRole().equals("1")||data.get(i).getMemberRole().equals("2")){
                                    circleOwenAndAdmin.add(data.get(i));
                                }
                            }
                            circleMemberListShowAdapter.replaceData(circleOwenAndAdmin);
                            rlNoSee.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRvMemberListShow() {
        // Nested scrolling is turned off so this list scrolls together with whatever scrolling
        // parent holds it, instead of on its own.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        // The adapter starts empty and gets the viewer's role and state. Its rows can then differ
        // by viewer, beyond the filtering done in the result handler.
        circleMemberListShowAdapter = new CircleMemberListShowAdapter(R.layout.item_circle_member_list_show, new ArrayList<>(), memberRole,memberState);
        rv.setAdapter(circleMemberListShowAdapter);
        circleMemberListShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, which is the filtered list when
                // only role "1" and "2" members are shown, so it must not be used to index the
                // field data.
                CircleMemberEntity circleMemberEntity = circleMemberListShowAdapter.getData().get(position);
                if (view.getId() == R.id.ivSpeedChat){
                    // The chat screen gets the member's getEasemobCode value under the extra key
                    // "userId", not getUserId.
                    startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", circleMemberEntity.getEasemobCode()));
                }
                if(view.getId() == R.id.ivMemberLogo){
                    // Tapping another member's picture opens their visitor profile; tapping your
                    // own opens MainActivity instead.
                    if (!StaticMembers.USER_ID.equals(circleMemberEntity.getUserId())){
                        Intent intent=new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id",circleMemberEntity.getUserId());
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(getContext(), MainActivity.class));
                    }

                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class, so binding here fills rv and the other fields before
        // any code uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so this fragment stops holding the old view tree once the view is
        // gone.
        unbinder.unbind();
    }

    /**
     * 打开邀请成员页面
     */
    @OnClick(R.id.tvInviteCircleMember)
    public void onViewClicked() {
        // The invite screen gets only the circle id, under the same "circle_id" key this fragment
        // reads from its own arguments.
        startActivity(new Intent(getContext(), CircleInviteMemberActivity.class)
                .putExtra("circle_id",circleId));
    }
}
