/*
 * Concrete binding that finds the image by id. setVariable returns false for every id because the
 * layout declares no variables.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class ItemBannerGuideBindingImpl extends ItemBannerGuideBinding {
  public ItemBannerGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.image));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
