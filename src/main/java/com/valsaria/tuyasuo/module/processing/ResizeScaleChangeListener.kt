/*
 * Turns a checked percentage radio button into new target sizes. The percent comes from the
 * button's tag, the width and height texts are recomputed from imageOptions' out dimensions, and
 * then ScaleResizeTask is launched in viewModelScope.
 */
package com.valsaria.tuyasuo.module.processing

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResizeScaleChangeListener(private val resizeViewModel: ResizeViewModel) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        group.findViewById<RadioButton>(group.checkedRadioButtonId)?.let { item ->
            item.takeIf { it.isChecked }
                ?.apply {
                    // A button without a tag, or null imageOptions, leaves everything unchanged.
                    tag?.toString()?.toInt()?.let { scale ->
                        resizeViewModel.imageOptions.value?.apply {
                            resizeViewModel.isScaling = true
                            // Integer math truncates, so outWidth 333 at tag 50 gives 166.
                            resizeViewModel.widthText.value = ((outWidth * scale) / 100).toString()
                            resizeViewModel.heightText.value = ((outHeight * scale) / 100).toString()
                            resizeViewModel.viewModelScope.launch(block = ResizeViewModel.ScaleResizeTask(resizeViewModel))
                        }
                    }
                }
        }
    }
}
