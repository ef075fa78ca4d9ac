/*
 * Makes the home page fragment the click listener of every entry view in the layout. setPage
 * stores the fragment and rebinds at once, and setVariable routes only the page id there. A rebind
 * walks a fixed list of view ids and sets the listener on each, looking each one up from the root
 * every time.
 */
package com.valsaria.tuyasuo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valsaria.tuyasuo.BR;
import com.valsaria.tuyasuo.R;
import com.valsaria.tuyasuo.module.main.HomeFragment;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  /**
   * Order does not matter, because the same listener goes to each id. Adding an entry to the
   * layout means adding its id here.
   */
  private static final int[] ENTRIES = {R.id.watermark, R.id.webpage_convert, R.id.format_convert,
      R.id.photo_crop, R.id.aspect_ratio, R.id.resize, R.id.up_scale, R.id.cutout, R.id.photo_matting,
      R.id.sticker};

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.viewPager));
  }

  @Override
  public void setPage(HomeFragment page) {
    mPage = page;
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.page == variableId) {
      setPage((HomeFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    for (int id : ENTRIES) {
      // Every id here must exist under the root, because the lookup result is used without a null
      // check. A null page removes the handler from all entries.
      getRoot().findViewById(id).setOnClickListener(mPage);
    }
  }
}
