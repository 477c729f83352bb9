/*
 * Shows a company's products in one RecyclerView, using either a managing list with a publish
 * header (roles "1" and "2") or a read-only list for every other role; initRecycleView makes that
 * choice once. Requests go out from initGetCompanyProductList through the view model, and the list
 * subscriber in dataObserver either rebuilds the rows on page 1 or appends them on later pages.
 * The shared field page is raised by the load-more listeners and lowered again on failure.
 * productInfo holds the row last touched, so the delete, putaway and sold-out results can update
 * it. A product-change event on EventBus reloads from page 1.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.PublishProductActivity;
import com.mimenia.network.companyCenter.adapter.CompanyProductManagerAdapter;
import com.mimenia.network.companyCenter.adapter.CompanyProductShowAdapter;
import com.mimenia.network.companyCenter.bean.CompanyProductListInfo;
import com.mimenia.network.eventbus.OnProductChangeEvent;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

public class CompanyProductFragment extends AbsLifecycleFragment<CompanyCenterViewModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvNoProduct)
    TextView tvNoProduct;

    private String companyId;
    /**
     * Role string from the arguments. It must be non-null, because it is compared with equals in
     * several places, and "1" or "2" selects the managing adapter and the request without a forced
     * state.
     */
    private String userCompanyRole;
    /**
     * Last page returned by the server, kept only long enough to copy into companyProductList and
     * the attached adapter.
     */
    private List<CompanyProductListInfo> companyProductListInfos;
    private CompanyProductManagerAdapter companyProductManagerAdapter;
    private CompanyProductShowAdapter productShowAdapter;
    /**
     * Filter sent with each list request. It stays null unless initGetCompanyProductList takes the
     * non-managing branch, which sets it to "3".
     */
    private String state;
    /**
     * One-based page number. The load-more listeners raise it before requesting, and a failed
     * later page lowers it again, so the next request asks for the same page.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Rows gathered across all pages. Click positions index into this list, and both adapters are
     * refilled from it.
     */
    private List<CompanyProductListInfo> companyProductList = new ArrayList<>();

    /**
     * Row last acted on through a child button. The delete, putaway and sold-out observers apply
     * their result to whichever row this holds when the result arrives.
     */
    private CompanyProductListInfo productInfo;

    Unbinder unbinder;

    /**
     * The arguments stored here are read in initView with no null check, so the fragment must be
     * created through this factory.
     */
    public static CompanyProductFragment newInstance(String companyId, String userCompanyRole) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putString("userCompanyRole", userCompanyRole);
        CompanyProductFragment fragment = new CompanyProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_company_product;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both values must be read before initRecycleView, which branches on userCompanyRole.
        companyId = getArguments().getString("companyId");
        userCompanyRole = getArguments().getString("userCompanyRole");
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRecycleView();
        initGetCompanyProductList(page, pageSize);
    }

    /**
     * Requests one page. Managing roles send the current state unchanged, and every other role has
     * state forced to "3" before the request.
     */
    private void initGetCompanyProductList(int page, int pageSize) {
        if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
            mViewModel.getCompanyProductListData(companyId, state, page, pageSize);
        } else {
            //管理员可以查看所有状态的的数据；员工和其他人则只能查看已上架的产品
            state = "3";
            mViewModel.getCompanyProductListData(companyId, state, page, pageSize);
        }
    }

    /**
     * Runs on the main thread. Resetting page to 1 makes the list observer clear and rebuild the
     * rows instead of appending to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductChangeEvent(OnProductChangeEvent event) {
        page = 1;
        initGetCompanyProductList(page, pageSize);
    }


    @Override
    protected void dataObserver() {
        // Removes productInfo from the shared list by equality and redraws the managing adapter.
        // Only that adapter has the delete button wired.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DELETE_PRODUCT, ReturnResult2.class)
                .observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast("产品删除成功");
                companyProductList.remove(productInfo);
                companyProductManagerAdapter.replaceData(companyProductList);
            }
        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_PUTAWAY_PRODUCT, ReturnResult2.class)
                .observe(this, returnResult3 -> {
            if (returnResult3.isSuccess()) {
                ToastUtil.successShortToast("产品上架成功");
                // The row is changed in place, so replaceData with the same list only redraws it
                // with its new state.
                productInfo.setState("3");
                companyProductManagerAdapter.replaceData(companyProductList);
            }
        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_SOLD_OUT_PRODUCT, ReturnResult2.class)
                .observe(this, returnResult4 -> {
            if (returnResult4.isSuccess()) {
                ToastUtil.successShortToast("产品已下架");

                // Same in-place update as putaway, using the state value "4".
                productInfo.setState("4");
                companyProductManagerAdapter.replaceData(companyProductList);
            }
        });


        // Handles every page of the list, both first loads and load-more results.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_PRODUCT_LIST_DATA, ReturnResult.class)
                .observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast, so the data must be a List of CompanyProductListInfo.
                companyProductListInfos = (List<CompanyProductListInfo>) returnResult.getData();
                // Page 1 means a first load or a reload after a change event, so the shared list
                // is rebuilt rather than appended to.
                if (page == 1) {
                    companyProductList.clear();
                    companyProductList.addAll(companyProductListInfos);
                    if (companyProductList.size() == 0) { //暂无数据
                        // Both adapters are cleared so that whichever one is attached shows no
                        // rows beneath the empty-list text.
                        companyProductManagerAdapter.replaceData(companyProductList);
                        productShowAdapter.replaceData(companyProductList);
                        tvNoProduct.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.VISIBLE);

                        // Only the attached adapter is filled, because the role chose it in
                        // initRecycleView.
                        if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
                            companyProductManagerAdapter.replaceData(companyProductList);
                        } else {
                            productShowAdapter.replaceData(companyProductList);
                        }
                        tvNoProduct.setVisibility(View.GONE);
                    }
                } else {
                    // A non-empty later page is appended to both the shared list and the attached
                    // adapter. With pageSize 15, if page 3 returns 0 rows, loadMoreEnd is called
                    // on both adapters.
                    if (companyProductListInfos.size() > 0) {
                        companyProductList.addAll(companyProductListInfos);
                        if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
                            companyProductManagerAdapter.addData(companyProductListInfos);
                            companyProductManagerAdapter.loadMoreComplete();
                        } else {
                            productShowAdapter.addData(companyProductListInfos);
                            productShowAdapter.loadMoreComplete();
                        }
                    } else {
                        companyProductManagerAdapter.loadMoreEnd();
                        productShowAdapter.loadMoreEnd();
                    }
                }
            } else if (page > 1) {
                page--;
                companyProductManagerAdapter.loadMoreFail();
                productShowAdapter.loadMoreFail();
            }
        });

    }


    /**
     * Both adapters are always created, so the observers can call either one without a null check,
     * but only one is attached to rv.
     */
    private void initRecycleView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        companyProductManagerAdapter = new CompanyProductManagerAdapter(R.layout.item_company_product_manager_list, new ArrayList<>());
        productShowAdapter = new CompanyProductShowAdapter(R.layout.item_company_product_show_list,new ArrayList<>());

        if (userCompanyRole.equals("1") || userCompanyRole.equals("2")) {
            // The header with the publish button is added only to the managing adapter.
            companyProductManagerAdapter.addHeaderView(createHeaderView());
            rv.setAdapter(companyProductManagerAdapter);

        } else {
            rv.setAdapter(productShowAdapter);

        }
        productShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into companyProductList.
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

        // Both load-more listeners share the single page counter.
        productShowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initGetCompanyProductList(page, pageSize);
            }
        });

        companyProductManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initGetCompanyProductList(page, pageSize);
            }
        });
        companyProductManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose state is "3" open the detail page. Taps on rows in any other
                // state do nothing.
                CompanyProductListInfo companyProductListInfo = companyProductList.get(position);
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
                // Stored before the switch so the dialog callbacks and the later result observers
                // act on this row.
                productInfo = companyProductList.get(position);
                switch (view.getId()) {
                    case R.id.tvProductReloadEdit:
                    case R.id.tvProductContinueEdit:
                        // Both edit buttons open PublishProductActivity with the product id, so
                        // that screen edits an existing product.
                        Intent intent = new Intent(getActivity(), PublishProductActivity.class);
                        intent.putExtra("companyId", companyId);
                        intent.putExtra("companyProductId", productInfo.getId());
                        startActivity(intent);
                        break;
                    case R.id.tvProductDelete:
                        ShowDialog showDeleteDialog = new ShowDialog();
                        // Deletion is requested only after the positive button, and its result
                        // arrives through the delete observer.
                        showDeleteDialog.show(getActivity(), "删除后将不能在列表找到该产品，您确认删除吗？", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.deleteCompanyProduct(productInfo.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });

                        break;
                    case R.id.tvProductAdded:
                        // Putaway is sent at once, with no confirmation dialog.
                        mViewModel.putawayCompanyProduct(productInfo.getId());
                        break;
                    case R.id.tvProductSoldOut:
                        ShowDialog showAddDialog = new ShowDialog();
                        showAddDialog.show2(getActivity(), "下架后，用户将无法浏览和搜索本产品服务，确定下架吗？", "下架", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.soldOutCompanyProduct(productInfo.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        // Any other child id is ignored.
                        break;
                }
            }
        });
    }

    private View createHeaderView() {
        // Inflated with rv as parent but not attached, so the layout params suit the list without
        // adding the view twice.
        View headerView = getLayoutInflater().inflate(R.layout.header_product_list, rv, false);
        SuperButton superButton = headerView.findViewById(R.id.btn_publish_product);
        superButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only companyId is passed, with no product id, unlike the edit path.
                Intent intent = new Intent(getActivity(), PublishProductActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
        return headerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, and the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views before leaving EventBus, so no further events reach this
        // fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
