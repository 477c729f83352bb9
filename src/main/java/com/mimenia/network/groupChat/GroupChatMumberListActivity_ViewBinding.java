package com.mimenia.network.groupChat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class GroupChatMumberListActivity_ViewBinding implements Unbinder {
  private GroupChatMumberListActivity target;

  public GroupChatMumberListActivity_ViewBinding(GroupChatMumberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatMumberListActivity_ViewBinding(GroupChatMumberListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rvGroupChatMumberList = Utils.findRequiredViewAsType(source, R.id.rvGroupChatMumberList, "field 'rvGroupChatMumberList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupChatMumberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.searchClear = null;
    target.rvGroupChatMumberList = null;
  }
}
