package com.valsaria.tuyasuo.module.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.kjzl.photocrop.activity.CropGuideClickListener
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.ActivityGuideBinding
import com.valsaria.tuyasuo.databinding.ItemBannerGuideBinding

/**
 * The first-start guide: a pager of its pages; next moves on and, on the last page, opens the app.
 */
class GuideActivity : BaseFragment<ActivityGuideBinding>() {
    val pages = listOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.pager.adapter = object : RecyclerView.Adapter<BaseViewHolder<ItemBannerGuideBinding>>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(ItemBannerGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: BaseViewHolder<ItemBannerGuideBinding>, position: Int) {
                holder.binding.image.setImageResource(pages[position])
            }

            override fun getItemCount() = pages.size
        }
        mViewBinding.btnNext.setOnClickListener(CropGuideClickListener(this, 1))
    }
}
