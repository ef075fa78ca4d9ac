/*
 * Closes the given bind dialog on any tap, no matter which view was tapped.
 */
package com.valsaria.tuyasuo.module.base

import android.view.View
import com.rainy.dialog.CommonBindDialog

class DismissClickListener(private val dialog: CommonBindDialog<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog.dismiss()
    }
}
