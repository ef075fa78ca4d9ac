/* Stand-in for the WeChat sign-in and pay module (not served): its data-binding mapper, which has no layouts. */
package com.welsalia.wechatloginpay;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
