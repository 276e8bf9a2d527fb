/*
 * Connects MeasureMethodActivity's two unit-choice buttons to its standard and metric methods
 * through debouncing click listeners, and keeps both button views so unbind can remove those
 * listeners again. No activity fields are assigned; only click handling is set up.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.fertilizerremoval.R;

public class MeasureMethodActivity_ViewBinding implements Unbinder {
  private MeasureMethodActivity target;

  private View view2131230808;

  private View view2131230807;

  public MeasureMethodActivity_ViewBinding(MeasureMethodActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureMethodActivity_ViewBinding(final MeasureMethodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnStandard, "method 'standard'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.standard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMetric, "method 'metric'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.metric();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureMethodActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
