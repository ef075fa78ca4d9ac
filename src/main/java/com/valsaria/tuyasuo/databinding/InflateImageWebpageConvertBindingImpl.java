/*
 * Concrete binding that finds the URL field and WebView by id. With no variables, setVariable
 * rejects every id by returning false.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class InflateImageWebpageConvertBindingImpl extends InflateImageWebpageConvertBinding {
  public InflateImageWebpageConvertBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.et_url), root.findViewById(R.id.webView));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
