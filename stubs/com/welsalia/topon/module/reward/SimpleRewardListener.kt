/* Stand-in for the ad SDK wrapper (not served): a reward listener whose methods do nothing until overridden. */
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo

open class SimpleRewardListener {
    open fun onReward(info: ATAdInfo?) {
    }
}
