/*
 * One click listener that serves two dialog kinds, chosen by type. The target and dialog must
 * match the type, or the casts throw ClassCastException.
 */
package com.valsaria.tuyasuo.module.base

import android.view.View
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.SweetDialog

/**
 * type = 0 onClickWatchAd()
 * type != 0 buttonInfo.onClick.invoke()
 */
class DialogButtonClickListener(private val target: Any, private val dialog: BaseDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
                (dialog as CommonBindDialog<*>).dismiss()
            }
            else -> {
                val buttonInfo = target as SweetDialog.Wrapper
                @Suppress("NAME_SHADOWING")
                val dialog = dialog as SweetDialog
                // Here the dialog is dismissed before the handler runs, only when the wrapper asks
                // for it. A null onClick only dismisses.
                if (buttonInfo.dismissOnClick) {
                    dialog.dialog?.dismiss()
                }
                buttonInfo.onClick?.invoke()
            }
        }
    }
}
