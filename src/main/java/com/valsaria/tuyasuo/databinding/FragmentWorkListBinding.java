/*
 * Exposes the work list layout's select-all button, delete button and list as final fields, filled
 * by the concrete subclass. No variables are declared, so the local field count is zero. inflate
 * defers to data binding to construct the instance for this layout.
 */
package com.valsaria.tuyasuo.databinding;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class FragmentWorkListBinding extends ViewDataBinding {
  public final Button selectAll;
  public final Button delete;
  public final RecyclerView recyclerView;

  protected FragmentWorkListBinding(Object _bindingComponent, View _root, Button selectAll, Button delete, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.selectAll = selectAll;
    this.delete = delete;
    this.recyclerView = recyclerView;
  }

  public static FragmentWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_work_list, root, attachToRoot, null);
  }
}
