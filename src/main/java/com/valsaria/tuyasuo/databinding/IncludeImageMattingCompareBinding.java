/*
 * Exposes the matting comparison layout's image view as a final field. The concrete subclass
 * passes it in, and in that subclass it is the root view itself. With no variables, nothing is
 * observed and zero is the local field count.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class IncludeImageMattingCompareBinding extends ViewDataBinding {
  public final ImageView mattingImage;

  protected IncludeImageMattingCompareBinding(Object _bindingComponent, View _root, ImageView mattingImage) {
    super(_bindingComponent, _root, 0);
    this.mattingImage = mattingImage;
  }

  public static IncludeImageMattingCompareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.include_image_matting_compare, root, attachToRoot, null);
  }
}
