/*
 * Reports a user's choice on a permission prompt as a permission_click event. The game first
 * stores its own JSON through setGameInfo, written with mv.c under a fixed key. Each
 * reportUserSelect reads that text back with mv.a, parses it as the base object, adds the
 * permission name, the action code and the unique id, and sends it through IMainInternalService.
 */
package com.bytedance.ttgame.channel.utils

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import g.base.mv
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * describe: 用于上报用户对应用权限的操作
 */
class PermissionUserActionHelper {

    companion object {

        private const val TAG = "PermissionUserActionHelper"
        private const val KEY_GAME_INFO = "permission_user_select_game_info"
        private const val REPORT_EVENT_NAME = "permission_click"
        private const val NULL_JSON ="{}"
        const val ACTION_DENIED_WITH_NO_REMIND=-2

        /**
         * 上报用户操作
         */
        @JvmStatic
        fun reportUserSelect(context: Context?, permission: String?, userAction: Int) {
            // A null context ends the call, because the stored game info can't be read without it.
            if (context == null) {
                return
            }
            try {
                // If the stored text isn't valid JSON, the JSONObject constructor throws
                // JSONException; the catch below logs it and nothing is sent.
                val logData = JSONObject(getGameInfo(context)).apply {
                    put("permission_name", permission?:"")
                    put("permission_id", userAction)
                    // This needs IGameSdkConfigService to be registered; otherwise !! throws a
                    // NullPointerException, which the JSONException handler does not catch.
                    put("user_unique_id", ModuleManager.getService(IGameSdkConfigService::class.java)!!.uniqueId)
                }
                ModuleManager.getService(IMainInternalService::class.java)
                    ?.sendLog(REPORT_EVENT_NAME, logData)

                Timber.tag(TAG).d("reportUserSelect -> report info : $logData")
            } catch (e: JSONException) {
                Timber.tag(TAG).d("reportUserSelect -> report error : $e")
            }
        }

        private fun getGameInfo(context: Context): String{
            // If mv.a returns null, "{}" is used instead, so the parser above always gets a
            // string.
            return mv.a(KEY_GAME_INFO,context,NULL_JSON)?:NULL_JSON
        }

        /**
         * 1.需要游戏主动调用SDK设置上报信息
         * 2.信息用于标注用户信息
         */
        @JvmStatic
        fun setGameInfo(context: Context?, gameInfo: JSONObject?): Context? {
            context?.let {
                Timber.tag(TAG).d("setGameInfo -> gameInfo:$gameInfo")
                // A null gameInfo stores "{}" and replaces any earlier value.
                mv.c(KEY_GAME_INFO, gameInfo?.toString()?: NULL_JSON, context)
            }
            // Returns the context it was given, null included.
            return context
        }
    }
}
