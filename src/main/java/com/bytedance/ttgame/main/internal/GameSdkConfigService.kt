/*
 * Implements IGameSdkConfigService as a thin layer in which almost every getter and setter passes
 * straight to a static method or field on do_. The only state held here is the cached SDK version.
 * The forwarded values include login flags, the unique id, access token, adid, user id, login way
 * and type, timing marks, and the current role and server. getSdkVersion has its own logic: it
 * reads a properties file from the app's assets, falls back to the main module, and caches the
 * result in gsdkVersion.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import g.main.do_
import java.util.Properties
import timber.log.Timber

class GameSdkConfigService : IGameSdkConfigService {

  override fun init(context: Context?) {
    do_.a(context)
  }

  var isIsSwitchLogout: Boolean
    get() = do_.a()
    set(res) {
      do_.a(res)
    }

  var isIsExitLogout: Boolean
    get() = do_.b()
    set(res) {
      do_.b(res)
    }

  fun setUniqueId(uniqueId: String?): Boolean {
    return do_.a(uniqueId)
  }

  override val uniqueId: String?
    get() = do_.c()

  override val accessToken: String?
    get() = do_.d()

  override val adid: String?
    get() = do_.e()

  override fun getsUniqueIdLast(): String? {
    return do_.f()
  }

  fun setAccessToken(accessToken: String?) {
    do_.b(accessToken)
  }

  fun setAdid(adid: String?) {
    do_.c(adid)
  }

  override fun getsUserId(): Long {
    return do_.g()
  }

  fun setsUserId(userId: Long) {
    // do_.a is overloaded, and this class passes it a Context, Boolean, String?, Long and Int; the
    // Long argument selects this overload, so changing userId's type would send the value to a
    // different setter.
    do_.a(userId)
  }

  override var loginWay: String?
    get() = do_.h()
    set(loginWay) {
      do_.d(loginWay)
    }

  var awemeName: String?
    get() = do_.i()
    set(awemeName) {
      do_.e(awemeName)
    }

  override var userCreateTime: String?
    get() = do_.j()
    set(userCreateTime) {
      do_.f(userCreateTime)
    }

  fun getsIsVerify(): Boolean {
    return do_.k()
  }

  fun setsIsVerify(sIsVerify: Boolean) {
    do_.c(sIsVerify)
  }

  override fun setGMPatchVersion(gmPatchVersion: String?) {
    do_.g(gmPatchVersion)
  }

  override fun getGMPatchVersion(): String? {
    return do_.l()
  }

  override fun getLoginId(): String? {
    return do_.m()
  }

  /**
   * Takes no argument, so the value it sets is decided inside do_.n.
   */
  override fun setLoginId() {
    do_.n()
  }

  fun getUiFlag(): Int {
    return do_.o()
  }

  override fun setUiFlag(uiFlag: Int) {
    // The Int argument selects this do_.a overload, so changing uiFlag's type would route it
    // elsewhere. The same holds for the overloaded b, c and d setters above.
    do_.a(uiFlag)
  }

  var isIsCreateVisitor: Boolean
    get() = do_.p()
    set(res) {
      do_.d(res)
    }

  fun getLoginType(): String? {
    return do_.q()
  }

  fun setLoginType(loginType: String?) {
    do_.h(loginType)
  }

  fun getPhoneLoginType(): String? {
    return do_.r()
  }

  fun setPhoneLoginType(phoneLoginType: String?) {
    do_.i(phoneLoginType)
  }

  var startSendLoginCallTime: Long
    get() = do_.s()
    set(startSendLoginCallTime) {
      do_.b(startSendLoginCallTime)
    }

  var authPassportLoginResDuration: Long
    get() = do_.t()
    set(authPassportLoginResDuration) {
      do_.c(authPassportLoginResDuration)
    }

  var firstLoginShowTime: Long
    get() = do_.u()
    set(firstLoginShowTime) {
      do_.d(firstLoginShowTime)
    }

  fun isLogining(): Boolean {
    return do_.v()
  }

  fun setIsLogining(isLogining: Boolean) {
    do_.e(isLogining)
  }

  fun resetUserInfo() {
    do_.w()
  }

  override fun getSdkVersion(): String? {
    // Only a non-empty cache skips the lookup. If the assets and the fallback both yield "", the
    // cache stays empty and the next call reads the file again.
    if (gsdkVersion.isNotEmpty()) {
      return gsdkVersion
    }
    val assetsFilePath = "g/gsdk_basic_info.txt"
    try {
      // This needs IMainInternalService to be registered; otherwise !! throws, and the catch below
      // turns that into a warning and the fallback path.
      val appContext = ModuleManager.getService(IMainInternalService::class.java)!!.getAppContext()
      // use closes the asset stream even if load throws.
      appContext.resources.assets.open(assetsFilePath).use { inputStream ->
        val props = Properties()
        props.load(inputStream)
        // A file without a version key gives "" through the default, which triggers the fallback
        // below.
        gsdkVersion = props.getProperty("version", "")
      }

    } catch (e: Exception) {
      Timber.tag("GSDK").w("Exception when fetch sdk_version.", e)
    }
    if (gsdkVersion.isEmpty()) {
      Timber.tag("GSDK").w("Fail to fetch sdk version from $assetsFilePath")
      // If the main module is missing or its g() returns null, the result is "".
      gsdkVersion = ModuleManager.getModuleByName("main")?.g() ?: ""
    }
    return gsdkVersion
  }

  /**
   * Returns the same value as getSdkVersion, including its caching and fallback.
   */
  override fun getGlobalSdkVersion(): String? {
    return getSdkVersion()
  }

  override fun setBoeHeader(header: String?) {
    // Unlike the accessors above, the BOE header, activation source, role and server read and
    // write fields on do_ directly rather than calling methods.
    do_.g_3 = header
  }

  fun getBoeHeader(): String? {
    return do_.g_3
  }

  var sourceToActivation: String?
    get() = do_.f
    set(sourceToActivation) {
      do_.f = sourceToActivation
    }

  fun getRoleName(): String? {
    return do_.c
  }

  fun getServerId(): String? {
    return do_.a
  }

  fun setServerId(serverId: String?) {
    do_.a = serverId
  }

  fun getRoleId(): String? {
    return do_.b
  }

  fun setRoleId(roleId: String?) {
    do_.b = roleId
  }

  fun setRoleName(roleName: String?) {
    do_.c = roleName
  }

  /**
   * Cache for getSdkVersion, where empty means not yet resolved. It is public and mutable, so
   * assigning a non-empty value from outside changes what getSdkVersion returns.
   */
  var gsdkVersion: String = ""
}
