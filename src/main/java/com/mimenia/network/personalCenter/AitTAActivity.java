/*
 * Lets the user pick friends to mention in a post. It asks the view model for all friends, and
 * when the repository event delivers them, it orders them by initial, marks group starts and
 * pre-checks the ids passed in the "selectAitId" extra. Taps in the main list or the search
 * results flip a friend's select flag and add or remove a chip in the horizontal strip, and the
 * chip count drives the confirm button. Typing swaps the main list for a filtered copy, and
 * confirming returns the chips as FriendsBean entries in the activity result.
 */
package com.mimenia.network.personalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.adapter.CircleInviteFriendsIvAdapter;
import com.mimenia.network.circlePart.bean.CircleInviteFriendsIvEntity;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.personalCenter.adapter.AitListAdapter;
import com.mimenia.network.personalCenter.adapter.AitSearchAdapter;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;
import com.mimenia.network.view.ClearEditText;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class AitTAActivity extends AbsLifecycleActivity<PersonalViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv_ait)
    RecyclerView rvAit;

    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    @BindView(R.id.bt_no)
    Button btNo;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.message_null)
    RelativeLayout messageNull;
    @BindView(R.id.search_bar_view)
    ClearEditText searchBarView;
    @BindView(R.id.topp)
    TextView topp;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The main friend list, ordered and grouped by initial. Its select flags are what search
     * selections are copied back into.
     */
    private List<PersonFriendsSearchEntity> searchEntityList = new ArrayList<>();
    AitListAdapter aitListAdapter;
    CircleInviteFriendsIvAdapter ivAdapter;
    /**
     * Holds one chip per selected friend, with id, avatar and name. Its size is the count on the
     * confirm button, and its contents become the activity result.
     */
    private List<CircleInviteFriendsIvEntity> ivEntityList = new ArrayList<>();
    AitSearchAdapter searchAdapter;
    /**
     * Search hits are new copies of matching main-list entries, so a selection made here must be
     * copied back by friend id.
     */
    private List<PersonFriendsSearchEntity> ssEntityList = new ArrayList<>();
    /**
     * Ids the caller already chose; any friend whose id is in this list starts checked once the
     * list arrives.
     */
    private ArrayList<String> selectAitIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ait_t_a;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    private WeakReference<AitTAActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_close);
        // The chips are cleared before finishing and no result is set, so closing this way returns
        // nothing.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEntityList.clear();
                finish();
            }
        });
        selectAitIds = getIntent().getStringArrayListExtra("selectAitId");
        // A non-empty preselection shows the confirm button before the friend list has even
        // loaded.
        if (selectAitIds.size() > 0) {
            bt.setVisibility(View.VISIBLE);
            btNo.setVisibility(View.GONE);
        }
        // An empty query asks for every friend. The answer arrives through the subscriber
        // registered in dataObserver.
        initFriendsList("");//获取成员列表
        initUI();
    }

    private void initUI() {
        rvAit.setLayoutManager(new LinearLayoutManager(this));
        aitListAdapter = new AitListAdapter(searchEntityList);
        rvAit.setAdapter(aitListAdapter);
        aitListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
        // Tapping the checkbox does the same toggle as tapping the row.
        aitListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.cbSelect:
                        itemClick(position);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMember.setLayoutManager(layoutManager);
        // The horizontal strip shows the chips in ivEntityList, in the order they were selected.
        ivAdapter = new CircleInviteFriendsIvAdapter(R.layout.item_circle_invite_friends_img_list, ivEntityList);
        rvMember.setAdapter(ivAdapter);

        searchRv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new AitSearchAdapter(R.layout.item_invite_friends_list, ssEntityList);
        searchRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchclick(position);
            }
        });
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                searchclick(position);
            }
        });

        searchBarView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each edit, the view falls back to the full list; afterTextChanged then
                // decides what to show for the new text.
                ssEntityList.clear();

                View heroLayout = LayoutInflater.from(AitTAActivity.this).inflate(R.layout.item_invite_friends_list, null);
                CheckBox checkbox = (CheckBox) heroLayout.findViewById(R.id.cbSelect);
                checkbox.setBackgroundResource(R.drawable.checkbox_select);
                rvAit.setVisibility(View.VISIBLE);
                searchRv.setVisibility(View.INVISIBLE);
                topp.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String personalInfo = searchBarView.getText().toString().trim();
                ssEntityList.clear();
                // A friend matches if the nickname contains the trimmed text, or if the text
                // equals the pinyin initial of the nickname's first character, ignoring case. For
                // example, "z" matches a name starting with 张, whose initial is z.
                for (int i = 0; i < searchEntityList.size(); i++) {
                    String shortPinyin = PinyinHelper.getShortPinyin(searchEntityList.get(i).getNickName().substring(0, 1));
                    if (searchEntityList.get(i).getNickName().contains(personalInfo) || personalInfo.equalsIgnoreCase(shortPinyin)) {
                        // Adds a copy rather than the original, so toggling a hit leaves the main
                        // entry unchanged until searchclick syncs it by friend id.
                        PersonFriendsSearchEntity shortPin = new PersonFriendsSearchEntity();
                        shortPin.setNickName(searchEntityList.get(i).getNickName());
                        shortPin.setHeaderImg(searchEntityList.get(i).getHeaderImg());
                        shortPin.setPhone(searchEntityList.get(i).getPhone());
                        shortPin.setFriendId(searchEntityList.get(i).getFriendId());
                        shortPin.setSelect(searchEntityList.get(i).isSelect());
                        ssEntityList.add(shortPin);
                    }
                }
                rvAit.setItemViewCacheSize(0);
                searchAdapter.replaceData(ssEntityList);

                rvAit.setVisibility(View.INVISIBLE);
                searchRv.setVisibility(View.VISIBLE);

                // With hits, the header label shows and the empty view hides; with none, the empty
                // view shows.
                if (ssEntityList.size() > 0) {
                    topp.setVisibility(View.VISIBLE);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                }
                // With cleared text, the loop above matched every friend, since any name contains
                // the empty string. Those copies are dropped here and the full list returns.
                if (personalInfo == null || personalInfo.equals("")) {
                    ssEntityList.clear();
                    rvAit.setVisibility(View.VISIBLE);
                    searchRv.setVisibility(View.INVISIBLE);
                    topp.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 搜索选中筛选
     */
    private void searchclick(int position) {
        // Toggles a search hit: it flips the hit's flag, gives the same flag to every main-list
        // entry with that friend id, and removes or appends the matching chip. It then updates the
        // button and refreshes all three adapters.
        boolean select = ssEntityList.get(position).isSelect();
        CircleInviteFriendsIvEntity circleInviteFriendsIvEntity = new CircleInviteFriendsIvEntity();
        if (select) {
            ssEntityList.get(position).setSelect(false);
            for (int i = 0; i < searchEntityList.size(); i++) {
                if (searchEntityList.get(i).getFriendId().equals(ssEntityList.get(position).getFriendId())) {
                    searchEntityList.get(i).setSelect(false);
                }
            }
            for (int j = 0; j < ivEntityList.size(); j++) {
                if (ivEntityList.get(j).getSelect_id().equals(ssEntityList.get(position).getFriendId())) {
                    ivEntityList.remove(j);
                }
            }
        } else {
            ssEntityList.get(position).setSelect(true);
            for (int i = 0; i < searchEntityList.size(); i++) {
                if (searchEntityList.get(i).getFriendId().equals(ssEntityList.get(position).getFriendId())) {
                    searchEntityList.get(i).setSelect(true);
                }
            }
            circleInviteFriendsIvEntity.setSelect_iv(ssEntityList.get(position).getHeaderImg());
            circleInviteFriendsIvEntity.setSelect_id(ssEntityList.get(position).getFriendId());
            circleInviteFriendsIvEntity.setSelect_name(ssEntityList.get(position).getNickName());
            ivEntityList.add(circleInviteFriendsIvEntity);
        }
        // With three chips, for example, the button reads 确定(3) and takes btNo's place; with no
        // chips, btNo comes back.
        if (ivEntityList.size() > 0) {
            bt.setVisibility(View.VISIBLE);
            btNo.setVisibility(View.INVISIBLE);
            bt.setText("确定(" + ivEntityList.size() + ")");
        } else {
            bt.setVisibility(View.INVISIBLE);
            btNo.setVisibility(View.VISIBLE);
        }
        aitListAdapter.notifyDataSetChanged();
        ivAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 成员列表点击事件
     */
    private void itemClick(int position) {
        // Does the same toggle for an entry of the main list by position. Deselecting removes the
        // chip whose id equals that friend's id, and selecting appends a new chip.
        boolean select = searchEntityList.get(position).isSelect();
        CircleInviteFriendsIvEntity circleInviteFriendsIvEntity = new CircleInviteFriendsIvEntity();
        if (select) {
            searchEntityList.get(position).setSelect(false);
            for (int i = 0; i < ivEntityList.size(); i++) {
                if (ivEntityList.get(i).getSelect_id().equals(searchEntityList.get(position).getFriendId())) {
                    ivEntityList.remove(i);
                    searchEntityList.get(position).setSelect(false);
                }
            }
        } else {
            searchEntityList.get(position).setSelect(true);
            circleInviteFriendsIvEntity.setSelect_iv(searchEntityList.get(position).getHeaderImg());
            circleInviteFriendsIvEntity.setSelect_id(searchEntityList.get(position).getFriendId());
            circleInviteFriendsIvEntity.setSelect_name(searchEntityList.get(position).getNickName());
            ivEntityList.add(circleInviteFriendsIvEntity);
        }
        if (ivEntityList.size() > 0) {
            bt.setVisibility(View.VISIBLE);
            btNo.setVisibility(View.INVISIBLE);
            bt.setText("确定(" + ivEntityList.size() + ")");
        } else {
            bt.setVisibility(View.INVISIBLE);
            btNo.setVisibility(View.VISIBLE);
        }
        aitListAdapter.notifyDataSetChanged();
        ivAdapter.notifyDataSetChanged();
    }


    /**
     * 获取全部联系人
     */
    private void initFriendsList(String personalInfo) {
        // Nothing is returned here; the friend list comes back through the subscriber in
        // dataObserver.
        mViewModel.getFriendsSearch(personalInfo);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each delivery rebuilds the main list from the payload.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST, ReturnResult.class).observe(this, (ReturnResult returnResult) -> {
            searchEntityList.clear();
            if (returnResult.isSuccess()) {
                List<PersonFriendsSearchEntity> data = (List<PersonFriendsSearchEntity>) returnResult.getData();
                // btNo is shown only when there is at least one friend.
                if (data.size() > 0) {
                    btNo.setVisibility(View.VISIBLE);
                } else {
                    btNo.setVisibility(View.GONE);
                }
                // Matches exactly one ASCII letter, which splits friends into a lettered group and
                // a '#' group.
                Pattern pattern = Pattern.compile("[a-zA-Z]");
                for (int i = 0; i < data.size(); i++) {
                    // Flags are reset so that only the preselected ids below come back checked.
                    data.get(i).setSelect(false);
                    if (TextUtils.isEmpty(data.get(i).getNickName())){
                        // A blank name becomes a single space, so that substring(0, 1) below has a
                        // character to take.
                        data.get(i).setNickName(" ");
                    }
                    // Gets the initial of the first character: a Chinese character gives its
                    // pinyin initial. If the result is not a single letter, such as for a digit,
                    // the friend is marked '#'.
                    String shortPinyin = PinyinHelper.getShortPinyin(data.get(i).getNickName().substring(0, 1));
                    if (pattern.matcher(shortPinyin).matches() && !shortPinyin.equals(" ") && shortPinyin != null) {
                        searchEntityList.add(data.get(i));
                    } else {
                        data.get(i).setShortpin("#");
                    }
                }
                // Only the lettered friends are sorted here, by their shortpin values, using a
                // Chinese-locale collator.
                Collections.sort(searchEntityList, new Comparator<PersonFriendsSearchEntity>() {
                    @Override
                    public int compare(PersonFriendsSearchEntity personFriendsSearchEntity1, PersonFriendsSearchEntity personFriendsSearchEntity2) {
                        String o1 = personFriendsSearchEntity1.getShortpin();
                        if (personFriendsSearchEntity2.getNickName() == null) {
                            personFriendsSearchEntity2.setNickName(" ");
                        }
                        Collator instance = Collator.getInstance(Locale.CHINA);
                        return instance.getCollationKey(o1).compareTo(instance.getCollationKey(personFriendsSearchEntity2.getShortpin()));

                    }
                });
                // This loop's test is the opposite of the first loop's, so each '#' friend is
                // appended once, after the sorted part, in payload order.
                for (int i = 0; i < data.size(); i++) {
                    String shortPinyin1 = PinyinHelper.getShortPinyin(data.get(i).getNickName().substring(0, 1));
                    if (!pattern.matcher(shortPinyin1).matches()) {
                        searchEntityList.add(data.get(i));
                    }
                }
                setType(searchEntityList);
                if (searchEntityList.size() > 0) {
                    for (int i = 0; i < searchEntityList.size(); i++) {
                        // Each friend whose id is in the caller's list is checked and gets a chip,
                        // in list order.
                        if (selectAitIds.contains(searchEntityList.get(i).getFriendId())) {
                            searchEntityList.get(i).setSelect(true);
                            CircleInviteFriendsIvEntity circleInviteFriendsIvEntity = new CircleInviteFriendsIvEntity();
                            circleInviteFriendsIvEntity.setSelect_iv(searchEntityList.get(i).getHeaderImg());
                            circleInviteFriendsIvEntity.setSelect_id(searchEntityList.get(i).getFriendId());
                            circleInviteFriendsIvEntity.setSelect_name(searchEntityList.get(i).getNickName());
                            ivEntityList.add(circleInviteFriendsIvEntity);
                        }
                    }
                    if (ivEntityList.size() > 0) {
                        bt.setVisibility(View.VISIBLE);
                        btNo.setVisibility(View.INVISIBLE);
                        bt.setText("确定(" + ivEntityList.size() + ")");
                    } else {
                        bt.setVisibility(View.INVISIBLE);
                        btNo.setVisibility(View.VISIBLE);
                    }
                }
                aitListAdapter.replaceData(searchEntityList);
            }
        });
    }

    /**
     * Marks where groups start. An entry gets type 0 when it is first or when its shortpin initial
     * differs from the entry before it, and type 1 otherwise. For shortpins a, a, b, #, the types
     * are 0, 1, 0, 0.
     */
    private void setType(List<PersonFriendsSearchEntity> searchEntityList) {
        // Also brings the full list into view and hides the search results.
        rvAit.setVisibility(View.VISIBLE);
        searchRv.setVisibility(View.INVISIBLE);
        for (int i = 0; i < searchEntityList.size(); i++) {
            if (i == 0) {
                searchEntityList.get(i).setType(0);
            } else if (PinyinHelper.getShortPinyin(searchEntityList.get(i).getShortpin()).equals(PinyinHelper.getShortPinyin(searchEntityList.get(i - 1).getShortpin()))) {
                searchEntityList.get(i).setType(1);
            } else {
                searchEntityList.get(i).setType(0);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from this activity's layout.
        ButterKnife.bind(this);
    }


    /**
     * 保存选中@的信息
     */
    private void saveAitTa() {
        // Each chip becomes a FriendsBean holding its id and name as strings, in chip order.
        List<Feed.FriendsBean> selectList = new ArrayList<>();
        for (int j = 0; j < ivEntityList.size(); j++) {
            //参数赋值
            Feed.FriendsBean friendsBean = new Feed.FriendsBean();
            friendsBean.setFriendId(ivEntityList.get(j).getSelect_id() + "");
            friendsBean.setFriendName(ivEntityList.get(j).getSelect_name() + "");
            selectList.add(friendsBean);
        }
        Intent intent = new Intent();
        intent.putExtra("select_ait_list", (Serializable) selectList);
        // The caller receives result code 9004 with the list under "select_ait_list", passed as
        // Serializable.
        setResult(9004, intent);
        finish();
    }


    @OnClick({R.id.bt})
    public void onViewClicked() {
        saveAitTa();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Selection state is reset on the way out, so the chips are gone and no entry object keeps
        // a checked flag.
        ivEntityList.clear();
        for (int i = 0; i < searchEntityList.size(); i++){
            searchEntityList.get(i).setSelect(false);
        }
    }
}
