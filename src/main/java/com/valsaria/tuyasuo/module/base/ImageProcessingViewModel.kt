/*
 * Shared state of a tool screen. firstItem is the picked image, and imageUri mirrors it as a
 * string that stays empty while nothing is picked.
 */
package com.valsaria.tuyasuo.module.base

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

open class ImageProcessingViewModel(app: Application) : MYBaseViewModel(app) {
    val firstItem = MutableLiveData<ImageInfo?>(null)
    val imageUri: LiveData<String> = Transformations.map(firstItem) { it?.uri ?: "" }
    val showLoading = MutableLiveData(false)
}
