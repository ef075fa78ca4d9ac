/*
 * Maps the app module's data-binding layouts to their generated binding classes, for use by the
 * androidx data binding runtime. A layout resource id is first turned into a small internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and checks the
 * root view's tag before it builds the matching binding. getLayoutId and convertBrIdToString
 * answer the reverse questions from two static tables in the nested lookup classes.
 * collectDependencies hands back the mappers of other modules, so layouts this class does not know
 * can still be resolved by them.
 */
package com.valsaria.tuyasuo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaria.tuyasuo.databinding.ActivityBaseImageProcessingBindingImpl;
import com.valsaria.tuyasuo.databinding.ActivityBuyVipBindingImpl;
import com.valsaria.tuyasuo.databinding.ActivityGuideBindingImpl;
import com.valsaria.tuyasuo.databinding.ActivityMainBindingImpl;
import com.valsaria.tuyasuo.databinding.ActivityPreviewBindingImpl;
import com.valsaria.tuyasuo.databinding.DialogInputBindingImpl;
import com.valsaria.tuyasuo.databinding.DialogVipBuyBindingImpl;
import com.valsaria.tuyasuo.databinding.FragmentHomeBindingImpl;
import com.valsaria.tuyasuo.databinding.FragmentMineBindingImpl;
import com.valsaria.tuyasuo.databinding.FragmentWorkListBindingImpl;
import com.valsaria.tuyasuo.databinding.IncludeImageMattingCompareBindingImpl;
import com.valsaria.tuyasuo.databinding.IncludeImageMattingSaveBindingImpl;
import com.valsaria.tuyasuo.databinding.IncludeImageStickerBindingImpl;
import com.valsaria.tuyasuo.databinding.IncludeMineItemBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageCompressBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageCropBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageImprovePixelBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageMattingBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageResizeBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageScaleBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageStickerBindingImpl;
import com.valsaria.tuyasuo.databinding.InflateImageWebpageConvertBindingImpl;
import com.valsaria.tuyasuo.databinding.ItemBannerGuideBindingImpl;
import com.valsaria.tuyasuo.databinding.ItemVipBindingImpl;
import com.valsaria.tuyasuo.databinding.ItemVipScrollerBindingImpl;
import com.valsaria.tuyasuo.databinding.ItemWorkListBindingImpl;
import com.valsaria.tuyasuo.databinding.MergeImageProcessingImageCropBindingImpl;
import com.valsaria.tuyasuo.databinding.MergeImageProcessingImageViewBindingImpl;
import com.valsaria.tuyasuo.databinding.MergeImageProcessingPhotoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static final tables filled by static initializers, so every instance
 * shares it and it never changes after class loading. The public methods only read it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run from 1 to 29 with no gaps. 0 is left unused on purpose, because a
   * SparseIntArray lookup returns 0 for a missing key, and getDataBinder reads 0 as "not one of
   * this module's layouts". A new layout needs the next free number, a put in the static block
   * below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBASEIMAGEPROCESSING = 1;

  private static final int LAYOUT_ACTIVITYBUYVIP = 2;

  private static final int LAYOUT_ACTIVITYGUIDE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPREVIEW = 5;

  private static final int LAYOUT_DIALOGINPUT = 6;

  private static final int LAYOUT_DIALOGVIPBUY = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTWORKLIST = 10;

  private static final int LAYOUT_INCLUDEIMAGEMATTINGCOMPARE = 11;

  private static final int LAYOUT_INCLUDEIMAGEMATTINGSAVE = 12;

  private static final int LAYOUT_INCLUDEIMAGESTICKER = 13;

  private static final int LAYOUT_INCLUDEMINEITEM = 14;

  private static final int LAYOUT_INFLATEIMAGECOMPRESS = 15;

  private static final int LAYOUT_INFLATEIMAGECROP = 16;

  private static final int LAYOUT_INFLATEIMAGEIMPROVEPIXEL = 17;

  private static final int LAYOUT_INFLATEIMAGEMATTING = 18;

  private static final int LAYOUT_INFLATEIMAGERESIZE = 19;

  private static final int LAYOUT_INFLATEIMAGESCALE = 20;

  private static final int LAYOUT_INFLATEIMAGESTICKER = 21;

  private static final int LAYOUT_INFLATEIMAGEWEBPAGECONVERT = 22;

  private static final int LAYOUT_ITEMBANNERGUIDE = 23;

  private static final int LAYOUT_ITEMVIP = 24;

  private static final int LAYOUT_ITEMVIPSCROLLER = 25;

  private static final int LAYOUT_ITEMWORKLIST = 26;

  private static final int LAYOUT_MERGEIMAGEPROCESSINGIMAGECROP = 27;

  private static final int LAYOUT_MERGEIMAGEPROCESSINGIMAGEVIEW = 28;

  private static final int LAYOUT_MERGEIMAGEPROCESSINGPHOTOVIEW = 29;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* numbers above. The initial capacity
   * of 29 matches the 29 puts, so the table does not grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each R.layout id must appear once. A second put with the same key would replace the earlier
    // value and leave that layout without a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_image_processing, LAYOUT_ACTIVITYBASEIMAGEPROCESSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_buy, LAYOUT_DIALOGVIPBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_list, LAYOUT_FRAGMENTWORKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_image_matting_compare, LAYOUT_INCLUDEIMAGEMATTINGCOMPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_image_matting_save, LAYOUT_INCLUDEIMAGEMATTINGSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_image_sticker, LAYOUT_INCLUDEIMAGESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_item, LAYOUT_INCLUDEMINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_compress, LAYOUT_INFLATEIMAGECOMPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_crop, LAYOUT_INFLATEIMAGECROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_improve_pixel, LAYOUT_INFLATEIMAGEIMPROVEPIXEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_matting, LAYOUT_INFLATEIMAGEMATTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_resize, LAYOUT_INFLATEIMAGERESIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_scale, LAYOUT_INFLATEIMAGESCALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_sticker, LAYOUT_INFLATEIMAGESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_image_webpage_convert, LAYOUT_INFLATEIMAGEWEBPAGECONVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_guide, LAYOUT_ITEMBANNERGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_scroller, LAYOUT_ITEMVIPSCROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_list, LAYOUT_ITEMWORKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_image_processing_image_crop, LAYOUT_MERGEIMAGEPROCESSINGIMAGECROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_image_processing_image_view, LAYOUT_MERGEIMAGEPROCESSINGIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_image_processing_photo_view, LAYOUT_MERGEIMAGEPROCESSINGPHOTOVIEW);
  }

  /**
   * Resolves one inflated root view to its binding in three steps: resource id to internal number,
   * a tag check on the root view, and construction. For example, R.layout.item_vip maps to 24, the
   * view's tag must equal "layout/item_vip_0", and the result is a new ItemVipBindingImpl built
   * from the given component and view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never registered gives 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the whole block and falls through to return null, which marks the layout
    // as belonging to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's own, so views from
      // foreign layouts are never checked.
      final Object tag = view.getTag();
      // For a known layout, a root view without any tag is an error rather than a miss, so the
      // caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one expected string for its layout. It either returns
      // a new binding or throws, so no case falls through to the next one and no case reaches the
      // final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEIMAGEPROCESSING: {
          // The constant is the receiver of equals, so a tag that is not a String simply fails the
          // match and ends in the IllegalArgumentException below.
          if("layout/activity_base_image_processing_0".equals(tag)) {
            return new ActivityBaseImageProcessingBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a tag from a different layout, or a
          // suffix other than _0, shows up in the error text.
          throw new IllegalArgumentException("The tag for activity_base_image_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIP: {
          if("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPBUY: {
          if("layout/dialog_vip_buy_0".equals(tag)) {
            return new DialogVipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKLIST: {
          if("layout/fragment_work_list_0".equals(tag)) {
            return new FragmentWorkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGEMATTINGCOMPARE: {
          if("layout/include_image_matting_compare_0".equals(tag)) {
            return new IncludeImageMattingCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_matting_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGEMATTINGSAVE: {
          if("layout/include_image_matting_save_0".equals(tag)) {
            return new IncludeImageMattingSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_matting_save is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGESTICKER: {
          if("layout/include_image_sticker_0".equals(tag)) {
            return new IncludeImageStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMINEITEM: {
          if("layout/include_mine_item_0".equals(tag)) {
            return new IncludeMineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGECOMPRESS: {
          if("layout/inflate_image_compress_0".equals(tag)) {
            return new InflateImageCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGECROP: {
          if("layout/inflate_image_crop_0".equals(tag)) {
            return new InflateImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGEIMPROVEPIXEL: {
          if("layout/inflate_image_improve_pixel_0".equals(tag)) {
            return new InflateImageImprovePixelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_improve_pixel is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGEMATTING: {
          if("layout/inflate_image_matting_0".equals(tag)) {
            return new InflateImageMattingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_matting is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGERESIZE: {
          if("layout/inflate_image_resize_0".equals(tag)) {
            return new InflateImageResizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_resize is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGESCALE: {
          if("layout/inflate_image_scale_0".equals(tag)) {
            return new InflateImageScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGESTICKER: {
          if("layout/inflate_image_sticker_0".equals(tag)) {
            return new InflateImageStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGEWEBPAGECONVERT: {
          if("layout/inflate_image_webpage_convert_0".equals(tag)) {
            return new InflateImageWebpageConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_webpage_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERGUIDE: {
          if("layout/item_banner_guide_0".equals(tag)) {
            return new ItemBannerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPSCROLLER: {
          if("layout/item_vip_scroller_0".equals(tag)) {
            return new ItemVipScrollerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_scroller is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKLIST: {
          if("layout/item_work_list_0".equals(tag)) {
            return new ItemWorkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEIMAGEPROCESSINGIMAGECROP: {
          if("layout/merge_image_processing_image_crop_0".equals(tag)) {
            return new MergeImageProcessingImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_image_processing_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEIMAGEPROCESSINGIMAGEVIEW: {
          if("layout/merge_image_processing_image_view_0".equals(tag)) {
            return new MergeImageProcessingImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_image_processing_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEIMAGEPROCESSINGPHOTOVIEW: {
          if("layout/merge_image_processing_photo_view_0".equals(tag)) {
            return new MergeImageProcessingPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_image_processing_photo_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Both checks inside the
    // block either return or throw.
    return null;
  }

  /**
   * This overload takes several root views. It follows the same lookup and tag rule as the
   * single-view version but switches on none of the layouts, so it returns null for every input
   * that does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layout id again gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout and also for a known one whose first view has a tag.
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag string such as "layout/activity_main_0" into the
   * R.layout id of activity_main. 0 means the tag is not one of this module's.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. HashMap would accept a null key, but no null
    // key is ever stored.
    if (tag == null) {
      return 0;
    }
    // Reads the static map in InnerLayoutIdLookup. Its keys are the same strings that
    // getDataBinder compares tags against, so the two stay consistent only if they are edited
    // together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check on the boxed Integer stops an unknown tag from causing a NullPointerException
    // when it is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 13 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that is not present, so any id outside 0 to 14 gives
    // null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the binding mappers of modules this one depends on, so their layouts can be resolved
   * too. A new list and new mapper instances are created on every call, and the order of the adds
   * is the order of the list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The androidx base adapters mapper comes first. The rest follow in the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.kjzl.photocrop.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables by numeric id: 15 entries with ids 0 to 14. It backs
   * convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 15 matches the number of puts in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 holds the name "_all". The remaining ids follow the alphabetical order of the names,
      // from "checkedItem" at 1 to "vm" at 14.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedItem");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "drawable");
      sKeys.put(4, "imagePath");
      sKeys.put(5, "item");
      sKeys.put(6, "loadMoreState");
      sKeys.put(7, "onClickBack");
      sKeys.put(8, "onClickJump");
      sKeys.put(9, "page");
      sKeys.put(10, "rightText");
      sKeys.put(11, "title");
      sKeys.put(12, "url");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id. It is the reverse of INTERNAL_LAYOUT_ID_LOOKUP
   * combined with the tag strings tested in getDataBinder, and getLayoutId reads it.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The initial capacity of 29 is a sizing hint for the 29 puts below. A HashMap may still
     * resize, depending on its load factor.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Every key has the form "layout/<name>_0", and each must exactly match the string
      // getDataBinder tests for the same layout. Otherwise getLayoutId and getDataBinder would
      // disagree about that layout.
      sKeys.put("layout/activity_base_image_processing_0", R.layout.activity_base_image_processing);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_vip_buy_0", R.layout.dialog_vip_buy);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_work_list_0", R.layout.fragment_work_list);
      sKeys.put("layout/include_image_matting_compare_0", R.layout.include_image_matting_compare);
      sKeys.put("layout/include_image_matting_save_0", R.layout.include_image_matting_save);
      sKeys.put("layout/include_image_sticker_0", R.layout.include_image_sticker);
      sKeys.put("layout/include_mine_item_0", R.layout.include_mine_item);
      sKeys.put("layout/inflate_image_compress_0", R.layout.inflate_image_compress);
      sKeys.put("layout/inflate_image_crop_0", R.layout.inflate_image_crop);
      sKeys.put("layout/inflate_image_improve_pixel_0", R.layout.inflate_image_improve_pixel);
      sKeys.put("layout/inflate_image_matting_0", R.layout.inflate_image_matting);
      sKeys.put("layout/inflate_image_resize_0", R.layout.inflate_image_resize);
      sKeys.put("layout/inflate_image_scale_0", R.layout.inflate_image_scale);
      sKeys.put("layout/inflate_image_sticker_0", R.layout.inflate_image_sticker);
      sKeys.put("layout/inflate_image_webpage_convert_0", R.layout.inflate_image_webpage_convert);
      sKeys.put("layout/item_banner_guide_0", R.layout.item_banner_guide);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/item_vip_scroller_0", R.layout.item_vip_scroller);
      sKeys.put("layout/item_work_list_0", R.layout.item_work_list);
      sKeys.put("layout/merge_image_processing_image_crop_0", R.layout.merge_image_processing_image_crop);
      sKeys.put("layout/merge_image_processing_image_view_0", R.layout.merge_image_processing_image_view);
      sKeys.put("layout/merge_image_processing_photo_view_0", R.layout.merge_image_processing_photo_view);
    }
  }
}
