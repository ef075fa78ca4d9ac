package com.valsaria.tuyasuo.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** A screen's view model, kept for as long as the screen. */
inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> = viewModels()
