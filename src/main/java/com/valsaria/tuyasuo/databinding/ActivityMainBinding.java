/*
 * Exposes the main layout's content container and its two tab labels as final fields, set once by
 * the concrete subclass. With no variables and nothing to observe, it passes zero as the local
 * field count. inflate lets data binding pick and build the concrete class for this layout.
 */
package com.valsaria.tuyasuo.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final TextView tabHome;
  public final TextView tabWorks;

  protected ActivityMainBinding(Object _bindingComponent, View _root, FrameLayout container, TextView tabHome, TextView tabWorks) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.tabHome = tabHome;
    this.tabWorks = tabWorks;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, null);
  }
}
