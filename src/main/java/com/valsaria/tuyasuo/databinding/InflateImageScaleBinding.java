/*
 * Typed access to the views and variables of the inflate_image_scale layout. The format RadioGroup
 * and the QMUISlider are final fields, set once in the constructor. The page and view-model
 * variables sit in protected fields, and InflateImageScaleBindingImpl supplies their setters.
 * inflate() hands the layout id to ViewDataBinding and returns the concrete binding it builds.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUISlider;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel;
import com.valsaria.tuyasuo.module.processing.RatioScaleActivity;

public abstract class InflateImageScaleBinding extends ViewDataBinding {
  public final RadioGroup radioGroupFormat;
  public final QMUISlider slider;

  protected RatioScaleActivity mPage;
  protected ImageProcessingViewModel mVm;

  protected InflateImageScaleBinding(Object _bindingComponent, View _root, RadioGroup radioGroupFormat,
      QMUISlider slider) {
    // The binding has zero local observable fields to track.
    super(_bindingComponent, _root, 0);
    this.radioGroupFormat = radioGroupFormat;
    this.slider = slider;
  }

  public RatioScaleActivity getPage() {
    return mPage;
  }

  public abstract void setPage(RatioScaleActivity page);

  public ImageProcessingViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(ImageProcessingViewModel vm);

  public static InflateImageScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_scale, root, attachToRoot, null);
  }
}
