/*
 * Handles every SSL error on a page by logging a warning through Timber and cancelling the load,
 * so it never proceeds past a bad certificate.
 */
package g.main

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.just.agentweb.WebViewClient
import timber.log.Timber

class fh : WebViewClient() {
  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
    Timber.w("SSL error: %s", error)
    handler.cancel()
  }
}
