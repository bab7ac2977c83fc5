/*
 * Holds the SDK's start-up state as a singleton. init stores the application in the companion
 * field b, keeps the SdkConfig, creates a session id, registers for memory callbacks and then
 * starts the config service found through ModuleManager. The config, channel, environment and
 * session getters work only after init, because config is lateinit. Events go to LogServer.send
 * with kind "event".
 */
package g.main

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import logserver.LogServer
import org.json.JSONObject
import java.util.UUID

class ed private constructor() : ComponentCallbacks2 {
  private lateinit var config: SdkConfig
  private var session = ""
  private var memoryLevel = 0

  /** The SDK's start. */
  fun init(app: Application, sdkConfig: SdkConfig) {
    b = app
    config = sdkConfig
    // Each init call replaces the session with a new random UUID, whose string form is 36
    // characters long.
    session = UUID.randomUUID().toString()
    app.registerComponentCallbacks(this)
    // The !! makes init throw when no IGameSdkConfigService provider is found.
    ModuleManager.getService(IGameSdkConfigService::class.java)!!.init(app)
  }

  fun g(): SdkConfig = config

  fun h(): Map<String, Any> = config.channelConfig

  fun a(): String = config.env

  fun b(): String = session

  fun e(): Int = memoryLevel

  fun a(event: String, params: JSONObject?) = a(false, event, params)

  /**
   * Example: addPrefix true with event "e2" sends the name "gsdk_e2"; false passes the event
   * through unchanged, null included.
   */
  fun a(addPrefix: Boolean, event: String?, params: JSONObject?) {
    LogServer.send("event", if (addPrefix) "gsdk_$event" else event, params)
  }

  /**
   * Only the latest trim level is kept; e() reports 0 until the first call.
   */
  override fun onTrimMemory(level: Int) {
    memoryLevel = level
  }

  override fun onConfigurationChanged(newConfig: Configuration) {}

  override fun onLowMemory() {}

  companion object {
    /**
     * Set by init and read by eg; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var b: Context
    private val instance = ed()

    fun f(): ed = instance
  }
}
