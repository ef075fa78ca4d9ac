/*
 * Collects extras and flags, then builds and launches the intent in one call.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.valsaria.tuyasuo.module.base.FragmentAttachActivity

/**
 * Starts an activity from a fragment; with a fragment name the activity (FragmentAttachActivity)
 * hosts that fragment. The extras stay on the started activity's intent.
 */
class IntentBuilder(private val fragment: Fragment) {
    /**
     * Optional extras, copied onto the intent before the ones from putExtra.
     */
    var bundle: Bundle? = null
    var flags = 0
    private val extras = Bundle()

    fun putExtra(key: String, value: ArrayList<out Parcelable>) {
        extras.putParcelableArrayList(key, value)
    }

    fun startFragment(activityClass: Class<out Activity>, fragmentName: String?) {
        val intent = Intent(fragment.requireContext(), activityClass)
        bundle?.let { intent.putExtras(it) }
        // Put after bundle, so a key set through putExtra wins over the same key in bundle. The
        // fragment name then overwrites EXTRA_FRAGMENT from either.
        intent.putExtras(extras)
        fragmentName?.let { intent.putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, it) }
        // With the default of zero, no flags are added.
        intent.addFlags(flags)
        fragment.startActivity(intent)
    }
}
