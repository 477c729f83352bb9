/*
 * Connects MineInfoSettingActivity's view fields to the views of its layout and sends every click
 * on the profile rows to the activity's single onViewClicked handler. The constructor looks up
 * each view under a root view and stores nine of them in the activity's fields. It also keeps
 * eleven clickable views in private fields of its own, so that unbind can later remove their
 * listeners. Construction must come before unbind, and unbind may run only once; a second call
 * throws.
 */
package com.mimenia.network.companyCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class MineInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target is what marks the
   * bindings as cleared.
   */
  private MineInfoSettingActivity target;

  /**
   * Each of these fields keeps one clickable view found in the constructor, including the three
   * row views that have no activity field, so that unbind can reach it to remove its listener.
   */
  private View view2131231521;

  private View view2131231522;

  private View view2131232839;

  private View view2131232829;

  private View view2131232832;

  private View view2131232703;

  private View view2131232836;

  private View view2131232827;

  private View view2131232052;

  private View view2131232053;

  private View view2131232090;

  /**
   * Uses the window's decor view as the search root, so every id must already be present in the
   * activity's content when this runs.
   */
  public MineInfoSettingActivity_ViewBinding(MineInfoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it, and that capture keeps the
   * activity reachable from its views until unbind clears the listeners.
   */
  public MineInfoSettingActivity_ViewBinding(final MineInfoSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it; the description string
    // names the field in the exception raised when the view is missing or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // For views that are both a field and a click target the lookup is split: findRequiredView
    // fetches the plain view, castView narrows it for the field, and the uncast view is kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
    target.ivUserHeaderImage = Utils.castView(view, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", ImageView.class);
    view2131231521 = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a double tap calls onViewClicked once; p0 is the clicked view and is all the handler gets to
    // tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserHomePageBg, "field 'ivUserHomePageBg' and method 'onViewClicked'");
    target.ivUserHomePageBg = Utils.castView(view, R.id.ivUserHomePageBg, "field 'ivUserHomePageBg'", ImageView.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserNick, "field 'tvUserNick' and method 'onViewClicked'");
    target.tvUserNick = Utils.castView(view, R.id.tvUserNick, "field 'tvUserNick'", TextView.class);
    view2131232839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserBirthday, "field 'tvUserBirthday' and method 'onViewClicked'");
    target.tvUserBirthday = Utils.castView(view, R.id.tvUserBirthday, "field 'tvUserBirthday'", TextView.class);
    view2131232829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserGender, "field 'tvUserGender' and method 'onViewClicked'");
    target.tvUserGender = Utils.castView(view, R.id.tvUserGender, "field 'tvUserGender'", TextView.class);
    view2131232832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view2131232703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserMailbox, "field 'tvUserMailbox' and method 'onViewClicked'");
    target.tvUserMailbox = Utils.castView(view, R.id.tvUserMailbox, "field 'tvUserMailbox'", TextView.class);
    view2131232836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserArea, "field 'tvUserArea' and method 'onViewClicked'");
    target.tvUserArea = Utils.castView(view, R.id.tvUserArea, "field 'tvUserArea'", TextView.class);
    view2131232827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birthday, gender and mailbox row containers get a listener but no activity field, so a
    // tap on a row and a tap on its text view both reach onViewClicked, distinguished only by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.rlUserBirthday, "method 'onViewClicked'");
    view2131232052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserGender, "method 'onViewClicked'");
    view2131232053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mailbox, "method 'onViewClicked'");
    view2131232090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled first; a second unbind then finds null
    // and throws IllegalStateException instead of clearing twice.
    MineInfoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of this layout, and any later
    // use of them in the activity will meet null.
    target.titleBar = null;
    target.ivUserHeaderImage = null;
    target.ivUserHomePageBg = null;
    target.tvUserNick = null;
    target.tvUserBirthday = null;
    target.tvUserGender = null;
    target.tvPhoneNumber = null;
    target.tvUserMailbox = null;
    target.tvUserArea = null;

    // Removing each listener cuts the path from the view back to the captured activity, and
    // nulling the field drops this binding's own hold on the view; both steps are needed to leave
    // no link to the activity.
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131232839.setOnClickListener(null);
    view2131232839 = null;
    view2131232829.setOnClickListener(null);
    view2131232829 = null;
    view2131232832.setOnClickListener(null);
    view2131232832 = null;
    view2131232703.setOnClickListener(null);
    view2131232703 = null;
    view2131232836.setOnClickListener(null);
    view2131232836 = null;
    view2131232827.setOnClickListener(null);
    view2131232827 = null;
    view2131232052.setOnClickListener(null);
    view2131232052 = null;
    view2131232053.setOnClickListener(null);
    view2131232053 = null;
    view2131232090.setOnClickListener(null);
    view2131232090 = null;
  }
}
