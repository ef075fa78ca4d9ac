/*
 * Lets shared code ask a page for its current PageState without knowing the page's concrete type.
 */
package callback

import com.welsalia.topon.module.common.PageState

/** A page that can tell whether it is in front. */
interface ActivityCallback {
    fun getPageState(): PageState
}
