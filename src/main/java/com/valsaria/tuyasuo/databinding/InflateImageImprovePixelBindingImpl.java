/*
 * Concrete binding for the pixel improvement panel. It holds no views, and setVariable returns
 * false for any id.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class InflateImageImprovePixelBindingImpl extends InflateImageImprovePixelBinding {
  public InflateImageImprovePixelBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
