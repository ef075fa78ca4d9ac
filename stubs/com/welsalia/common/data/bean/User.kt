/* Stand-in for the common module's signed-in user (not served); mStatus is true for a VIP. */
package com.welsalia.common.data.bean

class User(var mStatus: Boolean = false)
