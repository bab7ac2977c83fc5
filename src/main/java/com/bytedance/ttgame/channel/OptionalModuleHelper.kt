/*
 * Sends one gsdk_version_upload log per component, first for the fixed name "gsdk" and then for
 * each module ModuleManager lists. Each record carries the platform, nb.a(ctx) as game_version,
 * the component name and an empty component_version, and goes out through
 * IMainInternalService.sendLog.
 */
package com.bytedance.ttgame.channel

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import g.base.nb
import g.main.dv
import g.main.ey
import org.json.JSONObject

class OptionalModuleHelper(private val ctx: Context){

    /**
     * 上报可选组件信息
     */
    fun uploadOptionalModuleData(config: dv.a) {
        // The whole loop runs on the ExecutorService that ey gives for type 0, so this method
        // returns before any record is sent, and records go out in loop order.
        ey.a().a(0)
            .execute{
                uploadModuleData("gsdk")
                ModuleManager.getAllModules().forEach {module ->
                    uploadModuleData(module.e())
                }

        }
    }

    /**
     * log_name: gsdk_version_upload
     * {
     *     "platform" : "android"，
     *     "game_version" : "x.x.x",
     *     "component_name" : "pay",
     *     "component_version" : "",
     * }
     */
    private fun uploadModuleData(module: String) {
        val data = mapOf("platform" to "android",
            "game_version" to nb.a(ctx),
            "component_name" to module, "component_version" to "")
        // If no IMainInternalService is registered, the safe call drops the record without raising
        // an error.
        ModuleManager.getService(IMainInternalService::class.java)
            ?.sendLog(UPLOAD_EVENT, JSONObject(data))
    }

    companion object {
        const val T = "gsdk_optional_module"
        const val UPLOAD_EVENT = "gsdk_version_upload"
    }
}
