/*
 * Fills EditCircleTagsActivity's package-private view fields from views found by id under a root
 * view. It also routes clicks on the add button to onViewClicked, and unbind clears all of this.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class EditCircleTagsActivity_ViewBinding implements Unbinder {
    private EditCircleTagsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View btnAddTagView;

    public EditCircleTagsActivity_ViewBinding(EditCircleTagsActivity target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EditCircleTagsActivity_ViewBinding(final EditCircleTagsActivity target, View source) {
        this.target = target;

        // In ButterKnife, the required lookups throw with the quoted description when the id is
        // absent or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.edtTag = Utils.findRequiredViewAsType(source, R.id.edtTag, "field 'edtTag'", ClearEditText.class);
        target.tvTagTextNum = Utils.findRequiredViewAsType(source, R.id.tvTagTextNum, "field 'tvTagTextNum'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btnAddTag, "field 'btnAddTag' and method 'onViewClicked'");
        target.btnAddTag = Utils.castView(view, R.id.btnAddTag, "field 'btnAddTag'", Button.class);
        btnAddTagView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so one tap sends one add request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.tvTagsNum = Utils.findRequiredViewAsType(source, R.id.tvTagsNum, "field 'tvTagsNum'", TextView.class);
        target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        EditCircleTagsActivity target = this.target;
        // Each binding can be unbound once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtTag = null;
        target.tvTagTextNum = null;
        target.btnAddTag = null;
        target.tvTagsNum = null;
        target.flUserTag = null;

        btnAddTagView.setOnClickListener(null);
        btnAddTagView = null;
    }
}
