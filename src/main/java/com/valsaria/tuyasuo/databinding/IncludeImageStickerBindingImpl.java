/*
 * Casts the root to the frame, which throws unless the root is a FrameLayout. The sticker view is
 * found by id beneath that root. No variable id is accepted.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.R;

public class IncludeImageStickerBindingImpl extends IncludeImageStickerBinding {
  public IncludeImageStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (FrameLayout) root, root.findViewById(R.id.stickerView));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
