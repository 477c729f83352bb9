/*
 * Binds the report screen's seven views (title bar, reason list, text box, image list, two
 * counters and submit button) to the activity. It also routes submit taps to onViewClicked. unbind
 * nulls the fields and detaches the submit listener, which is why the button view is also kept in
 * this class.
 */
package com.mimenia.network.dynamic;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ReportDynamicActivity_ViewBinding implements Unbinder {
  private ReportDynamicActivity target;

  /**
   * The submit button view is kept here so unbind can remove its click listener after the target's
   * own field is nulled.
   */
  private View viewbtnsubmit;

  public ReportDynamicActivity_ViewBinding(ReportDynamicActivity target) {
    // Binds against the decor view, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDynamicActivity_ViewBinding(final ReportDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EasyTitleBar.class);
    target.rvReportType = Utils.findRequiredViewAsType(source, R.id.rv_report_type, "field 'rvReportType'", RecyclerView.class);
    target.edtReportContent = Utils.findRequiredViewAsType(source, R.id.edt_report_content, "field 'edtReportContent'", AppCompatEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvReportContentNum = Utils.findRequiredViewAsType(source, R.id.tv_report_content_num, "field 'tvReportContentNum'", TextView.class);
    // Uses the untyped lookup because the same view is needed both as a Button field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // Checks the type separately, so a non-Button at btn_submit fails here with the field's name.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewbtnsubmit = view;
    // A debounced listener, so rapid repeated taps on submit call onViewClicked once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Found after the submit wiring; a missing id here throws after the click listener has already
    // been set on the button.
    target.tvReportImageNum = Utils.findRequiredViewAsType(source, R.id.tv_report_image_num, "field 'tvReportImageNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvReportType = null;
    target.edtReportContent = null;
    target.rv = null;
    target.tvReportContentNum = null;
    target.btnSubmit = null;
    target.tvReportImageNum = null;

    // Detaches the listener so a late tap cannot call onViewClicked on the activity after unbind.
    viewbtnsubmit.setOnClickListener(null);
    viewbtnsubmit = null;
  }
}
