/*
 * Bottom sheet dialog showing a member's avatar, name, join and out times. It has a button that
 * reports cancelAdmin to a caller-supplied listener and a cancel button that only closes. The
 * static show method builds it, sets the listener and shows it. onCreateDialog inflates the
 * layout, binds views through the generated binding and fills them. Each button press closes the
 * sheet. The binding is released in onDestroyView.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMoneyMainFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    CircleImageView ivCircleLogo;
    TextView tvCircleName;
    TextView tvJoinTime;
    TextView tvOutTime;
    TextView tvCancelAdmin;
    TextView tvCancel;
    private BottomSheetBehavior mBehavior;
    private String ivHeader;
    private String nickname;
    private String time;
    private String outTime;
    /**
     * Set only through show, because setListener is private; an instance built any other way has
     * no listener.
     */
    private OperationListener listener;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public CircleMoneyMainFragment() {
    }

    /**
     * Nothing here goes into arguments, so a recreated instance has none of these values or the
     * listener; onCreate closes such an instance.
     */
    public CircleMoneyMainFragment(String ivHeader, String nickname, String time, String outTime) {
        this.ivHeader = ivHeader;
        this.nickname = nickname;
        this.time = time;
        this.outTime = outTime;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore): its values and listener are gone, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_circle_money_main, null);
        // Binding has to come before the views are filled, because the generated binding assigns
        // these fields.
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Makes the design bottom-sheet container transparent so only the layout's own background
        // is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A null ivHeader shows the fallback image and a failed load shows the error image, both
        // the default header.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        Glide.with(getContext())
                .load(ivHeader)
                .apply(options)
                .into(ivCircleLogo);
        // A join time "A" and an out time "B" display as "A  |" and "  B".
        tvJoinTime.setText(time+"  |");
        tvOutTime.setText("  "+outTime);
        tvCircleName.setText(nickname);

        return dialog;
    }

    /**
     * The listener must be set before show, so that the sheet already has it when the button is
     * tapped.
     */
    public static void show(FragmentManager fragmentManager,OperationListener listener, String ivHeader, String nickname, String time, String outTime) {
        CircleMoneyMainFragment fragment = new CircleMoneyMainFragment(ivHeader, nickname, time, outTime);
        fragment.setListener(listener);
        fragment.show(fragmentManager, "CircleAdminRemoveDialogFragment");
    }

    private void setListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Implemented by the caller to act when the cancel-admin button is pressed.
     */
    public interface OperationListener {
        void cancelAdmin();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancelAdmin:
                // The null check allows an instance with no listener; the press then only closes
                // the sheet.
                if (listener!=null){
                    listener.cancelAdmin();
                }
                // The listener runs before the sheet is dismissed, still on the click.
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

}
