/*
 * Shows a short toast in a fragment's context. requireContext throws when the fragment is not
 * attached.
 */
package toast

import android.widget.Toast
import androidx.fragment.app.Fragment
import java.util.Timer

object ToastUtil {
    /** The timer of the last timed toast (photo-crop's save toast). */
    var timer: Timer? = null

    fun show(fragment: Fragment, msg: String) {
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
