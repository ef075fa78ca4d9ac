/* Stand-in for the WeChat pay module (not served): there is no pay service here, so every payment ends unpaid. */
package com.welsalia.wechatloginpay

import android.content.Context

object PayHelper {
    fun pay(context: Context, onResult: (paid: Boolean) -> Unit) {
        onResult(false)
    }
}
