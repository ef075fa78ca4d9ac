/*
 * Robolectric tests of the home screen. Each entry must open FragmentAttachActivity hosting its
 * screen's fragment under the entry's own title. The banner must show the first picture, advance
 * after three seconds and stop once the activity is destroyed. NATIVE graphics gives bitmaps real
 * pixels, which the banner test compares.
 */
package com.valsaria.tuyasuo.module.main

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.valsaria.tuyasuo.module.processing.CompressActivity
import com.valsaria.tuyasuo.module.processing.ConvertFormatActivity
import com.valsaria.tuyasuo.module.processing.ImprovePixelActivity
import com.valsaria.tuyasuo.module.processing.OneKeyMattingActivity
import com.valsaria.tuyasuo.module.processing.RatioScaleActivity
import com.valsaria.tuyasuo.module.processing.ResizeActivity
import com.valsaria.tuyasuo.module.processing.StickerActivity
import com.valsaria.tuyasuo.module.processing.WebpageConvertActivity
import com.welsalia.kjzl.photocrop.activity.CropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    /**
     * A fresh MainActivity is built, started and resumed for each test.
     */
    private val host = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val main = host.get()

    @Test
    fun eachEntryOpensItsScreenWithItsTitle() {
        // Maps each entry view id to the screen its click must open. Two different CropActivity
        // classes appear: one from photocrop and one from processing.
        val entries = mapOf(
            R.id.watermark to CompressActivity::class.java, R.id.webpage_convert to WebpageConvertActivity::class.java,
            R.id.format_convert to ConvertFormatActivity::class.java, R.id.photo_crop to CropActivity::class.java,
            R.id.aspect_ratio to RatioScaleActivity::class.java, R.id.resize to ResizeActivity::class.java,
            R.id.up_scale to ImprovePixelActivity::class.java,
            R.id.cutout to com.valsaria.tuyasuo.module.processing.CropActivity::class.java,
            R.id.photo_matting to OneKeyMattingActivity::class.java, R.id.sticker to StickerActivity::class.java
        )
        // Drops anything started during setup, so the first peek sees the click's intent.
        shadowOf(main).clearNextStartedActivities()
        for ((id, screen) in entries) {
            main.findViewById<android.widget.TextView>(id).performClick()
            // peek leaves the intent queued for follow to take.
            val intent = shadowOf(main).peekNextStartedActivity()
            assertEquals(screen.name, TestSupport.fragmentName(intent))
            val host = TestSupport.follow(main, FragmentAttachActivity::class.java)
            // Gives the new screen 100 ms of looper time to lay out its title.
            TestSupport.idleUntil(100)
            val label = main.findViewById<android.widget.TextView>(id).text.toString()
            val texts = TestSupport.texts(host.window.decorView)
            // The opened screen's first text, in layout order, must equal the entry's label. The
            // failure message lists every text found.
            assertEquals(texts.toString(), label, texts.first())
        }
    }

    @Test
    fun bannerStartsOnFirstAndMovesEveryThreeSeconds() {
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        fun shown(): Int {
            // The ViewPager2's first child is a RecyclerView, and the current page's holder shows
            // the banner.
            val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            // Banners are told apart by their top-left pixel.
            return ((holder.itemView as ImageView).drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        }
        fun banner(id: Int) = (main.getDrawable(id) as BitmapDrawable).bitmap.getPixel(0, 0)
        assertEquals(banner(R.drawable.banner_1), shown())
        // Just under three seconds in, the first banner must still be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(banner(R.drawable.banner_1), shown())
        // At 3.9 s in total, the second banner must be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(banner(R.drawable.banner_2), shown())
        // After destroy, the clock runs four more seconds and the page must not change.
        host.pause().stop().destroy()
        val page = pager.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(page, pager.currentItem)
    }
}
