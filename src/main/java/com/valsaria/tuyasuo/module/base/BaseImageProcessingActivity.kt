/*
 * Shared flow for the single-image tools. The base layout is bound to the view model, with this
 * fragment as its click listener. The add button passes picked uris on as ImageInfo. The done
 * button raises showLoading, runs saveScaledImage() on the IO dispatcher and opens the preview on
 * the returned file. Subclasses build saveScaledImage() from decodeSourceBitmap(),
 * getCompressFormat() or sourceFormat(), and saveBitmap(), which writes under worksDir().
 */
package com.valsaria.tuyasuo.module.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.ActivityBaseImageProcessingBinding
import com.valsaria.tuyasuo.module.processing.PreviewActivity
import com.welsalia.base.arch.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import imageloader.ImagePicker
import toast.ToastUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/** The view model of a processing screen, for FirstItemObserver. */
val <VM : ImageProcessingViewModel> BaseImageProcessingActivity<VM>.viewModel: VM
    get() = getViewModel()

/**
 * A tool screen: the picked image above, the tool's options (attachLayout) below, and a done
 * button that writes the result through saveScaledImage() and opens the preview.
 */
abstract class BaseImageProcessingActivity<out VM : ImageProcessingViewModel> :
    BaseFragment<ActivityBaseImageProcessingBinding>(), View.OnClickListener {

    // This is the only failure onClick turns into a toast, so its message must be meant for the
    // user.
    class ImageProcessException(message: String) : Exception(message)

    companion object {
        /**
         * Called before each new output file so that the works folder exists; mkdirs does nothing
         * when it already does.
         */
        fun worksDir(context: Context): File =
            File(context.getExternalFilesDir(null), "works").apply { mkdirs() }
    }

    // Called repeatedly, on view creation and before and after each save, so it has to return the
    // same instance every time.
    abstract fun getViewModel(): VM

    override fun getLayoutId(): Int = R.layout.activity_base_image_processing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.vm = getViewModel()
        mViewBinding.clickListener = this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.addImage -> ImagePicker().pick(requireActivity()) { uris ->
                FirstItemObserver(this).invoke(uris.map { ImageInfo(it) })
            }
            // Launched on the main thread. The finally block clears showLoading after success,
            // after ImageProcessException, and after any other exception or cancellation.
            R.id.btn_done -> lifecycleScope.launch {
                getViewModel().showLoading.value = true
                try {
                    val file = withContext(Dispatchers.IO) { saveScaledImage() }
                    // A null file, as the default saveScaledImage returns, opens nothing.
                    file?.let { PreviewActivity.launch(it.path, true, this@BaseImageProcessingActivity) }
                } catch (e: ImageProcessException) {
                    // withContext has returned to the main thread by this point. Exceptions of
                    // other types are not caught here and leave the coroutine.
                    ToastUtil.show(this@BaseImageProcessingActivity, e.message ?: "")
                } finally {
                    getViewModel().showLoading.value = false
                }
            }
        }
    }

    /** Writes the tool's result and returns its file. */
    open suspend fun saveScaledImage(): File? = null

    /** Decodes the picked image; options receive its size and mime type. */
    fun decodeSourceBitmap(options: BitmapFactory.Options): Bitmap {
        val uri = getViewModel().firstItem.value?.uri ?: throw ImageProcessException("请先选择图片")
        // decodeStream returns null for a null stream or for data it cannot decode, and that null
        // becomes the second ImageProcessException. On success, options hold the image size and
        // mime type.
        return requireContext().contentResolver.openInputStream(Uri.parse(uri)).use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: throw ImageProcessException("图片读取失败")
    }

    fun createOutputFile(): File = File(worksDir(requireContext()), "${System.currentTimeMillis()}.jpg")

    /** The checked button's format; with none checked, the source's own format. */
    fun getCompressFormat(radioGroup: RadioGroup, options: BitmapFactory.Options): Bitmap.CompressFormat =
        when (radioGroup.checkedRadioButtonId) {
            // With no button checked, the id is -1 and the else branch keeps the source format.
            // For example, a PNG source with nothing checked is written as PNG.
            R.id.format_jpeg -> Bitmap.CompressFormat.JPEG
            R.id.format_png -> Bitmap.CompressFormat.PNG
            R.id.format_webp -> Bitmap.CompressFormat.WEBP
            else -> sourceFormat(options)
        }

    // Reads outMimeType, which decoding filled in. Any other type, or null, falls back to JPEG, so
    // a GIF source is written as JPEG.
    fun sourceFormat(options: BitmapFactory.Options): Bitmap.CompressFormat = when (options.outMimeType) {
        "image/png" -> Bitmap.CompressFormat.PNG
        "image/webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    /** Writes bitmap to a new output file. */
    fun saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int = 100): File {
        val outFile = createOutputFile()
        // use closes the stream even if compress throws. PNG ignores quality, so the default of
        // 100 only matters for JPEG and WEBP.
        BufferedOutputStream(FileOutputStream(outFile)).use { bitmap.compress(format, quality, it) }
        return outFile
    }
}
