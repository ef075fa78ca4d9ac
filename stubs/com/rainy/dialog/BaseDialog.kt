/* Stand-in for the com.rainy.dialog library (not served): the base of its dialogs, a DialogFragment. */
package com.rainy.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

open class BaseDialog : DialogFragment() {
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }
}
