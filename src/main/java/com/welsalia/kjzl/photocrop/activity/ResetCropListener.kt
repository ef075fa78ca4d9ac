/*
 * Resets the crop layout by asking the activity to select grid 9 on each click.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View

/**
 * 重置裁剪大小监听类
 */
class ResetCropListener(private val activity: CropActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectGrid(9)
    }
}
