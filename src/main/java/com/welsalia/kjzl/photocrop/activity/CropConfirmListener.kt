/*
 * Handles the confirm tap on the crop screen. It first checks that an image is chosen and that the
 * CropGeometry offsets are within the limits tested below. It then renders the displayed image at
 * its on-screen size and rotation into CropResultHolder.croppedBitmap. Next it assigns left, top,
 * width and height to the activity's cropCell objects from the shared CropGeometry offsets and
 * sizes, appending them to CropResultHolder.cropBeans. Which cells are laid out depends on
 * activity.cropRatio: 9 is left to the activity, 4, 3 and 6 are computed here, and any other value
 * lays out nothing. Cells with positive width and height are then handed to the preview page.
 */
package com.welsalia.kjzl.photocrop.activity

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import com.welsalia.kjzl.photocrop.bean.CropBean
import holder.CropGeometry
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import holder.CropResultHolder
import navigation.IntentBuilder
import toast.ToastUtil

/**
 * Holds the CropActivity whose image view, crop ratio and cell objects each click reads; all
 * geometry comes from the CropGeometry object rather than from the clicked view, so v is not used.
 */
class CropConfirmListener(private val activity: CropActivity) : View.OnClickListener {
    /**
     * Runs in a fixed order: image check, offset check, bitmap render, cell layout, filtering and
     * navigation. The two checks return early with a toast and store nothing, while problems found
     * during cell layout only cut the layout step short.
     */
    override fun onClick(v: View?) {
        // With no image selected the listener stops before touching zoomImageView, so the !!
        // accesses below are only reached once an image URI is set; a null zoomImageView at that
        // point still throws NullPointerException.
        if (activity.imageUri == null) {
            ToastUtil.show(activity, "请先选择要裁剪的图片")
            return
        }
        // 验证是否处于裁剪框内部
        if (CropGeometry.offsetX > activity.zoomImageView?.width!!
            || CropGeometry.offsetY > activity.zoomImageView?.height!!
            || -CropGeometry.offsetX > CropGeometry.cropWidth
            || -CropGeometry.offsetY > CropGeometry.cropHeight
        ) {
            // Rejects the tap when offsetX exceeds the view's width or offsetY its height, or when
            // a negative offset is larger than the crop frame's width or height; with cropWidth
            // 300, an offsetX of -350 gives 350 > 300 and ends here. Equal values pass, since each
            // test is strict.
            ToastUtil.show(activity, "请确保图片在裁剪框内")
            return
        }
        // The matrix carries only the image view's rotation in degrees, and it is applied after
        // scaling, so the rotation acts on the bitmap at its displayed size.
        val matrix = Matrix()
        matrix.postRotate(activity.zoomImageView?.imageRotation!!)
        //根据显示的图片的宽和高，拉伸原图，
        var originalBitmap = activity.zoomImageView?.imageBitmap!!
        // Scales the source bitmap to the view's displayWidth and displayHeight, truncated to
        // whole pixels by toInt, with filtering on; a source shown at 1080.6 by 810.4 becomes 1080
        // by 810. The scaled bitmap is then copied whole through the rotation matrix into
        // CropResultHolder.croppedBitmap, and Bitmap.createBitmap sizes its result to the rotated
        // bounds, so at 90 or 270 degrees the stored width and height are swapped.
        originalBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            activity.zoomImageView?.displayWidth!!.toInt(),
            activity.zoomImageView?.displayHeight!!.toInt(), true
        )

        //按显示尺寸和旋转角度生成待裁剪的图
        CropResultHolder.croppedBitmap =
            Bitmap.createBitmap(
                originalBitmap, 0, 0,
                activity.zoomImageView?.displayWidth!!.toInt(),
                activity.zoomImageView?.displayHeight!!.toInt(),
                matrix, true
            )

