/*
 * Shows a visitor's personal tags as chips in a flow layout inside a bottom sheet, with close and
 * edit buttons. show() creates the fragment, sets tagsList and hands it to the FragmentManager.
 * onCreateDialog inflates and binds the layout and then fills the flow layout from that list. The
 * list is held only in a field and not in the arguments, so a dialog the system recreates shows no
 * tags. The views are unbound again in onDestroyView.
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
 * 查看访客个性标签
 */
public class MineTagsVisitorBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.fl_user_tag)
    FlowLayout flUserTag;
    @BindView(R.id.btnEditInfo)
    SuperButton btnEditInfo;
    private BottomSheetBehavior mBehavior;
    /**
     * Set in onCreateDialog and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set by show() before the dialog is created; null means no chips are drawn.
     */
    private List<UserBaseInfoEntity.UserTagsBean> tagsList;

    public static MineTagsVisitorBottomDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        MineTagsVisitorBottomDialogFragment dialogFragment = new MineTagsVisitorBottomDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * tagsList should be set before show(), because onCreateDialog builds the tags from it.
     * An empty or null list gives an empty tag area.
     */
    public static void show(FragmentManager manager, List<UserBaseInfoEntity.UserTagsBean> tagsList) {
        MineTagsVisitorBottomDialogFragment dialog = newInstance();
        dialog.tagsList = tagsList;
        dialog.show(manager, "SortDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_mine_tags_visitor, null);
        dialog.setContentView(view);
        // Binding must come before initShowUserTag, which writes into flUserTag.
        unbinder = ButterKnife.bind(this, view);

        //初始化标签
        initShowUserTag(tagsList);


        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    /**
     * Removes any previous chips first, so a second call does not duplicate them. It then inflates
     * one TextView per entry, in list order; for two beans named A and B the layout ends with two
     * chips, A then B.
     */
    private void initShowUserTag(List<UserBaseInfoEntity.UserTagsBean> tagsList) {

        flUserTag.removeAllViews();
        if (tagsList == null) {
            return;
        }
        for (UserBaseInfoEntity.UserTagsBean bean : tagsList) {
            // The chip is inflated with no parent, so the item layout's root LayoutParams are
            // dropped and addView gives it the flow layout's default params.
            TextView textView = (TextView) View.inflate(getContext(), R.layout.item_dialog_user_tag, null);
            textView.setText(bean.getTagName());
            flUserTag.addView(textView);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners bound in onCreateDialog once the dialog's
        // views are gone.
        unbinder.unbind();
    }

    @OnClick({R.id.ivCancel, R.id.btnEditInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.btnEditInfo:
                // Opens the tag editor and then closes the sheet.
                Intent intent = new Intent(getActivity(), EditUserTagsActivity.class);
                startActivity(intent);
                dismiss();
                break;
        }
    }
}
