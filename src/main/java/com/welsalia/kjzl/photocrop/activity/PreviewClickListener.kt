/*
 * Gates a mode click: while the preview is unshown and the app is locked, it requests a reward ad
 * through the shared callback, and otherwise it selects the mode directly.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import callback.CallbackHolder

class PreviewClickListener(
    private val activity: PreviewActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!activity.isPreviewShown && !PreviewActivity.isUnlocked(activity.requireContext())) {
            // With no callback registered, the click does nothing.
            CallbackHolder.rewardAdCallback?.invoke(activity, PreviewActivity.ShowRewardAdShare(activity, view))
        } else {
            PreviewActivity.onModeSelected(activity, view)
        }
    }
}
