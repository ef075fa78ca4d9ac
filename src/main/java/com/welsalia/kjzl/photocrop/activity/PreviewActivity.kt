/*
 * Shows the cropped results in a three-column grid, lets the user pick low or original quality,
 * and saves or shares the matching bitmaps as JPEG files under the public DCIM folder. The chosen
 * quality lives in checkedModeLiveData. refreshCheckState, run from initView and on every
 * onResume, forces original mode when isUnlocked holds; otherwise a hold-to-preview button flips
 * each CropBean's showOrigin flag and the adapter redraws. Bitmaps come from CropResultHolder's
 * lowResCrops and originResCrops: picking low quality clears originResCrops, switching to original
 * through onModeSelected clears lowResCrops, and onDestroy empties both. Saving writes each bitmap
 * through saveBitmapToFile, which records the files in savedFiles for later sharing, then shows a
 * loading dialog that a Timer dismisses after two seconds before a success toast is posted to the
 * main thread.
 */
package com.welsalia.kjzl.photocrop.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.LoginHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.AdSwitchHelper
import com.welsalia.kjzl.photocrop.R
import com.welsalia.kjzl.photocrop.adapter.PhotoAdapter
import com.welsalia.kjzl.photocrop.bean.CropBean
import com.welsalia.kjzl.photocrop.databinding.ActivityPreviewCropBinding
import com.welsalia.kjzl.photocrop.view.LoadingDialog
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.reward.RewardAdHelper
import callback.ActivityCallback
import holder.CropResultHolder
import crop.ShareHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import task.ToastTimerTask
import toast.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Preview page fragment; it is passed as the host to RewardAdHelper and reports its foreground or
 * background state through the getPageState override.
 */
class PreviewActivity : BaseFragment<ActivityPreviewCropBinding>(), ActivityCallback {
    private var recyclerView: RecyclerView? = null
    var photoAdapter: PhotoAdapter? = null
    /**
     * Replaced in initView by the intent's "cropData" list; setting showOrigin on these items and
     * then notifying the adapter is how the grid switches between low and original images.
     */
    var cropBeans = ArrayList<CropBean>()
    private var previewButton: View? = null
    /**
     * True only while the preview button is held down.
     */
    var isPreviewShown = false
    /**
     * Path of the most recent file written by saveBitmapToFile; shareImages checks whether that
     * file still exists to decide whether to write the images again.
     */
    private var lastSavedPath = ""
    /**
     * Files written since the last clear, in write order; this is the list handed to ShareHelper,
     * and its size is also used to number file names.
     */
    private val savedFiles = ArrayList<File>()

    // 当前选中的图片质量（低质或原图）
    val checkedModeLiveData = MutableLiveData(R.id.check_low)

    /**
     * Set to BACKGROUND in onPause and back to FOREGROUND in onResume.
     */
    private var pageState = PageState.FOREGROUND

    // 保存的目录路径
    private val saveDirectory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .toString() + "/lib_photo_crop"

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.page = this
        binding.lifecycleOwner = this.viewLifecycleOwner

        topBar?.setTitle("预览")
        topBar?.addRightTextButton("分享", View.generateViewId())?.apply {
            this.setBackgroundResource(R.drawable.btn_save_photo_bg)
            this.setTextColor(Color.WHITE)
            setOnClickListener {
                shareImages()
            }
        }

        recyclerView = requireView().findViewById(R.id.rv_data)
        previewButton = requireView().findViewById(R.id.btn_preview_show)
        // The "cropData" extra is required; the !! throws if the launching intent does not carry
        // it.
        cropBeans = requireActivity().intent.getParcelableArrayListExtra("cropData")!!

        photoAdapter = PhotoAdapter(cropBeans, CropResultHolder.croppedBitmap)
        recyclerView?.setLayoutManager(GridLayoutManager(requireContext(), 3))
        recyclerView?.setAdapter(photoAdapter)

