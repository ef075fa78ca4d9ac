/*
 * Uses the inflated root itself as the image, so the layout's root must be an ImageView or the
 * cast throws. Every variable id is refused.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class IncludeImageMattingCompareBindingImpl extends IncludeImageMattingCompareBinding {
  public IncludeImageMattingCompareBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (ImageView) root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
