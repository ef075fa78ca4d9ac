package com.welsalia.kjzl.photocrop.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.BR;
import com.welsalia.kjzl.photocrop.R;
import com.welsalia.kjzl.photocrop.activity.PreviewActivity;

public class ActivityPreviewCropBindingImpl extends ActivityPreviewCropBinding {
  public ActivityPreviewCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.check_low), root.findViewById(R.id.check_origin),
        root.findViewById(R.id.vip_icon));
  }

  @Override
  public void setPage(PreviewActivity page) {
    mPage = page;
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.page == variableId) {
      setPage((PreviewActivity) variable);
      return true;
    }
    return false;
  }

  /** The chosen quality's button is the checked one. */
  @Override
  protected void executeBindings() {
    if (mPage != null) {
      observe(mPage.getCheckedModeLiveData(), checkedId -> {
        checkLow.setChecked(checkedId != null && checkedId == R.id.check_low);
        checkOrigin.setChecked(checkedId != null && checkedId == R.id.check_origin);
      });
    }
  }
}
