/*
 * Singleton reached through a(). Its DeviceInfo gives two ids taken from one LogServer.register
 * call and reads the PANGOLINK_CHANNEL manifest meta-data.
 */
package g.base

import android.content.Context
import android.content.pm.PackageManager
import logserver.LogServer

class ly private constructor() {
  class DeviceInfo {
    /**
     * The lazy pair is fetched once per DeviceInfo, so a() and b() keep returning the same two
     * ids.
     */
    private val ids by lazy { LogServer.register() }

    fun a(): String = ids.first

    fun b(): String = ids.second

    /** The PangoLink channel from the manifest meta-data. */
    fun a(context: Context?): String {
      val info = context!!.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      // Gives "" when the app has no meta-data or no such key; context must not be null.
      return info.metaData?.getString("PANGOLINK_CHANNEL") ?: ""
    }
  }

  private val device = DeviceInfo()

  fun b(): DeviceInfo = device

  companion object {
    private val instance = ly()

    fun a(): ly = instance
  }
}
