/*
 * Typed access to one row of the item_work_list layout. Its ImageView and CheckBox are final
 * fields filled once at construction. There are no binding variables, and inflate() builds the
 * concrete binding from the layout id.
 */
package com.valsaria.tuyasuo.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class ItemWorkListBinding extends ViewDataBinding {
  public final ImageView image;
  public final CheckBox check;

  protected ItemWorkListBinding(Object _bindingComponent, View _root, ImageView image, CheckBox check) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.check = check;
  }

  public static ItemWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_work_list, root, attachToRoot, null);
  }
}
