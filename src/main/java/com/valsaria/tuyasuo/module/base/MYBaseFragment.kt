/*
 * Base for app screens bound to any ViewDataBinding. provideViewModel returns null unless a
 * subclass overrides it.
 */
package com.valsaria.tuyasuo.module.base

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.BaseViewModel

/** An app screen with its layout from getLayoutId() and the view model it provides. */
abstract class MYBaseFragment : BaseFragment<ViewDataBinding>() {
    open fun provideViewModel(): BaseViewModel? = null
}
