/*
 * Compress tool. The shared compress options are attached below the image with their format group
 * hidden. Saving decodes the picked image and re-encodes it as JPEG, at the quality read from the
 * checked button.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.valsaria.tuyasuo.databinding.InflateImageCompressBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import java.io.File

/** Writes the image as a JPEG at the quality checked on the screen. */
class CompressActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {
    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    /**
     * Returns the same lazily created instance on every call.
     */
    override fun getViewModel() = viewModel

    private lateinit var compressBinding: InflateImageCompressBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("图片压缩")
        // The options layout is attached to attachLayout as it inflates.
        compressBinding = InflateImageCompressBinding.inflate(layoutInflater, mViewBinding.attachLayout, true)
        compressBinding.radioGroupFormat.visibility = View.GONE
    }

    override suspend fun saveScaledImage(): File {
        val group = compressBinding.radioGroupQuality
        // The checked button's tag is the JPEG quality.
        val quality = group.findViewById<RadioButton>(group.checkedRadioButtonId).tag.toString().toInt()
        // The output is always JPEG, whatever the source format.
        return saveBitmap(decodeSourceBitmap(BitmapFactory.Options()), Bitmap.CompressFormat.JPEG, quality)
    }
}
