/*
 * Turns a fragment class name from the intent into a full-screen screen, and finishes at once when
 * the name is missing.
 */
package com.valsaria.tuyasuo.module.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the fragment whose class its intent names; the screens read their extras from this
 * activity's intent.
 */
class FragmentAttachActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_FRAGMENT = "fragmentName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }
}
