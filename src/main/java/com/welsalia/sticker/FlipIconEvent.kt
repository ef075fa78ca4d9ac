/*
 * Pre-scaling applies the flip in content space, so the sticker stays in place and keeps any
 * earlier scale and move.
 */
package com.welsalia.sticker

import stickerkit.StickerView

/** Mirrors the handled sticker left to right about its centre. */
class FlipIconEvent : (StickerView) -> Unit {
    override fun invoke(view: StickerView) {
        view.handlingSticker?.run { matrix.preScale(-1f, 1f, width / 2f, height / 2f) }
        view.invalidate()
    }
}
