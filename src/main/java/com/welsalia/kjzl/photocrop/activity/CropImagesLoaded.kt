/*
 * Applies the images picked for cropping: it hides the add-image prompt, enables generate, shows
 * the first image in the zoom view, and stores cell sizes derived from that view in CropGeometry.
 */
package com.welsalia.kjzl.photocrop.activity

import android.net.Uri
import android.view.View
import android.widget.Button
import holder.CropGeometry
import imageloader.UriBitmapLoader

class CropImagesLoaded(
    private val activity: CropActivity,
    private val generate: Button?,
) : (List<@JvmSuppressWildcards String>) -> Unit {
    override fun invoke(imagePaths: List<String>) {
        activity.mViewBinding.addImage.visibility = View.GONE
        generate?.isEnabled = true
        // Only the first path is kept, so an empty list makes imageUri null.
        activity.imageUri = imagePaths.firstOrNull()?.let { Uri.parse(it) }
        activity.zoomImageView?.showBitmap(UriBitmapLoader.loadBitmap(activity.requireContext(),activity.imageUri))
        // Width 900 and height 600 give cells 300x200, ratio cells 450x300, gridCellHeight 100.
        CropGeometry.cellWidth = activity.zoomImageView!!.width / 3
        CropGeometry.cellHeight = activity.zoomImageView!!.height / 3
        CropGeometry.ratioCellWidth = activity.zoomImageView!!.width / 2
        CropGeometry.ratioCellHeight = activity.zoomImageView!!.height / 2

        CropGeometry.gridCellHeight = activity.zoomImageView!!.height / 6
    }
}
