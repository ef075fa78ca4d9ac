package com.valsaria.tuyasuo.module.processing

import android.app.Application
import android.graphics.BitmapFactory
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import kotlinx.coroutines.CoroutineScope

class ResizeViewModel(app: Application) : ImageProcessingViewModel(app) {
    /** The picked image's bounds. */
    val imageOptions = MutableLiveData<BitmapFactory.Options>()

    /** Raised while the size texts are set from code, so their watchers leave each other alone. */
    var isScaling = false
    val widthText = MutableLiveData("")
    val heightText = MutableLiveData("")

    fun onSizeTextChanged(s: Editable, action: () -> Unit) {
        if (isScaling) return
        isScaling = true
        action()
        isScaling = false
    }

    /** The width was edited: the height follows at the image's ratio. */
    class WidthChangedAction(private val vm: ResizeViewModel, private val s: Editable) : () -> Unit {
        override fun invoke() {
            vm.widthText.value = s.toString()
            val width = s.toString().toIntOrNull() ?: return
            val options = vm.imageOptions.value ?: return
            vm.heightText.value = (width.toLong() * options.outHeight / options.outWidth).toString()
        }
    }

    /** The height was edited: the width follows at the image's ratio. */
    class HeightChangedAction(private val vm: ResizeViewModel, private val s: Editable) : () -> Unit {
        override fun invoke() {
            vm.heightText.value = s.toString()
            val height = s.toString().toIntOrNull() ?: return
            val options = vm.imageOptions.value ?: return
            vm.widthText.value = (height.toLong() * options.outWidth / options.outHeight).toString()
        }
    }

    /** Ends a scale pick's text updates. */
    class ScaleResizeTask(private val vm: ResizeViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            vm.isScaling = false
        }
    }
}
