/*
 * Finds the container and both tab labels by id in the inflated root and passes them up. No
 * variable is bound, so setVariable always returns false.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.container), root.findViewById(R.id.tabHome), root.findViewById(R.id.tabWorks));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
