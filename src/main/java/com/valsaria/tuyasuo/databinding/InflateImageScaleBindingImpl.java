/*
 * Concrete binding for inflate_image_scale. The constructor looks both views up by id in the
 * inflated root. The variable setters only store their values, so setting page or vm does not
 * change anything on screen by itself.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.BR;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel;
import com.valsaria.tuyasuo.module.processing.RatioScaleActivity;

public class InflateImageScaleBindingImpl extends InflateImageScaleBinding {
  public InflateImageScaleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.radioGroupFormat), root.findViewById(R.id.slider));
  }

  @Override
  public void setPage(RatioScaleActivity page) {
    mPage = page;
  }

  @Override
  public void setVm(ImageProcessingViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for the two ids this layout declares. An object of the wrong type throws
    // ClassCastException.
    if (BR.page == variableId) {
      setPage((RatioScaleActivity) variable);
      return true;
    }
    if (BR.vm == variableId) {
      setVm((ImageProcessingViewModel) variable);
      return true;
    }
    return false;
  }
}
