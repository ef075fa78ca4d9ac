package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valsaria.tuyasuo.databinding.InflateImageResizeBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import java.io.File

/** Writes the image at the width and height in the two fields. */
class ResizeActivity : BaseImageProcessingActivity<ResizeViewModel>() {
    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ResizeViewModel>()
    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("修改尺寸")
        InflateImageResizeBinding.inflate(layoutInflater, mViewBinding.attachLayout, true).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // A picked image fills its bounds and its size into the fields.
        viewModel.imageUri.observe(viewLifecycleOwner) { uri ->
            if (uri.isEmpty()) return@observe
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            requireContext().contentResolver.openInputStream(Uri.parse(uri)).use {
                BitmapFactory.decodeStream(it, null, options)
            }
            viewModel.imageOptions.value = options
            viewModel.isScaling = true
            viewModel.widthText.value = options.outWidth.toString()
            viewModel.heightText.value = options.outHeight.toString()
            viewModel.isScaling = false
        }
    }

    override suspend fun saveScaledImage(): File {
        val width = viewModel.widthText.value?.toIntOrNull() ?: 0
        val height = viewModel.heightText.value?.toIntOrNull() ?: 0
        if (width <= 0 || height <= 0) throw ImageProcessException("请输入正确的宽度和高度")
        val options = BitmapFactory.Options()
        val target = Bitmap.createScaledBitmap(decodeSourceBitmap(options), width, height, true)
        return saveBitmap(target, sourceFormat(options))
    }
}
