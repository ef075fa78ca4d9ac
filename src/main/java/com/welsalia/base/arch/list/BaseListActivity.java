package com.welsalia.base.arch.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.welsalia.base.arch.BaseFragment;

/** A screen that shows a list through its adapter. */
public abstract class BaseListActivity extends BaseFragment<ViewDataBinding> {
    @SuppressWarnings("rawtypes")
    public abstract ListAdapter getListAdapter();
}
