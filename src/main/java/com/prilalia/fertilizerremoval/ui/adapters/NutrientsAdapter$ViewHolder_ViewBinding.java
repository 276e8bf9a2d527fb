/*
 * Connects a nutrient row's four text views (name, grain, stover and total amount) to its holder
 * and clears them on unbind. The constructor stores the target first so that unbind can null the
 * same holder's fields. unbind throws if it is called twice, since target is already null by then.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.fertilizerremoval.R;

public class NutrientsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NutrientsAdapter.ViewHolder target;

  public NutrientsAdapter$ViewHolder_ViewBinding(NutrientsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGrain = Utils.findRequiredViewAsType(source, R.id.grain, "field 'mGrain'", TextView.class);
    target.mStover = Utils.findRequiredViewAsType(source, R.id.stover, "field 'mStover'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    NutrientsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mGrain = null;
    target.mStover = null;
    target.mAmount = null;
  }
}
