/*
 * Runs the photo preview page inside a FragmentAttachActivity under Robolectric and checks what it
 * saves, shows and shares. open() starts the host with the intent built from openCrop, pick and
 * generate, and page reads the host's first fragment back as PreviewActivity. The tests press
 * views by id and wait with TestSupport.idleUntil. save() empties the DCIM folder that dir names,
 * so the folder then holds only the files of the next save. The signed-in user is process-wide
 * LiveData that some tests set, so reset() clears it after each test.
 */
package com.welsalia.kjzl.photocrop.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData.AhzyUserLiveData
import com.welsalia.common.data.bean.User
import holder.CropResultHolder
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Native graphics mode runs the real bitmap code, so the widths and heights that save() decodes
 * are the real sizes of the written files.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewActivityTest {
    /**
     * A getter, not a stored value, so the path is worked out again on each use. The share test
     * moves the public directory before open(), and its later save() then reads the moved folder.
     */
    private val dir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lib_photo_crop")
    private lateinit var host: ActivityController<FragmentAttachActivity>
    /**
     * Assumes the preview is the first fragment of the host; any other fragment there makes the
     * cast throw ClassCastException.
     */
    private val page get() = host.get().supportFragmentManager.fragments[0] as PreviewActivity

    /** Nine cells from the crop screen. */
    private fun open() {
        // setup() takes the activity through create, start and resume before the wait.
        host = Robolectric.buildActivity(FragmentAttachActivity::class.java, openCrop().apply { pick() }.generate()).setup()
        TestSupport.idleUntil(300)
    }

    private fun click(id: Int) = page.requireView().findViewById<View>(id).performClick()

    /** Saves and returns the sizes of the JPEGs written. */
    private fun save(): List<Pair<Int, Int>> {
        dir.deleteRecursively()
        // Without this reset, the toast left by an earlier save would already match, and the wait
        // would end before this save is done.
        ShadowToast.reset()
        click(R.id.btn_save_photo)
        assertTrue(TestSupport.idleUntil(4000) { ShadowToast.getTextOfLatestToast() == "已经保存到本地" })
        // listFiles has no fixed order. The tests only compare nine equal sizes, so the order does
        // not matter.
        return dir.listFiles()!!.map {
            // inJustDecodeBounds fills outWidth and outHeight from the file header without loading
            // pixels, so decodeFile returns null and only the options carry the result.
            BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(it.path, this) }.run { outWidth to outHeight }
        }
    }

    @After
    fun reset() {
        // The user object lives for the whole test process, so a user set by one test would
        // otherwise reach the next.
        AhzyUserLiveData.value = null
    }

    @Test
    fun savesNineLowJpegsThenOriginalsAfterTheReward() {
        open()
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rv_data)
        // Nine children in three columns, a 3 by 3 grid.
        assertEquals(9 to 3, rv.childCount to (rv.layoutManager as GridLayoutManager).spanCount)
        val cell = page.cropBeans[0].run { width to height }
        // Low mode expects half of each cell's size, with integer division: a 600×401 cell gives
        // nine 300×200 files.
        assertEquals(List(9) { cell.first / 2 to cell.second / 2 }, save())
        // After switching to originals, the same nine files must come out at the full cell size.
        click(R.id.check_origin)
        TestSupport.idleUntil(300)
        assertEquals(List(9) { cell }, save())
        // leaving within the 2 s of the saving dialog
        click(R.id.btn_save_photo)
        // The host is destroyed while the save started just above may still be running. The 2500
        // ms wait that follows is longer than that 2 s.
        host.pause().stop().destroy()
        TestSupport.idleUntil(2500)
        // The holder is global, so leaving the page must empty both crop lists, or they would
        // carry over to the next page.
        assertTrue(CropResultHolder.lowResCrops.isEmpty() && CropResultHolder.originResCrops.isEmpty())
    }

    @Test
    fun originalsOnlyWhileHeldUnlessVip() {
        // Signs in a user whose status is false, which is not a VIP.
        AhzyUserLiveData.value = User(false)
        open()
        // Gives a one-element list only when all cells agree, so listOf(true) means every cell
        // shows its original.
        val shown = { page.cropBeans.map { it.showOrigin }.distinct() }
        assertEquals(R.id.check_low, page.checkedModeLiveData.value)
        assertEquals(View.VISIBLE, page.binding.vipIcon.visibility)
        val hold = page.requireView().findViewById<View>(R.id.btn_preview_show)
        // The arguments are downTime, eventTime, action, x, y and metaState. Pressing must show
        // originals on every cell, and releasing must go back to low.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(listOf(true), shown())
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(listOf(false), shown())
        // Each pass first fills the holder list that the action should empty: uncheckedItems for a
        // press, checkedItems for a release. It then calls the listener directly, which must mark
        // every cell checked on a press and unchecked on a release, and must clear that list.
        for ((action, stale) in listOf(MotionEvent.ACTION_DOWN to CropResultHolder.uncheckedItems, MotionEvent.ACTION_UP to CropResultHolder.checkedItems)) {
            stale += page.cropBeans
            PreviewTouchListener(page).onTouch(hold, MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            assertEquals(listOf(action == MotionEvent.ACTION_DOWN), page.cropBeans.map { it.isChecked }.distinct())
            assertTrue(stale.isEmpty())
        }
        // Once the user is a VIP, choosing originals must show them at all times without a held
        // preview, hide the VIP icon and keep the origin mode selected.
        AhzyUserLiveData.value = User(true)
        click(R.id.check_origin)
        TestSupport.idleUntil(300)
        assertEquals(listOf(true), shown())
        assertFalse(page.isPreviewShown)
        assertEquals(View.GONE, page.binding.vipIcon.visibility)
        assertEquals(R.id.check_origin, page.checkedModeLiveData.value)
    }

    @Test
    fun shareBeforeAndAfterSaveSendsNineFileUris() {
        // DCIM lies in external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        TestSupport.freshFileProvider()
        open()
        // Sharing is tried once with nothing saved and once after a save. Both passes must send
        // nine distinct content URIs.
        for (saveFirst in listOf(false, true)) {
            if (saveFirst) save()
            // The share button is found in the top bar by its visible text, and the first match is
            // clicked.
            ArrayList<View>().also { page.topBar.findViewsWithText(it, "分享", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
            // Reading nextStartedActivity consumes that intent, so the second pass sees only the
            // chooser it started itself.
            val chooser = shadowOf(host.get()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
            val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals(9, uris.distinct().size)
            assertTrue(uris.all { it.scheme == "content" })
        }
    }
}
