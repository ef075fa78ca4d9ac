/*
 * Decodes a full-size bitmap from a content URI and closes the stream afterwards.
 */
package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object UriBitmapLoader {
    /** Decodes the image behind the URI; null when there is no URI. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        // Also null when the resolver gives no stream or the data does not decode.
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
}
