/*
 * Looks up the pager and next button by id in the inflated root and hands them to the base.
 * setVariable refuses every id because the layout declares no variables.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {
  public ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.pager), root.findViewById(R.id.btnNext));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
