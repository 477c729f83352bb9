package com.mimenia.network.circlePart.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

/**
 * Bottom sheet on a circle publicity: edit it, delete it, or cancel.
 */
public class EditDeletePublicityBottomDialogFragment extends BottomSheetDialogFragment {
    TextView tvEdit;
    TextView tvDelete;
    TextView tvCancel;
    private Unbinder unbinder;
    private PubliciryListener listener;

    public static void show(FragmentManager fragmentManager, PubliciryListener listener) {
        EditDeletePublicityBottomDialogFragment fragment = new EditDeletePublicityBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "EditDeletePublicityBottomDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_edit_delete_publicity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
