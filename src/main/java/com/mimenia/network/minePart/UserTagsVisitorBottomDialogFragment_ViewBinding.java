/*
 * Binds a bottom dialog's cancel icon, a FlowLayout of user tags and an edit-info button to the
 * fragment. Taps on both clickable views go to one onViewClicked that receives the tapped view.
 * unbind nulls the three fields, removes both listeners, and throws if it is called again.
 */
package com.mimenia.network.minePart;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.nex3z.flowlayout.FlowLayout;
import top.androidman.SuperButton;

public class UserTagsVisitorBottomDialogFragment_ViewBinding implements Unbinder {
  private UserTagsVisitorBottomDialogFragment target;

  private View viewivCancel;

  /**
   * Held so that unbind can detach this button's listener after target.btnEditInfo has been
   * cleared.
   */
  private View viewbtnEditInfo;

  public UserTagsVisitorBottomDialogFragment_ViewBinding(final UserTagsVisitorBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    viewivCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag layout gets no listener, so it needs no separate view field for cleanup.
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEditInfo, "field 'btnEditInfo' and method 'onViewClicked'");
    target.btnEditInfo = Utils.castView(view, R.id.btnEditInfo, "field 'btnEditInfo'", SuperButton.class);
    viewbtnEditInfo = view;
    // The same handler as ivCancel, so the fragment must branch on the view it receives to tell
    // the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserTagsVisitorBottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.flUserTag = null;
    target.btnEditInfo = null;

    viewivCancel.setOnClickListener(null);
    viewivCancel = null;

    // Each clickable view's listener is removed separately; leaving one attached would keep a
    // reference to the fragment.
    viewbtnEditInfo.setOnClickListener(null);
    viewbtnEditInfo = null;
  }
}
