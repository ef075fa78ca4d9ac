package com.valsaria.tuyasuo.module.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.kjzl.photocrop.activity.CropMenuClickListener
import com.welsalia.kjzl.photocrop.activity.ListObserver
import com.welsalia.kjzl.photocrop.activity.WorkSelectAllClickListener
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.FragmentWorkListBinding
import com.valsaria.tuyasuo.databinding.ItemWorkListBinding
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import java.io.File

/**
 * The images the tools have written, newest first, each with a check bound to selectedList.
 */
class WorkListFragment : BaseListActivity() {
    val selectedList = ObservableArrayList<String>()
    val adapter = WorkAdapter(selectedList)
    private val works = MutableLiveData<List<String>>()

    override fun getLayoutId() = R.layout.fragment_work_list

    override fun getListAdapter(): ListAdapter<*, *> = adapter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = mViewBinding as FragmentWorkListBinding
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.selectAll.setOnClickListener(WorkSelectAllClickListener(this, 1))
        binding.delete.setOnClickListener(CropMenuClickListener(this, 2))
        selectedList.addOnListChangedCallback { adapter.notifyDataSetChanged() }
        works.observe(viewLifecycleOwner, ListObserver(this, 2))
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        works.value = BaseImageProcessingActivity.worksDir(requireContext()).listFiles().orEmpty()
            .sortedByDescending { it.lastModified() }.map { it.path }
    }

    class WorkAdapter(private val selectedList: ObservableArrayList<String>) :
        ListAdapter<String, BaseViewHolder<ItemWorkListBinding>>(PathDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(ItemWorkListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<ItemWorkListBinding>, position: Int) {
            val path = getItem(position)
            Glide.with(holder.itemView).load(File(path)).into(holder.binding.image)
            holder.binding.check.setOnCheckedChangeListener(null)
            holder.binding.check.isChecked = path in selectedList
            holder.binding.check.setOnCheckedChangeListener { _, checked ->
                if (!checked) selectedList.remove(path) else if (path !in selectedList) selectedList.add(path)
            }
        }
    }

    private object PathDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
