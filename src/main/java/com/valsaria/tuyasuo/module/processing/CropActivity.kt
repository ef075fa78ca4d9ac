/*
 * Crop tool. It reads left and top through the rect editors and width and height from the text
 * fields. It rejects any rectangle outside the decoded image, then writes the cut region in the
 * source's format.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.valsaria.tuyasuo.databinding.InflateImageCropBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import java.io.File

/** Cutout: crops the image to the rectangle given by left, top, width and height. */
class CropActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {
    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    override fun getViewModel() = viewModel

    private lateinit var cropBinding: InflateImageCropBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("图片裁切")
        cropBinding = InflateImageCropBinding.inflate(layoutInflater, mViewBinding.attachLayout, true)
    }

    override suspend fun saveScaledImage(): File {
        // A NumberFormatException from any step, the editors included, becomes a user message.
        // Blank or non-numeric text in a field throws it.
        val rect = try {
            Rect().also(RectLeftEditor(cropBinding.etLeft.text.toString()))
                .also(RectTopEditor(cropBinding.etTop.text.toString()))
                .apply {
                    right = left + cropBinding.etWidth.text.toString().toInt()
                    bottom = top + cropBinding.etHeight.text.toString().toInt()
                }
        } catch (e: NumberFormatException) {
            throw ImageProcessException("请输入正确的数字")
        }
        // Numbers are parsed before decoding, so bad input fails without reading the image.
        val options = BitmapFactory.Options()
        val source = decodeSourceBitmap(options)
        // isEmpty also catches a zero or negative width or height. With an 800×600 source, left
        // 100 and width 800 give right 900, which exceeds 800 and is rejected.
        if (rect.isEmpty || rect.left < 0 || rect.top < 0 || rect.right > source.width || rect.bottom > source.height) {
            throw ImageProcessException("裁切区域超出图片范围")
        }
        val target = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
        return saveBitmap(target, sourceFormat(options))
    }
}
