/*
 * Bind action for the VIP purchase dialog. It wires the close, buy-now and watch-ad views to their
 * click listeners.
 */
package com.valsaria.tuyasuo.module.base

import android.app.Dialog
import com.welsalia.base.arch.DialogActionClickListener
import com.valsaria.tuyasuo.databinding.DialogVipBuyBinding
import com.rainy.dialog.CommonBindDialog

class VipBuyDialogInit(private val bindDialog: CommonBindDialog<DialogVipBuyBinding>, private val onClickWatchAd: () -> Unit) : (DialogVipBuyBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogVipBuyBinding, dialog: Dialog) {
        binding.close.setOnClickListener(DismissClickListener(bindDialog))
        binding.buyNow.setOnClickListener(DialogActionClickListener(bindDialog, 2))
        // Type 0 makes the listener run onClickWatchAd and then dismiss bindDialog.
        binding.watchAd.setOnClickListener(DialogButtonClickListener(onClickWatchAd, bindDialog, 0))
    }
}
