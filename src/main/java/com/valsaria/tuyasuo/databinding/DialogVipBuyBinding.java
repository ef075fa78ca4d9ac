/*
 * Exposes the VIP offer dialog's buy button, close control and ad button as final fields supplied
 * by the concrete subclass. The layout has no variables, so nothing is observed and the local
 * field count is zero. inflate hands construction to data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class DialogVipBuyBinding extends ViewDataBinding {
  public final Button buyNow;
  public final TextView close;
  public final Button watchAd;

  protected DialogVipBuyBinding(Object _bindingComponent, View _root, Button buyNow, TextView close,
      Button watchAd) {
    super(_bindingComponent, _root, 0);
    this.buyNow = buyNow;
    this.close = close;
    this.watchAd = watchAd;
  }

  public static DialogVipBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_vip_buy, root, attachToRoot, null);
  }
}
