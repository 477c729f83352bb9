/*
 * Finds each view EditDataActivity needs in a source view, writes it into the activity's matching
 * field, and sends clicks on the logo image and save button to onViewClicked. Each
 * findRequiredView lookup throws if its id is missing from the layout, so the layout must contain
 * every id used here. unbind reverses the binding by clearing the fields and removing the two
 * click listeners, and it may run only once.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View logoView;

  private View saveView;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Searches the whole window through the decor view, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCircleLogo, "field 'ivCircleLogo' and method 'onViewClicked'");
    target.ivCircleLogo = Utils.castView(view, R.id.ivCircleLogo, "field 'ivCircleLogo'", ImageView.class);
    logoView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open the picker or
    // submit the edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCircleLogo = Utils.findRequiredViewAsType(source, R.id.rlCircleLogo, "field 'rlCircleLogo'", RelativeLayout.class);
    target.circleName = Utils.findRequiredViewAsType(source, R.id.circleName, "field 'circleName'", TextView.class);
    target.editCircleName = Utils.findRequiredViewAsType(source, R.id.editCircleName, "field 'editCircleName'", ClearEditText.class);
    target.tvTopicDescribe = Utils.findRequiredViewAsType(source, R.id.tvTopicDescribe, "field 'tvTopicDescribe'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.tvContextNum = Utils.findRequiredViewAsType(source, R.id.tvContextNum, "field 'tvContextNum'", TextView.class);
    target.liContent = Utils.findRequiredViewAsType(source, R.id.liContent, "field 'liContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivEditLogo = Utils.findRequiredViewAsType(source, R.id.ivEditLogo, "field 'ivEditLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here and does not act on a
    // stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleLogo = null;
    target.rlCircleLogo = null;
    target.circleName = null;
    target.editCircleName = null;
    target.tvTopicDescribe = null;
    target.editContent = null;
    target.tvContextNum = null;
    target.liContent = null;
    target.save = null;
    target.back = null;
    target.title = null;
    target.tvSave = null;
    target.rlTitle = null;
    target.ivEditLogo = null;

    // Listeners are removed because they hold the activity through their captured target.
    logoView.setOnClickListener(null);
    logoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
