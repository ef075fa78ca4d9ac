/*
 * Stand-in for the common module's ad switches (not served; they came from a server): ad
 * switches such as the interstitial are on, ad-free is off, the automatic ad is off.
 */
package com.welsalia.common.util

object AdSwitchHelper {
    fun isAdEnabled(key: String): Boolean = true

    fun isSwitchOn(key: String): Boolean = true

    fun isAdFree(): Boolean = false

    fun isAutoAdOn(): Boolean = false
}
