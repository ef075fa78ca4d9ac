/*
 * Tests selecting and deleting saved works from MainActivity's works tab. Each test writes small
 * PNG files into the works folder, opens the tab and waits for the list to show them. It then
 * drives select-all and delete, answering the confirmation dialog by its button text. Results are
 * checked on disk, in the adapter and in the fragment's selection.
 */
package com.valsaria.tuyasuo.module.work

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.TestSupport
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WorkListFragmentTest {
    /**
     * Built in a field initializer, so each test gets its own MainActivity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dir = BaseImageProcessingActivity.worksDir(main)
    private val list: RecyclerView get() = main.findViewById(R.id.recyclerView)

    private fun openWorks(count: Int): WorkListFragment {
        repeat(count) { i ->
            dir.resolve("work$i.png").outputStream().use {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        main.findViewById<View>(R.id.tabWorks).performClick()
        TestSupport.idleUntil { list.adapter?.itemCount == count }
        // Exactly one WorkListFragment is expected among the fragments; single throws otherwise.
        return main.supportFragmentManager.fragments.filterIsInstance<WorkListFragment>().single()
    }

    private fun answerDialog(text: String) {
        // Searches the dialog's view tree depth-first for a TextView whose text equals the label
        // exactly. The first match wins, and a missing label fails at the !! below.
        fun find(view: View): View? = if (view is TextView && view.text == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find((ShadowDialog.getLatestDialog() as Dialog).window!!.decorView)!!.performClick()
        TestSupport.idleUntil(300)
    }

    @Test
    fun selectAllThenDeleteEmptiesFolderAndList() {
        val fragment = openWorks(3)
        main.findViewById<View>(R.id.selectAll).performClick()
        assertEquals(3, fragment.selectedList.size)
        main.findViewById<View>(R.id.delete).performClick()
        answerDialog("删除")
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals(0, list.adapter!!.itemCount)
        // Deleting clears the selection as well as the files.
        assertEquals(0, fragment.selectedList.size)
    }

    @Test
    fun cancelKeepsWorksAndSecondSelectAllClears() {
        val fragment = openWorks(2)
        main.findViewById<View>(R.id.selectAll).performClick()
        main.findViewById<View>(R.id.delete).performClick()
        answerDialog("取消")
        assertEquals(2, dir.listFiles()!!.size)
        assertEquals(2, list.adapter!!.itemCount)
        // Select-all on an already full selection clears it.
        main.findViewById<View>(R.id.selectAll).performClick()
        assertEquals(0, fragment.selectedList.size)
    }
}
