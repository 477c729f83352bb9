/*
 * Binds HelpFeedbackActivity's views with ButterKnife. The constructor looks up each required view
 * by id under the given root, casts it and stores it in the activity's field. It also wires the
 * submit button to onViewClicked through a debouncing click listener. unbind clears those fields
 * and the listener, and it may run only once per binding.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  private View btnSubmitFeedbackView;

  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rbSuggest = Utils.findRequiredViewAsType(source, R.id.rb_suggest, "field 'rbSuggest'", RadioButton.class);
    target.rbError = Utils.findRequiredViewAsType(source, R.id.rb_error, "field 'rbError'", RadioButton.class);
    target.rbHelp = Utils.findRequiredViewAsType(source, R.id.rb_help, "field 'rbHelp'", RadioButton.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", AppCompatEditText.class);
    target.tvFeedBackCount = Utils.findRequiredViewAsType(source, R.id.tvFeedBackCount, "field 'tvFeedBackCount'", TextView.class);
    target.edtFeedBackContact = Utils.findRequiredViewAsType(source, R.id.edtFeedBackContact, "field 'edtFeedBackContact'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmitFeedback, "field 'btnSubmitFeedback' and method 'onViewClicked'");
    target.btnSubmitFeedback = Utils.castView(view, R.id.btnSubmitFeedback, "field 'btnSubmitFeedback'", Button.class);
    btnSubmitFeedbackView = view;
    // The debouncing listener ignores an immediate repeat click, so a quick double tap submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rbSuggest = null;
    target.rbError = null;
    target.rbHelp = null;
    target.edtFeedback = null;
    target.tvFeedBackCount = null;
    target.edtFeedBackContact = null;
    target.btnSubmitFeedback = null;
    target.rv = null;

    // Detaches the listener so the button no longer refers back to the activity.
    btnSubmitFeedbackView.setOnClickListener(null);
    btnSubmitFeedbackView = null;
  }
}
