/*
 * Builds a QMUI message dialog and adds a gap between its action buttons. After the parent builds
 * the button row, every button except the first gets a left margin read from the dialog action
 * container style.
 */
package com.valsaria.tuyasuo.module.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valsaria.tuyasuo.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class ActionContainerDialogBuilder(context: Context) : QMUIDialog.MessageDialogBuilder(context) {
    /**
     * @param dialog 当前操作的对话框
     * @param parent 对话框视图
     * @param context context
     * @return 调整间距后的 ActionContainer
     */
    override fun onCreateOperatorLayout(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View? {
        // If the parent returns no operator layout, there are no buttons to space, so null is
        // returned.
        val actionContainer = super.onCreateOperatorLayout(dialog, parent, context) as ViewGroup? ?: return null
        val arr = context.obtainStyledAttributes(
                null,
                R.styleable.QMUIDialogActionContainerCustomDef,
                R.attr.qmui_dialog_action_container_style,
                0)
        val count = actionContainer.childCount
        for (i in 0 until count) {
            val child = actionContainer.getChildAt(i)
            // 忽略第一个按钮
            if (i == 0) {
                continue
            }
            // 将间距修改为合适的值
            val lp = child.layoutParams as LinearLayout.LayoutParams
            // If the style does not set the spacing attribute, the margin is 0 and buttons sit
            // flush. The cast assumes the row is a LinearLayout.
            lp.leftMargin = arr.getDimensionPixelSize(R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_space, 0)
            child.layoutParams = lp
        }
        // The attribute array is recycled only after the loop, because every iteration reads from
        // it.
        arr.recycle()
        return actionContainer
    }
}
