/*
 * Builds the custom header Bundle. b() replaces it with sdk_version from the config service,
 * adding boe_header only when do_.g_3 is set. c() returns the last Bundle built, which is empty
 * before b() runs.
 */
package g.main

import android.os.Bundle
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService

object dn {
  private var headers = Bundle()

  fun b() {
    val bundle = Bundle()
    // The !! makes b() throw when no IGameSdkConfigService provider exists.
    bundle.putString("sdk_version", ModuleManager.getService(IGameSdkConfigService::class.java)!!.getSdkVersion())
    do_.g_3?.let { bundle.putString("boe_header", it) }
    headers = bundle
  }

  fun c(): Bundle = headers
}
