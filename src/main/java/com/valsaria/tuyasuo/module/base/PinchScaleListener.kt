/*
 * Accepts every pinch but changes nothing. Returning true lets the detector keep tracking the
 * gesture and measure each step's factor from the last one.
 */
package com.valsaria.tuyasuo.module.base

import android.view.ScaleGestureDetector

class PinchScaleListener : ScaleGestureDetector.OnScaleGestureListener {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}
}
