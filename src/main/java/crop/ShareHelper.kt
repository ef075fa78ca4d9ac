/*
 * Turns files into content URIs and sends them in one multi-item share through the system chooser.
 */
package crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {
    /** Offers the files to other apps through a chooser, as FileProvider URIs. */
    @JvmStatic
    fun shareFiles(context: Context, files: List<File>) {
        val uris = ArrayList<Uri>()
        // The authority is the package name, so a FileProvider must be declared under it and cover
        // each file's folder; otherwise getUriForFile throws.
        files.forEach { uris.add(FileProvider.getUriForFile(context, context.packageName, it)) }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "image/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // Lets the receiving app read the URIs without holding a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}
