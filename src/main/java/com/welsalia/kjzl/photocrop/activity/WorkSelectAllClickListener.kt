/*
 * Handles a click by action code: 0 runs selectGrid(4) in a CropActivity only for a logged-in VIP
 * user, and any other value toggles select-all on a WorkListFragment's selectedList against the
 * adapter's current items. Each branch casts fragment, so the action and the fragment passed in
 * must agree or the cast throws.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import androidx.databinding.ObservableArrayList
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.LoginHelper
import com.valsaria.tuyasuo.module.work.WorkListFragment
import callback.CallbackHolder

class WorkSelectAllClickListener(@JvmField val fragment: BaseFragment<*>, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = fragment as CropActivity
                val context = activity.requireContext()
                // Without login or VIP the registered callback takes over
                val callback = if (LoginHelper.getUser(context) == null) {
                    CallbackHolder.onNotLoggedIn ?: return
                } else {
                    if (LoginHelper.isVip(activity.requireContext())) {
                        activity.selectGrid(4)
                        return
                    }
                    CallbackHolder.onNotVip ?: return
                }
                callback.invoke(activity.requireContext())
            }
            else -> {
                val workListFragment = fragment as WorkListFragment
                val currentList = workListFragment.adapter.currentList
                val list: ObservableArrayList<String> = workListFragment.selectedList
                // Clear when everything is already selected, otherwise select all
                val containsAll = list.containsAll(currentList)
                // Clearing first also drops selected entries that are no longer in the current
                // list.
                list.clear()
                if (!containsAll) {
                    list.addAll(currentList)
                }
            }
        }
    }
}
