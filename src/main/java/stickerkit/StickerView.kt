/*
 * A FrameLayout that paints a list of stickers after its children, marks the handled one and moves
 * it with one finger. Each draw recomputes the handled sticker's corners, which also places its
 * icons. The next touch is hit-tested against those places.
 */
package stickerkit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * Draws its stickers over its children. Dragging moves the touched sticker, which becomes the
 * handled one: it gets a border and its icons, and tapping an icon runs the icon's event.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Drawn in list order, so the last sticker is on top and wins a touch.
     */
    val stickers = ArrayList<Sticker>()
    var handlingSticker: Sticker? = null

    /**
     * The icon pressed at the last down; its event waits for the up.
     */
    private var touchedIcon: StickerIcon? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * 12 dp: half an icon's side, and the touch reach around its centre.
     */
    private val iconRadius = 12 * resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }

    /**
     * Adds sticker as the handled one. position flags: 1 centre, 2 top, 4 left, 8 right, 16 bottom;
     * (x, y) moves it from there. A sticker larger than half the view is shrunk to half of it.
     */
    fun addStickerImmediately(sticker: Sticker, position: Int, x: Float, y: Float) {
        // Example: a 1000x800 view and an 800x200 sticker give min(1, 0.625, 2) = 0.625, so the
        // sticker shows at 500x125.
        val scale = minOf(1f, width / 2f / sticker.width, height / 2f / sticker.height)
        val w = sticker.width * scale
        val h = sticker.height * scale
        // Left is checked before right, and top before bottom; with neither flag, that axis is
        // centred. So position 9 gives left 1000 - 500 = 500 and top (800 - 125) / 2 = 337.5.
        val left = when {
            position and 4 != 0 -> 0f
            position and 8 != 0 -> width - w
            else -> (width - w) / 2
        }
        val top = when {
            position and 2 != 0 -> 0f
            position and 16 != 0 -> height - h
            else -> (height - h) / 2
        }
        // setScale resets the matrix, so any placement the sticker had is replaced.
        sticker.matrix.setScale(scale, scale)
        sticker.matrix.postTranslate(left + x, top + y)
        stickers.add(sticker)
        handlingSticker = sticker
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the stickers sit above them.
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val sticker = handlingSticker ?: return
        // corners in view pixels: left top, right top, left bottom, right bottom
        val p = floatArrayOf(0f, 0f, sticker.width.toFloat(), 0f, 0f, sticker.height.toFloat(),
            sticker.width.toFloat(), sticker.height.toFloat())
        // Maps the content corners through the matrix, so the border follows a scaled, moved or
        // flipped sticker.
        sticker.matrix.mapPoints(p)
        // Four segments: left top to right top, then on to right bottom, left bottom and back to
        // left top.
        canvas.drawLines(floatArrayOf(p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
            p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]), borderPaint)
        sticker.icons.forEach { icon ->
            icon.x = p[icon.gravity * 2]
            icon.y = p[icon.gravity * 2 + 1]
            icon.drawable?.run {
                setBounds((icon.x - iconRadius).toInt(), (icon.y - iconRadius).toInt(),
                    (icon.x + iconRadius).toInt(), (icon.y + iconRadius).toInt())
                draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only the handled sticker's icons answer, at the places where they were last
                // drawn.
                touchedIcon = handlingSticker?.icons?.firstOrNull {
                    hypot(it.x - event.x, it.y - event.y) <= iconRadius
                }
                if (touchedIcon == null) {
                    // Searches from the top down, so the topmost sticker under the finger is
                    // taken. A touch on no sticker clears the handled one.
                    handlingSticker = stickers.lastOrNull { contains(it, event.x, event.y) }
                    invalidate()
                    // a touch beside every sticker goes on to the views below
                    if (handlingSticker == null) return false
                }
            }

            MotionEvent.ACTION_MOVE -> if (touchedIcon == null) {
                // Moves by the step since the last event. A press that landed on an icon does not
                // move the sticker.
                handlingSticker?.matrix?.postTranslate(event.x - lastX, event.y - lastY)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Runs for the icon pressed at down, wherever the finger lifts.
                touchedIcon?.iconEvent?.invoke(this)
                touchedIcon = null
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    private fun contains(sticker: Sticker, x: Float, y: Float): Boolean {
        // Maps the touch back into content coordinates, so a scaled or flipped sticker is tested
        // against its own box.
        val inverse = Matrix()
        sticker.matrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..sticker.width.toFloat() && point[1] in 0f..sticker.height.toFloat()
    }
}
