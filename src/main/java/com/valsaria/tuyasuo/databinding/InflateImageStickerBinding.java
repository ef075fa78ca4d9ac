/*
 * Typed access to the inflate_image_sticker layout. Its three buttons are final fields, and a
 * click-listener variable and a view-model variable are kept in protected fields.
 * InflateImageStickerBindingImpl supplies the setters, and the listener setter is what wires the
 * buttons. inflate() builds the concrete binding from the layout id.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel;

public abstract class InflateImageStickerBinding extends ViewDataBinding {
  public final Button btnSticker;
  public final Button btnStickerCode;
  public final Button btnStickerText;

  /**
   * One listener is shared by all three buttons, so it has to tell them apart by view id.
   */
  protected View.OnClickListener mClickListener;
  protected ImageProcessingViewModel mVm;

  protected InflateImageStickerBinding(Object _bindingComponent, View _root, Button btnSticker,
      Button btnStickerCode, Button btnStickerText) {
    super(_bindingComponent, _root, 0);
    this.btnSticker = btnSticker;
    this.btnStickerCode = btnStickerCode;
    this.btnStickerText = btnStickerText;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public ImageProcessingViewModel getVm() {
    return mVm;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setVm(ImageProcessingViewModel vm);

  public static InflateImageStickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_sticker, root, attachToRoot, null);
  }
}
