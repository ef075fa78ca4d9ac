/*
 * Runs a grid-cropping screen as a fragment. It sets up a top bar with a disabled generate button,
 * the grid-choice rows, rotate controls and an add-image entry, and shows an interstitial ad when
 * a switch allows it. selectGrid moves between the 9, 6, 4 and 3 grid modes by toggling the
 * ration, horizon and cover views, moving the option highlight and recording the choice in
 * cropRatio. layoutCropCells reads the shared CropGeometry values, turns them into nine CropBean
 * rectangles (one per grid cell, clipped to the crop box) and appends them to the shared
 * CropResultHolder.cropBeans list. The nested callbacks chain the storage permission step into
 * image picking and CropImagesLoaded, and onPause and onResume keep pageState current for
 * getPageState.
 */
package com.welsalia.kjzl.photocrop.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.IndexedClickListener
import com.welsalia.common.LoginHelper
import com.welsalia.common.util.AdSwitchHelper
import com.welsalia.kjzl.photocrop.R
import com.welsalia.kjzl.photocrop.bean.CropBean
import com.welsalia.kjzl.photocrop.databinding.ActivityCropBinding
import com.welsalia.kjzl.photocrop.view.ZoomImageView
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.interstitial.InterstitialAdLoader
import holder.CropGeometry
import imageloader.ImagePicker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import callback.ActivityCallback
import toast.ToastUtil
import callback.CallbackHolder
import holder.CropResultHolder

/**
 * Keeps the view references and nine reusable CropBean cells as mutable fields. layoutCropCells
 * rewrites these same nine objects on each call instead of creating new ones, so any list already
 * holding them, such as CropResultHolder.cropBeans, sees the later values.
 */
class CropActivity : BaseFragment<ActivityCropBinding>(), ActivityCallback {
    /**
     * The ration, horizon and cover fields stay null until initView fills them. selectGrid reaches
     * them through safe calls, so a call before initView skips those visibility changes, but its
     * findView calls still need the view to exist.
     */
    var ration1View: View? = null
    var ration2View: View? = null
    var ration3View: View? = null
    var horizon1View: View? = null
    var horizon2View: View? = null
    var horizon3View: View? = null
    var cover1Layout: ConstraintLayout? = null
    var cover2Layout: ConstraintLayout? = null
    var cover3Layout: ConstraintLayout? = null
    var cover4Layout: ConstraintLayout? = null
    var imageUri: Uri? = null
    var zoomImageView: ZoomImageView? = null
    var rotateCount = 0

    /**
     * Starts at 9 to match the nine-grid option that initView highlights. selectGrid is the only
     * shown writer; it sets 9, 6, 4 or 3 and leaves the value alone for any other count.
     */
    var cropRatio = 9
    /**
     * The nine cells are named by row, then column, of the three-by-three grid. layoutCropCells
     * computes left and width only for the top row and top and height only for the left column,
     * then copies those values to the other six cells.
     */
    val cropCellTopLeft = CropBean(0)
    val cropCellTopMiddle = CropBean(0)
    val cropCellTopRight = CropBean(0)
    val cropCellMiddleLeft = CropBean(0)
    val cropCellCenter = CropBean(0)
    val cropCellMiddleRight = CropBean(0)
    val cropCellBottomLeft = CropBean(0)
    val cropCellBottomMiddle = CropBean(0)
    val cropCellBottomRight = CropBean(0)

