/*
 * Used as an icon's event: takes the handled sticker out of the view's list, releases it and
 * redraws with nothing handled.
 */
package com.welsalia.sticker

import stickerkit.StickerView

/** Removes the handled sticker. */
class DeleteIconEvent : (StickerView) -> Unit {
    override fun invoke(view: StickerView) {
        view.handlingSticker?.let {
            view.stickers.remove(it)
            it.release()
        }
        view.handlingSticker = null
        view.invalidate()
    }
}
