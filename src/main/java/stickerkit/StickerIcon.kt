/*
 * Holds one corner icon's data: which corner, what to draw and what to run, with its centre
 * written by StickerView.
 */
package stickerkit

import android.graphics.drawable.Drawable

/**
 * An icon on a corner of the handled sticker. gravity: 0 left top, 1 right top, 2 left bottom,
 * 3 right bottom. iconEvent runs when the icon is tapped.
 */
class StickerIcon(val drawable: Drawable?, val gravity: Int) {
    /**
     * Runs when the finger lifts after a press that landed on this icon.
     */
    var iconEvent: ((StickerView) -> Unit)? = null

    /** The icon's centre in view pixels, set each time it is drawn. */
    var x = 0f
    var y = 0f
}
