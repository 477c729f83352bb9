/*
 * Bottom sheet that offers pin or unpin, edit, delete and cancel actions for one item. The caller
 * passes a listener and the current pinned flag to the static show, which stores both before the
 * sheet is displayed. onCreateView labels the pin row from that flag, and each action row forwards
 * its click to the listener when one is set and then dismisses.
 */
package com.mimenia.network.companyCenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

public class DynamicDetailsBottomDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.tvStick)
    TextView tvStick;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private Unbinder unbinder;
    /**
     * Boxed flag that is set only through show(); it is null in a sheet the system rebuilt.
     */
    private Boolean isStick;
    /**
     * May be null if show was given null, which is why every click checks it before calling.
     */
    private OnClickItemListener onClickItemListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore): its values and listener are gone, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_dynamic_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Boolean.TRUE.equals treats null as false, so a missing flag gives the "设为置顶" label
        // without unboxing a null.
        if (Boolean.TRUE.equals(isStick)) {
            tvStick.setText("取消置顶");
        } else {
            tvStick.setText("设为置顶");
        }

        return view;
    }


    /**
     * The values are stored before the sheet is shown, so onCreateView already sees them. The
     * sheet is added under the tag "SortDialogFragment".
     */
    public static void show(FragmentManager fragmentManager, OnClickItemListener onClickItemListener, Boolean isStick) {
        DynamicDetailsBottomDialogFragment bottomDialogFragment = new DynamicDetailsBottomDialogFragment();
        bottomDialogFragment.setListener(onClickItemListener, isStick);
        bottomDialogFragment.show(fragmentManager, "SortDialogFragment");
    }


    /**
     * Stores the pinned flag as well as the listener.
     */
    private void setListener(OnClickItemListener onClickItemListener, Boolean isStick) {
        this.onClickItemListener = onClickItemListener;
        this.isStick = isStick;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the sheet's views are gone.
        unbinder.unbind();
    }

    @OnClick({R.id.tvStick, R.id.tvEdit, R.id.tvDelete, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStick:
                if (null != onClickItemListener) {
                    // Passes the flag exactly as it was given, not inverted, so the listener
                    // decides whether to pin or unpin.
                    onClickItemListener.onClickStick(isStick);
                }
                dismiss();
                break;
            case R.id.tvEdit:
                if (null != onClickItemListener) {
                    onClickItemListener.onClickEdit();
                }
                dismiss();
                break;
            case R.id.tvDelete:
                if (null != onClickItemListener) {
                    onClickItemListener.onClickDelete();
                }
                dismiss();
                break;
            case R.id.tvCancel:
                // Cancel dismisses without any listener call.
                dismiss();
                break;
        }
    }

    /**
     * One callback for each action row. Cancel has no callback.
     */
    public interface OnClickItemListener {
        void onClickStick(Boolean isStick);

        void onClickEdit();

        void onClickDelete();
    }
}
