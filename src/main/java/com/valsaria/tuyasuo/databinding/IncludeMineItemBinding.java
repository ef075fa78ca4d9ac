/*
 * Binding base for a mine-screen item layout with no exposed views or variables. It reserves zero
 * observed fields and lets data binding construct the concrete class on inflate.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class IncludeMineItemBinding extends ViewDataBinding {
  protected IncludeMineItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public static IncludeMineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.include_mine_item, root, attachToRoot, null);
  }
}
