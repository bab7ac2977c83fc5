/*
 * Contract for the user and SDK configuration service, found through ModuleManager and started by
 * ed.init. It exposes the unique id and its previous value, the access token, ad id, user id,
 * login details, version strings, a UI flag and a header value.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context

interface IGameSdkConfigService {
  fun init(context: Context?)
  val uniqueId: String?
  val accessToken: String?
  val adid: String?
  fun getsUniqueIdLast(): String?
  fun getsUserId(): Long
  var loginWay: String?
  var userCreateTime: String?
  fun setGMPatchVersion(gmPatchVersion: String?)
  fun getGMPatchVersion(): String?
  fun getLoginId(): String?
  fun setLoginId()
  fun setUiFlag(uiFlag: Int)
  fun getSdkVersion(): String?
  fun getGlobalSdkVersion(): String?
  fun setBoeHeader(header: String?)
}
