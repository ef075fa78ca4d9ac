/*
 * Home screen view model. It adds nothing to MYBaseViewModel and is built from the Application.
 */
package com.valsaria.tuyasuo.module.main

import android.app.Application
import com.valsaria.tuyasuo.module.base.MYBaseViewModel

class HomeViewModel(app: Application) : MYBaseViewModel(app) {
}
