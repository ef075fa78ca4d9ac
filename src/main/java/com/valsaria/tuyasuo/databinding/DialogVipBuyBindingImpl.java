/*
 * Looks up the buy, close and ad views by id in the inflated root and passes them to the base.
 * setVariable accepts no id, since the dialog layout binds no variables.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class DialogVipBuyBindingImpl extends DialogVipBuyBinding {
  public DialogVipBuyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.buyNow), root.findViewById(R.id.close),
        root.findViewById(R.id.watchAd));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
