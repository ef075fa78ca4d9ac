/*
 * Keeps process-wide hooks as mutable, nullable function properties that host code assigns and
 * page code calls.
 */
package callback

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Callbacks the host app registers for pages that need a login, VIP or a reward ad. Each is null
 * until registered; a click that needs a missing one does nothing.
 */
object CallbackHolder {
    /**
     * Because this is an object, there is one slot per hook for the whole process, and a later
     * assignment replaces the earlier callback.
     */
    var onNotLoggedIn: ((Context) -> Unit)? = null
    var onNotVip: ((Context) -> Unit)? = null
    var afterLoginCallback: ((Context) -> Unit)? = null

    /** Shows a reward ad for the page, then runs the action. */
    var rewardAdCallback: ((Fragment, () -> Unit) -> Unit)? = null
}
