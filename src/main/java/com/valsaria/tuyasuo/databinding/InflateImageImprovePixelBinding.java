/*
 * Binding base for the pixel improvement panel, which exposes no views and no variables. Zero
 * observed fields are reserved, and inflate hands construction to data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class InflateImageImprovePixelBinding extends ViewDataBinding {
  protected InflateImageImprovePixelBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public static InflateImageImprovePixelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_improve_pixel, root, attachToRoot, null);
  }
}
