package com.valsaria.tuyasuo.util

import androidx.fragment.app.Fragment
import com.welsalia.topon.module.interstitial.InterstitialAdLoader
import kotlin.reflect.KProperty

/** A fragment's interstitial ad loader, made on first use. */
class LifeCycleInterstitialAdHelper {
    private var loader: InterstitialAdLoader? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): InterstitialAdLoader =
        loader ?: InterstitialAdLoader(thisRef.requireActivity(), thisRef).also { loader = it }
}
