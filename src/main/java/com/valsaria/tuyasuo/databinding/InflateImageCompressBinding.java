/*
 * Exposes the compression panel's quality and format radio groups as final fields passed in by the
 * concrete subclass. The layout has no variables, so zero observed fields are reserved, and
 * inflate hands creation to data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class InflateImageCompressBinding extends ViewDataBinding {
  public final RadioGroup radioGroupQuality;
  public final RadioGroup radioGroupFormat;

  protected InflateImageCompressBinding(Object _bindingComponent, View _root, RadioGroup radioGroupQuality, RadioGroup radioGroupFormat) {
    super(_bindingComponent, _root, 0);
    this.radioGroupQuality = radioGroupQuality;
    this.radioGroupFormat = radioGroupFormat;
  }

  public static InflateImageCompressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_compress, root, attachToRoot, null);
  }
}
