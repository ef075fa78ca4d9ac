package com.valsaria.tuyasuo.module.work

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File

/** The delete action of the works list's confirm dialog: deletes the selected works. */
class DeleteWorksAction(private val fragment: WorkListFragment) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        fragment.selectedList.forEach { File(it).delete() }
        fragment.selectedList.clear()
        fragment.refresh()
        dialog.dismiss()
    }
}
