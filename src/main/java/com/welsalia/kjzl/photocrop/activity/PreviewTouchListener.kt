/*
 * Turns a press on the view into a bulk toggle of the crop pieces: pressing checks every bean,
 * lifting unchecks them all, and the adapter redraws each time, while in origin mode touches are
 * swallowed with no change.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.MotionEvent
import android.view.View
import com.welsalia.kjzl.photocrop.R
import holder.CropResultHolder

class PreviewTouchListener(
    private val activity: PreviewActivity
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (activity.checkedModeLiveData.value) {
            R.id.check_origin -> return true
        }
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // The shared sets in CropResultHolder are cleared as well, so other readers of
                // them see the change.
                CropResultHolder.checkedItems.clear()
                activity.cropBeans.forEach {
                    it.isChecked = false
                }
                activity.photoAdapter?.notifyDataSetChanged()
            }
            MotionEvent.ACTION_DOWN -> {
                CropResultHolder.uncheckedItems.clear()
                activity.cropBeans.forEach {
                    it.isChecked = true
                }
                activity.photoAdapter?.notifyDataSetChanged()
            }
        }
        // Returning true keeps ACTION_UP coming after ACTION_DOWN.
        return true
    }
}
