/* Stand-in for the com.rainy.dialog library (not served): its data-binding mapper, which has no layouts. */
package com.rainy.dialog;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
