/* Stand-in for an ad SDK's thread utility (not served): runs work on the main thread. */
package com.kwad.sdk.utils

import android.os.Handler
import android.os.Looper

object bm {
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }
}
