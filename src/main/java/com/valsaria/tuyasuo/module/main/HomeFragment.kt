/*
 * Home screen with an endless auto-advancing banner and one entry per image tool. onClick opens
 * the tool's screen inside FragmentAttachActivity, passing its class name. The banner's adapter
 * reports Int.MAX_VALUE items, cycles three images by position, and starts mid-range. A
 * main-looper Handler advances it: each page selection cancels any pending scroll message and
 * posts a new one 3000 ms later, so selections and scrolls drive each other. onDestroyView removes
 * that message so the loop ends with the view.
 */
package com.valsaria.tuyasuo.module.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.kjzl.photocrop.activity.CropActivity
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.FragmentHomeBinding
import com.valsaria.tuyasuo.databinding.ItemBannerGuideBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.valsaria.tuyasuo.module.base.MYBaseFragment
import com.valsaria.tuyasuo.module.processing.CompressActivity
import com.valsaria.tuyasuo.module.processing.ConvertFormatActivity
import com.valsaria.tuyasuo.module.processing.ImprovePixelActivity
import com.valsaria.tuyasuo.module.processing.OneKeyMattingActivity
import com.valsaria.tuyasuo.module.processing.RatioScaleActivity
import com.valsaria.tuyasuo.module.processing.ResizeActivity
import com.valsaria.tuyasuo.module.processing.StickerActivity
import com.valsaria.tuyasuo.module.processing.WebpageConvertActivity
import navigation.IntentBuilder

class HomeFragment : MYBaseFragment(), View.OnClickListener {
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Kept only so onDestroyView can cancel the pending scroll. It is null before the view exists
     * and after it is destroyed.
     */
    private var handler: Handler? = null
    override fun onClick(v: View) {
        // Each id maps to one screen class. Ids not listed do nothing.
        when (v.id) {
            R.id.watermark -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, CompressActivity::class.java.name)
            }
            R.id.webpage_convert -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, WebpageConvertActivity::class.java.name)
            }
            R.id.format_convert -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, ConvertFormatActivity::class.java.name)
            }
            R.id.photo_crop -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, CropActivity::class.java.name)
            }
            R.id.aspect_ratio -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, RatioScaleActivity::class.java.name)
            }
            R.id.resize -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, ResizeActivity::class.java.name)
            }
            R.id.up_scale -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, ImprovePixelActivity::class.java.name)
            }
            R.id.cutout -> {
                // Fully qualified because the photocrop CropActivity is already imported for
                // photo_crop. The two ids open different classes.
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, com.valsaria.tuyasuo.module.processing.CropActivity::class.java.name)
            }
            R.id.photo_matting -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, OneKeyMattingActivity::class.java.name)
            }
            R.id.sticker -> {
                IntentBuilder(this).startFragment(FragmentAttachActivity::class.java, StickerActivity::class.java.name)
            }
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun getLayoutId() = R.layout.fragment_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the base class inflated a FragmentHomeBinding from getLayoutId. Setting the
        // view's lifecycle owner ties the binding to the view's lifetime.
        with(mViewBinding as FragmentHomeBinding) {
            page = this@HomeFragment
            lifecycleOwner = viewLifecycleOwner

            // 设置 ViewPager2 适配器
            viewPager.adapter = object : RecyclerView.Adapter<BaseViewHolder<ItemBannerGuideBinding>>() {
                private val banners = listOf(R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3)

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemBannerGuideBinding> {
                    return BaseViewHolder(ItemBannerGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }

                override fun onBindViewHolder(holder: BaseViewHolder<ItemBannerGuideBinding>, position: Int) {
                    // Positions wrap over the three images. For example, 1073741824 % 3 = 1, which
                    // shows banner_2.
                    val resId = banners[position % banners.size]
                    holder.binding.image.setImageResource(resId)
                }

                // The huge count lets the pager keep scrolling forward without reaching an end.
                override fun getItemCount() = Integer.MAX_VALUE
            }

            // 自动轮播
            val handler = Handler(Looper.getMainLooper(), AutoScrollCallback(viewPager))
            this@HomeFragment.handler = handler

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Removing first keeps at most one scroll pending, so a manual swipe restarts
                    // the 3000 ms wait.
                    handler.removeMessages(AutoScrollCallback.MSG_AUTO_SCROLL)
                    handler.sendEmptyMessageDelayed(AutoScrollCallback.MSG_AUTO_SCROLL, 3000)
                }
            })

            // 1073741823 is divisible by 3, so the first page shows banner_1 and there is room to
            // swipe back. The callback registered above sees this selection and schedules the
            // first scroll.
            viewPager.setCurrentItem(1073741823, false)
        }
    }

    /** The view's banner stops with it; a new view starts its own loop. */
    override fun onDestroyView() {
        super.onDestroyView()
        // Otherwise a message posted for the old view could still scroll its detached pager.
        handler?.removeMessages(AutoScrollCallback.MSG_AUTO_SCROLL)
        handler = null
    }

    private class AutoScrollCallback(private val viewPager2: ViewPager2) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_AUTO_SCROLL) {
                val current = viewPager2.currentItem
                // The onPageSelected that follows posts the next message, which closes the loop.
                viewPager2.setCurrentItem(current + 1, true)
                return true
            }
            return false
        }

        companion object {
            const val MSG_AUTO_SCROLL = 14354
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
