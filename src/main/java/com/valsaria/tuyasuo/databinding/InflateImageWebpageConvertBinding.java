/*
 * Typed access to the inflate_image_webpage_convert layout, exposing its URL field and WebView.
 * The layout declares no binding variables, and inflate() builds the concrete binding from the
 * layout id.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class InflateImageWebpageConvertBinding extends ViewDataBinding {
  public final EditText etUrl;
  public final WebView webView;

  protected InflateImageWebpageConvertBinding(Object _bindingComponent, View _root, EditText etUrl, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.etUrl = etUrl;
    this.webView = webView;
  }

  public static InflateImageWebpageConvertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.inflate_image_webpage_convert, root, attachToRoot, null);
  }
}
