/*
 * Sets Rect.left from value; non-integer text throws NumberFormatException.
 */
package com.valsaria.tuyasuo.module.processing

import android.graphics.Rect

class RectLeftEditor(val value: String) : (Rect) -> Unit {
    override fun invoke(it: Rect) {
        it.left = value.toInt()
    }
}
