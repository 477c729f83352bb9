/*
 * Shows a bottom sheet with two gender choices and a cancel option, and reports the chosen label
 * to a listener supplied by the caller. Callers use the static show method, which creates the
 * sheet, stores the listener and displays it. Clicks on the bound views reach onViewClicked, which
 * passes the localized string for the choice to the listener and then dismisses the sheet.
 */
package com.mimenia.network.companyCenter.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

public class GenderChooseBottomDislogFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    TextView tvMan;
    LinearLayout LogoutGroupChat;
    TextView tvWoman;
    TextView tvCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bottom_gender_choose, container, false);
        // Keep the Unbinder so onDestroyView can release the view references and click listeners
        // bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static void show(FragmentManager fragmentManager, GenderChooseBottomDislogFragment.GenderChooseListener genderChooseListener) {
        GenderChooseBottomDislogFragment bottomSheetFragment = new GenderChooseBottomDislogFragment();
        bottomSheetFragment.setListener(genderChooseListener);
        // The listener is stored before the sheet is shown, so it is already in place when the
        // first click can arrive.
        bottomSheetFragment.show(fragmentManager, "SortDialogFragment");
    }

    private GenderChooseBottomDislogFragment.GenderChooseListener genderChooseListener;

    private void setListener(GenderChooseBottomDislogFragment.GenderChooseListener genderChooseListener) {
        this.genderChooseListener = genderChooseListener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per bind, because the binding's unbind throws IllegalStateException if it is
        // called a second time.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMan:
                // A null listener is allowed: the choice is dropped, but the sheet still closes.
                if (genderChooseListener != null) {
                    genderChooseListener.onGenderChoose(getString(R.string.man));
                }
                this.dismiss();
                break;
            case R.id.tvWoman:
                if (genderChooseListener != null) {
                    genderChooseListener.onGenderChoose(getString(R.string.woman));
                }
                this.dismiss();
                break;
            case R.id.tvCancel:
                this.dismiss();
                break;
        }
    }

    public interface GenderChooseListener {
        void onGenderChoose(String tag);
    }
}
