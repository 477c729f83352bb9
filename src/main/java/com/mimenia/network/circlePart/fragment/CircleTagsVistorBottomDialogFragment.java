/*
 * Read-only variant of the circle tag sheet: it shows a circle's tags as chips in a flow layout,
 * and only the cancel icon responds to clicks. show() stores the list and id in fields and in the
 * arguments bundle. onCreateDialog binds the layout, restores the values from the bundle when the
 * fields are empty, and fills the chips. onDestroyView releases the binding.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.mimenia.network.bean.TagEntity;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class CircleTagsVistorBottomDialogFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;

    private BottomSheetBehavior mBehavior;
    private List<TagEntity> tagsList;
    private String circleId;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.fl_user_tag)
    FlowLayout flUserTag;
    @BindView(R.id.btnEditInfo)
    SuperButton btnEditInfo;

    /**
     * Attaches an empty arguments bundle so show() can fill it directly.
     */
    public static CircleTagsVistorBottomDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleTagsVistorBottomDialogFragment fragment = new CircleTagsVistorBottomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * tagsList must be non-null, because both the ArrayList copy here and the loop in
     * initShowUserTag iterate it.
     */
    public static void show(@NonNull FragmentManager fragmentManager, List<TagEntity> tagsList, String circleId) {
        CircleTagsVistorBottomDialogFragment fragment = newInstance();
        fragment.tagsList = tagsList;
        fragment.circleId = circleId;
        fragment.getArguments().putSerializable("CircleTags", new ArrayList<>(tagsList));
        fragment.getArguments().putString("circle_id", circleId);
        fragment.show(fragmentManager, "SortDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_circle_tags_vistor, null);
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // Fields are empty when the fragment was not created through show(); both values then come
        // from the bundle.
        if (tagsList == null && getArguments() != null) {
            tagsList = (List<TagEntity>) getArguments().getSerializable("CircleTags");
            circleId = getArguments().getString("circle_id");
        }
        initShowUserTag(tagsList);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Makes the sheet container transparent so the layout's own background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private void initShowUserTag(List<TagEntity> tagsList) {
        // Clears the layout first so a rebuilt dialog does not duplicate chips; it then adds one
        // TextView per tag, in list order.
        flUserTag.removeAllViews();
        for (TagEntity tagEntity : tagsList) {
            TextView tagView = (TextView) View.inflate(getContext(), R.layout.item_dialog_user_tag, null);
            tagView.setText(tagEntity.getTagName());
            flUserTag.addView(tagView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateDialog having assigned unbinder.
        unbinder.unbind();
    }

    /**
     * Only the cancel icon is wired for clicks, so the switch has a single case; btnEditInfo is
     * bound as a view only.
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
