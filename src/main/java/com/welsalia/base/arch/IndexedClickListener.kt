package com.welsalia.base.arch

import android.view.View
import com.welsalia.kjzl.photocrop.activity.CropActivity

/** Click actions by index; 2 turns the crop screen's image a quarter turn right. */
class IndexedClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 2) {
            val activity = target as CropActivity
            if (activity.imageUri != null) {
                activity.zoomImageView?.setRotate(90.0f)
                activity.rotateCount++
            }
        }
    }
}
