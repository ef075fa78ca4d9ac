/*
 * Drives the one-key matting screen under Robolectric with native graphics. Each test opens the
 * screen with storage permission granted and picks a white picture that holds a red square. It
 * then polls the result image until its top-left pixel turns transparent. Saved output is read
 * back from the public DCIM folder, so the album and the result view are looked up again on every
 * access through getters rather than cached.
 */
package com.valsaria.tuyasuo.module.processing

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OneKeyMattingActivityTest {
    private lateinit var a: FragmentAttachActivity
    /**
     * Lists the DCIM folder afresh on each read; a missing folder gives an empty list, so tests
     * can assert emptiness without a null check.
     */
    private val album get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles().orEmpty().toList()
    private val result get() = a.findViewById<ImageView>(R.id.mattingImage)

    @Before
    fun open() {
        // Granted before the screen opens, so saving goes ahead without stopping for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        a = Tools.open(OneKeyMattingActivity::class.java)
    }

    /** Picks a 200x200 white image with a red 100x100 square in its middle; waits for the result on screen. */
    private fun pickRedSquare() {
        // Pixel index it maps to x = it % 200 and y = it / 200. For example, 10050 gives (50, 50),
        // the square's top-left red pixel, while 0 gives (0, 0), which is white.
        val bmp = Bitmap.createBitmap(IntArray(40000) { if (it % 200 in 50 until 150 && it / 200 in 50 until 150) Color.RED else Color.WHITE },
            200, 200, Bitmap.Config.ARGB_8888)
        Tools.pick(a, File(a.cacheDir, "square.png").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } })
        // A transparent corner means the white backdrop has been cut away; the assertion fails if
        // idleUntil reports that this never happened.
        assertTrue(TestSupport.idleUntil { cornerAlpha() == 0 })
    }

    /**
     * Null while the view has no drawable, so the wait conditions keep polling until an image
     * arrives.
     */
    private fun cornerAlpha() = result.drawable?.let { Color.alpha(it.toBitmap().getPixel(0, 0)) }

    private fun save() {
        a.findViewById<View>(R.id.btn_save).performClick()
        // Saving completes later, so the fixed idle gives it time before the album is read.
        TestSupport.idleUntil(300)
    }

    @Test
    fun savedPngHasTransparentCornersAndAnOpaqueRedCentre() {
        pickRedSquare()
        save()
        val png = BitmapFactory.decodeFile(album.single().path)
        assertTrue(album.single().name.endsWith(".png"))
        // Opposite corners must both be fully transparent, while the square's centre (100, 100)
        // keeps its exact opaque red.
        assertEquals(Color.TRANSPARENT, png.getPixel(0, 0))
        assertEquals(Color.TRANSPARENT, png.getPixel(199, 199))
        assertEquals(Color.RED, png.getPixel(100, 100))
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun holdingShowsTheOriginalWithoutBackdrop_releaseShowsTheResult() {
        pickRedSquare()
        val t = SystemClock.uptimeMillis()
        // Holding the result shows the unprocessed picture: its corner is white again with alpha
        // 255, and the view drops its backdrop.
        result.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(TestSupport.idleUntil { cornerAlpha() == 255 })
        assertNull(result.background)
        // Releasing brings back the matted result together with its backdrop.
        result.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(TestSupport.idleUntil { cornerAlpha() == 0 })
        assertNotNull(result.background)
    }

    @Test
    fun savingWithoutAResultWritesNoFile() {
        // No picture was picked, so the save button must write nothing.
        save()
        assertTrue(album.isEmpty())
    }
}