    companion object {
        // With @JvmField the constant is exposed to Java as a static field rather than through a
        // getter on the companion.
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Runs after the fragment's view has been created, so the findView calls here can rely on
     * requireView. The generate button starts disabled, and the same button reference is handed to
     * StoragePermissionClickListener, which is how the later image-loading steps can reach it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("图片裁剪")

        // If topBar is null, apply is skipped and generate is null. That null then travels down
        // the chain, and GenerateClickAction and ReadPermissionCallback both accept a nullable
        // Button.
        val generate = topBar?.addRightTextButton("生成", View.generateViewId())?.apply {
            setBackgroundResource(R.drawable.btn_save_photo_bg)
            setTextColor(Color.WHITE)
            isEnabled = false
            setOnClickListener(CropConfirmListener(this@CropActivity))
        }

        zoomImageView = findView(R.id.zoom_show_photo)
        horizon1View = findView(R.id.horizon_1)
        horizon2View = findView(R.id.horizon_2)
        horizon3View = findView(R.id.horizon_3)
        ration1View = findView(R.id.ration_1)
        ration2View = findView(R.id.ration_2)
        ration3View = findView(R.id.ration_3)
        cover1Layout = findView(R.id.view_cover1)
        cover2Layout = findView(R.id.view_cover2)
        cover3Layout = findView(R.id.view_cover3)
        cover4Layout = findView(R.id.view_cover4)

        // Styles the nine-grid option the same way selectGrid(9) does, but changes no visibility,
        // so the starting visibility of the ration, horizon and cover views comes from the layout
        // itself.
        findView<ImageView>(R.id.img_nine).setBackgroundResource(R.drawable.select_box_bule)
        findView<TextView>(R.id.tv_nine).setTextColor(resources.getColor(R.color.black))

        // Each listener holds this fragment. The six, four and three rows also pass 0, and the
        // right-rotate control uses the generic IndexedClickListener with 2; those values are read
        // by the listeners.
        findView<RelativeLayout>(R.id.rl_nine_click).setOnClickListener(ResetCropListener(this))
        findView<RelativeLayout>(R.id.rl_six_click).setOnClickListener(CropGuideClickListener(this, 0))
        findView<RelativeLayout>(R.id.rl_four_click).setOnClickListener(WorkSelectAllClickListener(this, 0))
        findView<RelativeLayout>(R.id.rl_three_click).setOnClickListener(CropMenuClickListener(this, 0))
        findView<LinearLayout>(R.id.img_left_rotate).setOnClickListener(RotateLeftClickListener(this))
        findView<LinearLayout>(R.id.img_right_rotate).setOnClickListener(IndexedClickListener(this, 2))
        findView<LinearLayout>(R.id.img_rollback).setOnClickListener(ResetRotationClickListener(this))
        // requireBinding needs the view binding to be in place. The add-image click is the entry
        // to the permission, pick and load chain built from the nested classes below.
        requireBinding().addImage.setOnClickListener(
            StoragePermissionClickListener(
                this,
                generate
            )
        )

        //插屏广告
        if (AdSwitchHelper.isSwitchOn(getString(R.string.AD_SHOW_INTERSTITIAL_SWITCH))) {
            // Runs only when the switch named by the AD_SHOW_INTERSTITIAL_SWITCH string is on. The
            // loader is built with the host activity and with this fragment as its
            // ActivityCallback, and the ad position comes from the AD_POSITION_INTER string.
            InterstitialAdLoader.show(
                InterstitialAdLoader(requireActivity(), this),
                getString(R.string.AD_POSITION_INTER)
            )
        }
    }

    /**
     * This action starts ImagePicker.pick with the host activity. The button is passed on to
     * CropImagesLoaded.
     */
    class GenerateClickAction(
        private val activity: CropActivity,
        private val generate: Button?
    ) : () -> Unit {
        /**
         * requireActivity throws IllegalStateException once the fragment is detached, so this must
         * run while it is attached. The pick result goes to a new CropImagesLoaded that holds the
         * fragment and the button.
         */
        override fun invoke() {
            ImagePicker().pick(
                activity.requireActivity(),
                CropImagesLoaded(activity, generate)
            )
        }
    }

    /** Once reading storage is allowed, picks the image through GenerateClickAction. */
    class ReadPermissionCallback(
        private val activity: CropActivity,
        private val generate: Button?
    ) : () -> Unit {
        /**
         * Builds a fresh GenerateClickAction on each call and runs it at once, so each invocation
         * leads to exactly one pick call.
         */
        override fun invoke() {
            GenerateClickAction(activity, generate).invoke()
        }
    }

