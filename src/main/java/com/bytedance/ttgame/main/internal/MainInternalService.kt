/*
 * Implements IMainInternalService by passing each call on, keeping no state of its own. Device and
 * install ids go to ly, while config, applog session, environment, memory level and event logging
 * go to ed.f(). Monitoring goes to eo.b_2, language and locale to eg, and executors to ey. The
 * remaining methods build web-view settings and a client, a debug log tree, and start the network
 * stack. The other files reach this class through ModuleManager.getService for sendLog and
 * getAppContext.
 */
package com.bytedance.ttgame.main.internal

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttnet.TTNetInit
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebViewClient
import g.base.ly
import g.main.dn
import g.main.dr
import g.main.ed
import g.main.eg
import g.main.ek
import g.main.en
import g.main.eo
import g.main.ep
import g.main.et
import g.main.ey
import g.main.fg
import g.main.fh
import g.wrapper.baselib.ttnet.ag
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class MainInternalService : IMainInternalService {
  override fun getAppContext(): Context {
    // Returns the static field ed.b unchanged; GameSdkConfigService.getSdkVersion opens its assets
    // through this context.
    return ed.b
  }

  override val deviceId: String
    get() = ly.a().b().a()

  override fun getInstallId(): String {
    return ly.a().b().b()
  }

  override fun getPangoLinkChannel(context: Context?): String {
    return ly.a().b().a(context)
  }

  override fun isEmulator(callback: ICallback<EmulatorResult>?) {
    dr.a().a(callback)
  }

  override fun getSdkConfig(): SdkConfig {
    return ed.f().g()
  }

  fun getChannelConfig(): Map<String, Any> {
    return ed.f().h()
  }

  override fun getApplogSession(): String {
    return ed.f().b()
  }

  override fun sendLog(event: String, eventParams: JSONObject?) {
    ed.f().a(event, eventParams)
  }

  /**
   * The override above has no addPrefix flag; both versions call ed.f().a, and the parameter list
   * decides which overload runs.
   */
  fun sendLog(addPrefix: Boolean, event: String?, eventParams: JSONObject?) {
    ed.f().a(addPrefix, event, eventParams)
  }

  /**
   * 低频错误指标
   */
  override fun monitorCommonLog(type: String, commonParams: JSONObject?) {
    eo.b_2.b(type, commonParams)
  }

  /**
   *高频错误指标
   */
  fun monitorEvent(
          serviceName: String?,
          category: JSONObject?,
          metric: JSONObject?,
          extra: JSONObject?
  ) {
    eo.b_2.a(serviceName, category, metric, extra)
  }

  /**
   * 圈选指标上报
   */
  fun monitorSLA(sendDuration: Long, sendTime: Long, sendUrl: String?, sendIp: String?,
                          traceCode: String?, status: Int, extJson: JSONObject) {
    // SLA and API-error reports take the same seven parameters and differ only in calling a versus
    // b, plus whether extJson may be null.
    eo.b_2.a(sendDuration,sendTime,sendUrl,sendIp,traceCode,status, extJson)
  }

  /**
   * 圈选APIerror指标上报
   */
  fun monitorApiError(sendDuration: Long, sendTime: Long, sendUrl: String?, sendIp: String?,
                               traceCode: String?, status: Int, extJson: JSONObject?) {
    eo.b_2.b(sendDuration,sendTime,sendUrl,sendIp,traceCode,status, extJson)
  }

  fun monitorStatusRate(serviceName: String?, status: Int, logExtra: JSONObject?) {
    // monitorStatusRate and monitorDuration both call eo.b_2.a with three arguments, and only the
    // type of the second one (Int or JSONObject?) tells the two apart.
    eo.b_2.a(serviceName,status,logExtra)
  }

  fun monitorDuration(serviceName: String?, value: JSONObject?, logExtra: JSONObject?) {
    eo.b_2.a(serviceName,value,logExtra)
  }
  fun getEnv(): String {
    return ed.f().a()
  }

  fun alog(level: IMainInternalService.LogLevel, tag: String, message: String) {
    ek.a.a(level, tag, message)
  }

  override fun getCurrentLanguage(): String {
    return eg.a()
  }

  override fun changeContextLocale(ctx: Context?): Context {
    return eg.a(ctx)
  }


  /**
   * 更新AppLog自定义Header
   * 用于更新AppLog https请求时的自定义Header
   */
  fun appLogUpdateCustomHeaders() {
    dn.b()
  }

  /**
   * 获取AppLog自定义Header AppLog https请求时附带
   * @return AppLog请求时的自定义Header
   */
  fun appLogGetCustomHeaders(): Bundle {
    return  dn.c()
  }

  override fun generateWebSettings(): IAgentWebSettings<*> {
    return fg.a()
  }

  override fun newSslWebViewClient(): WebViewClient {
    return fh()
  }

  override fun newThreadAwareDebugTree(): Timber.DebugTree {
    return en()
  }

  override fun getExecutor(type: Int): ExecutorService {
    // Passes type straight to ey.a().a; OptionalModuleHelper uses type 0 for its uploads.
    return ey.a().a(type)
  }

  fun getScheduledExecutor(): ScheduledExecutorService {
    return ey.a().b()
  }

  fun getMemoryLevel(): Int {
    return ed.f().e()
  }

  fun initNet(context: Context, config: Any) {
    // The cast throws ClassCastException unless the context is an Application instance, so an
    // Activity context fails here.
    val application = context as Application
    et.a(context)
    // config must be an ag.b or null, or the cast throws. Both the application context and the
    // given context are passed, along with a new ep built from the context.
    TTNetInit.tryInitTTNet(application.applicationContext, context, config as ag.b?, ep(context), null, true)
    // The Cronet kernel pre-init runs only after tryInitTTNet returns.
    TTNetInit.preInitCronetKernel()
  }

}
