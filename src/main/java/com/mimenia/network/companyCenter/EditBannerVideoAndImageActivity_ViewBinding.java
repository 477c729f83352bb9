/*
 * Connects the activity's seven @BindView fields to views in its layout and nulls them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.mimenia.network.companyCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditBannerVideoAndImageActivity_ViewBinding implements Unbinder {
  private EditBannerVideoAndImageActivity target;

  @UiThread
  public EditBannerVideoAndImageActivity_ViewBinding(EditBannerVideoAndImageActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBannerVideoAndImageActivity_ViewBinding(EditBannerVideoAndImageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the message names
    // the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EasyTitleBar.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", TextView.class);
    target.rvVideoShow = Utils.findRequiredViewAsType(source, R.id.rvVideoShow, "field 'rvVideoShow'", RecyclerView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tvImageNum, "field 'tvImageNum'", TextView.class);
    target.rvImageShow = Utils.findRequiredViewAsType(source, R.id.rvImageShow, "field 'rvImageShow'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvUploadProgress = Utils.findRequiredViewAsType(source, R.id.tvUploadProgress, "field 'tvUploadProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBannerVideoAndImageActivity target = this.target;
    // unbind may run only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvVideoNum = null;
    target.rvVideoShow = null;
    target.tvImageNum = null;
    target.rvImageShow = null;
    target.progressBar = null;
    target.tvUploadProgress = null;
  }
}
