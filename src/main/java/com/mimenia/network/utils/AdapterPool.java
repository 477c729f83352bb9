/*
 * Hands out ready-bound DelegateAdapter builders for the contacts, new-friends, company-info and
 * search lists. The pool itself is one lazily created shared instance, created under a class lock.
 * Each getter maps item classes to the holders that draw them and returns the builder unbuilt, so
 * callers finish building it.
 */
package com.mimenia.network.utils;

import android.content.Context;

import com.adapter.adapter.DelegateAdapter;
import com.mimenia.network.companyCenter.adapter.NoCompanyConstactHolder;
import com.mimenia.network.companyCenter.bean.NoCompanyConstact;
import com.mimenia.network.imPart.holder.AdressItemTypeListHolder;
import com.mimenia.network.imPart.holder.VerifyfriendsListHolder;
import com.mimenia.network.imPart.vo.AdressItemType;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.searchFind.adapter.SearchCompanyListHolder;
import com.mimenia.network.searchFind.adapter.SearchDynamicStateListHolder;
import com.mimenia.network.searchFind.adapter.SearchMoreItemHolder;
import com.mimenia.network.searchFind.adapter.SearchProductListHolder;
import com.mimenia.network.searchFind.adapter.SearchResultEmptyHolder;
import com.mimenia.network.searchFind.adapter.SearchTypeTitleHolder;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.searchFind.bean.SearchMoreItemEntity;
import com.mimenia.network.searchFind.bean.SearchProductListEntity;
import com.mimenia.network.searchFind.bean.SearchResultEmptyEntity;
import com.mimenia.network.searchFind.bean.SearchTypeTitleEntity;

public class AdapterPool {

    private static AdapterPool adapterPool;

    /**
     * Despite its name this returns the one shared instance; the second null check inside the lock
     * stops two threads that both saw null from each creating a pool.
     */
    public static AdapterPool newInstance() {
        if (adapterPool == null) {
            synchronized (AdapterPool.class) {
                if (adapterPool == null) {
                    adapterPool = new AdapterPool();
                }
            }
        }
        return adapterPool;
    }

    //通讯录
    public DelegateAdapter.Builder getContactsBookAdapter(Context context) {
        // Every call makes a new builder and new holders bound to the given context; nothing is
        // cached between calls.
        return new DelegateAdapter.Builder<>().bind(
                AdressItemType.class, new AdressItemTypeListHolder(context));
    }
    //新的朋友
    public DelegateAdapter.Builder getNewFriendsListAdapter(Context context) {
        return new DelegateAdapter.Builder<>().bind(
                Verifyfriends.class, new VerifyfriendsListHolder(context));
    }


    //未使用企业信息
    public DelegateAdapter.Builder getCompanyInfoAdapter(Context context) {
        return new DelegateAdapter.Builder<>().bind(
                NoCompanyConstact.class, new NoCompanyConstactHolder(context));
    }


    //搜索
    public DelegateAdapter.Builder getSearchResultAllAdapter(Context context) {
        // The all-results search list mixes six item kinds. Each entity class is paired with its
        // own holder: section titles, companies, "see more" rows, products and services, dynamics,
        // and an empty placeholder.
        return new DelegateAdapter.Builder<>()
                //分割线条目
                .bind(SearchTypeTitleEntity.class, new SearchTypeTitleHolder(context))
                //企业板块
                .bind(SearchCompanyListEntity.class, new SearchCompanyListHolder(context))
                //查看更多
                .bind(SearchMoreItemEntity.class, new SearchMoreItemHolder(context))
                //产品与服务
                .bind(SearchProductListEntity.class, new SearchProductListHolder(context))
                //动态
                .bind(SearchDynamicStateEntity.class, new SearchDynamicStateListHolder(context))
                //空占位
                .bind(SearchResultEmptyEntity.class, new SearchResultEmptyHolder(context));
    }

}
