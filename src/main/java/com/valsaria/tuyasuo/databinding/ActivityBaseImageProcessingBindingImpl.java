/*
 * Applies the two variables of the image-processing screen to its views. Each setter stores its
 * value and then rebinds at once, and setVariable routes ids from BR to those setters. Binding
 * wires the shared click listener, shows or hides the spinner from the view model's loading flag,
 * and loads the chosen image into addImage or shows the add placeholder.
 */
package com.valsaria.tuyasuo.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.valsaria.tuyasuo.BR;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel;

public class ActivityBaseImageProcessingBindingImpl extends ActivityBaseImageProcessingBinding {
  public ActivityBaseImageProcessingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.addImage), root.findViewById(R.id.attachLayout),
        root.findViewById(R.id.btn_done), root.findViewById(R.id.loading), root.findViewById(R.id.previewLayout));
  }

  @Override
  public void setVm(ImageProcessingViewModel vm) {
    mVm = vm;
    // Bindings run immediately instead of being scheduled, so each setter call applies both
    // variables, including one that is still null.
    executeBindings();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    mClickListener = clickListener;
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((ImageProcessingViewModel) variable);
      return true;
    }
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    // Returning false tells data binding that this layout has no variable with that id.
    return false;
  }

  @Override
  protected void executeBindings() {
    // One listener serves both views, so it must tell them apart itself. A null listener leaves
    // neither view with a click handler.
    addImage.setOnClickListener(mClickListener);
    btnDone.setOnClickListener(mClickListener);
    if (mVm != null) {
      // Boolean.TRUE.equals treats a null flag as false, so an unset loading value hides the bar.
      observe(mVm.getShowLoading(), showing -> loading.setVisibility(Boolean.TRUE.equals(showing) ? View.VISIBLE : View.GONE));
      observe(mVm.getImageUri(), uri -> {
        // A null or empty URI clears Glide's request on the view before showing the placeholder,
        // so an earlier load cannot replace the placeholder when it finishes.
        if (uri == null || uri.isEmpty()) {
          Glide.with(addImage).clear(addImage);
          addImage.setImageResource(R.drawable.image_processing_add);
        } else {
          Glide.with(addImage).load(Uri.parse(uri)).into(addImage);
        }
      });
    }
  }
}
