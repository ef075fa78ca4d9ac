/*
 * Binding for the merge_image_processing_image_view layout, with no views exposed by id and no
 * variables. inflate() passes the layout id to ViewDataBinding and returns what it builds.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class MergeImageProcessingImageViewBinding extends ViewDataBinding {
  protected MergeImageProcessingImageViewBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public static MergeImageProcessingImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.merge_image_processing_image_view, root, attachToRoot, null);
  }
}
