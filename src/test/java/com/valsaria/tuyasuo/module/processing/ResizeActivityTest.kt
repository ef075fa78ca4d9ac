/*
 * Checks the resize screen's width and height fields. They start at the picked picture's size and
 * keep its ratio whenever either one is edited. The percentage buttons write both fields directly.
 * Done then writes a picture of the typed size, or refuses empty or zero input with a message.
 */
package com.valsaria.tuyasuo.module.processing

import android.view.View
import android.widget.EditText
import com.valsaria.tuyasuo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeActivityTest {
    private val a = Tools.open(ResizeActivity::class.java)
    private val width get() = a.findViewById<EditText>(R.id.et_width)
    private val height get() = a.findViewById<EditText>(R.id.et_height)
    private fun fields() = width.text.toString() to height.text.toString()

    @Test
    fun resizesToTheFields() {
        Tools.pick(a, Tools.image(1080, 720))
        assertEquals("1080" to "720", fields())
        width.setText("540")
        // Height follows width by the picture's ratio: 540 * 720 / 1080 = 360.
        assertEquals("540" to "360", fields())
        a.findViewById<View>(R.id.scale_50).performClick()
        // The 50% button writes 540 x 360, matching what the fields already held.
        assertEquals("540" to "360", fields())
        val out = Tools.bounds(Tools.done(a))
        assertEquals(540 to 360, out.outWidth to out.outHeight)
    }

    @Test
    fun eachFieldKeepsTheRatioExceptWhileAScaleWrites() {
        Tools.pick(a, Tools.image(100, 199))
        height.setText("398")
        // Typing height 398 on a 100x199 picture gives width 398 * 100 / 199 = 200.
        assertEquals("200" to "398", fields())
        // 50% is 50 x 99; had the watchers run, 99 would have turned the width into 49.
        a.findViewById<View>(R.id.scale_50).performClick()
        assertEquals("50" to "99", fields())
        width.setText("30")
        // 30 * 199 / 100 = 59.7, cut down to 59.
        assertEquals("30" to "59", fields())
    }

    @Test
    fun emptyOrZeroFieldShowsMessage() {
        Tools.pick(a, Tools.image(40, 30))
        // An empty width and a zero width must both be refused with the same message.
        for (text in listOf("", "0")) {
            width.setText(text)
            assertEquals("请输入正确的宽度和高度", Tools.done(a))
        }
    }
}