        // 按住预览按钮时展示原图，松开后恢复
        previewButton?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPreviewShown = true
                    cropBeans.forEach { cropBean -> cropBean.showOrigin = true }
                    photoAdapter?.notifyDataSetChanged()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isPreviewShown = false
                    cropBeans.forEach { cropBean -> cropBean.showOrigin = false }
                    photoAdapter?.notifyDataSetChanged()
                }
            }
            true
        }

        requireView().findViewById<View>(R.id.btn_save_photo).setOnClickListener {
            saveSelectedImages()
        }
        // Sets the initial mode before the observer below is registered; LiveData hands the
        // current value to that observer once it is active, so the low-mode reset still runs when
        // the page starts in low mode.
        refreshCheckState(requireContext())
        // 保存页 选择图
        binding.checkLow.setOnClickListener {
            // postValue applies the value on the main thread later, and the observer then hides
            // nothing but resets the grid to low images.
            checkedModeLiveData.postValue(R.id.check_low)
        }

        // 保存页 选择图
        binding.checkOrigin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // When unlocked the switch happens at once; otherwise a rewarded ad is shown with
                // the clicked view passed to its callback.
                if (isUnlocked(requireContext())) {
                    onModeSelected(this@PreviewActivity, view)
                } else {
                    ShowRewardAdShare(this@PreviewActivity, view).invoke()
                }
            }
        })

        AhzyGlobalLiveData.AhzyUserLiveData.observe(viewLifecycleOwner) { user: User? ->
            this.binding.vipIcon.visibility = if (user == null || user.mStatus) View.GONE else View.VISIBLE
        }
        checkedModeLiveData.observe(viewLifecycleOwner) {
            // Only low mode is handled here; original mode sets up its UI directly in
            // onModeSelected and refreshCheckState.
            if (it != null && it == R.id.check_low) {
                previewButton?.visibility = View.VISIBLE
                CropResultHolder.originResCrops.clear()
                cropBeans.forEach { cropBean ->
                    cropBean.showOrigin = false
                }
                // 控制显示的小图
                photoAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * When unlocked, sets original mode synchronously, hides the preview button and shows original
     * images; when locked, shows the button and low images but leaves checkedModeLiveData
     * unchanged. Because it runs on every resume, a change in isUnlocked while the page was paused
     * takes effect when it returns.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCheckState(context: Context) {
        if (isUnlocked(context)) {
            checkedModeLiveData.value = R.id.check_origin
            previewButton?.visibility = View.GONE
            cropBeans.forEach { cropMode ->
                cropMode.showOrigin = true
            }

            photoAdapter?.notifyDataSetChanged()
        } else {
            previewButton?.visibility = View.VISIBLE
            cropBeans.forEach { cropMode ->
                cropMode.showOrigin = false
            }

            photoAdapter?.notifyDataSetChanged()
        }
    }

    // 广告
    class ShowRewardAdOrigin(host: PreviewActivity) : () -> kotlin.Unit {
        private val host: PreviewActivity

        init {
            this.host = host
        }

        override fun invoke() {
            RewardAdHelper.show(
                RewardAdHelper(host.requireActivity(), host, ReloadRewardCallback(host)),
                host.getString(R.string.AD_REWARD_VIDEO)
            )
        }
    }


    // 保存当前模式下的图片并提示
    fun saveSelectedImages() {
        // Copies of the holder lists are taken first, and only the copy for the current mode is
        // written out.
        val listLowBitmaps = arrayListOf<Bitmap>()
        val listOriginBitmaps = arrayListOf<Bitmap>()
        CropResultHolder.lowResCrops.forEach { bitmap ->
            listLowBitmaps.add(bitmap)
        }
        CropResultHolder.originResCrops.forEach { bitmap ->
            listOriginBitmaps.add(bitmap)
        }
        // Cleared so that a later share sends only this save's files.
        savedFiles.clear()
        // Example: in original mode with three original bitmaps, three files are written,
        // savedFiles ends with size 3, and their names end in _0, _1 and _2.
        if (checkedModeLiveData.value != null && checkedModeLiveData.value == R.id.check_origin) {
            listOriginBitmaps.forEach { bitmap ->
                saveBitmapToFile(requireContext(), bitmap)
            }
            listOriginBitmaps.clear()
        } else {
            listLowBitmaps.forEach { bitmap ->
                saveBitmapToFile(requireContext(), bitmap)
            }
            listLowBitmaps.clear()
        }

        val loadingDialog =
            LoadingDialog()
        val bundle = Bundle()
        bundle.putString("msg", "...")
        loadingDialog.arguments = bundle
        loadingDialog.sizePercent = 70
        loadingDialog.outCancelable = false
        val dialogFragmentManager = childFragmentManager
        // The current time in milliseconds is used as the dialog's fragment tag.
        val delayDismissDialog = System.currentTimeMillis().toString()
        // 反射创建 DialogFragment 实例并设置其显示状态字段
        var dialogClass: Class<*>? = null
        try {
            dialogClass = DialogFragment::class.java
        } catch (e: Exception) {
        }
        try {
            if (dialogClass == null) {
                dialogClass = Class.forName("android.support.v4.app.DialogFragment")
            }
            val dialogInstance = dialogClass!!.getConstructor().newInstance()
            val dismissedField = dialogClass.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(dialogInstance, false)
            val shownByMeField = dialogClass.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(dialogInstance, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The dialog is added through a transaction, and commitAllowingStateLoss lets the commit
        // go through even after the fragment's state has been saved.
        val transaction = dialogFragmentManager.beginTransaction()
        transaction.add(loadingDialog, delayDismissDialog)
        transaction.commitAllowingStateLoss()

        // After 2000 ms DismissDialogTask runs on the Timer's thread, closes the dialog and queues
        // the success toast.
        Timer().schedule(DismissDialogTask(loadingDialog, this), 2000)
    }

    /**
     * CropResultHolder.cropBeans and the local list are cleared only when both are non-empty,
     * while both bitmap lists are always emptied so the next preview starts with no leftover
     * crops.
     */
    override fun onDestroy() {
        super.onDestroy()
        val cropBeanCache = CropResultHolder.cropBeans
        if (cropBeanCache?.size!! > 0 && cropBeans.size > 0) {
            cropBeanCache?.clear()
            cropBeans.clear()
        }
        CropResultHolder.lowResCrops.clear()
        CropResultHolder.originResCrops.clear()
    }

    // 分享当前模式下的图片
    fun shareImages() {
        // 上次保存的文件不存在时重新生成
        val lastSavedFile = File(lastSavedPath)
        // When the last written file still exists, the current savedFiles is shared as it is, even
        // if the quality mode has changed since those files were written.
        if (!lastSavedFile.exists()) {
            savedFiles.clear()
            if (checkedModeLiveData.value != null && checkedModeLiveData.value == R.id.check_origin) {
                CropResultHolder.originResCrops.forEach {
                    saveBitmapToFile(
                        requireContext(),
                        it
                    )
                }
            } else {
                CropResultHolder.lowResCrops.forEach {
                    saveBitmapToFile(
                        requireActivity(),
                        it
                    )
                }
            }
        }
        // Shares whatever savedFiles holds after the optional rewrite above.
        ShareHelper.shareFiles(requireActivity(), savedFiles)
    }

    override fun getPageState(): PageState {
        return pageState
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Light mode draws dark status-bar icons on the white bar.
        requireActivity().window.statusBarColor = Color.WHITE
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        // The check runs before the page is marked as foreground.
        refreshCheckState(requireContext())
        pageState = PageState.FOREGROUND
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Writes one bitmap as a full-quality JPEG into saveDirectory, appends the file to savedFiles
     * and updates lastSavedPath.
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap?) {
        // 生成文件名
        val fileName = "/" + System.currentTimeMillis() + "_" + savedFiles.size + ".jpeg"
        try {
            val directory = File(saveDirectory)
            val file = File(directory, fileName)
            // The path and list entry are recorded before anything is written, so they stay set
            // even when the write below throws an IOException.
            lastSavedPath = file.path.toString()
            savedFiles.add(file)

            // 创建目录
            directory.mkdirs()

            // With a null bitmap, compress is skipped and the file is still created, left empty.
            FileOutputStream(file).use { fileOutputStream -> // 创建文件输出流，用后关闭
                // 将 Bitmap 压缩为 JPEG 格式并写入文件输出流
                bitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fileOutputStream
                )
                fileOutputStream.flush()
            }

            // 通知系统扫描新文件
            val uri = Uri.fromFile(file)
            // The anonymous Intent subclass sets the file URI as its data, and the broadcast asks
            // the media scanner to index the new file.
            val scannerIntent = object : Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE) {
                init {
                    data = uri
                }
            }
            context.sendBroadcast(scannerIntent)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    class ShowRewardAdShare(
        private val host: PreviewActivity,
        private val view: View
    ) : () -> kotlin.Unit {
        override fun invoke() {
            RewardAdHelper.show(
                RewardAdHelper(
                    host.requireActivity(),
                    host,
                    PreviewRewardViewCallback(host, view)
                ),
                host.getString(R.string.AD_REWARD_VIDEO)
            )
        }
    }

    // 广告
    class ShowRewardAdLow(private val host: PreviewActivity) :
        () -> kotlin.Unit {
        override fun invoke() {
            RewardAdHelper.show(
                RewardAdHelper(host.requireActivity(), host, ResumeRewardCallback(host)),
                host.getString(R.string.AD_REWARD_VIDEO)
            )
        }
    }

    companion object {
        /**
         * Compared with the toast icon resource id in SaveToastRunnable.
         */
        const val ZERO = 0

        /**
         * 解锁，可以使用真高清，反之则使用预览按钮
         */
        @JvmStatic
        fun isUnlocked(context: Context): Boolean {
            // Unlocked when the user is a VIP or the auto-ad switch is on.
            return LoginHelper.isVip(context) ||
                AdSwitchHelper.isAutoAdOn()
        }

        // 切换为原图展示
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun onModeSelected(it: PreviewActivity, view: View) {
            // The fragment is passed in explicitly, so its private previewButton can be reached
            // from this companion object.
            it.previewButton?.visibility = View.GONE
            CropResultHolder.lowResCrops.clear()

            // 控制显示的bitmap
            it.cropBeans.forEach { cropBean ->
                cropBean.showOrigin = true
            }
            it.photoAdapter?.notifyDataSetChanged()
            // Stores the clicked view's id as the mode; it is check_origin when this is called
            // from that button's listener.
            it.checkedModeLiveData.value = view.id
        }
    }


    class SaveToastRunnable(private val activity: PreviewActivity) :
        Runnable {
        /**
         * Runs on the main thread, posted there by DismissDialogTask.
         */
        override fun run() {
            // Nothing is shown if the fragment is detached by the time this runs.
            val context = activity.context ?: return
            val iconRes = R.mipmap.ic_download_success
            val toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_icon_msg, null)
            if (iconRes == ZERO) {
                toastView.findViewById<View>(R.id.iv_toast_icon).visibility = View.GONE
            } else {
                toastView.findViewById<ImageView>(R.id.iv_toast_icon).setImageResource(iconRes)
            }
            toastView.findViewById<TextView>(R.id.tv_toast_msg).text = "已经保存到本地"
            val toast = Toast.makeText(context, "已经保存到本地", Toast.LENGTH_LONG)
            // The timer is stored in ToastUtil.timer, and ToastTimerTask receives the toast after
            // 1500 ms.
            val timer = Timer()
            ToastUtil.timer = timer
            timer.schedule(ToastTimerTask(toast), 1500)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = toastView
            toast.show()
        }
    }

    /**
     * Holds the loading dialog and the fragment for the step that runs two seconds after
     * saveSelectedImages.
     */
    class DismissDialogTask(
        private val dialog: LoadingDialog,
        private val activity: PreviewActivity
    ) : TimerTask() {
        /**
         * Runs on the Timer's own background thread, so the toast work is handed to the UI thread
         * through the main looper instead of being done here.
         */
        override fun run() {
            dialog.dismiss()
            Handler(Looper.getMainLooper()).post(SaveToastRunnable(activity))
        }
    }

}
