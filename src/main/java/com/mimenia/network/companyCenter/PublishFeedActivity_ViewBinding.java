/*
 * Binds PublishFeedActivity's title bar, list and content editor to views found by id, and nulls
 * those three fields again in unbind.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class PublishFeedActivity_ViewBinding implements Unbinder {
  private PublishFeedActivity target;

  public PublishFeedActivity_ViewBinding(PublishFeedActivity target) {
    // This looks in the decor view, so it only works after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishFeedActivity_ViewBinding(PublishFeedActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with an exception naming the field, if the layout lacks the id or
    // holds another view type there.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishFeedActivity target = this.target;
    // This guard makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.etContent = null;
  }
}
