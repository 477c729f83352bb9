/*
 * Shows one work or education entry from a serialized UserExperienceInfoEntity in a bottom sheet.
 * show() puts the entry and a user id into the arguments, and onCreate reads them back into
 * fields. onCreateDialog, which the framework calls after onCreate, then inflates the layout,
 * binds the views with ButterKnife and fills them. The entry's type picks one of two fill-in
 * branches, and comparing the user id with StaticMembers.USER_ID picks a "my" or "Ta" title. The
 * cancel icon is the only click handler, and it just dismisses the sheet.
 */
package com.mimenia.network.minePart;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 功能描述：工作/教育经历弹框
 */

public class UserExperienceBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvExperienceTitle)
    TextView tvExperienceTitle;
    @BindView(R.id.ivLogo)
    CircleImageView ivLogo;
    @BindView(R.id.tvNameFirstWord)
    TextView tvNameFirstWord;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvExperienceTime)
    TextView tvExperienceTime;
    Unbinder unbinder;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private BottomSheetBehavior mBehavior;
    /**
     * Reread from the arguments in onCreate, so it is restored whenever the system recreates the
     * fragment.
     */
    private UserExperienceInfoEntity experienceInfo;
    private String userId;

    public static UserExperienceBottomDialogFragment newInstance() {

        Bundle args = new Bundle();
        UserExperienceBottomDialogFragment fragment = new UserExperienceBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Data goes in through the arguments bundle, so a sheet the system rebuilds (rotation, process
     * restore) gets it back in onCreate. experienceInfo, its type and userId must all be non-null.
     */
    public static void show(FragmentManager fragmentManager, UserExperienceInfoEntity experienceInfo, String userId) {
        UserExperienceBottomDialogFragment fragment = UserExperienceBottomDialogFragment.newInstance();
        // getArguments() cannot be null here because newInstance always attaches a bundle.
        fragment.getArguments().putSerializable("experienceInfo", experienceInfo);
        fragment.getArguments().putString("userId", userId);
        fragment.show(fragmentManager, "SortDialogFragment");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so both fields are set before any view is filled.
        experienceInfo = (UserExperienceInfoEntity) getArguments().getSerializable("experienceInfo");
        userId = getArguments().getString("userId");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_user_experience, null);
        dialog.setContentView(contentView);

        // Must come after inflation and before any view is used below, since the @BindView fields
        // are null until then.
        unbinder = ButterKnife.bind(this, contentView);

        // Type "1" fills the sheet as a work entry and "2" as an education entry; any other value
        // leaves the views as the layout defines them.
        if (experienceInfo.getType().equals("1")) {
            if (userId.equals(StaticMembers.USER_ID)) {
                tvExperienceTitle.setText("我的工作经历");
            } else {
                tvExperienceTitle.setText("Ta的工作经历");
            }
            // The first character of the experience name fills the placeholder letter, so the name
            // must be non-empty; "Blue Lake" shows "B".
            tvNameFirstWord.setText(experienceInfo.getExperienceName().substring(0, 1));
            tvPosition.setText(experienceInfo.getProfessionName());
            // For work, the profession goes on the upper line and the experience name below; the
            // education branch puts the experience name on the upper line instead.
            tvCompanyName.setText(experienceInfo.getExperienceName());
            tvDescription.setText(experienceInfo.getDescribe());
            tvDescription.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Join and leave times are joined by " - ", so "A" and "B" show as "A - B".
            tvExperienceTime.setText(experienceInfo.getJoinTime() + " - " + experienceInfo.getLeaveTime());
        } else if (experienceInfo.getType().equals("2")) {
            if (userId.equals(StaticMembers.USER_ID)) {
                tvExperienceTitle.setText("我的教育经历");
            } else {
                tvExperienceTitle.setText("Ta的教育经历");
            }
            // Builds the lower line from the profession and industry names and adds the " · "
            // separator only when both are present. "Math" and "Science" give "Math · Science",
            // only "Math" gives "Math", only "Science" gives "Science", and neither gives an empty
            // line.
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(experienceInfo.getProfessionName())) {
                if (!TextUtils.isEmpty(experienceInfo.getIndustryName())) {
                    sb.append(experienceInfo.getProfessionName());
                    sb.append(" · ");
                } else {
                    sb.append(experienceInfo.getProfessionName());
                }
            }

            if (!TextUtils.isEmpty(experienceInfo.getIndustryName())) {
                sb.append(experienceInfo.getIndustryName());
            }

            tvNameFirstWord.setText(experienceInfo.getExperienceName().substring(0, 1));
            tvPosition.setText(experienceInfo.getExperienceName());
            tvCompanyName.setText(sb);
            tvDescription.setText(experienceInfo.getDescribe());
            tvDescription.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvExperienceTime.setText(experienceInfo.getJoinTime() + " - " + experienceInfo.getLeaveTime());

        }

        // The sheet container becomes the content view's parent only in setContentView, so this
        // lookup must come after it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;

    }


    /**
     * The switch matches on the view id, so any id added to this annotation needs its own case.
     */
    @OnClick({R.id.ivCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
        }
    }
}
