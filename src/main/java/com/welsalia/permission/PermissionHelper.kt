package com.welsalia.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import toast.ToastUtil
import java.util.concurrent.atomic.AtomicInteger

/**
 * Checks a runtime permission. When it is not held, it asks through a one-off registration in the
 * activity's result registry, which removes itself after its single answer.
 */
object PermissionHelper {
    /**
     * Gives each request its own registry key, so a request made before an earlier one is answered
     * does not share its key.
     */
    private val nextKey = AtomicInteger()

    /**
     * Runs onGranted at once when the permission is held; otherwise asks for it through the
     * activity's result registry (toasting the rationale first when Android advises it), runs
     * onGranted when granted and toasts deniedMessage when denied.
     */
    fun request(fragment: Fragment, permission: String, rationale: String, deniedMessage: String, onGranted: () -> Unit) {
        val activity = fragment.requireActivity()
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            // The rationale is only toasted; the request goes ahead without waiting.
            ToastUtil.show(fragment, rationale)
        }
        // Declared before assignment so the callback can reach the launcher. A registration made
        // directly on the registry is not tied to a lifecycle, so the callback unregisters it
        // itself.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) {
                onGranted()
            } else {
                ToastUtil.show(fragment, deniedMessage)
            }
        }
        launcher.launch(permission)
    }
}
