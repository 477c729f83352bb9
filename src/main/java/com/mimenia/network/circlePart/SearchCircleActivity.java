/*
 * Searches circles by keyword, lists the matches and opens a circle's homepage when one is tapped.
 * Each edit to the query box that leaves non-blank trimmed text calls the view model's
 * searchAllCircle, and so does the keyboard search action. Results come back through the observer
 * registered in dataObserver. The isShowToast flag is set by whichever path started the request
 * and decides whether an empty result is reported. The data field keeps the last successful
 * result, and item clicks index into it.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.adapter.SearchCircleAdapter;
import com.mimenia.network.circlePart.bean.SearchCircleEntity;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索圈子界面
 */
public class SearchCircleActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    EditText query;
    TextView tvCancel;
    RecyclerView rv;
    ImageButton searchClear;
    RelativeLayout rlNoCircle;
    private SearchCircleAdapter searchCircleAdapter;
    /**
     * Last list from a successful search. The adapter is given this same list, so click positions
     * map straight onto it. It stays null until the first result arrives.
     */
    private List<SearchCircleEntity> data;
    private Context context = this;
    private WeakReference<SearchCircleActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        query.setHint("搜索圈子");
        initRv();

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box, trimmed, rather than s, so input made only of spaces counts
                // as empty and sends no request.
                String s1 = query.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    // Searches started by typing stay quiet when nothing matches.
                    isShowToast = false;
                    mViewModel.searchAllCircle(s1);
                } else {
                    // Clearing the box only hides the list; the adapter contents and the no-result
                    // view stay as they were.
                    rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = query.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        isShowToast = true;
                        mViewModel.searchAllCircle(s);
                    } else {
                        rv.setVisibility(View.GONE);
                    }
                    // Returning true consumes the search action. Other actions return false so
                    // their default handling still runs.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //搜索之后的圈子列表
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_SEARCH_ALL_CIRCLE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                data = (List<SearchCircleEntity>) returnResult.getData();
                // Example: a 3-entry result shows the list, hides the no-result view and hands the
                // adapter the query text as it reads when the result arrives. A 0-entry result
                // hides the list, and only a search-key request (isShowToast true) also toasts and
                // shows the no-result view. An unsuccessful result changes nothing on screen.
                if (data.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    rlNoCircle.setVisibility(View.GONE);
                    searchCircleAdapter.setKeyWord(query.getText().toString().trim());
                    searchCircleAdapter.replaceData(data);
                } else {
                    rv.setVisibility(View.GONE);
                    if (isShowToast) {
                        IToast.show("没有搜索到相关圈子");
                        rlNoCircle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Both search paths write this flag and the observer reads it. Because requests are
     * asynchronous, the value seen is the one set by whichever path ran last.
     */
    private boolean isShowToast = false;

    private void initRv() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; replaceData in the observer fills it.
        searchCircleAdapter = new SearchCircleAdapter(R.layout.item_search_circle, new ArrayList<>());
        rv.setAdapter(searchCircleAdapter);

        searchCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes data rather than the adapter, relying on both holding the same list
                // after replaceData.
                SearchCircleEntity searchCircleEntity = data.get(position);

                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                // The homepage receives the id under the same "circle_id" key that
                // QuitCircleActivity reads.
                intent.putExtra("circle_id", searchCircleEntity.getCircleId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_circle;
    }

    public void onViewClicked() {
        // Closes the screen without running any last search.
        finish();
    }
}
