/* Stand-in for the QQ sign-in module (not served): its data-binding mapper, which has no layouts. */
package com.welsalia.qqlogin;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
