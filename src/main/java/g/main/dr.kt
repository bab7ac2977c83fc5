/*
 * Guesses whether the device is an emulator from Build values and reports the result at once
 * through the callback. A null callback makes the call do nothing.
 */
package g.main

import android.os.Build
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.main.internal.EmulatorResult

class dr private constructor() {
  fun a(callback: ICallback<EmulatorResult>?) {
    // Any single match is enough; for example, fingerprint "generic/sdk_gphone_x86" alone gives
    // true.
    val emulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") ||
        Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk")
    callback?.onSuccess(EmulatorResult(emulator))
  }

  companion object {
    private val checker = dr()

    fun a(): dr = checker
  }
}
