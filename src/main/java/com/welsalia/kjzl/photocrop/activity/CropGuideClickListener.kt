/*
 * Handles a click in one of two ways chosen by action: 0 treats the fragment as a CropActivity and
 * runs selectGrid(6) only for a logged-in VIP user, while any other value treats it as a
 * GuideActivity and either moves its pager one page on or, on the last page, opens MainActivity
 * and finishes the host activity. Each branch casts fragment, so the action and the fragment
 * passed in must agree or the cast throws ClassCastException.
 */
package com.welsalia.kjzl.photocrop.activity

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.LoginHelper
import com.valsaria.tuyasuo.module.main.MainActivity
import com.valsaria.tuyasuo.module.splash.GuideActivity
import navigation.IntentBuilder
import callback.CallbackHolder

class CropGuideClickListener(@JvmField val fragment: BaseFragment<*>, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = fragment as CropActivity
                val context = activity.requireContext()
                // Without login or VIP the registered callback takes over
                val callback = if (LoginHelper.getUser(context) == null) {
                    // If no not-logged-in handler is registered, the click does nothing.
                    CallbackHolder.onNotLoggedIn ?: return
                } else {
                    if (LoginHelper.isVip(activity.requireContext())) {
                        activity.selectGrid(6)
                        return
                    }
                    CallbackHolder.onNotVip ?: return
                }
                callback.invoke(activity.requireContext())
            }
            else -> {
                val activity = fragment as GuideActivity
                // With three pages, lastIndex is 2, so a click on page 2 ends the guide instead of
                // paging.
                if (activity.getBinding().pager.currentItem == activity.pages.lastIndex) {
                    val intentBuilder = IntentBuilder(activity)
                    intentBuilder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intentBuilder.startFragment(MainActivity::class.java, null)
                    // Finishing the host activity after starting MainActivity keeps the guide off
                    // the back stack.
                    activity.requireActivity().finish()
                } else {
                    val pager: ViewPager2 = activity.getBinding().pager
                    pager.currentItem = pager.currentItem + 1
                }
            }
        }
    }
}
