/*
 * Exposes the matting save layout's button as a final field given by the concrete subclass, where
 * that button is the layout's root view. No variables exist, so zero observed fields are reserved.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class IncludeImageMattingSaveBinding extends ViewDataBinding {
  public final Button btnSave;

  protected IncludeImageMattingSaveBinding(Object _bindingComponent, View _root, Button btnSave) {
    super(_bindingComponent, _root, 0);
    this.btnSave = btnSave;
  }

  public static IncludeImageMattingSaveBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.include_image_matting_save, root, attachToRoot, null);
  }
}
