/*
 * Builds the two-tab shell. Each tab tap creates a fresh fragment, swaps it into the container and
 * marks the matching tab selected. A shared-preference flag sends the first launch on to the
 * guide, which FragmentAttachActivity hosts by class name.
 */
package com.valsaria.tuyasuo.module.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.ActivityMainBinding
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity
import com.valsaria.tuyasuo.module.splash.GuideActivity
import com.valsaria.tuyasuo.module.work.WorkListFragment

/**
 * The launcher: the home page and the works list behind two tabs. The first start opens the guide.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding.root)
        binding.tabHome.setOnClickListener { showTab(HomeFragment()) }
        binding.tabWorks.setOnClickListener { showTab(WorkListFragment()) }
        // On recreation the fragment manager restores the container's fragment, so only a first
        // creation adds the home page.
        if (savedInstanceState == null) {
            showTab(HomeFragment())
        }
        val preferences = getSharedPreferences("app", MODE_PRIVATE)
        if (preferences.getBoolean("first_start", true)) {
            // The flag is cleared before the guide starts, so the guide opens once even if the
            // user leaves it early. A missing key counts as a first start.
            preferences.edit().putBoolean("first_start", false).apply()
            startActivity(
                Intent(this, FragmentAttachActivity::class.java)
                    .putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, GuideActivity::class.java.name)
            )
        }
    }

    private fun showTab(fragment: Fragment) {
        binding.tabHome.isSelected = fragment is HomeFragment
        binding.tabWorks.isSelected = fragment is WorkListFragment
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
