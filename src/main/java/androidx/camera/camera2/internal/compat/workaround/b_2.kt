package androidx.camera.camera2.internal.compat.workaround

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.valsaria.tuyasuo.module.work.WorkListFragment
import java.io.File

/** The delete action of the works list's confirm dialog: deletes the selected works. */
class b_2(private val target: Any, private val action: Int) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        val fragment = target as WorkListFragment
        fragment.selectedList.forEach { File(it).delete() }
        fragment.selectedList.clear()
        fragment.refresh()
        dialog.dismiss()
    }
}
