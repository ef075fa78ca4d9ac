/*
 * Helpers that drive Robolectric's main looper and shadows. idleUntil runs queued work, follow and
 * answerPicker act as the system would for started activities, and texts and screenshot read what
 * a window shows. freshFileProvider clears FileProvider's static cache through reflection.
 */
package com.valsaria.tuyasuo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Shared steps of the app's tests: run the main looper, follow started screens, read the window. */
object TestSupport {
    /** Runs the main looper, with pauses for work that other threads post back, until [done]. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean = { false }): Boolean {
        // Without done, the loop always runs the whole timeout and returns false, so callers use
        // it as a timed pause.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle runs only what is due now; tasks posted later need another pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            // The sleep lets other threads finish and post back before the next pass.
            Thread.sleep(20)
        }
    }

    /** Starts the activity that [from] started last, as the system would, and returns it. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the intent off the queue, so each started screen is followed
        // only once.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        // setup takes the new activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Answers the image picker that [activity] started last with [file], or cancels it when null. */
    fun answerPicker(activity: Activity, file: File?) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Clears the queue so a later follow does not see the picker's intent.
        shadowOf(activity).clearNextStartedActivities()
        // Passing the picker's own intent lets Robolectric match the request the launcher made. A
        // cancel sends no data.
        shadowOf(activity).receiveResult(picker.intent, if (file == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            file?.let { Intent().setData(Uri.fromFile(it)) })
    }

    /** The fragment class named by a FragmentAttachActivity intent. */
    fun fragmentName(intent: Intent): String? = intent.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT)

    /** Every text on screen, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is QMUIQQFaceView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Forgets the FileProvider roots an earlier test's storage folders left in its static cache. */
    fun freshFileProvider() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: FragmentActivity, file: File) {
        val root = activity.window.decorView
        // Needs a laid-out window: createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Makes the target folder, for example target/screens, when it is missing.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
