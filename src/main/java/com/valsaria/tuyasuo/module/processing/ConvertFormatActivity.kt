/*
 * Format tool. It reuses the compress options with the quality group hidden, decodes the picked
 * image, and writes it in the checked format at quality 100. When nothing is checked, it falls
 * back to the source's own format.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.valsaria.tuyasuo.databinding.InflateImageCompressBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import java.io.File

/** Writes the image in the format checked in radioGroupFormat. */
class ConvertFormatActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {
    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    /**
     * Returns the same lazily created instance on every call.
     */
    override fun getViewModel() = viewModel

    private lateinit var formatBinding: InflateImageCompressBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("格式转换")
        formatBinding = InflateImageCompressBinding.inflate(layoutInflater, mViewBinding.attachLayout, true)
        formatBinding.radioGroupQuality.visibility = View.GONE
    }

    override suspend fun saveScaledImage(): File {
        // The same options object goes to decoding and to getCompressFormat, so the fallback can
        // read the mime type that decoding filled in.
        val options = BitmapFactory.Options()
        val source = decodeSourceBitmap(options)
        return saveBitmap(source, getCompressFormat(formatBinding.radioGroupFormat, options))
    }
}
