/*
 * Checks the ratio scaling screen. Its preview must accept pinch scaling, and the slider
 * percentage and chosen format decide the output's size and type. The field initializer opens a
 * fresh screen for each test.
 */
package com.valsaria.tuyasuo.module.processing

import android.view.ScaleGestureDetector
import android.view.View
import com.luck.picture.lib.photoview.PhotoView
import com.qmuiteam.qmui.widget.QMUISlider
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.module.base.PinchScaleListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatioScaleActivityTest {
    private val a = Tools.open(RatioScaleActivity::class.java)

    /**
     * Reads a private field by reflection; used here to reach the PhotoView's inner scale gesture
     * detector and its listener.
     */
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun scalesBySliderInChosenFormat() {
        val attacher = a.findViewById<PhotoView>(R.id.addImage).attacher
        val detector = field(field(attacher, "mScaleDragDetector"), "mDetector") as ScaleGestureDetector
        assertTrue(field(detector, "mListener") is PinchScaleListener)
        Tools.pick(a, Tools.image(1200, 800))
        val slider = a.findViewById<QMUISlider>(R.id.slider)
        // The slider starts at 100 percent. At 50, a 1200x800 picture becomes 600x400, written as
        // JPEG once format_jpeg is chosen.
        assertEquals(100, slider.currentProgress)
        slider.currentProgress = 50
        a.findViewById<View>(R.id.format_jpeg).performClick()
        val out = Tools.bounds(Tools.done(a))
        assertEquals(listOf(600, 400, "image/jpeg"), listOf(out.outWidth, out.outHeight, out.outMimeType))
    }

    @Test
    fun doneWithoutImageShowsMessage() {
        // With no picture, done is expected to hand back the message text instead of a file.
        assertEquals("请先选择图片", Tools.done(a))
    }
}
