/*
 * Binds a CircleManagerEditActivity's view fields to views in its layout and sends clicks on two
 * buttons to the activity's onViewClicked. The constructor looks up each view by id in the source
 * view and keeps the two clickable views so unbind can later detach their listeners. unbind clears
 * every bound field and may run once per binding.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.next.easytitlebar.view.EasyTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

public class CircleManagerEditActivity_ViewBinding implements Unbinder {
  private CircleManagerEditActivity target;

  /**
   * Kept only so unbind can remove the listener from the btn_no view.
   */
  private View viewbtnno;

  private View viewbt;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public CircleManagerEditActivity_ViewBinding(CircleManagerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleManagerEditActivity_ViewBinding(final CircleManagerEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has a different type, so the layout
    // must contain all five ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btNo' and method 'onViewClicked'");
    target.btNo = Utils.castView(view, R.id.btn_no, "field 'btNo'", Button.class);
    viewbtnno = view;
    // Both btn_no and bt call the same no-argument onViewClicked, so the call itself does not say
    // which button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    viewbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchBarView = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'searchBarView'", ClearEditText.class);
    target.ivme = Utils.findRequiredViewAsType(source, R.id.ivme, "field 'ivme'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CircleManagerEditActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of doing the work
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btNo = null;
    target.bt = null;
    target.searchBarView = null;
    target.ivme = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    viewbtnno.setOnClickListener(null);
    viewbtnno = null;

    viewbt.setOnClickListener(null);
    viewbt = null;
  }
}
