/*
 * Plain static fields shared between the crop view, which writes them, and the code that reads
 * them. Nothing here resets them between screens.
 */
package holder

/**
 * Where the picked image lies in the crop view, in view pixels: ZoomImageView keeps the offsets
 * (the shown image's top-left) and the crop size (its shown size) in step; CropImagesLoaded sets
 * the cell sizes from the view's size.
 */
object CropGeometry {
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f
    @JvmField var cropWidth = 0f
    @JvmField var cropHeight = 0f
    @JvmField var cellWidth = 0
    @JvmField var cellHeight = 0
    @JvmField var ratioCellWidth = 0
    @JvmField var ratioCellHeight = 0
    @JvmField var gridCellHeight = 0
}
