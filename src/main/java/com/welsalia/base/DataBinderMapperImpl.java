package com.welsalia.base;

/**
 * The base module's mapper: the base module has no layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
