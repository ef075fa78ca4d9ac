/*
 * Wraps a drawable; its intrinsic size, read once at construction, is the sticker's content box.
 */
package stickeritem

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import stickerkit.Sticker

/** A sticker drawing a drawable at its intrinsic size. */
class DrawableSticker(private val drawable: Drawable) : Sticker() {
    override val width = drawable.intrinsicWidth
    override val height = drawable.intrinsicHeight

    override fun drawContent(canvas: Canvas) {
        // The bounds are set on every draw, so the drawable fills the box even if other code
        // changed them.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}
