/*
 * Declares the preview layout's image, download and share views, plus two variables whose binding
 * the subclass supplies. The subclass passes the views in through the constructor. The click
 * listener and image path live in protected fields: getters read them and abstract setters write
 * them. No view-model values are observed, so the local field count is zero, and inflate leaves
 * building the instance to data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  public final Button downloadButton;
  public final ImageView image;
  public final Button shareButton;

  protected View.OnClickListener mClickListener;
  /**
   * Handed to Glide unchanged by the subclass. Null means no load is started.
   */
  protected String mImagePath;

  protected ActivityPreviewBinding(Object _bindingComponent, View _root, Button downloadButton, ImageView image,
      Button shareButton) {
    super(_bindingComponent, _root, 0);
    this.downloadButton = downloadButton;
    this.image = image;
    this.shareButton = shareButton;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public String getImagePath() {
    return mImagePath;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setImagePath(String imagePath);

  public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, null);
  }
}
