/*
 * Connects the resize panel's fields and scale group to a ResizeViewModel in both directions.
 * setVm stores the model and rebinds at once, and setVariable routes only the vm id there. On a
 * rebind, the first time a given model is seen, watchers and a checked-change listener that wrap
 * the model are put on the views, carrying edits toward it. Then the model's width and height
 * texts are observed and written back into the fields, but only when they differ from what the
 * field already shows.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valsaria.tuyasuo.BR;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.processing.ResizeHeightWatcher;
import com.valsaria.tuyasuo.module.processing.ResizeScaleChangeListener;
import com.valsaria.tuyasuo.module.processing.ResizeViewModel;
import com.valsaria.tuyasuo.module.processing.ResizeWidthWatcher;

public class InflateImageResizeBindingImpl extends InflateImageResizeBinding {
  /** The view model whose listeners are on the views; they are added once for it. */
  private ResizeViewModel mListenedVm;

  public InflateImageResizeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.et_height), root.findViewById(R.id.et_width),
        root.findViewById(R.id.radioGroupScale));
  }

  @Override
  public void setVm(ResizeViewModel vm) {
    mVm = vm;
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((ResizeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads the field once, so the null check and everything after it use the same model.
    ResizeViewModel vm = mVm;
    if (vm == null) {
      // With no model, the views keep any listeners and text from an earlier binding.
      return;
    }
    // This is an identity check, so rebinding the same model skips listener setup. A different
    // model gets new watchers, and the scale group's listener is replaced because
    // setOnCheckedChangeListener holds only one.
    if (vm != mListenedVm) {
      mListenedVm = vm;
      TextViewBindingAdapter.setTextWatcher(etWidth, new ResizeWidthWatcher(vm));
      TextViewBindingAdapter.setTextWatcher(etHeight, new ResizeHeightWatcher(vm));
      radioGroupScale.setOnCheckedChangeListener(new ResizeScaleChangeListener(vm));
    }
    observe(vm.getWidthText(), text -> setText(etWidth, text));
    observe(vm.getHeightText(), text -> setText(etHeight, text));
  }

  private static void setText(EditText view, String text) {
    // Comparing first avoids calling setText for text the field already shows. That call would
    // notify the field's text watchers again. A null text leaves the field unchanged.
    if (text != null && !text.equals(view.getText().toString())) {
      view.setText(text);
    }
  }
}
