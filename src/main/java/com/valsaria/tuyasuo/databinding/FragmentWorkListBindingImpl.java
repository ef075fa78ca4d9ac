/*
 * Finds the select-all button, delete button and list by id in the inflated root and hands them
 * up. Because there are no variables, setVariable rejects every id.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class FragmentWorkListBindingImpl extends FragmentWorkListBinding {
  public FragmentWorkListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.selectAll), root.findViewById(R.id.delete), root.findViewById(R.id.recyclerView));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
