package com.mimenia.network.dynamic.fragment;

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
 * Bottom sheet on one's own comment: reply to it, delete it, or cancel.
 */
public class DynamicDeleteReplayBottomDialogFragment extends BottomSheetDialogFragment {
    TextView tvReplay;
    TextView tvDelete;
    TextView tvCancel;
    private Unbinder unbinder;
    private DynamicListener listener;

    public static void show(FragmentManager fragmentManager, DynamicListener listener) {
        DynamicDeleteReplayBottomDialogFragment fragment = new DynamicDeleteReplayBottomDialogFragment();
        fragment.listener = listener;
        fragment.show(fragmentManager, "DynamicDeleteReplayBottomDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_dynamic_delete_replay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the binding for tvReplay, tvDelete and tvCancel; the listener runs before
     * the sheet closes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReplay:
                listener.onReplay();
                break;
            case R.id.tvDelete:
                listener.onDelete();
                break;
        }
        dismiss();
    }

    public interface DynamicListener {
        void onReplay();

        void onDelete();
    }
}
