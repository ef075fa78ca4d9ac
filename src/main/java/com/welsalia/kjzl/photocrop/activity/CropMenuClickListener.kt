/*
 * Dispatches a click by action code to one of three behaviours. Action 0 runs selectGrid(3) in a
 * CropActivity only for a logged-in VIP user. Action 1 asks for storage permission for
 * OneKeyMattingActivity, handing over its SaveCallback. Any other value shows a confirmation
 * dialog before works in a WorkListFragment can be deleted. Each branch casts fragment to the type
 * it needs, so the action code and the fragment passed in must agree or the cast throws
 * ClassCastException.
 */
package com.welsalia.kjzl.photocrop.activity

import android.os.Build
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.LoginHelper
import com.welsalia.permission.PermissionHelper
import com.valsaria.tuyasuo.module.base.ActionContainerDialogBuilder
import com.valsaria.tuyasuo.module.processing.OneKeyMattingActivity
import com.valsaria.tuyasuo.module.work.DeleteWorksAction
import com.valsaria.tuyasuo.module.work.DismissDialogAction
import com.valsaria.tuyasuo.module.work.WorkListFragment
import callback.CallbackHolder

class CropMenuClickListener(@JvmField val fragment: BaseFragment<*>, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = fragment as CropActivity
                val context = activity.requireContext()
                // Without login or VIP the registered callback takes over
                val callback = if (LoginHelper.getUser(context) == null) {
                    // A missing handler makes the click a no-op; the same holds for the not-VIP
                    // handler below.
                    CallbackHolder.onNotLoggedIn ?: return
                } else {
                    if (LoginHelper.isVip(activity.requireContext())) {
                        activity.selectGrid(3)
                        return
                    }
                    CallbackHolder.onNotVip ?: return
                }
                callback.invoke(activity.requireContext())
            }
            1 -> {
                val activity = fragment as OneKeyMattingActivity
                // From API 30 (R) on, MANAGE_EXTERNAL_STORAGE is requested instead of
                // WRITE_EXTERNAL_STORAGE; the two strings are passed as the request messages, and
                // SaveCallback is built from the activity.
                PermissionHelper.request(
                    activity,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "android.permission.MANAGE_EXTERNAL_STORAGE"
                    else "android.permission.WRITE_EXTERNAL_STORAGE",
                    "\u4fdd\u5b58\u56fe\u7247\u9700\u8981\u6587\u4ef6\u6743\u9650",
                    "\u60a8\u62d2\u7edd\u4e86\u6743\u9650\u7533\u8bf7\uff0c\u6b64\u529f\u80fd\u4e0d\u53ef\u7528",
                    OneKeyMattingActivity.SaveCallback(activity)
                )
            }
            else -> {
                val workListFragment = fragment as WorkListFragment
                val builder = ActionContainerDialogBuilder(workListFragment.requireContext())
                builder.setTitle("\u6e29\u99a8\u63d0\u793a")
                builder.setMessage("\u5220\u9664\u56fe\u7247\u540e\u5c06\u65e0\u6cd5\u627e\u56de\uff0c\u662f\u5426\u786e\u5b9a\u5220\u9664\uff1f")
                // Only two actions are added, a DismissDialogAction and a DeleteWorksAction bound
                // to this fragment, so deletion is reached through the dialog rather than directly
                // on click.
                builder.addAction("\u53d6\u6d88", DismissDialogAction())
                builder.addAction(
                    0,
                    "\u5220\u9664",
                    0,
                    DeleteWorksAction(workListFragment)
                )
                builder.show()
            }
        }
    }
}
