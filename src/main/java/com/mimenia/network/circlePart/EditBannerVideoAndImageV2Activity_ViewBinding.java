/*
 * Binds the activity's @BindView fields: each of the ten views is looked up by id under a root
 * view and assigned. unbind sets the same fields back to null, and it can run only once per
 * binding.
 */
package com.mimenia.network.circlePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditBannerVideoAndImageV2Activity_ViewBinding implements Unbinder {
  private EditBannerVideoAndImageV2Activity target;

  @UiThread
  public EditBannerVideoAndImageV2Activity_ViewBinding(
      EditBannerVideoAndImageV2Activity target) {
    // With no view given, the window's decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBannerVideoAndImageV2Activity_ViewBinding(
      EditBannerVideoAndImageV2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EasyTitleBar.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", TextView.class);
    target.rvVideoShow = Utils.findRequiredViewAsType(source, R.id.rvVideoShow, "field 'rvVideoShow'", RecyclerView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tvImageNum, "field 'tvImageNum'", TextView.class);
    target.rvImageShow = Utils.findRequiredViewAsType(source, R.id.rvImageShow, "field 'rvImageShow'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvUploadProgress = Utils.findRequiredViewAsType(source, R.id.tvUploadProgress, "field 'tvUploadProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBannerVideoAndImageV2Activity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvVideoTitle = null;
    target.tvVideoNum = null;
    target.rvVideoShow = null;
    target.rlVideo = null;
    target.tvImageTitle = null;
    target.tvImageNum = null;
    target.rvImageShow = null;
    target.progressBar = null;
    target.tvUploadProgress = null;
  }
}
