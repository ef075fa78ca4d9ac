/*
 * A processing screen shrinks an image proportionally by a slider percentage and writes the result
 * to a file. onViewCreated uses reflection to replace the pinch detector inside the PhotoView
 * attacher with one driven by PinchScaleListener, and limits zoom to between 0 and 1. It then
 * inflates the slider layout into the base class's attachLayout. Slider changes go into
 * progressLiveData, which pushes the value back into the slider. saveScaledImage decodes the
 * source, scales both sides by progress/100, and compresses in the format chosen by the radio
 * group.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.photoview.PhotoView
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.InflateImageScaleBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import com.valsaria.tuyasuo.module.base.PinchScaleListener
import com.qmuiteam.qmui.widget.QMUISlider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class RatioScaleActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.activity_base_image_processing

    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    override fun getViewModel() = viewModel

    private lateinit var scaleBinding: InflateImageScaleBinding

    /**
     * The value starts at 100, meaning full size, until the slider reports a change.
     */
    private val progressLiveData = MutableLiveData(100)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("等比缩放")
        // 替换 PhotoView 内部的缩放手势检测器
        val photoView = view.findViewById<PhotoView>(R.id.addImage)
        // The reflection depends on the private field names mScaleDragDetector and mDetector. If
        // either name is absent, getDeclaredField throws NoSuchFieldException.
        val scaleDragField = photoView.attacher.javaClass.getDeclaredField("mScaleDragDetector")
        scaleDragField.isAccessible = true
        val scaleDragDetector = scaleDragField.get(photoView.attacher)
        val detectorField = scaleDragDetector.javaClass.getDeclaredField("mDetector")
        detectorField.isAccessible = true
        detectorField.set(scaleDragDetector, ScaleGestureDetector(requireContext(), PinchScaleListener()))
        // Accessibility is reset after the detector is swapped.
        detectorField.isAccessible = false
        scaleDragField.isAccessible = false
        photoView.attacher.apply {
            // The levels are set in ascending order (0, 0.5, 1), so the image is never shown
            // zoomed past scale 1.
            minimumScale = 0f
            mediumScale = 0.5f
            maximumScale = 1f
        }
        // 添加图片缩放布局
        val attachLayout = mViewBinding.attachLayout
        InflateImageScaleBinding.inflate(layoutInflater, attachLayout, true)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                scaleBinding = this
                page = this@RatioScaleActivity
                vm = viewModel
                // 设置Slider回调
                slider.setCallback(object : QMUISlider.DefaultCallback() {
                    override fun onProgressChange(slider: QMUISlider, currentValue: Int, tickCount: Int, fromUser: Boolean) {
                        // Both user and programmatic changes are stored, so the saved size always
                        // follows the slider's current value.
                        progressLiveData.value = currentValue
                    }
                })
            }
        progressLiveData.observe(viewLifecycleOwner) {
            scaleBinding.slider.currentProgress = it
        }
    }

    override suspend fun saveScaledImage(): File? {
        val options = BitmapFactory.Options()
        val sourceBitmap = decodeSourceBitmap(options)
        val targetBitmap = sourceBitmap.run {
            // Multiplying before dividing limits rounding loss; for example, 1001x667 at 75 gives
            // 750x500 through integer truncation.
            val multiple = scaleBinding.slider.currentProgress
            // The false filter flag selects nearest-neighbour sampling instead of bilinear
            // sampling.
            Bitmap.createScaledBitmap(
                this, width * multiple / 100, height * multiple / 100, false
            )
        }
        val radioGroupFormat = scaleBinding.radioGroupFormat
        // The format choice receives the same Options instance used for decoding the source.
        val outputFormat = getCompressFormat(radioGroupFormat, options)
        val outFile = createOutputFile()
        // The use block closes the stream even if compression throws.
        BufferedOutputStream(FileOutputStream(outFile)).use { outputStream ->
            targetBitmap.compress(
                outputFormat,
                if (outputFormat == Bitmap.CompressFormat.WEBP) 60 else 100,
                outputStream
            )
            outputStream.flush()
        }
        return outFile
    }
}
