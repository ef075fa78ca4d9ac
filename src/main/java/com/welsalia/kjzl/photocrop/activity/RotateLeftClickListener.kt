/*
 * Turns the crop image 90 degrees left and lowers rotateCount so the reset can undo it; does
 * nothing without an image.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View

class RotateLeftClickListener(@JvmField val activity: CropActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.imageUri != null) {
            val zoomImageView = activity.zoomImageView
            zoomImageView?.setRotate(-90.0f)
            activity.rotateCount--
        }
    }
}
