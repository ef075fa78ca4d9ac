/*
 * Stand-in for the common module's global state (not served): the signed-in user, none unless a
 * test sets one.
 */
package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {
    object AhzyUserLiveData : MutableLiveData<User?>()
}
