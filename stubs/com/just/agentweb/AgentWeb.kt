// Stand-in for the AgentWeb library (com.just.agentweb), not served by the registries here.
package com.just.agentweb

import android.webkit.WebSettings
import android.webkit.WebView

interface IAgentWebSettings<T : WebSettings> {
  fun toSetting(webView: WebView): IAgentWebSettings<*>

  fun getWebSettings(): T
}

open class WebViewClient : android.webkit.WebViewClient()
