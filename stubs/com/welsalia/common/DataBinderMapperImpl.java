/* Stand-in for the sign-in common module (not served): its data-binding mapper, which has no layouts. */
package com.welsalia.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
