/*
 * Shows one bitmap through an image matrix rebuilt from three values: scale, centre and turn.
 * Every rebuild also writes the shown picture's box into the shared CropGeometry. showBitmap and
 * onSizeChanged fit the picture to the view; setRotate and the gestures change one value and call
 * update. fit does nothing until the view has a size, so onSizeChanged runs it again after layout.
 */
package com.welsalia.kjzl.photocrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import holder.CropGeometry

/**
 * Shows one picture that one finger moves, two fingers zoom and setRotate turns about its centre.
 * CropGeometry always holds where the shown picture lies in this view and its shown size.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var imageBitmap: Bitmap? = null
        private set
    var imageRotation = 0f
        private set
    /**
     * Screen pixels per bitmap pixel. fit sets it and each pinch step multiplies it.
     */
    private var scale = 1f
    /**
     * Where the picture's centre sits, in view pixels.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * False until one single-finger move has been seen. The first move after a finger lands or
     * lifts then only records its position, instead of jumping from a stale one.
     */
    private var dragging = false

    /** The picture's size on screen before it is turned. */
    val displayWidth: Float get() = (imageBitmap?.width ?: 0) * scale
    val displayHeight: Float get() = (imageBitmap?.height ?: 0) * scale

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The centre is left in place, so the picture grows about its own middle, not about
            // the fingers.
            scale *= detector.scaleFactor
            update()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    /** Shows the picture whole and centred in this view, keeping the current turn. */
    fun showBitmap(bitmap: Bitmap?) {
        imageBitmap = bitmap
        setImageBitmap(bitmap)
        fit()
    }

    /** Turns the picture by the given degrees, added to the turn so far. */
    fun setRotate(degrees: Float) {
        // The result stays within (-360, 360). Any multiple of 180 counts as upright for the shown
        // size.
        imageRotation = (imageRotation + degrees) % 360
        update()
    }

    /**
     * True at 90 or 270, where the shown width is the bitmap's height.
     */
    private fun isTurned() = imageRotation % 180 != 0f

    private fun fit() {
        val bitmap = imageBitmap ?: return
        if (width == 0 || height == 0) return
        val shownWidth = if (isTurned()) bitmap.height else bitmap.width
        val shownHeight = if (isTurned()) bitmap.width else bitmap.height
        // Example: a 400x200 bitmap in a 1000x800 view gives min(2.5, 4) = 2.5, so it shows at
        // 1000x500.
        scale = Math.min(width / shownWidth.toFloat(), height / shownHeight.toFloat())
        centerX = width / 2f
        centerY = height / 2f
        update()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    private fun update() {
        val bitmap = imageBitmap ?: return
        val matrix = Matrix()
        // The order matters: move the bitmap's centre to the origin, scale and turn about it, then
        // place it at (centerX, centerY).
        matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        matrix.postScale(scale, scale)
        matrix.postRotate(imageRotation)
        matrix.postTranslate(centerX, centerY)
        imageMatrix = matrix
        CropGeometry.cropWidth = if (isTurned()) displayHeight else displayWidth
        CropGeometry.cropHeight = if (isTurned()) displayWidth else displayHeight
        // Continuing the fit example, 1000x500 centred at (500, 400) gives offsets (0, 150).
        CropGeometry.offsetX = centerX - CropGeometry.cropWidth / 2
        CropGeometry.offsetY = centerY - CropGeometry.cropHeight / 2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragging = false
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> dragging = false
            // Only one finger drags; with two fingers, only the scale detector acts.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                if (dragging) {
                    centerX += event.x - lastX
                    centerY += event.y - lastY
                    update()
                }
                dragging = true
            }
        }
        // Recorded on every event, so the next move's step is measured from here.
        lastX = event.x
        lastY = event.y
        return true
    }
}
