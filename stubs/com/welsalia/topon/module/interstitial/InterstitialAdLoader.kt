/*
 * Stand-in for the ad SDK wrapper (not served): an interstitial loader. There is no ad network
 * here, so showing only logs the position; nothing is drawn.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner

class InterstitialAdLoader(val activity: Activity, val owner: LifecycleOwner) {
    companion object {
        fun show(loader: InterstitialAdLoader, position: String) {
            Log.i("InterstitialAdLoader", "interstitial at $position for ${loader.activity.javaClass.simpleName}")
        }
    }
}

fun InterstitialAdLoader.loadAd(position: String) {
    InterstitialAdLoader.show(this, position)
}
