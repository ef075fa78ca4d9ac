/*
 * Draws a view's content as a sticker, taking its size from the view each time.
 */
package stickeritem

import android.graphics.Canvas
import android.view.View
import stickerkit.Sticker

/** Draws a view (its own visibility aside) at its laid-out size. */
class ViewSticker(private val view: View) : Sticker() {
    init {
        // A view added just now has no size yet: it is measured and laid out at its wrapped size.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    /**
     * Read on each use, so a later layout of the view changes the sticker's box.
     */
    override val width get() = view.width
    override val height get() = view.height

    override fun drawContent(canvas: Canvas) {
        // View.draw paints the view at its own origin, ignoring where it sits in any parent.
        view.draw(canvas)
    }
}
