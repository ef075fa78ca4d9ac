package com.welsalia.kjzl.photocrop.activity

import android.view.View
import imageloader.UriBitmapLoader

class ResetRotationClickListener(@JvmField val activity: CropActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.imageUri != null) {
            val zoomImageView = activity.zoomImageView
            // Reloading the image resets the displayed bitmap before the counter rotation.
            zoomImageView?.showBitmap(UriBitmapLoader.loadBitmap(activity.requireContext(), activity.imageUri))
            // Undo all quarter turns made so far
            // After three left turns rotateCount is -3, so this rotates by +270 degrees.
            zoomImageView?.setRotate(-activity.rotateCount * 90.0f)
            activity.rotateCount = 0
        }
    }
}
