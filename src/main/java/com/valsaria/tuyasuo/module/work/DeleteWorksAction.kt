package com.valsaria.tuyasuo.module.work

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File

/** The delete action of the works list's confirm dialog: deletes the selected works. */
class DeleteWorksAction(private val target: Any, private val action: Int) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        val fragment = target as WorkListFragment
        fragment.selectedList.forEach { File(it).delete() }
        fragment.selectedList.clear()
        fragment.refresh()
        dialog.dismiss()
    }
}
