/* Stand-in for the common module's sign-in helper (not served): reads the user in AhzyUserLiveData. */
package com.welsalia.common

import android.content.Context
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User

object LoginHelper {
    fun getUser(context: Context): User? = AhzyGlobalLiveData.AhzyUserLiveData.value

    fun isVip(context: Context): Boolean = getUser(context)?.mStatus == true
}
