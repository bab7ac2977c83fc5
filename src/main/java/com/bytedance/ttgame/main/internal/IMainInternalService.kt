/*
 * Contract for the main SDK service. It covers device and install ids, the app context, config and
 * session, event and monitor logging, language handling, web page helpers, a thread-aware Timber
 * tree and executors chosen by type. isEmulator answers through an ICallback instead of returning
 * a value.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context
import android.util.Log
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebViewClient
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.ExecutorService

interface IMainInternalService {
  /**
   * Each level carries the matching android.util.Log priority, so callers such as ek can pass it
   * straight to Log.println.
   */
  enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
  }
  val deviceId: String
  fun getAppContext(): Context
  fun getInstallId(): String
  fun getPangoLinkChannel(context: Context?): String
  fun isEmulator(callback: ICallback<EmulatorResult>?)
  fun getSdkConfig(): SdkConfig
  fun getApplogSession(): String
  fun sendLog(event: String, eventParams: JSONObject?)
  fun monitorCommonLog(type: String, commonParams: JSONObject?)
  fun getCurrentLanguage(): String
  fun changeContextLocale(ctx: Context?): Context
  fun generateWebSettings(): IAgentWebSettings<*>
  fun newSslWebViewClient(): WebViewClient
  fun newThreadAwareDebugTree(): Timber.DebugTree
  /**
   * Executors are kept per type, so asking twice for the same type gives back the same instance.
   */
  fun getExecutor(type: Int): ExecutorService
}
