/*
 * Runs on the timer's thread and cancels the toast when the scheduled time comes.
 */
package task

import android.widget.Toast
import java.util.TimerTask

/** Ends the toast when the timer fires. */
class ToastTimerTask(private val toast: Toast) : TimerTask() {
    override fun run() {
        toast.cancel()
    }
}
