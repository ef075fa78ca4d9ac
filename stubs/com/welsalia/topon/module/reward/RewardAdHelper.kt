/*
 * Stand-in for the ad SDK wrapper (not served): a reward video. There is no ad network here, so
 * showing draws nothing and reports the reward at once.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

class RewardAdHelper(val activity: Activity, val owner: LifecycleOwner, val listener: SimpleRewardListener) {
    companion object {
        fun show(helper: RewardAdHelper, position: String) {
            helper.listener.onReward(null)
        }
    }
}
