/*
 * Upscale tool. It attaches its option layout without keeping the binding. On save it decodes the
 * picked image, scales it and writes it in the source's format.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.valsaria.tuyasuo.databinding.InflateImageImprovePixelBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import java.io.File

/** Doubles the image's width and height, with filtering. */
class ImprovePixelActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {
    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("无损放大")
        // The binding is not kept, because this tool reads no options from it.
        InflateImageImprovePixelBinding.inflate(layoutInflater, mViewBinding.attachLayout, true)
    }

    override suspend fun saveScaledImage(): File {
        val options = BitmapFactory.Options()
        val source = decodeSourceBitmap(options)
        // A 1000×750 source becomes 2000×1500, which is four times the pixels held in memory.
        // Passing filter true smooths the enlarged pixels.
        val target = Bitmap.createScaledBitmap(source, source.width * 2, source.height * 2, true)
        return saveBitmap(target, sourceFormat(options))
    }
}