        // cropRatio selects one of the layouts below, and the aliases let each case assign fields
        // on the activity's cell objects.
        val cropRatio = activity.cropRatio
        // The aliases are named by a 3x3 position, but the 4 and 6 cases place them differently,
        // as noted in each case.
        val cropCellTomLeft = activity.cropCellTopLeft
        val cropCellTopMiddle = activity.cropCellTopMiddle
        val cropCellTopRight = activity.cropCellTopRight
        val cropCellMiddleLeft = activity.cropCellMiddleLeft
        val cropCellCenter = activity.cropCellCenter
        val cropCellMiddleRight = activity.cropCellMiddleRight
        // 计算各裁剪格的位置和尺寸；超出裁剪区域时只提示，仍会进入预览页
        run layout@{
            // The labelled run block lets return@layout leave only the layout step, so the
            // filtering and navigation after it still run. Cells are appended to the holder only
            // at the end of each case, so an early exit appends nothing for this tap.
            when (cropRatio) {
                // For 9, all cell geometry is left to the activity's layoutCropCells; nothing in
                // this listener appends to the holder list in that case.
                9 -> activity.layoutCropCells()
                // A 2x2 grid, with columns sized by ratioCellWidth and rows by ratioCellHeight.
                // TomLeft and TopMiddle form the first row, and TopRight and MiddleLeft the
                // second, with TopRight under TomLeft and MiddleLeft under TopMiddle, as the
                // copies at the end of this case set up.
                4 -> {
                    // For a negative offsetX the first cell's left is |offsetX|, and the span
                    // cropWidth + offsetX is shared between the two columns, at most
                    // ratioCellWidth each.
                    if (CropGeometry.offsetX < 0) {
                        cropCellTomLeft.left = Math.abs(CropGeometry.offsetX).toInt()
                        // The span fits in one column, so TomLeft takes all of it and the second
                        // column is emptied.
                        if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.ratioCellWidth) {
                            cropCellTomLeft.width =
                                (CropGeometry.cropWidth + CropGeometry.offsetX).toInt()
                            cropCellTopMiddle.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.ratioCellWidth
                            && (CropGeometry.cropWidth + CropGeometry.offsetX) <= CropGeometry.ratioCellWidth * 2
                        ) {
                            // The span lies between one and two columns: cropWidth 200, offsetX
                            // -30 and ratioCellWidth 100 give a span of 170, so TomLeft gets 100
                            // and TopMiddle gets 200 - 100 - 30 = 70.
                            cropCellTomLeft.width = CropGeometry.ratioCellWidth
                            cropCellTopMiddle.width =
                                (CropGeometry.cropWidth - CropGeometry.ratioCellWidth + CropGeometry.offsetX).toInt()
                        } else {
                            // The span is wider than two columns, so both columns are capped at
                            // ratioCellWidth.
                            cropCellTomLeft.width = CropGeometry.ratioCellWidth
                            cropCellTopMiddle.width = CropGeometry.ratioCellWidth
                        }
                        // The second column starts after the first one's width plus |offsetX|; in
                        // the example above that is 100 + 30 = 130.
                        cropCellTopMiddle.left = (cropCellTomLeft.width - CropGeometry.offsetX).toInt()
                    } else {
                        // For offsetX >= 0, cropWidth + offsetX decides how many columns are
                        // reached, and the first column's share is ratioCellWidth - offsetX.
                        if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.ratioCellWidth) {
                            cropCellTomLeft.left = 0
                            // Only the first column is reached, so TomLeft covers the full
                            // cropWidth from 0.
                            cropCellTomLeft.width = CropGeometry.cropWidth.toInt()
                            cropCellTopMiddle.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.ratioCellWidth
                            && (CropGeometry.cropWidth + CropGeometry.offsetX) <= CropGeometry.ratioCellWidth * 2
                        ) {
                            // When offsetX is under one column the width splits: ratioCellWidth
                            // 100, offsetX 40 and cropWidth 120 give a span of 160, TomLeft 100 -
                            // 40 = 60 and TopMiddle 120 - 60 = 60. Otherwise the first column is
                            // empty and TopMiddle takes all of cropWidth.
                            if (CropGeometry.offsetX < CropGeometry.ratioCellWidth) {
                                cropCellTomLeft.left = 0
                                cropCellTomLeft.width =
                                    (CropGeometry.ratioCellWidth - CropGeometry.offsetX).toInt()
                                cropCellTopMiddle.width =
                                    (CropGeometry.cropWidth - cropCellTomLeft.width).toInt()
                            } else {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width = (CropGeometry.cropWidth).toInt()
                            }
                        } else if (CropGeometry.offsetX < CropGeometry.ratioCellWidth) {
                            cropCellTomLeft.left = 0
                            cropCellTomLeft.width =
                                (CropGeometry.ratioCellWidth - CropGeometry.offsetX).toInt()
                            cropCellTopMiddle.width = CropGeometry.ratioCellWidth
                        } else {
                            cropCellTomLeft.width = 0
                            cropCellTopMiddle.width =
                                (CropGeometry.ratioCellWidth * 2 - CropGeometry.offsetX).toInt()
                        }
                        // Here the second column starts where the first one's width ends, with no
                        // offset term, unlike the negative branch.
                        cropCellTopMiddle.left = cropCellTomLeft.width
                    }
                    // Rows repeat the column logic on the Y axis with ratioCellHeight, writing the
                    // second row into TopRight instead of TopMiddle. For example, offsetY -20,
                    // cropHeight 150 and ratioCellHeight 100 give a span of 130, TomLeft height
                    // 100, TopRight height 30 and TopRight.top 120.
                    if (CropGeometry.offsetY < 0) {
                        cropCellTomLeft.top = Math.abs(CropGeometry.offsetY).toInt()
                        if (CropGeometry.cropHeight + CropGeometry.offsetY <= CropGeometry.ratioCellHeight) {
                            cropCellTomLeft.height =
                                (CropGeometry.cropHeight + CropGeometry.offsetY).toInt()
                            cropCellTopRight.height = 0
                        } else if ((CropGeometry.cropHeight + CropGeometry.offsetY) > CropGeometry.ratioCellHeight
                            && (CropGeometry.cropHeight + CropGeometry.offsetY) <= CropGeometry.ratioCellHeight * 2
                        ) {
                            cropCellTomLeft.height = CropGeometry.ratioCellHeight
                            cropCellTopRight.height =
                                (CropGeometry.cropHeight - CropGeometry.ratioCellHeight + CropGeometry.offsetY).toInt()
                        } else {
                            cropCellTomLeft.height = CropGeometry.ratioCellHeight
                            cropCellTopRight.height = CropGeometry.ratioCellHeight
                        }
                        cropCellTopRight.top = (cropCellTomLeft.height - CropGeometry.offsetY).toInt()
                    } else {
                        // Same split as for X with offsetY >= 0: offsetY 40 and cropHeight 120
                        // give TomLeft height 60, TopRight height 60 and TopRight.top 60.
                        if (CropGeometry.cropHeight + CropGeometry.offsetY <= CropGeometry.ratioCellHeight) {
                            cropCellTomLeft.height = CropGeometry.cropHeight.toInt()
                            cropCellTopRight.height = 0
                        } else if ((CropGeometry.cropHeight + CropGeometry.offsetY) > CropGeometry.ratioCellHeight
                            && (CropGeometry.cropHeight + CropGeometry.offsetY) <= CropGeometry.ratioCellHeight * 2
                        ) {
                            if (CropGeometry.offsetY < CropGeometry.ratioCellHeight) {
                                cropCellTomLeft.height =
                                    (CropGeometry.ratioCellHeight - CropGeometry.offsetY).toInt()
                                cropCellTopRight.height =
                                    (CropGeometry.cropHeight - cropCellTomLeft.height).toInt()
                            } else {
                                cropCellTomLeft.height = 0
                                cropCellTopRight.height = (CropGeometry.cropHeight).toInt()
                            }
                        } else if (CropGeometry.offsetY < CropGeometry.ratioCellHeight) {
                            cropCellTomLeft.height =
                                (CropGeometry.ratioCellHeight - CropGeometry.offsetY).toInt()
                            cropCellTopRight.height = CropGeometry.ratioCellHeight
                        } else {
                            cropCellTomLeft.height = 0
                            cropCellTopRight.height =
                                (CropGeometry.ratioCellHeight * 2 - CropGeometry.offsetY).toInt()
                        }
                        cropCellTopRight.top = cropCellTomLeft.height
                    }

                    // Fills in the fields not computed above: TopMiddle shares TomLeft's row,
                    // TopRight shares TomLeft's column, and MiddleLeft takes TopRight's row and
                    // TopMiddle's column. These copies must come after both axis passes, since
                    // they read the widths and heights those passes set.
                    cropCellTopMiddle.height = cropCellTomLeft.height
                    cropCellTopRight.left = cropCellTomLeft.left
                    cropCellTopRight.width = cropCellTomLeft.width
                    cropCellTopMiddle.top = cropCellTomLeft.top
                    cropCellMiddleLeft.top = cropCellTopRight.top
                    cropCellMiddleLeft.left = cropCellTopMiddle.left
                    cropCellMiddleLeft.height = cropCellTopRight.height
                    cropCellMiddleLeft.width = cropCellTopMiddle.width
                    // All four cells are appended even when some have zero width or height; the
                    // filter after the layout block drops those. If the holder list is null,
                    // nothing is added.
                    val cropBeans = CropResultHolder.cropBeans
                    cropBeans?.add(cropCellTomLeft)
                    cropBeans?.add(cropCellTopMiddle)
                    cropBeans?.add(cropCellTopRight)
                    cropBeans?.add(cropCellMiddleLeft)
                }
                // A single row of three columns sized by cellWidth. Only one height band is
                // computed, the span between cellHeight and 2 * cellHeight, and all three cells
                // share it.
                3 -> {
                    // For a negative offsetX the first cell starts at |offsetX| and the span
                    // cropWidth + offsetX is dealt out column by column; cellWidth 100, cropWidth
                    // 300 and offsetX -50 give a span of 250, so the widths are 100, 100 and 50.
                    if (CropGeometry.offsetX < 0) {
                        cropCellTomLeft.left = Math.abs(CropGeometry.offsetX).toInt()
                        if (CropGeometry.cropWidth + CropGeometry.offsetX < CropGeometry.cellWidth * 3
                            && (CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.cellWidth * 2
                        ) {
                            cropCellTomLeft.width = CropGeometry.cellWidth
                            cropCellTopMiddle.width = CropGeometry.cellWidth
                            cropCellTopRight.width =
                                (CropGeometry.cropWidth + CropGeometry.offsetX - CropGeometry.cellWidth * 2).toInt()
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) < CropGeometry.cellWidth * 2
                            && (CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.cellWidth
                        ) {
                            cropCellTomLeft.width = CropGeometry.cellWidth
                            cropCellTopMiddle.width =
                                (CropGeometry.cropWidth + CropGeometry.offsetX - CropGeometry.cellWidth).toInt()
                            cropCellTopRight.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) < CropGeometry.cellWidth) {
                            cropCellTomLeft.width =
                                (CropGeometry.cropWidth + CropGeometry.offsetX).toInt()
                            cropCellTopMiddle.width = 0
                            cropCellTopRight.width = 0
                        } else {
                            cropCellTomLeft.width = CropGeometry.cellWidth
                            cropCellTopMiddle.width = CropGeometry.cellWidth
                            cropCellTopRight.width = CropGeometry.cellWidth
                        }
                        // Later columns start after the earlier widths plus |offsetX|, at 150 and
                        // 250 in the example above.
                        cropCellTopMiddle.left = (cropCellTomLeft.width - CropGeometry.offsetX).toInt()
                        cropCellTopRight.left =
                            (cropCellTomLeft.width + cropCellTopMiddle.width - CropGeometry.offsetX).toInt()
                    } else {
                        // For offsetX >= 0 the first cell starts at 0 and cropWidth + offsetX
                        // chooses how many columns are reached. With cellWidth 100, offsetX 40 and
                        // cropWidth 200, the span of 240 reaches the third column, so TomLeft gets
                        // 60, TopMiddle 100 and TopRight 240 - 200 = 40.
                        cropCellTomLeft.left = 0
                        if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.cellWidth) {
                            cropCellTomLeft.width = CropGeometry.cropWidth.toInt()
                            cropCellTopMiddle.width = 0
                            cropCellTopRight.width = 0
                        } else if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.cellWidth * 2) {
                            // When offsetX is at least one column, the first column gets nothing
                            // and TopMiddle takes the whole cropWidth.
                            if (CropGeometry.cellWidth - CropGeometry.offsetX <= 0) {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width = (CropGeometry.cropWidth).toInt()
                            } else {
                                cropCellTomLeft.width =
                                    (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                                cropCellTopMiddle.width =
                                    (CropGeometry.cropWidth + CropGeometry.offsetX - CropGeometry.cellWidth).toInt()
                            }
                            cropCellTopRight.width = 0
                        } else if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.cellWidth * 3) {
                            if (CropGeometry.cellWidth * 2 - CropGeometry.offsetX <= 0) {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width = 0
                                cropCellTopRight.width = (CropGeometry.cropWidth).toInt()
                            } else {
                                if (CropGeometry.offsetX >= CropGeometry.cellWidth && CropGeometry.offsetX < CropGeometry.cellWidth * 2) {
                                    cropCellTomLeft.width = 0
                                    cropCellTopMiddle.width =
                                        (CropGeometry.cellWidth * 2 - CropGeometry.offsetX).toInt()
                                    cropCellTopMiddle.left = 0
                                } else {
                                    cropCellTomLeft.width =
                                        (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                                    cropCellTopMiddle.width = CropGeometry.cellWidth
                                }
                                cropCellTopRight.width =
                                    (CropGeometry.cropWidth + CropGeometry.offsetX - CropGeometry.cellWidth * 2).toInt()
                            }
                        } else {
                            // Past three columns, widths are capped per column and the first
                            // column or two drop to zero as offsetX passes them; offsetX 150 gives
                            // 0, 50 and 100.
                            if (CropGeometry.offsetX < CropGeometry.cellWidth) {
                                cropCellTomLeft.width =
                                    (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                                cropCellTopMiddle.width = CropGeometry.cellWidth
                                cropCellTopRight.width = CropGeometry.cellWidth
                            } else if (CropGeometry.offsetX >= CropGeometry.cellWidth && CropGeometry.offsetX < CropGeometry.cellWidth * 2) {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width =
                                    (CropGeometry.cellWidth * 2 - CropGeometry.offsetX).toInt()
                                cropCellTopRight.width = CropGeometry.cellWidth
                            } else {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width = 0
                                cropCellTopRight.width =
                                    (CropGeometry.cellWidth * 3 - CropGeometry.offsetX).toInt()
                            }
                        }
                        // Positions follow from the widths: each column starts where the previous
                        // widths end, so a zero-width first column puts TopMiddle at 0.
                        cropCellTopMiddle.left = cropCellTomLeft.width
                        cropCellTopRight.left = cropCellTopMiddle.left + cropCellTopMiddle.width
                    }
                    // Heights use the band from cellHeight to 2 * cellHeight. With offsetY under
                    // cellHeight, cellHeight 100, offsetY 20 and cropHeight 150 give a span of
                    // 170, height 70 and top 80. A span above 200 gives the full 100.
                    if (CropGeometry.offsetY < CropGeometry.cellHeight) {
                        if (CropGeometry.cropHeight + CropGeometry.offsetY <= 2 * CropGeometry.cellHeight
                            && ((CropGeometry.cropHeight + CropGeometry.offsetY) > CropGeometry.cellHeight)
                        ) {
                            cropCellTomLeft.height =
                                (CropGeometry.cropHeight + CropGeometry.offsetY - CropGeometry.cellHeight).toInt()
                            cropCellTomLeft.top =
                                (CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                        } else if (CropGeometry.cropHeight + CropGeometry.offsetY > 2 * CropGeometry.cellHeight) {
                            cropCellTomLeft.top =
                                (CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                            cropCellTomLeft.height = CropGeometry.cellHeight
                        } else {
                            // The span never reaches the band, so the case exits before any cell
                            // is appended.
                            ToastUtil.show(activity, "请确保图片在裁剪区域内")
                            return@layout
                        }
                    } else if (CropGeometry.offsetY >= CropGeometry.cellHeight
                        && CropGeometry.offsetY < 2 * CropGeometry.cellHeight
                    ) {
                        // With offsetY inside the band the cell starts at 0 and keeps 2 *
                        // cellHeight - offsetY, so offsetY 130 leaves 70. An offsetY of 2 *
                        // cellHeight or more is rejected below.
                        cropCellTomLeft.top = 0
                        cropCellTomLeft.height =
                            (CropGeometry.cellHeight * 2 - CropGeometry.offsetY).toInt()
                    } else {
                        ToastUtil.show(activity, "请确保图片在裁剪区域内")
                        return@layout
                    }
                    // All three cells share TomLeft's top and height, and then all three are
                    // appended without filtering.
                    cropCellTopMiddle.height = cropCellTomLeft.height
                    cropCellTopRight.height = cropCellTomLeft.height
                    cropCellTopMiddle.top = cropCellTomLeft.top
                    cropCellTopRight.top = cropCellTomLeft.top
                    val cropBeans = CropResultHolder.cropBeans
                    cropBeans?.add(cropCellTomLeft)
                    cropBeans?.add(cropCellTopMiddle)
                    cropBeans?.add(cropCellTopRight)
                }
                // Two rows of three columns: TomLeft, TopMiddle and TopRight form the first row,
                // and MiddleLeft, Center and MiddleRight the second. Columns follow the same
                // cellWidth steps as the 3 case, and rows are bounded by gridCellHeight,
                // ratioCellHeight and gridCellHeight * 5.
                6 -> {
                    // For a negative offsetX the columns split as in the 3 case: cellWidth 100,
                    // cropWidth 180 and offsetX -30 give a span of 150 and widths 100, 50 and 0.
                    // The second row's first cell copies TomLeft's left and width here.
                    if (CropGeometry.offsetX < 0) {
                        cropCellTomLeft.left = Math.abs(CropGeometry.offsetX).toInt()
                        if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.cellWidth) {
                            cropCellTomLeft.width =
                                (CropGeometry.cropWidth + CropGeometry.offsetX).toInt()
                            cropCellTopMiddle.width = 0
                            cropCellTopRight.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.cellWidth && (CropGeometry.cropWidth + CropGeometry.offsetX) <= CropGeometry.cellWidth * 2) {
                            cropCellTomLeft.width = CropGeometry.cellWidth
                            cropCellTopMiddle.width =
                                (CropGeometry.cropWidth - CropGeometry.cellWidth + CropGeometry.offsetX).toInt()
                            cropCellTopRight.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.cellWidth * 2 && (CropGeometry.cropWidth + CropGeometry.offsetX) <= CropGeometry.cellWidth * 3) {
                            cropCellTomLeft.width = CropGeometry.cellWidth
                            cropCellTopMiddle.width = CropGeometry.cellWidth
                            cropCellTopRight.width =
                                (CropGeometry.cropWidth - CropGeometry.cellWidth * 2 + CropGeometry.offsetX).toInt()
                        } else {
                            cropCellTomLeft.width = CropGeometry.cellWidth
                            cropCellTopMiddle.width = CropGeometry.cellWidth
                            cropCellTopRight.width = CropGeometry.cellWidth
                        }
                        cropCellMiddleLeft.left = cropCellTomLeft.left
                        cropCellMiddleLeft.width = cropCellTomLeft.width
                        // Lefts add |offsetX| to the widths before them, giving 130 and 180 in the
                        // example above.
                        cropCellTopMiddle.left = (cropCellTomLeft.width - CropGeometry.offsetX).toInt()
                        cropCellTopRight.left =
                            (cropCellTomLeft.width + cropCellTopMiddle.width - CropGeometry.offsetX).toInt()
                    } else {
                        // For offsetX >= 0 the first cell starts at 0 and each width is the share
                        // of its column past offsetX; offsetX 40 and cropWidth 200 give 60, 100
                        // and 40.
                        cropCellTomLeft.left = 0
                        if (CropGeometry.cropWidth + CropGeometry.offsetX <= CropGeometry.cellWidth) {
                            cropCellTomLeft.width = CropGeometry.cropWidth.toInt()
                            cropCellTopMiddle.width = 0
                            cropCellTopRight.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.cellWidth && (CropGeometry.cropWidth + CropGeometry.offsetX) <= CropGeometry.cellWidth * 2) {
                            // Once offsetX passes the first column, TopMiddle takes the whole
                            // cropWidth and starts at 0.
                            if (CropGeometry.offsetX > CropGeometry.cellWidth) {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width = CropGeometry.cropWidth.toInt()
                                cropCellTopMiddle.left = 0
                            } else {
                                cropCellTomLeft.width =
                                    (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                                cropCellTopMiddle.width =
                                    (CropGeometry.cropWidth + CropGeometry.offsetX - CropGeometry.cellWidth).toInt()
                            }
                            cropCellTopRight.width = 0
                        } else if ((CropGeometry.cropWidth + CropGeometry.offsetX) > CropGeometry.cellWidth * 2 && (CropGeometry.cropWidth + CropGeometry.offsetX) <= CropGeometry.cellWidth * 3) {
                            if (CropGeometry.offsetX < CropGeometry.cellWidth) {
                                cropCellTomLeft.width =
                                    (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                                cropCellTopMiddle.width = CropGeometry.cellWidth
                                cropCellTopRight.width =
                                    (CropGeometry.cropWidth - cropCellTomLeft.width - CropGeometry.cellWidth).toInt()
                            } else if (CropGeometry.offsetX >= CropGeometry.cellWidth && CropGeometry.offsetX < CropGeometry.cellWidth * 2) {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width =
                                    (CropGeometry.cellWidth * 2 - CropGeometry.offsetX).toInt()
                                cropCellTopRight.width =
                                    (CropGeometry.cropWidth - cropCellTomLeft.width - cropCellTopMiddle.width).toInt()
                            } else {
                                cropCellTomLeft.width = 0
                                cropCellTopRight.width = CropGeometry.cropWidth.toInt()
                            }
                        } else {
                            // Past three columns each width is capped at cellWidth and columns
                            // left of offsetX are zeroed; offsetX 120 gives 0, 80 and 100.
                            if (CropGeometry.offsetX < CropGeometry.cellWidth) {
                                cropCellTomLeft.width =
                                    (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                                cropCellTopMiddle.width = CropGeometry.cellWidth
                                cropCellTopRight.width = CropGeometry.cellWidth
                            } else if (CropGeometry.offsetX >= CropGeometry.cellWidth && CropGeometry.offsetX < CropGeometry.cellWidth * 2) {
                                cropCellTomLeft.width = 0
                                cropCellTopMiddle.width =
                                    (CropGeometry.cellWidth * 2 - CropGeometry.offsetX).toInt()
                                cropCellTopRight.width = CropGeometry.cellWidth
                            } else {
                                cropCellTomLeft.width = 0
                                cropCellTopRight.width =
                                    (CropGeometry.cellWidth * 3 - CropGeometry.offsetX).toInt()
                            }
                        }
                        // Lefts follow from the widths with no offset term, and the second row's
                        // first cell mirrors TomLeft.
                        cropCellTopMiddle.left = cropCellTomLeft.width
                        cropCellTopRight.left = cropCellTopMiddle.width + cropCellTomLeft.width
                        cropCellMiddleLeft.width = cropCellTomLeft.width
                        cropCellMiddleLeft.left = cropCellTomLeft.left
                    }
                    // With offsetY under gridCellHeight, the first row starts at gridCellHeight -
                    // offsetY, and cropHeight + offsetY decides how far into the second row the
                    // image reaches. With, say, gridCellHeight 50, ratioCellHeight 150, cellHeight
                    // 100, offsetY 20 and cropHeight 200, the span of 220 gives TomLeft top 30 and
                    // height 100, and MiddleLeft height 70.
                    if (CropGeometry.offsetY < CropGeometry.gridCellHeight) {
                        if (CropGeometry.cropHeight + CropGeometry.offsetY <= CropGeometry.ratioCellHeight && ((CropGeometry.cropHeight + CropGeometry.offsetY) > CropGeometry.gridCellHeight)) {
                            cropCellTomLeft.top =
                                (CropGeometry.gridCellHeight - CropGeometry.offsetY).toInt()
                            cropCellTomLeft.height =
                                (CropGeometry.cropHeight - CropGeometry.gridCellHeight + CropGeometry.offsetY).toInt()
                            cropCellMiddleLeft.height = 0
                        } else if (CropGeometry.cropHeight + CropGeometry.offsetY > CropGeometry.ratioCellHeight && (CropGeometry.cropHeight + CropGeometry.offsetY) <= CropGeometry.gridCellHeight * 5) {
                            cropCellTomLeft.top =
                                (CropGeometry.gridCellHeight - CropGeometry.offsetY).toInt()
                            cropCellTomLeft.height = CropGeometry.cellHeight
                            cropCellMiddleLeft.height =
                                (CropGeometry.cropHeight - CropGeometry.ratioCellHeight + CropGeometry.offsetY).toInt()
                        } else if (CropGeometry.cropHeight + CropGeometry.offsetY > CropGeometry.gridCellHeight * 5) {
                            cropCellTomLeft.top =
                                (CropGeometry.gridCellHeight - CropGeometry.offsetY).toInt()
                            cropCellTomLeft.height = CropGeometry.cellHeight
                            cropCellMiddleLeft.height = CropGeometry.cellHeight
                        } else {
                            // A span of gridCellHeight or less reaches neither row, so the case
                            // ends without appending any cell.
                            ToastUtil.show(activity, "请确保图片在裁剪区域内")
                            return@layout
                        }
                        // The second row starts right below the first, at 100 + 30 = 130 in the
                        // example above.
                        cropCellMiddleLeft.top = cropCellTomLeft.height + cropCellTomLeft.top
                    } else {
                        // For offsetY of gridCellHeight or more the first row begins at 0 and is
                        // ratioCellHeight - offsetY tall, so ratioCellHeight 150 and offsetY 60
                        // leave 90. Once offsetY passes ratioCellHeight the first row is empty and
                        // only MiddleLeft's row is filled.
                        if (CropGeometry.cropHeight + CropGeometry.offsetY <= CropGeometry.ratioCellHeight) {
                            cropCellTomLeft.top = 0
                            cropCellTomLeft.height = CropGeometry.cropHeight.toInt()
                            cropCellMiddleLeft.height = 0
                        } else if (CropGeometry.cropHeight + CropGeometry.offsetY > CropGeometry.ratioCellHeight && (CropGeometry.cropHeight + CropGeometry.offsetY) <= CropGeometry.gridCellHeight * 5) {
                            if (CropGeometry.offsetY < CropGeometry.ratioCellHeight) {
                                cropCellTomLeft.top = 0
                                cropCellTomLeft.height =
                                    (CropGeometry.ratioCellHeight - CropGeometry.offsetY).toInt()
                                cropCellMiddleLeft.height =
                                    (CropGeometry.cropHeight - cropCellTomLeft.height).toInt()
                            } else {
                                cropCellTomLeft.height = 0
                                cropCellMiddleLeft.height = CropGeometry.cropHeight.toInt()
                            }
                        } else if (CropGeometry.offsetY < CropGeometry.ratioCellHeight) {
                            cropCellTomLeft.top = 0
                            cropCellTomLeft.height =
                                (CropGeometry.ratioCellHeight - CropGeometry.offsetY).toInt()
                            cropCellMiddleLeft.height = CropGeometry.ratioCellHeight
                        } else if (CropGeometry.offsetY > CropGeometry.ratioCellHeight && CropGeometry.offsetY <= CropGeometry.gridCellHeight * 5) {
                            cropCellTomLeft.height = 0
                            cropCellMiddleLeft.height =
                                (CropGeometry.gridCellHeight * 5 - CropGeometry.offsetY).toInt()
                        } else {
                            // This branch is reached when all the tests above fail, for example
                            // when offsetY is past gridCellHeight * 5; the case then ends without
                            // appending cells.
                            ToastUtil.show(activity, "请确保图片在裁剪区域内")
                            return@layout
                        }
                        // Here MiddleLeft starts at TomLeft's height, without adding TomLeft's
                        // top.
                        cropCellMiddleLeft.top = cropCellTomLeft.height
                    }
                    // Center and MiddleRight copy their columns from TopMiddle and TopRight and
                    // their row from MiddleLeft, and the top-row cells copy TomLeft's row; these
                    // copies must follow both passes above.
                    cropCellCenter.left = cropCellTopMiddle.left
                    cropCellMiddleRight.left = cropCellTopRight.left
                    cropCellCenter.top = cropCellMiddleLeft.top
                    cropCellMiddleRight.top = cropCellMiddleLeft.top
                    cropCellTopMiddle.top = cropCellTomLeft.top
                    cropCellTopRight.top = cropCellTomLeft.top
                    cropCellTopMiddle.height = cropCellTomLeft.height
                    cropCellTopRight.height = cropCellTomLeft.height
                    cropCellCenter.width = cropCellTopMiddle.width
                    cropCellMiddleRight.width = cropCellTopRight.width
                    cropCellCenter.height = cropCellMiddleLeft.height
                    cropCellMiddleRight.height = cropCellMiddleLeft.height
                    // All six cells are appended without filtering.
                    val cropBeans = CropResultHolder.cropBeans
                    cropBeans?.add(cropCellTomLeft)
                    cropBeans?.add(cropCellTopMiddle)
                    cropBeans?.add(cropCellTopRight)
                    cropBeans?.add(cropCellMiddleLeft)
                    cropBeans?.add(cropCellCenter)
                    cropBeans?.add(cropCellMiddleRight)
                }
                else -> {}
            }
        }
        // Reads the holder list after layout, whichever case ran; a null list yields an empty
        // cropCellList.
        val cropBeans = CropResultHolder.cropBeans
        // 可能只有部分剪裁框符合条件
        val cropCellList = ArrayList<CropBean>()
        if (cropBeans != null) {
            for (bean in cropBeans) {
                // Keeps only cells with positive width and height, so a cell emptied above is not
                // sent. In the 4 case, a zero TopMiddle width also zeroes MiddleLeft's, which
                // leaves two cells.
                if (bean.width > 0 && bean.height > 0) {
                    cropCellList.add(bean)
                }
            }
        }


        // 传入裁剪数据，跳转预览页
        val intentBuilder = IntentBuilder(activity)
        // The filtered list, possibly empty, goes under the key cropData. The preview is started
        // by class name inside FragmentAttachActivity whether or not any cell is left.
        intentBuilder.putExtra("cropData", cropCellList)
        intentBuilder.startFragment(FragmentAttachActivity::class.java, PreviewActivity::class.java.name)
    }
}
