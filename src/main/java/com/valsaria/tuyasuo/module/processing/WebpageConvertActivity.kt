package com.valsaria.tuyasuo.module.processing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.valsaria.tuyasuo.R
import com.valsaria.tuyasuo.databinding.InflateImageWebpageConvertBinding
import com.valsaria.tuyasuo.di.viewModel
import com.valsaria.tuyasuo.module.base.BaseImageProcessingActivity
import com.valsaria.tuyasuo.module.base.ImageProcessingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/** Loads the URL in a WebView and, once the page has finished, saves what it shows. */
class WebpageConvertActivity : BaseImageProcessingActivity<ImageProcessingViewModel>() {
    // Its own JVM getter name: getViewModel() is the override below.
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModel<ImageProcessingViewModel>()
    override fun getViewModel() = viewModel

    private lateinit var webBinding: InflateImageWebpageConvertBinding

    /** Raised by the done button; the next finished page is saved. */
    private var capturing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar?.setTitle("网页转图片")
        mViewBinding.previewLayout.visibility = View.GONE
        webBinding = InflateImageWebpageConvertBinding.inflate(layoutInflater, mViewBinding.attachLayout, true)
        webBinding.webView.settings.javaScriptEnabled = true
        webBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                if (!capturing) return
                capturing = false
                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                lifecycleScope.launch {
                    viewModel.showLoading.value = true
                    val file = withContext(Dispatchers.IO) { saveBitmap(bitmap, Bitmap.CompressFormat.PNG) }
                    viewModel.showLoading.value = false
                    PreviewActivity.launch(file.path, true, this@WebpageConvertActivity)
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id != R.id.btn_done) return super.onClick(v)
        val url = webBinding.etUrl.text.toString().trim()
        if (url.isEmpty()) {
            ToastUtil.show(this, "请输入网址")
            return
        }
        capturing = true
        webBinding.webView.loadUrl(if (url.contains("://")) url else "https://$url")
    }
}
