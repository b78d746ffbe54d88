/*
 * Shows one web page inside the app: jump packs a URL and title into the Intent, and init reads
 * them back, configures the WebView and loads the URL. The back key walks the WebView's history
 * before it closes the screen.
 */
package com.lorlalia.bookfilm.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import com.lorlalia.bookfilm.base.BaseActivity
import com.lorlalia.bookfilm.databinding.ActivityMyWebviewBinding

/**
 * 网页页面
 */
class WebViewActivity : BaseActivity<ActivityMyWebviewBinding>() {
    /**
     * Set once in init from the "loadUrl" extra.
     */
    private var url = ""

    override fun init() {
        // String.valueOf on a missing extra yields the text "null", which is then loaded as the
        // URL and shown as the title.
        url = java.lang.String.valueOf(intent.getStringExtra("loadUrl"))
        binding.webViewTitle.text = java.lang.String.valueOf(intent.getStringExtra("title"))
        val settings = binding.webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = false
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        // File and content access stay on, but pages loaded from file URLs cannot reach other file
        // or cross-origin content.
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // The safe-browsing setting exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = false
        }
        binding.webview.loadUrl(url)
    }

    override fun setBinding(): ActivityMyWebviewBinding = ActivityMyWebviewBinding.inflate(layoutInflater)

    override fun initListener() {

        binding.backBtn.setOnClickListener{
            finish()
        }
    }

    //    回退键响应，使Webview可以回退
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only while the WebView has history; otherwise default handling closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack() //goBack()表示返回webView的上一页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The extra keys here must match the ones init reads.
         */
        fun jump(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("loadUrl", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
