/*
 * Concrete binding for the matting panel. No views are kept, and every variable id is refused.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InflateImageMattingBindingImpl extends InflateImageMattingBinding {
  public InflateImageMattingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
