/* Stand-in for the ad SDK wrapper (not served): whether the page asking for an ad is in front. */
package com.welsalia.topon.module.common

enum class PageState {
    FOREGROUND,
    BACKGROUND
}
