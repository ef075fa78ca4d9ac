/*
 * Checks the preview screen that downloads or shares a finished work. Each test copies a small
 * JPEG into the works folder and opens the preview inside FragmentAttachActivity, passing the
 * fragment name, image path and ad flag as extras. It then presses the download or share button.
 * VIP state lives in the global user live data: it is set before opening and cleared after every
 * test, and storage permission is granted unless a test asks otherwise. Downloads are judged by
 * comparing the album file's bytes with the source's.
 */
package com.valsaria.tuyasuo.module.processing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap.CompressFormat
import android.net.Uri
import android.os.Environment
import android.view.View
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, which happens when open reads its path, as 1.jpg in the works folder;
     * a 40x30 JPEG is enough because only bytes are compared.
     */
    private val source by lazy { Tools.image(40, 30, CompressFormat.JPEG).copyTo(File(BaseImageProcessingActivity.worksDir(app), "1.jpg")) }
    private val album get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles().orEmpty().toList()

    @After
    fun signOut() = AhzyGlobalLiveData.AhzyUserLiveData.setValue(null)

    /** Opens the preview as PreviewActivity.launch does; [vip] signs in a VIP, [granted] grants storage. */
    private fun open(vip: Boolean, granted: Boolean = true, showAd: Boolean = false): FragmentAttachActivity {
        // User(true) is the VIP user in these tests; a non-VIP open leaves the current value
        // untouched.
        if (vip) AhzyGlobalLiveData.AhzyUserLiveData.value = User(true)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, PreviewActivity::class.java.name)
            .putExtra("imagePath", source.path).putExtra("showAd", showAd)).setup().get()
    }

    private fun click(a: FragmentAttachActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Clicks start work that completes later, hence the fixed idle after each one.
        TestSupport.idleUntil(300)
    }

    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        TestSupport.idleUntil(300)
    }

    @Test
    fun vipDownload_copiesTheFileIntoTheAlbum_andAsksTheInterstitialOnce() {
        val a = open(vip = true, showAd = true)
        // Opening with showAd true must ask the interstitial loader exactly once, seen as a single
        // log line under its tag.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAdLoader").size)
        click(a, R.id.downloadButton)
        val saved = album.single()
        // The saved name is a bare number with a .jpeg suffix. Its bytes equal the source's, so
        // the file is copied rather than re-encoded.
        assertTrue(saved.name.matches(Regex("\\d+\\.jpeg")))
        assertArrayEquals(source.readBytes(), saved.readBytes())
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nonVipDownload_dialog_closeAndBuyOnlyDismiss_watchAdSaves() {
        val a = open(vip = false)
        // Close and buy-now must each only dismiss the dialog; the album stays empty after either.
        for (button in listOf(R.id.close, R.id.buyNow)) {
            click(a, R.id.downloadButton)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            dialogClick(button)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(album.isEmpty())
        }
        // Buy-now did not turn the user into a VIP, so the save that follows can only come from
        // the ad path.
        assertTrue(AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus != true)
        click(a, R.id.downloadButton)
        // Choosing to watch the ad dismisses the dialog and saves the same bytes as the source.
        dialogClick(R.id.watchAd)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertArrayEquals(source.readBytes(), album.single().readBytes())
    }

    @Test
    fun share_startsAChooserWhoseStreamIsTheFile() {
        TestSupport.freshFileProvider()
        val a = open(vip = true)
        click(a, R.id.shareButton)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent, which must be a SEND of any image type.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // Reading through the content URI must give back exactly the source bytes.
        assertArrayEquals(source.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun deniedPermission_showsTheMessage_andWritesNothing() {
        val a = open(vip = true, granted = false)
        click(a, R.id.downloadButton)
        // Without the grant, download asks for MANAGE_EXTERNAL_STORAGE alone; the test answers
        // that request itself with a denial.
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, request.requestedPermissions.single())
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestSupport.idleUntil(300)
        // A denial ends with the message toast and no file in the album.
        assertEquals("您拒绝了权限申请，此功能不可用", ShadowToast.getTextOfLatestToast())
        assertTrue(album.isEmpty())
    }
}
