/*
 * Stores the head of each delivered image list in firstItem. An empty list stores null.
 */
package com.valsaria.tuyasuo.module.base

/**
 * 保存第一项
 */
class FirstItemObserver(private val activity: BaseImageProcessingActivity<ImageProcessingViewModel>) : Function1<List<ImageInfo>, Unit> {
    override fun invoke(items: List<ImageInfo>) {
        activity.viewModel.firstItem.value = items.firstOrNull()
    }
}
