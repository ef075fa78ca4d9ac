/*
 * Exposes the crop panel's four text fields, for left, top, width and height, as final fields
 * supplied by the concrete subclass. With no variables, nothing is observed and the local field
 * count is zero. inflate defers to data binding for construction.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class InflateImageCropBinding extends ViewDataBinding {
  public final EditText etLeft;
  public final EditText etTop;
  public final EditText etWidth;
  public final EditText etHeight;

  protected InflateImageCropBinding(Object _bindingComponent, View _root, EditText etLeft, EditText etTop, EditText etWidth, EditText etHeight) {
    super(_bindingComponent, _root, 0);
    this.etLeft = etLeft;
    this.etTop = etTop;
    this.etWidth = etWidth;
    this.etHeight = etHeight;
  }

  public static InflateImageCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_crop, root, attachToRoot, null);
  }
}
