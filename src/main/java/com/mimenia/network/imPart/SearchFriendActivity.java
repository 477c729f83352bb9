/*
 * Search screen for adding friends. Typing into query mirrors the text into tvSearchPhone and,
 * from three characters on, asks IMViewModel for matching contacts, which dataObserver shows in
 * the RecyclerView. A phone lookup can start from the keyboard search action, a tap on
 * tvSearchPhone or a tap on a result row, and its result arrives on a second event. The first user
 * found opens RequestAddFriendActivity, and an empty result shows the empty-user panel.
 * ButterKnife fills the view fields in onCreate, and initViews attaches the listeners.
 */
package com.mimenia.network.imPart;

import com.mimenia.network.bean.UesrListEntity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.adapter.ContactsListAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.Contacts;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.ToastUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @description：添加好友页面
 */
public class SearchFriendActivity extends AbsLifecycleActivity<IMViewModel> {

    EditText query;
    ImageButton searchClear;
    RelativeLayout rlSearch;
    TextView tvCancel;
    LinearLayout llEmptyUser;
    TextView tvSearchPhone;
    RecyclerView rvSearchResult;
    TextView tvMyFriend;

    private WeakReference<SearchFriendActivity> weakReference;
    private Context context = this;
    /**
     * Fetched the first time hideSoftKeyboard actually hides the keyboard.
     */
    private InputMethodManager inputMethodManager;
    private ContactsListAdapter contactsListAdapter;
    private List<Contacts> data;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        initlinter();
        initRecyclerView();

    }

    /**
     * ContactsListAdapter is built with only a layout, so it starts empty and gets rows only
     * through replaceData in the search observer.
     */
    private void initRecyclerView() {
        rvSearchResult.setHasFixedSize(true); //不改变RecyclerView大小
        rvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        contactsListAdapter = new ContactsListAdapter(R.layout.contacts_list);
        rvSearchResult.setAdapter(contactsListAdapter);
        contactsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row holds no UserInfoEntity, so the user is looked up by the row's phone; the
                // lookup's observer opens RequestAddFriendActivity with the "userInfo" extra.
                mViewModel.searchToppUserByPhone(contactsListAdapter.getItem(position).getPhone(), String.valueOf(1), String.valueOf(10));
            }
        });

    }

    private void initlinter() {

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // INVISIBLE keeps the clear button's layout space while the field is empty.
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
                tvSearchPhone.setText(s);

                // Every change that leaves at least three characters starts a new search, so
                // typing "1380" sends "138" and then "1380". Shorter text sends nothing and leaves
                // the previous results on screen.
                if (s.length() >= 3) {
                    mViewModel.searchAddFriend(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled. The trimmed text must pass
                // PhoneNumUtils.isPhone, and the lookup takes the same fixed "1" and "10"
                // arguments as the other two lookup calls.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = query.getText().toString().trim();
                    boolean phone = PhoneNumUtils.isPhone(context, trim);
                    if (phone) {

                        mViewModel.searchToppUserByPhone(trim, String.valueOf(1), String.valueOf(10));
                    } else {
                        ToastUtil.errorShortToast("请查询正确的手机号");
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string. That hides the clear
                // button and empties tvSearchPhone without starting a search.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });

    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {

        // The keyboard is left alone when the window's soft input mode equals
        // SOFT_INPUT_STATE_HIDDEN exactly. Otherwise a focused view must supply the window token,
        // and with no focused view nothing happens.
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches SearchFriendActivity_ViewBinding, which fills the view fields
        // from the window and wires tvCancel and tvSearchPhone to onViewClicked.
        ButterKnife.bind(this);

    }

    /**
     * Dispatches on view id: tvCancel closes the screen, and tvSearchPhone runs the same phone
     * check and lookup as the keyboard search action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tv_search_phone:
                String trim = query.getText().toString().trim();
                boolean phone = PhoneNumUtils.isPhone(context, trim);
                if (phone) {
                    mViewModel.searchToppUserByPhone(trim, String.valueOf(1), String.valueOf(10));
                } else {
                    ToastUtil.errorShortToast("请查询正确的手机号");
                }
                break;
        }
    }

    @Override
    protected void dataObserver() {
        // Failed results have no branch, so the previous list stays on screen.
        registerSubscriber(IMRepository.EVENT_KEY_SEARCH_ADD_FRIEND, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<Contacts> data = (List<Contacts>) returnResult.getData();
                // An empty result hides both the header and the list. llEmptyUser is hidden only
                // when results are shown.
                if (data.size() == 0) {
                    tvMyFriend.setVisibility(View.GONE);
                    rvSearchResult.setVisibility(View.GONE);
                } else {
                    tvMyFriend.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.VISIBLE);
                    llEmptyUser.setVisibility(View.GONE);
                    contactsListAdapter.replaceData(data);
                }
            }
        });
        // Only the first user in the lookup result is used, and further matches are dropped. A
        // failed lookup changes nothing on screen.
        registerSubscriber(IMRepository.EVENT_KEY_SEARCH_USER_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<UserInfoEntity> list = ((UesrListEntity<UserInfoEntity>) returnResult.getData()).getList();
                if (list.size() > 0) {
                    UserInfoEntity userInfoEntity = list.get(0);
                    Intent intent = new Intent(context, RequestAddFriendActivity.class);
                    intent.putExtra("userInfo", (Serializable) userInfoEntity);
                    startActivity(intent);
                } else {
                    tvMyFriend.setVisibility(View.GONE);
                    rvSearchResult.setVisibility(View.GONE);
                    llEmptyUser.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
