package g0

import stickerkit.Sticker
import stickerkit.StickerView

/** Adds sticker to view at position, unmoved. */
class f_2(private val view: StickerView, private val sticker: Sticker, private val position: Int) : Runnable {
    override fun run() {
        view.addStickerImmediately(sticker, position, 0f, 0f)
    }
}
