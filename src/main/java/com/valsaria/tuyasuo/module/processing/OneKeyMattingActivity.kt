/*
 * Matting tool. Each newly picked image is read on the IO dispatcher and passed to
 * MattingServer.matting. The returned bytes go into mattingResult, whose observer shows them over
 * the preview. The done button writes those bytes unchanged as a PNG, and SaveCallback starts the
 * album save when it is invoked.
 */
package com.valsaria.tuyasuo.module.processing

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valsaria.tuyasuo.databinding.IncludeImageMattingCompareBinding
import com.valsaria.tuyasuo.databinding.IncludeImageMattingSaveBinding
import com.valsaria.tuyasuo.databinding.InflateImageMattingBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import com.welsalia.kjzl.photocrop.activity.CropMenuClickListener
import com.welsalia.matting.MattingServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 功能：一键抠图。The picked image goes to the matting server; its PNG result shows over trans_bg,
 * and holding it shows the original.
 */
class OneKeyMattingActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {

    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    override fun getViewModel() = viewModel

    /** The matting result as PNG bytes; null before an image is picked. */
    val mattingResult = MutableLiveData<ByteArray?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar?.setTitle("一键抠图")
        val mattingBinding = InflateImageMattingBinding.inflate(layoutInflater, mViewBinding.attachLayout, true)
        // The save button sits inside the matting options rather than the base layout, so it does
        // not go through the base onClick.
        IncludeImageMattingSaveBinding.inflate(layoutInflater, mattingBinding.root as ViewGroup, true)
            .btnSave.setOnClickListener(CropMenuClickListener(this, 1))
        // The compare image goes into previewLayout, over the picked image.
        val resultImage = IncludeImageMattingCompareBinding
            .inflate(layoutInflater, mViewBinding.previewLayout, true).mattingImage
        resultImage.setOnTouchListener(ImageHoldTouchListener(this, resultImage))
        mattingResult.observe(viewLifecycleOwner) {
            // The image is hidden while there is no result, so it takes no touches before matting
            // finishes.
            resultImage.isVisible = it != null
            Glide.with(this).load(it).into(resultImage)
        }
        viewModel.imageUri.observe(viewLifecycleOwner) { uri ->
            if (uri.isEmpty()) return@observe
            // Only a non-empty uri, meaning an image has been picked, starts a matting request.
            lifecycleScope.launch {
                viewModel.showLoading.value = true
                // The whole file is read into memory and sent off the main thread. The assignment
                // itself happens back on the main thread.
                mattingResult.value = withContext(Dispatchers.IO) {
                    requireContext().contentResolver.openInputStream(Uri.parse(uri))!!.use {
                        MattingServer.matting(it.readBytes())
                    }
                }
                viewModel.showLoading.value = false
            }
        }
    }

    /** The done button keeps the matting result among the works, as a PNG. */
    override suspend fun saveScaledImage(): File? {
        // Runs on the IO dispatcher from the base onClick. The bytes are written as they are,
        // without the re-encoding that saveBitmap would do.
        val result = mattingResult.value ?: throw ImageProcessException("请先选择图片")
        return File(worksDir(requireContext()), "${System.currentTimeMillis()}.png").apply { writeBytes(result) }
    }

    /** Runs once the storage permission is granted: saves the matting result to the album. */
    class SaveCallback(private val activity: OneKeyMattingActivity) : () -> Unit {
        override fun invoke() {
            // Launched in the fragment's lifecycleScope, so the save is cancelled when the
            // fragment is destroyed.
            activity.lifecycleScope.launch { SaveImageToAlbumCoroutine(activity).save() }
        }
    }
}
