package com.welsalia.kjzl.photocrop.adapter

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.kjzl.photocrop.bean.CropBean
import holder.CropResultHolder

/**
 * Shows each crop cell of the picture, at low resolution or, when its showOrigin is set, at the
 * original resolution. Binding a cell fills the holder's list of the shown quality with every
 * cell's crop, in cell order, for saving and sharing.
 */
class PhotoAdapter(private val cropBeans: List<CropBean>, bitmap: Bitmap?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val originCrops = cropBeans.map {
        Bitmap.createBitmap(
            bitmap!!, it.left, it.top,
            Math.min(it.width, bitmap.width - it.left), Math.min(it.height, bitmap.height - it.top)
        )
    }
    private val lowCrops = originCrops.map {
        Bitmap.createScaledBitmap(it, Math.max(1, it.width / 2), Math.max(1, it.height / 2), true)
    }

    override fun getItemCount() = cropBeans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(4, 4, 4, 4) }
        imageView.adjustViewBounds = true
        return object : RecyclerView.ViewHolder(imageView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val showOrigin = cropBeans[position].showOrigin
        val crops = if (showOrigin) originCrops else lowCrops
        val held = if (showOrigin) CropResultHolder.originResCrops else CropResultHolder.lowResCrops
        if (held.size != crops.size) {
            held.clear()
            held.addAll(crops)
        }
        (holder.itemView as ImageView).setImageBitmap(crops[position])
    }
}
