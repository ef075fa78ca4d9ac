/*
 * Every dialog it creates gets a DialogKeyListener that holds this fragment, set once when the
 * dialog is built.
 */
package com.valsaria.tuyasuo.module.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A dialog screen that keeps every key, back included, through DialogKeyListener. */
open class MYBaseDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnKeyListener(DialogKeyListener(this@MYBaseDialogFragment)) }
}
