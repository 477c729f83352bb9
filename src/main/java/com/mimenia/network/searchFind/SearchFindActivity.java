/*
 * Search entry screen that keeps a history of search words, newest first, and shows it as tappable
 * tags in a flow layout. Each search opens SearchFindResultActivity with the word and a type code.
 * The history is read from shared preferences as one comma-joined string when the views are set
 * up. setSearchData, addSearchHistory and the clear button change it in memory, and initHistory
 * re-renders it after each change. saveSearchHistory writes back at most eight entries in
 * onDestroy. Typing swaps the history block for three typed-search rows that echo the text.
 */
package com.mimenia.network.searchFind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;
import com.mimenia.network.utils.SharedPreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class SearchFindActivity extends AbsLifecycleActivity<SearchFindViewModel> {


    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ll_find_search)
    LinearLayout llFindSearch;
    @BindView(R.id.tvSearchWord)
    TextView tvSearchWord;
    @BindView(R.id.ll_search_company)
    LinearLayout llSearchCompany;
    @BindView(R.id.tvSearchWord2)
    TextView tvSearchWord2;
    @BindView(R.id.ll_search_product)
    LinearLayout llSearchProduct;
    @BindView(R.id.tvSearchWord3)
    TextView tvSearchWord3;
    @BindView(R.id.ll_search_dynamic)
    LinearLayout llSearchDynamic;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.tvClearHistory)
    TextView tvClearHistory;
    @BindView(R.id.fl)
    FlowLayout fl;

    /**
     * Holds the activity itself; it is used for inflating tags, building intents and reading or
     * writing preferences.
     */
    private Context context = this;

    /**
     * Index 0 is the most recent word; every add removes an existing copy first, so a word appears
     * once and moves to the front.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();

    private WeakReference<SearchFindActivity> weakReference;


    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_find;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        initSearchHistory();

        initListener();
    }

    /**
     * Rebuilds all tag views from scratch on every call, so it is safe to call after any change to
     * searchHistory. An empty list hides the whole history block. A non-empty list does not make
     * the block visible again; the text watcher does that when the query becomes empty.
     */
    private void initHistory() {
        fl.removeAllViews();
        if (searchHistory.size() == 0) {
            rl_history.setVisibility(View.GONE);
            return;
        }
        if (null != searchHistory && searchHistory.size() > 0) {
            for (String f : searchHistory) {
                TextView textView = (TextView) View.inflate(context, R.layout.item_tag, null);
                textView.setText(f);
                // Tapping a tag re-runs a search for that word, which also moves it to the front
                // of the history.
                textView.setOnClickListener(v -> setSearchData(f));
                fl.addView(textView);
            }
        }
    }

    /**
     * Moves the word to the front, removing the first existing copy. For example, [a, b, c] with c
     * tapped becomes [c, a, b]. It then opens results with type "0", which is the code used only
     * for history and keyboard searches.
     */
    private void setSearchData(String search_word) {
        searchHistory.remove(search_word);
        searchHistory.add(0, search_word);
        initHistory();
        Intent intent = new Intent(context, SearchFindResultActivity.class);
        intent.putExtra("search_word", search_word);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    /**
     * The saved string ends with a comma, e.g. "a,b,". String.split drops trailing empty strings,
     * so it loads as [a, b]. A missing or empty value hides the history block.
     */
    private void initSearchHistory() {
        String stringSP = SharedPreferencesUtils.getFromSharedPreferences(context, "Search_history", "Search_history");
        if (!TextUtils.isEmpty(stringSP)) {
            String[] strings = stringSP.split(",");
            searchHistory.addAll(Arrays.asList(strings));
            initHistory();
        } else {
            rl_history.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the text watcher with length 0, which shows the history
                // again.
                query.setText("");
                searchClear.setVisibility(View.GONE);
            }
        });

        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory list is cleared here; the empty list is written as an empty
                // string when onDestroy saves.
                searchHistory.clear();
                initHistory();
            }
        });

        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is always consumed, even for blank input, in which case nothing
                // happens. Other IME actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(query.getText().toString().trim())) {
                        setSearchData(query.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even spaces, shows the three typed-search rows with the raw
                // text and hides the history.
                if (s.length() > 0) {
                    llSearchType.setVisibility(View.VISIBLE);
                    rl_history.setVisibility(View.GONE);
                    tvSearchWord.setText(s);
                    tvSearchWord2.setText(s);
                    tvSearchWord3.setText(s);
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    llSearchType.setVisibility(View.GONE);
                    rl_history.setVisibility(View.VISIBLE);
                    searchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same move-to-front rule as setSearchData, but it takes the trimmed query text instead of a
     * tapped tag.
     */
    private void addSearchHistory() {
        String trim = query.getText().toString().trim();
        if (searchHistory.contains(trim)) {
            searchHistory.remove(trim);
        }
        searchHistory.add(0, trim);
        initHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is persisted only here, so changes made on this screen survive only once the
        // activity is destroyed.
        saveSearchHistory();
    }

    /**
     * Joins the first eight entries, each followed by a comma; [a, b] becomes "a,b,". The loop
     * still walks the rest of the list but appends nothing past index 7.
     */
    private void saveSearchHistory() {
        StringBuffer mStringBuffer = new StringBuffer();
        for (int i = 0; i < searchHistory.size(); i++) {
            if (i < 8) {
                mStringBuffer.append(searchHistory.get(i) + ",");
            }
        }
        SharedPreferencesUtils.save2SharedPreferences(context, "Search_history", "Search_history", mStringBuffer.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through the generated
        // SearchFindActivity_ViewBinding; the returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    /**
     * The three typed-search rows send type codes "1" (company), "2" (product) and "3" (dynamic).
     * Each records the query in history before launching. All three read tvSearchWord, which the
     * text watcher keeps equal to the other two word labels.
     */
    @OnClick({R.id.tvCancel, R.id.ll_search_company, R.id.ll_search_dynamic, R.id.ll_search_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Finishing leads to onDestroy, which saves the history.
                finish();
                break;
            case R.id.ll_search_company:
                addSearchHistory();
                Intent intent = new Intent(context, SearchFindResultActivity.class);
                intent.putExtra("search_word", tvSearchWord.getText().toString().trim());
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_search_product:
                addSearchHistory();
                Intent intent1 = new Intent(context, SearchFindResultActivity.class);
                intent1.putExtra("search_word", tvSearchWord.getText().toString().trim());
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.ll_search_dynamic:
                addSearchHistory();
                Intent intent2 = new Intent(context, SearchFindResultActivity.class);
                intent2.putExtra("search_word", tvSearchWord.getText().toString().trim());
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
        }
    }
}
