/*
 * Shows a bottom sheet that lists a circle's tags as text chips in a flow layout, with a cancel
 * icon and a button that opens EditCircleTagsActivity. Callers use show(), which stores the tag
 * list and circle id both in fields and in the arguments bundle. onCreateDialog inflates and binds
 * the layout, falls back to the bundle when the fields are empty, and fills the flow layout.
 * Clicks reach onViewClicked through the ButterKnife binding, and onDestroyView releases that
 * binding.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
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
import com.mimenia.network.circlePart.EditCircleTagsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleTagsBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateDialog and released in onDestroyView, so it is null until the dialog has
     * been created.
     */
    Unbinder unbinder;

    private BottomSheetBehavior mBehavior;
    private List<TagEntity> tagsList;
    private String circleId;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.fl_user_tag)
    FlowLayout flUserTag;
    @BindView(R.id.btnEditInfo)
    Button btnEditInfo;

    /**
     * Attaches an empty arguments bundle so show() can write into getArguments() without a null
     * check.
     */
    public static CircleTagsBottomDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleTagsBottomDialogFragment fragment = new CircleTagsBottomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * tagsList and circleId are stored in plain fields and also in the arguments bundle, so they
     * survive recreation. tagsList must be non-null because onCreateDialog iterates it.
     */
    public static void show(@NonNull FragmentManager fragmentManager, List<TagEntity> tagsList, String circleId) {
        CircleTagsBottomDialogFragment fragment = newInstance();
        fragment.tagsList = tagsList;
        fragment.circleId = circleId;
        // Copied into an ArrayList because putSerializable needs a Serializable, and the caller's
        // List type is not guaranteed to be one.
        fragment.getArguments().putSerializable("CircleTags", new ArrayList<>(tagsList));
        fragment.getArguments().putString("circle_id", circleId);
        fragment.show(fragmentManager, "SortDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_circle_tags, null);
        dialog.setContentView(view);
        // Binding has to come before initShowUserTag, which writes into flUserTag; before binding
        // that field is still null.
        unbinder = ButterKnife.bind(this, view);
        // The fields are null only when the fragment was built without show(), such as by the
        // system after recreation. In that case both values are read back from the bundle under
        // the same keys show() wrote.
        if (tagsList == null && getArguments() != null) {
            tagsList = (List<TagEntity>) getArguments().getSerializable("CircleTags");
            circleId = getArguments().getString("circle_id");
        }
        initShowUserTag(tagsList);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Makes the sheet container's default background transparent so the inflated layout's own
        // background is what shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private void initShowUserTag(List<TagEntity> tagsList) {
        // Clears the layout first so that a rebuilt dialog does not duplicate chips. Each tag
        // inflates one TextView, so three tags give three chips in list order.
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
        // Relies on onCreateDialog having run, because unbinder is assigned only there.
        unbinder.unbind();
    }

    @OnClick({R.id.ivCancel, R.id.btnEditInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            // Hands the list and id to the editor under the same keys the bundle uses, then closes
            // the sheet.
            case R.id.btnEditInfo:
                Intent intent = new Intent(getContext(), EditCircleTagsActivity.class);
                intent.putExtra("CircleTags", (Serializable) tagsList);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
