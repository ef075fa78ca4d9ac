/*
 * Base of every sticker: subclasses supply the size and content, and draw applies matrix around
 * drawContent.
 */
package stickerkit

import android.graphics.Canvas
import android.graphics.Matrix

/**
 * Something a StickerView draws. Its content spans (0, 0)-(width, height); matrix places it in the
 * view's pixels.
 */
abstract class Sticker {
    val matrix = Matrix()
    /**
     * Shown at the sticker's corners only while it is the handled one.
     */
    var icons: List<StickerIcon> = emptyList()
    abstract val width: Int
    abstract val height: Int

    protected abstract fun drawContent(canvas: Canvas)

    fun draw(canvas: Canvas) {
        // save and restore keep this matrix from carrying over to whatever is drawn next.
        canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    /** Frees what the sticker holds; the kit's stickers hold nothing to free. */
    open fun release() {
    }
}
