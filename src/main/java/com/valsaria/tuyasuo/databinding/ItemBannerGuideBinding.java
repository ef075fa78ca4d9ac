/*
 * Typed access to the item_banner_guide layout, exposing its single ImageView. It has no binding
 * variables, and inflate() builds the concrete binding from the layout id.
 */
package com.valsaria.tuyasuo.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class ItemBannerGuideBinding extends ViewDataBinding {
  public final ImageView image;

  protected ItemBannerGuideBinding(Object _bindingComponent, View _root, ImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }

  public static ItemBannerGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_banner_guide, root, attachToRoot, null);
  }
}
