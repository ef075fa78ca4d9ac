package com.welsalia.kjzl.photocrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.welsalia.kjzl.photocrop.R;
import com.welsalia.kjzl.photocrop.activity.PreviewActivity;

public abstract class ActivityPreviewCropBinding extends ViewDataBinding {
  public final RadioButton checkLow;

  public final RadioButton checkOrigin;

  public final ImageView vipIcon;

  protected PreviewActivity mPage;

  protected ActivityPreviewCropBinding(Object _bindingComponent, View _root, RadioButton checkLow,
      RadioButton checkOrigin, ImageView vipIcon) {
    super(_bindingComponent, _root, 1);
    this.checkLow = checkLow;
    this.checkOrigin = checkOrigin;
    this.vipIcon = vipIcon;
  }

  public abstract void setPage(PreviewActivity page);

  public PreviewActivity getPage() {
    return mPage;
  }

  public static ActivityPreviewCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_preview_crop, root, attachToRoot, null);
  }
}
