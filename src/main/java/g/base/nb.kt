/*
 * Returns this app's own versionName, which is null when the manifest sets none.
 */
package g.base

import android.content.Context

object nb {
  fun a(ctx: Context): String? = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
}
