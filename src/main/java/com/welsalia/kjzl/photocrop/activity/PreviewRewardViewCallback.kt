/*
 * On a granted reward, marks the preview as shown so later clicks skip the ad, then selects the
 * mode of the clicked view.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo

class PreviewRewardViewCallback(
    private val activity: PreviewActivity,
    private val view: View
) : SimpleRewardListener() {

    override fun onReward(p0: ATAdInfo?) {
        activity.isPreviewShown = true
        // Selection waits until the activity is resumed again.
        activity.lifecycleScope.launchWhenResumed {
                PreviewActivity.onModeSelected(activity, view)
        }
    }
}
