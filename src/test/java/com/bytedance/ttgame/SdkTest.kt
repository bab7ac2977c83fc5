/*
 * Robolectric tests that reach the main and config services through ModuleManager. They check what
 * reaches LogServer, Logcat, Build values, package info and TTNetInit. start() empties
 * LogServer.kept and runs ed.init before every test, so each test sees only its own log entries
 * and a fresh session. Most assertions compare the rendered entries in sent against exact strings,
 * so field order and spelling in the JSON matter.
 */
package com.bytedance.ttgame

import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.bytedance.ttgame.channel.OptionalModuleHelper
import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper
import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper.Companion.ACTION_DENIED_WITH_NO_REMIND
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.*
import com.bytedance.ttnet.TTNetInit
import g.main.dv
import g.main.ed
import g.wrapper.baselib.ttnet.ag
import logserver.LogServer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SdkTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Getters re-fetch on each use, and ModuleManager's cache returns the same instance every time.
   */
  private val main get() = ModuleManager.getService(IMainInternalService::class.java) as MainInternalService
  private val config get() = ModuleManager.getService(IGameSdkConfigService::class.java) as GameSdkConfigService
  /**
   * Renders each kept entry as "kind name json", for example "event gsdk_e2 {}".
   */
  private val sent get() = LogServer.kept.map { "${it.kind} ${it.name} ${it.json}" }

  @Before fun start() {
    // Clearing first keeps entries from earlier tests out of sent.
    LogServer.kept.clear()
    ed.f().init(app, SdkConfig("test", mapOf("channel" to "c1")))
  }

  @Test fun moduleVersionsReport() {
    OptionalModuleHelper(app).uploadOptionalModuleData(dv.a())
    // Waits on an empty task; executor 0 runs tasks one at a time in order, so anything queued on
    // it before has finished.
    main.getExecutor(0).submit {}.get()
    // %s takes the component name; two entries are expected, "gsdk" first and then "main".
    val json = """event gsdk_version_upload {"platform":"android","game_version":"2.3.0","component_name":"%s","component_version":""}"""
    assertEquals(listOf(json.format("gsdk"), json.format("main")), sent)
  }

  @Test fun sdkVersion() {
    assertEquals(listOf("1.0.0", "1.0.0"), listOf(config.getSdkVersion(), config.getGlobalSdkVersion()))
  }

  @Test fun permissionReport() {
    PermissionUserActionHelper.setGameInfo(app, JSONObject().put("server", "s1"))
    config.setUniqueId("u1")
    PermissionUserActionHelper.reportUserSelect(null, "p", ACTION_DENIED_WITH_NO_REMIND)
    // Only one entry is expected, so the call with a null context must add nothing.
    PermissionUserActionHelper.reportUserSelect(app, "p", ACTION_DENIED_WITH_NO_REMIND)
    assertEquals("""[event permission_click {"server":"s1","permission_name":"p","permission_id":-2,"user_unique_id":"u1"}]""", "$sent")
  }

  @Test fun userConfig() {
    config.setUniqueId("u1")
    config.setAccessToken("t1")
    config.setAdid("ad1")
    // The first change to "u2" returns true; repeating the same id returns false.
    assertTrue(config.setUniqueId("u2") && !config.setUniqueId("u2"))
    // A fresh instance reads the same values, showing that the state outlives the object.
    val again = GameSdkConfigService()
    assertEquals(listOf("u2", "u1", "t1"), listOf(again.uniqueId, again.getsUniqueIdLast(), again.accessToken))
    again.resetUserInfo()
    // The reset clears the unique id and token but keeps the ad id.
    assertEquals(listOf(null, null, "ad1"), listOf(config.uniqueId, config.accessToken, config.adid))
  }

  @Test fun analyticsAndState() {
    main.sendLog("e1", null)
    main.sendLog(true, "e2", JSONObject())
    assertEquals(listOf("event e1 null", "event gsdk_e2 {}"), sent)
    assertEquals(listOf("test", mapOf("channel" to "c1"), app, "test"),
      listOf(main.getEnv(), main.getChannelConfig(), main.getAppContext(), main.getSdkConfig().env))
    // The session is a UUID string, which is 36 characters long.
    assertEquals(36, main.getApplogSession().length)
    // The trim reaches ed through the callbacks registered in init.
    app.onTrimMemory(15)
    assertEquals(15, main.getMemoryLevel())
  }

  @Test fun executors() {
    assertSame(main.getExecutor(0), main.getExecutor(0))
    assertEquals(1, main.getExecutor(0).submit<Int> { 1 }.get())
    // The scheduler runs the task after 1 ms and get() returns its value.
    assertEquals(2, main.getScheduledExecutor().schedule<Int>({ 2 }, 1, TimeUnit.MILLISECONDS).get())
  }

  @Test fun deviceIdentity() {
    val ids = listOf(main.deviceId, main.getInstallId())
    // The two ids must differ, be non-empty and stay the same on a second read.
    assertTrue(ids[0] != ids[1] && "" !in ids && ids == listOf(main.deviceId, main.getInstallId()))
    assertEquals("", main.getPangoLinkChannel(app))
    // The shadow's mutable package info lets the test add meta-data after the first read returned
    // "".
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    info.metaData = Bundle().apply { putString("PANGOLINK_CHANNEL", "pl1") }
    assertEquals("pl1", main.getPangoLinkChannel(app))
  }

  @Test fun emulatorCheck() {
    val results = ArrayList<Boolean>()
    val callback = object : ICallback<EmulatorResult> { override fun onSuccess(result: EmulatorResult) { results += result.isEmulator } }
    main.isEmulator(callback)
    // Before this line the default Robolectric build must read as a real device; the "generic"
    // fingerprint flips the result to true.
    ShadowBuild.setFingerprint("generic/sdk_gphone_x86")
    main.isEmulator(callback)
    assertEquals(listOf(false, true), results)
  }

  @Test fun monitorLogs() {
    val x = JSONObject().put("k", 1)
    main.monitorCommonLog("t", x)
    main.monitorEvent("s", x, null, null)
    main.monitorSLA(5, 6, "u", "ip", "tc", 200, x)
    main.monitorApiError(5, 6, "u", "ip", "tc", 500, x)
    main.monitorStatusRate("s", 1, x)
    main.monitorDuration("s", x, null)
    // One entry per call, in call order, checked by kind and name.
    assertEquals("common_log t,event s,sla u,api_error u,status_rate s,duration s", LogServer.kept.joinToString(",") { "${it.kind} ${it.name}" })
    // Every entry carries {"k":1}, and sent[3] is the api_error entry with status 500.
    assertTrue(sent.all { """{"k":1}""" in it } && """"status":500""" in sent[3])
  }

  @Test fun logging() {
    main.alog(IMainInternalService.LogLevel.WARN, "T1", "m")
    assertEquals(Log.WARN, ShadowLog.getLogsForTag("T1").single().type)
    val tree = main.newThreadAwareDebugTree()
    Timber.plant(tree)
    Timber.tag("T2").i("hi")
    // Uprooting keeps this tree from logging in later tests.
    Timber.uproot(tree)
    assertEquals("[${Thread.currentThread().name}] hi", ShadowLog.getLogsForTag("T2").single().msg)
  }

  @Test fun language() {
    // Switches the app's configuration to French.
    RuntimeEnvironment.setQualifiers("fr")
    assertEquals("fr", main.getCurrentLanguage())
    val german = app.createConfigurationContext(Configuration().apply { setLocale(Locale.GERMAN) })
    // The German context comes back with the app's French locale.
    assertEquals(Locale.FRENCH, main.changeContextLocale(german).resources.configuration.locales[0])
  }

  @Test fun appLogHeaders() {
    config.setBoeHeader("boe1")
    main.appLogUpdateCustomHeaders()
    val headers = main.appLogGetCustomHeaders()
    assertEquals(listOf("boe1", "1.0.0"), listOf(headers.getString("boe_header"), headers.getString("sdk_version")))
  }

  @Test fun webPages() {
    val settings = main.generateWebSettings().toSetting(WebView(app)).getWebSettings()
    assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled)
    val handler = Shadow.newInstanceOf(SslErrorHandler::class.java)
    main.newSslWebViewClient().onReceivedSslError(null, handler, null)
    // The handler must be cancelled and never told to proceed.
    assertTrue(shadowOf(handler).wasCancelCalled() && !shadowOf(handler).wasProceedCalled())
  }

  @Test fun networkStart() {
    // A ContextWrapper is not an Application, so the cast fails and TTNetInit must stay untouched.
    assertThrows(ClassCastException::class.java) { main.initNet(ContextWrapper(app), ag.b()) }
    assertNull(TTNetInit.context)
    main.initNet(app, ag.b())
    // With the application passed, the application and config are recorded and the kernel is
    // started.
    assertTrue(TTNetInit.application === app && TTNetInit.config != null && TTNetInit.kernelStarted)
  }
}
