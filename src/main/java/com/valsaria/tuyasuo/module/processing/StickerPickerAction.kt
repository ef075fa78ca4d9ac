/*
 * Lets the user pick an image, builds a DrawableSticker from the first picked item and passes it
 * to addStickerIcons. It then adds the sticker to the sticker view, deferring the add through a
 * posted runnable when the view has not been laid out yet.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.ViewCompat
import imageloader.ImagePicker
import stickeritem.DrawableSticker
import stickerkit.AddStickerRunnable

class StickerPickerAction(private val activity: StickerActivity) : () -> Unit {
    override fun invoke() {
        ImagePicker().pick(activity.requireActivity()) {
            //添加贴图
            val drawable = activity.requireContext().contentResolver.openInputStream(
                Uri.parse(
                    it.firstOrNull()
                )
            ).use { stream -> BitmapDrawable(ImageView(activity.requireContext()).resources, stream) }
            val stickerView = activity.stickerBinding.stickerView
            val sticker = DrawableSticker(drawable)
            activity.addStickerIcons(sticker)
            // add right away once laid out, otherwise after layout
            if (ViewCompat.isLaidOut(stickerView)) {
                stickerView.addStickerImmediately(sticker, 1, 0f, 0f)
            } else {
                stickerView.post(AddStickerRunnable(stickerView, sticker, 1))
            }
        }
    }
}
