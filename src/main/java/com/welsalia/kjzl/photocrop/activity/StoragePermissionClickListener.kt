/*
 * On each click, asks PermissionHelper for read storage permission, passing two message strings
 * and a ReadPermissionCallback built from the activity and the button, which may be null. No check
 * runs first.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import android.widget.Button
import com.welsalia.permission.PermissionHelper

class StoragePermissionClickListener(@JvmField val activity: CropActivity, @JvmField val button: Button?) : View.OnClickListener {

    override fun onClick(v: View?) {
        PermissionHelper.request(
            activity,
            "android.permission.READ_EXTERNAL_STORAGE",
            "\u6211\u4eec\u9700\u8981\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u4ee5\u8bfb\u53d6\u56fe\u7247\u6587\u4ef6",
            "\u60a8\u62d2\u7edd\u4e86\u5b58\u50a8\u6743\u9650\uff0c\u8be5\u529f\u80fd\u5c06\u4e0d\u53ef\u7528",
            CropActivity.ReadPermissionCallback(activity, button)
        )
    }
}
