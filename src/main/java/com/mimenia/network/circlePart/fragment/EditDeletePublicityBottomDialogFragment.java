package com.mimenia.network.circlePart.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.base.LayoutBottomSheetDialogFragment;

/**
 * Bottom sheet on a circle publicity: edit it, delete it, or cancel.
 */
public class EditDeletePublicityBottomDialogFragment extends LayoutBottomSheetDialogFragment {
    TextView tvEdit;
    TextView tvDelete;
    TextView tvCancel;
    private PubliciryListener listener;

    public static void show(FragmentManager fragmentManager, PubliciryListener listener) {
        EditDeletePublicityBottomDialogFragment fragment = new EditDeletePublicityBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "EditDeletePublicityBottomDialogFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_bottom_edit_delete_publicity;
    }

    /**
     * Reached through the binding for tvEdit, tvDelete and tvCancel; the listener runs before the
     * sheet closes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                listener.onEdit();
                break;
            case R.id.tvDelete:
                listener.onDelete();
                break;
        }
        dismiss();
    }

    public interface PubliciryListener {
        void onEdit();

        void onDelete();
    }
}
