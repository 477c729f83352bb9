/*
 * Wires the annotated view fields of AddTopicActivity to the views of its layout and routes clicks
 * on the bt button to onViewClicked; unbind reverses both. Every lookup is required, so the layout
 * must already be set when the constructor runs, and unbind may be called only once.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class AddTopicActivity_ViewBinding implements Unbinder {
  private AddTopicActivity target;

  /**
   * Kept so that unbind can still remove the click listener from bt after the target reference has
   * been dropped.
   */
  private View view2131230892;

  public AddTopicActivity_ViewBinding(AddTopicActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddTopicActivity_ViewBinding(final AddTopicActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout; the typed variant also throws when the view is not of the expected class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.editTopicName = Utils.findRequiredViewAsType(source, R.id.edit_topic_name, "field 'editTopicName'", ClearEditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.switchSetting = Utils.findRequiredViewAsType(source, R.id.switch_setting, "field 'switchSetting'", Switch.class);
    target.btNo = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'btNo'", Button.class);
    View view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    view2131230892 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, so rapid taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopictitle = Utils.findRequiredViewAsType(source, R.id.tv_topictitle, "field 'tvTopictitle'", TextView.class);
    target.tvTopicDescribe = Utils.findRequiredViewAsType(source, R.id.tv_topic_describe, "field 'tvTopicDescribe'", TextView.class);
    target.tvContextNum = Utils.findRequiredViewAsType(source, R.id.tvContextNum, "field 'tvContextNum'", TextView.class);
    target.liContent = Utils.findRequiredViewAsType(source, R.id.li_content, "field 'liContent'", LinearLayout.class);
    target.rlPublicTopic = Utils.findRequiredViewAsType(source, R.id.rl_public_topic, "field 'rlPublicTopic'", RelativeLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.noTopicName = Utils.findRequiredViewAsType(source, R.id.noTopicName, "field 'noTopicName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTopicActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editTopicName = null;
    target.editContent = null;
    target.switchSetting = null;
    target.btNo = null;
    target.bt = null;
    target.tvTitle = null;
    target.tvTopictitle = null;
    target.tvTopicDescribe = null;
    target.tvContextNum = null;
    target.liContent = null;
    target.rlPublicTopic = null;
    target.tvOpen = null;
    target.noTopicName = null;

    // Clearing the listener breaks the button's link back to the activity through the anonymous
    // listener.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
