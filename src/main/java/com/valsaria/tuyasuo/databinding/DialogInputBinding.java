/*
 * Exposes the input dialog's clear control and text field as final fields passed in by the
 * concrete subclass. The layout declares no variables, so zero observed fields are reserved, and
 * inflate defers to data binding to create the instance.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class DialogInputBinding extends ViewDataBinding {
  public final TextView editClear;
  public final EditText editInput;

  protected DialogInputBinding(Object _bindingComponent, View _root, TextView editClear, EditText editInput) {
    super(_bindingComponent, _root, 0);
    this.editClear = editClear;
    this.editInput = editInput;
  }

  public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, null);
  }
}
