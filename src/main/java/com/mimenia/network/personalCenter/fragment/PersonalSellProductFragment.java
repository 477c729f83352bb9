/*
 * Shows one person's product list in a RecyclerView, with management controls when that person is
 * the logged-in user and a read-only list otherwise. The person id from the arguments picks one of
 * two adapters at setup, and that choice is repeated wherever a list result or a click is handled.
 * Requests go through the view model, and their results arrive on four subscriber keys registered
 * in dataObserver, which update the shared companyProductList and the adapters. Paging keeps one
 * page counter shared by both adapters' load-more listeners, and a product change event from
 * EventBus restarts loading at page one.
 */
package com.mimenia.network.personalCenter.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.adapter.CompanyProductManagerAdapter;
import com.mimenia.network.companyCenter.adapter.CompanyProductShowAdapter;
import com.mimenia.network.companyCenter.bean.CompanyProductListInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.OnPersonalProductChangeEvent;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.PublishPersonalProductActivity;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

/**
 * 个人产品列表
 * Use the {@link PersonalSellProductFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PersonalSellProductFragment extends AbsLifecycleFragment<PersonalViewModel> {


    Unbinder unbinder;
    RecyclerView rv;
    TextView tvNoProduct;
    /**
     * 1-based page last requested; load-more increments it before the request and a failed
     * load-more decrements it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int pageSize = 15;
    private CompanyProductManagerAdapter companyProductManagerAdapter;
    /**
     * Product last touched by an item child click; the delete, putaway and sold-out result
     * handlers act on this same object, so it must be set before any of those requests is sent.
     */
    private CompanyProductListInfo productInfo;
    /**
     * Stays null for the owner's own list, so no state filter is sent; it is set to "3" before any
     * request for someone else's list.
     */
    private String state;
    /**
     * Last page as returned, kept so that a later page can be appended both to the backing list
     * and to the adapter.
     */
    private List<CompanyProductListInfo> companyProductListInfos;
    /**
     * Backing list whose order matches the active adapter's items; click handlers index it by
     * adapter position, so every change to adapter data must also be applied here.
     */
    private List<CompanyProductListInfo> companyProductList = new ArrayList<>();
    private String personalId;
    private CompanyProductShowAdapter productShowAdapter;

    public PersonalSellProductFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the person id in the arguments bundle so it survives fragment recreation; initView
     * reads it back under the same "personalId" key.
     */
    public static PersonalSellProductFragment newInstance(String PersonId) {
        Bundle args = new Bundle();
        args.putString("personalId", PersonId);
        PersonalSellProductFragment fragment = new PersonalSellProductFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads the person id before building the list, because initRecycleView chooses the adapter
     * from it, and then requests page one.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        personalId = getArguments().getString("personalId");
        // Registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRecycleView();
        initGetPersonalProductList(page, pageSize);
    }

    /**
     * 获取个人的产品列表
     */
    private void initGetPersonalProductList(int currPage, int pageSize) {
        // The owner's list is queried with the current state field, while anyone else's is limited
        // to state "3", the value the putaway handler assigns.
        if (personalId.equals(StaticMembers.USER_ID)) {
            mViewModel.getPersonalIdyProductListData(personalId, state, currPage, pageSize);
        } else {
            state = "3";
            mViewModel.getPersonalIdyProductListData(personalId, state, currPage, pageSize);
        }

    }

    /**
     * Registers one observer per repository key, each tied to this fragment's lifecycle through
     * observe(this).
     */
    @Override
    protected void dataObserver() {
        /*
         * 删除个人的产品结果
         * */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DELETE_PRODUCT, ReturnResult2.class)
                .observe(this, new Observer<ReturnResult2>() {
                    @Override
                    public void onChanged(@Nullable ReturnResult2 returnResult2) {
                        if (returnResult2.isSuccess()) {
                            ToastUtil.successShortToast("产品删除成功");
                            // Removal relies on productInfo being the same instance as the list
                            // entry that was clicked; the trimmed list is then pushed to the
                            // manager adapter.
                            companyProductList.remove(productInfo);
                            companyProductManagerAdapter.replaceData(companyProductList);
                        }
                    }
                });
        /*
         * 产品发布上架
         * */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_PUTAWAY_PRODUCT, ReturnResult2.class)
                .observe(this, new Observer<ReturnResult2>() {
                    @Override
                    public void onChanged(@Nullable ReturnResult2 returnResult2) {
                        if (returnResult2.isSuccess()) {
                            ToastUtil.successShortToast("产品上架成功");
                            // productInfo is the object held in companyProductList, so changing
                            // its state and replacing the data redraws that row with the new
                            // state.
                            productInfo.setState("3");
                            companyProductManagerAdapter.replaceData(companyProductList);
                        }
                    }
                });
        /**
         * 下架个人产品
         */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_SOLD_OUT_PRODUCT, ReturnResult2.class)
                .observe(this, new Observer<ReturnResult2>() {
                    @Override
                    public void onChanged(@Nullable ReturnResult2 returnResult2) {
                        if (returnResult2.isSuccess()) {
                            ToastUtil.successShortToast("产品已下架");
                            // Same as the putaway handler, but the row is given state "4".
                            productInfo.setState("4");
                            companyProductManagerAdapter.replaceData(companyProductList);
                        }
                    }
                });
        /*
         * 个人的产品列表
         * */
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA, ReturnResult.class)
                .observe(this, new Observer<ReturnResult>() {
                    @Override
                    public void onChanged(@Nullable ReturnResult returnResult) {
                        if (returnResult.isSuccess()) {
                            // The unchecked cast assumes the list-data key always carries a list
                            // of products.
                            companyProductListInfos = (List<CompanyProductListInfo>) returnResult.getData();
                            // A first page replaces everything, as after the initial load or a
                            // change event; any later page is appended.
                            if (page == 1) {
                                companyProductList.clear();
                                companyProductList.addAll(companyProductListInfos);
                                // With an empty result both adapters are cleared, so whichever one
                                // is attached shows no rows, and the empty-state text is shown.
                                if (companyProductList.size() == 0) {
                                    companyProductManagerAdapter.replaceData(companyProductList);
                                    productShowAdapter.replaceData(companyProductList);
                                    tvNoProduct.setVisibility(View.VISIBLE);
                                    rv.setVisibility(View.VISIBLE);
                                } else {
                                    rv.setVisibility(View.VISIBLE);
                                    // Only the adapter attached in initRecycleView is filled; the
                                    // other one is left as it is.
                                    if (personalId.equals(StaticMembers.USER_ID)) {
                                        companyProductManagerAdapter.replaceData(companyProductList);
                                    } else {
                                        productShowAdapter.replaceData(companyProductList);
                                    }
                                    tvNoProduct.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-empty later page is added to both the backing list and the
                                // active adapter, keeping positions aligned; an empty page marks
                                // the end of the data.
                                if (companyProductListInfos.size() > 0) {
                                    companyProductList.addAll(companyProductListInfos);
                                    if (personalId.equals(StaticMembers.USER_ID)) {
                                        companyProductManagerAdapter.addData(companyProductListInfos);
                                        companyProductManagerAdapter.loadMoreComplete();
                                    } else {
                                        productShowAdapter.addData(companyProductListInfos);
                                        productShowAdapter.loadMoreComplete();
                                    }

                                } else {
                                    // End and failure signals go to both adapters, since only one
                                    // is attached and both share the page counter.
                                    companyProductManagerAdapter.loadMoreEnd();
                                    productShowAdapter.loadMoreEnd();
                                }

                            }

                        } else if (page > 1) {
                            // Rolls the counter back so the next load-more asks for the same page
                            // again; for example, a failed page 3 request leaves page at 2, and
                            // the retry requests 3. A failed first page changes nothing.
                            page--;
                            companyProductManagerAdapter.loadMoreFail();
                            productShowAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * 个人的产品上下架
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalProductChangeEvent(OnPersonalProductChangeEvent event) {
        // Resets paging so the first-page branch in the list observer clears and reloads the whole
        // list.
        page = 1;
        initGetPersonalProductList(page, pageSize);
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager LLM = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(LLM);

        // Both adapters are always created, because the result handlers call methods on both
        // whichever one is shown.
        companyProductManagerAdapter = new CompanyProductManagerAdapter(R.layout.item_company_product_manager_list, new ArrayList<CompanyProductListInfo>());
        productShowAdapter = new CompanyProductShowAdapter(R.layout.item_company_product_show_list, new ArrayList<CompanyProductListInfo>());
        // Only the owner's list gets the publish header and the manager adapter with its edit
        // controls.
        if (personalId.equals(StaticMembers.USER_ID)) {
            companyProductManagerAdapter.addHeaderView(createHeaderView());
            rv.setAdapter(companyProductManagerAdapter);
        } else {
            rv.setAdapter(productShowAdapter);
        }
        productShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes companyProductList, which mirrors this adapter's data.
                CompanyProductListInfo companyProductListInfo = companyProductList.get(position);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("companyProductId", companyProductListInfo.getId());
                intent.putExtra("type", "company_product_details_");
                intent.putExtra("companyProductName", companyProductListInfo.getTitle());
                intent.putExtra("companyProductCover", companyProductListInfo.getCoverImg());
                intent.putExtra("companyProductIntroduction", companyProductListInfo.getIntroduction());
                startActivity(intent);
            }
        });
        productShowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the shared page before requesting; the list observer rolls it back if
                // the request fails.
                page++;
                initGetPersonalProductList(page, pageSize);
            }
        });
        companyProductManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initGetPersonalProductList(page, pageSize);
            }
        });
        companyProductManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyProductListInfo companyProductListInfo = companyProductList.get(position);
                // Only products in state "3" open the details page; a plain click on a row in any
                // other state does nothing.
                if (companyProductListInfo.getState().equals("3")) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("companyProductId", companyProductListInfo.getId());
                    intent.putExtra("type", "company_product_details_");
                    intent.putExtra("companyProductName", companyProductListInfo.getTitle());
                    intent.putExtra("companyProductCover", companyProductListInfo.getCoverImg());
                    intent.putExtra("companyProductIntroduction", companyProductListInfo.getIntroduction());
                    startActivity(intent);
                }
            }
        });
        companyProductManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved to the field because the matching result handler later updates or removes
                // this same product.
                productInfo = companyProductList.get(position);
                switch (view.getId()) {
                    /**
                     * 产品上架
                     */
                    case R.id.tvProductAdded:
                        mViewModel.putawayPersonalProduct(productInfo.getId());
                        break;
                    /**
                     *编辑产品
                     * */
                    case R.id.tvProductReloadEdit:
                    case R.id.tvProductContinueEdit:
                        Intent intent = new Intent(getActivity(), PublishPersonalProductActivity.class);
                        intent.putExtra("companyProductId", productInfo.getId());
                        startActivity(intent);
                        break;
                    case R.id.tvProductDelete:
                        // The delete request is sent only when the dialog's positive action is
                        // chosen, and productInfo is read at that moment.
                        new ShowDialog().show(getActivity(),
                                "删除后将不能在列表找到该产品，您确认删除吗？", new ShowDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {
                                        mViewModel.deletePersonalProduct(productInfo.getId());
                                    }

                                    @Override
                                    public void negative() {

                                    }
                                });
                        break;
                    case R.id.tvProductSoldOut: {
                        // Asks for confirmation before taking the product down; on confirm the
                        // sold-out request is sent, and its observer then sets state "4".
                        new ShowDialog().show2(getActivity(),
                                "下架后，用户将无法浏览和搜索本产品服务，确定下架吗？", "下架", new ShowDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {
                                        mViewModel.soldOutPersonalProduct(productInfo.getId());
                                    }

                                    @Override
                                    public void negative() {

                                    }
                                });
                    }
                    break;
                }
            }
        });
    }

    /**
     * The header opens the publish screen with no product id, whereas the edit buttons pass one.
     */
    private View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_product_list, rv, false);
        SuperButton btn_publish_product = headerView.findViewById(R.id.btn_publish_product);
        btn_publish_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishPersonalProductActivity.class);
                startActivity(intent);
            }
        });
        return headerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so the binding can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Balances the register call in initView so that no events reach this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_sell_product;
    }
}
