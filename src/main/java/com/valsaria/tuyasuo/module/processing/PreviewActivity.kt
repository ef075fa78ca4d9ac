/*
 * A fragment hosted by FragmentAttachActivity shows one image, whose path comes from the host
 * activity's intent, and lets the user save or share it. The launch helper packs the path and an
 * ad flag into a bundle, and initView reads both back from the activity intent and may preload an
 * interstitial ad. Save and share run at once when the user status flag is true or ad-free mode is
 * on. Otherwise a purchase dialog offers a reward ad, whose helper holds the same action as its
 * callback. Saving asks for a storage permission first and then runs SavePreviewImageCoroutine.
 */
package com.valsaria.tuyasuo.module.processing

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.util.AdSwitchHelper
import com.welsalia.permission.PermissionHelper
import com.welsalia.topon.module.interstitial.loadAd
import com.welsalia.topon.module.reward.RewardAdHelper
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.ActivityPreviewBinding
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.valsaria.tuyasuo.module.base.createVipBuyDialog
import com.valsaria.tuyasuo.util.LifeCycleInterstitialAdHelper
import com.valsaria.tuyasuo.util.LifeCycleRewardAdHelper
import config.AdConfig
import navigation.IntentBuilder
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import java.io.File

class PreviewActivity : BaseFragment<ActivityPreviewBinding>(), View.OnClickListener {
    companion object PreviewLauncher {
        @JvmStatic
        fun launch(imagePath: String, showAd: Boolean, fragmentOrActivity: BaseFragment<*>) {
            val intentBuilder = IntentBuilder(fragmentOrActivity)
            // These keys must match the extras that initView reads, or the image path arrives as
            // null and showAd falls back to true.
            intentBuilder.bundle = bundleOf("imagePath" to imagePath, "showAd" to showAd)
            // Only the class name is passed, so the host activity creates the fragment and
            // receives the bundle.
            intentBuilder.startFragment(FragmentAttachActivity::class.java, PreviewActivity::class.java.name)
        }
    }

    private val lifeCycleInterstitialAdHelper by LifeCycleInterstitialAdHelper()
    /**
     * Each reward helper holds the action it unlocks, so the rewarded path and the direct path run
     * the same method.
     */
    private val lifeCycleShareRewardAdHelper by LifeCycleRewardAdHelper {
        shareImage()
    }
    private val lifeCycleSaveRewardAdHelper by LifeCycleRewardAdHelper {
        requestStoragePermissionAndSave()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mTopBar?.addLeftBackImageButton()?.setOnClickListener { requireActivity().finish() }
        mTopBar?.setTitle("预览")
        mViewBinding.lifecycleOwner = viewLifecycleOwner // 设置数据绑定的生命周期
        mViewBinding.clickListener = this
        requireActivity().intent.run {
            mViewBinding.imagePath = getStringExtra("imagePath")
            // If the extra is missing, the default of true means an interstitial is still loaded
            // when the ad switch allows it.
            val showAd = getBooleanExtra("showAd", true)
            if (showAd && AdSwitchHelper.isAdEnabled(AdConfig.INTERSTITIAL_KEY)) {
                lifeCycleInterstitialAdHelper.loadAd(AdConfig.INTERSTITIAL_ID)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.downloadButton -> {
                // A missing user or a null status counts as not VIP, so the dialog path is taken.
                val vip = AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus ?: false
                if (vip || AdSwitchHelper.isAdFree()) {
                    requestStoragePermissionAndSave()
                } else {
                    createVipBuyDialog {
                        RewardAdHelper.show(lifeCycleSaveRewardAdHelper, AdConfig.REWARD_ID)
                    }.show(this)
                }
            }

            R.id.shareButton -> {
                val vip = AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus ?: false
                if (vip || AdSwitchHelper.isAdFree()) {
                    shareImage()
                } else {
                    createVipBuyDialog {
                        RewardAdHelper.show(lifeCycleShareRewardAdHelper, AdConfig.REWARD_ID)
                    }.show(this)
                }
            }
        }
    }

    fun requestStoragePermissionAndSave() {
        // On Android 11 (API 30) and later, all-files access is requested; on older versions,
        // legacy write access is requested.
        val permissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        PermissionHelper.request(
            this,
            permissionName,
            "保存图片需要文件权限",
            "您拒绝了权限申请，此功能不可用"
        ) {
            // The save runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed mid-save.
            lifecycleScope.launch {
                SavePreviewImageCoroutine(this@PreviewActivity).save()
            }
        }
    }

    fun shareImage() {
        val sharedIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            // The FileProvider authority is the package name, so the manifest provider must
            // declare that exact authority. The file path comes from the binding set in initView.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(),
                requireContext().packageName, File(mViewBinding.imagePath)))
        }
        startActivity(Intent.createChooser(sharedIntent, "分享到"))
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Light mode pairs dark status-bar icons with the white bar colour set next.
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
    }
}
