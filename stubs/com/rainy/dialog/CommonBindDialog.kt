/*
 * Stand-in for the com.rainy.dialog library (not served): a dialog whose content is a data-bound
 * layout, handed with the dialog to the bind action once the view exists.
 */
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class CommonBindDialog<VB : ViewDataBinding> : BaseDialog() {
    private var layoutId = 0
    private var bindAction: ((VB, Dialog) -> Unit)? = null
    private var outsideCancelable = true

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setBindAction(action: (VB, Dialog) -> Unit) {
        bindAction = action
    }

    fun setOutsideCancelable(cancelable: Boolean) {
        outsideCancelable = cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: VB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        requireDialog().setCanceledOnTouchOutside(outsideCancelable)
        bindAction?.invoke(binding, requireDialog())
        return binding.root
    }
}

fun <VB : ViewDataBinding> bindDialog(block: CommonBindDialog<VB>.() -> Unit): CommonBindDialog<VB> =
    CommonBindDialog<VB>().apply(block)
