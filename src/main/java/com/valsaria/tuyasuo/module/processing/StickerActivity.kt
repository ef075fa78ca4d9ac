/*
 * Lets the user place stickers over a loaded image and then burns them into a full-size copy that
 * is saved as a JPEG. Image stickers go through a storage-permission request, typed text becomes
 * either a wrapped TextView sticker or a single TextSticker, and all of them live in the sticker
 * view of the preview overlay. onViewCreated must run first: it creates both lateinit bindings and
 * two imageUri observers, which clear old stickers and size the sticker frame to the image's
 * aspect ratio. The done button renders the image and every sticker off the main thread, then
 * opens the preview and finishes.
 */
package com.valsaria.tuyasuo.module.processing

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.withScale
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.welsalia.permission.PermissionHelper
import com.welsalia.sticker.DeleteIconEvent
import com.welsalia.sticker.FlipIconEvent
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.IncludeImageStickerBinding
import com.valsaria.tuyasuo.databinding.InflateImageStickerBinding
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import com.rainy.dialog.buttom.bottomDialog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.valsaria.tuyasuo.di.viewModel

import stickeritem.TextSticker
import stickeritem.ViewSticker
import stickerkit.Sticker
import stickerkit.StickerIcon
import toast.ToastUtil

/**
 * 功能：图片加水印
 **/
class StickerActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {

    /**
     * Holds the controls inflated into the attach layout. It is lateinit and set in onViewCreated,
     * so any access before that throws.
     */
    lateinit var binding: InflateImageStickerBinding
    /**
     * Holds the preview overlay with stickerFrame and stickerView. onClick, both observers and
     * saveScaledImage read it, so it must be set before any of them run.
     */
    lateinit var stickerBinding: IncludeImageStickerBinding

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_sticker -> {
                // Asks for storage read access with a rationale message and a denial message, and
                // hands the helper a StickerPickerAction bound to this activity.
                PermissionHelper.request(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    "我们需要获取存储权限以读取图片文件",
                    "您拒绝了存储权限，该功能将不可用",
                    StickerPickerAction(this@StickerActivity)
                )
            }

