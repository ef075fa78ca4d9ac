package com.valsaria.tuyasuo.util

import androidx.fragment.app.Fragment
import com.anythink.core.api.ATAdInfo
import com.welsalia.topon.module.reward.RewardAdHelper
import com.welsalia.topon.module.reward.SimpleRewardListener
import kotlin.reflect.KProperty

/** A fragment's reward ad, made on first use; its reward runs onReward. */
class LifeCycleRewardAdHelper(private val onReward: () -> Unit) {
    private var helper: RewardAdHelper? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): RewardAdHelper =
        helper ?: RewardAdHelper(thisRef.requireActivity(), thisRef, object : SimpleRewardListener() {
            override fun onReward(info: ATAdInfo?) {
                this@LifeCycleRewardAdHelper.onReward()
            }
        }).also { helper = it }
}
