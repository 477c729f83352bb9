/*
 * Lets the user pick friends to invite into a circle and then sends the invitation. The friend
 * list comes in through the EVENT_KEY_CIRCLE_FRIENDS_LIST subscriber in dataObserver. There it is
 * flattened out of its groups, sorted by each user's short pinyin, and tagged by settype so that a
 * row whose first letter differs from the row above starts a new group. Typing in the search bar
 * builds a filtered copy in searchEntityList and swaps which list is visible. Tapping a row in
 * either list goes through searchclick or itemclick, which keep the select flags in both lists and
 * the chosen-avatar list ivEntityList matched by friend id, and update the two invite buttons. The
 * three lists, two adapters and both buttons are static, so they outlive a single instance until
 * onDestroy clears them; the invite button's click handler then sends ivEntityList to
 * addCircleMember.
 */
package com.mimenia.network.circlePart;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.adapter.CircleInviteFriendsAdapter;
import com.mimenia.network.circlePart.adapter.CircleInviteFriendsIvAdapter;
import com.mimenia.network.circlePart.adapter.CircleSearchAdapter;
import com.mimenia.network.circlePart.bean.CircleFriendsListEntity;
import com.mimenia.network.circlePart.bean.CircleInviteFriendsIvEntity;
import com.mimenia.network.circlePart.bean.CircleInvitePhoneEntity;
import com.mimenia.network.circlePart.bean.CircleInviteSearchEntity;
import com.mimenia.network.circlePart.bean.CircleMemberInviteEntity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CircleInviteFriendsActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    RecyclerView inviteFriendsRv;

    RecyclerView rvMember;

    ClearEditText searchBarView;
    RecyclerView searchRv;
    TextView topp;
    RelativeLayout emptyRl;

    private WeakReference<CircleInviteFriendsActivity> weakReference;
    /**
     * Held statically, so the reference stays valid after this activity is gone until onDestroy
     * nulls it; it is built in initUI over circleFriendsListEntityList.
     */
    public static CircleInviteFriendsAdapter circleInviteFriendsAdapter;//列表展示adapter
    /**
     * Static like the friends adapter and nulled in onDestroy; it renders ivEntityList as the
     * horizontal avatar strip in rvMember.
     */
    public static CircleInviteFriendsIvAdapter circleInviteFriendsIvAdapter;//列表展示adapter
    CircleSearchAdapter circleSearchAdapter;
    /**
     * The master friend list after flattening and sorting, with one select flag per friend; search
     * rows are copies, so every select change must be written back here by matching friend id.
     */
    public static List<CircleFriendsListEntity.UsersBean> circleFriendsListEntityList = new ArrayList<>();//我的好友列表
    /**
     * One entry per chosen friend, holding image, id and name; its size drives the invite button
     * label, and onViewClicked sends it. The cancel menu and onDestroy both clear it, because as a
     * static list it would otherwise carry selections into the next opening.
     */
    public static List<CircleInviteFriendsIvEntity> ivEntityList = new ArrayList<>();//图片展示列表
    /**
     * Rebuilt from the master list on each search edit; each entry is a separate object with its
     * own select flag, linked back only by search id.
     */
    public static List<CircleInviteSearchEntity> searchEntityList = new ArrayList<>();//搜索列表
    private int page = 1;
    /**
     * bt is shown with a count while at least one friend is chosen and btNo is shown otherwise;
     * both are looked up in initView and nulled in onDestroy.
     */
    public static Button bt;
    public static Button btNo;
    List<CircleInvitePhoneEntity> phoneEntityList = new ArrayList<>();
    /**
     * userInfo and circleMemberInviteEntity are reused on every onViewClicked; userInfo is cleared
     * first so a second send does not repeat earlier entries.
     */
    List<CircleMemberInviteEntity.UserInfoBean> userInfo = new ArrayList<>();
    CircleMemberInviteEntity circleMemberInviteEntity = new CircleMemberInviteEntity();
    /**
     * Taken from the "circle_id" extra and used both to fetch friends and to add members; it is
     * null if the launching intent lacks that extra.
     */
    String circleId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<CircleInviteFriendsActivity>(this);
        loadManager.showSuccess();
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The text menu added on the left clears the chosen list before finishing, so a cancelled
        // session leaves no selections in the static ivEntityList.
        TextView createText = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("取消")
                .menuTextSize(16)
                .menuTextColor(ContextCompat.getColor(this, R.color.gray_normal))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        ivEntityList.clear();
                        finish();
                    }
                })
                .createText();
        titleBar.addLeftView(createText);
        circleId = getIntent().getStringExtra("circle_id");
        initUI();
        initFriendsList(circleId, "");

    }

    /**
     * Nothing is returned here; the list this screen shows is filled only by the friends-list
     * subscriber in dataObserver.
     */
    private void initFriendsList(String id, String friend_name) {
        mViewModel.getCircleFriends(id, friend_name);
    }

    /**
     * Sets up three lists: searchRv for search results, inviteFriendsRv for the full friend list,
     * and rvMember as a horizontal avatar strip. Each adapter wraps one of the static lists
     * directly, so the click handlers mutate those lists and then call notifyDataSetChanged.
     */
    private void initUI() {
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        inviteFriendsRv.setLayoutManager(linearLayoutManager);
        circleInviteFriendsAdapter = new CircleInviteFriendsAdapter(circleFriendsListEntityList);
        inviteFriendsRv.setAdapter(circleInviteFriendsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rvMember.setLayoutManager(layoutManager);
        circleInviteFriendsIvAdapter = new CircleInviteFriendsIvAdapter(R.layout.item_circle_invite_friends_img_list, ivEntityList);
        rvMember.setAdapter(circleInviteFriendsIvAdapter);
        circleSearchAdapter = new CircleSearchAdapter(R.layout.item_invite_friends_list, searchEntityList);
        searchRv.setAdapter(circleSearchAdapter);
        // In the search list, both a row tap and a tap on any child view toggle the selection.
        circleSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchclick(position);
            }
        });
        circleSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                searchclick(position);
            }
        });
        circleInviteFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemclick(position);
            }
        });
        // In the friend list, a child click counts only when it comes from the cbSelect checkbox,
        // so other child views in the row do not toggle the selection.
        circleInviteFriendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cbSelect) {
                    itemclick(position);
                }
            }
        });
        searchBarView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Before every edit, the screen falls back to the full friend list with no results
                // header; afterTextChanged then decides which list to show.
                searchEntityList.clear();
                CheckBox checkBox = (CheckBox) LayoutInflater.from(CircleInviteFriendsActivity.this)
                        .inflate(R.layout.item_invite_friends_list, null)
                        .findViewById(R.id.cbSelect);
                checkBox.setBackgroundResource(R.drawable.checkbox_select);
                inviteFriendsRv.setVisibility(View.VISIBLE);
                searchRv.setVisibility(View.INVISIBLE);
                topp.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A friend matches if the trimmed query is contained in the nickname, or if the query
            // equals, ignoring case, the short pinyin of the nickname's first character, or else
            // if the phone contains the query. For example, a nickname whose first character has
            // short pinyin "w" matches the query "W". substring(0, 1) needs a nickname of at least
            // one character; dataObserver turns null names into a single space.
            @Override
            public void afterTextChanged(Editable s) {
                //每当编辑框的内容发生改变时调用改方法
                //获取编辑框中的内容
                String string = searchBarView.getText().toString().trim();
                //实时刷新
                searchEntityList.clear();
                for (int i = 0; i < circleFriendsListEntityList.size(); i++) {
                    String firstLetter = PinyinHelper.getShortPinyin(circleFriendsListEntityList.get(i).getNickName().substring(0, 1));
                    if (circleFriendsListEntityList.get(i).getNickName().contains(string) || string.equalsIgnoreCase(firstLetter)) {
                        // The friend's fields, including isChoose and the current select flag, are
                        // copied into a new entry, so a search row starts out showing the same
                        // state as the master row.
                        CircleInviteSearchEntity circleSearchEntity = new CircleInviteSearchEntity();
                        circleSearchEntity.setIsChoose(circleFriendsListEntityList.get(i).getIsChoose());
                        circleSearchEntity.setSearchName(circleFriendsListEntityList.get(i).getNickName());
                        circleSearchEntity.setSearchIv(circleFriendsListEntityList.get(i).getHeaderImg());
                        circleSearchEntity.setSearchPhone(circleFriendsListEntityList.get(i).getPhone());
                        circleSearchEntity.setSearchId(circleFriendsListEntityList.get(i).getFriendId());
                        circleSearchEntity.setSelect(circleFriendsListEntityList.get(i).isSelect());
                        searchEntityList.add(circleSearchEntity);
                    } else if (circleFriendsListEntityList.get(i).getPhone().contains(string)) {

                        CircleInviteSearchEntity circleSearchEntity = new CircleInviteSearchEntity();
                        circleSearchEntity.setIsChoose(circleFriendsListEntityList.get(i).getIsChoose());
                        circleSearchEntity.setSearchName(circleFriendsListEntityList.get(i).getNickName());
                        circleSearchEntity.setSearchIv(circleFriendsListEntityList.get(i).getHeaderImg());
                        circleSearchEntity.setSearchPhone(circleFriendsListEntityList.get(i).getPhone());
                        circleSearchEntity.setSearchId(circleFriendsListEntityList.get(i).getFriendId());
                        circleSearchEntity.setSelect(circleFriendsListEntityList.get(i).isSelect());
                        searchEntityList.add(circleSearchEntity);

                    }
                }
                inviteFriendsRv.setItemViewCacheSize(0);

                // The filtered list replaces the search adapter's data, and the search list is
                // then shown in place of the full list.
                circleSearchAdapter.replaceData(searchEntityList);
                inviteFriendsRv.setVisibility(View.INVISIBLE);
                searchRv.setVisibility(View.VISIBLE);
                // The count header topp appears only when there are results; otherwise the empty
                // view is shown.
                if (searchEntityList.size() > 0) {
                    topp.setVisibility(View.VISIBLE);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                }
                // An empty query matches every friend, because contains("") is true, so this
                // branch is what returns the screen to the full list once the box is cleared.
                if (string == null || string.equals("")) {
                    searchEntityList.clear();
                    inviteFriendsRv.setVisibility(View.VISIBLE);
                    searchRv.setVisibility(View.INVISIBLE);
                    topp.setVisibility(View.GONE);
                }
            }
        });
    }

    //点击列表
    private void searchclick(int position) {
        // Toggles the search row at this position. Only a friend whose isChoose text parses as
        // true can change, since parseBoolean returns false for anything but "true" in any case.
        // Other rows leave all lists untouched but still refresh the buttons.
        boolean select = searchEntityList.get(position).isSelect();
        boolean isChoose = Boolean.parseBoolean(searchEntityList.get(position).getIsChoose());
        CircleInviteFriendsIvEntity circleInviteFriendsIvEntity = new CircleInviteFriendsIvEntity();
        // Deselecting clears the flag on the search row and on the master row with the same friend
        // id, then removes the avatar entry with that id.
        if (select) {
            if (isChoose) {
                searchEntityList.get(position).setSelect(false);
                for (int i = 0; i < circleFriendsListEntityList.size(); i++) {
                    if (circleFriendsListEntityList.get(i).getFriendId().equals(searchEntityList.get(position).getSearchId())) {
                        circleFriendsListEntityList.get(i).setSelect(false);
                    }
                }
                for (int i = 0; i < ivEntityList.size(); i++) {
                    if (ivEntityList.get(i).getSelect_id().equals(searchEntityList.get(position).getSearchId())) {
                        ivEntityList.remove(i);
                    }
                }
            }
        } else {
            // Selecting sets both flags and appends an avatar entry built from the search row's
            // image, id and name.
            if (isChoose) {
                searchEntityList.get(position).setSelect(true);
                for (int i = 0; i < circleFriendsListEntityList.size(); i++) {
                    if (circleFriendsListEntityList.get(i).getFriendId().equals(searchEntityList.get(position).getSearchId())) {
                        circleFriendsListEntityList.get(i).setSelect(true);
                    }
                }
                circleInviteFriendsIvEntity.setSelect_iv(searchEntityList.get(position).getSearchIv());
                circleInviteFriendsIvEntity.setSelect_id(searchEntityList.get(position).getSearchId());
                circleInviteFriendsIvEntity.setSelect_name(searchEntityList.get(position).getSearchName());
                ivEntityList.add(circleInviteFriendsIvEntity);
            }
        }
        // Three chosen friends give the label "立即邀请(3)" with btNo hidden; with none chosen, bt is
        // hidden and btNo is shown instead.
        if (ivEntityList.size() > 0) {
            bt.setVisibility(View.VISIBLE);
            btNo.setVisibility(View.INVISIBLE);
            bt.setText("立即邀请" + "(" + ivEntityList.size() + ")");
        } else {
            bt.setVisibility(View.INVISIBLE);
            btNo.setVisibility(View.VISIBLE);
        }
        // All three adapters are refreshed, because select flags changed in both row lists and the
        // avatar list may have grown or shrunk.
        circleSearchAdapter.notifyDataSetChanged();
        circleInviteFriendsIvAdapter.notifyDataSetChanged();
        circleInviteFriendsAdapter.notifyDataSetChanged();
    }


    //点击列表
    private void itemclick(int position) {
        // Mirrors searchclick for the full list: the position indexes circleFriendsListEntityList,
        // and the matching search rows are kept in step by friend id. As in searchclick, the
        // change only happens when isChoose is "true".
        boolean select = circleFriendsListEntityList.get(position).isSelect();
        boolean isChoose = Boolean.parseBoolean(circleFriendsListEntityList.get(position).getIsChoose());
        CircleInviteFriendsIvEntity circleInviteFriendsIvEntity = new CircleInviteFriendsIvEntity();
        if (select) {
            if (isChoose) {
                circleFriendsListEntityList.get(position).setSelect(false);
                for (int i = 0; i < searchEntityList.size(); i++) {
                    if (searchEntityList.get(i).getSearchId().equals(circleFriendsListEntityList.get(position).getFriendId())) {
                        searchEntityList.get(i).setSelect(false);
                    }
                }
                // Removes this friend's avatar entry by id and clears the master row's flag again.
                for (int i = 0; i < ivEntityList.size(); i++) {
                    if (ivEntityList.get(i).getSelect_id().equals(circleFriendsListEntityList.get(position).getFriendId())) {
                        ivEntityList.remove(i);
                        circleFriendsListEntityList.get(position).setSelect(false);
                    }
                }
            }
        } else {
            // Appends the friend's image, id and name as a new avatar entry, then marks any
            // matching search row as selected.
            if (isChoose) {
                circleFriendsListEntityList.get(position).setSelect(true);
                circleInviteFriendsIvEntity.setSelect_iv(circleFriendsListEntityList.get(position).getHeaderImg());
                circleInviteFriendsIvEntity.setSelect_id(circleFriendsListEntityList.get(position).getFriendId());
                circleInviteFriendsIvEntity.setSelect_name(circleFriendsListEntityList.get(position).getNickName());
                ivEntityList.add(circleInviteFriendsIvEntity);
                for (int i = 0; i < searchEntityList.size(); i++) {
                    if (searchEntityList.get(i).getSearchId().equals(circleFriendsListEntityList.get(position).getFriendId())) {
                        searchEntityList.get(i).setSelect(true);
                    }
                }
            }
        }
        if (ivEntityList.size() > 0) {
            bt.setVisibility(View.VISIBLE);
            btNo.setVisibility(View.INVISIBLE);
            bt.setText("立即邀请" + "(" + ivEntityList.size() + ")");
        } else {
            bt.setVisibility(View.INVISIBLE);
            btNo.setVisibility(View.VISIBLE);
        }
        // The search adapter is not notified here; searchEntityList is rebuilt from the master
        // list on the next edit.
        circleInviteFriendsAdapter.notifyDataSetChanged();
        circleInviteFriendsIvAdapter.notifyDataSetChanged();

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        //我的好友列表
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_FRIENDS_LIST, ReturnResult.class)
                .observe(this, result -> {
                    // Users from every group are collected into one list, with each select flag
                    // reset to false, so a fresh load starts the friend rows unselected.
                    if (result.isSuccess()) {
                        List<CircleFriendsListEntity> data = (List<CircleFriendsListEntity>) result.getData();
                        List<CircleFriendsListEntity.UsersBean> usersBeanList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            List<CircleFriendsListEntity.UsersBean> users = data.get(i).getUsers();
                            for (int j = 0; j < users.size(); j++) {
                                users.get(j).setSelect(false);
                                usersBeanList.add(users.get(j));
                            }
                        }
                        circleFriendsListEntityList.clear();
                        circleFriendsListEntityList.addAll(usersBeanList);
                        // Null nicknames become a single space, so substring(0, 1) in settype and
                        // in search always has a character to take.
                        for (int i = 0; i < circleFriendsListEntityList.size(); i++) {
                            if (circleFriendsListEntityList.get(i).getNickName() == null) {
                                circleFriendsListEntityList.get(i).setNickName(" ");
                            }
                        }
                        // Orders friends by the collation of their short pinyin in the Chinese
                        // locale, so names that share an initial end up next to each other, which
                        // settype relies on.
                        Collections.sort(circleFriendsListEntityList, new Comparator<CircleFriendsListEntity.UsersBean>() {
                            @Override
                            public int compare(CircleFriendsListEntity.UsersBean o1, CircleFriendsListEntity.UsersBean o2) {
                                if (o2.getNickName() == null) {
                                    o2.setNickName(" ");
                                }
                                Collator collator = Collator.getInstance(Locale.CHINA);
                                return collator.getCollationKey(o1.getShortpin()).compareTo(collator.getCollationKey(o2.getShortpin()));
                            }
                        });

                        // An empty result skips settype and replaceData, so the adapter keeps
                        // whatever it showed before.
                        if (circleFriendsListEntityList.size() > 0) {
                            settype();
                            circleInviteFriendsAdapter.replaceData(circleFriendsListEntityList);
                        }

                    }
                });

        //添加圈子成员
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_INVITE_MEMBER, ReturnResult2.class)
                .observe(this, result -> {
                    // Only a successful result is reported, with a toast; a failed result shows
                    // nothing.
                    if (result.isSuccess()) {
                        IToast.show("邀请成功");
                    }
                });
    }


    //设置分类
    private void settype() {
        // Type 0 marks the first row of a letter group and 1 marks a row that continues it,
        // comparing the short pinyin of the first character with the previous row's. For example,
        // initials a, a, b become 0, 1, 0, and row 0 is always 0. This assumes the list is already
        // sorted.
        inviteFriendsRv.setVisibility(View.VISIBLE);
        searchRv.setVisibility(View.INVISIBLE);
        for (int k = 0; k < circleFriendsListEntityList.size(); k++) {
            if (k == 0) {
                circleFriendsListEntityList.get(0).setType(0);
            } else {
                String substring1 = PinyinHelper.getShortPinyin(circleFriendsListEntityList.get(k).getNickName().substring(0, 1));
                String substring2 = PinyinHelper.getShortPinyin(circleFriendsListEntityList.get(k - 1).getNickName().substring(0, 1));
                if (substring1.equals(substring2)) {
                    circleFriendsListEntityList.get(k).setType(1);
                } else {
                    circleFriendsListEntityList.get(k).setType(0);
                }
            }
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_invite_friends;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ivEntityList.clear();
        searchEntityList.clear();
        circleFriendsListEntityList.clear();
        circleInviteFriendsAdapter = null;
        circleInviteFriendsIvAdapter = null;
        bt = null;
        btNo = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btNo = (Button) findViewById(R.id.bt_no);
        bt = (Button) findViewById(R.id.bt);
    }

    /**
     * Converts each chosen avatar entry into a user record with a name and an id, attaches the
     * list to the reused invite entity and sends it with circleId. The activity finishes right
     * away; the success toast comes from the invite subscriber.
     */
    public void onViewClicked() {
        userInfo.clear();
        for (int i = 0; i < ivEntityList.size(); i++) {
            CircleMemberInviteEntity.UserInfoBean userInfoBean = new CircleMemberInviteEntity.UserInfoBean();
            userInfoBean.setNickName(ivEntityList.get(i).getSelect_name());
            userInfoBean.setUserId(ivEntityList.get(i).getSelect_id());
            userInfo.add(userInfoBean);
        }
        circleMemberInviteEntity.setUserInfo(userInfo);
        mViewModel.addCircleMember(circleId, circleMemberInviteEntity);
        finish();
    }
}
