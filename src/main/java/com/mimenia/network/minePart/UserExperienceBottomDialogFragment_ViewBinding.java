/*
 * Wires a bottom dialog that shows one experience entry: title, logo, name initial, position,
 * company, time span, and a description inside a NestedScrollView. Taps on the cancel icon go to
 * the fragment's onViewClicked, which receives the tapped view. The constructor fills the fields
 * and sets the listener; unbind reverses both and may run only once.
 */
package com.mimenia.network.minePart;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserExperienceBottomDialogFragment_ViewBinding implements Unbinder {
  private UserExperienceBottomDialogFragment target;

  /**
   * Held separately, so the listener can still be removed after target.ivCancel has been nulled.
   */
  private View viewivCancel;

  public UserExperienceBottomDialogFragment_ViewBinding(final UserExperienceBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView then castView, rather than a single typed lookup, because the untyped
    // view is also kept and given the click listener.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    viewivCancel = view;
    // Debounced, so a second tap that comes before the first is handled is dropped, and the dialog
    // does not close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExperienceTitle = Utils.findRequiredViewAsType(source, R.id.tvExperienceTitle, "field 'tvExperienceTitle'", TextView.class);
    // Typed as CircleImageView, so the layout must declare that class at this id, or the cast
    // fails.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", CircleImageView.class);
    target.tvNameFirstWord = Utils.findRequiredViewAsType(source, R.id.tvNameFirstWord, "field 'tvNameFirstWord'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tvExperienceTime, "field 'tvExperienceTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UserExperienceBottomDialogFragment target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvExperienceTitle = null;
    target.ivLogo = null;
    target.tvNameFirstWord = null;
    target.tvPosition = null;
    target.tvCompanyName = null;
    target.tvExperienceTime = null;
    target.tvDescription = null;
    target.nestedScrollView = null;

    // Detaching the listener releases the fragment, which the anonymous listener captured as
    // target.
    viewivCancel.setOnClickListener(null);
    viewivCancel = null;
  }
}
