/*
 * Exposes the guide layout's pager and next button as final fields, filled by the concrete
 * subclass through the constructor. The layout has no variables, so it observes nothing and passes
 * zero as the local field count. inflate hands construction to data binding.
 */
package com.valsaria.tuyasuo.databinding;

import android.widget.Button;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  public final ViewPager2 pager;
  public final Button btnNext;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, ViewPager2 pager, Button btnNext) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.btnNext = btnNext;
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, null);
  }
}
