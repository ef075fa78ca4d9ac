/*
 * Follows the first-start guide. MainActivity opens a FragmentAttachActivity hosting
 * GuideActivity, and the Next button pages through three pages. On the last page it returns to
 * MainActivity and finishes. A second MainActivity in the same test must start nothing, so the
 * first run leaves the guide marked as seen.
 */
package com.valsaria.tuyasuo.module.splash

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.valsaria.tuyasuo.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun firstStartWalksGuideBackToMainAndSecondStartSkipsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(GuideActivity::class.java.name, TestSupport.fragmentName(shadowOf(main).peekNextStartedActivity()))
        val guide = TestSupport.follow(main, FragmentAttachActivity::class.java)
        val pager = guide.findViewById<ViewPager2>(R.id.pager)
        // Two clicks move from page 0 to page 2; the third click, made on page 2, leaves the
        // guide.
        repeat(2) { guide.findViewById<android.view.View>(R.id.btnNext).performClick() }
        assertEquals(2, pager.currentItem)
        guide.findViewById<android.view.View>(R.id.btnNext).performClick()
        val back = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // The return reuses the existing MainActivity: clear-top plus single-top, and no other
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        assertTrue(guide.isFinishing)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
