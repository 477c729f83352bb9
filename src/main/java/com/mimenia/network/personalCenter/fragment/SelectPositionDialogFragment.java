/*
 * Shows a bottom sheet with two wheel pickers. The first wheel is filled from getTradeAndPosition
 * with the argument "0". Picking an item on it sends a second request with that item's pid, and
 * the reply fills the second wheel. A request counter makes sure that only the newest reply
 * reaches the second wheel. Views are bound in onCreateDialog and unbound in onDestroyView, so the
 * network callbacks check the wheel fields for null before they touch them.
 */
package com.mimenia.network.personalCenter.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.adapter.WheelTradeAdapter;
import com.mimenia.network.personalCenter.bean.PositionEntity;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class SelectPositionDialogFragment extends BottomSheetDialogFragment {


    TextView tvCancel;
    TextView tvSure;
    RelativeLayout rlBottomDialogTitle;
    WheelView wheelTrade;
    WheelView wheelPosition;

    private BottomSheetBehavior<View> mBehavior;
    private Unbinder unbinder;
    private List<PositionEntity> data;
    /**
     * Counts position requests. Each request captures the count it was given, and its reply is
     * applied only if that count is still the latest. Example: picks A then B get ids 1 and 2; if
     * A's reply arrives after B's, 1 != 2 and it is dropped.
     */
    private int positionRequestId;


    /**
     * Builds a new instance on every call and shows it under the tag "SortDialogFragment".
     */
    public static void show(FragmentManager fm) {
        SelectPositionDialogFragment instance = new SelectPositionDialogFragment();
        instance.show(fm, "SortDialogFragment");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_select_position, null);
        // Binding fills the wheel and text view fields, so it must run before the wheels are
        // configured below.
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // Only starts the first-wheel request; the wheel data arrives later in its success
        // callback.
        initTradePositionData("0");


        // One style object is shared by both wheels, and the colour fields are set to the same
        // values for each.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 15;
        style.textSize = 13;

        wheelTrade.setWheelAdapter(new WheelTradeAdapter(getActivity()));
        wheelTrade.setSkin(WheelView.Skin.Holo);
        wheelTrade.setSelection(2);
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        wheelTrade.setStyle(style);
        wheelTrade.setWheelClickable(true);

        //listener 选中回调
        wheelTrade.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Uses the list stored by the first-wheel load, so the wheel index maps straight
                // to the same entry the wheel was filled with.
                initPositionData(data.get(position).getPid());
            }
        });


        wheelPosition.setWheelAdapter(new WheelTradeAdapter(getActivity()));
        wheelPosition.setSkin(WheelView.Skin.Holo);
        wheelPosition.setSelection(2);
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        wheelPosition.setStyle(style);

        //listener 选中回调
        wheelPosition.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
            }
        });

        // Joins the second wheel to the first one.
        wheelTrade.join(wheelPosition);


        // The content view's parent exists only after setContentView, so this lookup has to come
        // after it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        Window window = dialog.getWindow();
        View bottomSheet = window.findViewById(android.support.design.R.id.design_bottom_sheet);
        // Makes the sheet container transparent so that only the inflated layout's own background
        // is drawn.
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }


    private void initPositionData(String pid) {
        // Pre-increments so the first request gets id 1, and the field always holds the id of the
        // newest request.
        final int requestId = ++positionRequestId;
        HttpHelper.getInstance().create(ApiService.class)
                .getTradeAndPosition(StaticMembers.TOKEN, pid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PositionEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<PositionEntity>> listReturnResult) {
                        // Replaces the whole position list. Every trade pick sends its own
                        // request, so only the response to the latest request is shown.
                        if (requestId != positionRequestId || wheelPosition == null) {
                            return;
                        }
                        wheelPosition.setWheelData(listReturnResult.getData());
                    }

                    @Override
                    public void onFailure(String message, int statueCode) {
                    }
                });
    }


    private void initTradePositionData(String pid) {
        HttpHelper.getInstance().create(ApiService.class)
                .getTradeAndPosition(StaticMembers.TOKEN, pid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PositionEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<PositionEntity>> listReturnResult) {
                        // The field is null after unbinding, so a reply that comes after the sheet
                        // is closed is ignored.
                        if (wheelTrade == null) {
                            return;
                        }
                        // Kept so the first wheel's selection listener can look up the pid for the
                        // picked index.
                        data = listReturnResult.getData();

                        wheelTrade.setWheelData(data);

                        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
                        style.selectedTextSize = 15;
                        style.textSize = 13;
                    }

                    @Override
                    public void onFailure(String message, int statueCode) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what the null checks in the callbacks rely on.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:


                break;
            case R.id.tvSure:


                break;
        }
    }
}
