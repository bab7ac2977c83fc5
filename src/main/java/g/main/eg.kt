/*
 * Reports the app's current language and applies it to other contexts, reading both from ed.b.
 */
package g.main

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object eg {
  /**
   * Example: an app running in French gives "fr".
   */
  fun a(): String = ed.b.resources.configuration.locales[0].toLanguageTag()

  fun a(ctx: Context?): Context {
    val context = ctx ?: ed.b
    val config = Configuration(context.resources.configuration)
    // A German context comes back with the app's French locale. All other configuration fields are
    // copied from ctx.
    config.setLocale(Locale.forLanguageTag(a()))
    return context.createConfigurationContext(config)
  }
}
