package com.welsalia.kjzl.photocrop.bean

import android.os.Parcel
import android.os.Parcelable

/** One crop cell: its rectangle in the cut-out picture and how the preview shows it. */
class CropBean(var left: Int) : Parcelable {
    var top = 0
    var width = 0
    var height = 0
    var showOrigin = false
    var isChecked = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(left)
        dest.writeInt(top)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(if (showOrigin) 1 else 0)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropBean> {
            override fun createFromParcel(source: Parcel) = CropBean(source.readInt()).apply {
                top = source.readInt()
                width = source.readInt()
                height = source.readInt()
                showOrigin = source.readInt() == 1
                isChecked = source.readInt() == 1
            }

            override fun newArray(size: Int) = arrayOfNulls<CropBean>(size)
        }
    }
}