            R.id.btn_sticker_text -> {
                // Turns the typed text into a white wrap-content TextView inside stickerFrame,
                // wraps it as a ViewSticker with delete and flip icons, and places it at 0,0.
                showTextInputDialog { text ->
                    val sticker = TextView(requireContext())
                    sticker.text = text
                    sticker.setTextColor(Color.WHITE)
                    stickerBinding.stickerFrame.addView(sticker, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    val stickerView = stickerBinding.stickerView
                    val icon = ViewSticker(sticker)
                    addStickerIcons(icon)
                    // Stickers can only be placed once the view has been measured
                    if (ViewCompat.isLaidOut(stickerView)) {
                        stickerView.addStickerImmediately(icon, 1, 0f, 0f)
                    } else {
                        stickerView.post { stickerView.addStickerImmediately(icon, 1, 0f, 0f) }
                    }
                    // INVISIBLE rather than GONE keeps the TextView measured at its wrap-content
                    // size while the frame no longer draws it.
                    sticker.visibility = View.INVISIBLE
                }
            }

            // Each entry first clears every sticker, image and text alike, and releases the one
            // being handled, so a single TextSticker is left afterwards.
            R.id.btn_sticker_code -> {
                showTextInputDialog { text ->
                    val currentStickerView = stickerBinding.stickerView
                    currentStickerView.stickers.clear()
                    currentStickerView.handlingSticker?.let {
                        it.release()
                        currentStickerView.handlingSticker = null
                    }
                    // Redraws at once so the cleared stickers disappear before the new one is
                    // added.
                    currentStickerView.invalidate()

                    val stickerView = stickerBinding.stickerView
                    val drawableSticker =
                        TextSticker(requireContext(), text.toString())
                    if (ViewCompat.isLaidOut(stickerView)) {
                        stickerView.addStickerImmediately(drawableSticker, 6, 0f, 0f)
                    } else {
                        stickerView.post { stickerView.addStickerImmediately(drawableSticker, 6, 0f, 0f) }
                    }
                }
            }

            R.id.btn_done -> {
                // Shows loading on the main thread and moves decoding, drawing and file writing to
                // the IO dispatcher.
                lifecycleScope.launch {
                    viewModel.showLoading.value = true
                    try {
                        val file = withContext(Dispatchers.IO) { saveScaledImage() }
                        ToastUtil.show(this@StickerActivity, "图片已处理完成")
                        viewModel.showLoading.value = false
                        PreviewActivity.launch(file.toString(), true, this@StickerActivity)
                        // Finishing after launching the preview means back navigation does not
                        // return to this screen.
                        requireActivity().finish()
                    } catch (e: BaseImageProcessingActivity.ImageProcessException) {
                        e.printStackTrace()
                        ToastUtil.show(this@StickerActivity, e.message ?: "制作失败，请重试")
                        viewModel.showLoading.value = false
                    }
                }
            }

            else -> {
                super.onClick(v)
            }
        }

    }

    /**
     * Replaces the sticker's icon list with a delete icon and a flip icon, each with its event.
     * Only the ViewSticker text path calls this, so TextStickers keep their default icons.
     */
    fun addStickerIcons(icon: Sticker) {
        val bitmap1 =
            StickerIcon(ContextCompat.getDrawable(requireContext(), R.drawable.sticker_ic_delete), 3)
        bitmap1.iconEvent = DeleteIconEvent()
        val bitmap2 =
            StickerIcon(ContextCompat.getDrawable(requireContext(), R.drawable.sticker_ic_flip), 0)
        bitmap2.iconEvent = FlipIconEvent()
        icon.icons = listOf(bitmap1, bitmap2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar?.setTitle("添加水印")
        val attachLayout = mViewBinding.attachLayout
        // Passing true attaches the controls to attachLayout. Setting clickListener to this routes
        // the layout's buttons to onClick.
        val inflated = InflateImageStickerBinding.inflate(layoutInflater, attachLayout, true)
        inflated.lifecycleOwner = viewLifecycleOwner
        binding = inflated
        inflated.vm = viewModel
        binding.clickListener = this

        val previewLayout = mViewBinding.previewLayout
        val inflatedSticker = IncludeImageStickerBinding.inflate(layoutInflater, previewLayout, true)
        inflatedSticker.lifecycleOwner = viewLifecycleOwner
        stickerBinding = inflatedSticker
        // The first observer shows the sticker view only for a non-empty URI. It also drops every
        // sticker on any URI change, so stickers from a previous image are not carried onto a new
        // one.
        viewModel.imageUri.observe(viewLifecycleOwner, Observer {
            stickerBinding.stickerView.isVisible = it.isNotEmpty()
//            remove sticker after url changed
            val stickerView = stickerBinding.stickerView
            stickerView.stickers.clear()
            stickerView.handlingSticker?.let { current ->
                current.release()
                stickerView.handlingSticker = null
            }
            stickerView.invalidate()
        })
        // The second observer reads only the image bounds (inJustDecodeBounds), so no pixels are
        // decoded before the frame is sized. An empty or null URI is skipped.
        viewModel.imageUri.observe(viewLifecycleOwner, {
            if (it.isNullOrEmpty()) return@observe
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            requireContext().contentResolver.openInputStream(
                Uri.parse(
                    viewModel
                        .imageUri
                        .value!!
                )
            ).use { BitmapFactory.decodeStream(it, null, options) }
            val realWidth: Int
            val realHeight: Int

            // Sizes the sticker frame to the image's aspect ratio inside the preview, filling its
            // width when the image is relatively wider than the preview, else its height. For
            // example, a 4000x3000 image in a 1080x1500 px preview gives a 1080x810 frame.
            // Multiplying before dividing keeps integer precision.
            if (options.outWidth * mViewBinding.previewLayout.height > options.outHeight * mViewBinding.previewLayout.width) {
//                横向
                realWidth = mViewBinding.previewLayout.width
                realHeight = options.outHeight * realWidth / options.outWidth
            } else {
//                纵向
                realHeight = mViewBinding.previewLayout.height
                // Equal aspect ratios also take this branch. For example, a 1000x2000 image in a
                // 1080x1500 preview gives a height of 1500 and a width of 1000*1500/2000 = 750.
                realWidth = options.outWidth * realHeight / options.outHeight
            }

            // Writes the fitted size into the frame's ConstraintLayout params.
            stickerBinding.stickerFrame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = realWidth
                height = realHeight
            }
        })
    }

    /**
     * Decodes the source at full size with default options and copies it into a new RGB_565 bitmap
     * (16 bits per pixel, no alpha channel). It then draws every sticker on top, and writes the
     * result as a quality-100 JPEG to the file from createOutputFile.
     */
    override suspend fun saveScaledImage(): File {
        val orgBitmap = decodeSourceBitmap(BitmapFactory.Options())

        val bimapSticker =
            Bitmap.createBitmap(orgBitmap.width, orgBitmap.height, Bitmap.Config.RGB_565)
        val canvasSticker = Canvas(bimapSticker)
        canvasSticker.drawBitmap(orgBitmap, 0F, 0F, null)
        stickerBinding.stickerView.stickers.forEach { sticker ->
            sticker.run {
                // Maps sticker coordinates from view pixels to bitmap pixels. For example, a 2000
                // px wide bitmap shown in a 500 px wide sticker view gives 4.0. The scale is
                // applied to the canvas for the draw, leaving the sticker's own matrix as shown.
                val scaleSize = orgBitmap.width * 1f / stickerBinding.stickerView.width
                // withScale restores the canvas after each draw, so the scale applies once per
                // sticker and does not compound.
                canvasSticker.withScale(scaleSize, scaleSize) { draw(canvasSticker) }
            }
        }
        val imageFile = createOutputFile()
        // use closes the stream even if compress throws. Flushing first pushes the buffered bytes
        // to the file.
        BufferedOutputStream(FileOutputStream(imageFile)).use { fos ->
            bimapSticker.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
        return imageFile
    }

    /**
     * onInputSuccess receives the text entered in the bottom dialog built from
     * dialog_input.
     */
    fun showTextInputDialog(onInputSuccess: (CharSequence) -> Unit) {
        // Builds a bottom dialog from dialog_input without a title. InputDialogSetup receives both
        // the callback and the dialog.
        bottomDialog {
            layoutId = R.layout.dialog_input
            action(InputDialogSetup(onInputSuccess, this))
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomInputDialog)
        }.show(this)
    }

    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel: ImageProcessingViewModel by viewModel()
    /**
     * Exposes the lazily created view model to the base class under the overridden getter.
     */
    override fun getViewModel() = viewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
