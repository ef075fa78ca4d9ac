package com.welsalia.kjzl.photocrop.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welsalia.kjzl.photocrop.R;

public class ActivityCropBindingImpl extends ActivityCropBinding {
  public ActivityCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.addImage));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
