/*
 * Lets an add be posted or scheduled; the sticker goes at position with no extra offset.
 */
package stickerkit

/** Adds sticker to view at position, unmoved. */
class AddStickerRunnable(private val view: StickerView, private val sticker: Sticker, private val position: Int) : Runnable {
    override fun run() {
        view.addStickerImmediately(sticker, position, 0f, 0f)
    }
}
