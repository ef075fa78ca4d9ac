/*
 * Exercises the sticker screen. A 400x300 picture is picked, then image and text stickers are
 * added. They are dragged, deleted or flipped through touch events sent to the sticker view before
 * done saves the result. View coordinates are mapped back to picture pixels by the ratio of
 * picture width to view width. Saved pixels are then checked by colour. The image sticker's two
 * halves can differ in colour, so a flip shows up as swapped sides.
 */
package com.valsaria.tuyasuo.module.processing

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stickerkit.StickerView
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerActivityTest {
    private lateinit var a: FragmentAttachActivity
    /**
     * Looked up on each use because a is replaced whenever a test opens the screen.
     */
    private val sv get() = a.findViewById<StickerView>(R.id.stickerView)

    private fun open() {
        a = Tools.open(StickerActivity::class.java)
        Tools.pick(a, Tools.image(400, 300))
    }

    /** btn_sticker: permission, then the picker answered with a 40x40 image, left half [left], right half red. */
    private fun addImageSticker(left: Int = Color.RED) {
        // Granted before the click, so the sticker button goes on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        a.findViewById<View>(R.id.btn_sticker).performClick()
        // Pixel index it has x = it % 40, so columns 0 to 19 take left and columns 20 to 39 are
        // red. With the default, both halves are red.
        val bmp = Bitmap.createBitmap(IntArray(1600) { if (it % 40 < 20) left else Color.RED }, 40, 40, Bitmap.Config.ARGB_8888)
        val f = File(a.cacheDir, "sticker.png").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        TestSupport.answerPicker(a, f)
        TestSupport.idleUntil(100)
    }

    private fun textDialog(text: String): EditText {
        a.findViewById<View>(R.id.btn_sticker_text).performClick()
        TestSupport.idleUntil(100)
        return ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editInput).apply { setText(text) }
    }

    /**
     * Coordinates come in x, y pairs: the first pair is DOWN, the last is UP and any between are
     * MOVE. Two pairs therefore make a tap.
     */
    private fun touch(vararg xy: Float) {
        val t = SystemClock.uptimeMillis()
        for (i in xy.indices step 2) sv.dispatchTouchEvent(MotionEvent.obtain(t, t,
            if (i == 0) MotionEvent.ACTION_DOWN else if (i == xy.size - 2) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0))
    }

    /** Taps icon [i] of the handled sticker; drawing places the icons. */
    private fun tapIcon(i: Int) {
        // An off-screen bitmap of the view's size is enough; only the side effect of drawing
        // matters.
        sv.draw(Canvas(Bitmap.createBitmap(sv.width, sv.height, Bitmap.Config.ARGB_8888)))
        sv.handlingSticker!!.icons[i].let { touch(it.x, it.y, it.x, it.y) }
    }

    private fun saved(): Bitmap = BitmapFactory.decodeFile((Tools.done(a) as File).path)

    @Test
    fun imageAndTextStickers_dragOneDeleteOther_savedWithMovedSticker() {
        open()
        // The sticker view takes the picture's 4:3 shape, so its height is three quarters of its
        // width.
        assertEquals(sv.width * 3 / 4, sv.height)
        addImageSticker()
        textDialog("Hi").onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestSupport.idleUntil(100)
        // Both the image sticker and the Hi text sticker are now on the view.
        assertEquals(2, sv.stickers.size)
        val (cx, cy) = sv.width / 2f to sv.height / 2f
        // Icon 0 of the handled sticker removes it, leaving a single sticker.
        tapIcon(0)
        assertEquals(1, sv.stickers.size)
        // Drags from the view centre by (60, 30) in a single move, then releases at that point.
        touch(cx, cy, cx + 60, cy + 30, cx + 60, cy + 30)
        val out = saved()
        // s maps view pixels to picture pixels. With an 800-wide view, s is 0.5, and the centre
        // (400, 300) moved by (60, 30) lands at picture pixel (230, 165).
        val s = 400f / sv.width
        out.getPixel(((cx + 60) * s).toInt(), ((cy + 30) * s).toInt()).let { assertTrue(Color.red(it) > 230 && Color.green(it) < 30) }
        // Scans all 400x300 output pixels; none may have both red and blue above 200.
        assertFalse((0 until 300).any { y -> (0 until 400).any { x -> out.getPixel(x, y).let { Color.red(it) > 200 && Color.blue(it) > 200 } } })
        // Done also finishes the hosting activity.
        assertTrue(a.isFinishing)
    }

    @Test
    @Config(qualifiers = "w320dp-h900dp")
    fun squareImageInATallPreview_frameKeepsToThePreviewWidth() {
        a = Tools.open(StickerActivity::class.java)
        Tools.pick(a, Tools.image(300, 300))
        val preview = a.findViewById<View>(R.id.previewLayout)
        assertTrue(preview.height > preview.width)
        // On a 320x900 dp screen the preview is taller than wide, so a square picture is sized to
        // the preview width on both sides.
        assertEquals(preview.width to preview.width, sv.width to sv.height)
    }

    @Test
    fun emptyText_addsNothing_andClearEmptiesTheField() {
        open()
        val edit = textDialog("abc")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.editClear).performClick()
        assertEquals("", edit.text.toString())
        // Confirming empty text closes the dialog without adding a sticker.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestSupport.idleUntil(100)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(sv.stickers.isEmpty())
    }

    @Test
    fun flipIcon_mirrorsTheStickerInTheSavedImage() {
        open()
        addImageSticker(left = Color.GREEN)
        tapIcon(1)
        val out = saved()
        // The view centre in picture pixels, with both axes scaled by the width ratio; for a 4:3
        // view this is (200, 150).
        val (x, y) = sv.width / 2f * 400 / sv.width to sv.height / 2f * 400 / sv.width
        // 12 pixels left of centre is now red and 12 pixels right is green, the reverse of the
        // sticker as added with green on its left.
        out.getPixel((x - 12).toInt(), y.toInt()).let { assertTrue(Color.red(it) > 230 && Color.green(it) < 30) }
        out.getPixel((x + 12).toInt(), y.toInt()).let { assertTrue(Color.green(it) > 230 && Color.red(it) < 30) }
    }
}
