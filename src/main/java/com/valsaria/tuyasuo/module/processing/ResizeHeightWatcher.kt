/*
 * Forwards each edit of the height field to onSizeTextChanged, paired with a HeightChangedAction
 * built for the same text.
 */
package com.valsaria.tuyasuo.module.processing

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter

class ResizeHeightWatcher(private val resizeViewModel: ResizeViewModel) : TextViewBindingAdapter.AfterTextChanged {
    override fun afterTextChanged(s: Editable) {
        resizeViewModel.onSizeTextChanged(s, ResizeViewModel.HeightChangedAction(resizeViewModel, s))
    }
}
