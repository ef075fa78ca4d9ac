/*
 * Static fields that carry values from the crop screen to its preview. They last as long as the
 * process and are not cleared here.
 */
package holder

import android.graphics.Bitmap
import com.welsalia.kjzl.photocrop.bean.CropBean

/** What the crop screen hands to its preview: the cut-out picture, its cells and their crops. */
object CropResultHolder {
    @JvmField var cropBeans: ArrayList<CropBean>? = ArrayList()
    @JvmField var croppedBitmap: Bitmap? = null
    @JvmField val lowResCrops = ArrayList<Bitmap>()
    @JvmField val originResCrops = ArrayList<Bitmap>()
    @JvmField val checkedItems = ArrayList<CropBean>()
    @JvmField val uncheckedItems = ArrayList<CropBean>()
}
