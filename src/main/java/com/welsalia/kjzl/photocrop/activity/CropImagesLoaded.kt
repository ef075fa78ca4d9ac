package com.welsalia.kjzl.photocrop.activity

import android.net.Uri
import android.view.View
import android.widget.Button
import com.welsalia.kjzl.photocrop.databinding.ActivityCropBinding
import com.google.gson.internal.b_2
import imageloader.UriBitmapLoader

class CropImagesLoaded(
    private val activity: CropActivity,
    private val generate: Button?,
) : (List<@JvmSuppressWildcards String>) -> Unit {
    /**
     * An empty list leaves imageUri null. The sizes below are read right after the bitmap is
     * handed to the view, so a view not yet laid out gives 0.
     */
    override fun invoke(imagePaths: List<String>) {
        var viewBinding = activity.mViewBinding as ActivityCropBinding
        viewBinding.addImage.visibility = View.GONE
        generate?.isEnabled = true
        activity.imageUri = imagePaths.firstOrNull()?.let { Uri.parse(it) }
        activity.zoomImageView?.showBitmap(UriBitmapLoader.loadBitmap(activity.requireContext(),activity.imageUri))
        // Width 900 and height 600 give e=300, f=200, g=450, h=450, i=100.
        b_2.e = activity.zoomImageView!!.width / 3
        b_2.f = activity.zoomImageView!!.height / 3
        b_2.g = activity.zoomImageView!!.width / 2
        b_2.h = activity.zoomImageView!!.width / 2

        // Not stored anywhere; only the null check on the view takes effect
        val sixthWidth = activity.zoomImageView!!.width / 6
        b_2.i = activity.zoomImageView!!.height / 6
    }
}
