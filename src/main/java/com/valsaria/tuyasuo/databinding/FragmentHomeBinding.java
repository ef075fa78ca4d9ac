/*
 * Declares the home layout's pager and one variable, the page fragment, that serves as click
 * handler for the home entries. The concrete subclass supplies the pager and implements setPage.
 * The page is stored in a protected field that getPage reads. Nothing is observed, so zero is
 * passed as the local field count.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.main.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  /**
   * Typed as the fragment, which the subclass passes to setOnClickListener, so HomeFragment must
   * implement View.OnClickListener.
   */
  protected HomeFragment mPage;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }

  public abstract void setPage(HomeFragment page);

  public HomeFragment getPage() {
    return mPage;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
  }
}
