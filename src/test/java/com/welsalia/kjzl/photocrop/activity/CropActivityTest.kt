/*
 * Drives the photo crop screen, reached from the home screen's photo crop entry. Top-level helpers
 * open the screen, pick a picture, press generate and read the cells handed to the preview.
 * Geometry and results pass through the shared holders CropGeometry and CropResultHolder, and grid
 * gating goes through CallbackHolder and the user live data. For that reason generate clears the
 * bean list first, and reset clears the callbacks and user after each test. The tests cover grid
 * sizes, panning offsets, VIP-gated grids, refused generates and rotation.
 */
package com.welsalia.kjzl.photocrop.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import holder.CropGeometry
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.valsaria.tuyasuo.module.main.MainActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData.AhzyUserLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.kjzl.photocrop.bean.CropBean
import callback.CallbackHolder
import holder.CropResultHolder
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Opens photo crop from its home entry. */
fun openCrop(): CropActivity {
    // Granted first so tapping addImage later reaches the picker.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Drops activities MainActivity started on its own, such as the first-start guide, so the next
    // one taken is the crop screen.
    shadowOf(main).clearNextStartedActivities()
    main.findViewById<View>(R.id.photo_crop).performClick()
    val intent = shadowOf(main).nextStartedActivity
    val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
    TestSupport.idleUntil(300)
    // The crop screen is a fragment: the first fragment of the host built from the captured
    // intent.
    return host.supportFragmentManager.fragments[0] as CropActivity
}

/** Taps addImage and answers the picker with a [w]x[h] picture (view-sized by default) or cancels. */
fun CropActivity.pick(w: Int = zoomImageView!!.width, h: Int = zoomImageView!!.height, cancel: Boolean = false) {
    requireBinding().addImage.performClick()
    val file = File(requireContext().cacheDir, "pick.png")
    // A blank picture of the requested size; only its size matters to the geometry checks.
    file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    // When cancel is set, the picker is answered with null and no picture is loaded.
    TestSupport.answerPicker(requireActivity(), file.takeUnless { cancel })
    TestSupport.idleUntil(300)
}

