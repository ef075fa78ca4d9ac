/*
 * Concrete sticker binding. The buttons are found by id. setClickListener stores the listener and
 * applies it at once through executeBindings, while setVm only stores the view model.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.BR;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel;

public class InflateImageStickerBindingImpl extends InflateImageStickerBinding {
  public InflateImageStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.btn_sticker), root.findViewById(R.id.btn_sticker_code),
        root.findViewById(R.id.btn_sticker_text));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    mClickListener = clickListener;
    // The listener is applied immediately rather than on the next frame, so the buttons respond as
    // soon as this returns. A null listener detaches them.
    executeBindings();
  }

  @Override
  public void setVm(ImageProcessingViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false and leave both variables unchanged.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    if (BR.vm == variableId) {
      setVm((ImageProcessingViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    btnSticker.setOnClickListener(mClickListener);
    btnStickerText.setOnClickListener(mClickListener);
    btnStickerCode.setOnClickListener(mClickListener);
  }
}
