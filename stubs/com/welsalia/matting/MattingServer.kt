/*
 * Stand-in for the remote matting (cut-out) service (not served): takes image bytes and returns
 * PNG bytes in which the background, the colour found at the four corners, is made transparent.
 */
package com.welsalia.matting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.ByteArrayOutputStream
import kotlin.math.abs

object MattingServer {
    /** Largest difference per colour channel that still counts as the background (JPEG noise). */
    private const val TOLERANCE = 16

    fun matting(image: ByteArray): ByteArray {
        val source = BitmapFactory.decodeByteArray(image, 0, image.size)
            ?: throw IllegalArgumentException("not an image")
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.copy(Bitmap.Config.ARGB_8888, false).getPixels(pixels, 0, width, 0, 0, width, height)
        val corners = intArrayOf(pixels[0], pixels[width - 1], pixels[pixels.size - width], pixels[pixels.size - 1])
        for (i in pixels.indices) {
            if (corners.any { isNear(it, pixels[i]) }) {
                pixels[i] = Color.TRANSPARENT
            }
        }
        val result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        val out = ByteArrayOutputStream()
        result.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    private fun isNear(a: Int, b: Int): Boolean =
        abs(Color.red(a) - Color.red(b)) <= TOLERANCE &&
            abs(Color.green(a) - Color.green(b)) <= TOLERANCE &&
            abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE
}
