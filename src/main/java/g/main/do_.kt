/*
 * Keeps the signed-in user's state in the private SharedPreferences file "gsdk_user_config", plus
 * a few in-memory vars that are never written to it. a(context) opens the file and must run before
 * any other accessor. Getters default to null, false or 0. Setters go through put, which picks the
 * typed editor call from the value's runtime type. a(uniqueId) rotates the current id into
 * unique_id_last, and w() clears the login keys while leaving the rest.
 */
package g.main

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

object do_ {
  var a: String? = null // server id
  var b: String? = null // role id
  var c: String? = null // role name
  var f: String? = null // source to activation
  var g_3: String? = null // BOE header

  /**
   * Lateinit: every accessor throws UninitializedPropertyAccessException until a(context) has run.
   */
  private lateinit var sp: SharedPreferences

  fun a(context: Context?) {
    sp = context!!.getSharedPreferences("gsdk_user_config", Context.MODE_PRIVATE)
  }

  private fun string(key: String): String? = sp.getString(key, null)

  private fun flag(key: String): Boolean = sp.getBoolean(key, false)

  /**
   * A null value falls to the String branch, and putString with null removes the key, so a null
   * setter call clears that entry.
   */
  private fun put(key: String, value: Any?) {
    val editor = sp.edit()
    when (value) {
      is Boolean -> editor.putBoolean(key, value)
      is Int -> editor.putInt(key, value)
      is Long -> editor.putLong(key, value)
      else -> editor.putString(key, value as String?)
    }
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // getter called right after a setter already sees the new value.
    editor.apply()
  }

  fun a(): Boolean = flag("is_switch_logout")
  fun a(res: Boolean) = put("is_switch_logout", res)

  fun b(): Boolean = flag("is_exit_logout")
  fun b(res: Boolean) = put("is_exit_logout", res)

  /**
   * Example: with "u1" stored, a("u2") saves "u1" as unique_id_last, stores "u2" and returns true;
   * calling a("u2") again returns false and changes nothing. A null id with none stored also
   * returns false.
   */
  fun a(uniqueId: String?): Boolean {
    val last = c()
    if (last == uniqueId) return false
    put("unique_id_last", last)
    put("unique_id", uniqueId)
    return true
  }

  fun c(): String? = string("unique_id")

  fun d(): String? = string("access_token")
  fun b(accessToken: String?) = put("access_token", accessToken)

  fun e(): String? = string("adid")
  fun c(adid: String?) = put("adid", adid)

  fun f(): String? = string("unique_id_last")

  /**
   * Returns 0 when no user id has been stored.
   */
  fun g(): Long = sp.getLong("user_id", 0)
  fun a(userId: Long) = put("user_id", userId)

  fun h(): String? = string("login_way")
  fun d(loginWay: String?) = put("login_way", loginWay)

  fun i(): String? = string("aweme_name")
  fun e(awemeName: String?) = put("aweme_name", awemeName)

  fun j(): String? = string("user_create_time")
  fun f(userCreateTime: String?) = put("user_create_time", userCreateTime)

  fun k(): Boolean = flag("is_verify")
  fun c(isVerify: Boolean) = put("is_verify", isVerify)

  fun l(): String? = string("gm_patch_version")
  fun g(gmPatchVersion: String?) = put("gm_patch_version", gmPatchVersion)

  fun m(): String? = string("login_id")
  /**
   * Each call replaces the login id with a new random UUID.
   */
  fun n() = put("login_id", UUID.randomUUID().toString())

  fun o(): Int = sp.getInt("ui_flag", 0)
  fun a(uiFlag: Int) = put("ui_flag", uiFlag)

  fun p(): Boolean = flag("is_create_visitor")
  fun d(res: Boolean) = put("is_create_visitor", res)

  fun q(): String? = string("login_type")
  fun h(loginType: String?) = put("login_type", loginType)

  fun r(): String? = string("phone_login_type")
  fun i(phoneLoginType: String?) = put("phone_login_type", phoneLoginType)

  fun s(): Long = sp.getLong("start_send_login_call_time", 0)
  fun b(time: Long) = put("start_send_login_call_time", time)

  fun t(): Long = sp.getLong("auth_passport_login_res_duration", 0)
  fun c(duration: Long) = put("auth_passport_login_res_duration", duration)

  fun u(): Long = sp.getLong("first_login_show_time", 0)
  fun d(time: Long) = put("first_login_show_time", time)

  fun v(): Boolean = flag("is_logining")
  fun e(isLogining: Boolean) = put("is_logining", isLogining)

  /**
   * Removes nine login-related keys in one edit. Keys such as adid, unique_id_last,
   * gm_patch_version, login_id, ui_flag and the logout flags survive.
   */
  fun w() {
    val editor = sp.edit()
    listOf("unique_id", "access_token", "user_id", "login_way", "aweme_name", "user_create_time",
        "is_verify", "login_type", "phone_login_type").forEach { editor.remove(it) }
    editor.apply()
  }
}
