/*
 * Writes the current matting result as a PNG into the public DCIM folder, named by millisecond
 * timestamp. It then asks the media scanner to index the file and shows a toast once the IO work
 * is done.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageToAlbumCoroutine(private val activity: OneKeyMattingActivity) {
    suspend fun save() {
        // With no matting result nothing is written and no toast shows.
        val source = activity.mattingResult.value?: return
        // File creation, decoding, compression and the scan request all run on the IO dispatcher.
        // The toast runs only after this block returns.
        withContext(Dispatchers.IO) {
            //创建空白文件
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "${System.currentTimeMillis()}.png"
            )
            file.createNewFile()
            //将图片写入文件
            FileOutputStream(file).use { out ->
                BitmapFactory.decodeByteArray(source, 0, source.size)
                    .compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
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
