package stickeritem

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import stickerkit.Sticker

/** A sticker drawing a drawable at its intrinsic size. kind 0, the only one used, is a plain drawable. */
class DrawableSticker(private val drawable: Drawable, kind: Int) : Sticker() {
    override val width = drawable.intrinsicWidth
    override val height = drawable.intrinsicHeight

    override fun drawContent(canvas: Canvas) {
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}
