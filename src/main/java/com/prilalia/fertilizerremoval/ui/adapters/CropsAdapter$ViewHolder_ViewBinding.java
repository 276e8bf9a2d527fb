/*
 * Connects a crop row's views to its holder: the constructor finds the name text and row layout in
 * the inflated view and stores them in the holder, and unbind nulls them, working only once.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalia.fertilizerremoval.R;

public class CropsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CropsAdapter.ViewHolder target;

  public CropsAdapter$ViewHolder_ViewBinding(CropsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.mCropName = Utils.findRequiredViewAsType(source, R.id.cropName, "field 'mCropName'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'mItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CropsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropName = null;
    target.mItemLayout = null;
  }
}
