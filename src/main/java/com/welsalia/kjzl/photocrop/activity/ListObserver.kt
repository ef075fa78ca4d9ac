/*
 * Passes LiveData changes on: kinds 0 and 1 call target as a function, and any other kind submits
 * the list to target's list adapter.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.BaseListActivity

class ListObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            1 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                // value must be a List here, and toMutableList hands the adapter a new copy.
                val list = (value as List<*>).toMutableList()
                (target as BaseListActivity).getListAdapter().submitList(list)
            }
        }
    }
}
