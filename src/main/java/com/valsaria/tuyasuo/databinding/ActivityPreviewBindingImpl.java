/*
 * Binds the preview screen's variables to its views. Each setter stores its value and rebinds at
 * once. setVariable maps the clickListener and imagePath ids to those setters and refuses every
 * other id. A rebind reattaches the listener and, when a path is set, loads it into the image
 * view.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.valsaria.tuyasuo.BR;
import com.valsaria.tuyasuo.R;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {
  public ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.downloadButton), root.findViewById(R.id.image),
        root.findViewById(R.id.shareButton));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    mClickListener = clickListener;
    executeBindings();
  }

  @Override
  public void setImagePath(String imagePath) {
    mImagePath = imagePath;
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    if (BR.imagePath == variableId) {
      setImagePath((String) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Download and share share one listener, which must tell the buttons apart itself. Null
    // removes both handlers.
    downloadButton.setOnClickListener(mClickListener);
    shareButton.setOnClickListener(mClickListener);
    // A null path skips loading, so the image view keeps whatever it showed before.
    if (mImagePath != null) {
      Glide.with(image).load(mImagePath).into(image);
    }
  }
}
