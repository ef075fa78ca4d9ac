/*
 * Builds a plain white dialog in code, with a progress spinner above the text of the "msg"
 * argument, then sets the window's width when the dialog starts. sizePercent and outCancelable are
 * plain fields, so they are lost when the fragment is recreated.
 */
package com.welsalia.kjzl.photocrop.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** A spinner with the "msg" argument below it, sizePercent of the screen wide. */
class LoadingDialog : DialogFragment() {
    /**
     * Read in onStart: 50 gives a window half the screen wide. A recreated dialog falls back to
     * 100.
     */
    var sizePercent = 100
    var outCancelable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied once, at creation, so outCancelable must be set before the fragment is created.
        isCancelable = outCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.setBackgroundColor(Color.WHITE)
        // The padding is in raw pixels, not dp.
        content.setPadding(48, 48, 48, 48)
        content.addView(ProgressBar(context))
        content.addView(TextView(context).apply {
            text = arguments?.getString("msg")
            setTextColor(Color.BLACK)
        })
        val dialog = Dialog(context)
        dialog.setContentView(content)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the window exists only once the dialog is built. For
        // example, a 1080 px screen with sizePercent 80 gives 1080 * 80 / 100 = 864 px in integer
        // math.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels * sizePercent / 100,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
