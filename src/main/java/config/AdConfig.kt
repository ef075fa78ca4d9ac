/*
 * Fixed keys for the preview screen's interstitial and reward ads.
 */
package config

object AdConfig {
    const val INTERSTITIAL_KEY = "interstitial_preview"
    const val INTERSTITIAL_ID = "interstitial_preview_id"
    const val REWARD_ID = "reward_preview_id"
}
