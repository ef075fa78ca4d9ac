/*
 * Opens MainActivity as a launcher would and checks that the banner pager shows and all ten entry
 * titles are on screen. It then saves a screenshot and prints the texts.
 */
package com.valsaria.tuyasuo.module.main

import androidx.viewpager2.widget.ViewPager2
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app as a user opens it; also the README's start command (it writes target/screens/main.png). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Test
    fun startShowsHomePageWithBannerAndTenEntries() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 300 ms of looper time lets the pager and entries lay out.
        TestSupport.idleUntil(300)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertTrue(pager.isShown)
        // 1073741823 is Int.MAX_VALUE / 2, the page the banner must start on.
        assertEquals(1073741823, pager.currentItem)
        val texts = TestSupport.texts(activity.window.decorView)
        val entries = listOf(R.string.title_compress, R.string.title_webpage_convert, R.string.title_format_convert,
            R.string.title_photo_crop, R.string.title_ratio_scale, R.string.title_resize, R.string.title_improve_pixel,
            R.string.title_cutout, R.string.title_matting, R.string.title_sticker).map(activity::getString)
        // containsAll ignores order and any extra texts; the failure message lists what was found.
        assertTrue(texts.toString(), texts.containsAll(entries))
        TestSupport.screenshot(activity, File("target/screens/main.png"))
        println("Texts on screen: " + texts.joinToString(" | "))
    }
}
