/*
 * Shows a bottom sheet listing trades from getTradeList, called with the argument "007", and lets
 * the user choose at most one. A choice is keyed by each entry's getDataValue. selectId holds the
 * chosen value and selectedTrade the chosen entry, and the item click handler toggles both
 * together and tells the adapter. Confirm passes selectedTrade, possibly null, to the listener
 * given to show, and then dismisses the sheet. Unlike the card picker, there is no row for
 * choosing nothing: clicking the chosen item a second time clears it.
 */
package com.mimenia.network.personalCenter.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.adapter.SelectWorkTradeAdapter;
import com.mimenia.network.personalCenter.bean.SelectTradeEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectWorkTradeDialogFragment extends BottomSheetDialogFragment {


    Unbinder unbinder;
    TextView tvCancel;
    private BottomSheetBehavior mBehavior;
    private RecyclerView mRecyclerView;
    /**
     * Null until the first successful reply; item clicks index into it by position.
     */
    private List<SelectTradeEntity> data;
    private SelectWorkTradeAdapter selectWorkTradeAdapter;
    /**
     * Starts as the value passed to show and is compared against each entry's getDataValue.
     */
    private String selectId;
    private SelectTradeEntity tradeEntity;
    private SelectListener selectListener;
    private SelectTradeEntity selectedTrade;
    RecyclerView rv;
    TextView tvSure;


    /**
     * trade marks the value that is chosen when the sheet opens.
     */
    public static void show(FragmentManager fm, SelectListener listener, String trade) {
        SelectWorkTradeDialogFragment instance = new SelectWorkTradeDialogFragment();
        instance.selectId = trade;
        instance.setListener(listener);
        instance.show(fm, "SortDialogFragment");
    }

    private void setListener(SelectListener listener) {
        this.selectListener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_select_trade, null);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        mRecyclerView = contentView.findViewById(R.id.rv);
        // The success callback uses selectWorkTradeAdapter, which initRecycleView creates just
        // after this request is started.
        initData();
        initRecycleView();
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        Window window = dialog.getWindow();
        View bottomSheet = window.findViewById(android.support.design.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }


    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty with the starting value; the server list replaces this empty
        // list on success.
        selectWorkTradeAdapter = new SelectWorkTradeAdapter(R.layout.item_dialog_bottom_select_trade, new ArrayList<>(), selectId);
        mRecyclerView.setAdapter(selectWorkTradeAdapter);
        selectWorkTradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_select:
                        tradeEntity = data.get(position);
                        // Toggles the clicked trade. Example: selectId "12" and a click on the
                        // entry whose value is "12" clears the choice; a click on the entry with
                        // value "13" chooses it instead.
                        if (!TextUtils.isEmpty(selectId) && selectId.equals(tradeEntity.getDataValue())) {
                            selectId = null;
                            selectedTrade = null;
                            selectWorkTradeAdapter.setOnSelectId("");
                        } else {
                            selectId = tradeEntity.getDataValue();
                            selectedTrade = tradeEntity;
                            selectWorkTradeAdapter.setOnSelectId(selectId);
                        }
                        selectWorkTradeAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });

    }


    private void initData() {
        HttpHelper.getInstance().create(ApiService.class)
                .getTradeList(StaticMembers.TOKEN, "007")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SelectTradeEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<SelectTradeEntity>> listReturnResult) {
                        // Only a reply flagged as successful replaces the list.
                        if (listReturnResult.isSuccess()) {
                            data = listReturnResult.getData();
                            selectWorkTradeAdapter.replaceData(data);
                            // The loop has no break, so if several entries share the starting
                            // value, the last one becomes selectedTrade. A starting value that
                            // matches no entry leaves selectId set but selectedTrade null.
                            for (int i = 0; i < data.size(); i++) {
                                if (selectId != null && selectId.equals(data.get(i).getDataValue())) {
                                    selectedTrade = data.get(i);
                                }
                            }


                        }


                    }

                    @Override
                    public void onFailure(String message, int statueCode) {
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel closes the sheet without calling the listener.
                dismiss();

                break;
            case R.id.tvSure:
                if (selectListener != null)
                    selectListener.selectInFo(selectedTrade);
                dismiss();

                break;
        }
    }


    /**
     * Called once on confirm with the chosen trade or null.
     */
    public interface SelectListener {
        void selectInFo(SelectTradeEntity trade);
    }
}
