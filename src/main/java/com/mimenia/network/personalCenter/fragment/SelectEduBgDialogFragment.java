/*
 * A bottom-sheet dialog that lists education levels fetched from the server and lets the user pick
 * at most one. show passes in the currently selected value and a listener. onCreateDialog builds
 * the sheet, starts the request and sets up the list. Tapping an entry's checkbox selects it, or
 * clears the selection when that entry is already selected. Confirming hands the selected
 * EducationBgInfo, or null, to the listener and closes the dialog; cancelling just closes it.
 */
package com.mimenia.network.personalCenter.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.mimenia.network.personalCenter.adapter.SelectEduBgAdapter;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历内容选择dialog
 */
public class SelectEduBgDialogFragment extends BottomSheetDialogFragment {
    Unbinder unbinder;
    RecyclerView rv;
    TextView tvCancel;
    TextView tvSure;
    private RecyclerView recycleView;
    private SelectListener selectListener;
    private SelectEduBgAdapter selectEduBgAdapter;
    private EducationBgInfo eduBgEntity;
    /**
     * The dataValue of the selected entry, or null; the adapter uses it to mark the checked row,
     * and it is compared with each fetched entry to find selectedEduBg.
     */
    private String selectId;
    private List<EducationBgInfo> data;
    /**
     * Passed to the listener on confirm; null when nothing is selected.
     */
    private EducationBgInfo selectedEduBg;

    /**
     * selectId and the listener are set on the new instance before it is shown, so they are in
     * place by the time onCreateDialog runs.
     */
    public static void show(FragmentManager manager, SelectListener listener, String selectId) {
        SelectEduBgDialogFragment fragment = new SelectEduBgDialogFragment();
        fragment.selectId = selectId;
        fragment.setListener(listener);
        fragment.show(manager, "SortDialogFragment");
    }

    private BottomSheetBehavior mBehavior;

    private void setListener(SelectListener listener) {
        this.selectListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_select_edu_bg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        recycleView = (RecyclerView) view.findViewById(R.id.rv);
        // onSuccess writes into selectEduBgAdapter, which initRecycleView assigns on the next
        // line; this works only because the response arrives after that line has run.
        initData();
        initRecycleView();
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Making the sheet container transparent lets the inflated layout's own background and
        // shape show.
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled by replaceData when the list arrives; it receives
        // selectId so it can check the preselected row.
        selectEduBgAdapter = new SelectEduBgAdapter(R.layout.item_dialog_bottom_select_trade, new ArrayList<>(), selectId);
        recycleView.setAdapter(selectEduBgAdapter);
        selectEduBgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_select:
                        eduBgEntity = data.get(position);
                        // A tap on the entry that is already selected clears the selection and
                        // passes "" to the adapter, so no row stays checked; a tap on any other
                        // entry makes it the only selection.
                        if (!TextUtils.isEmpty(selectId) && selectId.equals(eduBgEntity.getDataValue())) {
                            selectId = null;
                            selectedEduBg = null;
                            selectEduBgAdapter.setOnSelectId("");
                        } else {
                            selectId = eduBgEntity.getDataValue();
                            selectedEduBg = eduBgEntity;
                            selectEduBgAdapter.setOnSelectId(selectId);
                        }
                        // Redrawing every row unchecks the previous choice as well as checking the
                        // new one.
                        selectEduBgAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initData() {
        HttpHelper.getInstance().create(ApiService.class)
                .getEducationBgList(StaticMembers.TOKEN, "004")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<EducationBgInfo>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<EducationBgInfo>> result) {
                        if (result.isSuccess()) {
                            data = result.getData();
                            selectEduBgAdapter.replaceData(data);
                            // Restores the preselected entry from the value given to show, so
                            // confirming without tapping still returns it; if several entries
                            // share that value, the last one wins.
                            for (int i = 0; i < data.size(); i++) {
                                if (selectId != null && selectId.equals(data.get(i).getDataValue())) {
                                    selectedEduBg = data.get(i);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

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
                dismiss();
                break;
            case R.id.tvSure:
                if (selectListener != null) {
                    // The listener receives null when the user has cleared the selection or
                    // nothing matched the preselected value.
                    selectListener.selectInFo(selectedEduBg);
                }
                dismiss();
                break;
        }
    }

    public interface SelectListener {
        void selectInFo(EducationBgInfo industry);
    }
}
