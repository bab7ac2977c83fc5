/*
 * Applies web settings to a WebView for AgentWeb. toSetting enables JavaScript and DOM storage and
 * returns itself; getWebSettings throws until toSetting has run. a() makes a new instance on each
 * call.
 */
package g.main

import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.IAgentWebSettings

class fg private constructor() : IAgentWebSettings<WebSettings> {
  private lateinit var settings: WebSettings

  override fun toSetting(webView: WebView): IAgentWebSettings<*> {
    settings = webView.settings
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    return this
  }

  override fun getWebSettings(): WebSettings = settings

  companion object {
    fun a(): fg = fg()
  }
}
