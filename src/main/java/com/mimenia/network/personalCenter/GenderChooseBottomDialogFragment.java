/*
 * Bottom sheet that asks for a gender with two checkboxes and hands the answer to a listener. show
 * builds the fragment, sets the listener and displays it. onCreateDialog inflates the layout,
 * wires the two boxes so they stay mutually exclusive and makes the sheet container transparent.
 * onViewClicked turns a tap on sure into "男" or "女" for the listener and then dismisses, while
 * cancel only dismisses.
 */
package com.mimenia.network.personalCenter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

public class GenderChooseBottomDialogFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;

    private GenderChooseListener genderChooseListener;

    private BottomSheetBehavior mBehavior;

    private CheckBox cbSelectMan;
    private CheckBox cbSelectWoman;
    TextView tvCancel;
    TextView tvSure;

    public interface GenderChooseListener {
        void onGenderChoose(String gender);
    }

    /**
     * The listener is set before show so it is in place when the sheet appears, and
     * "SortDialogFragment" is the tag the fragment manager files the sheet under.
     */
    public static void show(FragmentManager fm, GenderChooseListener listener) {
        GenderChooseBottomDialogFragment fragment = new GenderChooseBottomDialogFragment();
        fragment.setListener(listener);
        fragment.show(fm, "SortDialogFragment");
    }

    private void setListener(GenderChooseListener listener) {
        this.genderChooseListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_gender_choose, null);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

         // Both boxes must be found before initListener, which uses them.
         cbSelectMan = contentView.findViewById(R.id.cb_select_man);
         cbSelectWoman = contentView.findViewById(R.id.cb_select_woman);


        initListener();

        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        View bottomSheetInternal = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Clearing the container's background lets the layout's own background and shape show
        // through.
        bottomSheetInternal.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private void initListener() {

        // Each box sets the other to its opposite state. Ticking man unticks woman, whose listener
        // then sets man ticked, which it already is, so setChecked changes nothing and the chain
        // stops. Unticking one ticks the other, so once either is ticked exactly one stays ticked.
        cbSelectMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSelectWoman.setChecked(false);
                } else {
                    cbSelectWoman.setChecked(true);
                }
            }
        });
        cbSelectWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSelectMan.setChecked(false);
                } else {
                    cbSelectMan.setChecked(true);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateDialog.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // With neither box ticked, gender stays null, a toast asks for a choice and the
                // sheet stays open. The listener is called only when one was set.
                String gender = null;
                if (cbSelectMan.isChecked()) {
                    gender = "男";
                }
                if (cbSelectWoman.isChecked()) {
                    gender = "女";
                }
                if (TextUtils.isEmpty(gender)) {
                    Toast.makeText(getContext(), "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (genderChooseListener != null) {
                    genderChooseListener.onGenderChoose(gender);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
