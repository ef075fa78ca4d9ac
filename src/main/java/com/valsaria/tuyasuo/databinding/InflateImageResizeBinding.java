/*
 * Declares the resize panel's width and height fields, its scale radio group, and a
 * ResizeViewModel variable whose binding the subclass provides. The subclass passes the views in,
 * and setVm stores the model in the protected field that getVm reads. The local field count is 2,
 * one for each of the width and height texts the subclass observes. inflate hands construction to
 * data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.processing.ResizeViewModel;

public abstract class InflateImageResizeBinding extends ViewDataBinding {
  public final EditText etHeight;
  public final EditText etWidth;
  public final RadioGroup radioGroupScale;

  /**
   * Null until setVm runs. While it is null, the subclass binds nothing.
   */
  protected ResizeViewModel mVm;

  protected InflateImageResizeBinding(Object _bindingComponent, View _root, EditText etHeight, EditText etWidth,
      RadioGroup radioGroupScale) {
    super(_bindingComponent, _root, 2);
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.radioGroupScale = radioGroupScale;
  }

  public ResizeViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(ResizeViewModel vm);

  public static InflateImageResizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_resize, root, attachToRoot, null);
  }
}
