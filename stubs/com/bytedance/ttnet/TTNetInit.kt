// Stand-in for the maker's network stack TTNet, which can't be had here: it records its start.
package com.bytedance.ttnet

import android.app.Application
import android.content.Context
import g.wrapper.baselib.ttnet.ag

object TTNetInit {
  var context: Context? = null
  var application: Application? = null
  var config: ag.b? = null
  var appSide: ag.i? = null
  var kernelStarted = false

  fun tryInitTTNet(context: Context, application: Application, config: ag.b?, appSide: ag.i?, extra: Any?, mainProcess: Boolean) {
    this.context = context
    this.application = application
    this.config = config
    this.appSide = appSide
  }

  fun preInitCronetKernel() {
    check(context != null) { "tryInitTTNet has not been called" }
    kernelStarted = true
  }
}
