/*
 * Robolectric tests of the processing screens, each run as a user would. Tools.open starts
 * FragmentAttachActivity with the screen's fragment name, and pick taps addImage and answers the
 * picker with a generated file. The test then clicks its options, and done presses done and waits
 * for the preview to start or a toast to appear. done returns a File when the preview started and
 * the toast's text otherwise.
 */
package com.valsaria.tuyasuo.module.processing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Steps of the processing screens' tests: open as HomeFragment does, pick, press done. */
internal object Tools {
    /**
     * Read on each use, so every test gets the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    fun open(screen: Class<*>): FragmentAttachActivity = Robolectric.buildActivity(FragmentAttachActivity::class.java,
        Intent(app, FragmentAttachActivity::class.java).putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, screen.name)).setup().get()

    /** A w x h image file whose pixels all differ, in [format]. */
    fun image(w: Int, h: Int, format: CompressFormat = CompressFormat.PNG): File {
        // Red is the column, green the row, and blue cycles from 0 to 180 in steps of 30 with the
        // index. In a 400-wide image, index 403 is column 3, row 1, with blue 4 * 30 = 120.
        val bitmap = Bitmap.createBitmap(IntArray(w * h) { Color.rgb(it % w % 256, it / w % 256, it % 7 * 30) }, w, h, Bitmap.Config.ARGB_8888)
        // Each call writes the same cache file, named after the format's enum name, for example
        // source.PNG.
        return File(app.cacheDir, "source.$format").apply { outputStream().use { bitmap.compress(format, 100, it) } }
    }

    /** Taps addImage (PhotoView hands its click to a tap detector) and answers the picker with [file]. */
    fun pick(a: FragmentAttachActivity, file: File) {
        val v = a.findViewById<View>(R.id.addImage)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one time and the view's centre, making a quick tap.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.width / 2f, v.height / 2f, 0))
        // 400 ms lets the tap detector confirm a single tap before the picker is answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        TestSupport.answerPicker(a, file)
        TestSupport.idleUntil(100)
    }

    /** Presses done; the file the preview opens with, or the message shown instead. */
    fun done(a: FragmentAttachActivity, then: () -> Unit = {}): Any? {
        // Counted first, so only a toast that appears after the press counts as an answer.
        val toasts = ShadowToast.shownToastCount()
        a.findViewById<View>(R.id.btn_done).performClick()
        // Lets a test act after the press, for example to finish a page load.
        then()
        var result: Any? = null
        TestSupport.idleUntil {
            // The started screen must be the preview, and its "imagePath" extra names the written
            // file.
            result = shadowOf(a).nextStartedActivity?.let {
                assertEquals(PreviewActivity::class.java.name, TestSupport.fragmentName(it))
                File(it.getStringExtra("imagePath")!!)
            } ?: ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > toasts }
            // Stops as soon as either answer comes. After the default 5 s with neither, done
            // returns null.
            result != null
        }
        return result
    }

    /**
     * Reads only the size and type, without decoding pixels. A non-File argument fails the cast.
     */
    fun bounds(f: Any?) = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile((f as File).path, this) }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest {
    /**
     * Opens the screen, picks source, then clicks each given view in order.
     */
    private fun run(screen: Class<*>, source: File, vararg clicks: Int): FragmentAttachActivity =
        Tools.open(screen).apply { Tools.pick(this, source); clicks.forEach { findViewById<View>(it).performClick() } }

    @Test
    fun compressWritesASmallerJpeg() {
        val source = Tools.image(400, 300, CompressFormat.JPEG)
        // Quality 30 on a JPEG saved at 100 must give a smaller file.
        val out = Tools.done(run(CompressActivity::class.java, source, R.id.quality_30)) as File
        assertEquals("image/jpeg", Tools.bounds(out).outMimeType)
        assertTrue("${out.length()} < ${source.length()}", out.length() < source.length())
    }

    @Test
    fun convertWritesTheCheckedFormat() {
        val out = Tools.bounds(Tools.done(run(ConvertFormatActivity::class.java, Tools.image(40, 30, CompressFormat.JPEG), R.id.format_png)))
        assertEquals(listOf("image/png", 40, 30), listOf(out.outMimeType, out.outWidth, out.outHeight))
    }

    @Test
    fun improvePixelDoublesTheSize() {
        val out = Tools.bounds(Tools.done(run(ImprovePixelActivity::class.java, Tools.image(120, 90))))
        // 120x90 must become 240x180.
        assertEquals(listOf(240, 180), listOf(out.outWidth, out.outHeight))
    }

    private fun cutout(vararg fields: String): Pair<File, Any?> {
        val source = Tools.image(100, 80)
        val a = run(CropActivity::class.java, source)
        // The fields are filled as left, top, width and height, in that order.
        listOf(R.id.et_left, R.id.et_top, R.id.et_width, R.id.et_height).zip(fields).forEach { (id, text) -> a.findViewById<EditText>(id).setText(text) }
        return source to Tools.done(a)
    }

    @Test
    fun cutoutKeepsThePixelsOfTheRectangle() {
        val (source, out) = cutout("10", "20", "30", "40")
        // The PNG source is lossless, so the cut must match these source pixels exactly.
        val expected = Bitmap.createBitmap(BitmapFactory.decodeFile(source.path), 10, 20, 30, 40)
        assertTrue(expected.sameAs(BitmapFactory.decodeFile((out as File).path)))
    }

    @Test
    fun cutoutRejectsABadRectangle() {
        // Left 80 plus width 30 reaches 110 in a 100-wide image, which gives the out-of-range
        // message; "a" gives the not-a-number message.
        assertEquals("裁切区域超出图片范围", cutout("80", "0", "30", "10").second)
        assertEquals("请输入正确的数字", cutout("a", "0", "30", "10").second)
    }

    @Test
    fun webpageSavesWhatTheWebViewShows() {
        val page = File(RuntimeEnvironment.getApplication().cacheDir, "page.html").apply { writeText("<h1>hi</h1>") }
        val a = Tools.open(WebpageConvertActivity::class.java)
        val web = a.findViewById<WebView>(R.id.webView)
        a.findViewById<EditText>(R.id.et_url).setText("file://$page")
        // Robolectric's WebView loads nothing, so the hook calls onPageFinished itself for the
        // last loaded URL.
        val out = Tools.bounds(Tools.done(a) { shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) })
        assertEquals("file://$page", shadowOf(web).lastLoadedUrl)
        // The saved image must have the WebView's measured size.
        assertEquals(listOf(web.measuredWidth, web.measuredHeight), listOf(out.outWidth, out.outHeight))
        assertTrue(web.measuredWidth > 0 && web.measuredHeight > 0)
    }
}
