/*
 * Writes one message to Logcat at the Log priority carried by the given LogLevel.
 */
package g.main

import android.util.Log
import com.bytedance.ttgame.main.internal.IMainInternalService

class ek {
  object a {
    fun a(level: IMainInternalService.LogLevel, tag: String, message: String) {
      Log.println(level.priority, tag, message)
    }
  }
}
