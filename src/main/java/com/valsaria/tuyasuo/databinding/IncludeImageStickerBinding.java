/*
 * Exposes the sticker layout's outer frame and its sticker view as final fields. The concrete
 * subclass passes the root as the frame and looks up the sticker view inside it. No variables are
 * declared, so the local field count is zero, and inflate defers to data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

import stickerkit.StickerView;

public abstract class IncludeImageStickerBinding extends ViewDataBinding {
  public final FrameLayout stickerFrame;
  public final StickerView stickerView;

  protected IncludeImageStickerBinding(Object _bindingComponent, View _root, FrameLayout stickerFrame,
      StickerView stickerView) {
    super(_bindingComponent, _root, 0);
    this.stickerFrame = stickerFrame;
    this.stickerView = stickerView;
  }

  public static IncludeImageStickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.include_image_sticker, root, attachToRoot, null);
  }
}
