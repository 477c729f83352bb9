/*
 * Shows a bottom sheet listing the user's work experience cards from getUserWorkCompanyList, plus
 * a header row whose checkbox stands for choosing no card. At most one card is chosen at a time.
 * The id of the chosen card is kept in selectCardId and the card itself in
 * selectUserExperienceInfo. The header checkbox and the item clicks update both fields together
 * and also tell the adapter. On confirm, the chosen card, or null, goes to the listener given to
 * show, and the sheet is dismissed.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.mimenia.network.personalCenter.adapter.SelectUserCardAdapter;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectUserCardInfoDialogFragment extends BottomSheetDialogFragment {


    Unbinder unbinder;
    Unbinder unbinder1;
    TextView tvCancel;
    private BottomSheetBehavior mBehavior;
    private RecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced by the server list on success; item clicks index into it by
     * position.
     */
    private List<UserExperienceInfoEntity> data = new ArrayList<>();
    private SelectUserCardAdapter selectUserCardAdapter;
    CheckBox cb;
    /**
     * Starts as the id passed to show; null or empty means no card is chosen.
     */
    private String selectCardId;
    private UserExperienceInfoEntity userExperienceInfoEntity;
    private SelectCardListener selectCardListener;
    /**
     * The value handed to the listener on confirm; it is null whenever no card is chosen.
     */
    private UserExperienceInfoEntity selectUserExperienceInfo;
    TextView tv;
    TextView tvSure;
    RecyclerView rv;


    /**
     * cardId marks the card that is chosen when the sheet opens, and the listener receives the
     * final choice on confirm.
     */
    public static void show(FragmentManager fm, SelectCardListener selectCardInFo, String cardId) {
        SelectUserCardInfoDialogFragment instance = new SelectUserCardInfoDialogFragment();
        instance.selectCardId = cardId;
        instance.setListener(selectCardInFo);
        instance.show(fm, "SortDialogFragment");
    }


    private void setListener(SelectCardListener selectCardInFo) {
        this.selectCardListener = selectCardInFo;
    }

    int index;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_select_card, null);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        mRecyclerView = contentView.findViewById(R.id.rv);
        // The success callback writes to selectUserCardAdapter, which initRecycleView creates
        // right after this request is started.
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
        // The adapter starts with an empty list and the starting id; the server list is swapped in
        // later by replaceData.
        selectUserCardAdapter = new SelectUserCardAdapter(R.layout.item_dialog_bottom_select_card, new ArrayList<>(), selectCardId);
        mRecyclerView.setAdapter(selectUserCardAdapter);
        // Header row for choosing no card at all
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_null_dialog_bottom_select_card, null);
        selectUserCardAdapter.addHeaderView(footerView);
        cb = footerView.findViewById(R.id.cbselect);
        // The header is checked only when no starting id was given. Example: cardId null or ""
        // gives a checked header.
        if (!TextUtils.isEmpty(selectCardId)) {
            cb.setChecked(false);
        } else {
            cb.setChecked(true);
        }

        // Checking the header clears every selection field; unchecking it changes no state and
        // only redraws. Because the item clicks call cb.setChecked, they also pass through here:
        // setChecked(true) clears again, and setChecked(false) just refreshes.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectCardId = null;
                    selectUserExperienceInfo = null;
                    selectUserCardAdapter.setOnSelectIcard("");
                    userExperienceInfoEntity = null;
                }
                selectUserCardAdapter.notifyDataSetChanged();
            }
        });


        selectUserCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                switch (view.getId()) {

                    case R.id.cb_select:
                        userExperienceInfoEntity = data.get(position);
                        // A click toggles the card. Example: selectCardId "5" and a click on the
                        // item whose id is "5" clears the choice and checks the header; a click on
                        // an item with id "6" chooses it and unchecks the header.
                        if (!TextUtils.isEmpty(selectCardId) && selectCardId.equals(userExperienceInfoEntity.getId())) {
                            selectCardId = null;
                            selectUserExperienceInfo = null;
                            selectUserCardAdapter.setOnSelectIcard("");
                            cb.setChecked(true);
                        } else {
                            selectCardId = userExperienceInfoEntity.getId();
                            selectUserExperienceInfo = userExperienceInfoEntity;
                            selectUserCardAdapter.setOnSelectIcard(selectCardId);
                            cb.setChecked(false);
                        }
                        selectUserCardAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });

    }


    private void initData() {
        HttpHelper.getInstance().create(ApiService.class)
                .getUserWorkCompanyList(StaticMembers.TOKEN, StaticMembers.USER_ID, "", "1", "20")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> listReturnResult) {
                        // Only a reply flagged as successful updates the list; otherwise the sheet
                        // stays as it was.
                        if (listReturnResult.isSuccess()) {
                            data = listReturnResult.getData();
                            selectUserCardAdapter.replaceData(data);
                            selectUserExperienceInfo = null;
                            // Finds the card matching the starting id, so that confirming without
                            // any click still returns it.
                            for (int i = 0; i < data.size(); i++) {
                                if (!TextUtils.isEmpty(selectCardId) && selectCardId.equals(data.get(i).getId())) {
                                    selectUserExperienceInfo = data.get(i);
                                    break;
                                }
                            }
                            // A starting id that is not in a non-empty list is dropped. With an
                            // empty list, the id is kept.
                            if (selectUserExperienceInfo == null && !data.isEmpty()) {
                                selectCardId = null;
                            }
                            // rv is shown and tv hidden when cards exist; the two swap when the
                            // list is empty.
                            if (data.size() > 0) {
                                tv.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.GONE);
                                tv.setVisibility(View.VISIBLE);
                            }


                        }


                    }

                    @Override
                    public void onFailure(String message, int statueCode) {
                        // rv is null once the sheet is closed and unbound.
                        if (rv != null) {
                            rv.setVisibility(View.GONE);
                            tv.setVisibility(View.VISIBLE);
                            // Shows the failure message from the request as a short toast.
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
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
                if (selectCardListener!=null)
                    selectCardListener.selectCardInFo(selectUserExperienceInfo);
                dismiss();

                break;
        }
    }


    /**
     * Called once on confirm with the chosen card or null.
     */
    public interface SelectCardListener {
        void selectCardInFo(UserExperienceInfoEntity userExperienceInfo);
    }
}
