/*
 * Creates the VIP purchase dialog and passes the dialog itself to the bind action, so its buttons
 * can dismiss it. Tapping outside does not cancel it.
 */
package com.valsaria.tuyasuo.module.base

import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.DialogVipBuyBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog

fun createVipBuyDialog(onClickWatchAd: () -> Unit): CommonBindDialog<DialogVipBuyBinding> {
    return bindDialog {
        setLayoutId(R.layout.dialog_vip_buy)
        setBindAction(VipBuyDialogInit(this, onClickWatchAd))
        setOutsideCancelable(false)
    }
}
