/*
 * Draws one line of text in a box sized from the measured text and the font's metrics.
 */
package stickeritem

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import stickerkit.Sticker
import kotlin.math.ceil

/** One line of white text, 24sp, shadowed so it reads on light images too. */
class TextSticker(context: Context, private val text: String) : Sticker() {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // scaledDensity makes the size follow the user's font scale.
        textSize = 24 * context.resources.displayMetrics.scaledDensity
        setShadowLayer(2f, 1f, 1f, Color.BLACK)
    }
    override val width = ceil(paint.measureText(text)).toInt()
    /**
     * ascent is negative, so for example an ascent of -22 and a descent of 6 give a height of 28.
     */
    override val height = paint.fontMetricsInt.run { descent - ascent }

    override fun drawContent(canvas: Canvas) {
        // The baseline sits at -ascent (22 in that example), so the tallest glyphs start at the
        // top edge.
        canvas.drawText(text, 0f, -paint.fontMetrics.ascent, paint)
    }
}
