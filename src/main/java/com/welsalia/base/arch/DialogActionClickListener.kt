package com.welsalia.base.arch

import android.view.View
import com.rainy.dialog.BaseDialog
import com.welsalia.wechatloginpay.PayHelper

/**
 * Action 2 is "buy now" in the VIP dialog: it asks the pay service, then closes the dialog.
 */
class DialogActionClickListener(private val dialog: BaseDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            2 -> PayHelper.pay(dialog.requireContext()) {
                dialog.dismiss()
            }
        }
    }
}
