/*
 * Copies the preview's image file byte for byte into the public DCIM folder. The copy is named by
 * millisecond timestamp with an extension taken from the image's MIME type, and a media scan and a
 * toast follow.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePreviewImageCoroutine(private val activity: PreviewActivity) {
    suspend fun save() {
        withContext(Dispatchers.IO) {
            val options= BitmapFactory.Options()
            options.inJustDecodeBounds=true //仅获取图片信息
            BitmapFactory.decodeFile(activity.mViewBinding.imagePath,options) //不解析图片
            val mimeType=options.outMimeType
            // With inJustDecodeBounds only the header is read and no pixels are allocated. For
            // example, outMimeType image/jpeg gives the extension jpeg.
            val imageType=mimeType.split("/")[1] //获取图片格式
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "${System.currentTimeMillis()}.$imageType"
            )
            // copyTo without overwrite throws if a file with that name already exists.
            File(activity.mViewBinding.imagePath).copyTo(file) //拷贝文件
            //通知系统相册刷新
            MediaScannerConnection.scanFile(
                activity.context,
                arrayOf(file.path),
                null,
                null
            )
        }
        //Toast显示一下
        ToastUtil.show(activity, "图片已保存到相册")
    }
}
