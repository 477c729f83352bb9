package com.mimenia.network.companyCenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.SearchFindActivity;
import com.mimenia.network.searchFind.SearchFindResultActivity;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.searchFind.fragment.SearchResultCompanyListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFindTest extends CompanyTest {

    private static void search(Activity find, String word) {
        EditText query = find.findViewById(R.id.query);
        query.setText(word);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The pull-up of the refresh layout, as a finger would start it. */
    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        settle();
    }

    @Test
    public void searchKeepsEightWordsAndPagesCompaniesWithoutRepeats() throws Exception {
        logIn();
        String tag = "寻" + newPhone().substring(7);
        for (int i = 0; i < 12; i++) {
            newCompany(tag + "公司" + i);
        }
        org.robolectric.android.controller.ActivityController<SearchFindActivity> first =
                org.robolectric.Robolectric.buildActivity(SearchFindActivity.class, new Intent()).setup();
        Activity find = first.get();
        for (int i = 0; i < 9; i++) {
            search(find, "词" + i);
        }
        search(find, tag);
        first.pause().stop().destroy();
        // reopened: the eight newest words, newest first
        ViewGroup words = launch(SearchFindActivity.class, new Intent()).findViewById(R.id.fl);
        assertEquals(8, words.getChildCount());
        assertEquals(tag, ((TextView) words.getChildAt(0)).getText().toString());

        Activity result = follow(find);
        SearchResultCompanyListFragment companies = page(result, 1, SearchResultCompanyListFragment.class);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) companies.getView().findViewById(R.id.rv)).getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        loadMore(companies.getView().findViewById(R.id.smartRefresh));
        waitFor(() -> adapter.getData().size() >= 12);
        Set<String> ids = new HashSet<>();
        for (Object o : (List<?>) adapter.getData()) {
            ids.add(((SearchCompanyListEntity) o).getId());
        }
        assertEquals(12, ids.size());
        assertEquals(12, adapter.getData().size());
    }
}
