/* Stand-in for the ad module (not served): its data-binding mapper, which has no layouts. */
package com.welsalia.topon;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
