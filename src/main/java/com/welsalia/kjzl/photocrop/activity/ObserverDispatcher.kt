/*
 * Forwards each LiveData change to handler unchanged, since both kind branches make the same call.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.Observer

class ObserverDispatcher(private val kind: Int, private val handler: Function1<Any?, kotlin.Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                handler(t)
            }
            else -> {
                handler(t)
            }
        }
    }
}
