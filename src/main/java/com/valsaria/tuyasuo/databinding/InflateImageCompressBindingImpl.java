/*
 * Finds the quality and format radio groups by id in the inflated root and passes them to the
 * base. setVariable refuses every id, as no variable is bound.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class InflateImageCompressBindingImpl extends InflateImageCompressBinding {
  public InflateImageCompressBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.radioGroupQuality), root.findViewById(R.id.radioGroupFormat));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
