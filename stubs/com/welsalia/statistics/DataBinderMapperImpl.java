/* Stand-in for the statistics module (not served): its data-binding mapper, which has no layouts. */
package com.welsalia.statistics;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
