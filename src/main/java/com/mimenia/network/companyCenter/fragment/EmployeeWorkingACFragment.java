/*
 * Shows a company's employees, requested with the code "1", in a two-column grid whose items the
 * user can drag to reorder. newInstance puts the company id in the arguments, initView reads it
 * and sets up the grid, and each onResume reloads the list. The list observer stores the reply in
 * employeeInfoList and fills the adapter. Dragging records the start position, and on release swap
 * moves the item inside employeeInfoList and sends the full comma-joined id order to the view
 * model. When that reorder call succeeds, its observer reloads the list so the grid shows the
 * saved order. ButterKnife is bound in onCreateView and released in onDestroyView.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.EditEmployeeIncumbencyActivity;
import com.mimenia.network.companyCenter.adapter.EmployeeWorkingAcAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;
import com.mimenia.network.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployeeWorkingACFragment extends AbsLifecycleFragment<CompanyCenterViewModel> {

    /**
     * Set in onCreateView and released in onDestroyView; it must exist before onDestroyView runs.
     */
    Unbinder unbinder;

    private EmployeeWorkingAcAdapter workingAcAdapter;

    RecyclerView rv;

    /**
     * Written when a drag starts and read when it ends, so it is only meaningful between those two
     * callbacks.
     */
    private int startDrag;

    /**
     * Null until the first successful list reply; both the click handler and swap read from it.
     */
    private List<CompanyEmployeeInfo> employeeInfoList;
    private String companyId;

    public static EmployeeWorkingACFragment newInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        EmployeeWorkingACFragment fragment = new EmployeeWorkingACFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        companyId = getArguments().getString("companyId");
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The reply is delivered to the EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED
        // observer in dataObserver.
        mViewModel.getCompanyEmployeeListAC(companyId, "1");

    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(layoutManager);
        workingAcAdapter = new EmployeeWorkingAcAdapter(R.layout.item_employee_working_ac, new ArrayList<>());
        rv.setAdapter(workingAcAdapter);
        // 给按钮添加点击
        workingAcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Relies on employeeInfoList being the list most recently handed to replaceData,
                // so that position i refers to the tapped item.
                CompanyEmployeeInfo companyEmployeeInfo = employeeInfoList.get(i);
                if (view.getId() == R.id.sbtnEdit) {
                    Intent intent = new Intent(getActivity(), EditEmployeeIncumbencyActivity.class);
                    intent.putExtra("employee_id", companyEmployeeInfo.getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.ivContactHeardImage || view.getId() == R.id.tvUnPublicContacts) {
                    Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                    intent.putExtra("personalName", companyEmployeeInfo.getMemberName());
                    intent.putExtra("personalId", companyEmployeeInfo.getMemberId());
                    intent.putExtra("personalHeardimg", companyEmployeeInfo.getHeaderImg());
                    startActivity(intent);
                }

            }
        });

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Remembers where the dragged item started so onItemDragEnd can work out the move.
                startDrag = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // If the item is dropped where it started, start equals end, so the list is left
                // as it was but the order is still sent.
                swap(employeeInfoList, startDrag, pos);
            }
        };
        // The callback drives drag gestures for the adapter, and the touch helper must be attached
        // to rv and passed to enableDragItem before the listener below can receive drag events.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(workingAcAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv);
        workingAcAdapter.enableDragItem(itemTouchHelper);
        workingAcAdapter.setOnItemDragListener(onItemDragListener);
    }

    /**
     * Moves, rather than swaps, the item at start to end, then sends the new order. With ids
     * 11,12,13,14, start 0 and end 2, removing gives 12,13,14, inserting at 2 gives 12,13,11,14,
     * and the string sent is "12,13,11,14".
     */
    public void swap(List<CompanyEmployeeInfo> list, int start, int end) {
        CompanyEmployeeInfo companyEmployeeInfo = list.get(start);
        // Removing first shifts later items left, so end is read as an index in the shortened
        // list, which matches the drop position.
        list.remove(start);
        list.add(end, companyEmployeeInfo);
        StringBuilder sb = new StringBuilder();
        // Joins every id with commas and no trailing comma; for a single item the string is just
        // that id.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i).getId());
            } else {
                sb.append(list.get(i).getId());
                sb.append(",");
            }
        }
        LogUtil.d("idSort", "idSort = " + sb.toString());
        // The result arrives at the EVENT_KEY_ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE
        // observer in dataObserver.
        mViewModel.DragAndSwipeCompanyEmployee(sb.toString());
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // After a successful reorder, reloading makes the grid show the order held by the
                // server instead of the local move.
                initData();
            }
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast: the repository must post a List of CompanyEmployeeInfo under
                // this key.
                employeeInfoList = (List<CompanyEmployeeInfo>) returnResult.getData();
                workingAcAdapter.replaceData(employeeInfoList);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's fields to the view the base class returned; the unbinder is kept
        // so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_employee_working_ac;
    }
}
