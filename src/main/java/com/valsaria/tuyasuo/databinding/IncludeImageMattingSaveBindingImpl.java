/*
 * Treats the whole inflated root as the save button, so the root must be a Button or the cast
 * throws ClassCastException. setVariable always returns false.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

public class IncludeImageMattingSaveBindingImpl extends IncludeImageMattingSaveBinding {
  public IncludeImageMattingSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (Button) root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
