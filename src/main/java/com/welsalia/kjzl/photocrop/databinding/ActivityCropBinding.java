package com.welsalia.kjzl.photocrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsalia.kjzl.photocrop.R;

public abstract class ActivityCropBinding extends ViewDataBinding {
  public final TextView addImage;

  protected ActivityCropBinding(Object _bindingComponent, View _root, TextView addImage) {
    super(_bindingComponent, _root, 0);
    this.addImage = addImage;
  }

  public static ActivityCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, null);
  }
}
