package com.valsaria.tuyasuo.module.processing

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valsaria.tuyasuo.R

class ImageHoldTouchListener(private val activity: OneKeyMattingActivity, private val imageView: ImageView) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var res = false
        when (event.action) {
            // While pressed, shows the original image without the trans_bg backdrop, for
            // comparison with the matting result.
            MotionEvent.ACTION_DOWN -> {
                Glide.with(activity).load(activity.getViewModel().imageUri.value).into(imageView)
                imageView.background = null
                res = true
            }
            // On release or a cancelled gesture, restores the matting result over the trans_bg
            // background.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Glide.with(activity).load(activity.mattingResult.value).into(imageView)
                imageView.setBackgroundResource(R.drawable.trans_bg)
                res = true
            }
        }
        // Only DOWN, UP and CANCEL are consumed; other actions return false.
        return res
    }
}
