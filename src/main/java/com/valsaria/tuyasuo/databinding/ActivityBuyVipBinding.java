/*
 * Binding base for the VIP purchase layout, which exposes no views and no variables. It passes
 * zero observed fields to ViewDataBinding, and inflate lets data binding build the concrete class.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  protected ActivityBuyVipBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public static ActivityBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_buy_vip, root, attachToRoot, null);
  }
}