/** Taps 生成 (leaving the last preview empties the holder) and returns the started intent. */
fun CropActivity.generate(): Intent? {
    // Assumes the holder list exists; !! fails if it was never created.
    CropResultHolder.cropBeans!!.clear()
    shadowOf(requireActivity()).clearNextStartedActivities()
    // The generate button is found by its text in the top bar, and the first match is clicked.
    ArrayList<View>().also { topBar.findViewsWithText(it, "生成", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
    // Null when generate refused and started nothing.
    return shadowOf(requireActivity()).nextStartedActivity
}

/**
 * Throws when generate started nothing or the intent lacks cropData.
 */
fun Intent?.cells(): List<CropBean> = this!!.getParcelableArrayListExtra("cropData")!!

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropActivityTest {
    /**
     * Sends a DOWN and a MOVE at the centre, then a MOVE at the centre plus (dx, dy). No UP
     * follows, and the whole offset arrives in the last move.
     */
    private fun View.drag(dx: Float, dy: Float = 0f) = listOf(0f, 0f, 1f).forEachIndexed { i, f ->
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
            if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, width / 2f + f * dx, height / 2f + f * dy, 0))
    }

    @After
    fun reset() {
        // The shared holders outlive a test, so clearing them keeps one test's user or callbacks
        // out of the next.
        AhzyUserLiveData.value = null
        CallbackHolder.onNotLoggedIn = null
        CallbackHolder.onNotVip = null
    }

    @Test
    fun loadsFittedImageAndCutsNineThirdsThatFollowADrag() {
        val crop = openCrop()
        val zoom = crop.zoomImageView!!
        val (w, h) = zoom.width to zoom.height
        crop.pick()
        assertEquals(View.GONE, crop.requireBinding().addImage.visibility)
        // A view-sized picture fills the crop box exactly: offset (0, 0) and size w x h, within
        // 0.01.
        with(CropGeometry) { assertArrayEquals(floatArrayOf(0f, 0f, w + 0f, h + 0f), floatArrayOf(offsetX, offsetY, cropWidth, cropHeight), 0.01f) }
        val intent = crop.generate()
        assertEquals(PreviewActivity::class.java.name, TestSupport.fragmentName(intent!!))
        // The nine grid gives 3x3 cells of w / 3 by h / 3 with integer division; for w = 900 and h
        // = 600, each cell is 300 x 200.
        assertEquals(List(9) { w / 3 to h / 3 }, intent.cells().map { it.width to it.height })
        zoom.drag(-(w / 6f))
        // Dragging left by w / 6 shifts the box's left edge into the picture. Cells 0, 3 and 6
        // start the left column, so each left becomes w / 6, which is 150 for w = 900.
        assertEquals(List(3) { w / 6 }, crop.generate().cells().filterIndexed { i, _ -> i % 3 == 0 }.map { it.left })
    }

    @Test
    fun firstCellStartsAtTheImageAgainAfterPanningBackFromANegativeOffset() {
        for (tall in listOf(true, false)) {
            val crop = openCrop()
            val zoom = crop.zoomImageView!!
            // a half-wide or half-high picture, then panned half the view out and back
            crop.pick(if (tall) zoom.width / 2 else zoom.width, if (tall) zoom.height else zoom.height / 2)
            // Pans along the axis on which the picture is half the view.
            val (dx, dy) = if (tall) zoom.width / 2f to 0f else 0f to zoom.height / 2f
            zoom.drag(-dx, -dy)
            crop.generate()
            zoom.drag(dx, dy)
            // After panning out and back, the first cell starts at the picture's origin again.
            assertEquals(0 to 0, crop.generate().cells()[0].run { left to top })
        }
    }

    @Test
    fun firstCellOfFourAndSixGridsIsTheVisiblePartOfANarrowImage() {
        // Signed in as a VIP first, because the four and six grids are gated.
        AhzyUserLiveData.value = User(true)
        val crop = openCrop()
        val zoom = crop.zoomImageView!!
        // A narrow picture about a quarter of the view wide, kept even; for a 1080 view this is
        // 1080 / 8 * 2 = 270.
        val w = zoom.width / 8 * 2
        crop.pick(w, zoom.height)
        crop.findView<View>(R.id.rl_four_click).performClick()
        // Panning left by half the view leaves half the picture in the box, so the cells come out
        // w / 2 wide, 135 for w = 270.
        zoom.drag(-zoom.width / 2f)
        assertEquals(listOf(w / 2, w / 2), crop.generate().cells().map { it.width })
        crop.findView<View>(R.id.rl_six_click).performClick()
        // Panning right by w / 2 + 2 brings the whole picture back, and the cells are the full w
        // wide.
        zoom.drag(w / 2f + 2)
        assertEquals(listOf(w, w), crop.generate().cells().map { it.width })
    }

    @Test
    fun sixFourThreeNeedVipNineIsFree() {
        val crop = openCrop()
        crop.pick()
        val asked = ArrayList<String>()
        CallbackHolder.onNotLoggedIn = { asked += "login" }
        CallbackHolder.onNotVip = { asked += "vip" }
        // Each gated grid is tapped as a signed-out user, a non-VIP and then a VIP. The ratio
        // check before each tap shows the first two taps leave it at 9; only the VIP tap switches
        // to n.
        for ((id, n) in listOf(R.id.rl_six_click to 6, R.id.rl_four_click to 4, R.id.rl_three_click to 3)) {
            for (user in listOf(null, User(false), User(true))) {
                assertEquals(9, crop.cropRatio)
                AhzyUserLiveData.value = user
                crop.findView<View>(id).performClick()
            }
            assertEquals(n, crop.generate().cells().size)
            AhzyUserLiveData.value = null
            // Nine is free: a signed-out user can switch back, which also restores the 9 that the
            // next round checks.
            crop.findView<View>(R.id.rl_nine_click).performClick()
            assertEquals(9, crop.generate().cells().size)
        }
        // Each gated grid asks for login once and then for VIP once, in that order.
        assertEquals(List(3) { listOf("login", "vip") }.flatten(), asked)
    }

    @Test
    fun generateNeedsAnImageInsideTheBox() {
        val crop = openCrop()
        // With no picture, generate starts nothing and shows the choose-picture toast.
        crop.pick(cancel = true)
        assertNull(crop.generate())
        assertEquals("请先选择要裁剪的图片", ShadowToast.getTextOfLatestToast())
        crop.pick()
        // Dragging left by more than the view width moves the picture out of the box, which is
        // refused with a different toast.
        crop.zoomImageView!!.drag(-crop.zoomImageView!!.width - 10f)
        assertNull(crop.generate())
        assertEquals("请确保图片在裁剪框内", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun turnsAndRollbackRestoresOrientation() {
        val crop = openCrop()
        // A picture half as high as it is wide, so it is landscape before any turn.
        crop.pick(h = crop.zoomImageView!!.width / 2)
        crop.findView<View>(R.id.img_left_rotate).performClick()
        // One left turn makes the crop box portrait, and the cropped bitmap follows.
        assertTrue(CropGeometry.cropHeight > CropGeometry.cropWidth)
        crop.generate()
        assertTrue(CropResultHolder.croppedBitmap!!.run { height > width })
        repeat(2) { crop.findView<View>(R.id.img_right_rotate).performClick() }
        // One left turn and two right turns: -90 + 90 + 90 = 90 degrees.
        assertEquals(90f, crop.zoomImageView!!.imageRotation)
        crop.findView<View>(R.id.img_rollback).performClick()
        // Rollback returns both the rotation and the turn count to zero, and the next crop is
        // landscape again.
        assertEquals(0f to 0, crop.zoomImageView!!.imageRotation to crop.rotateCount)
        crop.generate()
        assertTrue(CropResultHolder.croppedBitmap!!.run { width > height })
    }
}