    /**
     * 裁剪线偏移
     */
    fun layoutCropCells() {
        // Works in the crop box's own coordinates. offsetX and offsetY act as the crop box's left
        // and top measured from the grid origin, and cellWidth and cellHeight are the size of one
        // column and one row. Each width or height is the overlap of the crop box with one column
        // or row. The horizontal and vertical passes run separately, and their results are then
        // spread over all nine cells. toInt drops any fractional part.
        val beans: ArrayList<CropBean>?
        if (CropGeometry.offsetX < 0) {
            // When CropGeometry.offsetX is negative, TopLeft is shifted right by -CropGeometry.offsetX, and TopMiddle and
            // TopRight start after it. For example, with CropGeometry.cellWidth = 100, CropGeometry.offsetX = -30 and CropGeometry.cropWidth =
            // 250, the sum is 220, so the widths are 100, 100 and 20. The lefts are 30, 130 and
            // 230.
            cropCellTopLeft.left = (-CropGeometry.offsetX).toInt()
            // The sum CropGeometry.offsetX + CropGeometry.cropWidth picks how many of the three columns get a partial or full
            // width. Each full column is CropGeometry.cellWidth wide.
            if (CropGeometry.offsetX + CropGeometry.cropWidth < 3 * CropGeometry.cellWidth && CropGeometry.offsetX + CropGeometry.cropWidth > 2 * CropGeometry.cellWidth) {
                cropCellTopLeft.width = CropGeometry.cellWidth
                cropCellTopMiddle.width = CropGeometry.cellWidth
                cropCellTopRight.width = (CropGeometry.offsetX + CropGeometry.cropWidth - 2 * CropGeometry.cellWidth).toInt()
            } else if (CropGeometry.offsetX + CropGeometry.cropWidth < 2 * CropGeometry.cellWidth && CropGeometry.offsetX + CropGeometry.cropWidth > CropGeometry.cellWidth) {
                cropCellTopLeft.width = CropGeometry.cellWidth
                cropCellTopMiddle.width = (CropGeometry.offsetX + CropGeometry.cropWidth - CropGeometry.cellWidth).toInt()
                cropCellTopRight.width = 0
            } else if (CropGeometry.offsetX + CropGeometry.cropWidth < CropGeometry.cellWidth) {
                cropCellTopLeft.width = (CropGeometry.offsetX + CropGeometry.cropWidth).toInt()
                cropCellTopMiddle.width = 0
                cropCellTopRight.width = 0
            } else {
                // A right edge at or past the end of the third column lands here and fills all
                // three columns. For example, offsetX -30 and cropWidth 400 give widths of 100
                // each and lefts 30, 130, 230. The part of the crop box beyond the grid gets no
                // cell.
                cropCellTopLeft.width = CropGeometry.cellWidth
                cropCellTopMiddle.width = CropGeometry.cellWidth
                cropCellTopRight.width = CropGeometry.cellWidth
            }
            // The lefts are built from the widths plus the -offsetX gap before the grid, which
            // keeps the cells edge to edge.
            cropCellTopMiddle.left = (cropCellTopLeft.width - CropGeometry.offsetX).toInt()
            cropCellTopRight.left = (cropCellTopMiddle.width + cropCellTopLeft.width - CropGeometry.offsetX).toInt()
        } else {
            // In this branch, each width is the overlap of the range from CropGeometry.offsetX to CropGeometry.offsetX + CropGeometry.cropWidth
            // with the column it falls in. For example, with CropGeometry.cellWidth = 100, CropGeometry.offsetX = 150 and CropGeometry.cropWidth
            // = 120, the right edge is 270. That gives widths of 0, 50 and 70, which add up to
            // CropGeometry.cropWidth.
            val currentCropRight = CropGeometry.offsetX + CropGeometry.cropWidth
            cropCellTopLeft.left = 0
            // The whole crop box fits in the first column. For example, offsetX 20 and cropWidth
            // 60 with cellWidth 100 give widths 60, 0, 0.
            if (currentCropRight <= CropGeometry.cellWidth) {
                cropCellTopLeft.left = 0
                cropCellTopLeft.width = CropGeometry.cropWidth.toInt()
                cropCellTopMiddle.width = 0
                cropCellTopRight.width = 0
            } else if (currentCropRight <= 2 * CropGeometry.cellWidth) {
                // The crop box starts at or past the first column's right edge, so it lies wholly
                // in the middle column. For example, offsetX 120 and cropWidth 50 give widths 0,
                // 50, 0.
                if (CropGeometry.cellWidth - CropGeometry.offsetX <= 0) {
                    cropCellTopLeft.width = 0
                    cropCellTopMiddle.left = 0
                    cropCellTopMiddle.width = CropGeometry.cropWidth.toInt()
                } else {
                    // The crop box straddles the first two columns. For example, offsetX 70 and
                    // cropWidth 80 give widths 30 and 50.
                    cropCellTopLeft.width = (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                    cropCellTopMiddle.width = (CropGeometry.offsetX + CropGeometry.cropWidth - CropGeometry.cellWidth).toInt()
                }
                cropCellTopRight.width = 0
            } else if (currentCropRight <= 3 * CropGeometry.cellWidth && currentCropRight > 2 * CropGeometry.cellWidth) {
                // The crop box starts inside the third column. For example, offsetX 210 and
                // cropWidth 60 give widths 0, 0, 60.
                if (2 * CropGeometry.cellWidth - CropGeometry.offsetX <= 0) {
                    cropCellTopLeft.width = 0
                    cropCellTopMiddle.width = 0
                    cropCellTopRight.left = 0
                    cropCellTopRight.width = CropGeometry.cropWidth.toInt()
                } else {
                    // The crop box starts in the middle column and ends in the third. The middle
                    // width is whatever remains of that column after offsetX, and TopLeft is
                    // empty.
                    if (CropGeometry.offsetX >= CropGeometry.cellWidth && CropGeometry.offsetX < 2 * CropGeometry.cellWidth) {
                        cropCellTopLeft.width = 0
                        cropCellTopMiddle.width = (2 * CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                        cropCellTopMiddle.left = 0
                    } else {
                        // The crop box starts in the first column and reaches the third, so the
                        // middle column is full. For example, offsetX 40 and cropWidth 220 give
                        // widths 60, 100, 60.
                        cropCellTopLeft.width = (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                        cropCellTopMiddle.width = CropGeometry.cellWidth
                    }
                    cropCellTopRight.width = (CropGeometry.offsetX + CropGeometry.cropWidth - 2 * CropGeometry.cellWidth).toInt()
                }
            } else if (CropGeometry.offsetX < CropGeometry.cellWidth) {
                cropCellTopLeft.left = 0
                cropCellTopLeft.width = (CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                cropCellTopMiddle.width = CropGeometry.cellWidth
                cropCellTopRight.width = CropGeometry.cellWidth
            } else if (CropGeometry.offsetX >= CropGeometry.cellWidth && CropGeometry.offsetX < 2 * CropGeometry.cellWidth) {
                cropCellTopLeft.width = 0
                cropCellTopMiddle.left = 0
                cropCellTopMiddle.width = (2 * CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                cropCellTopRight.width = CropGeometry.cellWidth
            } else {
                // The crop box starts in the third column and runs past it. For example, offsetX
                // 250 with cellWidth 100 gives widths 0, 0, 50.
                cropCellTopLeft.width = 0
                cropCellTopMiddle.width = 0
                cropCellTopRight.width = (3 * CropGeometry.cellWidth - CropGeometry.offsetX).toInt()
                cropCellTopRight.left = 0
            }
            // Whatever the branches above set, the middle and right lefts here always come from
            // the widths, counted from 0, so the three cells sit edge to edge, from TopLeft.left 0.
            cropCellTopMiddle.left = cropCellTopLeft.width
            cropCellTopRight.left = cropCellTopMiddle.left + cropCellTopMiddle.width
        }

        if (CropGeometry.offsetY < 0) {
            // This is the vertical counterpart of the pass above, using CropGeometry.offsetY, CropGeometry.cropHeight and CropGeometry.cellHeight.
            // For example, with CropGeometry.cellHeight = 100, CropGeometry.offsetY = -20 and CropGeometry.cropHeight = 150, the heights are 100, 30
            // and 0. The tops are 20, 120 and 130.
            cropCellTopLeft.top = (-CropGeometry.offsetY).toInt()
            // Each range here includes its upper bound, so a bottom edge exactly on a row boundary
            // is handled by the lower case. For example, offsetY -20 and cropHeight 220 give a sum
            // of 200 and heights 100, 100, 0.
            if (CropGeometry.offsetY + CropGeometry.cropHeight > 2 * CropGeometry.cellHeight && CropGeometry.offsetY + CropGeometry.cropHeight <= 3 * CropGeometry.cellHeight) {
                cropCellTopLeft.height = CropGeometry.cellHeight
                cropCellMiddleLeft.height = CropGeometry.cellHeight
                cropCellBottomLeft.height = (CropGeometry.offsetY + CropGeometry.cropHeight - 2 * CropGeometry.cellHeight).toInt()
            } else if (CropGeometry.offsetY + CropGeometry.cropHeight > CropGeometry.cellHeight && CropGeometry.offsetY + CropGeometry.cropHeight <= 2 * CropGeometry.cellHeight) {
                cropCellTopLeft.height = CropGeometry.cellHeight
                cropCellMiddleLeft.height = (CropGeometry.offsetY + CropGeometry.cropHeight - CropGeometry.cellHeight).toInt()
                cropCellBottomLeft.height = 0
            } else if (CropGeometry.offsetY + CropGeometry.cropHeight > 0 && CropGeometry.offsetY + CropGeometry.cropHeight < CropGeometry.cellHeight) {
                cropCellTopLeft.height = (CropGeometry.offsetY + CropGeometry.cropHeight).toInt()
                cropCellMiddleLeft.height = 0
                cropCellBottomLeft.height = 0
            } else {
                // A bottom edge past the third row lands here and fills all three rows. For
                // example, offsetY -20 and cropHeight 400 give heights of 100 each and tops 20,
                // 120, 220.
                cropCellTopLeft.height = CropGeometry.cellHeight
                cropCellMiddleLeft.height = CropGeometry.cellHeight
                cropCellBottomLeft.height = CropGeometry.cellHeight
            }
            // As in the horizontal pass, the tops are built from the heights plus the -offsetY
            // gap, which keeps the rows stacked without overlap.
            cropCellMiddleLeft.top = (cropCellTopLeft.height - CropGeometry.offsetY).toInt()
            cropCellBottomLeft.top = (cropCellTopLeft.height + cropCellMiddleLeft.height - CropGeometry.offsetY).toInt()
        } else {
            // The heights of the left column follow the same overlap rule as the widths. Each row
            // is at most CropGeometry.cellHeight high.
            cropCellTopLeft.top = 0
            // The whole crop box fits in the first row. For example, offsetY 10 and cropHeight 80
            // give heights 80, 0, 0.
            if (CropGeometry.offsetY + CropGeometry.cropHeight <= CropGeometry.cellHeight) {
                cropCellTopLeft.height = CropGeometry.cropHeight.toInt()
                cropCellTopLeft.top = 0
                cropCellMiddleLeft.height = 0
                cropCellBottomLeft.height = 0
            } else if (CropGeometry.offsetY + CropGeometry.cropHeight <= 2 * CropGeometry.cellHeight && CropGeometry.offsetY + CropGeometry.cropHeight > CropGeometry.cellHeight) {
                // If the top lies inside the first row, the box is split across the first two
                // rows. For example, offsetY 60 and cropHeight 100 give heights 40 and 60.
                // Otherwise it lies wholly in the middle row: offsetY 100 and cropHeight 50 give
                // heights 0 and 50.
                if (CropGeometry.cellHeight - CropGeometry.offsetY > 0) {
                    cropCellTopLeft.height = (CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                    cropCellTopLeft.top = 0
                    cropCellMiddleLeft.height = (CropGeometry.offsetY + CropGeometry.cropHeight - CropGeometry.cellHeight).toInt()
                } else {
                    cropCellTopLeft.height = 0
                    cropCellMiddleLeft.height = CropGeometry.cropHeight.toInt()
                    cropCellMiddleLeft.top = 0
                    cropCellMiddleLeft.left = 0
                }
                cropCellBottomLeft.height = 0
            } else if (CropGeometry.offsetY + CropGeometry.cropHeight <= 3 * CropGeometry.cellHeight && CropGeometry.offsetY + CropGeometry.cropHeight > 2 * CropGeometry.cellHeight) {
                // The strict < 0 still gives the right split on the boundary. With offsetY 200 and
                // cropHeight 60, the inner branch runs and yields heights 0, 0 (2*100-200) and 60,
                // the same result as the outer branch.
                if (2 * CropGeometry.cellHeight - CropGeometry.offsetY < 0) {
                    cropCellTopLeft.height = 0
                    cropCellMiddleLeft.height = 0
                    cropCellBottomLeft.height = CropGeometry.cropHeight.toInt()
                } else {
                    if (CropGeometry.cellHeight - CropGeometry.offsetY < 0) {
                        cropCellTopLeft.height = 0
                        cropCellMiddleLeft.height = (2 * CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                    } else {
                        cropCellTopLeft.height = (CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                        cropCellMiddleLeft.height = CropGeometry.cellHeight
                    }
                    cropCellBottomLeft.height = (CropGeometry.offsetY + CropGeometry.cropHeight - 2 * CropGeometry.cellHeight).toInt()
                }
            } else {
                // The bottom edge lies past the third row, so that row is capped at cellHeight.
                // For example, offsetY 30 and cropHeight 300 give heights 70, 100, 100.
                if (CropGeometry.offsetY < CropGeometry.cellHeight) {
                    cropCellTopLeft.height = (CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                    cropCellMiddleLeft.height = CropGeometry.cellHeight
                    cropCellBottomLeft.height = CropGeometry.cellHeight
                } else if (CropGeometry.offsetY >= CropGeometry.cellHeight && CropGeometry.offsetY < 2 * CropGeometry.cellHeight) {
                    cropCellTopLeft.height = 0
                    cropCellMiddleLeft.height = (2 * CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                    cropCellBottomLeft.height = CropGeometry.cellHeight
                } else {
                    cropCellTopLeft.height = 0
                    cropCellMiddleLeft.height = 0
                    cropCellBottomLeft.height = (3 * CropGeometry.cellHeight - CropGeometry.offsetY).toInt()
                }
            }
            // These tops replace any top set inside the branches above, such as the 0 on
            // MiddleLeft. The left set there is likewise replaced by the copy from TopLeft below.
            cropCellMiddleLeft.top = cropCellTopLeft.height
            cropCellBottomLeft.top = cropCellMiddleLeft.top + cropCellMiddleLeft.height
        }
        // The grid is rectangular, so every cell in a row shares the top and height of that row's
        // left-column cell, and every cell in a column shares the left and width of that column's
        // top-row cell. The statements below fill the six remaining cells from those three column
        // values and three row values.
        cropCellTopMiddle.top = cropCellTopLeft.top
        cropCellTopRight.top = cropCellTopLeft.top
        cropCellMiddleLeft.left = cropCellTopLeft.left
        cropCellBottomLeft.left = cropCellTopLeft.left
        cropCellMiddleLeft.width = cropCellTopLeft.width
        cropCellBottomLeft.width = cropCellTopLeft.width

        cropCellCenter.left = cropCellTopMiddle.left
        cropCellCenter.width = cropCellTopMiddle.width
        cropCellBottomMiddle.left = cropCellTopMiddle.left
        cropCellBottomMiddle.width = cropCellTopMiddle.width
        cropCellMiddleRight.left = cropCellTopRight.left
        cropCellMiddleRight.width = cropCellTopRight.width
        cropCellBottomRight.left = cropCellTopRight.left
        cropCellBottomRight.width = cropCellTopRight.width

        cropCellTopMiddle.height = cropCellTopLeft.height
        cropCellTopRight.height = cropCellTopLeft.height
        cropCellCenter.top = cropCellMiddleLeft.top
        cropCellCenter.height = cropCellMiddleLeft.height
        cropCellMiddleRight.height = cropCellMiddleLeft.height
        cropCellMiddleRight.top = cropCellMiddleLeft.top
        cropCellBottomMiddle.height = cropCellBottomLeft.height
        cropCellBottomMiddle.top = cropCellBottomLeft.top
        cropCellBottomRight.top = cropCellBottomLeft.top
        cropCellBottomRight.height = cropCellBottomLeft.height

        // If the shared list is null, nothing is added. Otherwise all nine cells are appended in
        // row-major order (TopLeft at the first new index, BottomRight at the last). The list is
        // not cleared first, so each call adds nine more entries, and these refer to the same
        // objects that the next call will rewrite.
        beans = CropResultHolder.cropBeans
        if (beans != null) {
            beans.add(cropCellTopLeft)
        }
        if (beans != null) {
            beans.add(cropCellTopMiddle)
        }
        if (beans != null) {
            beans.add(cropCellTopRight)
        }
        if (beans != null) {
            beans.add(cropCellMiddleLeft)
        }
        if (beans != null) {
            beans.add(cropCellCenter)
        }
        if (beans != null) {
            beans.add(cropCellMiddleRight)
        }
        if (beans != null) {
            beans.add(cropCellBottomLeft)
        }
        if (beans != null) {
            beans.add(cropCellBottomMiddle)
        }
        if (beans != null) {
            beans.add(cropCellBottomRight)
        }

    }

    /**
     * Only request code 1102 is handled. A result other than RESULT_OK shows the 登录取消 toast. A
     * successful result for a user who is not VIP runs CallbackHolder.afterLoginCallback with the
     * context if that callback is set. A successful result for a VIP user does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1102) {
            if (resultCode != Activity.RESULT_OK) {
                ToastUtil.show(this, "登录取消")
            } else if (!LoginHelper.isVip(requireContext())) {
                CallbackHolder.afterLoginCallback?.invoke(requireContext())
            }
        }
    }

    /**
     * This is the ActivityCallback value, and it is read from the field below, which onPause and
     * onResume switch.
     */
    override fun getPageState(): PageState = pageState

    /**
     * Starts as FOREGROUND, so getPageState reports the foreground state even before the first
     * onResume.
     */
    private var pageState: PageState = PageState.FOREGROUND

    /**
     * requireView throws IllegalStateException if the fragment's view has not been created or has
     * been destroyed. Every caller in this class, including selectGrid, depends on that.
     */
    fun <T : View> findView(id: Int): T =
        requireView().findViewById<T>(id)

    /**
     * Each known count first stores cropRatio, then sets the visibility of all ten ration, horizon
     * and cover views, then restyles all four option rows. Any other count returns at once and
     * changes nothing, not even cropRatio.
     */
    fun selectGrid(gridCount: Int) {
        when (gridCount) {
            // 九宫格
            9 -> {
                cropRatio = 9
                cover4Layout?.visibility = View.GONE
                cover3Layout?.visibility = View.GONE
                cover1Layout?.visibility = View.GONE
                cover2Layout?.visibility = View.GONE
                horizon1View?.visibility = View.VISIBLE
                horizon2View?.visibility = View.VISIBLE
                ration1View?.visibility = View.VISIBLE
                ration2View?.visibility = View.VISIBLE
                ration3View?.visibility = View.GONE
                horizon3View?.visibility = View.GONE

                // Every branch restyles all four options, not just the old and new choices, so the
                // highlight is correct whichever mode was active before.
                findView<ImageView>(com.welsalia.kjzl.photocrop.R.id.img_nine).setBackgroundResource(R.drawable.select_box_bule)
                findView<TextView>(com.welsalia.kjzl.photocrop.R.id.tv_nine).setTextColor(resources.getColor(R.color.black))

                findView<ImageView>(com.welsalia.kjzl.photocrop.R.id.img_six).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_six).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(com.welsalia.kjzl.photocrop.R.id.img_four).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_three).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.color_6666666))
            }

            // 6宫格
            6 -> {
                cropRatio = 6
                // Six-grid mode is the only mode that shows cover3 and cover4, and the only one
                // that shows horizon3 together with ration1 and ration2.
                cover4Layout?.visibility = View.VISIBLE
                cover3Layout?.visibility = View.VISIBLE
                cover1Layout?.visibility = View.GONE
                cover2Layout?.visibility = View.GONE
                horizon1View?.visibility = View.GONE
                horizon2View?.visibility = View.GONE
                ration1View?.visibility = View.VISIBLE
                ration2View?.visibility = View.VISIBLE
                ration3View?.visibility = View.GONE
                horizon3View?.visibility = View.VISIBLE

                findView<ImageView>(com.welsalia.kjzl.photocrop.R.id.img_nine).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(com.welsalia.kjzl.photocrop.R.id.tv_nine).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(com.welsalia.kjzl.photocrop.R.id.img_six).setBackgroundResource(R.drawable.select_box_bule)
                findView<TextView>(R.id.tv_six).setTextColor(resources.getColor(R.color.black))

                findView<ImageView>(com.welsalia.kjzl.photocrop.R.id.img_four).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_three).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.color_6666666))
            }

            // 4宫格
            4 -> {
                cropRatio = 4
                // Four-grid mode hides every cover and the first two ration and horizon views,
                // leaving only ration3 and horizon3 visible.
                cover4Layout?.visibility = View.GONE
                cover3Layout?.visibility = View.GONE
                cover1Layout?.visibility = View.GONE
                cover2Layout?.visibility = View.GONE
                horizon1View?.visibility = View.GONE
                horizon2View?.visibility = View.GONE
                ration1View?.visibility = View.GONE
                ration2View?.visibility = View.GONE
                ration3View?.visibility = View.VISIBLE
                horizon3View?.visibility = View.VISIBLE

                findView<ImageView>(R.id.img_nine).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_nine).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_six).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_six).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_four).setBackgroundResource(R.drawable.select_box_bule)
                findView<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.black))

