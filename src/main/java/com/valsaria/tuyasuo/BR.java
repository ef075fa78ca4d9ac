/*
 * Gives each binding variable a fixed int id. The setVariable methods compare their argument
 * against these ids to pick a setter, and return false for any id their layout does not use.
 */
package com.valsaria.tuyasuo;

/** Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them. */
public class BR {
  /**
   * Id 0 is reserved by data binding to mean every property at once, so no real variable uses it.
   */
  public static final int _all = 0;
  public static final int checkedItem = 1;
  public static final int clickListener = 2;
  public static final int drawable = 3;
  public static final int imagePath = 4;
  public static final int item = 5;
  public static final int loadMoreState = 6;
  public static final int onClickBack = 7;
  public static final int onClickJump = 8;
  public static final int page = 9;
  public static final int rightText = 10;
  public static final int title = 11;
  public static final int url = 12;
  public static final int viewModel = 13;
  public static final int vm = 14;
}
