/*
 * Concrete work-list row binding. It looks up the image and check views by id in the root and
 * rejects every variable id.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class ItemWorkListBindingImpl extends ItemWorkListBinding {
  public ItemWorkListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.image), root.findViewById(R.id.check));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
