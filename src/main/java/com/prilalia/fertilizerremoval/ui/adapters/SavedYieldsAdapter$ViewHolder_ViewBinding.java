/*
 * Connects a saved-yield row's views to its holder: the name and goal-metric texts and the
 * clickable ConstraintLayout are found in the inflated view and stored in the holder's fields.
 * unbind nulls all three and throws if the binding was already cleared.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.fertilizerremoval.R;

public class SavedYieldsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedYieldsAdapter.ViewHolder target;

  public SavedYieldsAdapter$ViewHolder_ViewBinding(SavedYieldsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGoalMetric = Utils.findRequiredViewAsType(source, R.id.goal_metric, "field 'mGoalMetric'", TextView.class);
    // Throws, naming the field, if the savedItem id is missing or the view is not a
    // ConstraintLayout.
    target.mSavedItem = Utils.findRequiredViewAsType(source, R.id.savedItem, "field 'mSavedItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SavedYieldsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mGoalMetric = null;
    target.mSavedItem = null;
  }
}
