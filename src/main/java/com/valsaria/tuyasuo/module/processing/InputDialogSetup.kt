/*
 * Configures the bottom input dialog's bound views: a clear button that empties the field and
 * refocuses it, a Done handler that forwards the text to action, and a keyboard request made after
 * a delay.
 */
package com.valsaria.tuyasuo.module.processing

import android.app.Dialog
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.valsaria.tuyasuo.databinding.DialogInputBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class InputDialogSetup(
    private val action: (CharSequence) -> Unit,
    private val bottomDialog: CommonBottomDialog<DialogInputBinding>
) : (DialogInputBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogInputBinding, dialog: Dialog?) {
        binding.editClear.setOnClickListener {
            binding.editInput.text?.clear()
            binding.editInput.requestFocus()
        }
        binding.editInput.setOnEditorActionListener(DialogEditorActionListener(dialog, binding, action))
        // The keyboard is requested 200 ms after setup rather than at once. If no
        // InputMethodManager is returned, nothing is shown.
        binding.root.postDelayed({
            val imm: InputMethodManager? = ContextCompat.getSystemService(bottomDialog.requireContext(), InputMethodManager::class.java)
            imm?.showSoftInput(binding.editInput,InputMethodManager.SHOW_FORCED)
        }, 200)
    }
}
