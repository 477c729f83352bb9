/*
 * Shows a user's tags in a bottom sheet using the visitor layout, one text view per tag in a flow
 * layout, with a cancel icon and an edit button. The list arrives as a field through show().
 * onCreateDialog inflates and binds the layout and calls initShowUserTag when the list is
 * non-null, and onDestroyView releases the binding. The edit button opens EditUserTagsActivity,
 * the same editor that UserTagsBottomDialogFragment opens.
 */
package com.mimenia.network.minePart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.personalCenter.EditUserTagsActivity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;

import java.util.List;

import top.androidman.SuperButton;

/**
 * 功能描述：个人信息标签弹框
 */

public class UserTagsVisitorBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.fl_user_tag)
    FlowLayout flUserTag;
    @BindView(R.id.btnEditInfo)
    SuperButton btnEditInfo;
    private BottomSheetBehavior mBehavior;
    /**
     * Held by reference, so changes the caller makes to the list before onCreateDialog runs show
     * up in the sheet.
     */
    private List<UserBaseInfoEntity.UserTagsBean> tagsList;
    Unbinder unbinder;

    public static UserTagsVisitorBottomDialogFragment newInstance() {

        Bundle args = new Bundle();
        UserTagsVisitorBottomDialogFragment fragment = new UserTagsVisitorBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is passed by field and is not kept when the fragment is recreated; an empty or lost
     * list leaves the tag area blank.
     */
    public static void show(FragmentManager fragmentManager, List<UserBaseInfoEntity.UserTagsBean> tagsList) {
        UserTagsVisitorBottomDialogFragment fragment = UserTagsVisitorBottomDialogFragment.newInstance();
        fragment.tagsList = tagsList;
        fragment.show(fragmentManager, "SortDialogFragment");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // 绑定布局
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_bottom_user_tags_visitor, null);
        dialog.setContentView(contentView);

        // Binding must come before initShowUserTag, which adds views to the bound flUserTag.
        unbinder = ButterKnife.bind(this, contentView);


        if (tagsList != null) {
            initShowUserTag(tagsList);
        }
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        // Clears the sheet container's default background so only the visitor layout's own
        // background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;

    }

    private void initShowUserTag(List<UserBaseInfoEntity.UserTagsBean> tagsList) {
        // Removing the old views first keeps the number of tag views equal to the list size; two
        // beans give exactly two tag views.
        flUserTag.removeAllViews();
        for (UserBaseInfoEntity.UserTagsBean bean : tagsList) {
            TextView tagView = (TextView) View.inflate(getContext(), R.layout.item_dialog_user_tag, null);
            tagView.setText(bean.getTagName());
            flUserTag.addView(tagView);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound fields and the click listeners that reference
        // this fragment.
        unbinder.unbind();

    }

    @OnClick({R.id.ivCancel, R.id.btnEditInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.btnEditInfo:
                // Opens the tag editor without extras before closing the sheet.
                startActivity(new Intent(getActivity(), EditUserTagsActivity.class));
                dismiss();
                break;
        }
    }
}
