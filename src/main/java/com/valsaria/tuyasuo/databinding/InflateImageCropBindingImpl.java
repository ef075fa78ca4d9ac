/*
 * Looks up the four crop fields by their ids in the root and passes them to the base in left, top,
 * width, height order, which must match the base constructor. Every variable id is rejected.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class InflateImageCropBindingImpl extends InflateImageCropBinding {
  public InflateImageCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.et_left), root.findViewById(R.id.et_top), root.findViewById(R.id.et_width), root.findViewById(R.id.et_height));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
