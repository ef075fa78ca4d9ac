/*
 * Finds the clear control and the input field by id in the root and passes them to the base. Every
 * variable id is rejected with false.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class DialogInputBindingImpl extends DialogInputBinding {
  public DialogInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.editClear), root.findViewById(R.id.editInput));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
