/*
 * Declares the views and variables of the image-processing screen, and leaves applying the
 * variables to a concrete subclass. The subclass looks up the views and passes them to this
 * constructor, which stores them in final fields that callers can use right after inflation. The
 * vm and clickListener values sit in protected fields: the getters read them and the abstract
 * setters fill them. inflate hands construction to data binding, which builds the concrete class
 * through the app's mapper.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel;

public abstract class ActivityBaseImageProcessingBinding extends ViewDataBinding {
  public final PhotoView addImage;
  public final FrameLayout attachLayout;
  public final Button btnDone;
  public final ProgressBar loading;
  public final ConstraintLayout previewLayout;

  /**
   * Stays null until setVm runs, and getVm returns whatever was last set, null included.
   */
  protected ImageProcessingViewModel mVm;
  protected View.OnClickListener mClickListener;

  protected ActivityBaseImageProcessingBinding(Object _bindingComponent, View _root, PhotoView addImage,
      FrameLayout attachLayout, Button btnDone, ProgressBar loading, ConstraintLayout previewLayout) {
    // The 2 is the local field count given to ViewDataBinding, one for each of the two view-model
    // values the subclass observes.
    super(_bindingComponent, _root, 2);
    this.addImage = addImage;
    this.attachLayout = attachLayout;
    this.btnDone = btnDone;
    this.loading = loading;
    this.previewLayout = previewLayout;
  }

  public ImageProcessingViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(ImageProcessingViewModel vm);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ActivityBaseImageProcessingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_base_image_processing, root, attachToRoot, null);
  }
}
