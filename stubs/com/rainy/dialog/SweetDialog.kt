/* Stand-in for the com.rainy.dialog library (not served): a prompt dialog and its button wrapper. */
package com.rainy.dialog

open class SweetDialog : BaseDialog() {
    class Wrapper(val dismissOnClick: Boolean, val onClick: (() -> Unit)?)
}
