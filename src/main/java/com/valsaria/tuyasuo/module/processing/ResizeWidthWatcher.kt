/*
 * Forwards each edit of the width field to onSizeTextChanged, paired with a WidthChangedAction
 * built for the same text.
 */
package com.valsaria.tuyasuo.module.processing

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter

class ResizeWidthWatcher(private val resizeViewModel: ResizeViewModel) : TextViewBindingAdapter.AfterTextChanged {
    override fun afterTextChanged(s: Editable) {
        resizeViewModel.onSizeTextChanged(s, ResizeViewModel.WidthChangedAction(resizeViewModel, s))
    }
}
