/*
 * Once a reward ad grants its reward, saves the selected images, waiting until the preview
 * activity is resumed.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo

class ReloadRewardCallback(
    private val activity: PreviewActivity
) : SimpleRewardListener() {

    override fun onReward(p0: ATAdInfo?) {
        activity.lifecycleScope.launchWhenResumed {
            activity.saveSelectedImages()
        }
    }
}