                findView<ImageView>(R.id.img_three).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.color_6666666))
            }

            3 -> {
                cropRatio = 3
                // Three-grid mode shows the same ration and horizon views as nine-grid mode and
                // differs only in showing cover1 and cover2.
                cover4Layout?.visibility = View.GONE
                cover3Layout?.visibility = View.GONE
                cover1Layout?.visibility = View.VISIBLE
                cover2Layout?.visibility = View.VISIBLE
                horizon1View?.visibility = View.VISIBLE
                horizon2View?.visibility = View.VISIBLE
                ration1View?.visibility = View.VISIBLE
                ration2View?.visibility = View.VISIBLE
                ration3View?.visibility = View.GONE
                horizon3View?.visibility = View.GONE

                findView<ImageView>(R.id.img_nine).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_nine).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_six).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_six).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_four).setBackgroundResource(R.drawable.normal_box_trans)
                findView<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.color_6666666))

                findView<ImageView>(R.id.img_three).setBackgroundResource(R.drawable.select_box_bule)
                findView<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.black))
            }

            else -> return
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Changes the host activity's window, not the fragment's view. It sets a white status bar
        // and then switches QMUI's light status bar mode to match that white background.
        val window: Window = requireActivity().getWindow()
        window.setStatusBarColor(Color.WHITE)
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // getPageState reports BACKGROUND from here until the next onResume.
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the state back to FOREGROUND, undoing the change made in onPause.
        pageState = PageState.FOREGROUND
    }


}
