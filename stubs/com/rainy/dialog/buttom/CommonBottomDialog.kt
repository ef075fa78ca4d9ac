/*
 * Stand-in for the com.rainy.dialog library (not served): a data-bound dialog that sits at the
 * bottom of the screen, full width.
 */
package com.rainy.dialog.buttom

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rainy.dialog.BaseDialog

open class CommonBottomDialog<VB : ViewDataBinding> : BaseDialog() {
    var layoutId = 0
    private var bindAction: ((VB, Dialog?) -> Unit)? = null

    fun action(action: (VB, Dialog?) -> Unit) {
        bindAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: VB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        bindAction?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

fun <VB : ViewDataBinding> bottomDialog(block: CommonBottomDialog<VB>.() -> Unit): CommonBottomDialog<VB> =
    CommonBottomDialog<VB>().apply(block)
