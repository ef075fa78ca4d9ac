/*
 * Handles the keyboard's Done action in the input dialog by dismissing the dialog, if one was
 * given, and then passing the typed text to action when that text is not empty.
 */
package com.valsaria.tuyasuo.module.processing

import android.app.Dialog
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.valsaria.tuyasuo.databinding.DialogInputBinding

class DialogEditorActionListener(
    private val dialog: Dialog?,
    private val binding: DialogInputBinding,
    private val action: (CharSequence) -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var res = false
        // Other action ids return false so the system handles them, while Done is consumed even
        // when the text is empty.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog?.dismiss()
            res = true
            binding.editInput.editableText.takeIf {
                !(it.isNullOrEmpty())
            }?.apply {
                action(this)
            }
        }
        return res
    }
}
