/*
 * Bottom sheet dialog that shows a member's avatar, name, join time and out time, with a single
 * cancel button that closes it. Callers use the static show method, which passes the four strings
 * through the constructor. onCreateDialog inflates the layout, binds views, then fills them.
 * ButterKnife.bind finds the generated CircleMoneyAdminFragment_ViewBinding, which assigns the
 * view fields and routes cancel clicks to onViewClicked. The binding is released in onDestroyView.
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

public class CircleMoneyAdminFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    CircleImageView ivCircleLogo;
    TextView tvCircleName;
    TextView tvJoinTime;
    TextView tvOutTime;
    TextView tvCancel;
    private BottomSheetBehavior mBehavior;
    private String ivHeader;
    private String nickname;
    private String time;
    private String outTime;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public CircleMoneyAdminFragment() {
    }

    /**
     * The values are kept only in fields, not in arguments, so a recreated instance has none of
     * them; onCreate deals with that case.
     */
    public CircleMoneyAdminFragment(String ivHeader, String nickname, String time, String outTime) {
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
        View contentView = View.inflate(getContext(), R.layout.fragment_circle_money_admin, null);
        // Binding must happen before the Glide and setText calls below, because it is what assigns
        // ivCircleLogo and the TextViews.
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // mBehavior is found from the sheet container that setContentView created, so this has to
        // come after setContentView.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Makes the sheet's own container transparent so only the inflated layout's background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One default image covers all three cases: while loading, when ivHeader is null
        // (fallback), and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        Glide.with(getContext())
                .load(ivHeader)
                .apply(options)
                .into(ivCircleLogo);
        // The join and out times are shown side by side: a join time "A" becomes "A  |" and an out
        // time "B" becomes "  B".
        tvJoinTime.setText(time+"  |");
        tvOutTime.setText("  "+outTime);
        tvCircleName.setText(nickname);

        return dialog;
    }

    public static void show(FragmentManager fragmentManager, String ivHeader, String nickname, String time, String outTime) {
        // The tag is only the FragmentManager lookup key.
        new CircleMoneyAdminFragment(ivHeader, nickname,time,outTime).show(fragmentManager, "CircleAdminRemoveDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Called by the generated binding for tvCancel clicks; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }
}
