/*
 * Opens the system content picker for one image through a registry entry that removes itself after
 * the answer. A cancel hands the callback an empty list.
 */
package imageloader

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/** Image picker: the system picker for one image; the callback gets its content URI string. */
class ImagePicker {
    fun pick(activity: FragmentActivity, callback: (List<String>) -> Unit) {
        // The key is tied to this instance, so each picker registers under its own name.
        val key = "pick_image_" + System.identityHashCode(this)
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri: Uri? ->
            launcher?.unregister()
            callback(if (uri == null) emptyList() else listOf(uri.toString()))
        }
        launcher.launch("image/*")
    }
}
